package com.aspose.email.internal.threading;

/// <summary>
/// Work to run on a pool thread, given a state object.
/// </summary>
public abstract class TaskAction {
    /**
     * Called on a pool thread. The state is whatever was queued with it, possibly null.
     */
    public abstract void invoke(Object state);
}
