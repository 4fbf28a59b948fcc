package com.spire.pdf.packages;

/**
 * Receives the warnings that rendering and metafile playback raise: what kind of problem, its
 * {@link LogLevel} and a message given as a format and its argument.
 */
public interface RecordSink {
    /**
     * One call per warning; level is a plain int and is not checked against LogLevel.
     */
    void log(LogCategory category, int level, String format, String argument);
}
