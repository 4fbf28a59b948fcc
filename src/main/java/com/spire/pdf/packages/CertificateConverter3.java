package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Turns certificate holders into the platform's (JCA) X.509 certificates, through the JCA
 * certificate factory of a chosen provider (by object or by name) or the default one.
 */
public class CertificateConverter3 {

    private Provider provider;
    private String providerName;

    /**
     * Setting a provider object clears any provider name, and the name setter does the reverse, so
     * the later of the two calls decides.
     */
    public CertificateConverter3 setProvider(Provider provider) {
        this.provider = provider;
        this.providerName = null;
        return this;
    }

    public CertificateConverter3 setProviderName(String providerName) {
        this.providerName = providerName;
        this.provider = null;
        return this;
    }

    /** Gets the JCA certificate with the holder's encoding. */
    public X509Certificate toCertificate(CertificateHolder holder) throws CertificateException {
        try {
            // A factory for "X.509" yields X509Certificate objects, so the cast holds. A failure
            // to encode the holder comes out as a CertificateException.
            return (X509Certificate) factory().generateCertificate(new ByteArrayInputStream(holder.getEncoded()));
        } catch (IOException e) {
            throw new CertificateException("unable to encode the certificate: " + e.getMessage(), e);
        }
    }

    /**
     * A provider object goes before a name, and the platform default is used only when neither is
     * set. A new factory is made on every call.
     */
    private CertificateFactory factory() throws CertificateException {
        if (provider != null) {
            return CertificateFactory.getInstance("X.509", provider);
        }
        if (providerName != null) {
            try {
                return CertificateFactory.getInstance("X.509", providerName);
            } catch (NoSuchProviderException e) {
                throw new CertificateException("no such provider: " + providerName, e);
            }
        }
        return CertificateFactory.getInstance("X.509");
    }
}
