package com.aspose.email.internal.af;

import com.aspose.email.internal.regex.PathGroups;

/**
 * One match of a regular expression in a text, with its groups (group 0 is the whole match).
 */
public class Match {
    private final PathGroups groups;

    public Match(java.util.regex.MatchResult result) {
        this.groups = PathGroups.of(result);
    }

    public String getValue() {
        return groups.get(0).getValue();
    }

    public int getIndex() {
        return groups.get(0).getIndex();
    }

    public int getLength() {
        return groups.get(0).getLength();
    }

    public PathGroups getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
