package com.spire.pdf.packages;

/**
 * Triple-DES keys: two or three DES keys of eight bytes each, with odd parity in every byte and
 * none of them weak or semi-weak (KeyChecker).
 */
public final class CipherFinisher
{
    private static final int DES_KEY_LENGTH = 8;

    private CipherFinisher()
    {
    }

    /** Sets odd parity in each byte of the key. */
    public static void setOddParity(byte[] key)
    {
        KeyChecker.prepare(key);
    }

    /** Whether any of the DES keys in key[offset, length) is weak or semi-weak. */
    public static boolean isWeakKey(byte[] key, int offset, int length)
    {
        // length is an end index, not a count. For example, offset 8 and length 24 check the keys
        // at 8 and 16.
        for (int i = offset; i < length; i += DES_KEY_LENGTH)
        {
            if (KeyChecker.isWeak(key, i))
            {
                return true;
            }
        }
        return false;
    }
}
