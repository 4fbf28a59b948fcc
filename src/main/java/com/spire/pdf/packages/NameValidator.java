package com.spire.pdf.packages;

/** Checks names against the XML rules: a name, and a name without colons (NCName). */
public final class NameValidator {
    private NameValidator() {
    }

    /** Returns the name when it is a valid NCName, else throws. */
    public static String validate(String name) {
        // Colons are refused here: "a:b" passes isValidName but throws.
        if (!isValid(name)) {
            throw new IllegalArgumentException("Invalid name: '" + name + "'.");
        }
        return name;
    }

    /** Whether the text is an XML name (colons allowed). */
    public static boolean isValidName(String name) {
        return isName(name, true);
    }

    /** Whether the text is an XML name without colons (NCName). */
    public static boolean isValid(String name) {
        return isName(name, false);
    }

    private static boolean isName(String name, boolean allowColon) {
        // Null and the empty string are never names.
        if (name == null || name.isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // The first character must be a letter, '_' or (when allowed) ':'. Digits count only
            // later, so "1a" fails and "a1" passes.
            boolean ok = Character.isLetter(c) || c == '_' || (allowColon && c == ':');
            // From the second character on, digits, '.', '-', the middle dot and combining marks
            // are also allowed.
            if (!ok && i > 0) {
                // isLetter and isDigit accept letters and digits of any script, not only ASCII.
                ok = Character.isDigit(c) || c == '.' || c == '-' || c == '\u00B7' || isMark(c);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMark(char c) {
        // The three combining mark categories are allowed; other marks are not.
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
                || type == Character.ENCLOSING_MARK;
    }
}
