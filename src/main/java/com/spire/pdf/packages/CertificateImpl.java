/*
 * Builds Bouncy Castle's X.509 certificate object from this package's certificate structure by
 * re-encoding it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateParsingException;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.jce.provider.X509CertificateObject;

/**
 * A signed X.509 certificate structure as a platform certificate, through Bouncy Castle's
 * certificate object.
 */
public class CertificateImpl extends X509CertificateObject {

    public CertificateImpl(TriadValue certificate) throws CertificateParsingException {
        // The conversion is a static helper because the superclass call must come first in the
        // constructor.
        super(toCertificate(certificate));
    }

    private static Certificate toCertificate(TriadValue certificate) throws CertificateParsingException {
        try {
            return Certificate.getInstance(certificate.getEncoded());
        } catch (IOException | IllegalArgumentException e) {
            throw new CertificateParsingException("unable to read the certificate: " + e.getMessage(), e);
        }
    }
}
