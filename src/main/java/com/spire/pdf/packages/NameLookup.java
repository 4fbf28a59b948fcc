package com.spire.pdf.packages;

/**
 * The characters a decoder puts in place of bytes it cannot decode, handed out one at a time. A
 * decoder calls fallback with the bad bytes, then takes getNextChar while getRemaining is above
 * zero, then reset. TextEncodings.getEncoding makes one.
 */
public abstract class NameLookup {
    /**
     * Starts the replacement for the given bytes.
     *
     * @return whether there are replacement characters to take
     */
    public abstract boolean fallback(byte[] bytes, int index);

    /** The next replacement character, or '\0' when none is left. */
    public abstract char getNextChar();

    /** Steps back one character; false when at the start. */
    public abstract boolean movePrevious();

    /** The number of replacement characters not yet taken. */
    public abstract int getRemaining();

    /** Drops the replacement characters not yet taken. */
    public void reset() {
        while (getNextChar() != '\u0000') {
        }
    }
}
