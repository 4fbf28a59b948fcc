package com.spire.pdf.packages;

/**
 * Settings of the environment the library runs in: the line separator, the user's name and the
 * fonts folder.
 */
public final class EnvironmentSettings {
    /**
     * Read once when the class loads, and all three names hold the same value.
     */
    public static final String LINE_SEPARATOR = System.lineSeparator();
    public static final String NEW_LINE = LINE_SEPARATOR;
    public static final String lineSeparator = LINE_SEPARATOR;

    private EnvironmentSettings() {
    }

    public static String getCurrentUser() {
        // Gives the empty string when the user.name property is missing.
        return System.getProperty("user.name", "");
    }

    /**
     * The system's fonts folder, ending in the path separator, that a default font file's name is
     * put after: %WINDIR%\Fonts on Windows, /Library/Fonts on macOS, /usr/share/fonts elsewhere.
     */
    public static String getDefaultValue() {
        // Lower-cased so that names such as "Windows 10" and "Mac OS X" match the prefixes.
        String os = System.getProperty("os.name", "").toLowerCase();
        String folder;
        if (os.startsWith("windows")) {
            String windir = System.getenv("WINDIR");
            // Falls back to C:\Windows when WINDIR is not set.
            folder = (windir != null ? windir : "C:\\Windows") + "\\Fonts";
        } else if (os.startsWith("mac")) {
            folder = "/Library/Fonts";
        } else {
            folder = "/usr/share/fonts";
        }
        return folder + java.io.File.separator;
    }
}
