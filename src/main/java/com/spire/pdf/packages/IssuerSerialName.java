package com.spire.pdf.packages;

/**
 * A certificate named by its issuer's distinguished name and its serial number in hex, as text (the
 * .NET X509IssuerSerial). Signed data identifies a signer's certificate by one of these
 * ({@link IdentifierHolder} type 1). The tree gave it the name of {@link IssuerAndSerial}, an ASN.1
 * structure, so it stands under this name.
 */
public class IssuerSerialName {
    private final String issuer;
    private final String serial;

    public IssuerSerialName(String issuer, String serial) {
        this.issuer = issuer;
        this.serial = serial;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getSerial() {
        return serial;
    }
}
