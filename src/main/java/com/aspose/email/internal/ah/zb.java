package com.aspose.email.internal.ah;

import com.aspose.email.internal.threading.ManualResetEvent;

/// <summary>
/// A manual-reset event: ManualResetEvent under the name its users call.
/// </summary>
public class zb extends ManualResetEvent {
    public zb(boolean initialState) {
        // initialState is passed through; nothing is added to the base event.
        super(initialState);
    }
}
