package com.spire.pdf.packages;

/**
 * Whether a gradient's shading extends beyond its start point, its end point, or both (the
 * shading dictionary's Extend array). The values are bit flags.
 */
public enum GradientExtend {
    NONE(0),
    START(1),
    END(2),
    /**
     * BOTH is START | END (1 | 2 = 3), so each end can be tested as its own bit.
     */
    BOTH(3);

    private final int value;

    GradientExtend(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GradientExtend fromValue(int value) {
        for (GradientExtend extend : values()) {
            if (extend.value == value) {
                return extend;
            }
        }
        // Any value outside 0 to 3 is refused.
        throw new IllegalArgumentException("No gradient extend for value " + value);
    }
}
