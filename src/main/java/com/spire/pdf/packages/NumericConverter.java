/*
 * Static helpers that turn Date, primitive and String values into int, mostly through Java
 * narrowing casts.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class NumericConverter {

    public static int toInt(Date date) {
        return (int) (date.getTime());
    }

    public static int toInt(byte v) {
        return (int) (v);
    }

    public static int toInt(char v) {
        return (int) (v);
    }

    /**
     * Keeps the low 32 bits, as the Date overload does with its milliseconds; for example,
     * 4294967297L gives 1.
     */
    public static int toInt(long v) {
        return (int) (v);
    }

    public static int toInt(short v) {
        return (int) (v);
    }

    public static int toInt(int v) {
        return (int) (v);
    }

    /**
     * This and the double overload truncate toward zero, give 0 for NaN, and clamp out-of-range
     * values to the int bounds.
     */
    public static int toInt(float v) {
        return (int) (v);
    }

    public static int toInt(double v) {
        return (int) (v);
    }

    public static int toInt(boolean v) {
        if (v) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Throws NumberFormatException for null or non-decimal text.
     */
    public static int toInt(String v) {
        return Integer.parseInt(v);
    }
}
