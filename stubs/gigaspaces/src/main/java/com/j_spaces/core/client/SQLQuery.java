// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces). Understands the where
// clauses the adapter sends: "" for every entry of the type (or a subtype), else terms joined by
// " and ", each "prop=?", "prop>?", "prop<?", "prop>=?", "prop<=?" or "prop is null". Parameters
// are numbered from 1, in the order of the "?" marks; properties are read through bean getters.
package com.j_spaces.core.client;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLQuery<T> implements Predicate<Object> {

    private static final Pattern COMPARE = Pattern.compile("\\s*(\\w+)\\s*(>=|<=|=|>|<)\\s*\\?\\s*");
    private static final Pattern IS_NULL = Pattern.compile("\\s*(\\w+)\\s+is\\s+null\\s*", Pattern.CASE_INSENSITIVE);

    private final Class<T> type;
    private final String whereClause;
    private final List<Object> parameters = new ArrayList<Object>();

    public SQLQuery(Class<T> type, String whereClause) {
        this.type = type;
        this.whereClause = whereClause == null ? "" : whereClause.trim();
    }

    public SQLQuery<T> setParameter(int index, Object value) {
        while (parameters.size() < index) {
            parameters.add(null);
        }
        parameters.set(index - 1, value);
        return this;
    }

    public boolean test(Object entry) {
        if (!type.isInstance(entry)) {
            return false;
        }
        if (whereClause.isEmpty()) {
            return true;
        }
        int parameter = 0;
        for (String term : whereClause.split("(?i)\\s+and\\s+")) {
            Matcher isNull = IS_NULL.matcher(term);
            if (isNull.matches()) {
                if (property(entry, isNull.group(1)) != null) {
                    return false;
                }
                continue;
            }
            Matcher compare = COMPARE.matcher(term);
            if (!compare.matches()) {
                throw new IllegalArgumentException("Unsupported query term '" + term + "' in '" + whereClause + "'");
            }
            Object value = property(entry, compare.group(1));
            Object operand = parameters.get(parameter++);
            if (value == null || operand == null) {
                return false;
            }
            int cmp = compare(value, operand);
            String op = compare.group(2);
            boolean ok = op.equals("=") ? cmp == 0 : op.equals(">") ? cmp > 0 : op.equals("<") ? cmp < 0 : op.equals(">=") ? cmp >= 0 : cmp <= 0;
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static int compare(Object value, Object operand) {
        if (value instanceof Number && operand instanceof Number) {
            return new BigDecimal(value.toString()).compareTo(new BigDecimal(operand.toString()));
        }
        if (value instanceof Comparable && value.getClass() == operand.getClass()) {
            return ((Comparable) value).compareTo(operand);
        }
        return value.equals(operand) ? 0 : value.toString().compareTo(operand.toString());
    }

    private static Object property(Object entry, String name) {
        try {
            for (PropertyDescriptor desc : Introspector.getBeanInfo(entry.getClass()).getPropertyDescriptors()) {
                if (desc.getName().equals(name) && desc.getReadMethod() != null) {
                    return desc.getReadMethod().invoke(entry);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to read property '" + name + "': " + e.getMessage(), e);
        }
        throw new IllegalArgumentException("No property '" + name + "' in " + entry.getClass().getName());
    }

    public String toString() {
        return "SQLQuery[" + type.getName() + " where '" + whereClause + "' " + parameters + "]";
    }
}
