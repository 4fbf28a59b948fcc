package com.spire.pdf.packages;

import javax.security.auth.x500.X500Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes an X.500 distinguished name as text: its parts joined by a separator, in encoded order
 * or reversed, values quoted where they hold separators when asked.
 */
public final class DistinguishedNameFormatter {
    private DistinguishedNameFormatter() {
    }

    /**
     * The name, given as its DER encoding, an {@link X500Principal} or its RFC 2253 text.
     */
    public static String format(Object name, boolean reversed, String separator, boolean quotes) {
        X500Principal principal;
        if (name instanceof X500Principal) {
            principal = (X500Principal) name;
        } else if (name instanceof byte[]) {
            // The X500Principal constructors throw IllegalArgumentException for a malformed
            // encoding or text.
            principal = new X500Principal((byte[]) name);
        } else if (name == null) {
            // A null name gives the empty string rather than throwing.
            return "";
        } else {
            principal = new X500Principal(name.toString());
        }
        // The parts are split on commas outside quotes.
        List<String> parts = split(principal.getName(X500Principal.RFC1779));
        // RFC 1779 text lists the most significant part last; the encoding lists it first
        if (!reversed) {
            Collections.reverse(parts);
        }
        // A null or empty separator falls back to ", ".
        String sep = separator == null || separator.isEmpty() ? ", " : separator;
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (out.length() > 0) {
                out.append(sep);
            }
            int eq = part.indexOf('=');
            // A part without "=" is kept whole as its value.
            String value = eq < 0 ? part : part.substring(eq + 1).trim();
            boolean quoted = value.startsWith("\"");
            if (!quotes && quoted) {
                // Drops the surrounding quotes when quoting is off; a value that starts with a
                // quote is taken to end with one.
                value = value.substring(1, value.length() - 1);
            } else if (quotes && !quoted && (value.indexOf(',') >= 0 || value.indexOf('+') >= 0 || value.indexOf(';') >= 0)) {
                value = "\"" + value + "\"";
            }
            out.append(eq < 0 ? "" : part.substring(0, eq).trim() + "=").append(value);
        }
        return out.toString();
    }

    private static List<String> split(String text) {
        List<String> parts = new ArrayList<String>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                // The quote mark stays in the part; it only switches the comma rule on and off.
                quoted = !quoted;
            } else if (c == '\\' && i + 1 < text.length()) {
                // An escaped character keeps its backslash and never splits, so "\," stays inside
                // the part.
                part.append(c).append(text.charAt(++i));
                continue;
            } else if (c == ',' && !quoted) {
                parts.add(part.toString().trim());
                part.setLength(0);
                continue;
            }
            part.append(c);
        }
        // A trailing empty part is dropped, so an empty text gives no parts.
        if (part.length() > 0) {
            parts.add(part.toString().trim());
        }
        return parts;
    }
}
