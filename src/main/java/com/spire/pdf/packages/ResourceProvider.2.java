/*
 * A single-method interface that looks up a ResourceLookup2 for a given Algorithm identifier.
 */
package com.spire.pdf.packages;

public interface ResourceProvider {
    ResourceLookup2 lookup(Algorithm arg0);
}
