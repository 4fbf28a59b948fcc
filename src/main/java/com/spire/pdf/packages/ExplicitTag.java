/*
 * PrintableString value kept as raw octets. It is built either from a string, encoded one byte per
 * character and optionally checked against the printable set, or from bytes taken unchecked. Its
 * text is decoded back the same way, equality and hash compare the octets, and encodeTo writes
 * them under tag 19.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 PrintableString (universal tag 19): letters, digits, space and ' ( ) + , - . / : = ?
 */
public class ExplicitTag extends AsnPrimitive implements TextProvider
{
    private final byte[] octets;

    /** With validate set, refuses text with characters outside the printable set. */
    public ExplicitTag(String s, boolean validate)
    {
        if (s == null)
        {
            throw new NullPointerException("string cannot be null");
        }
        if (validate && !isPrintableString(s))
        {
            throw new IllegalArgumentException("string contains illegal characters");
        }
        // After validation every character is at most 0x7F, so each maps to exactly one byte.
        this.octets = Utf8Codec.encodeLatin1(s);
    }

    public ExplicitTag(byte[] octets)
    {
        // The bytes are neither checked nor copied here.
        this.octets = octets;
    }

    public static boolean isPrintableString(String s)
    {
        // An empty string passes; any character above 0x7F fails at once.
        for (int i = s.length() - 1; i >= 0; i--)
        {
            char c = s.charAt(i);
            if (c > 0x007f)
            {
                return false;
            }
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))
            {
                continue;
            }
            // Besides letters and digits, only these twelve characters pass; '*', '@' or '&' fail.
            if (" '()+,-./:=?".indexOf(c) < 0)
            {
                return false;
            }
        }
        return true;
    }

    public static ExplicitTag getInstance(Object o)
    {
        if (o == null || o instanceof ExplicitTag)
        {
            return (ExplicitTag) o;
        }
        if (o instanceof byte[])
        {
            try
            {
                // Parsed bytes of another type fail the cast and are rewrapped as
                // IllegalArgumentException with the cause's text.
                return (ExplicitTag) fromBytes((byte[]) o);
            }
            catch (Exception ex)
            {
                throw new IllegalArgumentException("encoding error in getInstance: " + ex);
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    public static ExplicitTag getInstance(PdfValueBase taggedObject, boolean explicit)
    {
        AsnPrimitive o = taggedObject.getResolved();
        // Explicit tagging, or an inner object already of this type, is taken as is. Implicit
        // tagging leaves only raw contents, which are read as an octet string.
        if (explicit || o instanceof ExplicitTag)
        {
            return getInstance(o);
        }
        return new ExplicitTag(Asn1OctetString.getInstance(o).getOctets());
    }

    @Override
    public String getText()
    {
        return Utf8Codec.decodeLatin1(octets);
    }

    public String getValue()
    {
        return getText();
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
        return other instanceof ExplicitTag && java.util.Arrays.equals(octets, ((ExplicitTag) other).octets);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, then the length field that DataSink.lengthOf sizes, then the contents.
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
