package com.spire.pdf.packages;

/**
 * An element of the collections that EnumeratorAdapter walks.
 */
public interface CollectionElement
{
}
