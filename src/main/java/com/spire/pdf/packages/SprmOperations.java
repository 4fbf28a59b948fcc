package com.spire.pdf.packages;

/**
 * The inverse wavelet transform of a JPEG 2000 decoder as a source of image data: the sizes,
 * offsets and tiles of the reconstructed image at the chosen resolution level, read from the
 * multi-resolution data the transform is built on.
 */
public interface SprmOperations
{
    /** Whether the transform of the tile and component is reversible. */
    boolean matches(int tile, int component);

    /** The nominal range bits of a component. */
    int getComponentValue(int component);

    /** The image width at the chosen resolution level. */
    int getValue();

    /** The image height at the chosen resolution level. */
    int getWidth();

    /** The width of a tile-component at its highest resolution level. */
    int getPosition(int tile, int component);

    /** The width of the current tile at the lowest of its components' highest resolution levels. */
    int getMinValue();

    /** Chooses the resolution level at which the image is reconstructed. */
    void setLevel(int level);

    /** Moves to the tile at the given column and row. */
    void setRange(int x, int y);

    /** The nominal tile width. */
    int getFirst();

    /** The width of a component at the lowest decomposition level of that component. */
    int getFlag(int component);

    /** The current tile's column and row, stored into the given tile (or a new one). */
    ImageTile resolve(ImageTile tile);

    /** The nominal tile height. */
    int getStart();

    /** The number of tiles. */
    int getEnd();

    /** The horizontal offset of a component of the current tile. */
    int getPrimary(int component);

    /** The number of tiles across and down, stored into the given tile (or a new one). */
    ImageTile resolveAgainst(ImageTile tile);

    /** The position of the fixed point of a component's data (0 for integer data). */
    int computeSize(int component);

    /** The horizontal subsampling of a component. */
    int getOffset(int component);

    /** The vertical subsampling of a component. */
    int getBase(int component);

    /** The vertical offset of a component of the current tile. */
    int getCharAttribute(int component);

    /** Moves to the next tile. */
    void flush();

    /** The horizontal offset of the image at the chosen resolution level. */
    int getIndex();

    /** The height of a component at the lowest decomposition level of that component. */
    int getRunLength(int component);

    /** The vertical offset of the image at the chosen resolution level. */
    int getLimit();

    /** The number of components. */
    int getCount();

    /** The index of the current tile. */
    int getKind();

    /** The height of a tile-component at its highest resolution level. */
    int getPropertyValue(int tile, int component);

    /** The height of the current tile at the lowest of its components' highest resolution levels. */
    int getMinOffset();

    /** The horizontal offset of the tile partition. */
    int getTotal();

    /** The vertical offset of the tile partition. */
    int getLength();
}
