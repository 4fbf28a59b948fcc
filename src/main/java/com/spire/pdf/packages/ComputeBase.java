package com.spire.pdf.packages;

/**
 * Multi-resolution JPEG 2000 data that is read one code-block at a time: besides the sizes and
 * tiles of {@link StreamBase2}, where the code-block partition starts.
 */
public interface ComputeBase extends StreamBase2
{
    /** The horizontal origin of the code-block partition. */
    int getNomRange();

    /** The vertical origin of the code-block partition. */
    int getTileCount();
}
