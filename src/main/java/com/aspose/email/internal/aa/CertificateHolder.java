package com.aspose.email.internal.aa;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/// <summary>
/// A client certificate with its private key (.NET X509Certificate2), sent to authenticate to a server.
/// </summary>
public class CertificateHolder {
    private final X509Certificate certificate;
    private final PrivateKey privateKey;

    public CertificateHolder(X509Certificate certificate, PrivateKey privateKey) {
        // Both references are stored as given, without null checks; the getters return those same
        // objects.
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
