package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The field flags of a form field's Ff entry (ISO 32000-1, tables 221, 226, 228 and 230).
 * NONE and NUMERIC both stand for no flag set (the default); EDIT and EDITABLE are the same bit.
 */
public enum FieldFlags3 {
    NONE(0),
    /**
     * Bit 0, like NONE: toBits adds nothing for it and fromBits never returns it.
     */
    NUMERIC(0),
    READ_ONLY(1),
    REQUIRED(1 << 1),
    NO_EXPORT(1 << 2),
    MULTILINE(1 << 12),
    PASSWORD(1 << 13),
    NO_TOGGLE_TO_OFF(1 << 14),
    RADIO(1 << 15),
    PUSH_BUTTON(1 << 16),
    COMBO(1 << 17),
    EDIT(1 << 18),
    /**
     * Shares bit 18 with EDIT, so fromBits returns both whenever that bit is set.
     */
    EDITABLE(1 << 18),
    SORT(1 << 19),
    FILE_SELECT(1 << 20),
    MULTI_SELECT(1 << 21),
    DO_NOT_SPELL_CHECK(1 << 22),
    DO_NOT_SCROLL(1 << 23),
    COMB(1 << 24),
    RICH_TEXT(1 << 25),
    COMMIT_ON_SEL_CHANGE(1 << 26);

    private final int bit;

    FieldFlags3(int bit) {
        this.bit = bit;
    }

    public int getBit() {
        return bit;
    }

    /**
     * getBit, getBits and getValue all return the same value.
     */
    public int getBits() {
        return bit;
    }

    public int getValue() {
        return bit;
    }

    /** The Ff value of a set of flags. */
    public static int toBits(EnumSet<FieldFlags3> flags) {
        int bits = 0;
        // A null set gives 0.
        if (flags != null) {
            for (FieldFlags3 flag : flags) {
                bits |= flag.bit;
            }
        }
        return bits;
    }

    /** The flags set in an Ff value. */
    public static EnumSet<FieldFlags3> fromBits(int bits) {
        EnumSet<FieldFlags3> flags = EnumSet.noneOf(FieldFlags3.class);
        for (FieldFlags3 flag : values()) {
            // Bits with no constant are ignored. For example, fromBits(3) gives READ_ONLY and
            // REQUIRED.
            if (flag.bit != 0 && (bits & flag.bit) == flag.bit) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
