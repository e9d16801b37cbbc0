/*
 * Turns an event type's properties into JDBC column descriptions. Column names come from
 * getColumnNamesOrdered, which drops indexed ("[]") and mapped ("()") property names and sorts the
 * rest alphabetically, so getColumnNames and getColumns give columns in the same order.
 * makeColumnDesc then derives nullability, sign, precision, SQL type, display size and byte size
 * from each property's Java class.
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.client.EventType;
import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.util.SQLTypeMapUtil;
import com.espertech.esper.util.JavaClassHelper;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;

/**
 * Utility class for working with Event Type
 */
public class EventTypeUtil
{
    /**
     * Returns the same ordered names that getColumns describes, so result rows built from these
     * names line up with the column metadata.
     */
    public static String[] getColumnNames(EventType eventType)
    {
        return getColumnNamesOrdered(eventType);
    }

    public static ColumnDesc[] getColumns(String catalog, EventType eventType)
    {
        String[] properties = getColumnNamesOrdered(eventType);
        ColumnDesc[] columnDesc = new ColumnDesc[properties.length];
        for (int i = 0; i < properties.length; i++) {
            String propertyName = properties[i];
            columnDesc[i] = makeColumnDesc(catalog, eventType, propertyName);
        }

        return columnDesc;
    }

    private static String[] getColumnNamesOrdered(EventType eventType)
    {
        String[] propertyNames = eventType.getPropertyNames();

        // check indexed and mapped properties
        boolean removeIndexedMapped = false;
        // The first pass counts the plain properties and notes whether any indexed or mapped ones
        // exist; a smaller array is built only in that case.
        int count = 0;
        for (int i = 0; i < eventType.getPropertyNames().length; i++)
        {
            if ((propertyNames[i].endsWith("[]")) || (propertyNames[i].endsWith("()")))
            {
                removeIndexedMapped = true;
            }
            else
            {
                count++;
            }
        }

        // filter out indexed and mapped properties
        if (removeIndexedMapped)
        {
            propertyNames = new String[count];
            count = 0;
            for (int i = 0; i < eventType.getPropertyNames().length; i++)
            {
                String propertyName = eventType.getPropertyNames()[i];
                if ((!propertyName.endsWith("[]")) && (!propertyName.endsWith("()")))
                {
                    propertyNames[count++] = propertyName;
                }
            }
        }

        // copy and sort
        String[] copy = new String[propertyNames.length];
        // Sorting a copy avoids reordering the array returned by getPropertyNames, which is used
        // directly when nothing was filtered.
        System.arraycopy(propertyNames, 0, copy, 0, copy.length);
        Arrays.sort(copy);

        return copy;
    }

    private static ColumnDesc makeColumnDesc(String catalog, EventType eventType, String propertyName)
    {
        Class propertyType = eventType.getPropertyType(propertyName);
        Class boxedPropertyType = JavaClassHelper.getBoxedType(propertyType);
        boolean nullable = true;
        // Only primitive properties such as int are non-nullable; boxed types, arrays and an
        // unknown (null) type stay nullable.
        if ((propertyType != null) && (!propertyType.isArray()) && (propertyType.isPrimitive()))
        {
            nullable = false;
        }
        String columnName = propertyName;
        String columnLabel = columnName;

        boolean signed = false;
        if ((JavaClassHelper.isNumeric(boxedPropertyType)) || (BigDecimal.class.equals(propertyType)))
        {
            signed = true;
        }

        int precision = 0;
        int scale = 0;
        // Floating-point properties get a precision of 8, every other type keeps 0, and scale is
        // always 0.
        if (JavaClassHelper.isFloatingPointClass(propertyType))
        {
            precision = 8;
        }

        int columnType = SQLTypeMapUtil.classToSqlType(propertyType);
        String columnTypeName = SQLTypeMapUtil.getSqlTypeName(columnType);
        String columnClassName = "null";
        if (propertyType != null)
        {
            columnClassName = propertyType.getName();
        }

        // Later checks overwrite earlier ones, so the type-specific sizes for Byte (4), Short (6)
        // and Integer (10) replace the generic numeric size of 32. The Boolean and Character
        // checks use the boxed type, so primitive boolean and char also get 1.
        int columnDisplaySize = Integer.MAX_VALUE;
        if ((JavaClassHelper.isNumeric(propertyType)) || (BigDecimal.class.equals(propertyType)))
        {
            columnDisplaySize = 32;
        }
        if ((boxedPropertyType == Boolean.class) || (boxedPropertyType == Character.class))
        {
            columnDisplaySize = 1;
        }
        if (boxedPropertyType == Byte.class)
        {
            columnDisplaySize = 4;
        }
        if (boxedPropertyType == Short.class)
        {
            columnDisplaySize = 6;
        }
        if (boxedPropertyType == Integer.class)
        {
            columnDisplaySize = 10;
        }
        if ((boxedPropertyType == Date.class) || (boxedPropertyType == java.sql.Date.class) || (boxedPropertyType == Time.class) || (boxedPropertyType == Timestamp.class))
        {
            columnDisplaySize = 32;
        }

        int columnByteSize = java.lang.Integer.MAX_VALUE;
        // Numeric types report a byte size of 8 regardless of their width; all other types keep
        // Integer.MAX_VALUE.
        if (JavaClassHelper.isNumeric(propertyType))
        {
            columnByteSize = 8;
        }

        // The schema is always "default", the table name is empty, and the label is the property
        // name itself.
        return new ColumnDesc(columnName, columnType, columnTypeName, nullable, columnLabel, precision, scale, columnClassName, columnDisplaySize, columnByteSize, catalog, "default", "", signed);
    }
}
