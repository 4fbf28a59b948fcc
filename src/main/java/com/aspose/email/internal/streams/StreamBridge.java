package com.aspose.email.internal.streams;

/// <summary>
/// Runs a stream action at once: ActionHelper under the name its users call.
/// </summary>
public class StreamBridge extends ActionHelper {
    /**
     * Protected: the class only gives ActionHelper another name and is not meant to be created
     * directly.
     */
    protected StreamBridge() {
    }
}
