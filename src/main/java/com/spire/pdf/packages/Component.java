package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The pattern code of a shading record ({@link CompositeRecord2}): which pattern mixes the
 * record's two colours, kept as its 16-bit code. One instance stands for each code, so that
 * kinds may be compared by reference.
 */
public final class Component {
    /**
     * Must stay declared above DEFAULT_COMPONENT: static fields initialise in order, and fromCode
     * needs the map. Guarded by fromCode's lock, it never shrinks.
     */
    private static final Map<Integer, Component> BY_CODE = new HashMap<Integer, Component>();

    /** Code 0: no pattern; the background colour alone. */
    public static final Component DEFAULT_COMPONENT = fromCode(0);

    private final int code;

    private Component(int code) {
        this.code = code;
    }

    /** The kind for a 16-bit pattern code, the same instance for the same code. */
    public static synchronized Component fromCode(int code) {
        // Synchronized so that two threads never make two instances for one code. Any int is
        // taken; the 16-bit range is not checked.
        Component kind = BY_CODE.get(code);
        if (kind == null) {
            kind = new Component(code);
            BY_CODE.put(code, kind);
        }
        return kind;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}
