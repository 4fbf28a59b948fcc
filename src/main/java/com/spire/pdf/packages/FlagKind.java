package com.spire.pdf.packages;

/**
 * The mode byte that GraphicsStateParser2 reads (0 to 5); DEFAULT until one has been read.
 */
public enum FlagKind {
    /**
     * DEFAULT comes first, so each mode's ordinal is one more than its byte.
     */
    DEFAULT,
    MODE_ZERO,
    MODE_ONE,
    MODE_TWO,
    MODE_THREE,
    MODE_FOUR,
    MODE_FIVE
}
