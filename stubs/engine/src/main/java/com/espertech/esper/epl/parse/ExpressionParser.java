// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.parse;

import com.espertech.esper.client.EPStatementSyntaxException;
import com.espertech.esper.epl.expression.core.ExprConstantNode;
import com.espertech.esper.epl.expression.core.ExprIdentNode;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.ops.ExprAndNode;
import com.espertech.esper.epl.expression.ops.ExprEqualsNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprMathNode;
import com.espertech.esper.epl.expression.ops.ExprNotNode;
import com.espertech.esper.epl.expression.ops.ExprOrNode;
import com.espertech.esper.epl.expression.ops.ExprRelationalOpNodeImpl;
import com.espertech.esper.epl.expression.ops.MathArithTypeEnum;
import com.espertech.esper.epl.expression.time.ExprTimePeriodImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's expression language, read by recursive descent (the engine's administrator
 * compiles expressions through it):
 * <pre>
 * expr     := and ("or" and)*            and := not ("and" not)*           not := "not" not | compare
 * compare  := sum [("=" | "!=" | "&lt;&gt;" | "&lt;" | "&lt;=" | "&gt;" | "&gt;=") sum | "is" ["not"] sum]
 * sum      := product (("+" | "-") product)*   product := unary (("*" | "/" | "%") unary)*
 * unary    := "-" unary | primary
 * primary  := number [unit (number unit)*] | 'string' | "string" | true | false | null | name("." name)* | "(" expr ")"
 * unit     := year(s) | month(s) | week(s) | day(s) | hour(s) | min | minute(s) | sec | second(s) | msec | millisecond(s)
 * </pre>
 * Keywords are case-insensitive. A number followed by a unit starts a time period.
 */
public class ExpressionParser {
    /**
     * Only literals, dotted names and these operator signs are read, so EPL forms such as function
     * calls, case, in, between and like end in a syntax error here, unlike Esper's full EPL
     * grammar.
     */
    private static final Pattern TOKEN = Pattern.compile("\\s*(?:(\\d+(?:\\.\\d+)?(?:[lLdDfF](?![\\w$]))?)|('(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\")|([A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)*)|(!=|<>|<=|>=|[-+*/%()=<>]))");
    private static final Map<String, Double> UNITS = new HashMap<>();

    static {
        double[] seconds = {365 * 86400d, 30 * 86400d, 7 * 86400d, 86400d, 3600d, 60d, 1d, 0.001d};
        String[][] names = {{"year", "years"}, {"month", "months"}, {"week", "weeks"}, {"day", "days"}, {"hour", "hours"},
                {"min", "minute", "minutes"}, {"sec", "second", "seconds"}, {"msec", "millisecond", "milliseconds"}};
        for (int i = 0; i < names.length; i++) {
            for (String name : names[i]) {
                UNITS.put(name, seconds[i]);
            }
        }
    }

    private final String text;
    private final List<String> tokens = new ArrayList<>();
    private int pos;

    private ExpressionParser(String text) {
        this.text = text;
        Matcher matcher = TOKEN.matcher(text);
        int end = 0;
        while (end < text.length() && matcher.find(end) && matcher.start() == end) {
            tokens.add(matcher.group().trim());
            end = matcher.end();
        }
        if (!text.substring(end).trim().isEmpty()) {
            throw error("Unexpected character '" + text.substring(end).trim().charAt(0) + "'");
        }
    }

    /**
     * @throws EPStatementSyntaxException if the text is not an expression of the language
     */
    public static ExprNode parse(String expression) {
        if (expression == null) {
            throw new EPStatementSyntaxException("Expression is null", null);
        }
        ExpressionParser parser = new ExpressionParser(expression);
        ExprNode node = parser.or();
        if (parser.pos < parser.tokens.size()) {
            throw parser.error("Unexpected token '" + parser.tokens.get(parser.pos) + "'");
        }
        return node;
    }

    private ExprNode or() {
        ExprNode node = and();
        while (accept("or")) {
            node = new ExprOrNode(node, and());
        }
        return node;
    }

    private ExprNode and() {
        ExprNode node = not();
        while (accept("and")) {
            node = new ExprAndNode(node, not());
        }
        return node;
    }

    private ExprNode not() {
        return accept("not") ? new ExprNotNode(not()) : compare();
    }

    private ExprNode compare() {
        ExprNode left = sum();
        if (accept("is")) {
            boolean not = accept("not");
            return new ExprEqualsNodeImpl(not, true, left, sum());
        }
        String op = peek();
        if ("=".equals(op) || "!=".equals(op) || "<>".equals(op)) {
            pos++;
            return new ExprEqualsNodeImpl(!"=".equals(op), false, left, sum());
        }
        if ("<".equals(op) || "<=".equals(op) || ">".equals(op) || ">=".equals(op)) {
            pos++;
            return new ExprRelationalOpNodeImpl(op, left, sum());
        }
        return left;
    }

    private ExprNode sum() {
        ExprNode node = product();
        while ("+".equals(peek()) || "-".equals(peek())) {
            MathArithTypeEnum op = "+".equals(tokens.get(pos++)) ? MathArithTypeEnum.ADD : MathArithTypeEnum.SUBTRACT;
            node = new ExprMathNode(op, node, product());
        }
        return node;
    }

    private ExprNode product() {
        ExprNode node = unary();
        while ("*".equals(peek()) || "/".equals(peek()) || "%".equals(peek())) {
            String op = tokens.get(pos++);
            node = new ExprMathNode("*".equals(op) ? MathArithTypeEnum.MULTIPLY : "/".equals(op) ? MathArithTypeEnum.DIVIDE : MathArithTypeEnum.MODULO, node, unary());
        }
        return node;
    }

    private ExprNode unary() {
        if (accept("-")) {
            ExprNode operand = unary();
            return new ExprMathNode(MathArithTypeEnum.SUBTRACT, new ExprConstantNode(0, "0"), operand);
        }
        return primary();
    }

    private ExprNode primary() {
        String token = peek();
        if (token == null) {
            throw error("Unexpected end of expression");
        }
        pos++;
        char c = token.charAt(0);
        if (Character.isDigit(c)) {
            ExprNode number = new ExprConstantNode(toNumber(token), token);
            return isUnit(peek()) ? timePeriod(number) : number;
        }
        if (c == '\'' || c == '"') {
            String value = token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1");
            return new ExprConstantNode(value, token);
        }
        if (token.equals("(")) {
            ExprNode inner = or();
            expect(")");
            return inner;
        }
        switch (token.toLowerCase()) {
            case "true": return new ExprConstantNode(true, token);
            case "false": return new ExprConstantNode(false, token);
            case "null": return new ExprConstantNode(null, token);
            default: break;
        }
        if (Character.isJavaIdentifierStart(c)) {
            return new ExprIdentNode(token);
        }
        throw error("Unexpected token '" + token + "'");
    }

    private ExprNode timePeriod(ExprNode first) {
        List<ExprNode> values = new ArrayList<>();
        List<String> units = new ArrayList<>();
        values.add(first);
        units.add(tokens.get(pos++));
        while (peek() != null && Character.isDigit(peek().charAt(0))) {
            String number = tokens.get(pos++);
            if (!isUnit(peek())) {
                throw error("Expected a time unit after '" + number + "'");
            }
            values.add(new ExprConstantNode(toNumber(number), number));
            units.add(tokens.get(pos++));
        }
        double[] seconds = new double[units.size()];
        for (int i = 0; i < seconds.length; i++) {
            seconds[i] = UNITS.get(units.get(i).toLowerCase());
        }
        return new ExprTimePeriodImpl(values.toArray(new ExprNode[0]), seconds, units.toArray(new String[0]));
    }

    private static Number toNumber(String token) {
        char suffix = Character.toLowerCase(token.charAt(token.length() - 1));
        String digits = Character.isDigit(suffix) ? token : token.substring(0, token.length() - 1);
        if (suffix == 'd' || suffix == 'f' || digits.contains(".")) {
            return Double.valueOf(digits);
        }
        long value = Long.parseLong(digits);
        return suffix == 'l' || value > Integer.MAX_VALUE ? (Number) value : (Number) (int) value;
    }

    private boolean isUnit(String token) {
        return token != null && UNITS.containsKey(token.toLowerCase());
    }

    private String peek() {
        return pos < tokens.size() ? tokens.get(pos) : null;
    }

    private boolean accept(String keyword) {
        if (keyword.equalsIgnoreCase(peek())) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String token) {
        if (!accept(token)) {
            throw error("Expected '" + token + "' but found " + (peek() == null ? "end of expression" : "'" + peek() + "'"));
        }
    }

    private EPStatementSyntaxException error(String message) {
        return new EPStatementSyntaxException("Incorrect syntax: " + message, text);
    }
}
