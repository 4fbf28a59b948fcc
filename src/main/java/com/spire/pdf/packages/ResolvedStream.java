package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Decrypted (CMS) content as the stream it is read from.
 */
public class ResolvedStream implements Resolved {
    private final InputStream stream;

    public ResolvedStream(InputStream stream) {
        // Every getStream call returns this same stream, so all reads share its position.
        this.stream = stream;
    }

    @Override
    public InputStream getStream() {
        return stream;
    }
}
