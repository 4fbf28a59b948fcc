/*
 * Models an ASN.1 value holding content, either a bare octet string or a type-plus-bytes
 * identifier, plus optional attributes. It encodes as a sequence of one or two elements and the
 * private constructor parses the same shape back. The accessors check which form the content has
 * before extracting its type or bytes.
 */
package com.spire.pdf.packages;

public class EncryptedContent extends ASN1Object {
    private PropertyHolder2 content;
    private RsaKeyStructure attributes;

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(content);
        // Leaving out absent attributes keeps the encoding at one element, which the parsing
        // constructor accepts.
        if (attributes != null) {
            v.add(this.attributes);
        }
        return new EncodedArray(v);
    }

    public EncryptedContent(AlgorithmId2 contentType, byte[] content) {
        this.content = new AlgorithmIdentifier2(contentType, content);
    }

    public EncryptedContent(AlgorithmId2 contentType, byte[] content, RsaKeyStructure attributes) {
        this.content = new AlgorithmIdentifier2(contentType, content);
        this.attributes = attributes;
    }

    /**
     * Returns an existing instance unchanged, converts any other non-null object through
     * PdfArray7.cast, and maps null to null.
     */
    public static EncryptedContent getInstance(Object o) {
        if (o instanceof EncryptedContent) {
            return (EncryptedContent) o;
        }
        if (o != null) {
            return new EncryptedContent(PdfArray7.cast(o));
        }

        return null;
    }

    public RsaKeyStructure getAttributes() {
        return attributes;
    }

    private EncryptedContent(PdfArray7 seq) {
        if (seq.size() >= 1 && seq.size() <= 2) {
            // An octet-string first element is kept as it is; anything else must parse as an
            // identifier carrying content.
            if (seq.get(0).getResources() instanceof Asn1OctetString) {
                content = Asn1OctetString.getInstance(seq.get(0));
            } else {
                content = AlgorithmIdentifier2.getInstance(seq.get(0));
            }

            if (seq.size() > 1) {
                attributes = RsaKeyStructure.getInstance(seq.get(1));
            }
        } else {
            // Sequences with zero elements or more than two are rejected, with the size appended
            // to the message.
            throw new IllegalArgumentException(TextDecoder.decode("") + seq.size());
        }
    }

    public byte[] getContentOctets() {
        if (content.getResources() instanceof Asn1OctetString) {
            Asn1OctetString o = (Asn1OctetString) content.getResources();
            return o.getOctets();
        } else {
            // Non-octet content is read again as an identifier to reach its stored bytes.
            AlgorithmIdentifier2 alg = AlgorithmIdentifier2.getInstance(content);
            return alg.getContentBytes();
        }
    }

    public AlgorithmId2 getContentType() {
        if (content.getResources() instanceof Asn1OctetString) {
            // Octet-string content carries no type, so a new identifier built from a fixed string
            // is returned instead.
            return new AlgorithmId2("");
        } else {
            AlgorithmIdentifier2 alg = AlgorithmIdentifier2.getInstance(content);
            return alg.getAlgorithm();
        }
    }
}
