/*
 * Maps integer pen-style flag values to style-name strings and back. lookupStyleName and
 * lookupStyleNameFallback map one exact value to one name, and toPenStyle maps a name back to its
 * value. toStyleNames expands a value into every name whose bits are all set in it, and
 * combineStyles ORs together the values of a set of names. Names come from StringDecoder.xorDecode
 * and PdfGridRow.decodeString, and the class keeps no state.
 */
package com.spire.pdf.packages;

import com.spire.pdf.grid.PdfGridRow;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@ClassMarker
public final class GdiPenStyle {
    /**
     * Four constants, ZERO_A to ZERO_D, share the value 0. Several others span more than one bit:
     * MASK_3 = 3 is BIT_0 | BIT_1, and MASK_F00 = 15 << 8 = 3840.
     */
    public static final int ZERO_A = 0;
    public static final int BIT_13 = 8192;
    public static final int BIT_3 = 8;
    public static final int ZERO_B = 0;
    public static final int MASK_5 = 5;
    public static final int MASK_3 = 3;
    public static final int MASK_F = 15;
    public static final int MASK_6 = 6;
    public static final int ZERO_C = 0;
    public static final int BIT_0 = 1;
    public static final int BIT_9 = 512;
    public static final int BIT_16 = 65536;
    public static final int BIT_8 = 256;
    public static final int ZERO_D = 0;
    public static final int MASK_7 = 7;
    public static final int BIT_2 = 4;
    public static final int VALUE_21 = 21;
    public static final int MASK_F00 = 15 << 8;
    public static final int MASK_F000 = 15 << 12;
    public static final int BIT_1 = 1 << 1;
    public static final int BIT_12 = 4096;
    public static final int MASK_F0000 = 15 << 16;

    /**
     * Private, so the class is used only through its static members.
     */
    private GdiPenStyle() {
    }

    public static String lookupStyleName(final int gdiPenStyle) {
        // A switch needs distinct case values, so only ZERO_A stands for 0 here, and ZERO_B,
        // ZERO_C or ZERO_D inputs land in the same branch. Only exact values match: 3 hits MASK_3,
        // while 9 falls to default.
        switch (gdiPenStyle) {
            case ZERO_A: {
                while (true) {
                    if (0 == 0) {
                        return StringDecoder.xorDecode("");
                    }
                }
            }
            case BIT_0: {
                return PdfGridRow.decodeString("");
            }
            case BIT_1: {
                return StringDecoder.xorDecode("");
            }
            case MASK_3: {
                return PdfGridRow.decodeString("");
            }
            case BIT_2: {
                return StringDecoder.xorDecode("");
            }
            case MASK_5: {
                return PdfGridRow.decodeString("");
            }
            case MASK_6: {
                return StringDecoder.xorDecode("");
            }
            case MASK_7: {
                return PdfGridRow.decodeString("");
            }
            case BIT_3: {
                return "";
            }
            case MASK_F: {
                return StringDecoder.xorDecode("");
            }
            case BIT_8: {
                return PdfGridRow.decodeString("");
            }
            case BIT_9: {
                return StringDecoder.xorDecode("");
            }
            case MASK_F00: {
                return PdfGridRow.decodeString("");
            }
            case BIT_12: {
                return StringDecoder.xorDecode("");
            }
            case BIT_13: {
                return PdfGridRow.decodeString("");
            }
            case MASK_F000: {
                return StringDecoder.xorDecode("");
            }
            case BIT_16: {
                return PdfGridRow.decodeString("");
            }
            case MASK_F0000: {
                return StringDecoder.xorDecode("");
            }
            // Any value without its own case, including combinations such as BIT_0 | BIT_3 = 9,
            // gets this name rather than an exception.
            default:
                return PdfGridRow.decodeString("");
        }
    }

    /**
     * Compares the name with each decoded string in turn and returns the constant of the first
     * equal one, so if two decoded names are equal the earlier check wins. A null name makes every
     * equals call return false and so reaches the exception.
     */
    public static int toPenStyle(final String gdiPenStyleName) {
        if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return ZERO_A;
        }
        if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return BIT_0;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return BIT_1;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return MASK_3;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return BIT_2;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return MASK_5;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return MASK_6;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return MASK_7;
        } else if ("".equals(gdiPenStyleName)) {
            return BIT_3;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return MASK_F;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            // ZERO_B, like ZERO_C and ZERO_D further down, returns 0, the same result as ZERO_A.
            return ZERO_B;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return BIT_8;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return BIT_9;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return MASK_F00;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return ZERO_C;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return BIT_12;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return BIT_13;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return MASK_F000;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return ZERO_D;
        } else if (PdfGridRow.decodeString("").equals(gdiPenStyleName)) {
            return BIT_16;
        } else if (StringDecoder.xorDecode("").equals(gdiPenStyleName)) {
            return MASK_F0000;
        }
        // Unlike the two lookups, an unknown name is an error here rather than a default.
        throw new IllegalArgumentException(PdfGridRow.decodeString(""));
    }

    /**
     * Has the same branches, decoder calls and default as lookupStyleName, case by case.
     */
    public static String lookupStyleNameFallback(final int gdiPenStyle) {
        switch (gdiPenStyle) {
            case ZERO_A: {
                while (true) {
                    if (0 == 0) {
                        return StringDecoder.xorDecode("");
                    }
                }
            }
            case BIT_0: {
                return PdfGridRow.decodeString("");
            }
            case BIT_1: {
                return StringDecoder.xorDecode("");
            }
            case MASK_3: {
                return PdfGridRow.decodeString("");
            }
            case BIT_2: {
                return StringDecoder.xorDecode("");
            }
            case MASK_5: {
                return PdfGridRow.decodeString("");
            }
            case MASK_6: {
                return StringDecoder.xorDecode("");
            }
            case MASK_7: {
                return PdfGridRow.decodeString("");
            }
            case BIT_3: {
                return "";
            }
            case MASK_F: {
                return StringDecoder.xorDecode("");
            }
            case BIT_8: {
                return PdfGridRow.decodeString("");
            }
            case BIT_9: {
                return StringDecoder.xorDecode("");
            }
            case MASK_F00: {
                return PdfGridRow.decodeString("");
            }
            case BIT_12: {
                return StringDecoder.xorDecode("");
            }
            case BIT_13: {
                return PdfGridRow.decodeString("");
            }
            case MASK_F000: {
                return StringDecoder.xorDecode("");
            }
            case BIT_16: {
                return PdfGridRow.decodeString("");
            }
            case MASK_F0000: {
                return StringDecoder.xorDecode("");
            }
            default:
                return PdfGridRow.decodeString("");
        }
    }

    /**
     * A name is added when every bit of its constant is set in the value, so a multi-bit constant
     * needs all of its bits. For 7, BIT_0, BIT_1, MASK_3, BIT_2, MASK_5, MASK_6 and MASK_7 all
     * pass; for 5, MASK_3 fails since 5 & 3 = 1. Equal decoded names collapse into one HashSet
     * entry.
     */
    public static Set<String> toStyleNames(final int gdiPenStyle) {
        final Set<String> options = new HashSet<String>();
        // With a constant of 0 the masked result is 0 for every input, so this name is added even
        // when the value is 0. The ZERO_B, ZERO_C and ZERO_D checks below behave the same way.
        if ((ZERO_A & gdiPenStyle) == ZERO_A) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((BIT_0 & gdiPenStyle) == BIT_0) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((BIT_1 & gdiPenStyle) == BIT_1) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((MASK_3 & gdiPenStyle) == MASK_3) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((BIT_2 & gdiPenStyle) == BIT_2) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((MASK_5 & gdiPenStyle) == MASK_5) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((MASK_6 & gdiPenStyle) == MASK_6) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((MASK_7 & gdiPenStyle) == MASK_7) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((BIT_3 & gdiPenStyle) == BIT_3) {
            options.add("");
        }
        if ((MASK_F & gdiPenStyle) == MASK_F) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((ZERO_B & gdiPenStyle) == ZERO_B) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((BIT_8 & gdiPenStyle) == BIT_8) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((BIT_9 & gdiPenStyle) == BIT_9) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((MASK_F00 & gdiPenStyle) == MASK_F00) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((ZERO_C & gdiPenStyle) == ZERO_C) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((BIT_12 & gdiPenStyle) == BIT_12) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((BIT_13 & gdiPenStyle) == BIT_13) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((MASK_F000 & gdiPenStyle) == MASK_F000) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((ZERO_D & gdiPenStyle) == ZERO_D) {
            options.add(PdfGridRow.decodeString(""));
        }
        if ((BIT_16 & gdiPenStyle) == BIT_16) {
            options.add(StringDecoder.xorDecode(""));
        }
        if ((MASK_F0000 & gdiPenStyle) == MASK_F0000) {
            options.add(PdfGridRow.decodeString(""));
        }
        return options;
    }

    /**
     * ORs together the value of each name, so an empty set yields 0, and two names mapping to
     * BIT_0 and BIT_2 yield 5. Each name goes through toPenStyle, so one unknown name throws
     * IllegalArgumentException and no partial result is returned.
     */
    public static int combineStyles(final Set<String> gdiPenStyleNames) {
        int retVal = 0;
        for (final Iterator<String> it = gdiPenStyleNames.iterator(); it.hasNext(); ) {
            final String style = it.next();
            retVal |= toPenStyle(style);
        }
        return retVal;
    }

    /**
     * Returns a new zero-length array on each call.
     */
    public static int[] emptyIntArray() {
        return new int[]{};
    }

    // Decodes from the last character backwards, alternating two XOR keys
    public static String xorDecode(final String s) {
        final int finalXor = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        final int length = s.length();
        final char[] buff = new char[length];
        // tempXor evaluates to 7 << 4 ^ 9 = 121, and finalXor2 below to 80 ^ 15 = 95.
        final int tempXor = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int i = length - 1;
        int k = length - 1;
        final int finalXor2 = 5 << 4 ^ (3 << 2 ^ 3);
        // i and k move together, so each output char sits at the same index as its source char.
        // The last char uses 95, the one before it 121, and so on: for length 3, positions 2 and 0
        // use 95 and position 1 uses 121. An empty input skips the loop and yields an empty
        // string.
        while (k >= 0) {
            buff[i--] = (char) (s.charAt(k--) ^ finalXor2);
            // An odd-length input ends after the first key
            if (i < 0) {
                break;
            }
            buff[i--] = (char) (s.charAt(k--) ^ tempXor);
        }
        return new String(buff);
    }
}
