package com.spire.pdf.packages;

/**
 * What a font is looked up by in the installed fonts: its name, which is matched against the
 * fonts' PostScript, full and family names.
 */
public class FontQuery {

    /**
     * Null until set.
     */
    private String name;

    public FontQuery() {
    }

    public String getName() {
        return name;
    }

    /**
     * The one value matched against the PostScript, full and family names.
     */
    public void setName(String value) {
        name = value;
    }
}
