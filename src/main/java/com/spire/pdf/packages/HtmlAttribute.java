package com.spire.pdf.packages;

/**
 * The attributes the HTML writer writes itself: an element's style class, and the relation, type
 * and address of the link to a style-sheet page.
 */
public enum HtmlAttribute {
    /** The style class an element is written with. */
    ATTRIBUTE_7("class"),
    /** A link's relation. */
    ATTRIBUTE_9("rel"),
    /** A link's content type. */
    ATTRIBUTE_11("type"),
    /** A link's address. */
    ATTRIBUTE_28("href");

    /**
     * The text written as the attribute name, for example "href" for ATTRIBUTE_28.
     */
    private final String name;

    HtmlAttribute(String name) {
        this.name = name;
    }

    /** The attribute name as written in the markup. */
    public String getName() {
        return name;
    }
}
