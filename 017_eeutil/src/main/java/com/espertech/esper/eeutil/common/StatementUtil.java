package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.eeutil.domain.common.StatementDetail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describes statements.
 */
public class StatementUtil
{
    private final static Pattern DESCRIPTION = Pattern.compile("@Description\\(\\s*[\"'](.*?)[\"']\\s*\\)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Name, EPL text, the description of its @Description annotation, the lower-case state and
     * whether it is a pattern statement. The engine offers no statement object model, so soda
     * (render the object model's text) changes nothing.
     */
    public static StatementDetail getDetail(EPServiceProvider engine, EPStatement stmt, boolean soda)
    {
        String description = null;
        if (stmt.getText() != null)
        {
            Matcher matcher = DESCRIPTION.matcher(stmt.getText());
            if (matcher.find())
            {
                description = matcher.group(1);
            }
        }
        return new StatementDetail(stmt.getName(), stmt.getText(), description, stmt.getState().name().toLowerCase(), stmt.isPattern());
    }
}
