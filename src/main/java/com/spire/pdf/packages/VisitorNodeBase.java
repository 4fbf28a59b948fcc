package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a 3-D shape model (VisitableNode is one): its faces and child nodes under the node's
 * own transform. A ShapeVisitor visits the faces, then the children, in order.
 */
public class VisitorNodeBase {
    private final List<ShapeSurface> faces = new ArrayList<>();
    private final List<VisitorNodeBase> children = new ArrayList<>();
    private AffineMatrix2 transform;

    public List<ShapeSurface> getFaces() {
        return this.faces;
    }

    public List<VisitorNodeBase> getChildren() {
        return this.children;
    }

    public AffineMatrix2 getTransform() {
        return this.transform;
    }

    public void setTransform(AffineMatrix2 value) {
        this.transform = value;
    }

    /**
     * The walk is depth-first: the node's own faces first, then each child's whole subtree, and
     * the transform is not passed along. Children must form a tree, or the recursion overflows the
     * stack.
     */
    public void acceptVisitor(ShapeVisitor visitor) {
        for (ShapeSurface face : this.faces) {
            face.accept(visitor);
        }
        for (VisitorNodeBase child : this.children) {
            child.acceptVisitor(visitor);
        }
    }
}
