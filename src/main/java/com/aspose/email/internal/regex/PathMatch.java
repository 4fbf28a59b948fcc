package com.aspose.email.internal.regex;

import java.util.regex.Matcher;

/// <summary>
/// One match of a regular expression: ParseResult under the name its users call.
/// </summary>
public class PathMatch extends ParseResult {
    /**
     * Behaves exactly as ParseResult; found tells whether the matcher currently holds a match.
     */
    public PathMatch(Matcher matcher, boolean found) {
        super(matcher, found);
    }
}
