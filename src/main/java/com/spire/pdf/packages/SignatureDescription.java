package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

/**
 * Describes a signature scheme by the names of its parts: the hash, the key algorithm, the padding
 * and the class that checks a signature, which {@link #createFormatter} makes for a key.
 */
public class SignatureDescription {
    /**
     * Only the cipher name is read when a checker is made; the other three names are only stored.
     */
    private String hashName;
    private String signatureName;
    private String padding;
    private String cipherName;

    public void setHashName(String hashName) {
        this.hashName = hashName;
    }

    public void setSignatureName(String signatureName) {
        this.signatureName = signatureName;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setCipherName(String cipherName) {
        this.cipherName = cipherName;
    }

    /** Makes the signature checker that the cipher name names, with the key set. */
    public HashSignatureVerifier createFormatter(AsymmetricAlgorithm key) {
        HashSignatureVerifier verifier;
        try {
            // The cipher name must be the name of a class that has a no-argument constructor and
            // is a HashSignatureVerifier.
            verifier = (HashSignatureVerifier) Class.forName(cipherName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // A missing class, a missing constructor or a class of the wrong type all end as
            // IllegalStateException, with the cause kept.
            throw new IllegalStateException("no signature formatter named '" + cipherName + "'", e);
        }
        verifier.setKey(key);
        return verifier;
    }
}
