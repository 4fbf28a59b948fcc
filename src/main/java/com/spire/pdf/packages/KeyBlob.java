/*
 * Holds the key's coefficients as byte arrays, whether built from short arrays or read from a
 * parsed ASN.1 sequence. Shorts are narrowed to bytes on the way in and widened back as unsigned
 * values by each getter call, which builds new arrays every time. toASN1Primitive turns the stored
 * bytes back into the sequence that the reading constructor takes apart.
 */
package com.spire.pdf.packages;

/**
 * The ASN.1 form of a multivariate (Rainbow) public key: a version (0), the document length,
 * the quadratic and the linear coefficients (a SEQUENCE OF OCTET STRING, one row each) and the
 * constant coefficients (an OCTET STRING); each coefficient is one byte of its short value.
 * RsaKeyFactory reads it back (RsaPublicParams, the name it gives it, holds another role elsewhere).
 */
public class KeyBlob extends ASN1Object
{
    /**
     * Always written as 0; the reading constructor skips element 0, so a version read from input
     * is never checked.
     */
    private final Asn1Integer version = new Asn1Integer(0);
    private final Asn1Integer dimension;
    private final byte[][] firstMatrix;
    private final byte[][] secondMatrix;
    private final byte[] vector;

    /**
     * Each short keeps only its low byte, so values from 0 to 255 come back unchanged; 300 is
     * stored as 44 and read back as 44.
     */
    public KeyBlob(int dimension, short[][] firstMatrix, short[][] secondMatrix, short[] vector)
    {
        this.dimension = new Asn1Integer(dimension);
        this.firstMatrix = toBytes(firstMatrix);
        this.secondMatrix = toBytes(secondMatrix);
        this.vector = toBytes(vector);
    }

    /**
     * Takes the length from element 1, the two row sequences from elements 2 and 3 and the
     * constant octets from element 4.
     */
    private KeyBlob(PdfArray7 seq)
    {
        this.dimension = Asn1Integer.getInstance(seq.get(1));
        this.firstMatrix = readRows(PdfArray7.cast(seq.get(2)));
        this.secondMatrix = readRows(PdfArray7.cast(seq.get(3)));
        this.vector = Asn1OctetString.getInstance(seq.get(4)).getOctets();
    }

    /**
     * Returns a KeyBlob as it is, null for null, and reads anything else as a sequence.
     */
    public static KeyBlob getInstance(Object obj)
    {
        if (obj instanceof KeyBlob)
        {
            return (KeyBlob) obj;
        }
        if (obj != null)
        {
            return new KeyBlob(PdfArray7.cast(obj));
        }
        return null;
    }

    /** The document length. */
    public int getModulus()
    {
        return this.dimension.getValue().intValue();
    }

    /** The quadratic coefficients. */
    public short[][] getExponent()
    {
        return toShorts(this.firstMatrix);
    }

    /** The linear coefficients. */
    public short[][] getSecondExponent()
    {
        return toShorts(this.secondMatrix);
    }

    /** The constant coefficients. */
    public short[] getCoefficient()
    {
        return toShorts(this.vector);
    }

    private static byte[][] readRows(PdfArray7 seq)
    {
        byte[][] rows = new byte[seq.size()][];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = Asn1OctetString.getInstance(seq.get(i)).getOctets();
        }
        return rows;
    }

    private static short[][] toShorts(byte[][] rows)
    {
        short[][] result = new short[rows.length][];
        for (int i = 0; i < rows.length; i++)
        {
            result[i] = toShorts(rows[i]);
        }
        return result;
    }

    /**
     * Masking with 0xff reads each byte as unsigned, so byte -1 becomes 255 rather than -1.
     */
    private static short[] toShorts(byte[] values)
    {
        short[] result = new short[values.length];
        for (int i = 0; i < values.length; i++)
        {
            result[i] = (short) (values[i] & 0xff);
        }
        return result;
    }

    private static byte[][] toBytes(short[][] rows)
    {
        byte[][] result = new byte[rows.length][];
        for (int i = 0; i < rows.length; i++)
        {
            result[i] = toBytes(rows[i]);
        }
        return result;
    }

    private static byte[] toBytes(short[] values)
    {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * One OCTET STRING per row, in row order, which readRows turns back into the same rows.
     */
    private static EncodedArray toSequence(byte[][] rows)
    {
        ElementList v = new ElementList();
        for (int i = 0; i < rows.length; i++)
        {
            v.add(new OctetStringValue(rows[i]));
        }
        return new EncodedArray(v);
    }

    /**
     * Writes version, length, quadratic rows, linear rows and constants, at the indexes 0 to 4 the
     * private constructor reads.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        v.add(this.version);
        v.add(this.dimension);
        v.add(toSequence(this.firstMatrix));
        v.add(toSequence(this.secondMatrix));
        v.add(new OctetStringValue(this.vector));
        return new EncodedArray(v);
    }
}
