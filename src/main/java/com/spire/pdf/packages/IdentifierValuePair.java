/*
 * Two-element ASN.1 sequence made of an AlgorithmId and a parameters object.
 */
package com.spire.pdf.packages;

public class IdentifierValuePair extends ASN1Object {

    private AlgorithmId first;
    private PropertyHolder2 second;

    public static IdentifierValuePair getInstance(PdfValueBase obj, boolean explicit) {
        // Unwraps the sequence from obj as explicit directs, then parses it like any other object.
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public static IdentifierValuePair getInstance(Object o) {
        if (o instanceof IdentifierValuePair) {
            return (IdentifierValuePair) o;
        } else if (o != null) {
            return new IdentifierValuePair(PdfArray7.cast(o));
        }

        return null;
    }

    public IdentifierValuePair(AlgorithmId alg, PropertyHolder2 params) {
        this.first = alg;
        this.second = params;
    }

    public AlgorithmId getFirst() {
        return first;
    }

    private IdentifierValuePair(PdfArray7 seq) {
        // Element 0 has to convert to an AlgorithmId and element 1 is kept as it is, so the
        // sequence needs at least two elements.
        this.first = AlgorithmId.fromObject(seq.get(0));
        this.second = seq.get(1);
    }

    public PropertyHolder2 getSecond() {
        return second;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();

        // The order matches the parsing constructor, so each value is read back from the position
        // it was written to.
        v.add(first);
        v.add(second);

        return new EncodedArray(v);
    }
}
