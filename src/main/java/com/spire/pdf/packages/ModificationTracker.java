package com.spire.pdf.packages;

/**
 * A PDF object that knows whether it, or an object it holds, has changed since it was read or
 * last written.
 */
public interface ModificationTracker {
    /** Whether the object or one of its children has changed. */
    boolean isReady();

    /** Marks the object unchanged when the given reader or writer has taken it as it is. */
    void accept(Object freezer);
}
