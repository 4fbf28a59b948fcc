package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The key-encryption ciphers a password recipient may use (RFC 3211), with each one's key size
 * in bits and block size in bytes.
 */
public final class SizeTable {

    /** Key size in bits, by cipher. */
    public static final Map<AlgorithmId, Integer> keySizes = new HashMap<AlgorithmId, Integer>();

    /** Block size in bytes, by cipher. */
    public static final Map<AlgorithmId, Integer> saltSizes = new HashMap<AlgorithmId, Integer>();

    static {
        // Only these four ciphers are listed; any other cipher gives null from both maps.
        keySizes.put(AlgorithmIds.DES_EDE3_CBC, 192);
        keySizes.put(AlgorithmIds.AES128_CBC, 128);
        keySizes.put(AlgorithmIds.AES192_CBC, 192);
        keySizes.put(AlgorithmIds.AES256_CBC, 256);

        // Triple DES has a 64-bit block and AES a 128-bit block whatever its key length, hence 8
        // and 16.
        saltSizes.put(AlgorithmIds.DES_EDE3_CBC, 8);
        saltSizes.put(AlgorithmIds.AES128_CBC, 16);
        saltSizes.put(AlgorithmIds.AES192_CBC, 16);
        saltSizes.put(AlgorithmIds.AES256_CBC, 16);
    }

    private SizeTable() {
    }
}
