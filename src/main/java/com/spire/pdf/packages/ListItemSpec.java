package com.spire.pdf.packages;

/**
 * A list item of a package template: its references and named items.
 */
public class ListItemSpec extends ItemSpec implements IndexSource {
    /**
     * Both arrays are public and stay null until filled in.
     */
    public RefSpec[] refs;
    public NamedItemSpec[] namedItems;
}
