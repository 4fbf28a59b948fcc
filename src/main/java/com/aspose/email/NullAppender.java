package com.aspose.email;

/**
 * <p>A log destination that drops every entry: the logger of a client whose logging is turned off.</p>
 */
class NullAppender extends Appender {
    /**
     * <p>Initializes a new instance of the NullAppender class.</p>
     */
    NullAppender() {
    }

    /**
     * Every entry is discarded, so the appender holds nothing between calls.
     */
    @Override
    public void append(LogEntry logEntry) {
        // logging is off: the entry is dropped
    }
}
