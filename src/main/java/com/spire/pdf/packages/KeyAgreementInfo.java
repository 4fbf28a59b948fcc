/*
 * Holds an algorithm identifier and its parameters as an ASN.1 pair. getInstance parses it from a
 * two-element sequence, and toASN1Primitive writes the same two values back as a sequence.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class KeyAgreementInfo extends ASN1Object {
    private AlgorithmId algorithm;

    private PropertyHolder2 parameters;

    /**
     * Any size other than 2 throws. The second element is re-encoded and parsed again, and an
     * IOException from that becomes an IllegalStateException.
     */
    private KeyAgreementInfo(PdfArray7 seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException(ErrorMessages.text("") + seq.size());
        }

        algorithm = (AlgorithmId) seq.get(0);

        try {
            parameters = AsnPrimitive.fromBytes(seq.get(1).getResources().getEncoded(""));
        } catch (IOException e) {
            throw new IllegalStateException();
        }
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

    public KeyAgreementInfo(AlgorithmId algorithm, PropertyHolder2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Returns a KeyAgreementInfo unchanged and null for null; anything else is cast to a sequence
     * and parsed.
     */
    public static KeyAgreementInfo getInstance(Object obj) {
        if (obj instanceof KeyAgreementInfo) {
            return (KeyAgreementInfo) obj;
        }

        if (obj != null) {
            return new KeyAgreementInfo(PdfArray7.cast(obj));
        }
        return null;
    }

    public AlgorithmId getAlgorithm() {
        return algorithm;
    }
}
