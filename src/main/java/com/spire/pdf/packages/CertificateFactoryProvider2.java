/*
 * Template for getting a CertificateFactory by name: getCertificateFactory passes the name to the
 * subclass's createCertificateFactory and lets its exceptions through.
 */
package com.spire.pdf.packages;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public abstract class CertificateFactoryProvider2
{
    public CertificateFactory getCertificateFactory(final String s) throws NoSuchProviderException, CertificateException {
        return this.createCertificateFactory(s);
    }
    
    public abstract CertificateFactory createCertificateFactory(final String p0) throws CertificateException, NoSuchProviderException;
}
