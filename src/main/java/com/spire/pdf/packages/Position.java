package com.spire.pdf.packages;

/**
 * The keyword values of the CSS aural 'azimuth' property, in the order PositionConverter's name
 * index lists them. EMPTY is the one whose name is blank there (far-left).
 */
public enum Position {
    /**
     * Reordering the constants breaks their match with the converter's name index, which goes by
     * position.
     */
    LEFT_SIDE,
    EMPTY,
    LEFT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    RIGHT,
    FAR_RIGHT,
    RIGHT_SIDE,
    LEFTWARDS,
    RIGHTWARDS
}
