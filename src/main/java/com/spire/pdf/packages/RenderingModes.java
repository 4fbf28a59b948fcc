/*
 * Integer constants for rendering modes, with helpers that map a mode to a display string and a
 * string back to a mode.
 */
package com.spire.pdf.packages;

@ConstantEnum
public final class RenderingModes
{
    public static final int DUAL = 1;
    public static final int CORE = 2;
    public static final int NONE = 0;
    public static final int FALLBACK = 3;
    
    /**
     * Lists 0, 1 and 2 only; FALLBACK (3) is not in this array.
     */
    public static int[] values() {
        return new int[] { 0, 1, 2 };
    }
    
    /**
     * Uses the same mapping as describe. Modes 0 and 2 take strings from ParseErrorMessages, and
     * mode 1 and any other value, FALLBACK included, take them from TickMarks.
     */
    public static String describeAlt(final int rm) {
        switch (rm) {
            case 1: {
                return TickMarks.xorDecode("");
            }
            case 0: {
                while (true) {
                    if (0 == 0) {
                        return ParseErrorMessages.decode("");
                    }
                }
            }
            case 2: {
                return ParseErrorMessages.decode("");
            }
            default: {
                return TickMarks.xorDecode("");
            }
        }
    }
    
    public static String describe(final int rm) {
        switch (rm) {
            case 1: {
                return TickMarks.xorDecode("");
            }
            case 0: {
                while (true) {
                    if (0 == 0) {
                        return ParseErrorMessages.decode("");
                    }
                }
            }
            case 2: {
                return ParseErrorMessages.decode("");
            }
            default: {
                return TickMarks.xorDecode("");
            }
        }
    }
    
    private RenderingModes() {
    }
    
    /**
     * Names are tested in the order 0, 1, 2, and the first match wins. A string matching none
     * throws IllegalArgumentException.
     */
    public static int indexOfName(final String s) {
        if (ParseErrorMessages.decode("").equals(s)) {
            return 0;
        }
        if (TickMarks.xorDecode("").equals(s)) {
            return 1;
        }
        if (ParseErrorMessages.decode("").equals(s)) {
            return 2;
        }
        throw new IllegalArgumentException(TickMarks.xorDecode(""));
    }
}
