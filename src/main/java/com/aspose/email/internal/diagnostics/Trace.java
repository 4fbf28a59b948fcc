package com.aspose.email.internal.diagnostics;

import java.util.logging.Level;
import java.util.logging.Logger;

/// <summary>
/// Trace output (.NET System.Diagnostics.Trace): messages go to the "com.aspose.email" logger,
/// at FINE level, warnings at WARNING.
/// </summary>
public class Trace {
    /**
     * It is package-visible so that Debug and DebugLog write to the same logger.
     */
    static final Logger LOG = Logger.getLogger("com.aspose.email");

    protected Trace() {
    }

    public static void write(String message) {
        // FINE is below the default INFO threshold, so these messages appear only when the level
        // is lowered.
        LOG.log(Level.FINE, message);
    }

    public static void writeLine(String message) {
        // This is the same as write, because a log record has no line ending to add.
        LOG.log(Level.FINE, message);
    }

    public static void writeLineIf(boolean condition, String message) {
        if (condition) {
            writeLine(message);
        }
    }

    public static void warn(String message) {
        LOG.log(Level.WARNING, message);
    }
}
