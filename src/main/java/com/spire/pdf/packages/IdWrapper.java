package com.spire.pdf.packages;

/**
 * Boxes a TrueType name table language ID as the key a {@link ResourceDict} keeps names under.
 */
public final class IdWrapper {

    private IdWrapper() {
    }

    public static Integer wrap(int languageId) {
        // Map lookups use equals, so equal language IDs find the same entry.
        return Integer.valueOf(languageId);
    }
}
