/*
 * Converts values of several types to a single byte; the numeric overloads accept only 0 to 127
 * and throw an Exception outside that range, and the class holds no state.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class ByteCoercion {
    public ByteCoercion()
    {

    }
    public static byte byteToByte(byte value) {
        return value;
    }

    /**
     * Narrowing keeps only the low eight bits, so char 0x141 gives 0x41 and char 0xE9 gives -23.
     */
    public static byte charToByte(char c) {
        return (byte) c;
    }

    public static byte intToByte(int i) throws Exception {
        if ((i >= 0) && (i <= 0x7f))
            return (byte) i;
        throw new Exception("");
    }

    public static byte shortToByte(short s) throws Exception {
        if ((s >= 0) && (s <= 0x7f))
            return (byte) s;
        throw new Exception("");
    }

    public static byte longToByte(long l) throws Exception {
        if ((l >= 0) && (l <= 0x7fL))
            return (byte) l;
        throw new Exception("");
    }

    /**
     * Only 0 to 127 inclusive pass and the cast truncates, so 3.9f gives 3 while 127.5f throws;
     * NaN fails both comparisons and also throws.
     */
    public static byte floatToByte(float f) throws Exception {
        if ((f >= 0) && (f <= 0x7f))
            return (byte) f;
        throw new Exception("");
    }

    public static byte doubleToByte(double d) throws Exception {
        if ((d >= 0) && (d <= 0x7f))
            return (byte) d;
        throw new Exception("");
    }

    public static byte stringToByte(String source) {
        return 0;
    }

    public static byte booleanToByte(boolean b) {
        return b ? (byte) 1 : 0;
    }

    public static byte dateToByte(Date d) throws Exception {
        throw new Exception("");
    }
}
