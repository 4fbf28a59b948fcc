package com.spire.pdf.packages;

/**
 * The nesting depth of the runs a page writer has open; a writer sets it back to the outermost
 * level (0) when it closes its runs to begin a text.
 */
public final class ScopeTracker {
    /**
     * One static value shared by all writers and threads, not kept per thread.
     */
    private static int depth;

    private ScopeTracker() {
    }

    public static void setDepth(int value) {
        depth = value;
    }
}
