/*
 * Exposes the ObjectStore2 that an implementer holds.
 */
package com.spire.pdf.packages;

public interface ResourceHolder2
{
    public ObjectStore2 getStore();
}
