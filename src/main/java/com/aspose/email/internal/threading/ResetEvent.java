package com.aspose.email.internal.threading;

/// <summary>
/// A manual-reset event: ManualResetEvent under the name its users call.
/// </summary>
public class ResetEvent extends ManualResetEvent {
    /**
     * Adds nothing to ManualResetEvent; the initial state passes straight on.
     */
    public ResetEvent(boolean initialState) {
        super(initialState);
    }
}
