package com.spire.pdf.packages;

/**
 * The optional parameters of a {@link SchemeDescriptor}, held as the ASN.1 object it was read from.
 */
public class SchemeParameters extends ASN1Object {
    private final AsnPrimitive value;

    public SchemeParameters(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static SchemeParameters getInstance(Object obj) {
        if (obj == null || obj instanceof SchemeParameters) {
            return (SchemeParameters) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new SchemeParameters((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
