/*
 * Holds fixed column layouts for metadata result sets: catalog names, procedures, tables,
 * procedure columns and table columns. Each array is built once during class initialization by
 * makeColDesc, which derives every column's SQL type from its Java class. The public getters hand
 * back those same static arrays, so callers share one instance per layout. The order of entries
 * fixes each column's 1-based position in any result built from them.
 */
package com.espertech.esper.jdbc.driver.sql;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.util.SQLTypeMapUtil;

public class DatabaseMetaDataConstants
{
    private static ColumnDesc[] catalogNamesColDesc = new ColumnDesc[]
    {
        makeColDesc("TABLE_CAT", String.class)
    };

    /**
     * The three entries all named reserved keep REMARKS at position 7 and PROCEDURE_TYPE at
     * position 8. Short.TYPE is the primitive short class, not the wrapper.
     */
    private static ColumnDesc[] procedureColDesc = new ColumnDesc[]
    {
        makeColDesc("PROCEDURE_CAT", String.class),
        makeColDesc("PROCEDURE_SCHEM", String.class),
        makeColDesc("PROCEDURE_NAME", String.class),
        makeColDesc("reserved", String.class),
        makeColDesc("reserved", String.class),
        makeColDesc("reserved", String.class),
        makeColDesc("REMARKS", String.class),
        makeColDesc("PROCEDURE_TYPE", Short.TYPE)
    };

    private static ColumnDesc[] tableColDesc = new ColumnDesc[]
    {
        makeColDesc("TABLE_CAT", String.class),
        makeColDesc("TABLE_SCHEM", String.class),
        makeColDesc("TABLE_NAME", String.class),
        makeColDesc("TABLE_TYPE", String.class),
        makeColDesc("REMARKS", String.class),
        makeColDesc("TYPE_CAT", String.class),
        makeColDesc("TYPE_SCHEM", String.class),
        makeColDesc("TYPE_NAME", String.class),
        makeColDesc("SELF_REFERENCING_COL_NAME", String.class),
        makeColDesc("REF_GENERATION", String.class)
    };
    
    private static ColumnDesc[] procedureColumnColDesc = new ColumnDesc[]
    {
        makeColDesc("PROCEDURE_CAT", String.class),
        makeColDesc("PROCEDURE_SCHEM", String.class),
        makeColDesc("PROCEDURE_NAME", String.class),
        makeColDesc("COLUMN_NAME", String.class),
        makeColDesc("COLUMN_TYPE", Short.TYPE),
        makeColDesc("DATA_TYPE", Integer.TYPE),
        makeColDesc("TYPE_NAME", String.class),
        makeColDesc("PRECISION", Integer.TYPE),
        makeColDesc("LENGTH", Integer.TYPE),
        makeColDesc("SCALE", Short.TYPE),
        makeColDesc("RADIX", Short.TYPE),
        makeColDesc("NULLABLE", Short.TYPE),
        makeColDesc("REMARKS", String.class)
    };

    /**
     * Twenty-two entries, so ORDINAL_POSITION sits at position 17 when counted from 1.
     */
    private static ColumnDesc[] tableColumnColDesc = new ColumnDesc[]
    {
        makeColDesc("TABLE_CAT", String.class),
        makeColDesc("TABLE_SCHEM", String.class),
        makeColDesc("TABLE_NAME", String.class),
        makeColDesc("COLUMN_NAME", String.class),
        makeColDesc("DATA_TYPE", Integer.TYPE),
        makeColDesc("TYPE_NAME", String.class),
        makeColDesc("COLUMN_SIZE", Integer.TYPE),
        makeColDesc("BUFFER_LENGTH", String.class),
        makeColDesc("DECIMAL_DIGITS", Integer.TYPE),
        makeColDesc("NUM_PREC_RADIX", Integer.TYPE),
        makeColDesc("NULLABLE", Integer.TYPE),
        makeColDesc("REMARKS", String.class),
        makeColDesc("COLUMN_DEF", String.class),
        makeColDesc("SQL_DATA_TYPE", Integer.TYPE),
        makeColDesc("SQL_DATETIME_SUB", Integer.TYPE),
        makeColDesc("CHAR_OCTET_LENGTH", Integer.TYPE),
        makeColDesc("ORDINAL_POSITION", Integer.TYPE),
        makeColDesc("IS_NULLABLE", String.class),
        makeColDesc("SCOPE_CATLOG", String.class),
        makeColDesc("SCOPE_SCHEMA", String.class),
        makeColDesc("SCOPE_TABLE", String.class),
        makeColDesc("SOURCE_DATA_TYPE", String.class)
    };

    /**
     * Returns the shared static array itself, not a copy, so writing into it changes the layout
     * every later caller sees; the other getters below behave the same way.
     */
    public static ColumnDesc[] getCatalogNamesColDesc()
    {
        return catalogNamesColDesc;
    }

    public static ColumnDesc[] getProcedureColDesc()
    {
        return procedureColDesc;
    }

    public static ColumnDesc[] getTableColDesc()
    {
        return tableColDesc;
    }

    public static ColumnDesc[] getProcedureColumnColDesc()
    {
        return procedureColumnColDesc;
    }

    public static ColumnDesc[] getTableColumnColDesc()
    {
        return tableColumnColDesc;
    }

    /**
     * Builds one descriptor from a name and a Java class, passing the name in two argument
     * positions along with both the class's simple and fully qualified names. For String.class
     * these are String and java.lang.String; for Short.TYPE both are short. The remaining
     * arguments are the fixed values shown, so columns here differ only in name and type.
     */
    private static ColumnDesc makeColDesc(String columnName, Class type)
    {
        int sqlType = SQLTypeMapUtil.classToSqlType(type);
        return new ColumnDesc(columnName, sqlType , type.getSimpleName(), false, columnName, 0, 0, type.getName(), 255, 0, null, null, null, false);
    }
}
