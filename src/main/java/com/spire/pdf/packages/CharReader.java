package com.spire.pdf.packages;

/**
 * The characters an encoder puts in place of characters it cannot encode, handed out one at a
 * time: openDelimited or openRange starts the replacement for one character or a surrogate pair,
 * then read gives the characters while available is above zero.
 */
public abstract class CharReader
{
    /** Starts the replacement for a surrogate pair; true when there are characters to read. */
    public abstract boolean openRange(char start, char end, int fragmentSize);

    /** Starts the replacement for one character; true when there are characters to read. */
    public abstract boolean openDelimited(char delimiter, int maxSize);

    /** The next replacement character, or '\0' when none is left. */
    public abstract char read();

    /** Steps back one character; false when at the start. */
    public abstract boolean unread();

    /** The number of replacement characters not yet read. */
    public abstract int available();

    /** Drops the replacement characters not yet read. */
    public void reset()
    {
        // Reads until read gives '\0', which marks that nothing is left, and discards the
        // characters read.
        while (read() != '\0')
        {
        }
    }
}
