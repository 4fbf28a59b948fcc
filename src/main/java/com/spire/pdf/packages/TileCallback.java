package com.spire.pdf.packages;

/**
 * Called by {@link TileIterator#forEachTile} for each tile of an image, row by row: the tile's
 * column and row, the pixel position where it starts, and the buffer its samples are read from.
 */
public interface TileCallback {
    /**
     * currentX and currentY count tiles; startX and startY are pixel positions.
     */
    void onTile(int currentX, int currentY, int startX, int startY, PixelSink row);
}
