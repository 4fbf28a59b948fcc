package com.spire.pdf.packages;

/**
 * Reads the names of a certificate as principals ({@link PdfHash}): the issuer's name
 * ({@link #toPrincipal}) and the subject's ({@link #toIssuer}), as an attribute certificate's
 * holder names the certificate it is bound to.
 */
public final class StringHelperA2 {
    private StringHelperA2() {
    }

    /** Gets the issuer's name of the certificate. */
    public static PdfHash toPrincipal(CertificateEntry cert) {
        // A null certificate throws here.
        return PdfHash.getInstance(cert.getIssuer());
    }

    /** Gets the subject's name of the certificate. */
    public static PdfHash toIssuer(CertificateEntry cert) {
        // Despite the method's name, this returns the subject's name, not the issuer's.
        return PdfHash.getInstance(cert.getSubject());
    }
}
