package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.sql.DatabaseMetaDataConstants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Provides database metadata for an engine.
 * Assumes that there is only a single schema called 'default' and a single event type for each statement name.
 */
public class EngineMetadataUtil
{
    /**
     * One row per catalog, sized to the catalog column descriptor. Only column 0, the catalog
     * name, is filled and the rest stay null.
     */
    public static Object[][] getCatalogs() throws SQLException
    {
        String[] catalogs = EngineLookupUtil.getCatalogs();
        Object[][] procs = new Object[catalogs.length][DatabaseMetaDataConstants.getCatalogNamesColDesc().length];
        for (int i = 0; i < catalogs.length; i++) {
            procs[i] = new Object[DatabaseMetaDataConstants.getCatalogNamesColDesc().length];
            procs[i][0] = catalogs[i];
        }
        return procs;
    }

    /**
     * Returns metadata for the procedure/statement.
     * @param catalog is the catalog
     * @param schemaPattern is not used
     * @param procedureNamePattern is not used
     * @return procedure metadata
     */
    public static Object[][] getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException
    {
        // Every statement in the engine is listed as a procedure, sorted by name. The schema and
        // name patterns are not applied, and catalog and schema columns are always "default"
        // whatever catalog was requested.
        EPServiceProvider engine = getEngine(catalog);

        String[] stmtNames = engine.getEPAdministrator().getStatementNames();
        Arrays.sort(stmtNames);
        Object[][] procs = new Object[stmtNames.length][DatabaseMetaDataConstants.getProcedureColDesc().length];
        for (int i = 0; i < stmtNames.length; i++) {
            procs[i] = new Object[DatabaseMetaDataConstants.getProcedureColDesc().length];
            procs[i][0] = "default";
            procs[i][1] = "default";
            procs[i][2] = stmtNames[i];
            procs[i][6] = stmtNames[i];
            procs[i][7] = 2;
        }
        return procs;
    }

    /**
     * Returns metadata for the table/named window.
     * @param catalog is the catalog
     * @param schemaPattern is not used
     * @param tableNamePattern is not used
     * @param types is not used
     * @return table metadata
     */
    public static Object[][] getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
    {
        EPServiceProvider engine = getEngine(catalog);
        // The cast requires the engine to implement EPServiceProviderSPI; any other implementation
        // fails with ClassCastException.
        EPServiceProviderSPI engineSPI = (EPServiceProviderSPI) engine;

        // Named windows are reported as tables, sorted by name and all typed "TABLE". The pattern
        // and type filters are not applied.
        String[] tables = engineSPI.getNamedWindowMgmtService().getNamedWindows();
        Arrays.sort(tables);
        Object[][] procs = new Object[tables.length][DatabaseMetaDataConstants.getTableColDesc().length];
        for (int i = 0; i < tables.length; i++) {
            procs[i] = new Object[DatabaseMetaDataConstants.getTableColDesc().length];
            procs[i][0] = "default";
            procs[i][1] = "default";
            procs[i][2] = tables[i];
            procs[i][3] = "TABLE";
        }
        return procs;
    }

    /**
     * Returns metadata for the columns of a table.
     * @param catalog is the catalog
     * @param schemaPattern is not used
     * @param tableNamePattern is table name pattern
     * @param columnNamePattern is not used
     * @return column metadata
     */
    public static Object[][] getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
    {
        EPServiceProvider engine = getEngine(catalog);
        EPServiceProviderSPI engineSPI = (EPServiceProviderSPI) engine;

        String[] tables = engineSPI.getNamedWindowMgmtService().getNamedWindows();
        // Only the table name pattern filters, using LikeUtil with backslash as escape. Tables
        // keep the order of the named window service here, unlike the sorted getTables.
        LikeUtil likeUtil = new LikeUtil(tableNamePattern, '\\', true);

        ArrayList<Object[]> cols = new ArrayList<Object[]>();
        for (String table : tables)
        {
            if (likeUtil.compare(table))
            {
                EventType type = null;
                // Any exception while resolving the window's event type becomes a SQLException
                // with catalog-not-exist codes, keeping the original message.
                try
                {
                    type = engineSPI.getNamedWindowMgmtService().getProcessor(table).getNamedWindowType();
                }
                catch (Exception ex)
                {
                    throw SQLExceptionFactory.create(ex.getMessage(), SQLStateCode.GENERAL_INVALID_ARG, SQLErrorCode.CATALOG_NOT_EXIST);
                }

                // Columns come sorted by property name, with indexed and mapped properties left
                // out. Row index 7 is never set and stays null.
                ColumnDesc[] columnDesciptors = EventTypeUtil.getColumns(catalog, type);
                for (ColumnDesc columnDesc : columnDesciptors)
                {
                    Object[] row = new Object[DatabaseMetaDataConstants.getTableColumnColDesc().length];
                    row[0] = "default";
                    row[1] = "default";
                    row[2] = table;
                    row[3] = columnDesc.getColumnName();
                    row[4] = columnDesc.getColumnType();
                    row[5] = columnDesc.getColumnTypeName();
                    row[6] = columnDesc.getColumnDisplaySize();
                    row[8] = columnDesc.getPrecision();
                    row[9] = 10;
                    row[10] = columnDesc.isNullable() ? 1 : 0;
                    cols.add(row);
                }
            }
        }

        return cols.toArray(new Object[cols.size()][]);
    }

    /**
     * Returns metadata for the procedure column.
     * @param catalog is the catalog
     * @param schemaPattern is not used
     * @param procedureNamePattern is a pattern for the procedure name
     * @param columnNamePattern is not used
     * @return procedure column metadata
     */
    public static Object[][] getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException
    {
        EPServiceProvider engine = getEngine(catalog);

        String[] stmtNames = engine.getEPAdministrator().getStatementNames();
        Arrays.sort(stmtNames);

        // Pattern matching uses backslash as escape, the same as in getColumns.
        LikeUtil likeUtil = new LikeUtil(procedureNamePattern, '\\', true);

        ArrayList<Object[]> cols = new ArrayList<Object[]>();
        for (String procedure : stmtNames)
        {
            // A statement matches on its bare name or on "default." plus its name. Example:
            // patterns "MyStmt" and "default.MyStmt" both select statement MyStmt.
            if ((likeUtil.compare(procedure) || (likeUtil.compare("default." + procedure))))
            {
                EPStatement stmt = engine.getEPAdministrator().getStatement(procedure);
                EventType type = stmt.getEventType();

                // Column rows follow the sorted property order of the statement's event type.
                ColumnDesc[] columnDesciptors = EventTypeUtil.getColumns(catalog, type);
                for (ColumnDesc columnDesc : columnDesciptors)
                {
                    Object[] row = new Object[DatabaseMetaDataConstants.getProcedureColumnColDesc().length];
                    row[0] = "default";
                    row[1] = "default";
                    row[2] = procedure;
                    row[3] = columnDesc.getColumnName();
                    row[4] = 3;  // procedure column result
                    row[5] = columnDesc.getColumnType();
                    row[6] = columnDesc.getColumnTypeName();
                    row[7] = columnDesc.getPrecision();
                    row[8] = columnDesc.getColumnByteSize();
                    row[9] = columnDesc.getScale();
                    row[10] = 10;  // radix
                    row[11] = columnDesc.isNullable() ? 1 : 0;
                    cols.add(row);
                }
            }
        }

        return cols.toArray(new Object[cols.size()][]);
    }

    /**
     * Turns a missing catalog into a SQLException. The null return after rethrow is never reached,
     * since rethrowSQLException always throws.
     */
    private static EPServiceProvider getEngine(String catalog) throws SQLException
    {
        EPServiceProvider engine = null;
        try
        {
            engine = EngineLookupUtil.getEngineForCatalog(catalog);
        }
        catch (NoSuchProviderException e)
        {
            e.rethrowSQLException();
        }
        return engine;
    }
}
