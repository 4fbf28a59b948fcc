package com.spire.pdf.packages;

/**
 * Receives the tiles of a region one at a time: {@link TileSplitter} cuts a
 * requested region into tiles and hands each to {@link #accept(Rect)}, where the
 * implementer decodes, renders or copies the pixels of that tile.
 */
public interface Decompressor {

    /**
     * Processes one tile.
     *
     * @param area the tile's bounds
     */
    void accept(Rect area);
}
