/*
 * A list of X509Certificate items that starts empty, takes an array through addRange, or passes
 * another collection to the base List constructor.
 */
package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A list of certificates.
 */
public class X509CertificateCollection extends List<X509Certificate> {
    public X509CertificateCollection() {
    }

    public X509CertificateCollection(X509Certificate[] certificates) {
        addRange(certificates);
    }

    public X509CertificateCollection(X509CertificateCollection certificates) {
        super(certificates);
    }
}
