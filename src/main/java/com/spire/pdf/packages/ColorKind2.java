package com.spire.pdf.packages;

/**
 * The colour an attribute source writes as a colour attribute (red, green, blue and the other
 * named colours), under the names its writer uses; ColorKind is the numbered colour type of an
 * output setting, another thing.
 */
public enum ColorKind2 {
    Red,
    Green,
    Blue,
    /**
     * This is a constant of its own, not ColorKind.KIND_3_ALT, which is ColorKind's TYPE_3.
     */
    KIND_3_ALT,
    KIND_6,
    KIND_4_ALT,
    KIND_4,
    KIND_14,
    KIND_15,
    KIND_36,
    KIND_2,
    KIND_38,
    KIND_11,
    KIND_OTHER,
    KIND_13,
    KIND_37
}
