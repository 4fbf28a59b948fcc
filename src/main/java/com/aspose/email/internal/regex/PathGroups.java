package com.aspose.email.internal.regex;

/**
 * The groups of one regular expression match, by number.
 */
public class PathGroups {
    private final MatchGroup[] groups;

    public PathGroups(MatchGroup[] groups) {
        // A null array becomes an empty one, so getCount is 0 and every get gives EMPTY.
        this.groups = groups == null ? new MatchGroup[0] : groups;
    }

    /**
     * All groups of a match, group 0 (the whole match) first.
     */
    public static PathGroups of(java.util.regex.MatchResult match) {
        if (match == null) {
            return new PathGroups(null);
        }
        // groupCount does not count group 0, so one more slot is needed.
        MatchGroup[] groups = new MatchGroup[match.groupCount() + 1];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = MatchGroup.of(match, i);
        }
        return new PathGroups(groups);
    }

    public int getCount() {
        return groups.length;
    }

    /**
     * The group of the given number, or an unsuccessful empty group past the last.
     */
    public MatchGroup get(int index) {
        // Negative numbers and numbers past the last group both give EMPTY rather than an
        // exception.
        return index >= 0 && index < groups.length ? groups[index] : MatchGroup.EMPTY;
    }

    public MatchGroup getGroup(int index) {
        return get(index);
    }
}
