package com.spire.pdf.packages;

/**
 * Makes the key parameters of a cipher from derived key bytes.
 */
public final class KeyParameterFactory
{
    private KeyParameterFactory()
    {
    }

    /** The key of all of {@code keyBytes} for the cipher named {@code algorithm}. */
    public static KeyParameter createParameters(String algorithm, byte[] keyBytes)
    {
        // A null keyBytes throws NullPointerException here.
        return createParameters(algorithm, keyBytes, 0, keyBytes.length);
    }

    /**
     * The key of {@code length} bytes at {@code offset} for the cipher named {@code algorithm};
     * every cipher here takes its key as plain key bytes.
     */
    public static KeyParameter createParameters(String algorithm, byte[] keyBytes, int offset, int length)
    {
        if (algorithm == null)
        {
            // A null name is refused; any other name gives the same plain key.
            throw new NullArgumentException("algorithm");
        }
        // The bytes are copied into the key, so the caller may reuse keyBytes.
        return new KeyParameter(keyBytes, offset, length);
    }
}
