package com.spire.pdf.packages;

/**
 * The colour type of an output setting, by its number (0 to 5).
 */
public enum ColorKind {
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3),
    TYPE_4(4),
    TYPE_5(5);

    /**
     * Type 3 under the name the attribute source starts from.
     */
    public static final ColorKind KIND_3_ALT = TYPE_3;

    private final int value;

    ColorKind(int value) {
        this.value = value;
    }

    /**
     * Takes a long so wider codes can be passed. Any value other than 0 to 5 throws
     * IllegalArgumentException with the value as its message.
     */
    public static ColorKind fromValue(long value) {
        for (ColorKind kind : values()) {
            if (kind.value == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
