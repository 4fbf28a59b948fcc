package com.spire.pdf.packages;

/**
 * A sequence of general names.
 */
public class NameGroup extends ASN1Object {
    private final AlgorithmWrapper[] names;

    public NameGroup(AlgorithmWrapper name) {
        this.names = new AlgorithmWrapper[] { name };
    }

    private NameGroup(PdfArray7 seq) {
        this.names = new AlgorithmWrapper[seq.size()];
        for (int i = 0; i != this.names.length; i++) {
            this.names[i] = AlgorithmWrapper.getInstance(seq.get(i));
        }
    }

    public static NameGroup getInstance(Object obj) {
        if (obj == null || obj instanceof NameGroup) {
            return (NameGroup) obj;
        }
        return new NameGroup(PdfArray7.cast(obj));
    }

    public static NameGroup getInstance(PdfValueBase obj, boolean explicit) {
        return new NameGroup(PdfArray7.fromContent(obj, explicit));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return new EncodedArray(this.names);
    }
}
