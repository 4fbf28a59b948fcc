package com.spire.pdf.packages;

/**
 * What a secret key belongs to ({@link KeyHolder2}): it can be copied and must be disposed of with
 * the key.
 */
public interface KeyOwner {
    KeyOwner copy();

    void dispose();
}
