package com.spire.pdf.packages;

/**
 * A PDF stream filter used for writing: its name in the stream's /Filter entry and the stream
 * that encodes data written through it into the output.
 */
public abstract class AbstractFilter {
    public abstract CompressingStreamBase createEncoder(StreamBase output);

    /**
     * The name written to /Filter must name the encoding that createEncoder applies.
     */
    public abstract String getFilterName();
}
