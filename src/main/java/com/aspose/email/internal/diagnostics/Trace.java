package com.aspose.email.internal.diagnostics;

public class Trace {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.diagnostics");

    /// <summary>Writes a warning to the trace log.</summary>
    public static void warn(String message) {
        LOG.warning(message);
    }
}
