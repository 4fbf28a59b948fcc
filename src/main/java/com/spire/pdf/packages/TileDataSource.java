package com.spire.pdf.packages;

/**
 * A source of the wavelet coefficients of a JPEG 2000 image, one code-block at a time, for the
 * inverse wavelet transform: besides the multi-resolution data, the code-blocks of a subband
 * and where the code-block partition starts.
 */
public interface TileDataSource extends StreamBase2
{
    /** The horizontal origin of the code-block partition. */
    int getSourceDepth();

    /** The vertical origin of the code-block partition. */
    int getPrecinctCount();

    /** The number of bits of a component's data after the decoding. */
    int lookupCode(int component);

    /** The position of the fixed point of a component's data (0 for integer data). */
    int mapCode(int component);

    /**
     * The code-block at column m, row n of the subband of component c, as a copy the caller may
     * change (stored into output when it fits, else into a new block).
     */
    ColorOutput transformPoint(int c, int m, int n, Block subband, ColorOutput output);

    /** The code-block at column m, row n of the subband of component c, possibly the source's own data. */
    ColorOutput transformChecked(int c, int m, int n, Block subband, ColorOutput output);
}
