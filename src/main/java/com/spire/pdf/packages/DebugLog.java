package com.spire.pdf.packages;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Debug output, as the library's diagnostics write it: text goes to the library's logger at the
 * FINE level, so it is seen only where that level is switched on. A line is logged when it ends.
 */
public final class DebugLog {
    private static final Logger LOGGER = Logger.getLogger("com.spire.pdf");
    /**
     * Shared by all threads; write and writeLine hold the class lock while they use it.
     */
    private static final StringBuilder PENDING = new StringBuilder();

    private DebugLog() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /** Adds text to the current line. */
    public static synchronized void write(String text) {
        PENDING.append(text);
    }

    /** Ends the current line with the given text and logs it. */
    public static synchronized void writeLine(String text) {
        PENDING.append(text);
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.fine(PENDING.toString());
        }
        // Cleared whether or not FINE is on, so text written while logging is off does not pile
        // up.
        PENDING.setLength(0);
    }

    /** Logs the text, a line or more. */
    public static void log(String text) {
        // log never touches the pending line, so text from write waits for the next writeLine.
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.fine(text);
        }
    }
}
