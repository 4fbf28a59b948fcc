package com.spire.pdf.packages;

/**
 * How a file specification's name is kept: as a path, whose backslash separators are normalized
 * unless it starts with a drive, or as plain text written as given.
 */
public enum FileNameKind {
    PATH,
    /**
     * PLAIN names are written exactly as given, with no separator changes.
     */
    PLAIN
}
