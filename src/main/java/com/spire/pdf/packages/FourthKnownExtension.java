package com.spire.pdf.packages;

/**
 * The extended key usage extension of a certificate (RFC 5280 4.2.1.12), as the certificate's
 * extension collection makes it: its value is kept encoded, as no caller reads it apart.
 */
public class FourthKnownExtension extends CertificateExtension {
    public FourthKnownExtension(ObjectPayload encoded, boolean critical) {
        // The OID and the raw bytes come straight from the payload; the value is not parsed.
        this._oid = encoded.getOid();
        this._raw = encoded.getRawData();
        setCritical(critical);
    }
}
