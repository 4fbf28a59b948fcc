/*
 * Abstract source of replacement text with three shared UnicodeString instances: a default holding
 * U+FFFD, one from the no-argument constructor and one built from an empty string. Subclasses
 * supply getEncoding and getLength.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public abstract class TextEncodings
{
    public static TextEncodings NULL_INSTANCE;
    public static TextEncodings DEFAULT_INSTANCE = new UnicodeString("\uFFFD");
    public static TextEncodings EMPTY_INSTANCE;

    /**
     * Runs after DEFAULT_INSTANCE's initializer, since static initialisation follows textual
     * order.
     */
    static
    {
        NULL_INSTANCE = new UnicodeString();
        EMPTY_INSTANCE = new UnicodeString("");
    }
    public abstract NameLookup getEncoding();

    /** A new buffer of the replacement characters (the same as {@link #getEncoding}). */
    public NameLookup createFallbackBuffer()
    {
        // Returns whatever getEncoding returns, so the subclass decides whether each call gives a
        // new buffer.
        return getEncoding();
    }

    public abstract int getLength();

    public static TextEncodings getDefault()
    {
        return DEFAULT_INSTANCE;
    }
    public static TextEncodings getNull()
    {
        return NULL_INSTANCE;
    }
    public static TextEncodings getEmpty()
    {
        return EMPTY_INSTANCE;
    }
}
