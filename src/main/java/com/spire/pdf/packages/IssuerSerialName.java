package com.spire.pdf.packages;

/**
 * A certificate named by its issuer's distinguished name and its serial number in hex, as text (the
 * .NET X509IssuerSerial). Signed and enveloped data identify a certificate by one of these
 * ({@link IdentifierHolder} type 1). The tree gave it the name of {@link IssuerAndSerial}, an ASN.1
 * structure, so it stands under this name.
 */
public class IssuerSerialName {
    private String issuer;
    private String serialNumber;

    public IssuerSerialName() {
    }

    /**
     * Neither value is checked: either may be null, and the serial is not checked to be hex.
     */
    public IssuerSerialName(String issuer, String serialNumber) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** A copy (the .NET value is a struct, copied on assignment). */
    public IssuerSerialName Clone() {
        return new IssuerSerialName(issuer, serialNumber);
    }
}
