package com.spire.pdf.packages;

/**
 * A source of quantized code-blocks for the JPEG 2000 encoder ({@link FilteredSource}): the subband
 * tree of each tile and component, the next code-block of a component (as a copy, or in the
 * source's own buffer), the origin of the code-block partition, and whether a tile and component
 * are coded reversibly.
 */
public interface BlockProvider extends ElementSet {

    /** The root of the subband tree of the tile and component. */
    Block readBlock(int tile, int component);

    /** The next code-block of the component, in a buffer the caller may keep. */
    RenderState2 decodeFilter(int component, RenderState2 block);

    /** The next code-block of the component, possibly in the source's own buffer. */
    RenderState2 applyFilter(int component, RenderState2 block);

    /** The horizontal origin of the code-block partition. */
    int getCapacity();

    /** The vertical origin of the code-block partition. */
    int getLength();

    /** Whether the tile and component are quantized reversibly. */
    boolean supportsRange(int tile, int component);
}
