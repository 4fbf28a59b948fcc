package com.spire.pdf.packages;

/**
 * The arguments of a changed-dictionary notice, which carries no data of its own: the sender is the
 * object that changed.
 */
public class ChangeEventArgs extends EventArgs {
    /**
     * Carries nothing; handlers learn what changed from the sender alone.
     */
    public ChangeEventArgs() {
    }
}
