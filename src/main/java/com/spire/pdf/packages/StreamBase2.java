package com.spire.pdf.packages;

/**
 * The multi-resolution tiled image data that {@link ForwardingBitStream} forwards to: the
 * sizes, offsets and tiles of the image and its components at each resolution level, and the
 * tree of segments (subbands) of a tile component. (StreamBase is the library's byte stream.)
 */
public interface StreamBase2
{
    int readSymbol(int length);

    ImageTile transform(ImageTile imageTile);

    int getBitCount();

    int encodeTriple(int t, int c, int rl);

    int readRun(int length);

    int getFlags();

    int encodeRun(int c, int rl);

    int getIndex();

    ImageTile transformInverse(ImageTile imageTile);

    int readCount(int length);

    int readIndex(int c);

    int encodePair(int c, int rl);

    int writePair(int c, int rl);

    int findTriple(int t, int c, int rl);

    void resetState();

    int readLiteral(int length);

    int getSize();

    int getCapacity();

    int readLength(int length);

    int readHeader();

    int getMaxValue();

    int writeRange(int c, int rl);

    void setLimits(int x, int y);

    int readOffset(int length);

    Segment createSegment(int length, int capacity);

    int readSegment(int length);
}
