package com.aspose.email.internal.emftypes;

/**
 * The flags of the point data of an EMF+ path.
 */
public final class PathFlags extends com.aspose.email.system.Enum {
    static {
        // A flagged enum, because the bits combine: 0x4800 means compressed and relative points.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(PathFlags.class, Integer.class) {{
            addConstant("Relative", Relative);
            addConstant("RunLength", RunLength);
            addConstant("Compressed", Compressed);
        }});
    }

    /**
     * Never instantiated; the flags are int constants.
     */
    private PathFlags() {
    }

    /**
     * The points are relative to the previous point.
     */
    public static final int Relative = 0x0800;

    /**
     * The point types are run-length encoded.
     */
    public static final int RunLength = 0x1000;

    /**
     * The points are 16-bit integers instead of floats.
     */
    public static final int Compressed = 0x4000;
}
