package com.espertech.esper.jdbc.server.util;

import java.util.regex.Pattern;

/**
 * SQL LIKE matching: '%' matches any run of characters, '_' any single character, and the escape
 * character makes the character after it literal. A null pattern matches every value, as JDBC
 * metadata patterns allow.
 */
public class LikeUtil
{
    private final Pattern regex;

    public LikeUtil(String pattern, char escape, boolean ignoreCase)
    {
        if (pattern == null)
        {
            regex = null;
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++)
        {
            char c = pattern.charAt(i);
            if (c == escape && i + 1 < pattern.length())
            {
                builder.append(Pattern.quote(String.valueOf(pattern.charAt(++i))));
            }
            else if (c == '%')
            {
                builder.append(".*");
            }
            else if (c == '_')
            {
                builder.append('.');
            }
            else
            {
                builder.append(Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = Pattern.DOTALL | (ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        regex = Pattern.compile(builder.toString(), flags);
    }

    public boolean compare(String value)
    {
        if (regex == null)
        {
            return true;
        }
        return value != null && regex.matcher(value).matches();
    }
}
