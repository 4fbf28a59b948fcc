/*
 * Decodes every certificate in a byte buffer with the platform's X.509 factory and wraps each one
 * as a Certificate2 from its encoding.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;

/**
 * Reads the certificates of a DER or PEM certificate, a PEM sequence or a PKCS #7 bundle,
 * through {@code java.security.cert}.
 */
public final class CertificateParser {
    private CertificateParser() {
    }

    public static Certificate2[] parse(byte[] data) {
        Collection<? extends Certificate> certificates;
        try {
            // generateCertificates reads all the certificates in the stream, not just the first.
            certificates = CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("No certificate can be read: " + e.getMessage(), e);
        }
        // The array is sized from the collection and filled in its order.
        Certificate2[] result = new Certificate2[certificates.size()];
        int i = 0;
        for (Certificate certificate : certificates) {
            try {
                result[i++] = new Certificate2(certificate.getEncoded());
            } catch (GeneralSecurityException e) {
                // An encoding failure in any one certificate aborts the whole parse.
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        return result;
    }
}
