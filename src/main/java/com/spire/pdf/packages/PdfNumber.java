package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A PDF numeric object (ISO 32000-1, 7.3.3): an integer or a real number, written
 * without exponent and with a period as the decimal separator.
 */
public class PdfNumber implements PdfObject2 {
    /** The most decimal places a real number is written with. */
    private static final int MAX_DECIMALS = 6;

    /**
     * Kept as a double, so a long above 2^53 loses precision: 2^53 + 1 is stored as 2^53.
     */
    private double value;
    private boolean integer;
    private boolean visible;
    private int level;
    private DocumentState owner = DocumentState.UNSET;

    public PdfNumber(int value) {
        setInt(value);
    }

    public PdfNumber(long value) {
        // A long is an integer object, written without a fraction.
        this.value = value;
        this.integer = true;
    }

    public PdfNumber(float value) {
        setFloat(value);
    }

    /**
     * A double is a real even when whole, but format drops the zeros, so 2.0 is written "2".
     */
    public PdfNumber(double value) {
        this.value = value;
        this.integer = false;
    }

    /** Whether the number is an integer object rather than a real one. */
    public boolean isInteger() {
        return integer;
    }

    public int getValue() {
        // The cast truncates toward zero (2.9 gives 2, -2.9 gives -2) and saturates at the int
        // range.
        return (int) value;
    }

    public void setValue(int value) {
        setInt(value);
    }

    public void setValue(float value) {
        setFloat(value);
    }

    public void setInt(int value) {
        this.value = value;
        this.integer = true;
    }

    public void setFloat(float value) {
        this.value = value;
        this.integer = false;
    }

    public int getIntValue() {
        return (int) value;
    }

    public int getInt() {
        return (int) value;
    }

    public int intValue() {
        return (int) value;
    }

    public int toInt() {
        return (int) value;
    }

    public long longValue() {
        return (long) value;
    }

    public float getFloatValue() {
        return (float) value;
    }

    public float floatValue() {
        return (float) value;
    }

    public float toFloat() {
        return (float) value;
    }

    public double doubleValue() {
        return value;
    }

    /** Writes the number as its PDF token. */
    public void writeTo(PdfWriter writer) {
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        writer.setTitle(toString());
    }

    @Override
    public String toString() {
        // The integer flag picks the form, and integer objects are only set from whole values.
        return integer ? Long.toString((long) value) : format(value);
    }

    /** A real number as a PDF token: plain decimal notation, trailing zeros dropped. */
    public static String format(float value) {
        return format((double) value);
    }

    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // NaN and infinities have no PDF token, so they are written as 0.
            return "0";
        }
        // The exact binary value is rounded half-up to 6 places: 0.1f, about 0.10000000149, gives
        // "0.1", and 1e20 gives "100000000000000000000" with no exponent.
        String text = new BigDecimal(value).setScale(MAX_DECIMALS, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    public static String toPdfString(float value) {
        return format(value);
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int value) {
        this.level = value;
    }

    @Override
    public void setOwner(DocumentState value) {
        this.owner = value;
    }

    @Override
    public DocumentState getOwner() {
        return owner;
    }
}
