/*
 * Treats a certificate as self-issued when its subject equals its issuer, as judged by equals.
 */
package com.spire.pdf.packages;

public class StringMatch {
    public static boolean isSelfIssued(CertificateHolder certificate) {
        return certificate.getSubject().equals(certificate.getIssuer());
    }
}
