package com.spire.pdf.packages;

/**
 * The key-encryption algorithm of an AES key wrap (RFC 3394) for a key-encryption key of the
 * given size: id-aes128-wrap, id-aes192-wrap or id-aes256-wrap.
 */
public final class WrapperFactory {
    private WrapperFactory() {
    }

    public static AlgorithmId2 create(KeyParameter key) {
        // Key bytes times 8 gives its bits: a 16-byte key gives 128 and id-aes128-wrap.
        switch (key.getKey().length * 8) {
            case 128:
                return new AlgorithmId2(AlgorithmIds.AES128_WRAP);
            case 192:
                return new AlgorithmId2(AlgorithmIds.AES192_WRAP);
            case 256:
                return new AlgorithmId2(AlgorithmIds.AES256_WRAP);
            default:
                // Any other length, for example a 20-byte key of 160 bits, is rejected.
                throw new IllegalArgumentException("illegal keysize in AES");
        }
    }
}
