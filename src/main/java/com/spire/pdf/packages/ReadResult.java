package com.spire.pdf.packages;

/**
 * What a step of the JPEG decoder's input reached: it ran out of data and must be called again
 * when more arrives (SUSPEND), it finished a part and more follows (CONTINUE), or it reached the
 * end of the image (DONE).
 */
public enum ReadResult {
    /**
     * State must be kept so the step can be retried with more data.
     */
    SUSPEND,
    CONTINUE,
    DONE
}
