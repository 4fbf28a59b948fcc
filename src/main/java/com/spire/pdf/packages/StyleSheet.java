package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A CSS rule's declarations, as a page writer registers them under a class name: font size,
 * vertical alignment and margin. Two with the same declarations are equal, so that the elements
 * that share a style share one class.
 */
public class StyleSheet {
    /**
     * Insertion order is kept, so getText writes declarations in the order first set; setting one
     * again keeps its old place.
     */
    private final Map<String, String> declarations = new LinkedHashMap<String, String>();

    public void setFontSize(String value) {
        declarations.put("font-size", value);
    }

    public void setAlign(String value) {
        declarations.put("vertical-align", value);
    }

    public void setMargin(String value) {
        declarations.put("margin", value);
    }

    /** Sets the list style under the declaration name the rule gives (list-style-type or list-style), as its CSS keyword. */
    public void setListStyle(ListStyle style, String rule) {
        // A constant named UPPER_ALPHA would be written as upper-alpha. A null style stores null,
        // which getText skips.
        declarations.put(rule, style == null ? null : style.name().toLowerCase().replace('_', '-'));
    }

    /** The declarations as written in a rule's body: name:value; for each one set to a value. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> declaration : declarations.entrySet()) {
            // Null or empty values stay in the map but are not written; e.g. font-size 12pt with
            // an empty margin gives font-size:12pt;.
            if (declaration.getValue() != null && declaration.getValue().length() != 0) {
                text.append(declaration.getKey()).append(':').append(declaration.getValue()).append(';');
            }
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the whole map, unset (null) entries included, so two sheets that write the same
        // text can still be unequal.
        return obj instanceof StyleSheet && declarations.equals(((StyleSheet) obj).declarations);
    }

    @Override
    public int hashCode() {
        return declarations.hashCode();
    }
}
