/*
 * Holds the strings the extended dialect registers as HQL function names and the interceptor
 * searches for in prepared SQL, plus the text it splices in: stored procedure prefixes, pgSphere
 * operators and boolean comparison suffixes.
 */
package esac.archive.npsa.persistence.dialect;

/**
 * Constants used by the Hibernate dialect extensions that help us preparing
 * stored procedure calls.
 * 
 * @see PostgreSQLExtendedInterceptor
 * @see PostgreSQLExtendedDialect
 * 
 */
public final class DialectKeywords {

	// Utils
	public static final String SPACE_CHARACTER = " ";
	public static final String COMMA_CHARACTER = ",";
	public static final String SINGLE_QUOTES    = "'";
	public static final String CONTAINS_FUNCTION_NAME = "contains";
	public static final String OVERLAPS_FUNCTION_NAME = "overlaps";
	
	/**
	 * The surrounding spaces separate the operator from the two arguments placed around it, so
	 * contains(a,b)=true becomes (a ~ b).
	 */
	public static final String PG_SPHERE_CONTAINS_OPERATOR = SPACE_CHARACTER + "~" + SPACE_CHARACTER;
	public static final String PG_SPHERE_OVERLAPS_OPERATOR = SPACE_CHARACTER + "&&" + SPACE_CHARACTER;
	public static final String PG_SPHERE_DEGREES = "d";
	
	// Access functions
	public static final String DATASET_HAS_ACCESS_FUNCTION_NAME = "dataset_has_access";
	public static final String PRODUCT_HAS_ACCESS_FUNCTION_NAME = "product_has_access";
	/**
	 * Left open after the comma; the interceptor appends the quoted argument and a closing
	 * parenthesis, giving controls.has_access_to_dataset(dataset_id,'x').
	 */
	public static final String DATASET_HAS_ACCESS_STORED_PROCEDURE 	 = "controls.has_access_to_dataset(dataset_id,";
	public static final String DATASET_HAS_ACCESS_GROUP_BY_COLUMN = "dataset_id";
	public static final String PRODUCT_HAS_ACCESS_STORED_PROCEDURE 	 = "controls.has_access_to_product(product_oid,";
	public static final String PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN = "product_oid";
	
	// Data Availability function
	public static final String GET_DATA_AVAILABILITY_FUNCTION_NAME = "get_data_availability";
	public static final String GET_DATA_AVAILABILITY_STORED_PROCEDURE = "psa.get_data_availability()";

	
	// Parenthesis for list in SQL expressions
	public static final String OPEN_EXPR_LIST = "(";
	public static final String CLOSE_EXPR_LIST = ")";
	
	// Boolean methods operator calls
	public static final String BOOLEAN_TRUE_OPERATOR = ")=true";
	/**
	 * Compared with the text that starts at a contains or overlaps call's closing parenthesis; a
	 * match selects the negated form, prefixed with NOT_OPERATOR.
	 */
	public static final String BOOLEAN_FALSE_OPERATOR = ")<>true";
	public static final String NOT_OPERATOR = " not ";
	
	// SQL group by 
	public static final String GROUP_BY      = " group by ";

	// Avoid Instantiation
	protected DialectKeywords() {
		// Subclasses can reach this protected constructor, but it always throws.
		throw new UnsupportedOperationException();
	}
	
}
