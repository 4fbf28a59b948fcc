package com.spire.pdf.packages;

/**
 * The status of a certificate the responder does not know.
 */
public class DefaultEntry implements SecurityEntryInfo {
    /**
     * No state: every instance stands for the same unknown status.
     */
    public DefaultEntry() {
    }
}
