/*
 * Holds a bounds object created on first request, a count and picture options. It also provides a
 * static routine that XORs each character of a string with one of two keys.
 */
package com.spire.pdf.packages;

public class ChartDataHolder
{
    public BrushHandle getBounds()
    {
        if (this.bounds == null)
        {
            this.bounds = new BrushHandle();
        }
        return this.bounds;
    }
    private BrushHandle bounds;
    public int getCount()
    {
        return this.count;
    }
    public void setCount(int value)
    {
        this.count = value;
    }
    private int count;
    public PictureOptions getFormat()
    {
        return format;
    }
    public void setFormat(PictureOptions value)
    {
        this.format = value;
    }
    // XORs characters from the end, alternating between two keys.
    public static String transformText(String data)
    {
        // Shifts bind tighter than ^, so each key is the XOR of two shifted constants.
        int j = 4 << 4 ^ 3 << 1;
        int k = (3 ^ 5) << 4 ^ 0x1 << 1;
        int m = data.length();
        char[] arrayOfChar = new char[m];
        // Walks from the last character down, XORing it with k, the one before with j, and so on,
        // so the key depends on the distance from the end. A one-character string uses only k,
        // empty input gives an empty result and null throws.
        int n = m - 1;
        while (n >= 0)
        {
            arrayOfChar[n] = (char) (data.charAt(n--) ^ k);

            if (n < 0)
            {
                break;
            }
            arrayOfChar[n] = (char) (data.charAt(n--) ^ j);
        }

        return new String(arrayOfChar);
    }
    private PictureOptions format;
}
