package com.spire.pdf.packages;

/**
 * The attributes a page writer sets on an element it opened by name (ContentWriter4.addTagAttribute).
 */
public enum AttributeName {
    TYPE("type"),
    VALUE("value");

    private final String name;

    AttributeName(String name) {
        this.name = name;
    }

    /**
     * The markup name in lower case, unlike name(), which gives TYPE or VALUE.
     */
    public String getName() {
        return name;
    }
}
