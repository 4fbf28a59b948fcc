package com.spire.pdf.packages;

/**
 * An instance that can get an integer value.
 */
public abstract class IntProvider
{
    /**
     * Gets an integer.
     */
    public abstract int getValue();
}
