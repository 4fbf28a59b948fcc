package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders font family names without regard to case, so that a family is found whatever case
 * its name is asked for in.
 */
public final class FontNameComparator {

    /**
     * Holder of the comparator only, so it is never made.
     */
    private FontNameComparator() {
    }

    public static Comparator<String> comparator() {
        // "Arial" and "ARIAL" compare equal, so a sorted map using this holds one entry for both.
        return String.CASE_INSENSITIVE_ORDER;
    }
}
