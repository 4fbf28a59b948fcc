package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateWrapper extends CertificateBase {
    public CertificateWrapper(CertificateProvider store, CryptoParams options) {
        super(store, options);
    }

    public CertificateInfo2 fromCertificate(X509Certificate cert) throws CertificateEncodingException, CertificateParseException {
        return this.wrapValue(new CertificateValue(cert));
    }
}
