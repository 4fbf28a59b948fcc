package com.spire.pdf.packages;

/**
 * An element of a {@link TaggedPairSequence} (its optional tagged first element or its value),
 * held as the ASN.1 object it was read from.
 */
public class PairElement extends ASN1Object {
    private final AsnPrimitive value;

    public PairElement(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    /**
     * Null comes back as null, and a PairElement comes back as it is. A PropertyHolder2 is
     * wrapped, and anything else throws IllegalArgumentException.
     */
    public static PairElement getInstance(Object obj) {
        if (obj == null || obj instanceof PairElement) {
            return (PairElement) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new PairElement((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    /** The element a tagged object holds (explicitly tagged, or as its own content). */
    public static PairElement getTagged(PdfValueBase tagged, boolean explicit) {
        // When not explicit, the tagged object goes through getInstance itself, so it must already
        // be a PairElement or a PropertyHolder2.
        return getInstance(explicit ? tagged.getResolved() : tagged);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
