package com.spire.pdf.packages;

/**
 * An algorithm identifier: the algorithm's object identifier and its optional parameters,
 * encoded as SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }.
 */
public class AlgorithmId2 extends ASN1Object {
    private final AlgorithmId algorithm;
    private final PropertyHolder2 parameters;

    public AlgorithmId2(AlgorithmId algorithm) {
        this(algorithm, null);
    }

    /** The identifier of the algorithm with the given object identifier (dotted decimal), without parameters. */
    public AlgorithmId2(String algorithm) {
        this(new AlgorithmId(algorithm), null);
    }

    public AlgorithmId2(AlgorithmId algorithm, PropertyHolder2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    private AlgorithmId2(PdfArray7 seq) {
        // Only the algorithm and at most one parameters element are allowed.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.algorithm = AlgorithmId.fromObject(seq.get(0));
        // Absent parameters stay null, which is not the same as an encoded NULL, and are not
        // written back.
        this.parameters = seq.size() == 2 ? seq.get(1) : null;
    }

    public static AlgorithmId2 getInstance(Object obj) {
        if (obj == null || obj instanceof AlgorithmId2) {
            return (AlgorithmId2) obj;
        }
        // Anything that is not already this class is read as a sequence.
        return new AlgorithmId2(PdfArray7.cast(obj));
    }

    public static AlgorithmId2 fromObject(Object obj) {
        return getInstance(obj);
    }

    public static AlgorithmId2 fromTagged(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public AlgorithmId getAlgorithm() {
        return this.algorithm;
    }

    /** The algorithm, under the name the time-stamp readers use. */
    public AlgorithmId getAlgorithmId() {
        return getAlgorithm();
    }

    /** The algorithm, under the name the certificate holder uses. */
    public AlgorithmId getContents() {
        return getAlgorithm();
    }

    public PropertyHolder2 getParameters() {
        return this.parameters;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.algorithm);
        // Parameters are written only when present, so a decoded identifier encodes again with the
        // same number of elements.
        if (this.parameters != null) {
            v.add(this.parameters);
        }
        return new EncodedArray(v);
    }
}
