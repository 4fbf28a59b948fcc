/*
 * ASN.1 sequence made of a version, an optional tagged algorithm identifier, a value identifier
 * and extension octets. The parsing constructor detects the optional tag by the type of element 1.
 * toASN1Primitive writes the tag back only when it is present, which keeps parsing and encoding in
 * step.
 */
package com.spire.pdf.packages;

public class TaggedSequence2 extends ASN1Object {

    public TaggedSequence2(AlgorithmId2 tag, AlgorithmId2 value, Asn1OctetString extensions) {
        // Both field constructors fix the version at 0; only the parsing constructor takes the
        // version from its input.
        version = new Asn1Integer(0L);
        this.tag = tag;
        this.value = value;
        this.extensions = extensions;
    }

    /**
     * With no tag set, toASN1Primitive leaves the tagged element out entirely.
     */
    public TaggedSequence2(AlgorithmId2 value, Asn1OctetString extensions) {
        version = new Asn1Integer(0L);
        this.value = value;
        this.extensions = extensions;
    }

    public static TaggedSequence2 fromTagged(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public Asn1OctetString getExtensions() {
        return extensions;
    }

    public AlgorithmId2 getTag() {
        return tag;
    }

    public TaggedSequence2(PdfArray7 seq) {
        version = (Asn1Integer) seq.get(0);
        // A tagged object at index 1 means the optional tag is present, which moves value and
        // extensions to indices 2 and 3; otherwise they sit at indices 1 and 2.
        if (seq.get(1) instanceof PdfValueBase) {
            tag = AlgorithmId2.fromTagged((PdfValueBase) seq.get(1), false);
            value = AlgorithmId2.getInstance(seq.get(2));
            extensions = (Asn1OctetString) seq.get(3);
        } else {
            value = AlgorithmId2.getInstance(seq.get(1));
            extensions = (Asn1OctetString) seq.get(2);
        }
    }

    /**
     * Returns an existing instance as it is and null for null; anything else is parsed from what
     * PdfArray7.cast makes of obj.
     */
    public static TaggedSequence2 getInstance(Object obj) {
        if (obj instanceof TaggedSequence2) {
            return (TaggedSequence2) obj;
        }
        if (obj != null) {
            return new TaggedSequence2(PdfArray7.cast(obj));
        }
        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v;
        (v = new ElementList()).add(version);
        if (tag != null) {
            // Writes the tag as number 0 with the same false flag that the parsing constructor
            // passes when reading it back.
            v.add(new PdfPrimitive(false, 0, tag));
        }
        v.add(value);
        v.add(extensions);
        return new EncodedArray(v);
    }

    public Asn1Integer getVersion() {
        return version;
    }

    public AlgorithmId2 getValue() {
        return value;
    }

    private Asn1Integer version;
    private AlgorithmId2 tag;
    private AlgorithmId2 value;
    private Asn1OctetString extensions;
}
