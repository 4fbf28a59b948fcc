package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * Checks PKCS #1 v1.5 signatures of a hash that is already computed (the .NET signature
 * deformatter): the signature, raised to the public exponent of the RSA key and unpadded, must be
 * the DigestInfo of the hash under the named hash algorithm.
 */
public class SignatureVerifier3 {

    private final RSA key;
    private String algorithmName;

    public SignatureVerifier3(RSA key) {
        this.key = key;
    }

    /** Sets the hash algorithm, by name ("SHA1", "SHA-256", ...) or by OID. */
    public void setAlgorithmName(String name) {
        this.algorithmName = name;
    }

    /** Sets the hash algorithm: the deformatter's own name for {@link #setAlgorithmName}. */
    public void setHashAlgorithm(String name) {
        setAlgorithmName(name);
    }

    public boolean verifySignature(byte[] hash, byte[] signature) {
        // The DigestInfo cannot be built without a hash algorithm, so verifying before one is set
        // is an error.
        if (algorithmName == null) {
            throw new IllegalStateException("no hash algorithm set");
        }
        byte[] recovered;
        try {
            // Decrypting with the public key and PKCS #1 padding removes the padding and leaves
            // the DigestInfo the signer wrapped.
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, RsaSigner.publicKey(key.exportParameters(false)));
            recovered = rsa.doFinal(signature);
        } catch (GeneralSecurityException e) {
            // A bad key, a malformed signature or wrong padding counts as a mismatch, not as an
            // error.
            return false;
        }
        // The whole DigestInfo is compared with MessageDigest.isEqual, so the hash algorithm's
        // identifier must match as well as the hash.
        return MessageDigest.isEqual(recovered, RsaSigner.digestInfo(algorithmName, hash));
    }
}
