/*
 * Creates certificate factories bound to the one JCA Provider given at construction, so every type
 * is looked up only in that provider.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class ProviderCertificateFactory extends CertificateFactoryProvider2 {
    private final Provider provider;

    public ProviderCertificateFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public CertificateFactory createCertificateFactory(String type) throws CertificateException {
        return CertificateFactory.getInstance(type, provider);
    }
}
