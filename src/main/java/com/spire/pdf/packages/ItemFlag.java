package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The general-purpose bit flags of a zip archive entry.
 */
public enum ItemFlag {
    ENCRYPTED(0x0001),
    COMPRESSION_OPTION_1(0x0002),
    COMPRESSION_OPTION_2(0x0004),
    DATA_DESCRIPTOR(0x0008),
    ENHANCED_DEFLATION(0x0010),
    PATCHED_DATA(0x0020),
    STRONG_ENCRYPTION(0x0040),
    UTF8_FLAG(0x0800),
    MASKED_HEADER(0x2000);

    private final int mask;

    ItemFlag(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    /** The flags as the 16-bit field of the entry header. */
    public static int toInt(EnumSet<ItemFlag> flags) {
        // A null or empty set gives 0. ENCRYPTED with UTF8_FLAG gives 0x0801.
        int value = 0;
        if (flags != null) {
            for (ItemFlag flag : flags) {
                value |= flag.mask;
            }
        }
        return value;
    }

    /** The flags set in the 16-bit field; bits with no name here are dropped. */
    public static EnumSet<ItemFlag> fromInt(int value) {
        // Unnamed bits are lost, for example 0x0100, so fromInt followed by toInt may not give
        // back the input.
        EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
        for (ItemFlag flag : values()) {
            if ((value & flag.mask) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
