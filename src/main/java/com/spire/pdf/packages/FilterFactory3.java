package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also name checksum-table helpers by it (buildTable, buildTables,
 * updateChecksum): that other class is not written here.
 */
public class FilterFactory3 {
    public static String getKeyword(String value) {
        return "";
    }

    public static String getSuffix(String value) {
        return "";
    }

    public static String normalizeName(String value) {
        return "";
    }

    public static String wrapText(String value) {
        return "";
    }
}
