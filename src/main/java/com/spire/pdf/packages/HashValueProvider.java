package com.spire.pdf.packages;

/**
 * Gives the algorithm identifier of a private key (its encoding, or the object) that
 * {@link ContentSource} reads the key's algorithm from.
 */
public interface HashValueProvider {
    Object GetHashValue();
}
