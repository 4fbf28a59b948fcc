package com.spire.pdf.packages;

/**
 * The number of channels of a sound object's samples (ISO 32000-1, 13.3, the C entry of a sound
 * object): one channel (the default) or two.
 */
public enum MarginSetting {
    /** One channel (mono). */
    FORMAT_5(1),
    /** Two channels (stereo). */
    FORMAT_3(2);

    /** One channel, the default of a sound object. */
    public static final MarginSetting DEFAULT = FORMAT_5;

    private final int value;

    /**
     * value is the channel count the C entry holds, 1 or 2; this is not the ordinal, which is 0 or
     * 1.
     */
    MarginSetting(int value) {
        this.value = value;
    }

    /** The number of channels, as the C entry holds it. */
    public int getValue() {
        return value;
    }
}
