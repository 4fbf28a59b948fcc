package com.aspose.email.internal.ht;

import com.aspose.email.internal.streams.ActionHelper;

/// <summary>
/// Runs a stream action at once: ActionHelper under the name its users call.
/// </summary>
public class StreamRunner extends ActionHelper {
    /**
     * Protected: only this package and subclasses can construct it.
     */
    protected StreamRunner() {
    }
}
