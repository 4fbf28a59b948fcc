package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest of a byte array as hexadecimal text: a key that is equal for equal contents,
 * such as the key of a cached image.
 */
public final class ByteDigest {
    private ByteDigest() {
    }

    public static String digest(byte[] data) {
        try {
            // The digest serves only as a content key, so equal arrays give equal strings. Java
            // platforms are required to provide MD5, so the catch only wraps the checked
            // exception.
            return HashHelper.encodeToString(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
