/*
 * Hands BaseCipher the algorithm and the key's encoded bytes, or the Key object itself when
 * getEncoded returns null.
 */
package com.spire.pdf.packages;

import java.security.Key;

public class KeyDataHolder extends BaseCipher
{
    public KeyDataHolder(AlgorithmId2 algorithm, Key key)
    {
        super(algorithm, keyBytes(key));
    }

    private static Object keyBytes(Key key)
    {
        byte[] encoded = key.getEncoded();

        Object keyObject = encoded != null ? encoded : key;
        return keyObject;
    }
}
