package com.spire.pdf.packages;

/**
 * The multi-resolution tiled image data that {@link ForwardingBitStream} forwards to: the
 * sizes, offsets and tiles of the image and its components at each resolution level, and the
 * tree of segments (subbands) of a tile component. (StreamBase is the library's byte stream.)
 */
public interface StreamBase2
{
    /** The image width at a resolution level. */
    int readSymbol(int length);

    /** The current tile's column and row, stored into the given tile (or a new one). */
    ImageTile transform(ImageTile imageTile);

    /** The index of the current tile. */
    int getBitCount();

    /** The width of a tile-component at a resolution level. */
    int encodeTriple(int t, int c, int rl);

    /** The image height at a resolution level. */
    int readRun(int length);

    /** The nominal tile width. */
    int getFlags();

    /** The width of a component at a resolution level. */
    int encodeRun(int c, int rl);

    /** The nominal tile height. */
    int getIndex();

    /** The number of tiles across and down, stored into the given tile (or a new one). */
    ImageTile transformInverse(ImageTile imageTile);

    /** The horizontal offset of the image at a resolution level. */
    int readCount(int length);

    /** The horizontal subsampling of a component. */
    int readIndex(int c);

    /** The height of a component at a resolution level. */
    int encodePair(int c, int rl);

    /** The horizontal offset of a component of the current tile at a resolution level. */
    int writePair(int c, int rl);

    /** The height of a tile-component at a resolution level. */
    int findTriple(int t, int c, int rl);

    /** Moves to the next tile. */
    void resetState();

    /** The vertical offset of the image at a resolution level. */
    int readLiteral(int length);

    /** The horizontal offset of the tile partition. */
    int getSize();

    /** The vertical offset of the tile partition. */
    int getCapacity();

    /** The width of the current tile at a resolution level. */
    int readLength(int length);

    /** The number of components. */
    int readHeader();

    /** The number of tiles. */
    int getMaxValue();

    /** The vertical offset of a component of the current tile at a resolution level. */
    int writeRange(int c, int rl);

    /** Moves to the tile at the given column and row. */
    void setLimits(int x, int y);

    /** The height of the current tile at a resolution level. */
    int readOffset(int length);

    /** The tree of synthesis subbands of a tile-component (its root). */
    Block createSegment(int tile, int component);

    /** The vertical subsampling of a component. */
    int readSegment(int length);
}
