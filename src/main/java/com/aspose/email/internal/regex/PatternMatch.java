package com.aspose.email.internal.regex;

/**
 * The result of matching a pattern against a text once.
 */
public class PatternMatch {
    private final boolean success;
    private final PathGroups groups;

    public PatternMatch(java.util.regex.Matcher matcher, boolean found) {
        this.success = found;
        this.groups = found ? PathGroups.of(matcher.toMatchResult()) : new PathGroups(null);
    }

    /**
     * Runs find on the matcher and keeps the result.
     */
    public static PatternMatch find(java.util.regex.Matcher matcher) {
        return new PatternMatch(matcher, matcher.find());
    }

    public boolean isSuccess() {
        return success;
    }

    public PathGroups getGroups() {
        return groups;
    }

    public String getValue() {
        return groups.get(0).getValue();
    }

    public int getIndex() {
        return groups.get(0).getIndex();
    }
}
