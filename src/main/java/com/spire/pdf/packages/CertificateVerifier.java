/*
 * Accepts a certificate exactly when errors is zero; the callback, the certificate and the request
 * are not consulted.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public class CertificateVerifier implements CertificateValidator2 {
    @Override
    public boolean verifyCertificate(CertificateSessionCache verifyCallback, X509Certificate certificate, PoolRequest request, int errors) {
        return errors == 0;
    }
}
