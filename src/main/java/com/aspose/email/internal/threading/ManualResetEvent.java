package com.aspose.email.internal.threading;

/**
 * An event that stays set until it is reset (the .NET ManualResetEvent); see {@link ResetEvent}.
 */
public class ManualResetEvent extends ResetEvent {
    public ManualResetEvent(boolean initialState) {
        super(initialState);
    }
}
