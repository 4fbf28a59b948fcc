/*
 * Holds the signer's certificate reference, taken from either a version 1 attribute (rsaKey) or a
 * version 2 attribute (ecKey). Each constructor sets exactly one of the two, and every getter
 * branches on rsaKey being non-null. The version 1 form always reports SHA-1 as its digest
 * algorithm, while the version 2 form carries its own algorithm and names it "SHA-256" or by its
 * raw identifier.
 */
package com.spire.pdf.packages;

public class SignerKeys {
    public final SignedPackage signedPackage;
    private ObjectStream rsaKey;
    private EcKeyInfo ecKey;

    public SignerKeys(SignedPackage signedPackage, ObjectStream rsaKey) {
        this.signedPackage = signedPackage;
        this.rsaKey = rsaKey;
        this.ecKey = null;
    }

    public RsaKeyStructure getKeyStructure() {
        return rsaKey != null ? rsaKey.getSecondary() : ecKey.getParameters();
    }

    public SignerKeys(SignedPackage signedPackage, EcKeyInfo ecKey) {
        this.signedPackage = signedPackage;
        this.ecKey = ecKey;
        this.rsaKey = null;
    }

    public AlgorithmId2 getAlgorithm() {
        return rsaKey != null ? new AlgorithmId2(AlgorithmConstants.SHA1) : ecKey.getAlgorithm();
    }

    public byte[] getEncodedKey() {
        return rsaKey != null
                ? rsaKey.getData()
                : ecKey.getData();
    }

    public String getKeyName() {
        if (rsaKey != null) {
            return MessageTexts.decode("");
        }

        return AlgorithmConstants.SHA256.equals(ecKey.getAlgorithm().getAlgorithm())
                ? "SHA-256"
                : ecKey.getAlgorithm().getAlgorithm().getIdentifier();
    }
}
