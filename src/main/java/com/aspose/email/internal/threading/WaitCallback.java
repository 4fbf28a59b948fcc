package com.aspose.email.internal.threading;

/// <summary>
/// Work queued to the thread pool (.NET System.Threading.WaitCallback).
/// </summary>
public abstract class WaitCallback {
    /**
     * Runs on a pool thread. The state is null when queued without one.
     */
    public abstract void invoke(Object state);
}
