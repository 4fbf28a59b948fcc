package com.spire.pdf.packages;

/**
 * The elements a page writer opens by name (ContentWriter4.beginTag): the list of the other pages
 * of a document is an ordered list.
 */
public enum ElementName {
    LIST("ol");

    private final String name;

    ElementName(String name) {
        this.name = name;
    }

    /**
     * The name as written in the markup: "ol" for LIST.
     */
    public String getName() {
        return name;
    }
}
