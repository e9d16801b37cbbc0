/*
 * Translates JDBC type codes into their names, and Java classes into the JDBC type code that
 * describes them. The name table is filled once in a static block and only read afterwards. Class
 * mapping uses no table and works through a fixed chain of identity checks, ending in catch-all
 * cases for null, arrays and everything else.
 */
package com.espertech.esper.jdbc.driver.util;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class SQLTypeMapUtil {

    /**
     * Keyed by java.sql.Types constants; codes not put here, such as the national character types,
     * have no name.
     */
    private static Map<Integer, String> sqlTypeNames = new HashMap<Integer, String>();

    static {
        sqlTypeNames.put(Types.ARRAY, "ARRAY");
        sqlTypeNames.put(Types.BIGINT, "BIGINT");
        sqlTypeNames.put(Types.BINARY, "BINARY");
        sqlTypeNames.put(Types.BIT, "BIT");
        sqlTypeNames.put(Types.BLOB, "BLOB");
        sqlTypeNames.put(java.sql.Types.BOOLEAN, "BOOLEAN");
        sqlTypeNames.put(Types.CHAR, "CHAR");
        sqlTypeNames.put(Types.CLOB, "CLOB");
        sqlTypeNames.put(Types.DATALINK, "DATALINK");
        sqlTypeNames.put(Types.DATE, "DATE");
        sqlTypeNames.put(Types.DECIMAL, "DECIMAL");
        sqlTypeNames.put(Types.DISTINCT, "DISTINCT");
        sqlTypeNames.put(Types.DOUBLE, "DOUBLE");
        sqlTypeNames.put(Types.FLOAT, "FLOAT");
        sqlTypeNames.put(Types.INTEGER, "INTEGER");
        sqlTypeNames.put(Types.JAVA_OBJECT, "JAVA_OBJECT");
        sqlTypeNames.put(Types.LONGVARBINARY, "LONGVARBINARY");
        sqlTypeNames.put(Types.LONGVARCHAR, "LONGVARCHAR");
        sqlTypeNames.put(Types.NULL, "NULL");
        sqlTypeNames.put(Types.NUMERIC, "NUMERIC");
        sqlTypeNames.put(Types.OTHER, "OTHER");
        sqlTypeNames.put(Types.REAL, "REAL");
        sqlTypeNames.put(Types.REF, "REF");
        sqlTypeNames.put(Types.SMALLINT, "SMALLINT");
        sqlTypeNames.put(Types.STRUCT, "STRUCT");
        sqlTypeNames.put(Types.TIME, "TIME");
        sqlTypeNames.put(Types.TIMESTAMP, "TIMESTAMP");
        sqlTypeNames.put(Types.TINYINT, "TINYINT");
        sqlTypeNames.put(Types.VARBINARY, "VARBINARY");
        sqlTypeNames.put(Types.VARCHAR, "VARCHAR");
    }

    /**
     * Looks the code up in sqlTypeNames, so Types.INTEGER gives "INTEGER" and any unmapped code
     * gives "undefined" rather than null.
     */
    public static String getSqlTypeName(int sqlType) {
        String name = sqlTypeNames.get(sqlType);
        if (name != null) {
            return name;
        }
        return "undefined";
    }

    /**
     * Each check compares the Class object by identity, so primitive and boxed forms map alike,
     * with int and Integer both giving INTEGER. Subclasses and implementations never match: a
     * class implementing Clob or extending java.util.Date skips those cases. Both java.sql.Date
     * and java.util.Date give DATE.
     */
    @SuppressWarnings("unchecked")
    public static int classToSqlType(Class clazz) {
        if (clazz == Boolean.TYPE || clazz == Boolean.class) {
            return Types.BOOLEAN;
        }
        if (clazz == String.class) {
            return Types.VARCHAR;
        }
        if (clazz == Character.TYPE || clazz == Character.class) {
            return Types.CHAR;
        }
        if (clazz == Double.TYPE || clazz == Double.class) {
            return Types.DOUBLE;
        }
        if (clazz == Float.TYPE || clazz == Float.class) {
            return Types.FLOAT;
        }
        if (clazz == Integer.TYPE || clazz == Integer.class) {
            return Types.INTEGER;
        }
        if (clazz == Long.TYPE || clazz == Long.class) {
            return Types.BIGINT;
        }
        if (clazz == Byte.TYPE || clazz == Byte.class) {
            return Types.TINYINT;
        }
        if (clazz == Short.TYPE || clazz == Short.class) {
            return Types.SMALLINT;
        }
        if (clazz == BigDecimal.class) {
            return Types.NUMERIC;
        }
        if (clazz == byte[].class) {
            return Types.BINARY;
        }
        if (clazz == Date.class) {
            return Types.DATE;
        }
        if (clazz == java.util.Date.class) {
            return Types.DATE;
        }
        if (clazz == Timestamp.class) {
            return Types.TIMESTAMP;
        }
        if (clazz == Time.class) {
            return Types.TIME;
        }
        if (clazz == Clob.class) {
            return Types.CLOB;
        }
        if (clazz == Blob.class) {
            return Types.BLOB;
        }
        if (clazz == Array.class) {
            return Types.ARRAY;
        }
        if (clazz == Struct.class) {
            return Types.STRUCT;
        }
        if (clazz == Ref.class) {
            return Types.REF;
        }
        if (clazz == URL.class) {
            return Types.DATALINK;
        }
        // Reached for null only after every identity test has failed, so isArray below is never
        // called on null.
        if (clazz == null) {
            return Types.OTHER;
        }
        // byte[] was already mapped to BINARY, so this covers every other array type, e.g. int[]
        // or String[] gives ARRAY; anything left over is JAVA_OBJECT.
        if (clazz.isArray()) {
            return Types.ARRAY;
        }
        return Types.JAVA_OBJECT;
    }
}
