package com.spire.pdf.packages;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The sink that rendering reports its warnings to when the caller gives none: it passes them to
 * the JDK's logging, errors as severe and warnings as warnings; the format takes the argument as {0}.
 */
public final class DefaultRecordSink implements RecordSink {
    public static final DefaultRecordSink INSTANCE = new DefaultRecordSink();

    /**
     * Named after this class, so logging configuration for that name controls the output.
     */
    private static final Logger LOGGER = Logger.getLogger(DefaultRecordSink.class.getName());

    private DefaultRecordSink() {
    }

    @Override
    public void log(LogCategory category, int level, String format, String argument) {
        // Every level other than ERROR is logged as WARNING.
        LOGGER.log(level == LogLevel.ERROR ? Level.SEVERE : Level.WARNING, format, argument);
    }
}
