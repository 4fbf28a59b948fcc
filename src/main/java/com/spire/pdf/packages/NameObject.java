/*
 * Holds a string as its UTF-8 octets and decodes them back to text whenever the text is asked for.
 * Hash code and equality go by those octets alone. getInstance takes an existing value or encoded
 * bytes, and the tagged form wraps the contents of an implicitly tagged value. encodeTo writes tag
 * 12, the length and the octets.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 UTF8String (universal tag 12).
 */
public class NameObject extends AsnPrimitive implements TextProvider
{
    private final byte[] octets;

    public NameObject(String s)
    {
        this.octets = Utf8Codec.encodeUtf8(s);
    }

    public NameObject(byte[] octets)
    {
        this.octets = octets;
    }

    public static NameObject getInstance(Object o)
    {
        if (o == null || o instanceof NameObject)
        {
            // A null argument comes back as null rather than throwing.
            return (NameObject) o;
        }
        if (o instanceof byte[])
        {
            try
            {
                // If the bytes decode to some other ASN.1 type, the cast throws inside the try, so
                // it also surfaces as an IllegalArgumentException.
                return (NameObject) fromBytes((byte[]) o);
            }
            catch (Exception ex)
            {
                throw new IllegalArgumentException("encoding error in getInstance: " + ex);
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    public static NameObject getInstance(PdfValueBase taggedObject, boolean explicit)
    {
        AsnPrimitive o = taggedObject.getResolved();
        if (explicit || o instanceof NameObject)
        {
            return getInstance(o);
        }
        // With implicit tagging the contents are read as an octet string and taken as UTF-8 bytes
        // without checking them.
        return new NameObject(Asn1OctetString.getInstance(o).getOctets());
    }

    @Override
    public String getText()
    {
        return Utf8Codec.decodeUtf8(octets);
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
        return other instanceof NameObject && java.util.Arrays.equals(octets, ((NameObject) other).octets);
    }

    @Override
    public int encodedLength()
    {
        // The size is one tag byte, then the length field as DataSink.lengthOf sizes it for this
        // octet count, then the octets themselves.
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
        out.writeEncoded(12, octets);
    }
}
