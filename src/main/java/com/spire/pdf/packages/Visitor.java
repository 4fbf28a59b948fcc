/*
 * Double-dispatch callbacks with one visit overload each for body, section, image, paragraph, row
 * container, text run and table nodes.
 */
package com.spire.pdf.packages;

public abstract interface Visitor
{
    public abstract void visit(BodyNode node);

    public abstract void visit(SectionNode node);

    public abstract void visit(ImageNode node);

    public abstract void visit(Paragraph node);

    public abstract void visit(RowContainer container);

    public abstract void visit(TextRun2 run);

    public abstract void visit(Table table);
}
