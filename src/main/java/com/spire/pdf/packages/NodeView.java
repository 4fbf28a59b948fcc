/*
 * Traversable, cloneable, disposable node that reports emptiness and validity.
 */
package com.spire.pdf.packages;

public interface NodeView extends Traversable, DeepCloneable, Disposable
{
    NodeView asReadOnly();
    NodeView withDefaults();
    boolean isEmpty();
    boolean isValid();
}
