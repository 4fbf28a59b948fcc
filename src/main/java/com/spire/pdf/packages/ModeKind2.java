package com.spire.pdf.packages;

/**
 * The second mode of an encoding setting: none, or the mode 0 to 5 its leader byte gives.
 */
public enum ModeKind2 {
    /**
     * MODE_n has ordinal n + 1; NONE has ordinal 0.
     */
    NONE, MODE_ZERO, MODE_ONE, MODE_TWO, MODE_THREE, MODE_FOUR, MODE_FIVE
}
