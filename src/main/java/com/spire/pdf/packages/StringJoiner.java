package com.spire.pdf.packages;

import java.io.File;

/** Joins file-system path parts. */
public final class StringJoiner {

    private StringJoiner() {
    }

    /**
     * The second part under the first: the first alone when the second is empty, the second alone
     * when the first is empty or the second is absolute, else both with one separator between.
     */
    public static String join(String first, String second) {
        if (second == null || second.isEmpty()) {
            return first == null ? "" : first;
        }
        if (first == null || first.isEmpty() || new File(second).isAbsolute()) {
            return second;
        }
        char last = first.charAt(first.length() - 1);
        if (last == '/' || last == '\\' || last == File.separatorChar) {
            return first + second;
        }
        return first + File.separator + second;
    }
}
