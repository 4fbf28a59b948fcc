package com.aspose.email.internal.diagnostics;

/**
 * Reports internal errors (such as inconsistent store data) to the platform log, at the
 * severe level, under the logger of this package.
 */
public final class Logger {
    /**
     * This logger is a child of "com.aspose.email", so its records also reach that logger's
     * handlers.
     */
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.diagnostics");

    private Logger() {
    }

    public static void error(String message) {
        LOG.severe(message);
    }
}
