package com.spire.pdf.packages;

/**
 * Receives log lines, each with its severity (0 to 3), and indented text.
 */
public interface LogSink {
    void log(int category, String line);

    void writeIndented(String value, int first, int indent);

    void flush();
}
