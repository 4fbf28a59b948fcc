package com.aspose.email.internal.threading;

/// <summary>
/// A manual-reset event: ManualResetEvent under the name its users call.
/// </summary>
public class SignalHandle extends ManualResetEvent {
    /**
     * Behaves exactly like ManualResetEvent; only the type name differs.
     */
    public SignalHandle(boolean initialState) {
        super(initialState);
    }
}
