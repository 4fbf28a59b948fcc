package com.spire.pdf.packages;

/**
 * The optional second element of a {@link DualValueSequence2}, held as the ASN.1 object it was read from.
 */
public class SecondaryValue extends ASN1Object {
    private final AsnPrimitive value;

    public SecondaryValue(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static SecondaryValue getInstance(Object obj) {
        if (obj == null || obj instanceof SecondaryValue) {
            return (SecondaryValue) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new SecondaryValue((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
