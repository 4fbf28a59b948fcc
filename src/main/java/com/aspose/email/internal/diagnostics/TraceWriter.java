package com.aspose.email.internal.diagnostics;

/**
 * Trace output: lines go to the platform log at the finest level, so they are seen only when
 * that level is enabled for this package.
 */
public final class TraceWriter {
    /**
     * This logger is kept apart from Logger's, so its level can be set separately.
     */
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.diagnostics.trace");

    private TraceWriter() {
    }

    public static void writeLine(String message) {
        // FINEST is the lowest level, so these lines appear only when this logger is set to it.
        LOG.finest(message);
    }
}
