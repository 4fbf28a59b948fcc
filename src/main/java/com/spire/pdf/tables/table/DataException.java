/*
 * Checked exception for failed column data access that carries only a message, plus a helper that
 * rebuilds a string by XORing its characters with two alternating keys, working from the end.
 */
package com.spire.pdf.tables.table;

public class DataException extends Exception
{

    public DataException(String message)
    {
        super(message);
    }

    public static String decodeString(String text)
    {
        int fair = 1 << 3;
        fair = fair ^ 5;
        int pos = text.length();
        char arrayOfChar[] = new char[pos];
        int key2 = (3 ^ 5) << 3;
        key2 = key2 ^ 5;
        pos--;
        for (int i = pos; i >= 0;)
        {
            // The key is recomputed on each pass from the same constants, so it has the same value
            // every time.
            int key = (2 ^ 5) << 4;
            key = key ^ (1 << 1);
            arrayOfChar[pos] = (char)(text.charAt(pos) ^ key);
            pos--;
            if (pos < 0)
                break;
            arrayOfChar[pos] = (char)(text.charAt(pos) ^ key2);
            pos--;
            i = pos;
        }

        return new String(arrayOfChar);
    }
}
