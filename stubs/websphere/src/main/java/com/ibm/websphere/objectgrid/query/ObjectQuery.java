// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
// Runs the object queries the adapter sends against one map of the grid:
//   select m from <map> m [where c (and c)*]
//   c := m.<prop> (= | > | < | >= | <=) lit | m.<prop> is null | m.<prop> between lit and lit
//   lit := 'text' (with '' for a quote) | a number or other plain word
// The results are the map values that satisfy every condition; properties are read through bean
// getters.
package com.ibm.websphere.objectgrid.query;

import com.ibm.websphere.objectgrid.ObjectGrid;
import com.ibm.websphere.objectgrid.ObjectGridException;
import com.ibm.websphere.objectgrid.ObjectMap;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts only the narrow select grammar described above and reports anything else as
 * IllegalArgumentException, whereas the eXtreme Scale query language also offers OR, ORDER BY,
 * parameters and functions.
 */
public class ObjectQuery {

    private static final Pattern SELECT = Pattern.compile("\\s*select\\s+(\\w+)\\s+from\\s+(\\S+)\\s+(\\w+)\\s*(?:\\s+where\\s+(.*))?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern LITERAL = Pattern.compile("'((?:[^']|'')*)'|([^\\s']+)");

    private final ObjectGrid grid;
    private final String query;

    public ObjectQuery(ObjectGrid grid, String query) {
        this.grid = grid;
        this.query = query;
    }

    public Iterator getResultIterator() {
        Matcher select = SELECT.matcher(query);
        if (!select.matches() || !select.group(1).equals(select.group(3))) {
            throw new IllegalArgumentException("Unsupported query '" + query + "'");
        }
        ObjectMap map;
        try {
            // Reads the map through a fresh session of the grid, not the session that created the
            // query, so the query runs outside that session's transaction, unlike eXtreme Scale.
            map = grid.getSession().getMap(select.group(2));
        } catch (ObjectGridException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        List<Object[]> conditions = select.group(4) == null ? new ArrayList<Object[]>() : parse(select.group(4), select.group(1) + ".");
        List<Object> result = new ArrayList<Object>();
        for (Object value : map.values()) {
            if (matches(value, conditions)) {
                result.add(value);
            }
        }
        return result.iterator();
    }

    // Each condition is {property, operator, literal[, literal]}.
    private List<Object[]> parse(String where, String alias) {
        where = where.trim();
        List<Object[]> conditions = new ArrayList<Object[]>();
        Pattern head = Pattern.compile("\\s*" + Pattern.quote(alias) + "(\\w+)\\s*(>=|<=|=|>|<|is\\s+null|between)\\s*", Pattern.CASE_INSENSITIVE);
        int pos = 0;
        while (true) {
            Matcher m = head.matcher(where).region(pos, where.length());
            if (!m.lookingAt()) {
                throw new IllegalArgumentException("Unsupported condition at '" + where.substring(pos) + "' in query '" + query + "'");
            }
            pos = m.end();
            String op = m.group(2).toLowerCase().replaceAll("\\s+", " ");
            Object[] condition = {m.group(1), op, null, null};
            if (!op.equals("is null")) {
                pos = literal(where, pos, condition, 2);
                if (op.equals("between")) {
                    pos = keyword(where, pos);
                    pos = literal(where, pos, condition, 3);
                }
            }
            conditions.add(condition);
            if (pos >= where.length()) {
                return conditions;
            }
            pos = keyword(where, pos);
        }
    }

    private int keyword(String where, int pos) {
        Matcher and = Pattern.compile("\\s*and\\s+", Pattern.CASE_INSENSITIVE).matcher(where).region(pos, where.length());
        if (!and.lookingAt()) {
            throw new IllegalArgumentException("Expected 'and' at '" + where.substring(pos) + "' in query '" + query + "'");
        }
        return and.end();
    }

    private int literal(String where, int pos, Object[] condition, int slot) {
        Matcher lit = LITERAL.matcher(where).region(pos, where.length());
        if (!lit.lookingAt()) {
            throw new IllegalArgumentException("Expected a literal at '" + where.substring(pos) + "' in query '" + query + "'");
        }
        condition[slot] = lit.group(1) != null ? lit.group(1).replace("''", "'") : new Literal(lit.group(2));
        return lit.end();
    }

    private static boolean matches(Object value, List<Object[]> conditions) {
        for (Object[] c : conditions) {
            Object property = property(value, (String) c[0]);
            String op = (String) c[1];
            if (op.equals("is null")) {
                if (property != null) {
                    return false;
                }
                continue;
            }
            if (property == null) {
                return false;
            }
            int cmp = compare(property, c[2]);
            boolean ok;
            switch (op) {
                case "=": ok = cmp == 0; break;
                case ">": ok = cmp > 0; break;
                case "<": ok = cmp < 0; break;
                case ">=": ok = cmp >= 0; break;
                case "<=": ok = cmp <= 0; break;
                default: ok = cmp >= 0 && compare(property, c[3]) <= 0;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only a Number property against an unquoted literal compares numerically; everything else
     * compares by toString text, so the property 10 counts as less than the quoted '9', where the
     * real engine compares typed values.
     */
    private static int compare(Object property, Object literal) {
        String text = literal.toString();
        if (property instanceof Number && literal instanceof Literal) {
            return new BigDecimal(property.toString()).compareTo(new BigDecimal(text));
        }
        return property.toString().compareTo(text);
    }

    private static Object property(Object value, String name) {
        try {
            for (PropertyDescriptor desc : Introspector.getBeanInfo(value.getClass()).getPropertyDescriptors()) {
                Method read = desc.getReadMethod();
                if (desc.getName().equals(name) && read != null) {
                    return read.invoke(value);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to read property '" + name + "': " + e.getMessage(), e);
        }
        throw new IllegalArgumentException("No property '" + name + "' in " + value.getClass().getName());
    }

    // An unquoted literal, such as a number.
    private static class Literal {
        private final String text;

        Literal(String text) {
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }
}
