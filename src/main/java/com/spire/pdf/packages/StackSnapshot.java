package com.spire.pdf.packages;

/**
 * The call stack captured when an execution context was first asked for it.
 */
public class StackSnapshot {
    private final StackTraceElement[] frames;

    public StackSnapshot(StackTraceElement[] frames) {
        // Null becomes an empty array, and the array is cloned, so a caller who later changes its
        // own array leaves the snapshot alone.
        this.frames = frames == null ? new StackTraceElement[0] : frames.clone();
    }

    /**
     * Goes through the constructor, so the copy gets its own clone of the frames.
     */
    public StackSnapshot duplicate() {
        return new StackSnapshot(frames);
    }
}
