package com.spire.pdf.packages;

/**
 * One element of a {@link PdfArray12}, held as the ASN.1 object it was read from.
 */
public class ElementEntry extends ASN1Object {
    private final AsnPrimitive value;

    public ElementEntry(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static ElementEntry from(Object obj) {
        if (obj == null || obj instanceof ElementEntry) {
            return (ElementEntry) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new ElementEntry((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
