/*
 * Parses hexadecimal text into bytes, one byte for each pair of digits, after trimming surrounding
 * whitespace.
 */
package com.espertech.esper.eeutil.license.util;

/**
 * Converts hexadecimal text, two digits a byte, into bytes.
 */
public class ByteHex
{
    public static byte[] convert(String hex)
    {
        String text = hex.trim();
        if (text.length() % 2 != 0)
        {
            throw new IllegalArgumentException("Hexadecimal text has an odd number of digits");
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            // Character.digit gives -1 for a character that is not a hex digit, which the check
            // below rejects; both letter cases parse.
            int high = Character.digit(text.charAt(2 * i), 16);
            int low = Character.digit(text.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0)
            {
                throw new IllegalArgumentException("Invalid hexadecimal digit at position " + (2 * i));
            }
            // For example, "a7" gives 10 << 4 | 7 = 167, which the cast turns into the byte -89.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
