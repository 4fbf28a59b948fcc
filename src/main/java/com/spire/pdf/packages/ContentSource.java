/*
 * Models an ASN.1 structure with four fields: a version, an algorithm, a key held as a
 * DerSequencePair, and optional attributes. An instance is either parsed from a sequence
 * (PdfArray7) or built from its parts, and getInstance picks between these paths. toASN1Primitive
 * writes the fields back in the same order that the sequence constructor reads them. The
 * attributes are written only when present, wrapped under tag 0.
 */
package com.spire.pdf.packages;

public class ContentSource extends ASN1Object
{
    /**
     * Starts at 0, so the two constructors that build from parts always have a non-null version;
     * only the sequence constructor replaces it.
     */
    public Asn1Integer version = new Asn1Integer(0L);

    public ArrayDecoder GetAttributes()
    {
        return attributes;
    }

    public ArrayDecoder attributes = null;

    public DerSequencePair GetPrivateKey()
    {
        return privateKey;
    }

    public DerSequencePair privateKey;

    public Algorithm GetAlgorithm()
    {
        return algorithm;
    }

    public Algorithm algorithm;

    public Asn1Integer getVersion()
    {
        return version;
    }

    /**
     * Returns an existing ContentSource unchanged and returns null for null. Any other object is
     * cast to PdfArray7, so a value of another type fails with a ClassCastException.
     */
    public static ContentSource getInstance(Object obj)
    {
        if (obj instanceof ContentSource)
        {
            return (ContentSource)obj;
        }

        if (obj != null)
        {
            return new ContentSource(PdfArray7.cast(obj));
        }

        return null;
    }

    public ContentSource(HashValueProvider frtAlgorithm, DerSequencePair dsnEntry, ArrayDecoder recipients)
    {

        this.algorithm = Algorithm.getInstance(frtAlgorithm.GetHashValue());
        this.privateKey = dsnEntry;
        this.attributes = recipients;

        if (frtAlgorithm == null || this.version == null || this.privateKey == null)
        {
            throw new IllegalArgumentException(GlyphOutliner.xorDecode(""));
        }
    }

    /**
     * The first three elements are version, algorithm and key, read in that order. A fourth
     * element, if present, holds the attributes.
     */
    public ContentSource(PdfArray7 seq)
    {
        this.version = (Asn1Integer)seq.get(0);
        this.algorithm = Algorithm.getInstance(seq.get(1));
        this.privateKey = DerSequencePair.getInstance(seq.get(2));
        // The attributes are optional, so a three-element sequence leaves them null.
        if (seq.size() > 3)
        {
            this.attributes = ArrayDecoder.fromParsed((PdfPrimitive)seq.get(3), false);
        }

        if (algorithm == null || this.version == null || this.privateKey == null)
        {
            throw new IllegalArgumentException(ErrorMessages.message(""));
        }
    }

    public ContentSource(Algorithm frtAlgorithm, DerSequencePair dsnEntry, ArrayDecoder recipients)
    {
        this.algorithm = frtAlgorithm;
        this.privateKey = dsnEntry;
        this.attributes = recipients;

        if (this.algorithm == null || this.version == null || this.privateKey == null)
        {
            throw new IllegalArgumentException(ErrorMessages.message(""));
        }
    }


    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(this.version);

        v.add(this.algorithm);

        v.add(this.privateKey);

        // Leaving out the tagged element when attributes is null gives a three-element encoding,
        // which the sequence constructor accepts.
        if (attributes != null)
        {
            v.add(new PdfPrimitive(false, 0, attributes));
        }

        return new EncodedArray(v);
    }
}
