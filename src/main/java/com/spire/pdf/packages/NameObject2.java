/*
 * Keeps ASCII text as single-byte octets and decodes them back through Latin-1. The string
 * constructors can check the text first with isIA5String. getInstance and its alias cast accept a
 * value or encoded bytes, and the tagged form wraps implicitly tagged contents. Equality and
 * hashing compare octets, and encodeTo writes tag 22 with the length.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 IA5String (universal tag 22): ASCII text, as used for e-mail addresses, domain
 * components and URIs.
 */
public class NameObject2 extends AsnPrimitive implements TextProvider
{
    private final byte[] octets;

    public NameObject2(String s)
    {
        this(s, false);
    }

    /** With validate set, refuses text that is not ASCII. */
    public NameObject2(String s, boolean validate)
    {
        if (s == null)
        {
            throw new NullPointerException("string cannot be null");
        }
        // Without validate, text outside ASCII is not refused and is handed to the Latin-1 encoder
        // as it is.
        if (validate && !isIA5String(s))
        {
            throw new IllegalArgumentException("string contains illegal characters");
        }
        this.octets = Utf8Codec.encodeLatin1(s);
    }

    public NameObject2(byte[] octets)
    {
        // The bytes are kept exactly as given, with no ASCII check.
        this.octets = octets;
    }

    public static boolean isIA5String(String s)
    {
        // The scan runs from the last character back and fails at the first one above 0x7F. An
        // empty string passes, since the loop never runs.
        for (int i = s.length() - 1; i >= 0; i--)
        {
            if (s.charAt(i) > 0x007f)
            {
                return false;
            }
        }
        return true;
    }

    public static NameObject2 getInstance(Object o)
    {
        if (o == null || o instanceof NameObject2)
        {
            return (NameObject2) o;
        }
        if (o instanceof byte[])
        {
            try
            {
                return (NameObject2) fromBytes((byte[]) o);
            }
            catch (Exception ex)
            {
                throw new IllegalArgumentException("encoding error in getInstance: " + ex);
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    public static NameObject2 cast(Object o)
    {
        return getInstance(o);
    }

    public static NameObject2 getInstance(PdfValueBase taggedObject, boolean explicit)
    {
        AsnPrimitive o = taggedObject.getResolved();
        if (explicit || o instanceof NameObject2)
        {
            return getInstance(o);
        }
        // Implicitly tagged contents are read as an octet string and kept as raw octets.
        return new NameObject2(Asn1OctetString.getInstance(o).getOctets());
    }

    @Override
    public String getText()
    {
        return Utf8Codec.decodeLatin1(octets);
    }

    public AsnPrimitive toPrimitive()
    {
        return this;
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
        // An equal value must be this same type with identical octets, so a UTF8String holding the
        // same text does not match.
        return other instanceof NameObject2 && java.util.Arrays.equals(octets, ((NameObject2) other).octets);
    }

    @Override
    public int encodedLength()
    {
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
        out.writeEncoded(22, octets);
    }
}
