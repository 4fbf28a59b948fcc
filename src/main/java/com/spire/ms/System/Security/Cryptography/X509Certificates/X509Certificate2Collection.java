/*
 * A list of X509Certificate2 items that starts empty, takes one certificate through addItem, takes
 * an array through addRange, or passes another collection to the base List constructor.
 */
package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A list of certificates.
 */
public class X509Certificate2Collection extends List<X509Certificate2> {
    public X509Certificate2Collection() {
    }

    public X509Certificate2Collection(X509Certificate2 certificate) {
        addItem(certificate);
    }

    public X509Certificate2Collection(X509Certificate2[] certificates) {
        addRange(certificates);
    }

    public X509Certificate2Collection(X509Certificate2Collection certificates) {
        super(certificates);
    }
}
