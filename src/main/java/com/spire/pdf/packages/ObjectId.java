/*
 * Holds an ASN.1 PrintableString as bytes and writes it with tag 19. Text comes in through the
 * constructors, optionally checked by isPrintableString, and goes out through getText, which
 * decodes the same bytes. cast accepts null, an instance, or bytes that fromBytes parses into one.
 * Equality and hashing use the byte contents.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 PrintableString (universal tag 19): letters, digits, space and ' ( ) + , - . / : = ?,
 * as used for country codes and other directory attributes.
 */
public class ObjectId extends AsnPrimitive implements TextProvider
{
    private final byte[] octets;

    public ObjectId(String s)
    {
        // No validation: any text is accepted.
        this(s, false);
    }

    /** With validate set, refuses text with characters outside the printable set. */
    public ObjectId(String s, boolean validate)
    {
        if (s == null)
        {
            throw new NullPointerException("string cannot be null");
        }
        if (validate && !isPrintableString(s))
        {
            throw new IllegalArgumentException("string contains illegal characters");
        }
        this.octets = Utf8Codec.encodeLatin1(s);
    }

    public ObjectId(byte[] octets)
    {
        // The array is stored as given, not copied, so later changes to it change this value.
        this.octets = octets;
    }

    public static boolean isPrintableString(String s)
    {
        // A char above 0x7F fails at once; letters and digits pass, and any other char must be one
        // of space ' ( ) + , - . / : = ?. An empty string passes; "US-1" passes, "a_b" fails on
        // '_'.
        for (int i = s.length() - 1; i >= 0; i--)
        {
            char ch = s.charAt(i);
            if (ch > 0x007f)
            {
                return false;
            }
            if (('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z') || ('0' <= ch && ch <= '9'))
            {
                continue;
            }
            if (" '()+,-./:=?".indexOf(ch) < 0)
            {
                return false;
            }
        }
        return true;
    }

    public static ObjectId cast(Object o)
    {
        // null passes through as null.
        if (o == null || o instanceof ObjectId)
        {
            return (ObjectId) o;
        }
        if (o instanceof byte[])
        {
            try
            {
                return (ObjectId) fromBytes((byte[]) o);
            }
            catch (Exception ex)
            {
                // Any failure while parsing, including a result that is not an ObjectId, is
                // rethrown as IllegalArgumentException.
                throw new IllegalArgumentException("encoding error in getInstance: " + ex);
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    @Override
    public String getText()
    {
        return Utf8Codec.decodeLatin1(octets);
    }

    @Override
    public String toString()
    {
        return getText();
    }

    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(octets);
    }

    @Override
    public boolean equalsValue(AsnPrimitive other)
    {
        // Compares bytes, so two values are equal only when their contents match, consistent with
        // hashCode.
        return other instanceof ObjectId && java.util.Arrays.equals(octets, ((ObjectId) other).octets);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, then the length field, then the contents; for "US" with a one-byte length
        // field that is 1+1+2 = 4.
        return 1 + DataSink.lengthOf(octets.length) + octets.length;
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException
    {
        out.writeEncoded(19, octets);
    }
}
