/*
 * Declares five byte constants in an enum-like class that cannot be instantiated. It registers
 * each constant with EnumBase, paired with a name string produced by one of two string helpers.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringLayoutResult;

public final class ByteFlags extends EnumBase {
    public static final Byte DEFAULT = (byte) 0;
    @Deprecated
    public static final Byte LEGACY = (byte) 1;
    public static final Byte ALTERNATE = (byte) 2;
    public static final Byte FOURTH = (byte) 4;
    public static final Byte FIFTH = (byte) 5;

    private ByteFlags() {
    }

    static {
        EnumBase.register(new EnumRegistration(ByteFlags.class, Byte.class) {
            {
                addEntry(StretchBltModes.decodeText(""), ByteFlags.DEFAULT.byteValue());
                addEntry(PdfStringLayoutResult.xorString(""), ByteFlags.LEGACY.byteValue());
                addEntry(StretchBltModes.decodeText(""), ByteFlags.ALTERNATE.byteValue());
                addEntry(PdfStringLayoutResult.xorString(""), ByteFlags.FOURTH.byteValue());
                addEntry(StretchBltModes.decodeText(""), ByteFlags.FIFTH.byteValue());
            }
        });
    }
}
