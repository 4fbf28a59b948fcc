/*
 * Finds an AlgorithmId2 by its string identifier.
 */
package com.spire.pdf.packages;

public interface ResourceLookup3 {

    AlgorithmId2 findResource(String identifier);
}
