package com.spire.pdf.packages;

/**
 * Reads and writes a grid value (Grid) as the CSS text it is kept as.
 */
public class GridConverter extends TextValueConverter<Grid> {
    public GridConverter() {
        // The text becomes a Grid unchanged.
        super(Grid::wrap);
    }
}
