package com.spire.ms.core.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.Certificate2;

/**
 * A list of certificates as the library's own parser reads them.
 */
public class X509CertificateCollection extends List<Certificate2> {
    public X509CertificateCollection() {
    }

    public X509CertificateCollection(Certificate2[] certificates) {
        // The certificates are added in array order.
        addRange(certificates);
    }

    public X509CertificateCollection(X509CertificateCollection certificates) {
        super(certificates);
    }
}
