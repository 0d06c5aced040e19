/*
 * Status strings for the import and ingest steps; each value is spelled exactly like its own
 * constant name.
 */
package esac.archive.npsa.persistence.util;

public class ActionStatus {
    public static final String IMPORT_FAILED = "IMPORT_FAILED";
    public static final String IMPORT_DONE = "IMPORT_DONE";
    public static final String INGEST_FAILED = "INGEST_FAILED";
    public static final String INGEST_DONE = "INGEST_DONE";
    public static final String PENDING_INGEST = "PENDING_INGEST";
}
