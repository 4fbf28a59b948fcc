package com.spire.pdf.packages;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Style flags of a laid-out text element: bold, italic and a third emphasis bit, combined by OR;
 * a line takes each flag that most of its text carries. Instances are shared per value, so two
 * styles with the same flags are the same object and compare with ==.
 */
public final class Alignment3 {
    /**
     * Must stay declared above the constants: static fields start in text order, and castTo needs
     * the map.
     */
    private static final ConcurrentHashMap<Integer, Alignment3> byValue = new ConcurrentHashMap<Integer, Alignment3>();

    /** No flag: plain text, and the state before any flag is known. */
    public static final Alignment3 UNSET = castTo(0);
    /**
     * Aliases of one instance, so == holds between them.
     */
    public static final Alignment3 REGULAR = UNSET;
    public static final Alignment3 DEFAULT = UNSET;
    public static final Alignment3 LEVEL_UNSET = UNSET;
    public static final Alignment3 LEVEL_NONE = UNSET;
    public static final Alignment3 BOLD = castTo(1);
    public static final Alignment3 LEVEL_ONE_FLAG = BOLD;
    public static final Alignment3 ITALIC = castTo(2);
    public static final Alignment3 LEVEL_TWO_FLAG = ITALIC;
    public static final Alignment3 LEVEL_THREE_FLAG = castTo(4);
    /** A paragraph taken as one unit. */
    public static final Alignment3 SINGLE = castTo(8);
    /** Elements of a group that do not share one style. */
    public static final Alignment3 MIXED = castTo(16);

    private final int flags;

    private Alignment3(int flags) {
        this.flags = flags;
    }

    /**
     * Any int is accepted, combined flags too: castTo(1 | 2) is bold italic, value 3. Each
     * distinct value stays in the map for the life of the class.
     */
    public static Alignment3 castTo(int flags) {
        Alignment3 style = byValue.get(flags);
        if (style == null) {
            Alignment3 created = new Alignment3(flags);
            // putIfAbsent returns the instance another thread stored first. Taking it keeps one
            // object per value, which == comparison relies on.
            style = byValue.putIfAbsent(flags, created);
            if (style == null) {
                style = created;
            }
        }
        return style;
    }

    public static Alignment3 fromValue(int value) {
        return castTo(value);
    }

    public int getFlags() {
        return this.flags;
    }

    public int getValue() {
        return this.flags;
    }

    @Override
    public String toString() {
        return Integer.toString(this.flags);
    }
}
