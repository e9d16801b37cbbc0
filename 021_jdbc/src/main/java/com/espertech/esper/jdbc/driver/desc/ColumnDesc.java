/*
 * Holds the metadata of one result column: its name, type code and name, nullability, label,
 * precision, scale, class name, display and byte sizes, catalog, schema, table and signedness. The
 * constructor sets each value once, and the getters only read them, so an instance does not change
 * after it is built. The static helpers build a quick instance from three values and pull the
 * names out of a column array.
 */
package com.espertech.esper.jdbc.driver.desc;

public class ColumnDesc implements Descriptor {

    private static final long serialVersionUID = 1L;

    private String columnName;
    private int columnType;
    private String columnTypeName;
    private boolean isNullable;
    private String columnLabel;
    private int precision;
    private int scale;
    private String columnClassName;
    private int columnDisplaySize;
    private int columnByteSize;
    private String catalogName;
    private String schemaName;
    private String tableName;
    private boolean isSigned;

    /**
     * The nullable argument is stored in the isNullable field and read back through isNullable().
     */
    public ColumnDesc(String columnName, int columnType, String columnTypeName, boolean nullable, String columnLabel, int precision, int scale, String columnClassName, int columnDisplaySize, int columnByteSize, String catalogName, String schemaName, String tableName, boolean isSigned) {
        this.columnName = columnName;
        this.columnType = columnType;
        this.columnTypeName = columnTypeName;
        this.isNullable = nullable;
        this.columnLabel = columnLabel;
        this.precision = precision;
        this.scale = scale;
        this.columnClassName = columnClassName;
        this.columnDisplaySize = columnDisplaySize;
        this.columnByteSize = columnByteSize;
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.isSigned = isSigned;
    }

    /**
     * Only the name and the two type values come from the caller. Every other attribute gets a
     * fixed value: not nullable, zero precision and scale, display and byte size 10, catalog
     * "default" and not signed.
     */
    public static ColumnDesc makeTestColumnDesc(String columnName, int columnType, String columnTypeName) {
        return new ColumnDesc(columnName, columnType, columnTypeName, false, "", 0, 0, "class", 10, 10, "default", "", "", false);
    }

    /**
     * The result has the same length and order as the input, so names[i] belongs to desc[i]. An
     * empty array gives an empty result, and a null array or a null element throws
     * NullPointerException.
     */
    public static String[] getColumnNames(ColumnDesc[] desc) {
        String[] names = new String[desc.length];
        for (int i = 0; i < desc.length; i++) {
            names[i] = desc[i].getColumnName();
        }
        return names;
    }

    public boolean isNullable() {
        return isNullable;
    }

    public String getColumnLabel() {
        return columnLabel;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public int getColumnType() {
        return columnType;
    }

    public String getColumnTypeName() {
        return columnTypeName;
    }

    public String getColumnClassName() {
        return columnClassName;
    }

    public int getColumnDisplaySize() {
        return columnDisplaySize;
    }

    public int getColumnByteSize() {
        return columnByteSize;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isSigned() {
        return isSigned;
    }
}
