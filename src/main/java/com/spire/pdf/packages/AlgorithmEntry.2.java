/*
 * Models an ASN.1 pair of an algorithm identifier and its wrapped value. getInstance either passes
 * an existing entry through or parses a two-element sequence, and toPrimitive writes the same two
 * elements back as a sequence in the same order.
 */
package com.spire.pdf.packages;

public class AlgorithmEntry extends Asn1Encodable {
    public static final AlgorithmId EMPTY_KEY = new AlgorithmId(StringFactory2.create(""));
    public AlgorithmId name = null;
    public AlgorithmWrapper value = null;
    public static final AlgorithmId EMPTY_NAME = new AlgorithmId("");

    public AlgorithmEntry(AlgorithmId name, AlgorithmWrapper value) {

        this.name = name;
        this.value = value;
    }

    static public AlgorithmEntry getInstance(Object obj) {
        // An existing entry is returned as is, any other non-null object is cast to a sequence and
        // parsed, and null gives null.
        if (obj instanceof AlgorithmEntry) {
            return (AlgorithmEntry) obj;
        } else if (obj != null) {
            return new AlgorithmEntry(PdfArray7.cast(obj));
        }

        return null;
    }

    private AlgorithmEntry(PdfArray7 seq) {
        // Exactly two elements are accepted: index 0 is read as the identifier and index 1 as the
        // wrapped value.
        if (seq.size() != 2) {
            throw new IllegalArgumentException(VerticalRange.unscrambleLabel(""));
        }

        name = AlgorithmId.getInstance(seq.get(0));
        value = AlgorithmWrapper.getInstance(seq.get(1));
    }

    public AlgorithmWrapper getValue() {
        return value;
    }

    public String toString() {
        return VerticalRange.unscrambleLabel("") + name.getId() + StringFactory2.create("");
    }

    public AlgorithmId getName() {
        return name;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        ElementList v = new ElementList();
        v.add(name);
        v.add(value);
        return new SequenceWrapper(v);
    }
}
