/*
 * Turns an unwrapped key into a JCA Key: a Key is returned as is, a byte array becomes a
 * SecretKeySpec, and anything else throws IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

public class KeyHelper {
    public static Key toKey(UnwrappedKey key) {
        if (key.getKey() instanceof Key) {
            return (Key)(key.getKey());
        }

        if (key.getKey() instanceof byte[]) {
            return new SecretKeySpec((byte[])(byte[])key.getKey(), ResourceStrings.decode(""));
        }

        throw new IllegalArgumentException(ErrorText.decode(""));
    }
}
