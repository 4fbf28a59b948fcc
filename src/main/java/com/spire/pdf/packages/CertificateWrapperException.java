/*
 * Certificate-encoding exception whose cause lives in its own public field, which getCause returns
 * instead of any superclass cause.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;

public class CertificateWrapperException extends CertificateEncodingException {
    public Throwable cause;

    public CertificateWrapperException(String msg, Throwable cause) {
        super(msg);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
