/*
 * Stores a tiling pattern record and converts it to and from an eight-element encoded sequence.
 * The record is a resource name, two integers, and byte encodings of its matrix, bounding box,
 * resources, graphics state and content items. The public constructor turns typed objects into
 * bytes, while the getters build new objects from those bytes on every call. The private
 * constructor and toASN1Primitive use the same element order, so a value written by one reads back
 * through the other.
 */
package com.spire.pdf.packages;

public class PdfTilingPatternStream extends ASN1Object
{
    private AlgorithmId resourceName;
    private byte[] matrixBytes;
    private byte[] bboxBytes;
    private byte[] resourceBytes;
    private int tilingType;
    private byte[] extGStateBytes;
    private int paintType;

    /**
     * One encoded PdfFunction2 per entry, in input order.
     */
    private byte[][] contents;


    /**
     * Null gives null. Any other value that is not already a PdfTilingPatternStream is cast with
     * PdfArray7.cast and parsed by position.
     */
    public static PdfTilingPatternStream fromObject(Object obj)
    {
        if (obj instanceof PdfTilingPatternStream)
        {
            return (PdfTilingPatternStream)obj;
        }
        else if (obj != null)
        {
            return new PdfTilingPatternStream(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * Every object argument is dereferenced, so none may be null. contents may be empty, which
     * gives an empty content sequence.
     */
    public PdfTilingPatternStream(
            AlgorithmId resourceName,
            int tilingType,
            int paintType,
            GaloisField matrix,
            PdfFunction2 bbox,
            PdfStringEncoder resources,
            SaltBytes extGState,
            PdfFunction2[] contents)
    {
        this.resourceName = resourceName;
        this.tilingType = tilingType;
        this.paintType = paintType;
        this.matrixBytes = matrix.getBytes();
        this.bboxBytes = bbox.getBytes();
        this.resourceBytes = resources.toBytes();
        this.extGStateBytes = extGState.getBytes();
        this.contents = new byte[contents.length][];

        for (int ii = 0; ii != contents.length; ii++)
        {
            this.contents[ii] = contents[ii].getBytes();
        }
    }

    /**
     * Reads indices 0 to 7 in the order toASN1Primitive writes them. An element of another type
     * fails its cast.
     */
    private PdfTilingPatternStream(
            PdfArray7 seq)
    {
        this.resourceName = (AlgorithmId)seq.get(0);
        this.tilingType = (((Asn1Integer)seq.get(1)).getValue()).intValue();
        this.paintType = (((Asn1Integer)seq.get(2)).getValue()).intValue();
        this.matrixBytes = ((Asn1OctetString)seq.get(3)).getOctets();
        this.bboxBytes = ((Asn1OctetString)seq.get(4)).getOctets();
        this.resourceBytes = ((Asn1OctetString)seq.get(5)).getOctets();
        this.extGStateBytes = ((Asn1OctetString)seq.get(6)).getOctets();
        PdfArray7 contentSeq = (PdfArray7)seq.get(7);

        contents = new byte[contentSeq.size()][];
        for (int ii = 0; ii < contentSeq.size(); ii++)
        {
            contents[ii] = ((Asn1OctetString)contentSeq.get(ii)).getOctets();
        }
    }


    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(resourceName);

        v.add(new Asn1Integer(tilingType));

        v.add(new Asn1Integer(paintType));

        v.add(new OctetStringValue(matrixBytes));

        v.add(new OctetStringValue(bboxBytes));

        v.add(new OctetStringValue(resourceBytes));

        v.add(new OctetStringValue(extGStateBytes));

        ElementList cv = new ElementList();

        for (int t=0; t<contents.length; t++)
            cv.add(new OctetStringValue(contents[t]));

        // The content items go into a nested sequence as the eighth element, which the private
        // constructor reads back with seq.get(7).
        v.add(new EncodedArray(cv));

        return new EncodedArray(v);
    }

    public AlgorithmId getResourceName()
    {
        return resourceName;
    }

    public int getTilingType()
    {
        return tilingType;
    }

    public int getPaintType()
    {
        return paintType;
    }

    public GaloisField getMatrixObject()
    {
        return new GaloisField(matrixBytes);
    }

    /**
     * Pairs the matrix object with the bounding box bytes, the same pairing getFunctions makes
     * with each content entry.
     */
    public PdfFunction2 getMatrix()
    {
        return new PdfFunction2(getMatrixObject(), bboxBytes);
    }

    public PdfStringEncoder getResourcesDict()
    {
        return new PdfStringEncoder(resourceBytes);
    }

    public SaltBytes getExtGState()
    {
        return new SaltBytes(extGStateBytes);
    }

    /**
     * Decodes the matrix once and passes that same object to every returned function.
     */
    public PdfFunction2[] getFunctions()
    {
        PdfFunction2[] fhs = new PdfFunction2[contents.length];
        GaloisField mx = getMatrixObject();
        for (int ii = 0; ii < contents.length; ii++)
        {
            fhs[ii] = new PdfFunction2(mx, contents[ii]);
        }
        return fhs;
    }
}
