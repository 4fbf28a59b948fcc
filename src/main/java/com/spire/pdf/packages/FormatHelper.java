package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

/**
 * The kinds of CMS content that {@link SignedContentParser} reads further than their type.
 */
public final class FormatHelper {

    private FormatHelper() {
    }

    /**
     * Signed data (PKCS #7 signedData): besides its type and encoding it gives the certificates
     * that came with the signature.
     */
    public static class SignedData extends ParsedContent {

        private final X509Certificate2Collection certificates;

        public SignedData(String contentType, byte[] content, X509Certificate2Collection certificates) {
            super(contentType, content);
            // The collection is kept as given; getCertificates hands out a new collection built
            // from it.
            this.certificates = certificates;
        }

        /** Gets the certificates the signed data carries (empty when it carries none). */
        public X509Certificate2Collection getCertificates() {
            // A new collection is built from the stored one on each call, so callers never get the
            // field itself.
            return new X509Certificate2Collection(certificates);
        }
    }

    /**
     * Collects the X.509 certificates of the signed data in set order; no certificate set gives an
     * empty collection.
     */
    static X509Certificate2Collection certificatesOf(org.bouncycastle.asn1.cms.SignedData signedData)
            throws java.io.IOException {
        X509Certificate2Collection certificates = new X509Certificate2Collection();
        org.bouncycastle.asn1.ASN1Set set = signedData.getCertificates();
        // The certificates field of signedData is optional, so the set may be absent.
        if (set != null) {
            for (int i = 0; i < set.size(); i++) {
                org.bouncycastle.asn1.ASN1Primitive item = set.getObjectAt(i).toASN1Primitive();
                // only X.509 public-key certificates (a SEQUENCE); attribute and other certificates are tagged
                if (item instanceof org.bouncycastle.asn1.ASN1Sequence) {
                    // Each certificate is re-encoded in DER before it is parsed.
                    certificates.add(new X509Certificate2(item.getEncoded(org.bouncycastle.asn1.ASN1Encoding.DER)));
                }
            }
        }
        return certificates;
    }
}
