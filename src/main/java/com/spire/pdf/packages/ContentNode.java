package com.spire.pdf.packages;

/**
 * A node of the drawing tree that pages, metafiles and SVG are rendered to: canvases
 * ({@link LayoutNode}), paths ({@link BorderLine}) and their figures and segments, glyph runs
 * ({@link PdfTextFragment}) and images ({@link Image2}). A node knows the node that holds it,
 * may carry a render transform, and takes visitors ({@link ContentVisitor2}) in document order.
 * Canvases and paths also carry the geometry that clips them.
 */
public class ContentNode implements Cloneable {
    private ContentNode parent;
    private LayoutPolicy transform;

    /** The node that holds this one; canvases and paths give their clip geometry instead. */
    public ContentNode getParent() {
        return parent;
    }

    public void setParent(ContentNode parent) {
        this.parent = parent;
    }

    /** The geometry that clips this node; none here, canvases and paths carry one. */
    public BorderLine getClip() {
        // Callers must handle null: the base node never clips, and only subclasses that override
        // this return geometry.
        return null;
    }

    /** The transform from this node's space to its parent's, or null for none. */
    public LayoutPolicy getTransform() {
        return transform;
    }

    public void setTransform(LayoutPolicy transform) {
        this.transform = transform;
    }

    /** Lets the visitor visit this node; kinds of node with their own visit method override this. */
    public void accept(ContentVisitor2 visitor) {
        visitor.visitNode(this);
    }

    /** A shallow copy of this node. */
    public Object cloneObject() {
        try {
            // The copy is shallow: it shares the parent and the transform object with this node.
            return clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable; it is wrapped so callers
            // need no checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** A copy of this node; nodes that hold others copy them too. */
    public Object copy() {
        return cloneObject();
    }

    /** A copy of this node with everything it holds. */
    public ContentNode deepCopy() {
        // An override of copy must return a ContentNode, or this cast throws ClassCastException.
        return (ContentNode) copy();
    }
}
