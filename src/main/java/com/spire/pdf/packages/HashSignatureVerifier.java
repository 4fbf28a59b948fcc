package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * Checks a signature against a finished hash computation, leaving the algorithm check and the
 * comparison to subclasses, which also receive the key through setKey. verify passes the hash's
 * toString to checkAlgorithmName before reading its value.
 */
public abstract class HashSignatureVerifier {
    public boolean verify(HashAlgorithm hash, byte[] signature) {
        // A null hash fails before any subclass method runs.
        if (hash == null) {
            throw new NullArgumentException(ContentStreamBuilder.decodeText(""));
        }
        String algorithmName =  hash.toString();
        checkAlgorithmName(algorithmName);
        byte[] hashVal = hash.getHash();
        return compareHashes(hashVal, signature);
    }

    public abstract void checkAlgorithmName(String name);

    public abstract void setKey(AsymmetricAlgorithm key);

    public abstract boolean compareHashes(byte[] hash, byte[] signature);

    // Reports the simple class name under the .NET cryptography namespace
    @Override
    public String toString() {
        int startIndex = ObjectUtils.classOf(this).getName().lastIndexOf('.');
        // For a runtime class a.b.Verifier the last dot leaves Verifier, reported as
        // System.Security.Cryptography.Verifier.
        String name = ObjectUtils.classOf(this).getName().substring(startIndex + 1);
        return new StringBuilder().insert(0, "System.Security.Cryptography.").append(name).toString();
    }
}
