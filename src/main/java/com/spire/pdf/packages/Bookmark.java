package com.spire.pdf.packages;

/**
 * A node of the drawing tree that marks a named place on a page: the point it stands at and
 * its name, and whether it is left out of the document outline.
 */
public class Bookmark extends ContentNode {
    private String name;
    private FloatPoint origin;
    private boolean hidden;

    /**
     * The name and the hidden flag are fixed once the bookmark is made; only the origin can change
     * later.
     */
    public Bookmark(String name, FloatPoint origin, boolean hidden) {
        this.name = name;
        this.origin = origin;
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }

    public FloatPoint getOrigin() {
        return this.origin;
    }

    public void setOrigin(FloatPoint origin) {
        this.origin = origin;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        visitor.visitBookmark(this);
    }
}
