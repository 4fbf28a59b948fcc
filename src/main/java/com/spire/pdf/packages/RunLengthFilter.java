/*
 * Describes the PDF RunLengthDecode filter: it reports that filter name and wraps an output stream
 * in a RunLengthEncoder for writing encoded data.
 */
package com.spire.pdf.packages;

public class RunLengthFilter extends AbstractFilter {
    @Override
    public CompressingStreamBase createEncoder(StreamBase outputStream) {
        return new RunLengthEncoder(outputStream);
    }

    @Override
    public String getFilterName() {
        return "RunLengthDecode";
    }

}
