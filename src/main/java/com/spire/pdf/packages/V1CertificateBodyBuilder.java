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

    /**
     * The signature algorithm field, which must match the algorithm the body is signed with.
     */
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

    /** Sets the issuer from its older form, under the name the certificate signer uses. */
    public void add(final PdfHash issuer) {
        setIssuer(Algorithm.getInstance(issuer.getValue()));
    }

    /** Sets the subject from its older form, under the name the certificate signer uses. */
    public void remove(final PdfHash subject) {
        setSubject(Algorithm.getInstance(subject.getValue()));
    }

    /** The signature algorithm, under the name the certificate signer uses. */
    public void setSignatureAlgorithm(final AlgorithmId2 signature) {
        setInput(signature);
    }

    /** The serial number, under the name the certificate signer uses. */
    public void setSerial(final Asn1Integer serialNumber) {
        setSerialNumber(serialNumber);
    }

    /** The certificate body, under the name the certificate signer uses. */
    public Header getHeader() {
        // Builds afresh on every call, from the values set at that time.
        return build();
    }

    public Header build() {
        // All seven parts are required; the exception does not say which one is missing.
        if (this.serialNumber == null || this.signature == null || this.issuer == null || this.notBefore == null || this.notAfter == null || this.subject == null || this.publicKeyInfo == null) {
            throw new IllegalStateException();
        }
        // Order is fixed by TBSCertificate, and reordering gives a body parsers reject; there is
        // no version field because DER omits the default v1.
        final ElementList seq = new ElementList();
        seq.add(this.serialNumber);
        seq.add(this.signature);
        seq.add(this.issuer);
        // Validity is its own nested SEQUENCE of notBefore then notAfter.
        final ElementList validity = new ElementList();
        validity.add(this.notBefore);
        validity.add(this.notAfter);
        seq.add(new EncodedArray(validity));
        seq.add(this.subject);
        seq.add(this.publicKeyInfo);
        return Header.getInstance(new EncodedArray(seq));
    }
}
