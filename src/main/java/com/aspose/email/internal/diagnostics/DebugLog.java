package com.aspose.email.internal.diagnostics;

import java.util.logging.Level;

/// <summary>
/// Debug output: Debug under the name its users call, with errors and values.
/// </summary>
public class DebugLog extends Debug {
    protected DebugLog() {
    }

    public static void logError(String message) {
        // Errors are logged at WARNING, one level below the SEVERE used for failed assertions.
        LOG.log(Level.WARNING, message);
    }

    public static void logValue(int value) {
        // This is logged at FINE, so the value is seen only when that level is enabled.
        writeLine(Integer.toString(value));
    }
}
