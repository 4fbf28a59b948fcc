package com.spire.pdf.packages;

/**
 * Settings of the environment the library runs in: the line separator, the user's name and the
 * fonts folder.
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

    /**
     * The system's fonts folder, ending in the path separator, that a default font file's name is
     * put after: the first of the platform's font folders, or the empty string when it has none.
     */
    public static String getDefaultValue() {
        String[] folders;
        try {
            folders = DefaultFontSource2.getFontFolders();
        } catch (Exception e) {
            return "";
        }
        if (folders.length == 0 || folders[0] == null || folders[0].length() == 0) {
            return "";
        }
        String folder = folders[0];
        return folder.endsWith(java.io.File.separator) ? folder : folder + java.io.File.separator;
    }
}
