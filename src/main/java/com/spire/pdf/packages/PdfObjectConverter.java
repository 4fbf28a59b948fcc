package com.spire.pdf.packages;

public class PdfObjectConverter extends ConverterBase {
    public PdfObjectConverter() {
        super(new SecurityBuilder(PdfObjectRef.DEFAULT_REF));
    }

    public PdfValue convert(SourceItem pdfSource) throws PdfException7 {
        return convertBytes(new ByteSource3(pdfSource.getData()));
    }
}
