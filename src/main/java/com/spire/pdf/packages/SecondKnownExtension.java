package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The key usage extension of a certificate (RFC 5280 4.2.1.3), as the certificate's extension
 * collection reads it: the usage bits, digitalSignature the first.
 */
public class SecondKnownExtension extends CertificateExtension {
    private final int keyUsages;

    public SecondKnownExtension(ObjectPayload encoded, boolean critical) {
        this._oid = encoded.getOid();
        this._raw = encoded.getRawData();
        setCritical(critical);
        try {
            // The value is parsed as a BIT STRING and kept as an int. An IOException is rethrown
            // as CryptoException with only its message; the cause is dropped.
            this.keyUsages = BitStringValue.fromObject(AsnPrimitive.fromBytes(this._raw)).intValue();
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public int getKeyUsages() {
        return keyUsages;
    }
}
