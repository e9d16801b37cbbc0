/*
 * Answers JDBC DatabaseMetaData queries for a local engine connection. Most methods return fixed
 * capability answers: booleans, limits, names and version numbers. The lookups for procedures,
 * procedure columns, tables, columns and catalogs pass their filter arguments unchanged to
 * EngineMetadataUtil. They wrap the Object[][] rows it returns in a ResultSetImplArray, labeled by
 * the matching column-descriptor set from DatabaseMetaDataConstants. Other lookups return a fresh
 * result set with no columns and no rows. All fields are final and set only in the constructor, so
 * no call depends on any earlier call.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.sql.DatabaseMetaDataConstants;
import com.espertech.esper.jdbc.driver.sql.ResultSetImplArray;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.server.util.EngineMetadataUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Represents meta data for a local engine connection.
 */
public class EPLLocalDatabaseMetaData implements DatabaseMetaData {

    /**
     * Receives trace output. Each traced method checks isTraceEnabled before building its message,
     * so the string concatenation, often of every filter argument, costs nothing while tracing is
     * off.
     */
    private final LogWriter logWriter;
    /**
     * Stored exactly as the constructor receives it and returned unchanged by getURL; it is never
     * parsed or validated here.
     */
    private final String url;
    private final Connection connection;

    /**
     * Stores the three collaborators without null checks or copying. A null logWriter would make
     * any method that calls logWriter.isTraceEnabled throw NullPointerException on its first call.
     */
    public EPLLocalDatabaseMetaData(LogWriter logWriter, String url, Connection connection) {
        this.logWriter = logWriter;
        this.url = url;
        this.connection = connection;
    }

    /**
     * A fixed true that does not consult the procedure rows getProcedures reports, so the two
     * answers are independent of each other.
     */
    public boolean allProceduresAreCallable() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".allProceduresAreCallable");
        }
        return true;
    }

    /**
     * A fixed true, given without looking at which tables getTables would list.
     */
    public boolean allTablesAreSelectable() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".allTablesAreSelectable");
        }
        return true;
    }

    /**
     * Returns the stored URL as is, including null if the constructor received null.
     */
    public String getURL() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        return url;
    }

    /**
     * A null result means no user name is reported for the local connection; callers must check
     * for null, not for an empty string.
     */
    public String getUserName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUserName");
        }
        return null;
    }

    /**
     * A fixed true, so the metadata reports the connection as read-only whatever is set on the
     * connection object passed in.
     */
    public boolean isReadOnly() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isReadOnly");
        }
        return true;
    }

    /**
     * The four null-ordering answers form one set: only nullsAreSortedLow returns true, so nulls
     * are reported as sorting below other values rather than at a fixed start or end. Changing one
     * answer without the others would give clients contradictory answers.
     */
    public boolean nullsAreSortedHigh() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullsAreSortedHigh");
        }
        return false;
    }

    /**
     * This is the one null-ordering answer that returns true; see nullsAreSortedHigh for the whole
     * set.
     */
    public boolean nullsAreSortedLow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullsAreSortedLow");
        }
        return true;
    }

    public boolean nullsAreSortedAtStart() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullsAreSortedAtStart");
        }
        return false;
    }

    public boolean nullsAreSortedAtEnd() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullsAreSortedAtEnd");
        }
        return false;
    }

    /**
     * The product name differs from the driver name returned by getDriverName, so clients can tell
     * the engine and the driver apart. Both are literals.
     */
    public String getDatabaseProductName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDatabaseProductName");
        }
        return "EsperEPL";
    }

    /**
     * The literal product version equals the driver version string. That string also agrees with
     * the 5 and 4 returned by getDriverMajorVersion and getDriverMinorVersion, so all four should
     * change together.
     */
    public String getDatabaseProductVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDatabaseProductVersion");
        }
        return "5.4.0";
    }

    public String getDriverName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverName");
        }
        return "EsperEPLLocal";
    }

    public String getDriverVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverVersion");
        }
        return "5.4.0";
    }

    /**
     * Unlike most methods here, the driver version accessors declare no SQLException, matching
     * their DatabaseMetaData signatures. They still trace.
     */
    public int getDriverMajorVersion() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverMajorVersion");
        }
        return 5;
    }

    /**
     * Pairs with getDriverMajorVersion to give 5 and 4, the first two parts of the driver version
     * string.
     */
    public int getDriverMinorVersion() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverMinorVersion");
        }
        return 4;
    }

    /**
     * Both local-file answers are false, so clients are told that no data is kept in local files.
     */
    public boolean usesLocalFiles() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".usesLocalFiles");
        }
        return false;
    }

    public boolean usesLocalFilePerTable() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".usesLocalFilePerTable");
        }
        return false;
    }

    /**
     * Identifier case rules: unquoted mixed-case identifiers are supported and stored as written,
     * which is why the mixed-case answers are true and the upper- and lower-case answers are
     * false.
     */
    public boolean supportsMixedCaseIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsMixedCaseIdentifiers");
        }
        return true;
    }

    public boolean storesUpperCaseIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".storesUpperCaseIdentifiers");
        }
        return false;
    }

    public boolean storesLowerCaseIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".storesLowerCaseIdentifiers");
        }
        return false;
    }

    public boolean storesMixedCaseIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".storesMixedCaseIdentifiers");
        }
        return true;
    }

    /**
     * Every quoted-identifier answer in this group is false, including the mixed-case one, unlike
     * the unquoted answers above.
     */
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsMixedCaseQuotedIdentifiers");
        }
        return false;
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".storesUpperCaseQuotedIdentifiers");
        }
        return false;
    }

    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".storesLowerCaseQuotedIdentifiers");
        }
        return false;
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".storesMixedCaseQuotedIdentifiers");
        }
        return false;
    }

    /**
     * Returns null rather than a quote string. Clients that build quoted identifiers from this
     * value must handle null.
     */
    public String getIdentifierQuoteString() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getIdentifierQuoteString");
        }
        return null;
    }

    /**
     * The keyword list and the four function lists all return null, not an empty comma-separated
     * string. Callers that split them must check for null first.
     */
    public String getSQLKeywords() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLKeywords");
        }
        return null;
    }

    public String getNumericFunctions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNumericFunctions");
        }
        return null;
    }

    public String getStringFunctions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getStringFunctions");
        }
        return null;
    }

    public String getSystemFunctions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSystemFunctions");
        }
        return null;
    }

    public String getTimeDateFunctions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimeDateFunctions");
        }
        return null;
    }

    /**
     * No search-string escape is reported. Clients that escape wildcard characters in patterns
     * passed to getTables or getColumns cannot get an escape from here.
     */
    public String getSearchStringEscape() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSearchStringEscape");
        }
        return null;
    }

    /**
     * Null rather than an empty string, so no extra identifier characters are reported.
     */
    public String getExtraNameCharacters() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getExtraNameCharacters");
        }
        return null;
    }

    /**
     * Both ALTER TABLE answers are false, so no schema change through column add or drop is
     * reported.
     */
    public boolean supportsAlterTableWithAddColumn() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsAlterTableWithAddColumn");
        }
        return false;
    }

    public boolean supportsAlterTableWithDropColumn() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsAlterTableWithDropColumn");
        }
        return false;
    }

    /**
     * Column aliasing is reported as supported. The column labels of the metadata result sets
     * themselves come from DatabaseMetaDataConstants.
     */
    public boolean supportsColumnAliasing() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsColumnAliasing");
        }
        return true;
    }

    /**
     * True means an expression that adds null to a non-null value is reported as giving null.
     */
    public boolean nullPlusNonNullIsNull() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullPlusNonNullIsNull");
        }
        return true;
    }

    /**
     * Both convert overloads return false. The two-argument form ignores fromType and toType, so
     * no pair of types is reported as convertible.
     */
    public boolean supportsConvert() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsConvert");
        }
        return false;
    }

    public boolean supportsConvert(int fromType, int toType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsConvert");
        }
        return false;
    }

    /**
     * Correlation names are reported as supported, and may differ from the table names.
     */
    public boolean supportsTableCorrelationNames() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsTableCorrelationNames");
        }
        return true;
    }

    public boolean supportsDifferentTableCorrelationNames() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsDifferentTableCorrelationNames");
        }
        return true;
    }

    /**
     * This answer and the ordering and grouping answers that follow are all true: order by
     * expressions or by unselected columns, and group by columns that are unselected or beyond the
     * select list.
     */
    public boolean supportsExpressionsInOrderBy() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsExpressionsInOrderBy");
        }
        return true;
    }

    public boolean supportsOrderByUnrelated() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsOrderByUnrelated");
        }
        return true;
    }

    public boolean supportsGroupBy() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsGroupBy");
        }
        return true;
    }

    public boolean supportsGroupByUnrelated() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsGroupByUnrelated");
        }
        return true;
    }

    public boolean supportsGroupByBeyondSelect() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsGroupByBeyondSelect");
        }
        return true;
    }

    /**
     * LIKE escape clauses are reported as supported, though getSearchStringEscape returns null.
     */
    public boolean supportsLikeEscapeClause() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsLikeEscapeClause");
        }
        return true;
    }

    /**
     * Multiple result sets from one execution and multiple concurrent transactions are both
     * reported as unsupported.
     */
    public boolean supportsMultipleResultSets() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsMultipleResultSets");
        }
        return false;
    }

    public boolean supportsMultipleTransactions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsMultipleTransactions");
        }
        return false;
    }

    /**
     * True: columns may be declared or reported as non-nullable.
     */
    public boolean supportsNonNullableColumns() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsNonNullableColumns");
        }
        return true;
    }

    /**
     * Every SQL grammar level reports false, the minimum level included, and so do all three
     * ANSI-92 levels below. Clients cannot rely on any standard grammar conformance from these
     * answers.
     */
    public boolean supportsMinimumSQLGrammar() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsMinimumSQLGrammar");
        }
        return false;
    }

    public boolean supportsCoreSQLGrammar() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCoreSQLGrammar");
        }
        return false;
    }

    public boolean supportsExtendedSQLGrammar() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsExtendedSQLGrammar");
        }
        return false;
    }

    public boolean supportsANSI92EntryLevelSQL() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsANSI92EntryLevelSQL");
        }
        return false;
    }

    public boolean supportsANSI92IntermediateSQL() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsANSI92IntermediateSQL");
        }
        return false;
    }

    public boolean supportsANSI92FullSQL() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsANSI92FullSQL");
        }
        return false;
    }

    /**
     * The integrity enhancement facility is reported as unsupported.
     */
    public boolean supportsIntegrityEnhancementFacility() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsIntegrityEnhancementFacility");
        }
        return false;
    }

    /**
     * Outer joins and full outer joins are true while limited outer joins is false, so the answers
     * describe full outer join support, not a restricted subset.
     */
    public boolean supportsOuterJoins() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsOuterJoins");
        }
        return true;
    }

    public boolean supportsFullOuterJoins() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsFullOuterJoins");
        }
        return true;
    }

    public boolean supportsLimitedOuterJoins() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsLimitedOuterJoins");
        }
        return false;
    }

    /**
     * The schema, procedure and catalog terms are all null, in line with the schema and catalog
     * placement answers below, which all return false.
     */
    public String getSchemaTerm() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSchemaTerm");
        }
        return null;
    }

    public String getProcedureTerm() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getProcedureTerm");
        }
        return null;
    }

    public String getCatalogTerm() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCatalogTerm");
        }
        return null;
    }

    /**
     * Returns false, so no catalog position is claimed; getCatalogSeparator returns null to match.
     */
    public boolean isCatalogAtStart() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isCatalogAtStart");
        }
        return false;
    }

    public String getCatalogSeparator() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCatalogSeparator");
        }
        return null;
    }

    /**
     * Every schema placement question here returns false: data manipulation, procedure calls,
     * table, index and privilege definitions.
     */
    public boolean supportsSchemasInDataManipulation() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSchemasInDataManipulation");
        }
        return false;
    }

    public boolean supportsSchemasInProcedureCalls() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSchemasInProcedureCalls");
        }
        return false;
    }

    public boolean supportsSchemasInTableDefinitions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSchemasInTableDefinitions");
        }
        return false;
    }

    public boolean supportsSchemasInIndexDefinitions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSchemasInIndexDefinitions");
        }
        return false;
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSchemasInPrivilegeDefinitions");
        }
        return false;
    }

    /**
     * Every catalog placement question returns false as well, even though getCatalogs can return
     * rows from EngineMetadataUtil.
     */
    public boolean supportsCatalogsInDataManipulation() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCatalogsInDataManipulation");
        }
        return false;
    }

    public boolean supportsCatalogsInProcedureCalls() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCatalogsInProcedureCalls");
        }
        return false;
    }

    public boolean supportsCatalogsInTableDefinitions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCatalogsInTableDefinitions");
        }
        return false;
    }

    public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCatalogsInIndexDefinitions");
        }
        return false;
    }

    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCatalogsInPrivilegeDefinitions");
        }
        return false;
    }

    /**
     * Positioned delete, positioned update and SELECT FOR UPDATE all report false, consistent with
     * isReadOnly returning true.
     */
    public boolean supportsPositionedDelete() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsPositionedDelete");
        }
        return false;
    }

    public boolean supportsPositionedUpdate() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsPositionedUpdate");
        }
        return false;
    }

    public boolean supportsSelectForUpdate() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSelectForUpdate");
        }
        return false;
    }

    /**
     * True, and getProcedures lists procedures through EngineMetadataUtil.
     */
    public boolean supportsStoredProcedures() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsStoredProcedures");
        }
        return true;
    }

    /**
     * Of the subquery answers, only comparisons report true. EXISTS, IN, quantified and correlated
     * subqueries all report false.
     */
    public boolean supportsSubqueriesInComparisons() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSubqueriesInComparisons");
        }
        return true;
    }

    public boolean supportsSubqueriesInExists() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSubqueriesInExists");
        }
        return false;
    }

    public boolean supportsSubqueriesInIns() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSubqueriesInIns");
        }
        return false;
    }

    public boolean supportsSubqueriesInQuantifieds() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSubqueriesInQuantifieds");
        }
        return false;
    }

    public boolean supportsCorrelatedSubqueries() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsCorrelatedSubqueries");
        }
        return false;
    }

    /**
     * UNION and UNION ALL both report false.
     */
    public boolean supportsUnion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsUnion");
        }
        return false;
    }

    public boolean supportsUnionAll() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsUnionAll");
        }
        return false;
    }

    /**
     * All four cursor and statement retention answers across commit and rollback are false,
     * consistent with supportsTransactions returning false.
     */
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsOpenCursorsAcrossCommit");
        }
        return false;
    }

    public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsOpenCursorsAcrossRollback");
        }
        return false;
    }

    public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsOpenStatementsAcrossCommit");
        }
        return false;
    }

    public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsOpenStatementsAcrossRollback");
        }
        return false;
    }

    /**
     * Integer.MAX_VALUE is returned by every length and count limit method in this group. Clients
     * reading these limits see the largest int value for each.
     */
    public int getMaxBinaryLiteralLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxBinaryLiteralLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxCharLiteralLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxCharLiteralLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxColumnNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxColumnNameLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxColumnsInGroupBy() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxColumnsInGroupBy");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxColumnsInIndex() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxColumnsInIndex");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxColumnsInOrderBy() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxColumnsInOrderBy");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxColumnsInSelect() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxColumnsInSelect");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxColumnsInTable() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxColumnsInTable");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxConnections() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxConnections");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxCursorNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxCursorNameLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxIndexLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxIndexLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxSchemaNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxSchemaNameLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxProcedureNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxProcedureNameLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxCatalogNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxCatalogNameLength");
        }
        return Integer.MAX_VALUE;
    }

    /**
     * The row size limit is Integer.MAX_VALUE as well, and the next method says that limit does
     * not include blobs.
     */
    public int getMaxRowSize() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxRowSize");
        }
        return Integer.MAX_VALUE;
    }

    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".doesMaxRowSizeIncludeBlobs");
        }
        return false;
    }

    public int getMaxStatementLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxStatementLength");
        }
        return Integer.MAX_VALUE;
    }

    /**
     * This is the only limit method whose trace message states the value it returns.
     */
    public int getMaxStatements() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxStatements returns Integer.max");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxTableNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxTableNameLength");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxTablesInSelect() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxTablesInSelect");
        }
        return Integer.MAX_VALUE;
    }

    public int getMaxUserNameLength() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxUserNameLength");
        }
        return Integer.MAX_VALUE;
    }

    /**
     * TRANSACTION_NONE matches supportsTransactions returning false and every transaction-related
     * answer below returning false.
     */
    public int getDefaultTransactionIsolation() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDefaultTransactionIsolation");
        }
        return Connection.TRANSACTION_NONE;
    }

    public boolean supportsTransactions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsTransactions");
        }
        return false;
    }

    /**
     * Ignores level, so no isolation level is reported as supported, TRANSACTION_NONE included.
     */
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsTransactionIsolationLevel");
        }
        return false;
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsDataDefinitionAndDataManipulationTransactions");
        }
        return false;
    }

    public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsDataManipulationTransactionsOnly");
        }
        return false;
    }

    /**
     * Data definition answers within transactions are false, since no transactions are reported at
     * all.
     */
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".dataDefinitionCausesTransactionCommit");
        }
        return false;
    }

    public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".dataDefinitionIgnoredInTransactions");
        }
        return false;
    }

    /**
     * Passes the catalog and both patterns unchanged to EngineMetadataUtil.getProcedures; no
     * pattern matching happens in this method. The rows are labeled with getProcedureColDesc, so
     * each row's positions must follow that descriptor order.
     */
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getProcedures catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "procedureNamePattern '" + procedureNamePattern + "'");
        }

        // The Object[][] is not copied or checked here before it is handed to the result set.
        Object[][] result = EngineMetadataUtil.getProcedures(catalog, schemaPattern, procedureNamePattern);

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getProcedures result: '" + result);
        }

        // The rows become a ResultSetImplArray sharing this object's logWriter. Its fourth
        // argument is null, as in every result set built in this class.
        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getProcedureColDesc(), result, null);
    }

    /**
     * Same flow as getProcedures with one more filter, columnNamePattern. Rows come from
     * EngineMetadataUtil.getProcedureColumns and are labeled with getProcedureColumnColDesc.
     */
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getProcedureColumns catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "procedureNamePattern '" + procedureNamePattern + "' columnNamePattern '" + columnNamePattern + "'");
        }

        Object[][] result = EngineMetadataUtil.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumns result: '" + result);
        }

        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getProcedureColumnColDesc(), result, null);
    }

    /**
     * The types array, null included, is passed through unchanged with the three other filters;
     * this method does no filtering of its own.
     */
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTables catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "tableNamePattern '" + tableNamePattern + "' types " + types);
        }

        Object[][] result = EngineMetadataUtil.getTables(catalog, schemaPattern, tableNamePattern, types);

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTables result: '" + result);
        }

        // Table rows are labeled with getTableColDesc. A change to the row layout in
        // EngineMetadataUtil.getTables must keep it aligned with that descriptor.
        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getTableColDesc(), result, null);
    }

    /**
     * No schemas are listed. The result has zero columns and zero rows, and the two-argument
     * getSchemas forwards here, so both overloads agree.
     */
    public ResultSet getSchemas() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSchemas");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * The only delegating lookup that takes no filter. Every catalog row comes straight from
     * EngineMetadataUtil.getCatalogs.
     */
    public ResultSet getCatalogs() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCatalogs");
        }

        // map catalogs
        Object[][] cols = EngineMetadataUtil.getCatalogs();

        // Labels the catalog rows with getCatalogNamesColDesc. Unlike the other lookups, the rows
        // are not trace-logged after they are fetched.
        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getCatalogNamesColDesc(), cols, null);
    }

    /**
     * No table types are listed, even though getTables passes a types filter through to
     * EngineMetadataUtil.
     */
    public ResultSet getTableTypes() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTableTypes");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * All four filters go unchanged to EngineMetadataUtil.getColumns, and the rows are labeled
     * with getTableColumnColDesc.
     */
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumns catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "tableNamePattern '" + tableNamePattern + "' columnNamePattern '" + columnNamePattern + "'");
        }

        Object[][] result = EngineMetadataUtil.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumns result: '" + result);
        }

        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getTableColumnColDesc(), result, null);
    }

    /**
     * The privilege, row identifier, version column, key, cross reference, type info and index
     * lookups all ignore their arguments. Each returns the empty result set from
     * getEmptyUndefinedResultSet.
     */
    public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumnPrivileges");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTablePrivileges");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBestRowIdentifier");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getVersionColumns");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getPrimaryKeys");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getImportedKeys");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getExportedKeys");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getCrossReference(String primaryCatalog, String primarySchema, String primaryTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCrossReference");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getTypeInfo() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTypeInfo");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getIndexInfo");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * Ignores type, so no result set type is reported as supported, forward-only included.
     */
    public boolean supportsResultSetType(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsResultSetType");
        }
        return false;
    }

    /**
     * Ignores both arguments and reports no type and concurrency pair as supported.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsResultSetConcurrency");
        }
        return false;
    }

    /**
     * The six visibility answers and the three detection answers ignore type and return false for
     * every value.
     */
    public boolean ownUpdatesAreVisible(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".ownUpdatesAreVisible");
        }
        return false;
    }

    public boolean ownDeletesAreVisible(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".ownDeletesAreVisible");
        }
        return false;
    }

    public boolean ownInsertsAreVisible(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".ownInsertsAreVisible");
        }
        return false;
    }

    public boolean othersUpdatesAreVisible(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".othersUpdatesAreVisible");
        }
        return false;
    }

    public boolean othersDeletesAreVisible(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".othersDeletesAreVisible");
        }
        return false;
    }

    public boolean othersInsertsAreVisible(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".othersInsertsAreVisible");
        }
        return false;
    }

    public boolean updatesAreDetected(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updatesAreDetected");
        }
        return false;
    }

    public boolean deletesAreDetected(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".deletesAreDetected");
        }
        return false;
    }

    public boolean insertsAreDetected(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".insertsAreDetected");
        }
        return false;
    }

    /**
     * Batch updates are reported as unsupported, in line with isReadOnly returning true.
     */
    public boolean supportsBatchUpdates() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsBatchUpdates");
        }
        return false;
    }

    /**
     * User-defined types are not listed; the types filter and the patterns are ignored.
     */
    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUDTs");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * Returns null, so callers cannot get a connection through this metadata object.
     */
    public Connection getConnection() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getConnection");
        }
        return null;
    }

    /**
     * Savepoints, named parameters and generated keys are all reported as unsupported.
     */
    public boolean supportsSavepoints() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsSavepoints");
        }
        return false;
    }

    public boolean supportsNamedParameters() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsNamedParameters");
        }
        return false;
    }

    /**
     * Returns true, unlike most neighboring capability answers.
     */
    public boolean supportsMultipleOpenResults() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsMultipleOpenResults");
        }
        return true;
    }

    public boolean supportsGetGeneratedKeys() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsGetGeneratedKeys");
        }
        return false;
    }

    /**
     * The supertype, supertable and attribute lookups ignore their filters and return the empty
     * result set.
     */
    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSuperTypes");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSuperTables");
        }
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getAttributes");
        }
        return getEmptyUndefinedResultSet();
    }

    public boolean supportsResultSetHoldability(int holdability) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsResultSetHoldability");
        }
        return false;
    }

    /**
     * Returns the literal 0 for any caller, and supportsResultSetHoldability reports no
     * holdability as supported.
     */
    public int getResultSetHoldability() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSetHoldability");
        }
        return 0;
    }

    /**
     * The database version pair is 3 and 4, the same pair that getJDBCMajorVersion and
     * getJDBCMinorVersion return.
     */
    public int getDatabaseMajorVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDatabaseMajorVersion");
        }
        return 3;
    }

    public int getDatabaseMinorVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDatabaseMinorVersion");
        }
        return 4;
    }

    /**
     * The JDBC version is given as two fixed ints, 3 and 4.
     */
    public int getJDBCMajorVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getJDBCMajorVersion");
        }
        return 3;
    }

    public int getJDBCMinorVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getJDBCMinorVersion");
        }
        return 4;
    }

    /**
     * Returns the literal 0 without consulting the SQLStateCode values used in the exceptions this
     * class throws.
     */
    public int getSQLStateType() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLStateType");
        }
        return 0;
    }

    /**
     * False: locator updates are reported as made directly, not on a copy.
     */
    public boolean locatorsUpdateCopy() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".locatorsUpdateCopy");
        }
        return false;
    }

    public boolean supportsStatementPooling() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsStatementPooling");
        }
        return false;
    }

    /**
     * Builds a new result set on every call, with an empty ColumnDesc array and no rows, so
     * callers never share cursor state. Most lookups that are not modeled return this.
     */
    private ResultSet getEmptyUndefinedResultSet() {
        return new ResultSetImplArray(logWriter, new ColumnDesc[0], new Object[0][], null);
    }

    /**
     * NOT Supported: Simply returns ROWID_UNSUPPORTED.
     */
    public RowIdLifetime getRowIdLifetime() throws SQLException {
        // This method and the ones after it do no trace logging, unlike the methods above.
        return RowIdLifetime.ROWID_UNSUPPORTED;
    }

    /**
     * Ignores the arguments and returns the same result as getSchemas().
     */
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
        // The catalog and schemaPattern arguments are dropped before forwarding, so every filter
        // gets the same empty schema list.
        return getSchemas();
    }

    /**
     * Ignored: Simply returns false.
     */
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        // No function call syntax is reported, in line with getFunctions listing nothing.
        return false;
    }

    /**
     * Simply returns false.
     */
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        return false;
    }

    /**
     * NOT Supported: Simply returns null;
     */
    public ResultSet getClientInfoProperties() throws SQLException {
        // Differs from getFunctions, which returns an empty result set instead of null, so callers
        // must check for null here.
        return null;
    }

    /**
     * NOT Supported: Simply returns an empty result set.
     */
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
        // Both function lookups ignore their filters and return the zero-column empty result set.
        return getEmptyUndefinedResultSet();
    }

    /**
     * NOT Supported: Simply returns an empty result set.
     */
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)
            throws SQLException {
        return getEmptyUndefinedResultSet();
    }

    /**
     * NOT Supported.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Throws for every iface, even DatabaseMetaData or this class itself. This agrees with
        // isWrapperFor returning false for all inputs.
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }
    /**
     * NOT Supported: Simply returns false;
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Returns false for every iface, so callers that check here first never reach the
        // exception unwrap throws.
        return false;
    }

    /**
     * NOT Supported: Simply returns null;
     */
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        // Null rather than an empty result set, unlike the other lookups, so callers must check
        // for null before iterating.
        return null;
    }

    /**
     * Always false, whatever the arguments or state, and it does no trace logging.
     */
    public boolean generatedKeyAlwaysReturned() throws SQLException {
        return false;
    }
}
