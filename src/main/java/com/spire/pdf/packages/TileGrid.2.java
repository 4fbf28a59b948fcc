/*
 * Drives a ValueWriter over a grid of rows by columns, passing the same source and sink for every
 * cell and advancing both at the end of each row.
 */
package com.spire.pdf.packages;

public class TileGrid
{
    private int offsetX;
    private int offsetY;
    private int columns;
    private int rows;
    private TileSource source;
    private PixelSink sink;
    
    public void forEachTile(final ValueWriter writer) {
        for (int row = 0; row < this.rows; ++row) {
            for (int col = 0; col < this.columns; ++col) {
                // No cell position is passed, so the writer, source or sink must track the column
                // itself.
                final TileSource tileSource = this.source;
                writer.write(tileSource, this.sink);
            }
            // Runs even when columns is 0, so every row still advances the source and sink.
            this.source.advanceRow();
            this.sink.nextRow();
        }
    }
    
    public TileGrid(final int offsetX, final int offsetY, final int columns, final int rows, final TileSource source, final PixelSink sink) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.columns = columns;
        this.rows = rows;
        this.source = source;
        this.sink = sink;
    }
}
