package com.spire.pdf.packages;

/**
 * Returned when the flow of the execution context is suppressed; undoing it restores the flow.
 * The context is the calling thread's, so the scope keeps no reference to the manager it came from.
 */
public class ContextScope {
    /**
     * Set by the first undo, so a second undo throws instead of restoring again.
     */
    private boolean undone;

    /**
     * @param manager the context manager whose flow was suppressed
     * @param kind    what was suppressed (2: the execution context)
     */
    public ContextScope(ConfigManager manager, int kind) {
    }

    /** Restores the flow the scope suppressed; a scope can be undone once. */
    public void undo() {
        if (undone) {
            throw new ContextStateException();
        }
        // Set before the reset, so the scope counts as undone even if verifyAndReset throws.
        undone = true;
        ContextHandle.verifyAndReset();
    }
}
