/*
 * Abstract base whose subclasses supply a ValueTransform through getSource.
 */
package com.spire.pdf.packages;

public abstract class ResourceProvider {
    public abstract ValueTransform getSource();
}
