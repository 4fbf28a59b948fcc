/*
 * Re-declares both StreamPredicate methods as abstract, leaving evaluate and test to each
 * subclass.
 */
package com.spire.pdf.packages;

public abstract class AbstractVisitor implements StreamPredicate
{
    @Override
    public abstract Chunk evaluate(OffsetStream stream, Palette visitor);

    @Override
    public abstract boolean test(OffsetStream stream);

}
