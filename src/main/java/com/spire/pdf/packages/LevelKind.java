package com.spire.pdf.packages;

/**
 * The first level of an encoding setting: none, or the level 0 to 5 its byte gives.
 */
public enum LevelKind {
    /**
     * LEVEL_NONE comes first, so level n has ordinal n + 1.
     */
    LEVEL_NONE, LEVEL_ZERO, LEVEL_ONE, LEVEL_TWO, LEVEL_THREE, LEVEL_FOUR, LEVEL_FIVE
}
