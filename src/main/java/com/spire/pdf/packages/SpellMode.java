package com.spire.pdf.packages;

/** Whether text is spelled: not at all, always, or spelled out letter by letter. */
public enum SpellMode {
    NONE, ALWAYS, SPELL_OUT;

    /** The mode with the given number (its position above). */
    public static SpellMode of(long value) {
        // A value outside 0 to 2 throws ArrayIndexOutOfBoundsException; the cast drops the high 32
        // bits first.
        return values()[(int) value];
    }
}
