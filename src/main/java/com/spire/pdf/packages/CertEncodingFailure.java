/*
 * A certificate encoding exception that also carries a cause, stored by the constructor and
 * returned from getCause.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;

public class CertEncodingFailure extends CertificateEncodingException implements NestedThrowable
{
    @Override
    public Throwable getCause()
    {
        return cause;
    }

    private Throwable cause;


    public CertEncodingFailure(String message, Throwable cause)
    {
        super(message);
        this.cause = cause;
    }
}
