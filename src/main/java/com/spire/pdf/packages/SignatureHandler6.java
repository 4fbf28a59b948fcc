package com.spire.pdf.packages;

import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

/**
 * Builds the signer-info generators ({@link LinkItem}) of a signed-data generator: from a content
 * signer and the signer's certificate (identified by issuer and serial number) or key identifier,
 * with the digest calculator its provider gives for the signature's digest, and the generators of
 * the signed and unsigned attributes (none for a direct signature).
 */
public class SignatureHandler6 {
    private final SignatureProvider2 digestProvider;
    private boolean directSignature;
    private SignatureCallback signedAttributes;
    private SignatureCallback unsignedAttributes;

    public SignatureHandler6(SignatureProvider2 digestProvider) {
        this.digestProvider = digestProvider;
    }

    /** Whether the content is signed directly, without signed attributes. */
    public SignatureHandler6 setEnabled(boolean directSignature) {
        this.directSignature = directSignature;
        return this;
    }

    public SignatureHandler6 setCallback(SignatureCallback signedAttributes) {
        this.signedAttributes = signedAttributes;
        return this;
    }

    public SignatureHandler6 setFallbackCallback(SignatureCallback unsignedAttributes) {
        this.unsignedAttributes = unsignedAttributes;
        return this;
    }

    public LinkItem sign(CipherOutput2 contentSigner, CertificateHolder certificate) throws CryptoException2 {
        // The signer is named by the issuer and serial number of its certificate.
        PdfElementWrapper signerId = new PdfElementWrapper(new NumericValue2(certificate.getRawData()));
        return createGenerator(contentSigner, signerId, certificate);
    }

    public LinkItem signBytes(CipherOutput2 contentSigner, byte[] keyIdentifier) throws CryptoException2 {
        // The signer is named by key identifier, so no certificate is passed to the generator.
        PdfElementWrapper signerId = new PdfElementWrapper(new OctetStringValue(keyIdentifier));
        return createGenerator(contentSigner, signerId, null);
    }

    private LinkItem createGenerator(CipherOutput2 contentSigner, PdfElementWrapper signerId, CertificateHolder certificate) throws CryptoException2 {
        // The digest is the one the signature algorithm implies (SHA-256 for SHA256withRSA, say),
        // found by the default digest finder.
        AlgorithmIdentifier digestAlgorithm = new DefaultDigestAlgorithmIdentifierFinder().find(new AlgorithmIdentifier(new ASN1ObjectIdentifier(contentSigner.getAlgorithm().getAlgorithm().getIdentifier())));
        KeyStore digester = digestProvider.convert(new AlgorithmId2(new AlgorithmId(digestAlgorithm.getAlgorithm().getId())));
        // A direct signature gets neither signed nor unsigned attribute generators, even when they
        // were set.
        if (directSignature) {
            return new LinkItem(signerId, contentSigner, digester, null, null, certificate);
        }
        SignatureCallback signed = signedAttributes;
        // When no signed-attribute generator was set, the default attribute set is built from each
        // signing's parameters. This way a signer that is not direct always has signed attributes.
        if (signed == null) {
            final AttributeBuilder defaults = new AttributeBuilder();
            signed = new SignatureCallback() {
                @Override
                public EntryMap getAttributes(Map parameters) {
                    return new EntryMap(defaults.buildAttributes(parameters));
                }
            };
        }
        // The unsigned-attribute generator may stay null.
        return new LinkItem(signerId, contentSigner, digester, signed, unsignedAttributes, certificate);
    }
}
