package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A signer-info generator of a CMS signed-data generator ({@link ObjectCollector#addLink}): the
 * signer's identifier, its content signer and digest calculator, the generators of its signed and
 * unsigned attributes, and the certificate it signs with, when known.
 */
public class LinkItem {
    private final PdfElementWrapper signerId;
    private final CipherOutput2 signer;
    private final KeyStore digester;
    private final SignatureCallback signedAttributes;
    private final SignatureCallback unsignedAttributes;
    private final CertificateHolder certificate;
    private byte[] calculatedDigest;

    public LinkItem(PdfElementWrapper signerId, CipherOutput2 signer, KeyStore digester, SignatureCallback signedAttributes, SignatureCallback unsignedAttributes, CertificateHolder certificate) {
        this.signerId = signerId;
        this.signer = signer;
        this.digester = digester;
        this.signedAttributes = signedAttributes;
        this.unsignedAttributes = unsignedAttributes;
        this.certificate = certificate;
    }

    /** The same signer with other generators for its signed and unsigned attributes. */
    public LinkItem(LinkItem original, SignatureCallback signedAttributes, SignatureCallback unsignedAttributes) {
        // The signer, digest calculator and certificate are shared with the original, not copied.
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
    public SignatureCallback getAttributeProvider() {
        return signedAttributes;
    }

    /** The generator of the unsigned attributes. */
    public SignatureCallback getExtraAttributes() {
        return unsignedAttributes;
    }

    /** The digest algorithm of the signer. */
    public AlgorithmId2 getDigestAlgorithm() {
        return digester.getAlgorithm();
    }

    /** The digest algorithm, as the signed data lists it. */
    public AlgorithmId2 getElement() {
        return getDigestAlgorithm();
    }

    /** The version of the signer info made: 3 for a subject key identifier, else 1. */
    public int getVersion() {
        // CMS ties the signer-info version to the kind of signer identifier.
        return signerId.isReference() ? 3 : 1;
    }

    /** The digest of the content calculated by {@link #toElement}, or null before. */
    public byte[] getBytes() {
        // A copy is returned, so callers cannot change the stored digest.
        return calculatedDigest == null ? null : ByteArrays.copy(calculatedDigest);
    }

    /**
     * The stream the content is written to: the digest calculator's when signed attributes are
     * made (they carry the digest and are what is signed), else both the digest's and the signer's.
     */
    public OutputStream openStream() {
        if (signedAttributes == null) {
            // Without signed attributes the content itself is what gets signed, so it goes to both
            // the digest and the signer.
            return StreamUtils2.joinOutputs(digester.openStream(), signer.getOutputStream());
        }
        return digester.openStream();
    }

    /** The signer info for content of the given type, once the content is written to {@link #openStream}. */
    public SignedBlock toElement(AlgorithmId contentType) throws IOException {
        AlgorithmId2 digestAlgorithm = digester.getAlgorithm();
        // The digest must be taken only after all the content has been written to openStream.
        byte[] digest = digester.toBytes();
        calculatedDigest = digest;
        Map parameters = new HashMap();
        parameters.put("contentType", contentType);
        parameters.put("", digestAlgorithm);
        parameters.put("digest", ByteArrays.copy(digest));
        ArrayDecoder signed = null;
        if (signedAttributes != null) {
            // The callbacks get an unmodifiable map and a copy of the digest, so they cannot
            // change what is signed.
            signed = new ItemSequence2(signedAttributes.getAttributes(Collections.unmodifiableMap(parameters)).valuesList());
            OutputStream out = signer.getOutputStream();
            // With signed attributes, the signer signs their encoding, which carries the digest,
            // rather than the content. The stream is closed before the signature is read.
            out.write(signed.getEncoded());
            out.close();
        }
        // The signature is read only after any signed attributes have been written, since it
        // covers them.
        byte[] signature = signer.getSignature();
        ArrayDecoder unsigned = null;
        if (unsignedAttributes != null) {
            // The signature enters the parameters only here, so the unsigned attributes can be
            // built from it.
            parameters.put("encryptedDigest", ByteArrays.copy(signature));
            unsigned = new ItemSequence2(unsignedAttributes.getAttributes(Collections.unmodifiableMap(parameters)).valuesList());
        }
        return new SignedBlock(signerId, digestAlgorithm, signed, signer.getAlgorithm(), new OctetStringValue(signature), unsigned);
    }
}
