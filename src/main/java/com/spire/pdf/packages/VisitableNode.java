/*
 * Calls visitShape before the base class's visit and endShape after it, so a visitor sees each
 * shape's start and end around its children.
 */
package com.spire.pdf.packages;

public class VisitableNode extends VisitorNodeBase {
    @Override
    public void acceptVisitor(ShapeVisitor visitor) {
        visitor.visitShape(this);
        super.acceptVisitor(visitor);
        visitor.endShape(this);
    }
}
