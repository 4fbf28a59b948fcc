package com.spire.pdf.packages;

/**
 * The generator of content-encryption keys for an algorithm OID: triple DES and DES keys by their
 * own rules, other keys as plain random bytes.
 */
public final class SignatureSpecFactory {
    private SignatureSpecFactory() {
    }

    public static KeyGeneratorBase create(String algorithm) {
        // Matched by OID string. A null or unknown OID falls through to plain random bytes.
        if (AlgorithmIds.DES_EDE3_CBC.getIdentifier().equals(algorithm)) {
            return new DesKeyGenerator();
        }
        if (AlgorithmIds.DES_CBC.getIdentifier().equals(algorithm)) {
            return new EightByteKeyGenerator();
        }
        return new KeyGeneratorBase();
    }
}
