/*
 * Each constant is one distinct bit, from 0x1 up to 0x1000, so several flags combine with OR into
 * one int and each is tested by ANDing that int with getValue.
 */
package com.spire.pdf.packages;

/**
 * Which optional fields an EMF+ pen's data holds (MS-EMFPLUS 2.1.2.7, PenDataFlags).
 */
public enum PenDataFlags {
    TRANSFORM(0x00000001),
    START_CAP(0x00000002),
    END_CAP(0x00000004),
    JOIN(0x00000008),
    MITER_LIMIT(0x00000010),
    LINE_STYLE(0x00000020),
    DASHED_LINE_CAP(0x00000040),
    DASHED_LINE_OFFSET(0x00000080),
    DASHED_LINE(0x00000100),
    NON_CENTER(0x00000200),
    COMPOUND_LINE(0x00000400),
    CUSTOM_START_CAP(0x00000800),
    CUSTOM_END_CAP(0x00001000);

    private final int value;

    PenDataFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
