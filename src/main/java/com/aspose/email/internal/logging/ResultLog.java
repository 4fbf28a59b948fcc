package com.aspose.email.internal.logging;

/**
 * Logs the results of service calls to the platform log at the fine level.
 */
public final class ResultLog {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.logging");

    private ResultLog() {
    }

    public static void log(String message) {
        // Shown only when this logger allows FINE; the message is built even when it is not.
        LOG.fine(message);
    }
}
