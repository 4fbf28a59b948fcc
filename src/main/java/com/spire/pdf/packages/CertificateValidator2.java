package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * Decides whether a server certificate is accepted, given the connection's session cache, the
 * certificate, the request it was met for and the validation error flags found (0 when none).
 */
public interface CertificateValidator2 {
    /**
     * Returning true accepts the certificate, whatever errors holds; false rejects it.
     */
    boolean verifyCertificate(CertificateSessionCache cache, X509Certificate certificate, PoolRequest request, int errors);
}
