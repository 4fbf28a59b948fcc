package com.spire.pdf.packages;

/**
 * Walks a 3D model: called on entering and leaving each shape node, on entering and leaving each
 * face, and for each point of a face. Each step does nothing here; subclasses take the ones they
 * need.
 */
public abstract class ShapeVisitor {
    /**
     * Every hook is empty, so a subclass overrides only the calls it uses.
     */
    public void visitShape(VisitableNode shape) {
    }

    public void endShape(VisitableNode shape) {
    }

    public void visitFace(Face face) {
    }

    public void visitPoint(FloatPoint point) {
    }

    public void endFace(Face face) {
    }
}
