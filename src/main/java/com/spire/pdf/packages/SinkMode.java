package com.spire.pdf.packages;

/** Which of its two sinks a sink holder writes to; IMPORT_MODE for an @import rule, which holds no rules of its own. */
public enum SinkMode {
    /**
     * The order of the constants fixes their ordinal() and compareTo results.
     */
    FIRST_MODE, SECOND_MODE, IMPORT_MODE
}
