package com.aspose.email.internal.numerics;

/**
 * A file named by path or URI, as an attachment property value gives it.
 */
public class FileNameValue {
    private final String value;

    public FileNameValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The last segment of the path (after the last '/' or '\').
     */
    public String getFileName() {
        // Whichever separator comes last wins: "a\\b/c.txt" gives "c.txt". With no separator, -1 +
        // 1 = 0 returns the whole value, and a trailing separator gives "".
        int slash = Math.max(value.lastIndexOf('/'), value.lastIndexOf('\\'));
        return value.substring(slash + 1);
    }

    @Override
    public String toString() {
        return value;
    }
}
