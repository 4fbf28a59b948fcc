package com.aspose.email.internal.security;

import java.security.cert.X509Certificate;

/// <summary>
/// The chain of certificates a TLS peer presented, the peer's own first (.NET X509Chain).
/// </summary>
public class CertificateChain {
    private final X509Certificate[] certificates;

    public CertificateChain(X509Certificate[] certificates) {
        // Copied, so later changes to the caller's array do not alter the chain. A null array
        // gives an empty chain.
        this.certificates = certificates == null ? new X509Certificate[0] : certificates.clone();
    }

    public X509Certificate[] getCertificates() {
        return certificates.clone();
    }

    public int size() {
        return certificates.length;
    }
}
