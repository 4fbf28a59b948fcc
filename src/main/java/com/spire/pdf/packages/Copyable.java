package com.spire.pdf.packages;

public interface Copyable {
    /**
     * Return a copy of this object.
     */
    public Copyable copy();

    /**
     * Copy state from another instance. Note: other must be of the same type as the implementing class.
     */
    public void copyFrom(Copyable other);
}
