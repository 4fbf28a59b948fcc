/*
 * Runs the matcher to the end when built and keeps each whole match as a successful MatchGroup;
 * captured groups are not kept, and the list does not change afterwards.
 */
package com.aspose.email.internal.regex;

/**
 * All successive matches of a pattern in a text.
 */
public class MatchList {
    private final java.util.List<MatchGroup> matches = new java.util.ArrayList<MatchGroup>();

    public MatchList(java.util.regex.Matcher matcher) {
        while (matcher.find()) {
            matches.add(new MatchGroup(matcher.group(), matcher.start(), true));
        }
    }

    public int count() {
        return matches.size();
    }

    public MatchGroup get(int index) {
        return matches.get(index);
    }
}
