/*
 * Wraps a byte source and, during construction, parses the octets of its primitive into a
 * PdfDocument2. A missing primitive, or a CmsException raised while parsing, surfaces as
 * InvalidDataException, so any instance that is constructed holds a parsed document.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.AlternateContent;

public class EmbeddedStream extends ArgumentMessages7 {
    public byte[] getRawBytes() {
        return source.getPrimitive().getOctets();
    }

    private PdfDocument2 parsed;

    private void parse() throws InvalidDataException {
        // Because of this guard, parsing happens at most once per instance.
        if (parsed == null) {
            if (source.getPrimitive() == null) {
                throw new InvalidDataException(AlternateContent.decode(""));
            }
            try {
                parsed = new PdfDocument2(source.getPrimitive().getOctets());
            } catch (CmsException e) {
                // The CmsException is kept as the cause of the new exception.
                throw new InvalidDataException(MessageText3.decode(""), e);
            }
        }

    }

    public EmbeddedStream(ByteSource3 data) throws InvalidDataException {
        super(data);
        parse();
    }

    public PdfDocument2 getParsed() {
        return parsed;
    }
}
