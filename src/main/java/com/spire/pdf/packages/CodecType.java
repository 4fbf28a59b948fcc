package com.spire.pdf.packages;

/**
 * How a font encoding maps codes: row pairs, map pairs, a read-only dictionary, one of four built-in tables, or the TrueType cmap.
 */
public enum CodecType {
    /**
     * The declaration order fixes each constant's ordinal.
     */
    ROW_PAIRS, MAP_PAIRS, READONLY_DICT, BUILT_IN_A, BUILT_IN_B, BUILT_IN_C, BUILT_IN_D, TRUE_TYPE
}
