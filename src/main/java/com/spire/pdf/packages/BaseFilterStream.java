package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * The base of the ASN.1 generators that write an encoding piece by piece to an output stream
 * (the indefinite-length BER ones write their header, then the contents, then the end marker).
 */
public abstract class BaseFilterStream {
    /** The stream the encoding is written to. */
    protected OutputStream wrappedStream;

    public BaseFilterStream(OutputStream stream) {
        // The stream is kept as given; subclasses write the header and end marker to it.
        this.wrappedStream = stream;
    }

    /** The stream the contents are written to. */
    public abstract OutputStream getWrappedStream();
}
