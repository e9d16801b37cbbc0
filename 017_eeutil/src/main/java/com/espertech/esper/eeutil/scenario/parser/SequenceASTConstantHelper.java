/*
 * Converts a parsed constant into a Java value by testing which alternative of the constant rule
 * matched, in a fixed order. It recurses into the members of objects and the elements of arrays,
 * sends number text to parseNumber and unquotes strings with StringValue.
 */
package com.espertech.esper.eeutil.scenario.parser;

import com.espertech.esper.eeutil.scenario.generated.EsperSequenceGrammarParser;
import com.espertech.esper.type.StringValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.CommonTokenStream;

/**
 * Turns a constant of the sequence grammar into its Java value: integers become Integer (Long
 * when too large or suffixed with 'l'), decimals Double, strings are unquoted, true/false
 * Boolean, null null, a JSON-like object a Map and an array an Object[].
 */
public class SequenceASTConstantHelper
{
    public static Object parse(CommonTokenStream tokenStream, EsperSequenceGrammarParser.ConstantContext ctx)
    {
        if (ctx.numberconstant() != null) {
            // The text covers every token in the rule's range, which is why parseNumber strips
            // whitespace first.
            return parseNumber(tokenStream.getText(ctx.numberconstant()));
        }
        if (ctx.stringconstant() != null) {
            return StringValue.parseString(tokenStream.getText(ctx.stringconstant()));
        }
        if (ctx.jsonobject() != null) {
            // LinkedHashMap keeps members in script order; a repeated key keeps its first position
            // but takes the last value.
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            if (ctx.jsonobject().jsonmembers() != null) {
                for (EsperSequenceGrammarParser.JsonpairContext pair : ctx.jsonobject().jsonmembers().jsonpair()) {
                    // A quoted key is unquoted, and a bare identifier is used as written.
                    String key = pair.stringconstant() != null ? StringValue.parseString(tokenStream.getText(pair.stringconstant())) : pair.IDENT().getText();
                    map.put(key, parse(tokenStream, pair.jsonvalue().constant()));
                }
            }
            return map;
        }
        if (ctx.jsonarray() != null) {
            if (ctx.jsonarray().jsonelements() == null) {
                // An empty array literal gives a zero-length array rather than null.
                return new Object[0];
            }
            List<EsperSequenceGrammarParser.JsonvalueContext> values = ctx.jsonarray().jsonelements().jsonvalue();
            Object[] array = new Object[values.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = parse(tokenStream, values.get(i).constant());
            }
            return array;
        }
        if (ctx.BOOLEAN_TRUE() != null) {
            return Boolean.TRUE;
        }
        if (ctx.BOOLEAN_FALSE() != null) {
            return Boolean.FALSE;
        }
        // Reached for the null literal and for any alternative not tested above.
        return null;
    }

    private static Object parseNumber(String text)
    {
        // For example, "- 5" becomes "-5" and gives the Integer -5, while "+3000000000" loses its
        // sign, exceeds the int range and stays a Long.
        String number = text.replaceAll("\\s", "");
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        // Any decimal point means Double; this is checked before the suffix test.
        if (number.contains(".")) {
            return Double.valueOf(number);
        }
        // A suffixed value stays a Long even when it is small, so "5l" gives the Long 5.
        if (number.endsWith("l") || number.endsWith("L")) {
            return Long.valueOf(number.substring(0, number.length() - 1));
        }
        long value = Long.parseLong(number);
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            return (int) value;
        }
        return value;
    }
}
