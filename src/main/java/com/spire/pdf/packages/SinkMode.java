package com.spire.pdf.packages;

/** Which of its two sinks a sink holder writes to. */
public enum SinkMode {
    FIRST_MODE, SECOND_MODE
}
