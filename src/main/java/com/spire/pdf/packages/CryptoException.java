/*
 * An exception for failed cryptographic operations, derived from BaseArgumentException. Each
 * constructor passes a message, the default text, a message joined with a parameter name, or a
 * cause to the base class.
 */
package com.spire.pdf.packages;

@ModeSet
public class CryptoException extends BaseArgumentException
{
    private static final String CRYPTO_ERROR_MESSAGE =
            "Error occurred during a cryptographic operation.";

    public CryptoException(String message, String paramName)
    {
        super(TextUtil.combine(message, paramName));
    }

    public CryptoException()
    {
        super(CRYPTO_ERROR_MESSAGE);
    }

    public CryptoException(String message)
    {
        super(message);
    }

    public CryptoException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Passes nothing to the base class, so the base class's no-argument constructor supplies
     * whatever message the exception carries.
     */
    public CryptoException(int ignored)
    {
    }
}
