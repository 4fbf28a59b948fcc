package com.spire.pdf.packages;

/**
 * The accuracy of a time-stamp's time (RFC 3161): seconds, milliseconds and microseconds.
 */
public class TimeStampInfo {
    private final PageRange3 accuracy;

    /**
     * The accuracy is stored as passed; null is not rejected.
     */
    public TimeStampInfo(PageRange3 accuracy) {
        this.accuracy = accuracy;
    }
}
