/*
 * Holds the classpath path of the DAO properties file, the PostgreSQL JDBC driver class name, and
 * the property keys for the PSA database URL, user and password.
 */
package esac.archive.epsa.persistence.util;

public class Constants {

    public static final String PROPERTIES_FILE = "esac/archive/epsa/persistence/" +
        "Dao.properties";
    
    public static final String POSTGRES_DB_DRIVER = "org.postgresql.Driver";
    
    public static final String PROPERTIES_DB_PSA_URL = "epsa.dl.dao.database.url." +
        "psa";
    public static final String PROPERTIES_DB_USER = "epsa.dl.dao.database.user";
    public static final String PROPERTIES_DB_PASSWORD = "epsa.dl.dao.database." +
        "password";
}
