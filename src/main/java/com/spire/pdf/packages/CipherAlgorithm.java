package com.spire.pdf.packages;

/**
 * The password-based encryption schemes and digests a password-derived key ({@link PBEKeyWithParams})
 * names, as the ciphers that accept such keys know them.
 */
public interface CipherAlgorithm {
    int PKCS5S1 = 0;
    int PKCS5S2 = 1;
    int PKCS12 = 2;

    int MD5 = 0;
    int SHA1 = 1;
    /**
     * SHA256 is 4, not 2; these are matched by number when a key is read, so keep the values.
     */
    int SHA256 = 4;
}
