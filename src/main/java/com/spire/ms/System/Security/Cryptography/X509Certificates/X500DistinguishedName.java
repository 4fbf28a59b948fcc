package com.spire.ms.System.Security.Cryptography.X509Certificates;

import javax.security.auth.x500.X500Principal;
import java.util.ArrayList;
import java.util.List;

/**
 * An X.500 distinguished name: its DER encoding and its text, written as .NET writes it
 * (most significant part last, parts joined by ", ").
 */
public class X500DistinguishedName {
    private final byte[] rawData;
    private final String name;

    public X500DistinguishedName(byte[] encodedDistinguishedName) {
        this(new X500Principal(encodedDistinguishedName));
    }

    public X500DistinguishedName(String distinguishedName) {
        this(new X500Principal(distinguishedName));
    }

    public X500DistinguishedName(X500Principal principal) {
        this.rawData = principal.getEncoded();
        // Escapes and quotes of RFC 2253 are kept in the text.
        this.name = spaceSeparators(principal.getName(X500Principal.RFC2253));
    }

    /** RFC 2253 joins the parts with a bare comma; .NET joins them with ", " in the same order. */
    private static String spaceSeparators(String rfc2253) {
        List<String> parts = new ArrayList<String>();
        StringBuilder part = new StringBuilder();
        boolean escaped = false;
        boolean quoted = false;
        for (char c : rfc2253.toCharArray()) {
            // Split only at a comma that is neither escaped nor inside quotes, so "CN=Smith\,
            // J,O=X" becomes "CN=Smith\, J, O=X".
            if (!escaped && c == ',' && !quoted) {
                parts.add(part.toString());
                part.setLength(0);
                continue;
            }
            if (!escaped && c == '"') {
                quoted = !quoted;
            }
            // A backslash escapes only the next character; in "\\\\" the second is escaped and
            // escapes nothing itself.
            escaped = !escaped && c == '\\';
            part.append(c);
        }
        // An empty name gives an empty string; an empty last part is dropped.
        if (part.length() > 0) {
            parts.add(part.toString());
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append(parts.get(i));
        }
        return out.toString();
    }

    public String getName() {
        return this.name;
    }

    public byte[] getRawData() {
        return this.rawData.clone();
    }

    /** The name; flags are not consulted. */
    public String decode(int flags) {
        return this.name;
    }

    /** The name, each part on its own line when asked for. */
    public String format(boolean multiLine) {
        if (!multiLine) {
            return this.name;
        }
        // Every ", " becomes a line break, even one inside a value, and the text ends with a line
        // break.
        return this.name.replace(", ", System.lineSeparator()) + System.lineSeparator();
    }

    /** The value of the first part with the given attribute type (such as "CN"), or null. */
    public String getPart(String type) {
        // Splits at every ", ", even one inside an escaped or quoted value.
        for (String part : this.name.split(", ")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(type)) {
                // The value as RFC 2253 writes it: escapes and "#" hex forms are kept.
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
