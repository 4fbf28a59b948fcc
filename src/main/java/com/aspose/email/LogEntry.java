package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * <p>One record of a log: its time, level, text, the exception it tells of, and the properties of
 * the connection or service that wrote it.</p>
 */
public class LogEntry {
    /** The text of the entry as each formatter made it, kept so that it is made once a formatter. */
    final Dictionary<Object, String> formatCache = new Dictionary<Object, String>();

    /**
     * The time is taken when the object is built, not when the entry is written out.
     */
    private final DateTime entryTime = DateTime.getNow();
    private final String message;
    private final Exception innerException;
    private final LogLevel level;
    private final Dictionary<String, String> contextualProperties;

    /**
     * <p>Initializes a new entry.</p>
     * @param message The text.
     * @param innerException The exception it tells of, or null.
     * @param level The level.
     */
    public LogEntry(String message, Exception innerException, LogLevel level) {
        this.message = message;
        this.innerException = innerException;
        this.level = level;
        // There are no properties here, so getContextualProperties returns null.
        this.contextualProperties = null;
    }

    /**
     * <p>Initializes a new entry with the properties of its source.</p>
     * @param message The text.
     * @param contextualProperties The properties (level, prefix, suffix, category).
     */
    public LogEntry(String message, Dictionary<String, String> contextualProperties) {
        this.message = message;
        this.innerException = null;
        // Entries built from source properties always carry the Debug level; a level among the
        // properties does not change getLevel.
        this.level = LogLevel.Debug;
        this.contextualProperties = contextualProperties;
    }

    /**
     * <p>Initializes a new entry for data sent or received on a connection.</p>
     * @param data The bytes, read as text in the log encoding.
     * @param contextualProperties The properties (level, prefix, suffix, category).
     */
    public LogEntry(byte[] data, Dictionary<String, String> contextualProperties) {
        // Null data gives a null message, which toString shows as the empty string.
        this(data == null ? null : EncodingProvider.getLogEncoding().getString(data), contextualProperties);
    }

    /**
     * <p>Gets the time the entry was made.</p>
     */
    public final DateTime getEntryTime() {
        // Each call returns what Clone gives, not the field itself.
        return entryTime.Clone();
    }

    /**
     * <p>Gets the time the entry was made.</p>
     */
    public final DateTime getTimestamp() {
        return getEntryTime();
    }

    /**
     * <p>Gets the text.</p>
     */
    public final String getMessage() {
        return message;
    }

    /**
     * <p>Gets the exception the entry tells of, or null.</p>
     */
    public final Exception getInnerException() {
        return innerException;
    }

    /**
     * <p>Gets the level.</p>
     */
    public final LogLevel getLevel() {
        return level;
    }

    /**
     * <p>Gets the properties of the source, or null.</p>
     */
    public final Dictionary<String, String> getContextualProperties() {
        return contextualProperties;
    }

    @Override
    public String toString() {
        // A null message prints as the empty string, never as "null".
        return message != null ? message : "";
    }
}
