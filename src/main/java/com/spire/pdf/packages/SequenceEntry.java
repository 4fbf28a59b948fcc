package com.spire.pdf.packages;

/**
 * One element of an {@link EntrySequence}, held as the ASN.1 object it was read from.
 */
public class SequenceEntry extends ASN1Object {
    private final AsnPrimitive value;

    public SequenceEntry(PropertyHolder2 value) {
        this.value = value.getResources();
    }

    public static SequenceEntry create(Object obj) {
        if (obj == null || obj instanceof SequenceEntry) {
            return (SequenceEntry) obj;
        }
        if (obj instanceof PropertyHolder2) {
            return new SequenceEntry((PropertyHolder2) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return value;
    }
}
