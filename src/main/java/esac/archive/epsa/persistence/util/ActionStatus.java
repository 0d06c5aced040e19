/*
 * String codes for the success or failure of an import or an ingest, shared so that every caller
 * stores and compares the same spelling.
 */
package esac.archive.epsa.persistence.util;

public class ActionStatus {
    
    public static final String IMPORT_DONE = "IMPORT_DONE";
    public static final String IMPORT_FAILED = "IMPORT_FAILED";
    public static final String INGEST_DONE = "INGEST_DONE";
    public static final String INGEST_FAILED = "INGEST_FAILED";

}
