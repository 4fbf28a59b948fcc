/*
 * Parses a descriptor's content into an Asn1Sequence that getStructure returns, after rejecting
 * any descriptor whose type differs from FilterNames.TYPE_NAME. A PdfArray7 value is parsed
 * directly, and anything else is first read as an octet string. Any parse failure becomes a
 * ParserException that appends the cause's message and keeps the cause. The second constructor
 * opens the document's stream source and delegates to the first.
 */
package com.spire.pdf.packages;

public class PdfStreamReader extends InputSource {
    private Asn1Sequence structure;

    @Override
    public BaseValue getStructure() {
        return this.structure;
    }

    public PdfStreamReader(StreamDescriptor entry) throws ParserException {
        super(entry);
        if (!FilterNames.TYPE_NAME.equals(entry.getType())) {
            throw new ParserException(ResourceStrings.decode(""));
        }
        try {
            if (entry.getContent().getValue() instanceof PdfArray7) {
                this.structure = Asn1Sequence.fromObject(entry.getContent());
            } else {
                this.structure = Asn1Sequence.fromObject(Asn1OctetString.getInstance(entry.getContent()).getOctets());
            }
        } catch (Exception e) {
            throw new ParserException(new StringBuilder().insert(0, ErrorMessages13.get("")).append(e.getMessage()).toString(), e);
        }
    }

    public PdfStreamReader(PdfDocument3 doc) throws ParserException {
        this(DocumentFactory.open(doc.getSource().getStreamSource()).getDescriptor());
    }
}
