package com.spire.pdf.packages;

/**
 * The line separator of this system (.NET's Environment.NewLine).
 */
public final class SystemUtils {
    /**
     * Fixed once this class loads; a later change to the line.separator property does not alter
     * it.
     */
    public static final String LINE_SEPARATOR = System.lineSeparator();
    public static final String NEW_LINE = LINE_SEPARATOR;

    private SystemUtils() {
    }
}
