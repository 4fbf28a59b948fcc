package com.spire.pdf.packages;

/**
 * What stands in for the input an encoding cannot handle (the fallback buffer of .NET text
 * encodings, which a {@link TextEncodings} makes): {@link #begin} starts on the unhandled bytes,
 * {@link #read} gives the replacement characters one by one ('\0' once none remain),
 * {@link #unread} steps back one, {@link #available} tells how many remain and {@link #close} ends
 * the replacement.
 */
public abstract class NameLookup
{
    public abstract boolean begin(byte[] buffer, int count);

    public abstract char read();

    public abstract boolean unread();

    public abstract int available();

    public abstract void close();

    /** Starts on the unhandled bytes (the same as {@link #begin}). */
    public boolean fallback(byte[] buffer, int index)
    {
        return begin(buffer, index);
    }

    /** The next replacement character (the same as {@link #read}). */
    public char getNextChar()
    {
        return read();
    }

    /** How many replacement characters remain (the same as {@link #available}). */
    public int getRemaining()
    {
        return available();
    }

    /** Drops the replacement characters that remain. */
    public void reset()
    {
        while (read() != '\u0000')
        {
        }
    }
}
