package com.spire.pdf.packages;

public class VisitableNode extends VisitorNodeBase {
    @Override
    public void acceptVisitor(NodeVisitor visitor) {
        visitor.enter(this);
        super.acceptVisitor(visitor);
        visitor.leave(this);
    }
}
