package com.spire.pdf.packages;

/**
 * Builds the body of a version 1 X.509 certificate (RFC 5280 TBSCertificate without version,
 * unique identifiers or extensions): serial number, signature algorithm, issuer, validity,
 * subject and subject public key info.
 */
public class V1CertificateBodyBuilder
{
    private Asn1Integer serialNumber;
    private AlgorithmId2 signature;
    private Algorithm issuer;
    private DateValue notBefore;
    private DateValue notAfter;
    private Algorithm subject;
    private DerSequencePair publicKeyInfo;

    public void setSerialNumber(final Asn1Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setInput(final AlgorithmId2 signature) {
        this.signature = signature;
    }

    public void setIssuer(final Algorithm issuer) {
        this.issuer = issuer;
    }

    public void setNotBefore(final DateValue notBefore) {
        this.notBefore = notBefore;
    }

    public void setNotAfter(final DateValue notAfter) {
        this.notAfter = notAfter;
    }

    public void setSubject(final Algorithm subject) {
        this.subject = subject;
    }

    public void setPublicKeyInfo(final DerSequencePair publicKeyInfo) {
        this.publicKeyInfo = publicKeyInfo;
    }

    public Header build() {
        if (this.serialNumber == null || this.signature == null || this.issuer == null || this.notBefore == null || this.notAfter == null || this.subject == null || this.publicKeyInfo == null) {
            throw new IllegalStateException();
        }
        final ElementList seq = new ElementList();
        seq.add(this.serialNumber);
        seq.add(this.signature);
        seq.add(this.issuer);
        final ElementList validity = new ElementList();
        validity.add(this.notBefore);
        validity.add(this.notAfter);
        seq.add(new EncodedArray(validity));
        seq.add(this.subject);
        seq.add(this.publicKeyInfo);
        return Header.getInstance(new EncodedArray(seq));
    }
}
