/*
 * Compiles patterns through a shared cache and turns java.util.regex results into this package's
 * match types. Instance methods work on one compiled pattern: match builds a MatchResult from a
 * start index, matches follows successive matches into a ParseResult.Collection, and splitText and
 * replace build strings. The static methods build a PathSplitter or take a cached Pattern per
 * call, then use the same paths or a Matcher directly; many of them are plain aliases of one
 * another.
 */
package com.aspose.email.internal.regex;

import com.aspose.email.internal.parsing.MatchResult;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/// <summary>
/// A regular expression (.NET System.Text.RegularExpressions.Regex) over java.util.regex. Options are
/// java.util.regex.Pattern flags (66 = CASE_INSENSITIVE | UNICODE_CASE); compiled patterns are cached.
/// </summary>
public class PathSplitter {
    /**
     * Keyed by options and pattern text together, so one pattern under different flags gets
     * separate entries; entries are only ever added, so the cache grows with each distinct pair.
     */
    private static final ConcurrentHashMap<String, Pattern> cache = new ConcurrentHashMap<String, Pattern>();

    private final Pattern pattern;

    public PathSplitter(String pattern) {
        this(pattern, 0);
    }

    public PathSplitter(String pattern, int options) {
        this.pattern = compile(pattern, options);
    }

    static Pattern compile(String pattern, int options) {
        // The number ends at the first slash, so keys cannot collide; options 66 with pattern a+
        // give the key 66/a+.
        String key = options + "/" + pattern;
        Pattern p = cache.get(key);
        // Get then put is not atomic, so two threads missing the same key may both compile; both
        // results come from the same text and flags. A bad pattern throws PatternSyntaxException
        // and nothing is cached.
        if (p == null) {
            p = Pattern.compile(pattern, options);
            cache.put(key, p);
        }
        return p;
    }

    // ---- instance

    public MatchResult match(String input) {
        return match(input, 0);
    }

    public MatchResult match(String input, int startIndex) {
        // A new Matcher per call, so an instance holds no match state; ParseResult.find turns a
        // start past the end of the input into an unsuccessful result instead of an exception.
        return ParseResult.find(pattern.matcher(input), startIndex);
    }

    public MatchResult split(String input) {
        // Gives the first match, the same as match(input); cutting text into pieces is splitText.
        return match(input);
    }

    public boolean isMatch(String input) {
        // Uses find, so the pattern may occur anywhere in the input.
        return pattern.matcher(input).find();
    }

    public boolean matchesInput(String input) {
        return isMatch(input);
    }

    public ParseResult.Collection findAll(String input) {
        return matches(input);
    }

    public ParseResult.Collection matches(String input) {
        // The collection starts from the first match and follows next until a match fails.
        return new ParseResult.Collection(match(input));
    }

    public String transform(String input, String replacement) {
        return replace(input, replacement);
    }

    public String replace(String input, String replacement) {
        // The replacement is translated first, since .NET and Java read $ and backslash
        // differently.
        return pattern.matcher(input).replaceAll(toJavaReplacement(replacement));
    }

    /// <summary>.NET Regex.Split: the text between matches; captured groups are kept in the result.</summary>
    public String[] splitText(String input) {
        ArrayList<String> parts = new ArrayList<String>();
        Matcher m = pattern.matcher(input);
        int last = 0;
        while (m.find()) {
            // An empty match at position 0 is skipped so no empty leading piece is added.
            if (m.end() == 0 && m.start() == 0) {
                continue;
            }
            parts.add(input.substring(last, m.start()));
            // Groups that took part go between the pieces, so pattern (,) on a,b gives a, then the
            // comma, then b; groups that did not take part are left out.
            for (int g = 1; g <= m.groupCount(); g++) {
                if (m.group(g) != null) {
                    parts.add(m.group(g));
                }
            }
            last = m.end();
        }
        // The text after the last match is always added: no match gives the whole input alone, and
        // a match at the very end gives a trailing empty string, as a, split on comma gives a and
        // an empty string.
        parts.add(input.substring(last));
        return parts.toArray(new String[0]);
    }

    // ---- static: matching

    public static MatchResult match(String input, String pattern) {
        // Each static call builds a PathSplitter, but the Pattern comes from the cache, so a
        // repeated pattern is not compiled again.
        return new PathSplitter(pattern).match(input);
    }

    public static MatchResult match(String input, String pattern, int options) {
        return new PathSplitter(pattern, options).match(input);
    }

    public static MatchResult matchPattern(String input, String pattern) {
        return match(input, pattern);
    }

    public static MatchResult b(String input, String pattern) {
        return match(input, pattern);
    }

    public static MatchResult a(String input, String pattern, int options) {
        return match(input, pattern, options);
    }

    /**
     * Despite its name, gives the first match under the options, like a(input, pattern, options).
     */
    public static MatchResult split(String input, String pattern, int options) {
        return match(input, pattern, options);
    }

    /// <summary>Matches a pattern at the start of the text.</summary>
    public static MatchResult splitPrefix(String input, String prefixPattern) {
        Matcher m = compile(prefixPattern, 0).matcher(input);
        // lookingAt anchors the match at the start but does not need it to reach the end; on
        // success the matcher holds that match for the groups.
        return new MatchResult(m, m.lookingAt());
    }

    public static boolean hasPrefix(String input, String prefixPattern) {
        return compile(prefixPattern, 0).matcher(input).lookingAt();
    }

    public static boolean startsWith(String input, String pattern, int options) {
        return compile(pattern, options).matcher(input).lookingAt();
    }

    public static boolean isMatch(String input, String pattern) {
        return compile(pattern, 0).matcher(input).find();
    }

    public static boolean isMatch(String input, String pattern, int options) {
        return compile(pattern, options).matcher(input).find();
    }

    public static boolean isMatchWithOptions(String input, String pattern, int options) {
        return isMatch(input, pattern, options);
    }

    public static boolean isPath(String input, String pattern) {
        return isMatch(input, pattern);
    }

    public static boolean matches(String input, String pattern) {
        return isMatch(input, pattern);
    }

    public static boolean matchesPattern(String input, String pattern, int options) {
        return isMatch(input, pattern, options);
    }

    /// <summary>Whether the whole text matches the pattern.</summary>
    public static boolean matchesWhole(String input, String pattern) {
        // Pattern a+ matches aaa here but not aab, which isMatch would accept.
        return compile(pattern, 0).matcher(input).matches();
    }

    public static PathGroups groupsOf(String input, String pattern) {
        return match(input, pattern).getGroups();
    }

    public static PathParseResult parse(String input, String pattern) {
        Matcher m = compile(pattern, 0).matcher(input);
        // find must run before the result is built, because its constructor reads the groups from
        // the matcher's current match, and only when found is true.
        return new PathParseResult(m, m.find());
    }

    /// <summary>All matches (.NET Regex.Matches).</summary>
    public static ParseResult.Collection matches(String input, String pattern, int options) {
        return new PathSplitter(pattern, options).matches(input);
    }

    public static ParseResult.Collection findAll(String input, String pattern) {
        return matches(input, pattern, 0);
    }

    public static ParseResult.Collection findAll(String input, String pattern, int options) {
        return matches(input, pattern, options);
    }

    // ---- static: splitting and replacing

    public static String[] split(String input, String pattern) {
        // This two-argument split does cut the text, through splitText, unlike the three-argument
        // one, which returns a match.
        return new PathSplitter(pattern).splitText(input);
    }

    public static String[] a(String input, String pattern) {
        return split(input, pattern);
    }

    public static String replace(String input, String pattern, String replacement) {
        return new PathSplitter(pattern).replace(input, replacement);
    }

    public static String replaceWithOptions(String input, String pattern, String replacement, int options) {
        return new PathSplitter(pattern, options).replace(input, replacement);
    }

    /// <summary>A .NET replacement ($1, ${name}, $$, $0) as a Java one.</summary>
    static String toJavaReplacement(String replacement) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < replacement.length(); i++) {
            char c = replacement.charAt(i);
            if (c == '\\') {
                // A backslash is literal in .NET replacement text but an escape in Java, so it is
                // doubled.
                sb.append("\\\\");
            } else if (c == '$') {
                if (i + 1 < replacement.length() && replacement.charAt(i + 1) == '$') {
                    // $$ is a literal dollar in .NET; it becomes \$ and i skips the second $, so
                    // a$$b becomes a\$b.
                    sb.append("\\$");
                    i++;
                } else if (i + 1 < replacement.length() && (Character.isDigit(replacement.charAt(i + 1)) || replacement.charAt(i + 1) == '{')) {
                    // $1, $0 and ${name} pass through unchanged, since Java reads these group
                    // references the same way.
                    sb.append('$');
                } else {
                    // Any other $, such as one at the end, is escaped so that it appears literally
                    // instead of making replaceAll throw.
                    sb.append("\\$");
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /// <summary>Replaces every match of the pattern.</summary>
    public static String replaceAll(String input, String pattern, String replacement) {
        return replace(input, pattern, replacement);
    }

    public static String replace(String input, String pattern, String replacement, int options) {
        return replaceWithOptions(input, pattern, replacement, options);
    }
}
