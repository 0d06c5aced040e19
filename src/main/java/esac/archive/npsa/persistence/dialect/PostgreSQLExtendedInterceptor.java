package esac.archive.npsa.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;

/**
 * PostgreSQL interceptor that provides us with:
 * <ul>
 * <li>
 * A method to replace the HQL function
 * {@link DialectKeywords#DATASET_HAS_ACCESS_FUNCTION_NAME} by the
 * stored procedure {@link DialectKeywords#DATASET_HAS_ACCESS_STORED_PROCEDURE}
 * to indicate if we can access a dataset.</li>
 * <li>
 * A method to replace the HQL function
 * {@link DialectKeywords#CONTAINS_FUNCTION_NAME} by the PostgreSQL
 * operator {@link DialectKeywords#PG_SPHERE_CONTAINS_OPERATOR}.</li>
 * <li>
 * A method to replace the HQL function
 * {@link DialectKeywords#GET_DATA_AVAILABILITY_FUNCTION_NAME} by the stored
 * procedure {@link DialectKeywords#GET_DATA_AVAILABILITY_STORED_PROCEDURE}, to get the
 * data availability.</li>
 * 
 * <li>
 * A method to replace the HQL function
 * {@link DialectKeywords#PRODUCT_HAS_ACCESS_FUNCTION_NAME} by the
 * stored procedure {@link DialectKeywords#PRODUCT_HAS_ACCESS_STORED_PROCEDURE}
 * to indicate if we can access a product.</li>
 * <li>
 * A method to replace the HQL function
 * {@link DialectKeywords#OVERLAPS_FUNCTION_NAME} by the PostgreSQL
 * operator {@link DialectKeywords#PG_SPHERE_OVERLAPS_OPERATOR}.</li>
 * </ul>
 * 
 * 
 */
public class PostgreSQLExtendedInterceptor extends EmptyInterceptor implements Interceptor {

    //serialVersionUID
    private static final long serialVersionUID = -1842642240524151873L;

    // log utility
	private static Log log = LogFactory.getLog(PostgreSQLExtendedInterceptor.class);

    /**
     * Intercepts the prepare statements and replaces some fields in the
     * sentence in order to include stored procedures.
     */
    @Override
    public final String onPrepareStatement(final String sql) {
        log.debug("ExtendedPostgreSQLInterceptor.onPrepareStatement(" + sql + ")");

        // A null statement is returned as is without scanning.
        String outputSql = sql;
        if (outputSql == null) {
            return null;
        }

        // Each pass rewrites one call and rescans, so nested or repeated calls are all handled. The
        // get_data_availability rewrite keeps the name in its stored procedure call, so it runs
        // only while that call is not in place yet.
        boolean functionsInsideSql = true;
        while (functionsInsideSql) {
            // Checked before the access functions; the "(" suffix keeps a column or alias with the
            // same name from matching.
            if (outputSql.contains(DialectKeywords.CONTAINS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST)) {
                outputSql = preparePgSphereContainsStatement(outputSql);
            }
            else if (outputSql.contains(DialectKeywords.OVERLAPS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST)) {
                outputSql = preparePgSphereOverlapsStatement(outputSql);
            }
            else if (outputSql.contains(DialectKeywords.DATASET_HAS_ACCESS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST)) {
                outputSql = prepareDatasetHasAccessStatement(outputSql);
            }
            else if (outputSql.contains(DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME + DialectKeywords.OPEN_EXPR_LIST)) {
                outputSql = prepareProductHasAccessStatement(outputSql);
            }
            else if (outputSql.contains(DialectKeywords.GET_DATA_AVAILABILITY_FUNCTION_NAME)
                    && !outputSql.contains(DialectKeywords.GET_DATA_AVAILABILITY_STORED_PROCEDURE)) {
                outputSql = prepareGetDataAvailabilityStatement(outputSql);
            }
            else {
                functionsInsideSql = false;
            }
        }

        return outputSql;
    }

    /**
     * Replaces a pattern of the dataset_has_access form by a stored procedure
     * call.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @return the new SQL string.
     */
    private String prepareDatasetHasAccessStatement(final String sql) {
        log.debug("ExtendedPostgreSQLInterceptor.prepareHasAccessDatasetStatement(" + sql + ")");

        String outputSql = prepareHasAccessStoredProcedureStatement(sql, DialectKeywords.DATASET_HAS_ACCESS_FUNCTION_NAME,
                DialectKeywords.DATASET_HAS_ACCESS_STORED_PROCEDURE);
        outputSql = addColumnToGroupBy(outputSql, DialectKeywords.DATASET_HAS_ACCESS_GROUP_BY_COLUMN);
        return outputSql;
    }

    /**
     * Replaces the pattern of the product_has_access form by a stored
     * procedure call.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @return the new SQL string.
     */
    private String prepareProductHasAccessStatement(final String sql) {
        log.debug("ExtendedPostgreSQLInterceptor.prepareProductHasAccessStatement(" + sql + ")");
        String outputSql = prepareHasAccessStoredProcedureStatement(sql, DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME,
                DialectKeywords.PRODUCT_HAS_ACCESS_STORED_PROCEDURE);
        outputSql = addColumnToGroupBy(outputSql, DialectKeywords.PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN);
        return outputSql;
    }
    
    /**
     * Replaces the pattern of the get_data_availability form by a stored
     * procedure call.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @return the new SQL string.
     */
    private String prepareGetDataAvailabilityStatement(final String sql) {
    	log.debug("Into ExtendedPostgreSQLInterceptor.prepareGetDataAvailabilityStatement(" + sql + ")");
        return prepareGetDataAvailabilityStoredProcedureStatement(sql, DialectKeywords.GET_DATA_AVAILABILITY_FUNCTION_NAME,
        		DialectKeywords.GET_DATA_AVAILABILITY_STORED_PROCEDURE);
    }

    /**
     * Replaces a pattern of the overlaps operator form by a PostgreSQL
     * operator.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @return the new SQL string.
     */
    private String preparePgSphereOverlapsStatement(final String sql) {
        log.debug("ExtendedPostgreSQLInterceptor.preparePgSphereOverlapsStatement(" + sql + ")");
        return prepareTwoParameterBooleanOperatorStatement(sql, DialectKeywords.OVERLAPS_FUNCTION_NAME, DialectKeywords.PG_SPHERE_OVERLAPS_OPERATOR);
    }

    /**
     * Replaces a pattern of the contains operator form by a PostgreSQL operator.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @return the new SQL string.
     */
    private String preparePgSphereContainsStatement(final String sql) {
        log.debug("ExtendedPostgreSQLInterceptor.preparePgSphereContainsStatement(" + sql + ")");
        return prepareTwoParameterBooleanOperatorStatement(sql, DialectKeywords.CONTAINS_FUNCTION_NAME,
                DialectKeywords.PG_SPHERE_CONTAINS_OPERATOR);
    }

    /**
     * Replaces the pattern of a has access stored procedure call.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @param hqlOperator
     *            the HQL operator to replace.
     * @param sqlOperator
     *            the SQL operator to replace it with.
     * @return the new SQL string.
     */
    private String prepareHasAccessStoredProcedureStatement(final String sql, final String hqlOperator,
            final String sqlOperator) {
        log.debug("ExtendedPostgreSQLInterceptor.prepareHasAceessStoredProcedureStatement(" + sql + ","
                + hqlOperator + "," + sqlOperator + ")");

        int hasAccessStartIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);
        int operatorStringSize = hqlOperator.length() + DialectKeywords.OPEN_EXPR_LIST.length();
        int tagsToBeClosed = 0;
        int containsEndIndex = 0;
        // Scans from just after the opening parenthesis, counting nested parentheses, until the
        // parenthesis that closes the call.
        for (int i = hasAccessStartIndex + operatorStringSize; i < sql.length(); i++) {
            final Character character = new Character(sql.charAt(i));
            if (character.equals(DialectKeywords.OPEN_EXPR_LIST.charAt(0))) {
                tagsToBeClosed++;
            }
            else if (character.equals(DialectKeywords.CLOSE_EXPR_LIST.charAt(0)) && tagsToBeClosed == 0) {
                containsEndIndex = i;
                break;
            }
            else if (character.equals(DialectKeywords.CLOSE_EXPR_LIST.charAt(0))) {
                tagsToBeClosed--;
            }
        }
        // Zero means no closing parenthesis was found, since a match can never end at index 0.
        if (containsEndIndex == 0) {
            throwError("ExtendedPostgreSQLInterceptor.prepareHasAceessStoredProcedureStatement(): expected " + hqlOperator
                    + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.CLOSE_EXPR_LIST);
        }
        // The "+ 1" skips the "(" after the name; for "dataset_has_access(x)" starting at 0 the
        // parameter runs from 19 to the ")" at 20, giving "x".
        String parameter = sql.substring(hasAccessStartIndex + hqlOperator.length() + 1, containsEndIndex);
        log.debug("ExtendedPostgreSQLInterceptor.prepareHasAceessStoredProcedureStatement(): Parameter [" + parameter + "]");

        if (parameter.length() == 0) {
            throwError("ExtendedPostgreSQLInterceptor.prepareHasAceessStoredProcedureStatement(): invalid parameters to "
                    + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.CLOSE_EXPR_LIST);
        }

        String oldSqlText = sql.substring(hasAccessStartIndex, containsEndIndex + 1);

        // Builds e.g. "controls.has_access_to_dataset(dataset_id,'x')": the parameter is wrapped
        // in single quotes as text.
        StringBuilder newSqlText = new StringBuilder();
        newSqlText.append(sqlOperator);
        newSqlText.append(DialectKeywords.SINGLE_QUOTES);
        newSqlText.append(parameter);
        newSqlText.append(DialectKeywords.SINGLE_QUOTES);
        newSqlText.append(DialectKeywords.CLOSE_EXPR_LIST);

        log.debug("ExtendedPostgreSQLInterceptor.prepareHasAceessStoredProcedureStatement(): Replace [" + oldSqlText
                + "] with [" + newSqlText + "]");
        // Every occurrence of the same call text is replaced at once, not only the first.
        String outputSql = sql.replace(oldSqlText, newSqlText);
        log.debug("ExtendedPostgreSQLInterceptor.prepareHasAceessStoredProcedureStatement(): Returning [" + outputSql + "]");
        return outputSql;
    }

    /**
     * Replaces a pattern of a boolean operator using two parameters with a
     * similar form so PostgreSQL understands it.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @param hqlOperator
     *            the HQL operator to replace.
     * @param sqlOperator
     *            the SQL operator to replace it with.
     * @return the new SQL string.
     */
    private String prepareTwoParameterBooleanOperatorStatement(final String sql, final String hqlOperator,
            final String sqlOperator) {
        log.debug("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(" + sql + ","
                + hqlOperator + "," + sqlOperator + ")");

        int startOfOperatorIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);
        int operatorStringSize = hqlOperator.length() + DialectKeywords.OPEN_EXPR_LIST.length();
        int parenthesisToBeClosed = 0;
        int endOfOperatorIndex = 0;
        int commaPosition = -1;
        for (int i = startOfOperatorIndex + operatorStringSize; i < sql.length(); i++) {
            final Character character = new Character(sql.charAt(i));
            if (character.equals(DialectKeywords.OPEN_EXPR_LIST.charAt(0))) {
                parenthesisToBeClosed++;
            }
            else if (character.charValue() == DialectKeywords.COMMA_CHARACTER.charAt(0) && parenthesisToBeClosed == 0) {
                commaPosition = i;
            }
            else if (character.equals(DialectKeywords.CLOSE_EXPR_LIST.charAt(0)) && parenthesisToBeClosed == 0) {
                endOfOperatorIndex = i;
                break;
            }
            else if (character.equals(DialectKeywords.CLOSE_EXPR_LIST.charAt(0))) {
                parenthesisToBeClosed--;
            }
        }

        // Starts at the call's closing parenthesis, which is why the "=true" pattern begins with
        // ")".
        String restOfSqlSentence = sql.substring(endOfOperatorIndex).trim();
        log.debug("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(): Look for true of false here!["
                + restOfSqlSentence + "]");

        // is the call compared with <>true (negated) or with =true?
        boolean trueStatement = true;
        if (restOfSqlSentence.startsWith(DialectKeywords.BOOLEAN_FALSE_OPERATOR)) {
            trueStatement = false;
        }
        else if (restOfSqlSentence.startsWith(DialectKeywords.BOOLEAN_TRUE_OPERATOR)) {
            trueStatement = true;
        }
        else {
            throwError("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(): expected ["
                    + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1,?2" + DialectKeywords.CLOSE_EXPR_LIST + " is true]"
                    + " or " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1,?2" + DialectKeywords.CLOSE_EXPR_LIST
                    + "<>true]");
        }

        // With no top-level comma, commaPosition stays -1 and substring throws
        // StringIndexOutOfBoundsException.
        String firstParameter = sql.substring(startOfOperatorIndex + hqlOperator.length() + 1, commaPosition);
        String secondParameter = sql.substring(commaPosition + 1, endOfOperatorIndex);

        log.debug("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(): Parameters [" + firstParameter
                + "] [" + secondParameter + "]");

        if (firstParameter.length() == 0 || secondParameter.length() == 0) {
            throwError("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(): invalid parameters to "
                    + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1,?2" + DialectKeywords.CLOSE_EXPR_LIST);
        }

        String oldSqlText;
        if (trueStatement) {
            // Both patterns start with ")", so adding their length to the closing index covers the
            // call and its comparison; ")=true" is 6 characters, ")<>true" is 7.
            oldSqlText = sql.substring(startOfOperatorIndex, endOfOperatorIndex + DialectKeywords.BOOLEAN_TRUE_OPERATOR.length());
        }
        else {
            oldSqlText = sql.substring(startOfOperatorIndex, endOfOperatorIndex + DialectKeywords.BOOLEAN_FALSE_OPERATOR.length());
        }

        // The comparison is dropped: "contains(a,b)=true" becomes "(a ~ b)" and the "<>true" form
        // becomes " not (a ~ b)".
        StringBuilder newSqlText = new StringBuilder();
        if (trueStatement == false) {
            newSqlText.append(DialectKeywords.NOT_OPERATOR);
        }
        newSqlText.append(DialectKeywords.OPEN_EXPR_LIST);
        newSqlText.append(firstParameter);
        newSqlText.append(sqlOperator);
        newSqlText.append(secondParameter);
        newSqlText.append(DialectKeywords.CLOSE_EXPR_LIST);

        log.debug("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(): Replace [" + oldSqlText
                + "] with [" + newSqlText + "]");
        String outputSql = sql.replace(oldSqlText, newSqlText);
        log.debug("ExtendedPostgreSQLInterceptor.prepareTwoParameterBooleanOperatorStatement(): Returning [" + outputSql + "]");
        return outputSql;
    }

    /**
     * Looks for the column name after the first GROUP BY coincidence. The
     * SQL query is returned unchanged.
     * 
     * @param sql
     *            the SQL query.
     * @param columnName
     *            the column name.
     * @return the SQL query.
     */
    private String addColumnToGroupBy(final String sql, final String columnName) {

        String outputSql = sql;
        final String groupByString = DialectKeywords.GROUP_BY;
        if (outputSql.contains(groupByString)) {
            final int indexOfGroupBy = outputSql.indexOf(groupByString);
            final int indexOfColumnName = outputSql.indexOf(columnName, indexOfGroupBy);
            if (indexOfColumnName != -1) {
                // String.concat returns a new string and its result is not used here, so the
                // returned SQL is always the same as the input.
                outputSql.concat(DialectKeywords.COMMA_CHARACTER + DialectKeywords.SPACE_CHARACTER + columnName);
            }
        }
        return outputSql;
    }

    /**
     * Throws an illegal state exception given a message to be shown.
     * 
     * @param message
     *            the message to show.
     */
    protected final void throwError(final String message) {
        throw new IllegalStateException(message);
    }

	/**
     * Replaces the pattern of the get_data_availability form by a stored
     * procedure call.
     * 
     * @param sql
     *            the string of sql to replace in.
     * @param hqlOperator
     *            the HQL function name to replace.
     * @param sqlOperator
     *            the stored procedure call to replace it with.
     * @return the new SQL string.
     */
	private String prepareGetDataAvailabilityStoredProcedureStatement(final String sql,
			final String hqlOperator, final String sqlOperator) {
        log.debug("ExtendedPostgreSQLInterceptor.prepareGetDataAvailabilityStoredProcedureStatement(" + sql + ","
                + hqlOperator + "," + sqlOperator + ")");
        // Only the bare name is replaced, so a following "()" in the SQL stays after the inserted
        // call.
        int functionNameStartIndex = sql.indexOf(hqlOperator);
        int operatorStringSize = hqlOperator.length();
        String oldSqlText = sql.substring(functionNameStartIndex, functionNameStartIndex + operatorStringSize);
        String newSqlText = sqlOperator;
        // Replaces every occurrence of the name, not only the one found by indexOf.
        String outputSql = sql.replace(oldSqlText, newSqlText);
        log.debug("ExtendedPostgreSQLInterceptor.prepareGetDataAvailabilityStoredProcedureStatement(): Returning [" + outputSql + "]");
        return outputSql;   
		
	}

}
