/*
 * Pairs an algorithm identifier with its parameters and encodes them as a two-element sequence in
 * that order, the same order the sequence constructor reads back.
 */
package com.spire.pdf.packages;

public class RefPair extends ASN1Object{

    private AlgorithmId algorithm;

    private PropertyHolder2 parameters;

    public RefPair(AlgorithmId algorithm, PropertyHolder2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public RefPair(PdfArray7 sequence) {
        // Element 0 must be an AlgorithmId or the cast throws ClassCastException.
        algorithm = (AlgorithmId) sequence.get(0);

        parameters = sequence.get(1);
    }

    /**
     * Returns the argument itself when it is already a RefPair, null for null, and otherwise
     * converts it through PdfArray7.cast.
     */
    public static RefPair getInstance(Object object) {
        if (object instanceof RefPair) {
            return ((RefPair) object);
        } else if (object != null) {
            return new RefPair(PdfArray7.cast(object));
        }

        return null;
    }

    public AlgorithmId getAlgorithm() {
        return algorithm;
    }

    public PropertyHolder2 getParameters() {

        return parameters;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();

        v.add(algorithm);
        v.add(parameters);

        return new EncodedArray(v);
    }
}
