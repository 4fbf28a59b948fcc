package com.spire.pdf.packages;

/**
 * The format version of a licence, major.minor, as the licence names it ("1.3").
 */
public final class KeyData2 {
    private final int major;
    private final int minor;

    public KeyData2(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * The version the given text names, or null when there is no text.
     * @throws LicenseException when the text is not a version
     */
    public static KeyData2 fromVersion(String version) {
        // Null or blank text gives null, not an exception.
        if (version == null || version.trim().length() == 0) {
            return null;
        }
        // The text is trimmed first. "1.3" gives 1.3, "2" gives 2.0, and "1." gives 1.0. Any third
        // part, as in "1.3.7", is ignored.
        String[] parts = version.trim().split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return new KeyData2(major, minor);
        } catch (NumberFormatException e) {
            throw new LicenseException(e);
        }
    }

    /**
     * The version a licence's version attribute names; see {@link #fromVersion(String)}.
     */
    public static KeyData2 decodeString(String version) {
        return fromVersion(version);
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    /**
     * Compares this version with major.minor: below zero when it is older, zero when it is the
     * same, above zero when it is newer.
     */
    public int compareRange(int major, int minor) {
        // The major number decides first and the minor only breaks a tie. The result is always -1,
        // 0 or 1. Numbers compare as numbers, so 1.3 is older than 1.10.
        if (this.major != major) {
            return this.major < major ? -1 : 1;
        }
        if (this.minor != minor) {
            return this.minor < minor ? -1 : 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // Always prints the minor number, so "2" prints as "2.0".
        return this.major + "." + this.minor;
    }
}
