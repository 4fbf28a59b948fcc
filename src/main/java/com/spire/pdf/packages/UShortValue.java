package com.spire.pdf.packages;

/**
 * An unsigned 16-bit value (0-65535) as a font file stores it, read and written through int.
 */
public final class UShortValue {

    private final int value;

    private UShortValue(int value) {
        // Only the low 16 bits are kept: -1 gives 65535, and 65536 gives 0.
        this.value = value & 0xFFFF;
    }

    /**
     * The value of the low 16 bits.
     */
    public static UShortValue fromInt(int value) {
        return new UShortValue(value);
    }

    /**
     * The value of the low 16 bits (as {@link #fromInt}, for values read as 16-bit words).
     */
    public static UShortValue fromShort(int value) {
        return new UShortValue(value);
    }

    /**
     * The value as an int from 0 to 65535.
     */
    public static int toInt(UShortValue value) {
        return value.value;
    }

    /**
     * This gives the same result as toInt.
     */
    public static int asInt(UShortValue value) {
        return value.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use the masked value, so fromInt(-1) equals fromInt(65535).
        return obj instanceof UShortValue && ((UShortValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
