/*
 * Static conversions from dates, primitives and strings to double, so callers can handle mixed
 * values as one numeric type.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class DoubleConverter {
    public static double dateToDouble(Date value) {
        // Uses milliseconds since the epoch, so a Date 1.5 seconds after the epoch gives 1500.0.
        return value.getTime();
    }
    public static double intToDouble(int value) {
        return value;
    }
    public static double shortToDouble(short value) {
        return value;
    }
    public static double booleanToDouble(boolean value) {
        // true becomes 1.0 and false becomes 0.0.
        return value ? 1 : 0;
    }
    public static double charToDouble(char value) {
        return value;
    }
    public static double longToDouble(long value) {
        return value;
    }
    public static double floatToDouble(float value) {
        return value;
    }
    public static double byteToDouble(byte value) {
        return value;
    }
    public static double stringToDouble(String value) {
        // Text that does not parse, such as "abc", throws NumberFormatException.
        return Double.parseDouble(value);
    }
    public static double doubleToDouble(double value) {
        return value;
    }
}
