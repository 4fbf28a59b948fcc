package com.spire.pdf.packages;

/**
 * A DrawingML shape read from a drawing part: its transform box (offset, extent, rotation and
 * flips), the group that holds it, and how it renders into a node tree for the given render
 * parameters (the drawing's size and the statistics that carry the group transforms).
 */
public abstract class DmlShape {
    private DmlShape parent;
    private FlippableRect transform;

    public DmlShape getParent() {
        return parent;
    }

    public void setParent(DmlShape parent) {
        this.parent = parent;
    }

    /**
     * The shape's transform box, made on first use.
     */
    public FlippableRect getTransform() {
        // Made on first use, so getTransform, getBox and getPageBox never return null.
        if (transform == null) {
            transform = new FlippableRect();
        }
        return transform;
    }

    /**
     * The box the shape takes on the drawing (its transform box).
     */
    public FlippableRect getBox() {
        // The same object as getTransform, so a change made through either one is seen by both.
        return getTransform();
    }

    /**
     * The box of the shape as the root of a page drawing (its transform box).
     */
    public FlippableRect getPageBox() {
        return getTransform();
    }

    /**
     * Renders the shape into a node tree.
     */
    public abstract ContentNode render(SeriesStatistics renderParams);

    /**
     * The rendered layout of the shape.
     */
    public ContentNode createLayout(SeriesStatistics renderParams) {
        // createLayout and createNode both go through render, so subclasses override only render.
        return render(renderParams);
    }

    /**
     * The rendered node tree of the shape.
     */
    public ContentNode createNode(SeriesStatistics renderParams) {
        return render(renderParams);
    }
}
