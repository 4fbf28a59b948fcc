/*
 * Keeps an ASN.1 INTEGER as its content octets, made from a long, a BigInteger or raw octets, and
 * writes them behind tag 2 through a DataSink; value, equality, hash and text all come from those
 * octets.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * The ASN.1 INTEGER value (universal tag 2): a two's-complement big-endian integer in the fewest
 * octets.
 */
public class PdfInteger extends AsnPrimitive
{
    private static final int INTEGER_TAG = 2;

    protected final byte[] bytes;

    public PdfInteger(long value)
    {
        // toByteArray gives the shortest two's-complement big-endian form, so 128 becomes {0x00,
        // 0x80} and -1 becomes {0xFF}.
        this.bytes = BigInteger.valueOf(value).toByteArray();
    }

    public PdfInteger(BigInteger value)
    {
        this.bytes = value.toByteArray();
    }

    public PdfInteger(byte[] bytes)
    {
        if (bytes.length == 0)
        {
            throw new IllegalArgumentException("INTEGER value must have at least one content octet");
        }
        // Cloned so that later changes to the caller's array cannot change this value or its hash.
        this.bytes = bytes.clone();
    }

    /** The INTEGER that the object is or encodes. */
    public static PdfInteger fromObject(Object obj)
    {
        if (obj == null || obj instanceof PdfInteger)
        {
            return (PdfInteger) obj;
        }
        return Asn1Integer.getInstance(obj);
    }

    /** The INTEGER of a tagged value; an implicitly tagged one holds the content octets themselves. */
    public static PdfInteger fromPrimitive(PdfValueBase tagged, boolean explicit)
    {
        if (tagged.getResolved() instanceof PdfInteger)
        {
            return (PdfInteger) tagged.getResolved();
        }
        return Asn1Integer.getInstance(tagged, explicit);
    }

    public BigInteger getValue()
    {
        // The octets are read as signed two's complement, so {0xFF} gives -1 and {0x00, 0xFF}
        // gives 255.
        return new BigInteger(bytes);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength()
    {
        // The single tag octet, then the length octets, then the content.
        return 1 + DataSink.lengthOf(bytes.length) + bytes.length;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException
    {
        out.writeEncoded(INTEGER_TAG, bytes);
    }

    @Override
    public boolean equalsValue(AsnPrimitive other)
    {
        // Only byte-for-byte equal content octets count as equal.
        return other instanceof PdfInteger && java.util.Arrays.equals(bytes, ((PdfInteger) other).bytes);
    }

    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(bytes);
    }

    @Override
    public String toString()
    {
        return getValue().toString();
    }
}
