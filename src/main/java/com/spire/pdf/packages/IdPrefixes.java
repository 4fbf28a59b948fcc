package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class IdPrefixes {
    /**
     * No instances; the class has only a static member.
     */
    private IdPrefixes() {
    }

    public static String getPrefix(String value) {
        return "";
    }
}
