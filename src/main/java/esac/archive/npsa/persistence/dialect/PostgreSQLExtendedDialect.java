/*
 * Extends the PostgreSQL Hibernate dialect with five HQL functions named by DialectKeywords, so
 * queries can use them. The generated SQL keeps these names, and PostgreSQLExtendedInterceptor
 * then rewrites them into stored procedure calls or pgSphere operators.
 */
package esac.archive.npsa.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.type.BooleanType;
import org.hibernate.type.StringType;

/**
 * Applies proprietary modifications to the PostgreSQL Hibernate dialect in
 * order to:
 * 
 * <ul>
 * <li>map custom functions to the above dialect</li>
 * </ul>
 * 
 */
public class PostgreSQLExtendedDialect extends PostgreSQLDialect {

    // log utility
    private static Log log = LogFactory.getLog(PostgreSQLExtendedDialect.class);

    /**
     * Constructs an instance of the dialect extension.
     */
    public PostgreSQLExtendedDialect() {
        super();
        log.debug("Loading PostgreSQLExtendedDialect()...");

        // Register the custom functions
        registerFunction(DialectKeywords.DATASET_HAS_ACCESS_FUNCTION_NAME, new SQLFunctionTemplate(BooleanType.INSTANCE,
                DialectKeywords.DATASET_HAS_ACCESS_FUNCTION_NAME + "(?1)"));
        // As with the dataset check, ?1 is replaced by the one argument, leaving
        // product_has_access(...) for the interceptor to find.
        registerFunction(DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME, new SQLFunctionTemplate(BooleanType.INSTANCE,
                DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME + "(?1)"));
        
        // There is no placeholder, so only the bare name is rendered, and the interceptor swaps it
        // for psa.get_data_availability().
        registerFunction(DialectKeywords.GET_DATA_AVAILABILITY_FUNCTION_NAME, new SQLFunctionTemplate(StringType.INSTANCE,
        		DialectKeywords.GET_DATA_AVAILABILITY_FUNCTION_NAME));
        
        // Renders contains(a,b) with its arguments unchanged, the two-argument form the
        // interceptor splits at the top-level comma.
        registerFunction(DialectKeywords.CONTAINS_FUNCTION_NAME,
                new StandardSQLFunction(DialectKeywords.CONTAINS_FUNCTION_NAME, BooleanType.INSTANCE));
        registerFunction(DialectKeywords.OVERLAPS_FUNCTION_NAME,
        		new StandardSQLFunction(DialectKeywords.OVERLAPS_FUNCTION_NAME, BooleanType.INSTANCE));
          

    }

}
