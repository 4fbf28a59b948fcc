/*
 * Adapts an X509Certificate to the inherited load path by wrapping it in a CertificateValue; the
 * constructor only forwards both collaborators to CertificateLoader.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateWrapper extends CertificateLoader {
    public CertificateWrapper(KeyWrapper2 store, KeyWrapper options) {
        super(store, options);
    }

    public CertificateInfo2 fromCertificate(X509Certificate cert) throws CertificateEncodingException, CertificateParseException {
        return this.load(new CertificateValue(cert));
    }
}
