/*
 * Tracks a position in a PlcfTable and caches the entry found there; advance steps forward one
 * entry and reloads the cached value.
 */
package com.spire.pdf.packages;

public class PlcfCursor
{
    public PlcfTable table;
    public int index;
    public int currentValue;

    public void advance()
    {
        index++;
        currentValue = table.getEntry(index);
    }

    /**
     * Walks the string backwards from its last character, XORing characters alternately with two
     * fixed characters: the last with the second, the one before it with the first, and so on.
     */
    public static String decodeString(String str)
    {
        int cipher = 2 ^ 5;
        int i = str.length();
        char[] buffer = new char[i];
        char w1 = (char) (((5 << 4) ^ (2 << 2)) ^ 1);
        char w2 = (char) (((5 ^ 3) << 4) ^ ((3 << 2) ^ 3));
        for (int j = i - 1; j >= 0; --j)
        {
            buffer[j] = (char) (str.charAt(j) ^ w2);
            j--;
            if (j < 0)
            {
                break;
            }
            buffer[j] = (char) (str.charAt(j) ^ w1);
        }

        String returned = new String(buffer);
        return returned;
    }

    public PlcfCursor(PlcfTable table2, int index2, int value)
    {
        table = table2;
        index = index2;
        currentValue = value;
    }

    /**
     * Returns true once index has reached or passed the table's count.
     */
    public boolean hasMore()
    {
        return table.getCount() <= index;
    }
}
