package com.spire.pdf.packages;

/**
 * The first element of a {@link DualValueSequence2}, held as the ASN.1 object it was read from.
 */
public class PrimaryValue extends ASN1Object {
    private final AsnPrimitive value;

    public PrimaryValue(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static PrimaryValue getInstance(Object obj) {
        if (obj == null || obj instanceof PrimaryValue) {
            return (PrimaryValue) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new PrimaryValue((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
