package com.spire.pdf.packages;

/**
 * Property names as a style sheet writes them.
 */
public final class PropertyNames {
    /**
     * Kept index-aligned with ISSUES.
     */
    private static final String[] PREFIXES = { "-webkit-", "-moz-", "-ms-", "-o-" };
    private static final PropertyIssue[] ISSUES = { PropertyIssue.WEBKIT, PropertyIssue.MOZ, PropertyIssue.MS, PropertyIssue.O };

    private PropertyNames() {
    }

    /**
     * Takes a vendor prefix off the property name: name[0] gets the name without it, issue[0] the
     * prefix taken (NONE if there was none).
     */
    public static void normalize(String text, PropertyIssue[] issue, String[] name) {
        // Both outputs are set first, so a null or unprefixed name comes back unchanged with NONE.
        issue[0] = PropertyIssue.NONE;
        name[0] = text;
        if (text == null) {
            return;
        }
        // The first matching prefix wins.
        for (int i = 0; i < PREFIXES.length; i++) {
            // Case is ignored and at least one character must follow the prefix:
            // "-WEBKIT-transition" gives WEBKIT and "transition", while a bare "-moz-" stays as it
            // is.
            if (text.length() > PREFIXES[i].length() && text.regionMatches(true, 0, PREFIXES[i], 0, PREFIXES[i].length())) {
                issue[0] = ISSUES[i];
                name[0] = text.substring(PREFIXES[i].length());
                return;
            }
        }
    }
}
