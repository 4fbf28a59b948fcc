/*
 * Turns a result's raw data into a Query by wrapping its bytes in a ByteSource3, built with a
 * default-reference SecurityBuilder.
 */
package com.spire.pdf.packages;

public class PdfObjectConverter extends QueryBuilderBase {
    public PdfObjectConverter() {
        super(new SecurityBuilder(PdfObjectRef.DEFAULT_REF));
    }

    public Query convert(AlgorithmResult pdfSource) throws PdfException7 {
        return createQuery(new ByteSource3(pdfSource.getData()));
    }
}
