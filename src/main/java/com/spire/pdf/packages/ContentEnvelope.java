/*
 * Envelopes are either built from their two parts or decoded through getInstance from a sequence
 * of one or two elements. toASN1Primitive encodes them back as a sequence. A null content means
 * there is no second element in either direction.
 */
package com.spire.pdf.packages;

/**
 * A CMS content: the type of the content and the content itself, tagged [0] (explicitly) and
 * absent for detached content.
 */
public class ContentEnvelope extends ASN1Object {
    private final AlgorithmId contentType;
    private final PropertyHolder2 content;

    public ContentEnvelope(AlgorithmId contentType, PropertyHolder2 content) {
        this.contentType = contentType;
        this.content = content;
    }

    private ContentEnvelope(PdfArray7 seq) {
        // A sequence of 0 or 3 elements is rejected with its size as the message, such as "3".
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException(String.valueOf(seq.size()));
        }
        this.contentType = AlgorithmId.getInstance(seq.get(0));
        if (seq.size() > 1) {
            // A second element that is not a tagged object fails on this cast with
            // ClassCastException; a tag number other than 0, or isDirect false, gives
            // IllegalArgumentException.
            PdfValueBase tagged = (PdfValueBase) seq.get(1);
            if (!tagged.isDirect() || tagged.getTagNumber() != 0) {
                throw new IllegalArgumentException();
            }
            this.content = tagged.getResolved();
        } else {
            this.content = null;
        }
    }

    public static ContentEnvelope getInstance(Object obj) {
        // Null returns null and an envelope is returned as is; anything else must cast to a
        // sequence.
        if (obj == null || obj instanceof ContentEnvelope) {
            return (ContentEnvelope) obj;
        }
        return new ContentEnvelope(PdfArray7.cast(obj));
    }

    public AlgorithmId getContentType() {
        return this.contentType;
    }

    /** The content, or null when it is detached. */
    public PropertyHolder2 getContent() {
        return this.content;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.contentType);
        if (this.content != null) {
            // The content is written only when present, tagged [0] with the flag set to true, so a
            // detached envelope encodes as a one-element sequence.
            v.add(new PdfPrimitive(true, 0, this.content));
        }
        return new EncodedArray(v);
    }
}
