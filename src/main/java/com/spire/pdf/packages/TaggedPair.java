/*
 * Pairs an integer tag number with an arbitrary value. Both are set at construction and have no
 * setters.
 */
package com.spire.pdf.packages;

/**
 * Holds a value together with its tag number.
 */
public class TaggedPair
    extends TaggedBase
{
    private int tagNumber;
    private Object value;
    public Object getValue()
    {
        return value;
    }

    public int getTagNumber()
    {
        return tagNumber;
    }

    public TaggedPair(int tagNumber, Object value)
    {
        this.tagNumber = tagNumber;
        this.value = value;
    };
}
