package com.spire.pdf.packages;

/**
 * A font an HTML page's style sheet uses from a file: the location of the font file, relative to
 * the style-sheet page, that its @font-face rule points to.
 */
public class HtmlFont {
    private final String location;

    public HtmlFont(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
