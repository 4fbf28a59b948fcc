package com.aspose.email.internal.af;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * All successive matches of a regular expression in a text, in order.
 */
public class MatchCollection implements Iterable<Match> {
    private final java.util.List<Match> matches = new ArrayList<Match>();

    public MatchCollection(java.util.regex.Matcher matcher) {
        while (matcher.find()) {
            matches.add(new Match(matcher.toMatchResult()));
        }
    }

    public int getCount() {
        return matches.size();
    }

    public Match get(int index) {
        return matches.get(index);
    }

    @Override
    public Iterator<Match> iterator() {
        return matches.iterator();
    }
}
