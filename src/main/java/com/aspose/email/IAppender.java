package com.aspose.email;

/**
 * <p>A destination of log entries.</p>
 */
public interface IAppender {
    /**
     * <p>Writes an entry.</p>
     * @param logEntry The entry.
     */
    void append(LogEntry logEntry);

    /**
     * <p>Writes the header of the log, when the logger starts.</p>
     */
    void appendHeader();
}
