package com.spire.pdf.packages;

import java.io.OutputStream;

/** An output stream that takes everything written and keeps nothing. */
public class NullOutputStream extends OutputStream {

    /**
     * flush and close are the inherited no-ops, so writing after close still succeeds.
     */
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
