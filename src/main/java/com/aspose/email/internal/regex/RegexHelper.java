/*
 * Compiles the pattern anew on every call and wraps the resulting matcher over the input in a
 * MatchList.
 */
package com.aspose.email.internal.regex;

import java.util.regex.Pattern;

/**
 * Static regular expression helpers.
 */
public final class RegexHelper {
    private RegexHelper() {
    }

    public static MatchList matches(String input, String pattern) {
        return new MatchList(Pattern.compile(pattern).matcher(input));
    }
}
