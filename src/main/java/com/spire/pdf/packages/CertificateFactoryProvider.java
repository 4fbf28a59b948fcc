/*
 * Creates CertificateFactory instances that are always bound to the one JCA provider name given at
 * construction. The inherited factory contract is met by delegating to the standard lookup.
 */
package com.spire.pdf.packages;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class CertificateFactoryProvider extends CertificateFactoryProvider2 {
    private final String providerName;
    public CertificateFactoryProvider(String providerName) {
        this.providerName = providerName;
    }
    @Override
    public CertificateFactory createCertificateFactory(String type) throws CertificateException, NoSuchProviderException {
        // The standard lookup throws NoSuchProviderException when no provider of that name is
        // installed, and CertificateException when that provider has no factory for the requested
        // type.
        return CertificateFactory.getInstance(type, providerName);
    }
}
