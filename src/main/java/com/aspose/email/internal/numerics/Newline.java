package com.aspose.email.internal.numerics;

import java.util.Locale;

/// <summary>
/// The line end of the environment (.NET Environment.NewLine, CRLF as on the platform the library
/// was made for) and the operating system (.NET Environment.OSVersion).
/// </summary>
public final class Newline {
    /// <summary>.NET PlatformID values.</summary>
    public static final int WIN32_NT = 2;
    /**
     * These numbers must match PlatformId's Unix and MacOSX (4 and 6), as WIN32_NT matches Win32NT
     * (2).
     */
    public static final int UNIX = 4;
    public static final int MAC_OSX = 6;

    /**
     * One shared instance with no state; getPlatform reads os.name afresh on each call.
     */
    private static final Newline CURRENT = new Newline();

    private Newline() {
    }

    public static String get() {
        // Always CRLF, whatever the host system; the JVM line separator is never consulted.
        return "\r\n";
    }

    public static String value() {
        return get();
    }

    public static String getValue() {
        return get();
    }

    public static String getNewline() {
        return get();
    }

    public static String lineSeparator() {
        return get();
    }

    public static Newline current() {
        return CURRENT;
    }

    public static Newline getOperatingSystem() {
        return CURRENT;
    }

    public int getPlatform() {
        // A missing os.name reads as "" and so falls through to UNIX; lower-casing with ROOT keeps
        // the prefix tests free of locale rules.
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (os.startsWith("windows")) {
            return WIN32_NT;
        }
        return os.startsWith("mac") ? MAC_OSX : UNIX;
    }

    public String getVersionString() {
        return System.getProperty("os.name", "") + " " + System.getProperty("os.version", "");
    }

    @Override
    public String toString() {
        return getVersionString();
    }
}
