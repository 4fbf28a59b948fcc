package com.spire.pdf.packages;

/**
 * Told how far an encoder has come: the total amount of work (pixels) and the part already done.
 */
public interface ProgressListener {
    void update(int total, int done);
}
