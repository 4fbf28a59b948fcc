/*
 * A base node whose getParameters always throws IllegalStateException unless a subclass overrides
 * it.
 */
package com.spire.pdf.packages;

public abstract class AbstractFallbackNode extends AbstractNode2 implements StreamFilter5
{
    @Override
    public SecurityDescriptor getParameters()
    {
        throw new IllegalStateException(ResourceStrings.decode(""));
    }
}
