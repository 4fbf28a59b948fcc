package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

/**
 * One signer of signed data as {@link PdfCertificateStore} keeps it (the .NET SignerInfo): how its
 * certificate is identified, the certificate, the digest algorithm, its counter-signers, its signed
 * and unsigned attributes, its SignerInfo structure and the signer as read or built.
 */
public class EnumItem {
    /**
     * The parts are fixed once built. Only the identifier and the certificate have getters.
     */
    private final IdentifierHolder signerIdentifier;
    private final X509Certificate2 certificate;
    private final ObjectIdentifier digestAlgorithm;
    private final SignerInfoList counterSignerInfos;
    private final SignerAttributeCollection signedAttributes;
    private final SignerAttributeCollection unsignedAttributes;
    private final SignedBlock signerValues;
    private final SignerInfo3 signer;

    /**
     * Stores every part as given, without checks, so null parts stay null.
     */
    public EnumItem(IdentifierHolder signerIdentifier, X509Certificate2 certificate, ObjectIdentifier digestAlgorithm,
                    SignerInfoList counterSignerInfos, SignerAttributeCollection signedAttributes,
                    SignerAttributeCollection unsignedAttributes, SignedBlock signerValues, SignerInfo3 signer) {
        this.signerIdentifier = signerIdentifier;
        this.certificate = certificate;
        this.digestAlgorithm = digestAlgorithm;
        this.counterSignerInfos = counterSignerInfos;
        this.signedAttributes = signedAttributes;
        this.unsignedAttributes = unsignedAttributes;
        this.signerValues = signerValues;
        this.signer = signer;
    }

    /** How the signer's certificate is identified (1: issuer and serial number, 2: subject key identifier). */
    public IdentifierHolder getSignerIdentifier() {
        return signerIdentifier;
    }

    public X509Certificate2 getCertificate() {
        return certificate;
    }
}
