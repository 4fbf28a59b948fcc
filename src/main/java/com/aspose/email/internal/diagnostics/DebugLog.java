package com.aspose.email.internal.diagnostics;

public class DebugLog {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.diagnostics");

    /// <summary>Writes a debug message (log level FINE) when the condition holds.</summary>
    public static void writeLineIf(boolean condition, String message) {
        if (condition) {
            LOG.fine(message);
        }
    }
}
