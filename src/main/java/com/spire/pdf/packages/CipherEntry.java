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
        if (this.content.getContent() != null) {
            info.add(new PdfPrimitive(false, 0, this.content.getContent()));
        }
        ElementList v = new ElementList();
        v.add(new Asn1Integer(0L));
        v.add(new EncodedArray(info));
        return new EncodedArray(v);
    }
}
