package com.spire.pdf.packages;

/**
 * What a print run's listeners and engine are told and may answer: the scope of the run (the
 * print action: 1 for a split run, 0 with pending settings, 2 otherwise, as PrintEngineBase sets
 * it) and whether the run is cancelled ("handled"), which a listener or the engine sets to stop it.
 */
public class LayoutParams {
    /**
     * Fixed when the run is made; only the cancel flag changes while the run goes on.
     */
    private final int scope;
    private boolean handled;

    public LayoutParams(int scope) {
        this.scope = scope;
    }

    public int getScope() {
        return this.scope;
    }

    /** Whether the run is cancelled. */
    public boolean isHandled() {
        return this.handled;
    }

    /**
     * A later listener can clear the flag again, so the last value set is the one that counts.
     */
    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
