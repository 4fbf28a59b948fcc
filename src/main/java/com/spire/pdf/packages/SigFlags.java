package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The signature flags of an interactive form's SigFlags entry (ISO 32000-1, 12.7.2, table 219):
 * FlagOne, SignaturesExist (the document holds at least one signature field); FlagTwo, AppendOnly
 * (the document holds signatures that an incremental save keeps valid).
 */
public enum SigFlags {
    /**
     * NONE is 0, so toBits adds nothing for it, and fromInt only reports it when no other flag is
     * set.
     */
    NONE(0),
    FlagOne(1),
    FlagTwo(1 << 1);

    private final int value;

    SigFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The SigFlags value of a set of flags. */
    public static int toBits(EnumSet<SigFlags> flags) {
        int bits = 0;
        // A null set gives 0.
        if (flags != null) {
            for (SigFlags flag : flags) {
                bits |= flag.value;
            }
        }
        return bits;
    }

    public static int toInt(EnumSet<SigFlags> flags) {
        return toBits(flags);
    }

    /** The flags set in a SigFlags value; NONE when none is. */
    public static EnumSet<SigFlags> fromInt(int bits) {
        EnumSet<SigFlags> flags = EnumSet.noneOf(SigFlags.class);
        for (SigFlags flag : values()) {
            // NONE is skipped because a zero mask would match every value. Bits other than 1 and 2
            // are dropped: 7 gives FlagOne and FlagTwo.
            if (flag.value != 0 && (bits & flag.value) == flag.value) {
                flags.add(flag);
            }
        }
        if (flags.isEmpty()) {
            flags.add(NONE);
        }
        return flags;
    }
}
