/*
 * Answers JDBC metadata questions for a connection to a remote event-processing server, mostly
 * with fixed values coded into each method. Five lookups make a round trip over the socket
 * connection: catalogs, procedures, procedure columns, tables and columns. Each of those packs its
 * JDBC arguments into an Object array and passes it, with the method's name, to the private query
 * helper. The returned rows are wrapped in an array-backed result set that uses the matching
 * column layout from DatabaseMetaDataConstants, while most other lookups return a fresh result set
 * with no columns and no rows. The log writer is shared by every traced method and every result
 * set built here, and since all fields are final and nothing here mutates them, call order does
 * not matter.
 */
package com.espertech.esper.jdbc.driver.impl;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.io.SocketConnection;
import com.espertech.esper.jdbc.driver.request.ConnMetaDataRequest;
import com.espertech.esper.jdbc.driver.request.ConnMetaDataResponse;
import com.espertech.esper.jdbc.driver.sql.DatabaseMetaDataConstants;
import com.espertech.esper.jdbc.driver.sql.ResultSetImplArray;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Represents meta data for a remote engine connection: the remote twin of the local meta data,
 * with the same constant answers; the catalog, procedure, table and column queries are answered
 * by the server.
 */
public class EPLRemoteDatabaseMetaData implements DatabaseMetaData {

    /**
     * Passed to every result set this class builds, and checked by nearly every method to decide
     * whether to write a trace line. A null value makes the first traced call throw
     * NullPointerException.
     */
    private final LogWriter logWriter;
    /**
     * Returned unchanged by getURL; nothing here parses or validates it.
     */
    private final String url;
    /**
     * The only route to the server. Only the private query helper uses it, so only the five
     * remote-backed lookups depend on it.
     */
    private final SocketConnection socketConnection;
    private final Connection connection;

    /**
     * Stores its arguments without checks. The parameter order differs from the field order, with
     * the socket coming before the URL. A null log writer breaks every traced method at once,
     * while a null socket only shows up when a remote-backed lookup calls query.
     */
    public EPLRemoteDatabaseMetaData(LogWriter logWriter, SocketConnection socketConnection, String url, Connection connection) {
        this.logWriter = logWriter;
        this.socketConnection = socketConnection;
        this.url = url;
        this.connection = connection;
    }

    public boolean allProceduresAreCallable() throws SQLException {
        // Guarding logTrace with isTraceEnabled costs one check when tracing is off. The same
        // guard wraps each traced method below and matters most where the message is built by
        // string concatenation, as in the remote lookups.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".allProceduresAreCallable");
        }
        // Constant answer: like every capability flag in this class, it ignores connection state
        // and never contacts the server.
        return true;
    }

    public boolean allTablesAreSelectable() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".allTablesAreSelectable");
        }
        return true;
    }

    public String getURL() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        // Returns whatever URL was passed at construction, null included.
        return url;
    }

    public String getUserName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUserName");
        }
        // No user name is tracked, so callers must accept a null result.
        return null;
    }

    public boolean isReadOnly() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isReadOnly");
        }
        // Reports read-only. This fits with supportsTransactions, positioned update and delete,
        // select-for-update and batch updates all answering false below.
        return true;
    }

    public boolean nullsAreSortedHigh() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullsAreSortedHigh");
        }
        return false;
    }

    /**
     * JDBC treats the four null-ordering answers as alternatives, and here only nullsAreSortedLow
     * reports true. Changing one of the four without the others would give callers conflicting
     * answers.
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

    public String getDatabaseProductName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDatabaseProductName");
        }
        // The product name, product version and driver strings are separate literals; none is read
        // from the server or derived from another.
        return "EsperEPL";
    }

    public String getDatabaseProductVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDatabaseProductVersion");
        }
        // The product version string is independent of getDriverVersion and of the numeric
        // getDatabaseMajorVersion and getDatabaseMinorVersion answers further down.
        return "5.4.0";
    }

    public String getDriverName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverName");
        }
        return "EsperEPLRemote";
    }

    public String getDriverVersion() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverVersion");
        }
        return "5.3.0";
    }

    /**
     * The major and minor driver numbers, 5 and 3, match the first two parts of the
     * getDriverVersion string "5.3.0". Both must be edited together to stay in step.
     */
    public int getDriverMajorVersion() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverMajorVersion");
        }
        return 5;
    }

    public int getDriverMinorVersion() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDriverMinorVersion");
        }
        return 3;
    }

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
     * Unquoted identifiers are reported as supported and stored in mixed case, while every
     * quoted-identifier question that follows answers false. This matches getIdentifierQuoteString
     * returning null.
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
     * Null means no quote string is offered. A caller that concatenates it around a name without a
     * null check would get the four letters "null" on each side.
     */
    public String getIdentifierQuoteString() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getIdentifierQuoteString");
        }
        return null;
    }

    /**
     * The keyword list, the four function lists, the search escape and the extra name characters
     * all return null rather than a string. Callers that split these on commas need a null check
     * first.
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

    public String getSearchStringEscape() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSearchStringEscape");
        }
        return null;
    }

    public String getExtraNameCharacters() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getExtraNameCharacters");
        }
        return null;
    }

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

    public boolean supportsColumnAliasing() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsColumnAliasing");
        }
        return true;
    }

    public boolean nullPlusNonNullIsNull() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nullPlusNonNullIsNull");
        }
        return true;
    }

    /**
     * Both supportsConvert overloads answer false.
     */
    public boolean supportsConvert() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsConvert");
        }
        return false;
    }

    /**
     * The type arguments are never read, and the trace line uses the same name as the no-argument
     * overload, so trace output cannot tell the two apart.
     */
    public boolean supportsConvert(int fromType, int toType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsConvert");
        }
        return false;
    }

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

    /**
     * Grouping, ordering by expressions or unrelated columns, LIKE escapes and column aliasing are
     * all claimed as supported, so callers may emit such clauses.
     */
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

    public boolean supportsLikeEscapeClause() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsLikeEscapeClause");
        }
        return true;
    }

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

    public boolean supportsNonNullableColumns() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsNonNullableColumns");
        }
        return true;
    }

    /**
     * Every SQL grammar level and ANSI-92 level from here to supportsIntegrityEnhancementFacility
     * answers false. A caller that gates features on these flags sees no standard level claimed.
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

    public boolean supportsIntegrityEnhancementFacility() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsIntegrityEnhancementFacility");
        }
        return false;
    }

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
     * The schema, procedure and catalog terms and the catalog separator are all null. This matches
     * the false answers for catalogs and schemas in every kind of statement below, and it leaves a
     * caller with no separator for composing catalog-qualified names.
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
     * Stored procedures are claimed as supported. The list of them comes from the server through
     * getProcedures, not from anything held locally.
     */
    public boolean supportsStoredProcedures() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsStoredProcedures");
        }
        return true;
    }

    /**
     * Only subqueries in comparisons are claimed. EXISTS, IN, quantified and correlated
     * subqueries, and both UNION forms, answer false.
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
     * Cursors and statements are not kept open across commit or rollback, which fits with
     * transactions being unsupported.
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
     * Every int limit from here to getMaxUserNameLength is Integer.MAX_VALUE, 2147483647, so any
     * length a caller compares against it passes. Arithmetic on it overflows, for example adding
     * one gives -2147483648.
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

    public int getMaxRowSize() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxRowSize");
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Answers false, so the row-size limit above does not count large binary values.
     */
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
     * The trace text here adds words after the method name, unlike its neighbours, so log filters
     * that match exact method names miss this line.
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
     * TRANSACTION_NONE fits with supportsTransactions returning false and with every isolation
     * level being refused just below.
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
     * Answers false for every level, TRANSACTION_NONE included, because the argument is never
     * read.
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
     * Forwards the three filters to the server unchanged, nulls included, and presents the
     * returned rows under the procedure column layout. Nothing here checks that the row width
     * matches that layout; that match depends on the server's reply and on ResultSetImplArray.
     */
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            // String concatenation turns a null filter into the text null inside the quotes, so
            // the trace can tell a null filter from an empty one.
            logWriter.logTrace(this, ".getProcedures catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "procedureNamePattern '" + procedureNamePattern + "'");
        }

        // The array follows the method's parameter order. query hands it unchanged, with the
        // method name, to a new ConnMetaDataRequest.
        Object[][] result = query("getProcedures", new Object[] {catalog, schemaPattern, procedureNamePattern});

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getProcedures result: '" + result);
        }

        // The fourth argument is null for every result set built in this class, remote or empty.
        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getProcedureColDesc(), result, null);
    }

    /**
     * Same flow as getProcedures, with one more filter and the procedure-column layout; the column
     * name pattern travels as the fourth array element.
     */
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getProcedureColumns catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "procedureNamePattern '" + procedureNamePattern + "' columnNamePattern '" + columnNamePattern + "'");
        }

        // The order is catalog, schema pattern, procedure pattern, column pattern, matching the
        // signature. Swapping any two would send the filters in different positions.
        Object[][] result = query("getProcedureColumns", new Object[] {catalog, schemaPattern, procedureNamePattern, columnNamePattern});

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumns result: '" + result);
        }

        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getProcedureColumnColDesc(), result, null);
    }

    /**
     * Same flow as getProcedures, with the table layout. The optional types filter travels as an
     * array nested inside the parameter array.
     */
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            // types is concatenated as an array reference, so the trace shows the array's identity
            // rather than its entries; a null filter shows as null.
            logWriter.logTrace(this, ".getTables catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "tableNamePattern '" + tableNamePattern + "' types " + types);
        }

        // types is not spread into the parameter array. A two-type filter still gives four
        // elements, the last being the String array, and a null filter gives a null fourth
        // element.
        Object[][] result = query("getTables", new Object[] {catalog, schemaPattern, tableNamePattern, types});

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTables result: '" + result);
        }

        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getTableColDesc(), result, null);
    }

    /**
     * Schemas are not asked of the server. The answer is an empty result set with no columns, and
     * the getSchemas overload with filters reuses it.
     */
    public ResultSet getSchemas() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSchemas");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * Catalog names come from the server and are shown under the catalog-name layout.
     */
    public ResultSet getCatalogs() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCatalogs");
        }

        // Sends an empty array rather than null, so the request carries an array of length zero.
        // Unlike the other remote lookups, no result trace is written.
        Object[][] cols = query("getCatalogs", new Object[0]);

        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getCatalogNamesColDesc(), cols, null);
    }

    /**
     * Table types are not asked of the server, so the types filter that getTables accepts cannot
     * be discovered through this call.
     */
    public ResultSet getTableTypes() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTableTypes");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * Same flow as getTables, but for columns. It sends four plain string filters and uses the
     * table-column layout.
     */
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumns catalog '" + catalog + "' schemaPattern '" + schemaPattern + "' " +
                    "tableNamePattern '" + tableNamePattern + "' columnNamePattern '" + columnNamePattern + "'");
        }

        // The order is catalog, schema pattern, table pattern, column pattern; query passes it on
        // with the name getColumns.
        Object[][] result = query("getColumns", new Object[] {catalog, schemaPattern, tableNamePattern, columnNamePattern});

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getColumns result: '" + result);
        }

        // As in the other remote lookups, the rows from the reply are used directly, without a
        // copy or check in this method.
        return new ResultSetImplArray(logWriter, DatabaseMetaDataConstants.getTableColumnColDesc(), result, null);
    }

    /**
     * Like the key, privilege, row-identifier, index, type and attribute lookups that follow, this
     * ignores its arguments. It returns a new empty result set without touching the socket.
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
     * Answers false whatever type is passed, since the argument is not read;
     * supportsResultSetConcurrency likewise ignores both of its arguments.
     */
    public boolean supportsResultSetType(int type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsResultSetType");
        }
        return false;
    }

    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsResultSetConcurrency");
        }
        return false;
    }

    /**
     * The nine visibility and detection questions from here to insertsAreDetected all ignore their
     * type argument and answer false.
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
     * Batch updates are refused, in line with isReadOnly.
     */
    public boolean supportsBatchUpdates() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".supportsBatchUpdates");
        }
        return false;
    }

    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUDTs");
        }
        return getEmptyUndefinedResultSet();
    }

    /**
     * Returns null, so a caller that needs the connection must keep its own reference rather than
     * reach it through this object.
     */
    public Connection getConnection() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getConnection");
        }
        return null;
    }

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
     * Reports that several result sets may be open at once. supportsMultipleResultSets above
     * separately reports that one execution does not yield several.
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
     * Returns 0 for holdability, in line with supportsResultSetHoldability refusing every value it
     * is given.
     */
    public int getResultSetHoldability() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSetHoldability");
        }
        return 0;
    }

    /**
     * The database numbers 3 and 4 are fixed here and are independent of the product version
     * string and of the driver numbers.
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
     * The JDBC version answers are also fixed at 3 and 4 and do not depend on the Java runtime in
     * use.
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

    public int getSQLStateType() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLStateType");
        }
        return 0;
    }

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
     * Builds one ConnMetaDataRequest from the JDBC method name and its positional arguments,
     * passes it to the socket's handle method and takes the return value as the reply. The cast
     * means a reply of any other type fails here with ClassCastException rather than SQLException.
     * A null reply gets past the cast and then fails with NullPointerException on getColumns.
     */
    private Object[][] query(String methodName, Object[] parameters) throws SQLException {
        // Callers receive the reply's row array exactly as getColumns returns it and wrap it
        // directly in a result set.
        ConnMetaDataResponse response = (ConnMetaDataResponse) socketConnection.handle(new ConnMetaDataRequest(methodName, parameters));
        return response.getColumns();
    }

    /**
     * Builds a result set with no column descriptors and no rows, as a new instance on each call,
     * so callers share nothing. Most lookups without remote backing use it, but
     * getClientInfoProperties and getPseudoColumns return null instead.
     */
    private ResultSet getEmptyUndefinedResultSet() {
        return new ResultSetImplArray(logWriter, new ColumnDesc[0], new Object[0][], null);
    }

    /**
     * The methods from here to the end write no trace lines. ROWID_UNSUPPORTED is the JDBC answer
     * for having no row id support.
     */
    public RowIdLifetime getRowIdLifetime() throws SQLException {
        return RowIdLifetime.ROWID_UNSUPPORTED;
    }

    /**
     * Ignores both filters and delegates to the no-argument form. The call is therefore traced as
     * getSchemas and yields the same empty result set.
     */
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
        return getSchemas();
    }

    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        return false;
    }

    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        return false;
    }

    /**
     * Returns null rather than an empty result set, so callers must check for null before
     * iterating.
     */
    public ResultSet getClientInfoProperties() throws SQLException {
        return null;
    }

    /**
     * Functions and their columns are not asked of the server, so both answers are empty result
     * sets with no columns.
     */
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
        return getEmptyUndefinedResultSet();
    }

    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)
            throws SQLException {
        return getEmptyUndefinedResultSet();
    }

    /**
     * Throws for every interface, since iface is never examined. isWrapperFor below agrees by
     * answering false, so a caller that checks it first never reaches this throw.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }

    /**
     * Returns null rather than an empty result set, as getClientInfoProperties does, so callers
     * need a null check here too.
     */
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        return null;
    }

    public boolean generatedKeyAlwaysReturned() throws SQLException {
        return false;
    }
}
