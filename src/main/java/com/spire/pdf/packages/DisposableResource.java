package com.spire.pdf.packages;

/**
 * An object that frees what it holds once: the first dispose calls onDispose, later calls do
 * nothing. Subclasses free their own resources in onDispose and then call the base one.
 */
public abstract class DisposableResource implements Disposable {
    private boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    /** Frees the resources; subclasses that override it call this one last. */
    public void onDispose() {
    }

    @Override
    public void dispose() {
        if (!disposed) {
            // Set before onDispose runs, so a dispose made from within onDispose returns at once.
            disposed = true;
            onDispose();
        }
    }
}
