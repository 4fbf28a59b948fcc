package com.spire.pdf.packages;

/**
 * A certificate status response as sent: its status and, when the status is successful, the
 * response body ([0]).
 */
public class EncoderSpec extends ASN1Object {
    private final Enumerated status;
    private final FilterSource body;

    public EncoderSpec(Enumerated status, FilterSource body) {
        this.status = status;
        this.body = body;
    }

    private EncoderSpec(PdfArray7 seq) {
        this.status = Enumerated.getInstance(seq.get(0));
        this.body = seq.size() > 1 ? FilterSource.getInstance(PdfArray7.fromContent((PdfValueBase) seq.get(1), true)) : null;
    }

    public static EncoderSpec getInstance(Object obj) {
        if (obj == null || obj instanceof EncoderSpec) {
            return (EncoderSpec) obj;
        }
        return new EncoderSpec(PdfArray7.cast(obj));
    }

    public Enumerated getStatus() {
        return this.status;
    }

    /** The response body, or null. */
    public FilterSource getBody() {
        return this.body;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.status);
        if (this.body != null) {
            v.add(new PdfPrimitive(true, 0, this.body));
        }
        return new EncodedArray(v);
    }
}
