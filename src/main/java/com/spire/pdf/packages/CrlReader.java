/*
 * Turns a CertificateStore2's encoded bytes into an X509CRL through a certificate factory obtained
 * from a replaceable source. The source starts as DefaultCertificateFactoryProvider and can be
 * swapped by provider name or by Provider object; both setters return this for chaining, and the
 * last setter called wins.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;

public class CrlReader {
    private CertificateFactoryProvider2 reader = new DefaultCertificateFactoryProvider();

    /**
     * The name is not checked here; a missing provider surfaces only when readCrl asks for the
     * factory.
     */
    public CrlReader setProviderName(String providerName) {
        this.reader = new CertificateFactoryProvider(providerName);
        return this;
    }

    public CrlReader() {
        this.reader = new DefaultCertificateFactoryProvider();
    }

    /**
     * Encoding, missing-provider and factory failures each become a CRLException whose anonymous
     * subclass returns the original exception from getCause, so the underlying error is kept.
     */
    public X509CRL readCrl(CertificateStore2 input) throws CRLException {
        try {
            // The cast is outside the handled exceptions, so a non-X509CRL result would escape as
            // ClassCastException.
            return (X509CRL) this.reader.getCertificateFactory(MessageCatalog.getMessage(""))
                    .generateCRL(new ByteArrayInputStream(input.getEncoded()));
        } catch (IOException e) {
            throw new CRLException(MessageTexts.getText("") + e.getMessage()) {
                private Throwable cause = e;

                @Override
                public Throwable getCause() {
                    return this.cause;
                }
            };
        } catch (NoSuchProviderException e) {
            throw new CRLException(MessageCatalog.getMessage("") + e.getMessage()) {
                private Throwable cause = e;

                @Override
                public Throwable getCause() {
                    return this.cause;
                }
            };
        } catch (CertificateException e) {
            throw new CRLException(MessageTexts.getText("") + e.getMessage()) {
                private Throwable cause = e;

                @Override
                public Throwable getCause() {
                    return this.cause;
                }
            };
        }
    }

    public CrlReader setProvider(Provider provider) {
        this.reader = new ProviderCertificateFactory(provider);
        return this;
    }
}
