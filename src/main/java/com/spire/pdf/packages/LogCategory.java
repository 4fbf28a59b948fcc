package com.spire.pdf.packages;

/**
 * What a message logged while playing a metafile is about: a general problem, a record that is skipped, or one that is not supported.
 */
public enum LogCategory {
    GENERAL,
    IGNORED,
    UNSUPPORTED
}
