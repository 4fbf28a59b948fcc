package com.spire.pdf.packages;

/**
 * An element that the HTML writer opens, with the element name written for it in the markup.
 */
public enum ElementTag {
    /** A page of the written document, a block of its own. */
    PAGE("div"),
    /** An image, such as the picture of a page. */
    IMAGE("img");

    /**
     * Set once per constant and never changed.
     */
    private final String name;

    ElementTag(String name) {
        this.name = name;
    }

    /** The element name as written in the markup. */
    public String getName() {
        return name;
    }
}
