package com.aspose.email.internal.bits;

/// <summary>
/// A 32-bit value read and written as sections of bits (.NET System.Collections.Specialized.BitVector32).
/// </summary>
public class BitVector32 {
    private int data;

    public BitVector32() {
    }

    public BitVector32(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }

    /// <summary>The first section, wide enough for values up to maxValue.</summary>
    public static Section createSection(short maxValue) {
        return createSection(maxValue, new Section());
    }

    /// <summary>The section after a previous one, wide enough for values up to maxValue.</summary>
    public static Section createSection(short maxValue, Section previous) {
        if (maxValue < 1) {
            throw new IllegalArgumentException("maxValue");
        }
        // The first section starts from an empty Section (mask 0, offset 0), so it lands at bit 0.
        // For example, maxValue 5 needs 3 bits and gets mask 7, and a following section with
        // maxValue 1 sits at offset 3.
        int offset = previous.offset + bitCount(previous.mask);
        // All sections together must fit in the low 16 bits.
        if (offset + bitCount(maxValue) > 16) {
            throw new IllegalArgumentException("Sections cannot exceed 16 bits.");
        }
        Section s = new Section();
        s.mask = (short) ((1 << bitCount(maxValue)) - 1);
        s.offset = (short) offset;
        return s;
    }

    private static int bitCount(int maxValue) {
        // Bits needed to hold maxValue: 5 gives 3, and 8 gives 4.
        return maxValue == 0 ? 0 : 32 - Integer.numberOfLeadingZeros(maxValue & 0xFFFF);
    }

    public int get(Section section) {
        return (data >>> section.offset) & (section.mask & 0xFFFF);
    }

    public void set(Section section, int value) {
        int mask = (section.mask & 0xFFFF) << section.offset;
        // Bits of value beyond the section are dropped, and other sections are left untouched. For
        // example, setting 10 into a 3-bit section at offset 3 stores 2.
        data = (data & ~mask) | ((value << section.offset) & mask);
    }

    /// <summary>A section of bits: its mask and its offset (a value type).</summary>
    public static class Section {
        short mask;
        short offset;

        public Section() {
        }

        public short getMask() {
            return mask;
        }

        public short getOffset() {
            return offset;
        }

        public Section copy() {
            Section s = new Section();
            copyTo(s);
            return s;
        }

        public void copyTo(Section target) {
            target.mask = mask;
            target.offset = offset;
        }
    }
}
