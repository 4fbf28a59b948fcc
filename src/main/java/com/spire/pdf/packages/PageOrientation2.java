package com.spire.pdf.packages;

/**
 * The encoding of a sound object's samples (ISO 32000-1, 13.3, the E entry of a sound object):
 * raw unsigned values (the default), signed two's-complement values, mu-law or A-law coded values.
 */
public enum PageOrientation2 {
    /** Raw: unspecified or unsigned values in the range 0 to 2^B - 1. */
    DEFAULT(0, "Raw"),
    /** Signed: two's-complement values. */
    EFFECT_A(1, "Signed"),
    /** muLaw: mu-law-encoded samples. */
    EFFECT_B(2, "muLaw"),
    /** ALaw: A-law-encoded samples. */
    EFFECT_C(3, "ALaw");

    private final int value;
    /**
     * The spelling used in the E entry. name() still gives the constant's Java name, such as
     * EFFECT_A.
     */
    private final String name;

    PageOrientation2(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** The encoding's name, the value of the E entry. */
    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a numeric code back to its encoding. Any code other than 0 to 3 throws rather than
     * falling back to Raw.
     */
    public static PageOrientation2 fromValue(int value) {
        for (PageOrientation2 encoding : values()) {
            if (encoding.value == value) {
                return encoding;
            }
        }
        throw new IllegalArgumentException("sound encoding " + value);
    }
}
