package com.aspose.email.internal.parsing;

import com.aspose.email.internal.regex.PathMatch;
import java.util.regex.Matcher;

/// <summary>
/// One match of a regular expression: ParseResult under the name its users call (the type the matching methods give, so it can be taken as any of the names).
/// </summary>
public class MatchResult extends PathMatch {
    public MatchResult(Matcher matcher, boolean found) {
        // The matcher and the found flag pass unchanged to PathMatch.
        super(matcher, found);
    }
}
