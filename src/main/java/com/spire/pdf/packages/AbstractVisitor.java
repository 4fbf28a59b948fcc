package com.spire.pdf.packages;

public abstract class AbstractVisitor implements Visitor
{
    @Override
    public abstract Result evaluate(OffsetStream stream, Palette visitor);

    @Override
    public abstract boolean test(OffsetStream stream);

}
