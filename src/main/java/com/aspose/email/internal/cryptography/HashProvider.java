/*
 * Wraps one JDK MessageDigest that the constructor looks up by the name a subclass passes. An
 * unknown name raises CryptographicException.
 */
package com.aspose.email.internal.cryptography;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.CryptographicException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message digest by its JDK name.
 */
public abstract class HashProvider implements IDisposable {
    private MessageDigest digest;

    protected HashProvider(String algorithm) {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    public byte[] computeHash(byte[] data) {
        return computeHash(data, 0, data.length);
    }

    public byte[] computeHash(byte[] data, int offset, int count) {
        if (digest == null) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException("HashProvider");
        }
        // The digest is reset first, so each call hashes only its own bytes, whatever earlier
        // calls left in it.
        digest.reset();
        digest.update(data, offset, count);
        return digest.digest();
    }

    public int getHashSize() {
        // The digest length is in bytes, so SHA-256 gives 32 * 8 = 256.
        return digest.getDigestLength() * 8;
    }

    @Override
    public void dispose() {
        // Once the digest is null, computeHash throws ObjectDisposedException.
        digest = null;
    }
}
