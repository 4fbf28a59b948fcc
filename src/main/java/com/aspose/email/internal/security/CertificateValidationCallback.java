package com.aspose.email.internal.security;

import com.aspose.email.internal.certificates.Certificate;

/// <summary>
/// Decides whether a server certificate is accepted (.NET RemoteCertificateValidationCallback).
/// The errors are SslPolicyErrors flags.
/// </summary>
public abstract class CertificateValidationCallback {
    /**
     * Return true to accept. sslPolicyErrors combines SslPolicyErrors flags, and 0 means none.
     */
    public abstract boolean validate(Object sender, Certificate certificate, CertificateChain chain, int sslPolicyErrors);
}
