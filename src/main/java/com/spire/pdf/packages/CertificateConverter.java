package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.io.IOException;

/**
 * Turns the platform's certificates (X509Certificate2) and certificate encodings into the
 * crypto part's certificates ({@link CertificateEntry}).
 */
public final class CertificateConverter {

    private CertificateConverter() {
    }

    /** Gets the certificate of an X509Certificate2, read from its raw (DER) data. */
    public static CertificateEntry toCertificateEntry(X509Certificate2 certificate) {
        return convertEntry(certificate.getRawData());
    }

    /** Reads a certificate from its DER encoding. */
    public static CertificateEntry convertEntry(byte[] encoded) {
        try {
            return new CertificateEntry(encoded);
        } catch (IOException e) {
            throw new IllegalArgumentException("malformed certificate: " + e.getMessage(), e);
        }
    }
}
