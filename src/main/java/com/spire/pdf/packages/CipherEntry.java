package com.spire.pdf.packages;

/**
 * The CMS EncryptedData content (RFC 5652, section 8): version 0 and the encrypted content
 * info, that is the type of the content, the content-encryption algorithm and the encrypted
 * content, tagged [0] implicitly and absent when the content is.
 */
public class CipherEntry extends ASN1Object {
    private final AlgorithmId2 algorithm;
    private final ContentEnvelope content;

    public CipherEntry(AlgorithmId2 algorithm, ContentEnvelope content) {
        this.algorithm = algorithm;
        this.content = content;
    }

    /**
     * Reads the EncryptedData from its sequence: the version, the encrypted content info (type,
     * algorithm, [0] octets) and the unprotected attributes, which are not kept.
     */
    private CipherEntry(PdfArray7 seq) {
        // Element 0, the version, is skipped. Element 1 is the encrypted content info.
        PdfArray7 info = PdfArray7.cast(seq.get(1));
        this.algorithm = AlgorithmId2.getInstance(info.get(1));
        // The [0] octets are optional. A size of 2 means no encrypted content, and null is stored.
        this.content = new ContentEnvelope(AlgorithmId.getInstance(info.get(0)),
                info.size() > 2 ? Asn1OctetString.getOptional((PdfValueBase) info.get(2), false) : null);
    }

    public static CipherEntry getInstance(Object obj) {
        // null maps to null, and an existing instance is returned as is.
        if (obj == null || obj instanceof CipherEntry) {
            return (CipherEntry) obj;
        }
        return new CipherEntry(PdfArray7.cast(obj));
    }

    public AlgorithmId2 getAlgorithm() {
        return this.algorithm;
    }

    public ContentEnvelope getContent() {
        return this.content;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList info = new ElementList();
        info.add(this.content.getContentType());
        info.add(this.algorithm);
        // Absent content is left out, which matches how the reader treats size 2.
        if (this.content.getContent() != null) {
            // false selects implicit tagging of [0].
            info.add(new PdfPrimitive(false, 0, this.content.getContent()));
        }
        ElementList v = new ElementList();
        // The version is always 0, which RFC 5652 requires when no unprotected attributes are
        // present, and none are ever written.
        v.add(new Asn1Integer(0L));
        v.add(new EncodedArray(info));
        return new EncodedArray(v);
    }
}
