package com.spire.pdf.packages;

/**
 * Where the codecs send their messages: a logger writing informational lines to standard output
 * and warnings and errors to standard error.
 */
public final class DiagnosticLog {
    /**
     * Made once and shared by every caller.
     */
    private static final LogSink DEFAULT_LOGGER =
            new StreamLogger(StreamBase.wrap(System.out), StreamBase.wrap(System.err), 78);

    private DiagnosticLog() {
    }

    public static LogSink getLogger() {
        return DEFAULT_LOGGER;
    }
}
