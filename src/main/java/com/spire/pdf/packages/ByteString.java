/*
 * Holds an octet string in one of three forms: raw bytes, encoded bytes or a TriadValue read
 * lazily. Each constructor assigns only one of the three fields, and getKind, getEncoded and
 * toASN1Primitive all work out which form is present by testing which field is non-null.
 * getInstance converts loose objects into this form.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ByteString
        extends ASN1Object
        implements Convertible
{
    /**
     * These three values are what getKind reports; toASN1Primitive also reuses KIND_RAW and
     * KIND_ENCODED as tag numbers.
     */
    public static final int KIND_ENCODED = 1;
    public static final int KIND_LAZY = -1;
    public static final int KIND_RAW = 0;

    private byte[] rawData;
    private TriadValue lazyValue;
    private byte[] encodedData;

    public ByteString(int contextTag, byte[] word)
    {
        this(new PdfPrimitive(contextTag, new OctetStringValue(word)));
    }

    /**
     * The element count picks the field: zero elements put the octets in rawData, one puts them in
     * encodedData, and any other count throws.
     */
    private ByteString(PdfValueBase seq)
    {
        int count = seq.size();

        if (count == 0)
        {
            Asn1OctetString str = Asn1OctetString.getOptional(seq, true);
            rawData = str.getOctets();
        }
        else if (count == 1)
        {
            Asn1OctetString str = Asn1OctetString.getOptional(seq, true);
            encodedData = str.getOctets();
        }
        else
        {
            throw new IllegalArgumentException(EncodedStrings.xorDecode("") + seq.size());
        }
    }

    public ByteString(TriadValue parser)
    {
        this.lazyValue = parser;
    }

    /**
     * The lazy form is tested first, so a TriadValue-backed instance reports KIND_LAZY. When
     * neither lazy nor raw is set, the result is KIND_ENCODED without checking encodedData.
     */
    public int getKind()
    {
        if (lazyValue != null)
        {
            return KIND_LAZY;
        }
        else if (rawData != null)
        {
            return KIND_RAW;
        }
        else
        {
            return KIND_ENCODED;
        }
    }

    /**
     * A null input returns null and a ByteString is returned as it is. PdfArray7 is tested before
     * PdfValueBase, so an array takes the lazy path even if it is also a PdfValueBase.
     */
    public static ByteString getInstance(Object obj)
    {
        if (obj == null || obj instanceof ByteString)
        {
            return (ByteString)obj;
        }
        else if (obj instanceof PdfArray7)
        {
            return new ByteString(TriadValue.from(obj));
        }
        else if (obj instanceof PdfValueBase)
        {
            return new ByteString((PdfValueBase)obj);
        }
        else
        {
            throw new IllegalArgumentException(EncodedStrings.decodeString("") + obj.getClass().getName());
        }
    }

    /**
     * Only explicit tagging is accepted; otherwise it throws before looking at the tagged object.
     */
    public static ByteString getInstance(
            PdfValueBase taggedObject,
            boolean declaredExplicit)
    {
        if (!declaredExplicit)
        {
            throw new IllegalArgumentException(EncodedStrings.decodeString(""));
        }

        return getInstance(taggedObject.getResolved());
    }

    public byte[] getEncoded()
    {
        if (lazyValue != null)
        {
            try
            {
                // The checked IOException from the lazy source is rethrown as an unchecked
                // IllegalStateException.
                return lazyValue.getEncoded();
            }
            catch (IOException e)
            {
                throw new IllegalStateException(EncodedStrings.xorDecode("") + e);
            }
        }
        if (rawData != null)
        {
            return rawData;
        }
        return encodedData;
    }

    /**
     * Raw is tested before encoded and lazy comes last, the reverse of getKind's order. Because
     * only one field is ever set, both orders give the same form.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (this.rawData != null)
        {
            return new PdfPrimitive(KIND_RAW, new OctetStringValue(rawData));
        }
        if (this.encodedData != null)
        {
            return new PdfPrimitive(KIND_ENCODED, new OctetStringValue(encodedData));
        }
        return lazyValue.toASN1Primitive();
    }
}
