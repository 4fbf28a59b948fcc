package com.aspose.email.internal.regex;

import com.aspose.email.system.collections.generic.List;

/**
 * The outcome of parsing a text with a pattern: whether it matched, and its groups (group 0,
 * the whole match, first).
 */
public class PathParseResult {
    private final boolean valid;
    private final List<MatchGroup> segments = new List<MatchGroup>();

    public PathParseResult(java.util.regex.Matcher matcher, boolean found) {
        this.valid = found;
        // With no match the segment list stays empty, so callers must check isValid before reading
        // group 0.
        if (found) {
            // Snapshot of the match, so the segments stay fixed whatever the matcher does later.
            PathGroups groups = PathGroups.of(matcher.toMatchResult());
            for (int i = 0; i < groups.getCount(); i++) {
                segments.addItem(groups.get(i));
            }
        }
    }

    public boolean isValid() {
        return valid;
    }

    public List<MatchGroup> getSegments() {
        return segments;
    }
}
