package com.spire.pdf.packages;

public abstract interface Visitor
{
    public abstract void visit(LeafNode node);

    public abstract void visit(DocumentNode node);

    public abstract void visit(ContainerNode node);

    public abstract void visit(ElementNode node);

    public abstract void visit(RowContainer container);

    public abstract void visit(TextRun2 run);

    public abstract void visit(Table table);
}
