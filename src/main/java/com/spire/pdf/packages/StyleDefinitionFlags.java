package com.spire.pdf.packages;

/**
 * The flags of a style definition ([MS-DOC] GRFSTD, 16 bits). Flag A is fLocked (bit 9),
 * flag B fUnhideWhenUsed (bit 11) and flag C fQFormat (bit 12).
 */
public class StyleDefinitionFlags {
    private int bits;

    public int getBits() {
        return bits;
    }

    public void setBits(int value) {
        // Only the low 16 bits are kept, matching the 16-bit field written back.
        bits = value & 0xFFFF;
    }

    public boolean isFlagA() {
        // 0x0200 is bit 9.
        return (bits & 0x0200) != 0;
    }

    public boolean isFlagB() {
        return (bits & 0x0800) != 0;
    }

    public boolean isFlagC() {
        return (bits & 0x1000) != 0;
    }
}
