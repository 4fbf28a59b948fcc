package com.spire.pdf.packages;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Gives the certificate factories of the JDK's preferred provider.
 */
public class DefaultCertificateFactoryProvider extends CertificateFactoryProvider2 {
    @Override
    public CertificateFactory createCertificateFactory(String type) throws CertificateException {
        // Every Java platform must support "X.509"; an unsupported type throws
        // CertificateException.
        return CertificateFactory.getInstance(type);
    }
}
