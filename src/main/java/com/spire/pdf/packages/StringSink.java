/*
 * A text output target that reports open and closed state and writes text or lines.
 */
package com.spire.pdf.packages;

public interface StringSink {
    boolean isOpen();

    boolean isClosed();

    void writeLine(String text);

    void writeText(String text);
}
