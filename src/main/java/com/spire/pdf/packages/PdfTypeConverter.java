package com.spire.pdf.packages;

/**
 * Reads and writes the page orientation keywords of a page-size value (auto, portrait,
 * landscape: {@link IntegerConverterAlt}, which SizeSpec reads after the named page size).
 */
public class PdfTypeConverter extends KeywordEnumConverter<IntegerConverterAlt> {
    public PdfTypeConverter() {
        // The orientation enum whose keywords this converter reads and writes.
        super(IntegerConverterAlt.class);
    }
}
