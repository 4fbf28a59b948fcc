/*
 * Each construction path sets only one of target and array: the public constructors take one
 * directly, and the parsing constructor, reached through fromObject, picks array when the first
 * element is a PdfValueBase and target otherwise. toPdfObject reverses this choice, so a parsed
 * instance encodes back to the same two-element layout.
 */
package com.spire.pdf.packages;

/**
 Two-element sequence: either a plain target or a [0]-tagged value, followed by a fit mode.
 */
public class AlgorithmSpec extends Asn1Encodable {
    private ValuePair target;
    private AlgorithmWrapper array;
    private DerSequencePair fitMode;

    public AlgorithmSpec(ValuePair target, DerSequencePair fitMode) {
        this.target = target;
        this.fitMode = fitMode;
    }

    public AlgorithmWrapper getArray() {
        return array;
    }

    private AlgorithmSpec(PdfArray7 seq) {
        AlgorithmSpec algorithmSpec = this;
        PropertyHolder2 propertyHolder2 = seq.get(0);

        if (propertyHolder2 instanceof PdfValueBase) {
            PdfValueBase taggedEntry  = (PdfValueBase)propertyHolder2;

            // Only an entry whose size() is 0 is accepted; any other value is appended to the
            // exception message.
            if (taggedEntry.size() != 0) {
                throw new IllegalArgumentException(ResourceText.get("") + taggedEntry.size());
            }

            algorithmSpec.array = AlgorithmWrapper.getInstance(taggedEntry.getResolved());
        } else {
            algorithmSpec.target = ValuePair.getInstance(propertyHolder2);
        }

        algorithmSpec.fitMode = DerSequencePair.getInstance(seq.get(1));
    }

    public ValuePair getTarget() {
        return target;
    }

    public DerSequencePair getFitMode() {
        return fitMode;
    }

    /**
     * Returns an instance unchanged, returns null for null, and parses anything else after
     * PdfArray7.cast.
     */
    public static AlgorithmSpec fromObject(Object obj) {
        if (obj instanceof AlgorithmSpec) {
            return (AlgorithmSpec) obj;
        }

        if (obj != null) {
            return new AlgorithmSpec(PdfArray7.cast(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toPdfObject() {
        ElementList afa = new ElementList();

        // If both fields are set, array wins and target is not written.
        if (array != null) {
            afa.add(new TaggedElement(false, 0, array));
        } else {
            afa.add(target);
        }

        afa.add(fitMode);

        return new AsnSequence(afa);
    }

    public AlgorithmSpec(AlgorithmWrapper array, DerSequencePair fitMode) {
        this.array = array;
        this.fitMode = fitMode;
    }
}
