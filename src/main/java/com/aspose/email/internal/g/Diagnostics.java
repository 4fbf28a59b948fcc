package com.aspose.email.internal.g;

/**
 * Debug assertions: a failed one is reported to the platform log as a warning and does not
 * stop the caller (as a debug-only assertion in a release build).
 */
public final class Diagnostics {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.g");

    private Diagnostics() {
    }

    public static void fail(String message) {
        // Logs and returns without throwing, so the caller carries on after a failed assertion.
        LOG.warning("Assertion failed: " + message);
    }
}
