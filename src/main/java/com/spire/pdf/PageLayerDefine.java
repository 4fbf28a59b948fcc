package com.spire.pdf;

/**
 * An optional content layer of a page as page rendering sees it: the layer's id, the name
 * the page's content refers to it by, and whether it is shown.
 */
public class PageLayerDefine {

    private final String id;
    private final String name;
    /**
     * Only displayed can change after construction; id and name stay fixed.
     */
    private boolean displayed;

    public PageLayerDefine(String id, String name, boolean displayed) {
        this.id = id;
        this.name = name;
        this.displayed = displayed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether the layer's content is drawn.
     */
    public boolean getDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean value) {
        displayed = value;
    }
}
