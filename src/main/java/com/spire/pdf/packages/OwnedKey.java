package com.spire.pdf.packages;

/**
 * A secret key held with its owner ({@link KeyOwner}): its bytes, a copy of the owner, and
 * disposal of both.
 */
public interface OwnedKey {
    KeyOwner getOwnerCopy();

    /**
     * Disposes of both the key and its owner.
     */
    void dispose();

    byte[] getKeyBytes();

    boolean hasOwner();
}
