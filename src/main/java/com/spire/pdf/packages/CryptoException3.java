package com.spire.pdf.packages;

/**
 * A cryptographic operation failed on its data: a signature could not be made, or a wrapped key
 * or cipher text did not decrypt to a well-formed result.
 */
public class CryptoException3 extends RuntimeException
{
    /**
     * A fixed serial version, so serialized instances stay readable while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No message and no cause.
     */
    public CryptoException3()
    {
    }

    public CryptoException3(String message)
    {
        super(message);
    }

    public CryptoException3(String message, Throwable cause)
    {
        super(message, cause);
    }
}
