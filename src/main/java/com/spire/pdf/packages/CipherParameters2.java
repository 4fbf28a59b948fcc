/*
 * Exposes a header and a value, and resolves itself against a KeyParameter.
 */
package com.spire.pdf.packages;

public interface CipherParameters2
{
    AlgorithmId2 getHeader();
    
    Resolved resolve(final KeyParameter p0);
    
    Object getValue();
}
