package com.aspose.email;

import java.util.logging.Level;

/**
 * <p>Writes log entries to the debug output: the JDK logger of this library at the FINE level, which
 * shows nothing unless the application turns it on.</p>
 */
public class DebugAppender extends Appender {
    private static final java.util.logging.Logger output = java.util.logging.Logger.getLogger("com.aspose.email");

    /**
     * <p>Initializes a new instance of the DebugAppender class.</p>
     */
    public DebugAppender() {
    }

    @Override
    public void append(LogEntry logEntry) {
        // Checking isLoggable first skips formatting when FINE is off.
        if (isClosed() || logEntry == null || !output.isLoggable(Level.FINE)) {
            return;
        }
        // Without a formatter only the message is logged.
        String text = getFormatter() != null ? getFormatter().format(logEntry) : logEntry.getMessage();
        // A null inner exception logs the text alone.
        output.log(Level.FINE, text, logEntry.getInnerException());
    }
}
