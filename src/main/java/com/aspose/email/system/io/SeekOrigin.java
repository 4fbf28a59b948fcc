package com.aspose.email.system.io;

/**
 * The reference points of {@link Stream#seek}.
 */
public final class SeekOrigin {
    public static final int Begin = 0;
    public static final int Current = 1;
    public static final int End = 2;

    /**
     * Holds constants only and is never instantiated.
     */
    private SeekOrigin() {
    }
}
