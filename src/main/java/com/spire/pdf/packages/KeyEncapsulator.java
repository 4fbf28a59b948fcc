package com.spire.pdf.packages;

/**
 * Encapsulates a shared secret, and verifies that a capsule holds it.
 */
public interface KeyEncapsulator
{
    /**
     * True only when the capsule holds the given shared secret.
     */
    boolean verify(Capsule capsule, byte[] shared);

    Capsule encapsulate(byte[] shared);
}

