package com.spire.pdf.packages;

/**
 * One source of a font family rule's faces list: a font file by URL, with the format its
 * format() names (the label), or an installed font by the name local() gives (enabled).
 */
public class FontFaceItem {
    private String description;
    private String label;
    private boolean enabled;

    /**
     * The values are kept as given and none is checked. The parser passes "" as the label when no
     * format() was named.
     */
    public FontFaceItem(String description, String label, boolean enabled) {
        this.description = description;
        this.label = label;
        this.enabled = enabled;
    }

    /** The URL of the font file, or the name of the installed font. */
    public String getDescription() {
        return description;
    }

    /** The format the source names ("woff", "truetype"...), or the empty string. */
    public String getLabel() {
        return label;
    }

    /** Whether the source is an installed font (local()) rather than a font file. */
    public boolean getEnabled() {
        return enabled;
    }
}
