package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The subject key identifier extension of a certificate (RFC 5280 4.2.1.2), as the certificate's
 * extension collection reads it: the key identifier octets, given as upper-case hex.
 */
public class FirstKnownExtension extends CertificateExtension {
    private final byte[] keyIdentifier;

    public FirstKnownExtension(ObjectPayload encoded, boolean critical) {
        this._oid = encoded.getOid();
        this._raw = encoded.getRawData();
        setCritical(critical);
        try {
            this.keyIdentifier = Asn1OctetString.getInstance(AsnPrimitive.fromBytes(this._raw)).getOctets();
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public String getSubjectKeyIdentifier() {
        StringBuilder hex = new StringBuilder();
        for (byte b : keyIdentifier) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
