/*
 * ASN.1 string primitive backed by raw bytes, converting to and from text as one Latin-1 byte per
 * character. getInstance and readFrom turn octet strings, encoded bytes or tagged objects into
 * instances; equality and hashing compare byte contents, and encoding writes the bytes under tag
 * 20.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfByteString
        extends AsnPrimitive
        implements TextProvider {
    private byte[] bytes;

    @Override
    public boolean equalsValue(AsnPrimitive o)
    {
        if (!(o instanceof PdfByteString))
        {
            return false;
        }

        PdfByteString s = (PdfByteString)o;

        return ByteArrays.areEqual(bytes, s.bytes);
    }

    /**
     * Each character is stored as one Latin-1 byte.
     */
    public PdfByteString(String string) {
        this(Utf8Codec.encodeLatin1(string));
    }

    @Override
    public String toString()
    {
        return getText();
    }

    public static PdfByteString getInstance(Object obj)
    {
        // Octet strings are rewrapped from their octets; this check comes before the null test, so
        // they never reach the cast below.
        if (obj instanceof OctetString)
        {
            return new PdfByteString(((OctetString)obj).getOctets());
        }

        if (obj == null || obj instanceof PdfByteString)
        {
            return (PdfByteString)obj;
        }

        // Raw bytes are parsed as an encoded object that must be an octet string; any parse or
        // cast failure becomes IllegalArgumentException carrying the original exception's text.
        if (obj instanceof byte[])
        {
            try
            {
                return new PdfByteString(((OctetString)AsnPrimitive.fromBytes((byte[])obj)).getOctets());
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(
                        DrawingState.decode("") + e.toString());
            }
        }

        // Any other type is rejected with its class name in the message.
        throw new IllegalArgumentException(ErrorMessages17.message("") + obj.getClass().getName());
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(bytes);
    }

    public PdfByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String getText()
    {
        return Utf8Codec.decodeLatin1(bytes);
    }

    @Override
    public int encodedLength()
    {
        // Length is one tag byte, the size of the length field and the content; for 10 bytes whose
        // length field takes one byte that is 1 + 1 + 10 = 12.
        return 1 + DataSink.lengthOf(bytes.length) + bytes.length;
    }

    public byte[] getBytes()
    {
        return ByteArrays.clone(bytes);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public void encodeTo(DataSink data)
            throws IOException
    {
        data.write(20, bytes);
    }

    public static PdfByteString readFrom(PdfValueBase contextObject, boolean includeTagDetails)
    {
        AsnPrimitive resolvedObject = contextObject.getResolved();

        // When tag details are requested, or the resolved object is already an octet or byte
        // string, getInstance handles it; otherwise Asn1OctetString reads the resolved object and
        // its octets are wrapped.
        if (includeTagDetails
                || resolvedObject instanceof OctetString
                || resolvedObject instanceof PdfByteString)
        {
            return PdfByteString.getInstance(resolvedObject);
        }

        return new PdfByteString(Asn1OctetString.getInstance(resolvedObject).getOctets());
    }

}
