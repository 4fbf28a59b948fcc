package com.spire.pdf.packages;

// Hidden-string holder: decode, format(String) and get are stand-ins that return the empty string.

public class TextFormatter
{
    private int first;
    private int second;
    private long firstLong;
    private long secondLong;


    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TextFormatter))
        {
            return false;
        }
        final TextFormatter other = (TextFormatter) obj;
        if (other.second != this.second)
        {
            return false;
        }
        if (other.first != this.first)
        {
            return false;
        }
        if (other.secondLong != this.secondLong)
        {
            return false;
        }
        if (other.firstLong != this.firstLong)
        {
            return false;
        }
        return true;
    }

    public TextFormatter(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    public TextFormatter(long first, long second)
    {
        this.firstLong = first;
        this.secondLong = second;
    }

    public static String xorTransform(String input)
    {
        final int space = 4 << 4 ^ 3;
        int len;
        char[] chars = new char[len = input.length()];
        int m1 = 5 << 4 ^ (2 << 2 ^ 3);
        int m2 = (2 ^ 5) << 3 ^ 5;
        int i = len - 1;
        while (i >= 0)
        {
            chars[i] = (char)(input.charAt(i) ^ m2);
            if (--i < 0) break;
            chars[i] = (char)(input.charAt(i) ^ m1);
            i--;
        }
        return new String(chars);
    }

    public int getFirst()
    {
        return this.first;
    }

    public long getFirstLong()
    {
        return this.firstLong;
    }

    @Override
    public int hashCode()
    {
        return this.first ^ this.second ^ (int)(this.firstLong) ^ (int)(this.firstLong >> 32) ^ (int)(this.secondLong) ^ (int)(this.secondLong >> 32);
    }

    public int getSecond()
    {
        return this.second;
    }

    public long getSecondLong()
    {
        return this.secondLong;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String format(String s) {
        return "";
    }

    /** Fills a composite format ({0}, {1} ...) with the arguments. */
    public static String format(String pattern, Object... args) {
        return StringHelper.formatObjects(pattern, args);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }
}
