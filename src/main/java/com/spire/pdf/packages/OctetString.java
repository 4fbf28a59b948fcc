/*
 * Wraps a byte array as a primitive, non-constructed value that can be read back as UTF-8 text,
 * compared and hashed by its array, and encoded. getInstance and getTagged turn loose objects into
 * instances, parsing raw bytes or resolving a tagged value first.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedDocument;

import java.io.IOException;

/**
 * Primitive value wrapping a byte array.
 */
public class OctetString
        extends AsnPrimitive
        implements TextProvider
{
    private byte[] data;

    /**
     * Creates an instance from a byte array.
     * 
     * @param data
     *        the octet-based data to be wrapped.
     */
    public OctetString(byte[] data)
    {
        // The array is stored by reference, not copied here, so later changes by the caller show
        // through getText, equality and encoding.
        this.data = data;
    }

    /**
     * Creates an instance from a String.
     * 
     * @param data
     *        the String to be converted and wrapped.
     */
    public OctetString(String data)
    {
        this(Utf8Codec.encodeUtf8(data));
    }

    /**
     * Returns a copy of the wrapped octets.
     */
    public byte[] getOctets()
    {
        return ByteArrays.clone(data);
    }

    @Override
    public String getText()
    {
        return Utf8Codec.decodeUtf8(data);
    }

    @Override
    public String toString()
    {
        return this.getText();
    }

    @Override
    public boolean equalsValue(
            AsnPrimitive o)
    {
        // Only another OctetString can match; the two wrapped arrays are compared through
        // ByteArrays.areEqual.
        if (!(o instanceof OctetString))
        {
            return false;
        }

        OctetString that = (OctetString)o;

        return ByteArrays.areEqual(data, that.data);
    }

    @Override
    public int hashCode()
    {
        // Derived from the same array that equalsValue compares, so values that compare equal
        // produce matching hashes.
        return ByteArrays.hashCode(data);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength()
    {
        // Size is one byte for the tag, plus the bytes LengthCoder needs to express the content
        // length, plus the content itself.
        return 1 + LengthCoder.lengthOf(data.length) + data.length;
    }

    @Override
    public void encodeTo(DataSink out)
            throws IOException
    {
        out.writeEncoded(20,
                data);
    }

    public static OctetString getInstance(
            Object obj)
    {
        // A null argument returns null, and an existing instance is returned as is without
        // wrapping.
        if (obj == null || obj instanceof OctetString)
        {
            return (OctetString)obj;
        }

        if (obj instanceof byte[])
        {
            try
            {
                // Raw bytes are parsed with fromBytes; any failure, including a parse result of
                // another type that fails the cast, is rethrown as IllegalArgumentException
                // carrying the cause's text.
                return (OctetString)fromBytes((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(FixedDocument.decodeString("") + e.toString());
            }
        }

        // Every other argument type is rejected, with its class name appended to the message.
        throw new IllegalArgumentException(ErrorText.decodeString("") + obj.getClass().getName());
    }

    public static OctetString getTagged(
            PdfValueBase  pdfValueBase, boolean isExplicit)
    {
        AsnPrimitive o = pdfValueBase.getResolved();
        // When the tag is explicit, or the resolved value is already an OctetString, getInstance
        // handles it. Otherwise the resolved object is read through Asn1OctetString and its octets
        // are rewrapped.
        if (isExplicit || o instanceof OctetString)
        {
            return getInstance(o);
        }

        return new OctetString(Asn1OctetString.getInstance(o).getOctets());
    }

}
