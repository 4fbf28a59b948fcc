package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * PKCS #1 v1.5 signing of a hash that is already computed: the hash is wrapped in the DigestInfo
 * of its algorithm (found from its size), except the combined MD5 and SHA-1 hash of TLS
 * ({@link HashBase}), which is signed as it is; the result is padded (block type 1) and raised to
 * the private exponent of the RSA key.
 */
public class RsaSigning {

    public static byte[] signHash(RSA rsa, HashAlgorithm hash, byte[] hashValue) {
        // A HashBase value is signed without a DigestInfo, so the padded block holds only the
        // hash. Any other hash is named by its size alone.
        byte[] encoded = hash instanceof HashBase ? hashValue : RsaSigner.digestInfo(hashName(hash), hashValue);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, RsaSigner.privateKey(rsa.exportParameters(true)));
            return cipher.doFinal(encoded);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("unable to sign: " + e.getMessage(), e);
        }
    }

    private static String hashName(HashAlgorithm hash) {
        // Example: a 160-bit hash gives SHA1, which hashOid finds as SHA-1. Any other size, such
        // as 224, throws.
        switch (hash.getHashSize()) {
            case 128:
                return "MD5";
            case 160:
                return "SHA1";
            case 256:
                return "SHA256";
            case 384:
                return "SHA384";
            case 512:
                return "SHA512";
            default:
                throw new IllegalArgumentException("unknown hash algorithm of " + hash.getHashSize() + " bits");
        }
    }
}
