/*
 * Abstract shape contract that reports validity, emptiness and bounds as an IpAddress.
 */
package com.spire.pdf.packages;

public abstract class Geometry2 {
    public abstract boolean isValid();

    public abstract boolean isEmpty();

    public abstract IpAddress getBounds();
}
