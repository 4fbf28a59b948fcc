package com.spire.pdf.exporting.xps.schema;

/**
 * How a brush's image fills the area beyond its viewport.
 */
public enum TileMode {
    /**
     * None paints the image once; the Flip modes mirror alternate tiles.
     */
    None,
    Tile,
    FlipX,
    FlipY,
    FlipXY
}
