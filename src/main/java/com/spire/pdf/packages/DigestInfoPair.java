package com.spire.pdf.packages;

/**
 * A password-based MAC over a public key (RFC 4211 PKMACValue): the MAC algorithm with its
 * parameters, and the MAC as a bit string.
 */
public class DigestInfoPair extends ASN1Object {
    private final AlgorithmId2 algorithm;
    private final BitStringValue value;

    private DigestInfoPair(PdfArray7 seq) {
        // Only the first two elements are read: the algorithm, then the MAC.
        this.algorithm = AlgorithmId2.getInstance(seq.get(0));
        this.value = BitStringValue.fromObject(seq.get(1));
    }

    public static DigestInfoPair getInstance(Object obj) {
        // null gives null and an instance is returned as it is. Anything else is read as a
        // sequence.
        if (obj == null || obj instanceof DigestInfoPair) {
            return (DigestInfoPair) obj;
        }
        return new DigestInfoPair(PdfArray7.cast(obj));
    }

    /** The MAC algorithm. */
    public AlgorithmId2 getFirst() {
        return this.algorithm;
    }

    /** The MAC. */
    public BitStringValue getSecond() {
        return this.value;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Written back in the same order, the algorithm before the MAC.
        ElementList v = new ElementList();
        v.add(this.algorithm);
        v.add(this.value);
        return new EncodedArray(v);
    }
}
