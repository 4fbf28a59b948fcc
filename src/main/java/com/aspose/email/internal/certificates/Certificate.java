package com.aspose.email.internal.certificates;

import java.security.cert.X509Certificate;

/// <summary>
/// A certificate a TLS peer presented (.NET X509Certificate).
/// </summary>
public class Certificate {
    private final X509Certificate certificate;

    public Certificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    /// <summary>The certificate object itself, kept as the connection's state.</summary>
    public X509Certificate getHandle() {
        return certificate;
    }

    public String getSubject() {
        // The distinguished name is in X500Principal's default RFC 2253 form, most specific part
        // first.
        return certificate.getSubjectX500Principal().getName();
    }

    public String getIssuer() {
        return certificate.getIssuerX500Principal().getName();
    }

    @Override
    public String toString() {
        // This is only the subject, so two certificates with one subject print alike.
        return getSubject();
    }
}
