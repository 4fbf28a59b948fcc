package com.aspose.email.internal.parsing;

import com.aspose.email.internal.regex.ParseResult;
import java.util.regex.Matcher;

/// <summary>
/// One match of a regular expression: ParseResult under the name its users call.
/// </summary>
public class MatchResult extends ParseResult {
    public MatchResult(Matcher matcher, boolean found) {
        super(matcher, found);
    }
}
