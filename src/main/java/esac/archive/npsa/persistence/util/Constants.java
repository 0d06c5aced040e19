/*
 * Shared configuration strings: a slash-separated properties resource path, the PostgreSQL JDBC
 * driver class name, and keys for the database URL and credentials.
 */
package esac.archive.npsa.persistence.util;

public class Constants {
    public static final String PROPERTIES_FILE = "esac/archive/npsa/persistence/Dao.properties";

    /**
     * Fully qualified class name of the PostgreSQL JDBC driver.
     */
    public static final String POSTGRES_DB_DRIVER = "org.postgresql.Driver";

    public static final String PROPERTIES_DB_PSA_URL = "npsa.dl.dao.database.url.psa";
    public static final String PROPERTIES_DB_USER = "npsa.dl.dao.database.user";
    public static final String PROPERTIES_DB_PASSWORD = "npsa.dl.dao.database.password";

}
