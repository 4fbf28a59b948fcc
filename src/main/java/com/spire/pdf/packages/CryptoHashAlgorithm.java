package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The base of a streaming message digest: data is fed in with update, finish pads the message,
 * returns the digest and starts over, and reset drops what was fed in.
 */
public abstract class CryptoHashAlgorithm {
    /** Adds count bytes of buffer, from index on, to the message. */
    public abstract void update(byte[] buffer, int index, int count);

    /** The digest of the message fed in so far; the algorithm is then ready for a new message. */
    public abstract byte[] finish();

    /** Forgets the message fed in so far. */
    public abstract void reset();

    /** The digest of data as a whole message. */
    public byte[] computeHash(byte[] data) {
        // Reset first, so that nothing fed in before enters this digest.
        reset();
        update(data, 0, data.length);
        return finish();
    }

    /** The default digest, MD5 (the JDK's). */
    public static CryptoHashAlgorithm getInstance() {
        // Each call makes its own MessageDigest, so instances never share digest state.
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        return new CryptoHashAlgorithm() {
            @Override
            public void update(byte[] buffer, int index, int count) {
                digest.update(buffer, index, count);
            }

            @Override
            public byte[] finish() {
                // MessageDigest.digest() also resets the digest, which is what finish requires.
                return digest.digest();
            }

            @Override
            public void reset() {
                digest.reset();
            }
        };
    }
}
