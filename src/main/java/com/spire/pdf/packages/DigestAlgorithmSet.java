package com.spire.pdf.packages;

/**
 * The digestAlgorithms field of a PKCS #7 SignedData: a SET of the algorithm identifiers the
 * signers hashed the content with.
 */
public class DigestAlgorithmSet extends Asn1Object2 {
    /** A new, empty SET (constructed, tag 17). */
    public DigestAlgorithmSet() {
        // The SET tag 17 with the constructed bit 32 set gives 49 (0x31).
        super((byte) (Asn1Type.SET.getValue() & 255 | 32));
    }

    /** The SET read from an element of a parsed SignedData. */
    public DigestAlgorithmSet(Asn1Object2 element) throws Exception {
        super(element);
    }
}
