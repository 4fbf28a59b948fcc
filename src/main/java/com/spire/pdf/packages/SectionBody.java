package com.spire.pdf.packages;

/**
 * The body of a certificate management message (RFC 4210, 5.1.2): a choice of message types,
 * each under its own context tag (0 = initialization request ... 26 = polling response). The
 * content is kept as the ASN.1 object it was read as.
 */
public class SectionBody extends ASN1Object {
    private final int type;
    private final PropertyHolder2 content;

    public SectionBody(int type, PropertyHolder2 content) {
        this.type = type;
        this.content = content;
    }

    /**
     * A SectionBody is returned as is. A tagged object gives its tag number as the type and its
     * resolved object as the content. Anything else, null included, throws.
     */
    public static SectionBody of(Object obj) {
        if (obj instanceof SectionBody) {
            return (SectionBody) obj;
        }
        if (obj instanceof PdfValueBase) {
            PdfValueBase tagged = (PdfValueBase) obj;
            return new SectionBody(tagged.getTagNumber(), tagged.getResolved());
        }
        throw new IllegalArgumentException("Invalid object: " + (obj == null ? "null" : obj.getClass().getName()));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Wraps the content under its type as the tag number, the reverse of what of() reads.
        return new PdfPrimitive(true, type, content);
    }
}
