package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The intents of an optional content group (ISO 32000-1, 8.11.2.1): View, Design, or both. A
 * set of them is kept as bit flags; DEFAULT is the empty set.
 */
public enum IntentType {
    DEFAULT(0),
    View(1),
    Design(2);

    private final int value;

    IntentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The intents whose bits are set in the value; DEFAULT when none is. */
    public static EnumSet<IntentType> fromValue(int value) {
        EnumSet<IntentType> intents = EnumSet.noneOf(IntentType.class);
        for (IntentType intent : values()) {
            // DEFAULT must be skipped. (value & 0) == 0 always holds, so it would otherwise join
            // every set.
            if (intent.value != 0 && (value & intent.value) == intent.value) {
                intents.add(intent);
            }
        }
        // A value with no known bit, such as 0 or only the 4 bit, gives {DEFAULT} rather than an
        // empty set.
        if (intents.isEmpty()) {
            intents.add(DEFAULT);
        }
        return intents;
    }

    /** The bit flags of a set of intents. */
    public static int toValue(EnumSet<IntentType> intents) {
        int value = 0;
        for (IntentType intent : intents) {
            // DEFAULT adds no bit, so {DEFAULT} and the empty set both give 0. {View, Design}
            // gives 3.
            value |= intent.value;
        }
        return value;
    }
}
