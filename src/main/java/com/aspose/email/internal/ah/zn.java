package com.aspose.email.internal.ah;

/// <summary>
/// Work to run on a pool thread, given a state object.
/// </summary>
public abstract class zn {
    /**
     * Each piece of work supplies its own body for a.
     */
    public abstract void a(Object state);
}
