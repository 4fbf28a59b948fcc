package com.spire.pdf.packages;

/**
 * The first element of an {@link OptionalSequence2}, held as the ASN.1 object it was read from.
 */
public class BaseElement extends ASN1Object {
    private final AsnPrimitive value;

    public BaseElement(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static BaseElement getInstance(Object obj) {
        if (obj == null || obj instanceof BaseElement) {
            return (BaseElement) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new BaseElement((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
