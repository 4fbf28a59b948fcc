package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads and writes the pieces of structured header values: tokens, quoted strings, comments and
 * white space, dates and addresses (RFC 2045, RFC 5322).
 */
final class HeaderValueParser {
    /**
     * The RFC 2045 tspecials; a token char is any printable ASCII char other than space and these.
     */
    private static final String SPECIALS = "()<>@,;:\\\"/[]?=";

    private HeaderValueParser() {
    }

    static boolean isTokenChar(char c) {
        // Leaves out control chars, space, DEL and everything beyond ASCII.
        return c > ' ' && c < 127 && SPECIALS.indexOf(c) < 0;
    }

    /**
     * Reads the token that starts at index[0], moves index[0] past it and returns it; where builder is
     * given, the token is appended to it too.
     */
    static String readToken(String data, int[] index, TextBuilder builder) {
        // When the first char is not a token char, index[0] stays put and the token is empty.
        int start = index[0];
        int i = start;
        while (i < data.length() && isTokenChar(data.charAt(i))) {
            i++;
        }
        index[0] = i;
        String token = data.substring(start, i);
        if (builder != null) {
            builder.append(token);
        }
        return token;
    }

    /**
     * Skips white space and comments from index[0]. Returns false when the end of the data is reached.
     * In strict mode a character beyond ASCII is an error.
     */
    static boolean skipWhitespace(String data, int[] index, boolean strict) {
        int comments = 0;
        int i = index[0];
        try {
            for (; i < data.length(); i++) {
                char c = data.charAt(i);
                if (strict && c > 127) {
                    throw new FormatException("An invalid character was found in header value.");
                } else if (c == '\\' && comments > 0) {
                    i++;
                } else if (c == '(') {
                    comments++;
                } else if (c == ')') {
                    // A closing parenthesis with no open comment is an error.
                    comments--;
                    if (comments < 0) {
                        throw new FormatException("An invalid character was found in header value.");
                    }
                } else if (c != ' ' && c != '\t' && c != '\r' && c != '\n' && comments == 0) {
                    // Stops on the first char outside white space and comments, with index[0]
                    // pointing at it.
                    return true;
                }
            }
            // Also reached when a comment is still open at the end of the data.
            return false;
        } finally {
            // Clamped because a backslash as the last char of a comment steps i past the end.
            index[0] = Math.min(i, data.length());
        }
    }

    /**
     * Appends a parameter value: as it is where it is a token, else as a quoted string.
     */
    static void appendValue(String value, TextBuilder builder) {
        // An empty value never counts as a token, so it is written as two quote marks.
        boolean token = value.length() > 0;
        for (int i = 0; i < value.length() && token; i++) {
            token = isTokenChar(value.charAt(i));
        }
        if (token) {
            builder.append(value);
            return;
        }
        builder.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Example: a"b is written as "a\"b", with the quote escaped.
            if (c == '"' || c == '\\') {
                builder.append('\\');
            }
            builder.append(c);
        }
        builder.append('"');
    }

    /**
     * A header value may not hold a line break.
     */
    static boolean isInvalidValue(String value) {
        // A lone CR or a lone LF is enough to make the value invalid.
        return value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0;
    }

    /**
     * A header name is printable ASCII without the colon.
     */
    static void validateName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only the chars are checked, so an empty name passes.
            if (c < 33 || c > 126 || c == ':') {
                throw new FormatException("An invalid character was found in header name.");
            }
        }
    }

    /**
     * Reads the date that starts at index[0] (to the end of the data) as a UTC time.
     */
    static DateTime parseDate(String data, int[] index) {
        // The offset the parser reports back is not used after the call.
        TimeSpan[] offset = { new TimeSpan() };
        DateTime result = DateTimeParser.parse(data.substring(index[0]).trim(), offset);
        // The date runs to the end of the data, so index[0] ends at its length.
        index[0] = data.length();
        return result;
    }

    /**
     * Writes a date as RFC 5322 does ("Tue, 1 Jul 2003 10:52:37 +0200"), in local time; where builder is
     * given, the text is appended to it too.
     */
    static String formatDate(DateTime value, TextBuilder builder) {
        // Built on each call, since a SimpleDateFormat must not be shared between threads;
        // Locale.US keeps the day and month names in English.
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
        // The default time zone of the JVM sets both the time and the zone part, such as +0200.
        String text = format.format(DateTime.toJava(value));
        if (builder != null) {
            builder.append(text);
        }
        return text;
    }

    /**
     * Reads the address that starts at index[0]: to the next comma outside quotes, comments and angle
     * brackets where several are expected, else to the end. index[0] moves past it.
     */
    static MailAddress parseAddress(String data, int[] index, boolean expectMultiple) {
        int start = index[0];
        int end = data.length();
        if (expectMultiple) {
            boolean quoted = false;
            int depth = 0;
            for (int i = start; i < data.length(); i++) {
                char c = data.charAt(i);
                // A backslash skips the next char only inside quotes, parentheses or angle
                // brackets.
                if (c == '\\' && (quoted || depth > 0)) {
                    i++;
                } else if (c == '"') {
                    quoted = !quoted;
                } else if (!quoted && (c == '(' || c == '<')) {
                    depth++;
                } else if (!quoted && (c == ')' || c == '>')) {
                    // A single depth counts parentheses and angle brackets together.
                    depth--;
                } else if (!quoted && depth == 0 && c == ',') {
                    // Example: for "a, b" <x@y>, z@w the first address ends at the comma before z.
                    end = i;
                    break;
                }
            }
        }
        String text = data.substring(start, end).trim();
        // Steps over the comma, so the next call starts after it.
        index[0] = end < data.length() ? end + 1 : end;
        // An empty piece, such as the one between two commas in a row, is an error.
        if (text.length() == 0) {
            throw new FormatException("The specified string is not in the form required for an e-mail address.");
        }
        return new MailAddress(text);
    }
}
