package com.espertech.esper.eeutil.scenario.parser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Prints engine times in the script's own date-time format, yyyy-MM-dd HH:mm:ss.SSS.
 */
public class InstructionDateFormat
{
    public static String print(long time)
    {
        // A new formatter per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(time));
    }
}
