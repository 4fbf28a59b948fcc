package com.spire.pdf.packages;

/**
 * A certificate management message (RFC 4210 PKIMessage): the header, the body, the protection
 * (the signature or MAC over header and body) tagged [0] and the extra certificates tagged [1].
 */
public class SignedPayload extends ASN1Object {
    private final SignerInfo header;
    private final TaggedBody body;
    private final BitStringValue protection;
    private final TaggedContent[] extraCerts;

    public SignedPayload(SignerInfo header, TaggedBody body, BitStringValue protection) {
        // A message without extra certificates.
        this(header, body, protection, null);
    }

    public SignedPayload(SignerInfo header, TaggedBody body, BitStringValue protection, TaggedContent[] extraCerts) {
        this.header = header;
        this.body = body;
        this.protection = protection;
        this.extraCerts = extraCerts;
    }

    /** The header. */
    public SignerInfo getSignerInfo() {
        return header;
    }

    /** The body. */
    public TaggedBody getDigestAlgorithm() {
        return body;
    }

    /** The protection, or null when the message is not protected. */
    public BitStringValue getSignature() {
        return protection;
    }

    /** The extra certificates, or null when there are none. */
    public CertificateEntry[] getCertificates() {
        // Each call wraps the tagged contents in new entries, in the order given.
        if (extraCerts == null) {
            return null;
        }
        CertificateEntry[] certificates = new CertificateEntry[extraCerts.length];
        for (int i = 0; i != extraCerts.length; i++) {
            certificates[i] = new CertificateEntry(extraCerts[i].getContent());
        }
        return certificates;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(header);
        v.add(body);
        // Header and body always come first; protection [0] and extra certificates [1] are written
        // only when present, the certificates as one sequence under their tag.
        if (protection != null) {
            v.add(new PdfPrimitive(true, 0, protection));
        }
        if (extraCerts != null) {
            v.add(new PdfPrimitive(true, 1, new EncodedArray(extraCerts)));
        }
        return new EncodedArray(v);
    }
}
