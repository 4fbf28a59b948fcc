package com.spire.pdf.packages;

/**
 * Settings of the environment the library runs in: the line separator and the user's name.
 */
public final class EnvironmentSettings {
    public static final String LINE_SEPARATOR = System.lineSeparator();
    public static final String NEW_LINE = LINE_SEPARATOR;
    public static final String lineSeparator = LINE_SEPARATOR;

    private EnvironmentSettings() {
    }

    public static String getCurrentUser() {
        return System.getProperty("user.name", "");
    }
}
