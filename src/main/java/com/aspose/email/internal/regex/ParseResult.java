package com.aspose.email.internal.regex;

import java.util.ArrayList;
import java.util.Iterator;
import com.aspose.email.internal.parsing.MatchResult;
import java.util.regex.Matcher;

/// <summary>
/// One match of a regular expression in a text (.NET System.Text.RegularExpressions.Match):
/// success, value, position, groups, and the next match in the same text.
/// </summary>
public class ParseResult {
    private final Matcher matcher;
    private final boolean success;
    private final PathGroups groups;

    public ParseResult(Matcher matcher, boolean found) {
        this.matcher = matcher;
        this.success = found;
        // toMatchResult takes a snapshot, so later finds on the shared matcher leave this match's
        // groups unchanged.
        this.groups = found ? PathGroups.of(matcher.toMatchResult()) : new PathGroups(null);
    }

    /// <summary>Finds the first match at or after a start index.</summary>
    static MatchResult find(Matcher matcher, int start) {
        // find(start) throws for a start past the text; the region-end check turns such a start
        // into no match.
        return new MatchResult(matcher, start <= matcher.regionEnd() && matcher.find(start));
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean hasMatch() {
        return success;
    }

    /**
     * True when this match succeeded, not whether a further match exists.
     */
    public boolean hasMore() {
        return success;
    }

    public boolean d() {
        return success;
    }

    public PathGroups getGroups() {
        return groups;
    }

    public String getValue() {
        // Group 0 is the whole match; with no match it is EMPTY, giving "" and index 0.
        return groups.get(0).getValue();
    }

    public int getIndex() {
        return groups.get(0).getIndex();
    }

    public int a() {
        return getIndex();
    }

    public int getLength() {
        return groups.get(0).getLength();
    }

    /// <summary>The index just past the match.</summary>
    public int b() {
        // Example: a match of length 3 at index 5 ends at 8.
        return getIndex() + getLength();
    }

    public ParseResult current() {
        return this;
    }

    /// <summary>The matched text from an index on, as a group.</summary>
    public MatchGroup substring(int start) {
        // The start is relative to the match, and the group's index is absolute: for a match "abc"
        // at 10, substring(1) is "bc" at 11.
        return new MatchGroup(getValue().substring(start), getIndex() + start, success);
    }

    /// <summary>The next match in the same text (an empty match moves one character on).</summary>
    public ParseResult next() {
        if (!success) {
            return this;
        }
        // Searching again from the end of an empty match would find the same match forever. For x*
        // over "ab", the empty match at 0 is followed by a search from 1.
        int start = b() + (getLength() == 0 ? 1 : 0);
        return find(matcher, start);
    }

    public ParseResult nextMatch() {
        return next();
    }

    @Override
    public String toString() {
        return getValue();
    }

    /// <summary>All matches of a pattern in a text (.NET MatchCollection).</summary>
    public static class Collection implements Iterable<ParseResult> {
        private final ArrayList<ParseResult> items = new ArrayList<ParseResult>();

        Collection(ParseResult first) {
            // Stops at the first failed match; the loop ends only because next always moves
            // forward.
            for (ParseResult m = first; m.isSuccess(); m = m.next()) {
                items.add(m);
            }
        }

        public int getCount() {
            return items.size();
        }

        public int size() {
            return items.size();
        }

        public ParseResult get(int index) {
            return items.get(index);
        }

        public ParseResult get_Item(int index) {
            return items.get(index);
        }

        public Iterator<ParseResult> iterator() {
            return items.iterator();
        }
    }
}
