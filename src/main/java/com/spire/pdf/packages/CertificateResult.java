package com.spire.pdf.packages;

/**
 * The outcome of checking a certificate chain: whether it is trusted, and if not the error code of
 * the check that failed (a CERT_E_ code such as CERT_E_EXPIRED, 0x800B0101).
 */
public class CertificateResult
{
    private final boolean success;
    private final long errorCode;

    /**
     * The code is a long, so 0x800B0101 keeps the value 2148204801 instead of turning negative as
     * an int would.
     */
    public CertificateResult(boolean success, long errorCode)
    {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public long getErrorCode()
    {
        return errorCode;
    }
}
