package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Reads and writes the parts of e-mail addresses (RFC 5322): display names, angle addresses,
 * address lists and groups, quoted strings and comments.
 */
final class MailAddressTokenizer {
    private static final String SPECIALS = "()<>[]:;@\\,.\"";

    private MailAddressTokenizer() {
    }

    /**
     * Tells whether a character cannot stand in a header unencoded.
     */
    static boolean needsEncoding(char c) {
        // Tab is the only control character allowed; other controls, DEL (0x7F) and everything
        // above it need encoding.
        return c > 0x7E || (c < 0x20 && c != '\t');
    }

    /**
     * Appends a word, a display name or the local part of an address: as it is where it is an
     * encoded word or holds no special character, else as a quoted string.
     */
    static void appendQuotedText(String text, TextBuilder output) {
        if (text == null) {
            return;
        }
        // An encoded word is written raw even with specials, since inside a quoted string it would
        // not be decoded.
        if (isEncodedWord(text) || !needsQuoting(text)) {
            output.append(text);
            return;
        }
        String inner = text;
        // Surrounding quotes are dropped first so that text already quoted is not quoted twice.
        if (inner.length() >= 2 && inner.charAt(0) == '"' && inner.charAt(inner.length() - 1) == '"') {
            inner = inner.substring(1, inner.length() - 1);
        }
        output.append('"');
        for (int i = 0; i < inner.length(); i++) {
            char c = inner.charAt(i);
            // An existing backslash pair is copied as it is, so escapes already present are not
            // doubled. A lone trailing backslash gets escaped.
            if (c == '\\' && i + 1 < inner.length()) {
                output.append(c);
                output.append(inner.charAt(++i));
                continue;
            }
            if (c == '"' || c == '\\') {
                output.append('\\');
            }
            output.append(c);
        }
        output.append('"');
    }

    /**
     * Appends the domain of an address; a domain that is not a dot-atom is written as a domain literal.
     */
    static void appendDomain(String domain, TextBuilder output) {
        if (domain == null) {
            return;
        }
        // A domain already in brackets is taken as a domain literal and not checked.
        if (domain.startsWith("[") && domain.endsWith("]")) {
            output.append(domain);
            return;
        }
        // The empty domain is not a dot-atom and is written as [].
        boolean dotAtom = domain.length() > 0;
        for (int i = 0; i < domain.length() && dotAtom; i++) {
            char c = domain.charAt(i);
            // A dot is allowed only between two atom characters: not first, not last, not after
            // another dot. For example, "a..b" becomes "[a..b]".
            dotAtom = c != '.' ? !isSpecialOrSpace(c) : (i > 0 && i < domain.length() - 1 && domain.charAt(i - 1) != '.');
        }
        if (dotAtom) {
            output.append(domain);
        } else {
            output.append('[');
            output.append(domain);
            output.append(']');
        }
    }

    /**
     * Reads the address of an address string whose display name has been taken off: an angle address
     * or a bare address, with an optional comment after it, which gives the display name where none is set.
     *
     * @param text the address string
     * @param position where reading starts; set to where it ends
     * @param displayName the display name; set from a trailing comment where it is null
     * @return the address, user@host
     */
    static String readAddress(String text, int[] position, String[] displayName) {
        int i = skipSpaceAndComments(text, position[0], null);
        String address;
        if (i < text.length() && text.charAt(i) == '<') {
            // An unclosed angle bracket is a format error.
            int end = text.indexOf('>', i + 1);
            if (end < 0) {
                throw new FormatException("The specified string is not in the form required for an e-mail address.");
            }
            address = text.substring(i + 1, end).trim();
            i = end + 1;
        } else {
            int start = i;
            // A bare address ends at white space, a comment or a list or group separator. A quoted
            // local part is stepped over whole, so its spaces and commas stay in.
            while (i < text.length() && !Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '('
                    && text.charAt(i) != ',' && text.charAt(i) != ';') {
                if (text.charAt(i) == '"') {
                    i = skipQuoted(text, i);
                } else {
                    i++;
                }
            }
            address = text.substring(start, i);
        }
        StringBuilder comment = new StringBuilder();
        i = skipSpaceAndComments(text, i, comment);
        // A comment fills only a display name that is null or empty. For example, "user@host
        // (Ann)" gives "Ann".
        if (displayName != null && (displayName[0] == null || displayName[0].length() == 0) && comment.length() > 0) {
            displayName[0] = comment.toString();
        }
        position[0] = i;
        return stripRoute(address);
    }

    /**
     * Reads one mailbox of an address list, stepping over the name of a group that starts there.
     *
     * @param text the address list
     * @param position where reading starts; set to the list separator, group end or end after the mailbox
     * @param smtpCheck true to refuse an address without a local part and a domain
     * @return the address, or null where only white space is left
     */
    static MailAddress readMailAddress(String text, int[] position, boolean smtpCheck) {
        int i = skipSpaceAndComments(text, position[0], null);
        if (i >= text.length()) {
            position[0] = i;
            return null;
        }
        // a group: "name:" before the first mailbox
        int colon = findUnquoted(text, i, ':');
        int firstStop = firstUnquoted(text, i, "<@,;");
        // A colon counts as a group name only before any <, @, comma or semicolon. A colon after @
        // or inside <> belongs to the address.
        if (colon >= 0 && (firstStop < 0 || colon < firstStop)) {
            i = skipSpaceAndComments(text, colon + 1, null);
            // An empty group such as "name:;" yields no mailbox and leaves the position on the
            // semicolon for skipGroupEnd.
            if (i < text.length() && text.charAt(i) == ';') {
                position[0] = i;
                return null;
            }
        }

        // the phrase before an angle address, or a bare address
        int angle = findUnquoted(text, i, '<');
        int stop = firstUnquoted(text, i, ",;");
        String displayName = null;
        String address;
        // A < counts only before the next separator, so the angle address of a later mailbox is
        // not taken.
        if (angle >= 0 && (stop < 0 || angle < stop)) {
            // A quoted display name comes back without its quotes and escapes.
            displayName = unquote(text.substring(i, angle).trim());
            int close = text.indexOf('>', angle + 1);
            if (close < 0) {
                throw new FormatException("The specified string is not in the form required for an e-mail address.");
            }
            address = stripRoute(text.substring(angle + 1, close).trim());
            i = skipSpaceAndComments(text, close + 1, null);
        } else {
            int[] pos = { i };
            String[] name = { null };
            address = readAddress(text, pos, name);
            displayName = name[0];
            i = pos[0];
        }

        if (smtpCheck) {
            // lastIndexOf is used because a quoted local part may itself hold @. at <= 0 refuses
            // an empty local part; the last index refuses an empty domain.
            int at = address.lastIndexOf('@');
            if (at <= 0 || at == address.length() - 1) {
                throw new FormatException("The specified string is not in the form required for an e-mail address.");
            }
        }
        position[0] = i;
        // An empty display name is stored as null.
        return new MailAddress(address, displayName == null || displayName.length() == 0 ? null : displayName, 0);
    }

    /**
     * Steps over white space and a list separator.
     *
     * @return true where a comma was stepped over
     */
    static boolean skipListSeparator(String text, int[] position) {
        int i = skipSpaceAndComments(text, position[0], null);
        if (i < text.length() && text.charAt(i) == ',') {
            position[0] = i + 1;
            return true;
        }
        position[0] = i;
        return false;
    }

    /**
     * Steps over white space and the end of a group.
     *
     * @return true where a semicolon was stepped over
     */
    static boolean skipGroupEnd(String text, int[] position) {
        int i = skipSpaceAndComments(text, position[0], null);
        if (i < text.length() && text.charAt(i) == ';') {
            position[0] = i + 1;
            return true;
        }
        position[0] = i;
        return false;
    }

    private static boolean isEncodedWord(String text) {
        String t = text.trim();
        return t.startsWith("=?") && t.endsWith("?=");
    }

    private static boolean needsQuoting(String text) {
        if (text.length() == 0) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.' && i > 0 && i < text.length() - 1 && text.charAt(i - 1) != '.') {
                continue;
            }
            if (isSpecialOrSpace(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSpecialOrSpace(char c) {
        return c <= ' ' || SPECIALS.indexOf(c) >= 0;
    }

    private static int skipQuoted(String text, int i) {
        // i starts on the opening quote. An unclosed quote runs to the end, and min keeps the
        // result within the length.
        i++;
        while (i < text.length() && text.charAt(i) != '"') {
            if (text.charAt(i) == '\\') {
                i++;
            }
            i++;
        }
        return Math.min(i + 1, text.length());
    }

    // steps over white space and (comments), collecting the comment text where asked
    private static int skipSpaceAndComments(String text, int i, StringBuilder comment) {
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '(') {
                // depth starts at 0 and the first pass counts the opening parenthesis, so nested
                // comments are matched as a whole.
                int depth = 0;
                int start = i + 1;
                do {
                    char d = text.charAt(i);
                    if (d == '\\') {
                        // A backslash skips the next character, so \) does not close the comment.
                        i++;
                    } else if (d == '(') {
                        depth++;
                    } else if (d == ')') {
                        depth--;
                    }
                    i++;
                } while (i < text.length() && depth > 0);
                if (comment != null) {
                    // The text between the outer parentheses is collected, with nested parentheses
                    // kept; max keeps the range from going backwards.
                    comment.append(text, start, Math.max(start, i - 1));
                }
            } else {
                break;
            }
        }
        return i;
    }

    private static int findUnquoted(String text, int i, char target) {
        return firstUnquoted(text, i, String.valueOf(target));
    }

    private static int firstUnquoted(String text, int i, String targets) {
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '"') {
                i = skipQuoted(text, i);
                continue;
            }
            if (c == '(') {
                // Comments are stepped over so that characters inside them are never found.
                i = skipSpaceAndComments(text, i, null);
                continue;
            }
            if (targets.indexOf(c) >= 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    private static String unquote(String phrase) {
        if (phrase.length() >= 2 && phrase.charAt(0) == '"' && phrase.charAt(phrase.length() - 1) == '"') {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < phrase.length() - 1; i++) {
                char c = phrase.charAt(i);
                // A backslash escapes the next character, except one right before the closing
                // quote, which is kept.
                if (c == '\\' && i + 1 < phrase.length() - 1) {
                    c = phrase.charAt(++i);
                }
                sb.append(c);
            }
            return sb.toString();
        }
        return phrase;
    }

    // drops an obsolete source route (@a,@b:user@host)
    private static String stripRoute(String address) {
        // Only an address that starts with @ carries a route; the part after its first colon is
        // kept.
        if (address.startsWith("@")) {
            int colon = address.indexOf(':');
            if (colon > 0) {
                return address.substring(colon + 1);
            }
        }
        return address;
    }
}
