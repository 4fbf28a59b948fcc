package com.spire.pdf.packages;

/**
 * The object identifiers of the content-encryption algorithms of CMS enveloped data, named by
 * block and key size: DES-EDE3-CBC (RFC 3370) and AES-CBC (RFC 3565).
 */
public final class CipherAlgorithmIds {
    /** des-ede3-cbc: 64-bit blocks, 192-bit key. */
    public static final String BLOCK64_KEY192 = "1.2.840.113549.3.7";
    /** id-aes128-CBC. */
    public static final String BLOCK128_KEY128 = "2.16.840.1.101.3.4.1.2";
    /** id-aes192-CBC. */
    public static final String BLOCK128_KEY192 = "2.16.840.1.101.3.4.1.22";
    /** id-aes256-CBC. */
    public static final String BLOCK128_KEY256 = "2.16.840.1.101.3.4.1.42";

    /**
     * Constants only, never instantiated. The AES identifiers differ only in the last arc: 2, 22,
     * 42 for 128-, 192- and 256-bit keys.
     */
    private CipherAlgorithmIds() {
    }
}
