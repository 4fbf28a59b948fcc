package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class FlagSetting {
    private final String value;

    private FlagSetting(String value) {
        this.value = value;
    }

    public static FlagSetting wrap(String value) {
        return new FlagSetting(value);
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // A null value prints as "null", while getValue returns it as null.
        return String.valueOf(this.value);
    }
}
