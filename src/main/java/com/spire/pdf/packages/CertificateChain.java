/*
 * Wraps one X.509 certificate in a signing context: the certificate is rebuilt from its raw bytes
 * and placed first in the signer's certificate collection, any chain elements built from the trust
 * store's intermediates follow it, and the subject names of all trusted certificates become the
 * signer's field names.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class CertificateChain extends PdfSecurityContext {
    private CertificateSigner owner;
    private boolean valid;
    private boolean isRoot;

    public CertificateChain(CertificateSigner owner, int type, X509Certificate c, boolean valid, boolean isRoot) {
        super(type);
        this.owner = owner;
        this.valid = valid;
        this.isRoot = isRoot;
        Certificate2 rfc3280Cert = new Certificate2(c.getRawCertData());
        this.getSigner().setCertificates(new X509CertificateCollection());
        this.getSigner().getCertificates().addItem(rfc3280Cert);
        this.getSigner().loadPublicKey();
        TimestampPattern chain = new TimestampPattern(TrustStore.getIntermediateCertificates());
        if (chain.build(rfc3280Cert) != false) {
            // Adds elements from the last index down to 1, so element 0 is never appended; with
            // three elements, items 2 and then 1 follow the certificate.
            for (int i = chain.getElements().size() - 1; i > 0; i--) {
                this.getSigner().getCertificates().addItem(chain.getElements().get_Item(i));
            }
        }
        // Created after the chain loop so there is one entry per collected certificate.
        this.getSigner().setByteRange(new int[this.getSigner().getCertificates().size()]);
        for (int i = 0; i < this.getSigner().getByteRange().length; i++) {
            this.getSigner().getByteRange()[i] = 1;
        }
        X509CertificateCollection trustedCertificates = TrustStore.getTrustedCertificates();
        String[] ee = new String[trustedCertificates.size()];
        int j = 0;
        for (Object item : trustedCertificates) {
            // Each trusted entry must be a Certificate2, or the cast throws ClassCastException.
            Certificate2 att2 = (Certificate2) item;
            ee[j++] = att2.getSubjectName();
        }
        this.getSigner().setFieldNames(ee);
    }

    public boolean isRootCert() {
        return this.isRoot;
    }

    public CertificateSigner getOwner() {
        return this.owner;
    }

    public boolean isValid() {
        return this.valid;
    }
}
