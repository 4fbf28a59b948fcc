package com.spire.pdf.packages;

/**
 * The message imprint of a time-stamp (RFC 3161): the hash algorithm and the hashed message, the
 * structure of a {@link DigestInfo}.
 */
public class HashedValue extends DigestInfo {

    public HashedValue(AlgorithmId2 hashAlgorithm, byte[] hashedMessage) {
        super(hashAlgorithm, hashedMessage);
    }

    public static HashedValue getInstance(Object obj) {
        // Null gives null, and an existing HashedValue comes back as it is.
        if (obj == null || obj instanceof HashedValue) {
            return (HashedValue) obj;
        }
        DigestInfo info = DigestInfo.getInstance(obj);
        // Anything else is read as a DigestInfo and rewrapped with the same algorithm and digest.
        return new HashedValue(info.getAlgorithm(), info.getDigest());
    }

    /** The hash algorithm. */
    public AlgorithmId2 getKeyInfo() {
        return getAlgorithm();
    }

    /** The hashed message. */
    public byte[] getSignature() {
        return getDigest();
    }
}
