package com.aspose.email.internal.regex;

/**
 * One captured group of a regular expression match: its text, where it starts, and whether it
 * took part in the match.
 */
public class MatchGroup {
    /**
     * One shared unsuccessful group, returned for every group that is missing or did not take
     * part.
     */
    public static final MatchGroup EMPTY = new MatchGroup("", 0, false);

    private final String value;
    private final int index;
    private final boolean success;

    public MatchGroup(String value, int index, boolean success) {
        // A null value is stored as "", so getValue and getLength never meet null.
        this.value = value == null ? "" : value;
        this.index = index;
        this.success = success;
    }

    /**
     * Group number of a match result; a group that did not take part gives an unsuccessful,
     * empty group.
     */
    public static MatchGroup of(java.util.regex.MatchResult match, int group) {
        // start(group) is -1 for a group that took no part; a group number past groupCount gives
        // EMPTY instead of the exception that group() would throw.
        if (match == null || group > match.groupCount() || match.start(group) < 0) {
            return EMPTY;
        }
        return new MatchGroup(match.group(group), match.start(group), true);
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return value.length();
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return value;
    }
}
