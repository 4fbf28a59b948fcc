package com.spire.pdf.packages;

/**
 * An object that holds resources until it is closed: close (or dispose) releases them once, and
 * the members of a closed object refuse to work.
 */
public abstract class DisposableObject implements Disposable {
    private boolean disposed;

    /** Whether the object has been closed. */
    public boolean isDisposed() {
        return disposed;
    }

    /** Throws when the object has been closed. */
    protected void checkNotDisposed() {
        if (disposed) {
            // Names the concrete class, so the message shows which kind of object was used after
            // closing.
            throw new IllegalStateException("Cannot access a disposed object: " + getClass().getSimpleName());
        }
    }

    /** Releases the resources; subclasses free their own, then call this one. */
    public void close() {
        disposed = true;
    }

    @Override
    public void dispose() {
        // A second dispose is skipped; a direct close call still runs again.
        if (!disposed) {
            close();
        }
    }
}
