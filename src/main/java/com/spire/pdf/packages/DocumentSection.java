/*
 * Models an encoded sequence made of a signer-info header, a body, an optional bit-string trailer
 * and an optional sequence of tagged extras. Parsing reads the header and body by position, then
 * sorts any remaining tagged items into trailer or extras. Encoding writes the header and body,
 * then the trailer under explicit tag 0 and the extras under explicit tag 1, each only when
 * present.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DocumentSection extends ASN1Object {
    private SignerInfo header;
    private SectionBody body;
    private BitStringValue trailer;
    private PdfArray7 extras;

    public static DocumentSection getInstance(Object obj) {
        if (obj instanceof DocumentSection) {
            return (DocumentSection) obj;
        } else if (obj != null) {
            return new DocumentSection(PdfArray7.cast(obj));
        }
        return null;
    }

    private DocumentSection(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();

        header = SignerInfo.fromObject(e.nextElement());
        body = SectionBody.of(e.nextElement());
        // Remaining items are told apart by size, not by tag number: an empty tagged item becomes
        // the trailer and any other becomes the extras. If several of one kind occur, the last one
        // wins.
        while (e.hasMoreElements()) {
            PdfValueBase o = (PdfValueBase) e.nextElement();

            if (o.size() == 0) {
                trailer = BitStringValue.getInstance(o, true);
            } else {
                extras = PdfArray7.fromContent(o, true);
            }
        }
    }

    public DocumentSection(
            SignerInfo header,
            SectionBody body,
            BitStringValue trailer) {
        this(header, body, trailer, null);
    }

    public DocumentSection(SignerInfo header, SectionBody body,
                           BitStringValue trailer,  TaggedContent[] extras) {
        this.header = header;
        this.body = body;
        this.trailer = trailer;
        // A null array leaves extras null, so encoding omits tag 1. An empty array still produces
        // an empty sequence, and that sequence is encoded.
        if (extras != null) {
            ElementList v = new ElementList();
            for (int i = 0; i < extras.length; ) {
                v.add(extras[i++]);
            }

            this.extras = new EncodedArray(v);
        }
    }

    public DocumentSection(
            SignerInfo header,
            SectionBody body) {
        this(header, body, null, null);
    }

    public SignerInfo getHeader() {
        return header;
    }

    public SectionBody getBody() {
        return body;
    }

    public BitStringValue getTrailer() {
        return trailer;
    }

    /**
     * Rebuilds the array from the stored sequence on each call, and returns null when there are no
     * extras.
     */
    public TaggedContent[] getExtras() {
        if (extras == null) {
            return null;
        }

        TaggedContent[] extraArray = new TaggedContent[extras.size()];

        for (int i = 0; i < extraArray.length; i++) {
            extraArray[i] = TaggedContent.getInstance(extras.get(i));
        }

        return extraArray;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(header);
        v.add(body);

        addOptional(v, 0, trailer);
        addOptional(v, 1, extras);

        return new EncodedArray(v);
    }

    private void addOptional(ElementList v, int tagNo, PropertyHolder2 obj) {
        if (obj != null) {
            v.add(new PdfPrimitive(true, tagNo, obj));
        }
    }
}
