package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * How the font of a text run was had: REGULAR alone, or with EMBEDDED (the font program of the
 * document) or FALLBACK (a system font put in its place). A set of them is kept as bit flags;
 * REGULAR is the empty set.
 */
public enum TextStyleFlags {
    REGULAR(0),
    EMBEDDED(1),
    FALLBACK(2);

    private final int value;

    TextStyleFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The flags whose bits are set in the value; REGULAR when none is. */
    public static EnumSet<TextStyleFlags> fromValue(int value) {
        EnumSet<TextStyleFlags> flags = EnumSet.noneOf(TextStyleFlags.class);
        for (TextStyleFlags flag : values()) {
            // REGULAR's 0 would match any value, so it is skipped here and only added below when
            // no other bit is set.
            if (flag.value != 0 && (value & flag.value) == flag.value) {
                flags.add(flag);
            }
        }
        // E.g. 3 gives EMBEDDED and FALLBACK; 0 or 4 gives REGULAR alone.
        if (flags.isEmpty()) {
            flags.add(REGULAR);
        }
        return flags;
    }

    /** The bit flags of a set of flags. */
    public static int toValue(EnumSet<TextStyleFlags> flags) {
        int value = 0;
        for (TextStyleFlags flag : flags) {
            // REGULAR adds no bit, so {REGULAR} and the empty set both give 0.
            value |= flag.value;
        }
        return value;
    }
}
