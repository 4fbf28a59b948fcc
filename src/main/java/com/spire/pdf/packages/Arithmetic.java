package com.spire.pdf.packages;

/**
 * The wavelet-domain image data an encoder stage reads (the JPEG 2000 forward transform's output,
 * {@link PixelOperator}): besides the image's tiles and components, the subband tree of each tile
 * and component, the origin of the code-block partition and each component's nominal bit depth.
 */
public interface Arithmetic extends ElementSet {

    /** The root of the subband tree of the tile and component. */
    Block getBlock(int tile, int component);

    /** The horizontal origin of the code-block partition. */
    int capacity();

    /** The vertical origin of the code-block partition. */
    int size();

    /** The nominal number of bits of the component's samples. */
    int getBitDepth(int component);
}
