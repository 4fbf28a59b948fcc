package com.spire.pdf.packages;

/**
 * A node of the drawing tree that puts an entry in the document outline: its title, its depth
 * in the outline (0 for the top) and the point on the page it leads to.
 */
public class OutlineItem extends ContentNode {
    private String title;
    private int level;
    private FloatPoint origin;

    public OutlineItem(String title, int level, FloatPoint origin) {
        this.title = title;
        this.level = level;
        this.origin = origin;
    }

    public String getTitle() {
        return this.title;
    }

    public int getLevel() {
        return this.level;
    }

    public FloatPoint getOrigin() {
        return this.origin;
    }

    /**
     * Only the origin can change after construction; the title and level stay as given.
     */
    public void setOrigin(FloatPoint origin) {
        this.origin = origin;
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        // The visitor picks its handling by this call, not by testing the node's type.
        visitor.visitOutlineItem(this);
    }
}
