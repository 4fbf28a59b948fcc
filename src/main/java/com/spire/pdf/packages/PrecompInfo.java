package com.spire.pdf.packages;

/**
 * Precomputed data that a curve keeps for a point under a name, to speed up multiplications.
 */
public interface PrecompInfo {
}
