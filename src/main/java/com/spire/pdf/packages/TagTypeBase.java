package com.spire.pdf.packages;

/**
 * A tag type, known by its tag number.
 */
public abstract class TagTypeBase
{
    /**
     * Subclasses return the tag number that identifies this type.
     */
    public abstract int getTagNo();
}
