package com.spire.pdf.packages;

/**
 * A web link laid out with a text shape: the area it covers, relative to the shape, and the URI it
 * opens. The layouter turns the entries that fall into the laid-out part into URI annotations and
 * moves the rest up by the height placed.
 */
public class UriLinkEntry {
    /**
     * Relative to the text shape, not the page, until the layouter places it.
     */
    private FloatRect rect;
    private String uri;

    public UriLinkEntry(FloatRect rect, String uri) {
        this.rect = rect;
        this.uri = uri;
    }

    public FloatRect getRect() {
        return rect;
    }

    /**
     * The layouter sets this when moving entries left over after a laid-out part.
     */
    public void setBounds(FloatRect value) {
        this.rect = value;
    }

    public String getUri() {
        return uri;
    }
}
