/*
 * Derives key and IV bytes by repeatedly MD5-hashing the inherited ownerKey and userKey arrays,
 * chaining each round onto the previous digest. Sizes arrive in bits and become byte counts before
 * derivation. The string path reuses the object path, so both give the same key for the same size.
 */
package com.spire.pdf.packages;

public class DigestStreamCipher extends BaseStreamCipher {
    /**
     * One digest instance serves every derivation call, so calls on the same object must not
     * overlap.
     */
    private Digest digest = new MessageDigestAdapter("MD5");

    public void initCipher(byte[] key, byte[] iv) {
        setKeys(key, iv, 1);
    }

    @Override
    public CipherParameters createObjectEncryptor(int keySizeInBits) {
        // Integer division turns bits into bytes: 128 gives 16, 40 gives 5, and a size that is not
        // a multiple of 8 loses its remainder.
        keySizeInBits /= 8;

        byte[] key = generateKeyBytes(keySizeInBits);

        return new KeyParameter(key, 0, keySizeInBits);
    }

    // Each round hashes the previous digest, password and salt until enough bytes exist
    private byte[] generateKeyBytes(int keyBytesNeeded)
    {
        // buf holds one digest, 16 bytes with MD5, so a 48-byte request takes three rounds that
        // copy 16 bytes each.
        byte[] buf = new byte[digest.getDigestSize()];
        byte[] key = new byte[keyBytesNeeded];
        int    offset = 0;

        for (;;)
        {
            digest.update(ownerKey, 0, ownerKey.length);
            digest.update(userKey, 0, userKey.length);

            digest.doFinal(buf, 0);

            // The last round copies only what is still needed; a request of 0 copies nothing and
            // ends after one hash, giving an empty key.
            int len = keyBytesNeeded > buf.length ? buf.length : keyBytesNeeded;

            System.arraycopy(buf, 0, key, offset, len);

            offset += len;

            if ((keyBytesNeeded -= len) == 0) {
                break;
            }

            // Seeding the next round with the previous digest makes each block depend on all
            // earlier ones; the loop top then appends ownerKey and userKey again.
            digest.reset();
            digest.update(buf, 0, buf.length);
        }

        return key;
    }

    @Override
    public CipherParameters createStreamEncryptor(int keySizeInBits, int ivSizeInBits)
    {
        keySizeInBits /= 8;
        ivSizeInBits /= 8;

        // Key and IV come from one derivation: the first keySizeInBits bytes, now a byte count,
        // form the key, and the ivSizeInBits bytes after them are what the offset and length given
        // to ByteSlice3 mark.
        byte[] keyBytes = generateKeyBytes(keySizeInBits + ivSizeInBits);

        return new ByteSlice3(new KeyParameter(keyBytes, 0, keySizeInBits), keyBytes, keySizeInBits, ivSizeInBits);
    }

    @Override
    public CipherParameters createStringEncryptor(int keySizeInBits)
    {
        return this.createObjectEncryptor(keySizeInBits);
    }
}
