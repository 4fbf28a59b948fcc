/*
 * Collects the fields of an ASN.1 structure through setters, and build assembles them in a fixed
 * order into a sequence converted to a Header. The version is fixed at construction. build needs
 * the serial number, signer, signature algorithm, both times and the content. It also needs
 * contentType, unless a critical extension keyed by CacheEntry.KEY_ID was found in the signed
 * attributes. Certificates, crls and signed attributes are optional and are appended as tagged
 * values 1, 2 and 3.
 */
package com.spire.pdf.packages;

public class SignedAttributesBuilder
{
    /**
     * version is set only here, as tag 0 around integer 2, and build always adds it first.
     */
    public SignedAttributesBuilder() {
        this.version = new PdfPrimitive(true, 0, new Asn1Integer(2L));
    }
    
    public void setSignatureAlgorithm(final Algorithm signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }
    
    public void setCertificates(final BitStringValue certificates) {
        this.certificates = certificates;
    }
    
    /**
     * Sets the same field as setNotBefore, wrapping the UtcTime2 in a DateValue.
     */
    public void setNotBeforeFrom(final UtcTime2 signingTime) {
        this.notBefore = new DateValue(signingTime);
    }
    
    /**
     * Sets the same field as setSignatureAlgorithm, converting the whole source with
     * Algorithm.getInstance.
     */
    public void setSignatureAlgorithmFromId(final ContentTypeSource contentTypeSource) {
        this.signatureAlgorithm = Algorithm.getInstance(contentTypeSource);
    }
    
    public void setSigner(final AlgorithmId2 signer) {
        this.signer = signer;
    }
    
    public void setCrls(final BitStringValue crls) {
        this.crls = crls;
    }
    
    public void setContentType(final Algorithm contentType) {
        this.contentType = contentType;
    }
    
    public void setSigningTimeValue(final DateValue signingTime) {
        this.signingTime = signingTime;
    }
    
    /**
     * Looks up the KEY_ID extension in the new attributes. If that extension is critical, critical
     * becomes true, which lets build accept a null contentType. Null attributes, or attributes
     * without the extension, leave critical as it was.
     */
    public void setSignedAttributes(final TaggedSet signedAttributes) {
        this.signedAttributes = signedAttributes;
        final CacheEntry entry;
        if (signedAttributes != null && (entry = signedAttributes.findExtension(CacheEntry.KEY_ID)) != null && entry.isCritical()) {
            this.critical = true;
        }
    }
    
    public void setContent(final DerSequencePair content) {
        this.content = content;
    }
    
    /**
     * Sets the same field as setSigningTimeValue, wrapping the UtcTime2.
     */
    public void setSigningTime(final UtcTime2 signingTime) {
        this.signingTime = new DateValue(signingTime);
    }
    
    public Header build() {
        // Each required field is checked here; contentType may be null only when critical is set.
        if (this.serialNumber == null || this.signer == null || this.signatureAlgorithm == null || this.notBefore == null || this.signingTime == null || (this.contentType == null && !this.critical) || this.content == null) {
            throw new IllegalStateException(GdiTextAlign.decodeXorString(""));
        }
        final ElementList arrayList = new ElementList();
        arrayList.add(this.version);
        arrayList.add(this.serialNumber);
        arrayList.add(this.signer);
        arrayList.add(this.signatureAlgorithm);
        // notBefore and signingTime are nested as a two-element sequence, in that order.
        final ElementList arrayList2 = new ElementList();
        arrayList2.add(this.notBefore);
        arrayList2.add(this.signingTime);
        arrayList.add(new EncodedArray(arrayList2));
        // A missing contentType becomes an empty sequence, so the content and the tagged parts
        // that follow keep their positions.
        if (this.contentType != null) {
            arrayList.add(this.contentType);
        }
        else {
            arrayList.add(new EncodedArray());
        }
        arrayList.add(this.content);
        // Optional parts are added only when set. Certificates and crls pass false as the first
        // tag argument, and signed attributes pass true.
        if (this.certificates != null) {
            arrayList.add(new PdfPrimitive(false, 1, this.certificates));
        }
        if (this.crls != null) {
            arrayList.add(new PdfPrimitive(false, 2, this.crls));
        }
        if (this.signedAttributes != null) {
            arrayList.add(new PdfPrimitive(true, 3, this.signedAttributes));
        }
        return Header.getInstance(new EncodedArray(arrayList));
    }
    
    /**
     * Goes through setSignedAttributes, so the critical-extension check runs here as well.
     */
    public void setSignedAttributesFrom(final CertificateExtensionTable oidTable) {
        this.setSignedAttributes(SignedAttributeTable.fromOidTable(oidTable));
    }
    
    public void setNotBefore(final DateValue notBefore) {
        this.notBefore = notBefore;
    }
    
    /**
     * Takes the content type out of the source before converting it. setSignatureAlgorithmFromId,
     * by contrast, converts the source itself.
     */
    public void setContentTypeFromInfo(final ContentTypeSource contentTypeSource) {
        this.contentType = Algorithm.getInstance(contentTypeSource.getContentType());
    }
    
    public void setSerialNumber(final Asn1Integer serialNumber) {
        this.serialNumber = serialNumber;
    }
    
    /**
     * These fields are public, so direct assignment bypasses the setters, including the critical
     * check in setSignedAttributes.
     */
    public Algorithm contentType;
    public TaggedSet signedAttributes;
    public DerSequencePair content;
    public AlgorithmId2 signer;
    public Algorithm signatureAlgorithm;
    public DateValue notBefore;
    public DateValue signingTime;
    public Asn1Integer serialNumber;
    public PdfPrimitive version;
    private BitStringValue certificates;
    private BitStringValue crls;
    /**
     * Written only by setSignedAttributes, and only ever to true.
     */
    private boolean critical;
}
