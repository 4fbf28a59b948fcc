package com.spire.pdf.packages;

/**
 * The identifier of a {@link SchemeDescriptor}, held as the ASN.1 object it was read from.
 */
public class SchemeIdentifier extends ASN1Object {
    private final AsnPrimitive value;

    public SchemeIdentifier(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static SchemeIdentifier getInstance(Object obj) {
        if (obj == null || obj instanceof SchemeIdentifier) {
            return (SchemeIdentifier) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new SchemeIdentifier((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
