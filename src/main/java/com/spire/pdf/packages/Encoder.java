package com.spire.pdf.packages;

/**
 * Turns characters into bytes for a text encoding, keeping what a call leaves pending for the
 * next one (the Encoder of .NET text encodings): {@link #encode} counts the bytes characters
 * encode to, {@link #encodeInto} writes them; flush ends what is pending. A fallback may stand for
 * the characters the encoding cannot represent.
 */
public abstract class Encoder
{
    /**
     * Null until setFallback is called.
     */
    private TextEncodings fallback;

    /** How many bytes the characters encode to. */
    public abstract int encode(char[] chars, int index, int count, boolean flush);

    /** Encodes the characters into the bytes from byteIndex on; returns how many bytes were written. */
    public abstract int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush);

    /** How many bytes the characters encode to (the same as {@link #encode}). */
    public int countChars(char[] chars, int index, int count, boolean flush)
    {
        // Delegates, so an override of encode changes this count too.
        return encode(chars, index, count, flush);
    }

    /** Encodes the characters into the bytes (the same as {@link #encodeInto}). */
    public int encodeChunk(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        // Delegates, so an override of encodeInto changes this as well.
        return encodeInto(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    /** Drops what is pending. */
    public void reset()
    {
    }

    /** Ends the encoding: what is pending is dropped. */
    public void finish()
    {
        // Pending input is only dropped, never written. To get it out, call encodeInto with flush
        // set to true first.
        reset();
    }

    public TextEncodings getFallback()
    {
        return fallback;
    }

    public void setFallback(TextEncodings value)
    {
        fallback = value;
    }
}
