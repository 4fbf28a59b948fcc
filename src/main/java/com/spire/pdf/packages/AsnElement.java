package com.spire.pdf.packages;

/**
 * One element of an {@link AsnSequence}, a {@link PdfArray12}, an {@link OptionalSequence2} or a
 * {@link DualValueSequence2}, held as the ASN.1 object it was read from.
 */
public class AsnElement extends ASN1Object {
    private final AsnPrimitive value;

    public AsnElement(PropertyHolder2 value) {
        // Keeps only the ASN.1 form that value.getResources() gives; toASN1Primitive returns it
        // unchanged.
        this.value = value.getResources();
    }

    public static AsnElement getInstance(Object obj) {
        if (obj == null || obj instanceof AsnElement) {
            return (AsnElement) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new AsnElement((PropertyHolder2) obj);
        }
        // Null gives null; any type other than these two is rejected.
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
