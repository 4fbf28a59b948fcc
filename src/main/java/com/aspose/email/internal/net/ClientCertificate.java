package com.aspose.email.internal.net;

import com.aspose.email.internal.aa.CertificateHolder;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/// <summary>
/// A client certificate for an HTTP request: CertificateHolder under the name its users call.
/// </summary>
public class ClientCertificate extends CertificateHolder {
    /**
     * The key must belong to the certificate; both go into one TLS key entry.
     */
    public ClientCertificate(X509Certificate certificate, PrivateKey privateKey) {
        super(certificate, privateKey);
    }
}
