package com.spire.pdf.packages;

/**
 * The output a document writer writes to (FontEntry writes its font there, WriterContext holds
 * one): the stream the bytes go to.
 */
public class OutputWriter {

    private final StreamBase stream;

    public OutputWriter(StreamBase stream) {
        // A missing stream fails here, not at the first write, so getStream never returns null.
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        this.stream = stream;
    }

    public StreamBase getStream() {
        return this.stream;
    }
}
