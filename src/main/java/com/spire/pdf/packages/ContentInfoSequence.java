/*
 * ASN.1 structure holding an optional name under tag 1, an optional algorithm under tag 2, and a
 * tag 3 field that carries either an AlgorithmWrapper or an RsaKeyStructure. Each public
 * constructor fills one of the two tag 3 alternatives and leaves the other null. getInstance
 * returns an existing instance or parses a PdfArray7 through the private constructor, and
 * toASN1Primitive writes the fields back as context-tagged elements.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class ContentInfoSequence extends ASN1Object {
    private String name;
    private ObjectWrapper algorithm;
    private AlgorithmWrapper certificateInfo;
    private RsaKeyStructure alternate;

    public ContentInfoSequence(String name, ObjectWrapper streamParameters, AlgorithmWrapper certificateInfo)
    {
        this.name = name;
        this.algorithm = streamParameters;
        this.certificateInfo = certificateInfo;
        this.alternate = null;
    }

    public ObjectWrapper getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // A null name or algorithm is left out, but tag 3 is always written: it holds the
        // certificate info when set and otherwise the alternate, which may itself be null.
        ElementList elements = new ElementList();
        if (this.name != null) {
            elements.add(new PdfPrimitive(true, 1, new ExplicitTag(this.name, true)));
        }
        if (this.algorithm != null) {
            elements.add(new PdfPrimitive(true, 2, this.algorithm));
        }
        if (this.certificateInfo != null) {
            elements.add(new PdfPrimitive(true, 3, this.certificateInfo));
        } else {
            elements.add(new PdfPrimitive(true, 3, this.alternate));
        }
        return new EncodedArray(elements);
    }

    public ContentInfoSequence(String name, ObjectWrapper streamParameters, RsaKeyStructure rsaKeyInfo)
    {
        this.name = name;
        this.algorithm = streamParameters;
        this.certificateInfo = null;
        this.alternate = rsaKeyInfo;
    }

    public RsaKeyStructure getAlternate() {
        return this.alternate;
    }

    public String getName3() {
        return this.name;
    }

    public static ContentInfoSequence getInstance(Object obj) {
        // A null argument passes through and yields null.
        if (obj == null || (obj instanceof ContentInfoSequence))
        {
            return (ContentInfoSequence)obj;
        }
        else if (obj instanceof PdfArray7)
        {
            return new ContentInfoSequence((PdfArray7)obj);
        }
        
        throw new IllegalArgumentException(new StringBuilder().insert(0, EncodedStrings.get("")).append(obj.getClass().getName()).toString());
    }
    
    private ContentInfoSequence(PdfArray7 seq) {
        // One to three elements are accepted, one per tag; if a tag repeats, the later element
        // overwrites the earlier field.
        if (seq.size() < 1 || seq.size() > 3) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ResourceStrings.decode("")).append(seq.size()).toString());
        }
        Enumeration en = seq.getEnumeration();
        while (en.hasMoreElements()) {
            PdfValueBase s = PdfValueBase.fromObject(en.nextElement());
            // Each element is dispatched on the number its size() returns, used as the tag;
            // anything other than 1, 2 or 3 throws.
            switch (s.size()) {
            case 1:
                this.name = ExplicitTag.getInstance(s, true).getValue();
                continue;
            case 2:
                this.algorithm = ObjectWrapper.fromToken(s, true);
                continue;
            case 3:
                AsnPrimitive tagged = s.getResolved();
                // Under tag 3, a tagged object is read as certificate info and any other object as
                // the RSA key structure.
                if (tagged instanceof PdfValueBase) {
                    this.certificateInfo = AlgorithmWrapper.getInstance(tagged);
                } else {
                    this.alternate = RsaKeyStructure.getInstance(tagged);
                }
                continue;
            default:
                throw new IllegalArgumentException(new StringBuilder().insert(0, EncodedStrings.get("")).append(s.size()).toString());
            }
        }

    }

    public AlgorithmWrapper getCertificateInfo() {
        return this.certificateInfo;
    }
}
