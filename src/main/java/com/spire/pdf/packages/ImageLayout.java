package com.spire.pdf.packages;

/**
 * How a background image fills a grid cell: drawn at its size from the corner (None), repeated
 * (Tile), at its size in the middle (Center), stretched to the cell (Stretch), or scaled to fit the
 * cell keeping its proportions (Zoom).
 */
public enum ImageLayout {
    /**
     * ordinal() follows this order, so reordering the constants changes each one's ordinal.
     */
    None,
    Tile,
    Center,
    Stretch,
    Zoom
}
