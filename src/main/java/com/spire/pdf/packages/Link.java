package com.spire.pdf.packages;

/**
 * A hyperlink area of a page's content: the rectangle that is clickable and the address it
 * leads to.
 */
public class Link {
    private final FloatRect bounds;
    private final String target;

    /**
     * Both values are kept as passed, and neither is checked or copied.
     */
    public Link(FloatRect bounds, String target) {
        this.bounds = bounds;
        this.target = target;
    }

    public FloatRect getBounds() {
        return bounds;
    }

    public String getTarget() {
        return target;
    }
}
