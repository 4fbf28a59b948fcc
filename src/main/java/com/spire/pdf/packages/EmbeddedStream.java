package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.AlternateContent;

public class EmbeddedStream extends ArgumentMessages7 {
    public byte[] getRawBytes() {
        return source.getPrimitive().getOctets();
    }

    private PdfDocument3 parsed;

    private void parse() throws InvalidDataException {
        if (parsed == null) {
            if (source.getPrimitive() == null) {
                throw new InvalidDataException(AlternateContent.decode(""));
            }
            try {
                parsed = new PdfDocument3(source.getPrimitive().getOctets());
            } catch (CorruptDataException e) {
                throw new InvalidDataException(MessageText3.decode(""), e);
            }
        }

    }

    public EmbeddedStream(ByteSource3 data) throws InvalidDataException {
        super(data);
        parse();
    }

    public PdfDocument3 getParsed() {
        return parsed;
    }
}
