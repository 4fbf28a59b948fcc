package com.spire.pdf.packages;

/**
 * An element opened by the HTML writer: its tag, and the element name written for it.
 */
public class TagInfo {
    private final ElementTag tag;

    public TagInfo(ElementTag tag) {
        this.tag = tag;
    }

    public ElementTag getTag() {
        return tag;
    }

    /** The element name of the tag, as written in the markup. */
    public String getName() {
        // The name is read from the tag on each call; none is stored here.
        return tag.getName();
    }
}
