package com.spire.pdf.packages;

/**
 * The optional element tagged [0] of an {@link OptionalSequence2}, held as the ASN.1 object it was read from.
 */
public class WrapperHolder extends ASN1Object {
    private final AsnPrimitive value;

    public WrapperHolder(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static WrapperHolder getInstance(Object obj) {
        if (obj == null || obj instanceof WrapperHolder) {
            return (WrapperHolder) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new WrapperHolder((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
