package com.spire.pdf.packages;

/**
 * A signer-info generator of a CMS signed-data generator ({@link ObjectCollector#addLink}): the
 * signer's identifier, its content signer and digest calculator, the generators of its signed and
 * unsigned attributes, and the certificate it signs with, when known.
 */
public class LinkItem {
    private final PdfElementWrapper signerId;
    private final KeyStore signer;
    private final KeyStore digester;
    private final AttributeProviderTable signedAttributes;
    private final AttributeProviderTable unsignedAttributes;
    private final CertificateHolder certificate;

    public LinkItem(PdfElementWrapper signerId, KeyStore signer, KeyStore digester, AttributeProviderTable signedAttributes, AttributeProviderTable unsignedAttributes, CertificateHolder certificate) {
        this.signerId = signerId;
        this.signer = signer;
        this.digester = digester;
        this.signedAttributes = signedAttributes;
        this.unsignedAttributes = unsignedAttributes;
        this.certificate = certificate;
    }

    /** The same signer with other generators for its signed and unsigned attributes. */
    public LinkItem(LinkItem original, AttributeProviderTable signedAttributes, AttributeProviderTable unsignedAttributes) {
        this(original.signerId, original.signer, original.digester, signedAttributes, unsignedAttributes, original.certificate);
    }

    /** Whether the signer's certificate is known. */
    public boolean isValid() {
        return certificate != null;
    }

    public CertificateHolder getCertificate() {
        return certificate;
    }

    /** The generator of the signed attributes. */
    public AttributeProviderTable getAttributeProvider() {
        return signedAttributes;
    }

    /** The generator of the unsigned attributes. */
    public AttributeProviderTable getExtraAttributes() {
        return unsignedAttributes;
    }
}
