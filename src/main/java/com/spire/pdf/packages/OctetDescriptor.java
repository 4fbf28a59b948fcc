package com.spire.pdf.packages;

/**
 * The CMS OtherRecipientInfo (RFC 5652, 6.2.5): a recipient info of a kind the standard does
 * not define, given by its type identifier and a value of that type.
 */
public class OctetDescriptor extends ASN1Object {
    private AlgorithmId type;
    private PropertyHolder2 value;

    public OctetDescriptor(AlgorithmId type, PropertyHolder2 value) {
        this.type = type;
        this.value = value;
    }

    private OctetDescriptor(PdfArray7 seq) {
        this.type = AlgorithmId.getInstance(seq.get(0));
        // The value is kept as read, with no check that its form matches the type.
        this.value = seq.get(1);
    }

    public static OctetDescriptor getInstance(Object obj) {
        if (obj == null || obj instanceof OctetDescriptor) {
            return (OctetDescriptor) obj;
        }
        return new OctetDescriptor(PdfArray7.cast(obj));
    }

    /** Gets the info from a tagged object ([4] in a RecipientInfo, implicit). */
    public static OctetDescriptor getInstance(PdfValueBase obj, boolean explicit) {
        // The explicit flag goes to fromContent, which unwraps the sequence from the tag.
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public AlgorithmId getType() {
        return this.type;
    }

    public PropertyHolder2 getValue() {
        return this.value;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        // Type first, then value, the order the parsing constructor reads.
        elements.add(this.type);
        elements.add(this.value);
        return new EncodedArray(elements);
    }
}
