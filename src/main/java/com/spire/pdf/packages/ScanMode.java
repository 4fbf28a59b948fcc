package com.spire.pdf.packages;

/**
 * How a JPEG encoder writes its scans: baseline sequential (8-bit samples, the SOF0 frame),
 * extended sequential, or progressive.
 */
public enum ScanMode {
    BASELINE,
    SEQUENTIAL,
    PROGRESSIVE
}
