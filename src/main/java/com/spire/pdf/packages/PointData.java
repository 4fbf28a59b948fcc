/*
 * Holds a point count and three parallel coordinate arrays, decoded from a four-element sequence
 * (count, then x, y and z sequences) and encoded back to that same layout. Decoding throws
 * IllegalArgumentException when the outer size isn't four, when an inner size differs from the
 * count, or when any integer lies outside 1..Integer.MAX_VALUE.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;

import java.math.BigInteger;

public class PointData
    extends ASN1Object
{
    private static final BigInteger ZERO = BigInteger.valueOf(0);

    /**
     * Returns an existing instance as is, parses any other non-null object after casting it to a
     * sequence, and maps null to null.
     */
    public static PointData getInstance(Object o)
    {
        if (o instanceof PointData)
        {
            return (PointData)o;
        }
        else if (o != null)
        {
            return new PointData(PdfArray7.cast(o));
        }

        return null;
    }

    private int pointCount;
    private int[] xValues;
    private int[] yValues;
    private int[] zValues;

    private PointData(PdfArray7 seq)
    {
        if (seq.size() != 4)
        {
            throw new IllegalArgumentException(PdfComplexColor.decodeString("") + seq.size());
        }

        // Element 0 is the count; elements 1 to 3 are the x, y and z sequences, and each must hold
        // exactly that many entries.
        pointCount = toBoundedInt(((Asn1Integer) seq.get(0)).getValue());

        PdfArray7 xSeq = (PdfArray7) seq.get(1);
        PdfArray7 ySeq = (PdfArray7) seq.get(2);
        PdfArray7 zSeq = (PdfArray7) seq.get(3);

        if (xSeq.size() != pointCount || ySeq.size() != pointCount || zSeq.size() != pointCount)
        {
            throw new IllegalArgumentException(LightRigNamesOdd.decodeString(""));
        }

        xValues = new int[xSeq.size()];
        yValues = new int[ySeq.size()];
        zValues = new int[zSeq.size()];

        for (int i = 0; i < pointCount; i++)
        {
            xValues[i] = toBoundedInt(((Asn1Integer) xSeq.get(i)).getValue());
            yValues[i] = toBoundedInt(((Asn1Integer) ySeq.get(i)).getValue());
            zValues[i] = toBoundedInt(((Asn1Integer) zSeq.get(i)).getValue());
        }
    }

    /**
     * Only 1 through 2147483647 pass: zero and negatives fail the lower test and larger values
     * fail the upper one, so intValue never truncates.
     */
    private static int toBoundedInt(BigInteger value)
    {
        if (value.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) <= 0
                && value.compareTo(ZERO) > 0)
        {
            return value.intValue();
        }

        throw new IllegalArgumentException(LightRigNamesOdd.decodeString("") + value.toString());
    }

    /**
     * Encodes the point data as a sequence:
     * <pre>
     * Sequence {
     *  pointsNumber INTEGER,
     *  xval Sequence of INTEGER
     *  yval Sequence of INTEGER
     *  zval Sequence of INTEGER
     * }
     * </pre>
     *
     * @return the encoded sequence
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList xV = new ElementList();

        ElementList yV = new ElementList();

        ElementList zV = new ElementList();

        // The loop runs over xValues.length and indexes y and z in step, and pointCount is written
        // as stored, not recomputed.
        for (int i = 0; i < xValues.length; ++i)
        {
            xV.add(new Asn1Integer(xValues[i]));
            yV.add(new Asn1Integer(yValues[i]));
            zV.add(new Asn1Integer(zValues[i]));
        }

        ElementList v = new ElementList();

        v.add(new Asn1Integer(pointCount));
        v.add(new EncodedArray(xV));
        v.add(new EncodedArray(yV));
        v.add(new EncodedArray(zV));

        return new EncodedArray(v);
    }

    public int getPointCount()
    {
        return pointCount;
    }

    public int[] getXValues()
    {
        return ByteArrays.copy(xValues);
    }

    public int[] getYValues()
    {
        return ByteArrays.copy(yValues);
    }

    public int[] getZValues()
    {
        return ByteArrays.copy(zValues);
    }

    /**
     * Unlike the parsing constructor, this one checks nothing and keeps the passed arrays by
     * reference, so later changes to them appear in the encoding.
     */
    public PointData(int pointsNumber, int[] xVal, int[] yVal, int[] zVal)
    {
        this.pointCount = pointsNumber;
        this.xValues = xVal;
        this.yValues = yVal;
        this.zValues = zVal;
    }
}
