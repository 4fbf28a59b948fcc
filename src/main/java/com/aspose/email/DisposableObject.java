package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * An object that holds resources: dispose releases them once, through {@link #release()}.
 */
abstract class DisposableObject implements IDisposable {
    private boolean disposed;

    /**
     * Starts at 1 for the creator. Each retain needs a matching dispose.
     */
    private int references = 1;

    /**
     * Adds a holder of the object: dispose then releases it only when the last holder disposes it.
     */
    final synchronized void retain() {
        references++;
    }

    /**
     * Releases the resources of the object; called once. The base holds none: subclasses free
     * their own, then call this one.
     */
    protected void release() {
        disposed = true;
    }

    /**
     * Tells whether the object is disposed.
     */
    final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            // Returns while other holders remain. Once disposed, further calls do nothing.
            if (disposed || --references > 0) {
                return;
            }
            disposed = true;
        }
        // Called outside the lock, so a subclass's release does not hold the monitor.
        release();
    }
}
