package com.spire.pdf.packages;

/**
 * A gzip stream (RFC 1952) over another stream, which compresses what is written (mode 0) or
 * decompresses what is read (mode 1): ZlibStream3 with its engine in the gzip format.
 */
public class ActionWrapper extends ZlibStream3 {
    public ActionWrapper(StreamBase stream, int mode) {
        super(stream, mode);
        // Replaces the engine made by the base constructor with one that writes and reads the gzip
        // format.
        this.engine = new ZlibEngine(stream, mode, 6, ZlibEngine.FLAVOR_GZIP, false);
    }
}
