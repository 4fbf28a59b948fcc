/*
 * Certificate wrapper that can sign data, verify bytes, and expose its subject name, algorithm,
 * encoding and platform certificate.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public interface SignableCertificate
{
    boolean isValid();
    
    String sign(final byte[] p0, final StreamBase p1, final String p2);
    
    String getSubjectName();
    
    String getAlgorithm();
    
    byte[] getEncoded2();
    
    boolean verify(final byte[] p0);
    
    X509Certificate getCertificate();
}
