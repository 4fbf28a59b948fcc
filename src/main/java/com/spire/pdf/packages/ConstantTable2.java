/*
 * Static accessors that each return one PaletteEntry at a fixed position in the array from
 * ColorPalette2.getColors(), plus a character XOR decoder and a string helper. Every getter calls
 * getPalette() again, so its result depends on that array's order. An index past the end of the
 * array throws ArrayIndexOutOfBoundsException.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

public final class ConstantTable2 {
    public static PaletteEntry getConstant18() {
        return getPalette()[0x12];
    }

    public static PaletteEntry getConstant8() {
        return getPalette()[8];
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decode(String s) {
        char q[] = new char[s.length()];
        // The keys work out to 7 (2 XOR 5) and 13, because shift binds tighter than XOR, so (1 <<
        // 3) XOR 5 is 8 XOR 5.
        int oddKey = 2 ^ 5;
        int lastKey = 1 << 3 ^ 5;
        // Each pass handles two characters, one through the loop's own decrement and one through
        // the inner --i, so the last character always uses key 13. A four-character string gets
        // keys 13, 7, 13, 7 at indexes 3, 2, 1, 0, and a three-character one gets 13, 7, 13. An
        // empty string gives an empty result.
        for(int i = s.length() - 1; i >= 0; i--)
        {
            q[i] = (char)(s.charAt(i) ^ lastKey);
            // Odd-length strings run out right after a key-13 step, and this exit keeps charAt
            // from being called with -1.
            if(--i < 0)
                break;
            q[i] = (char)(s.charAt(i) ^ oddKey);
        }

        return new String(q);
    }

    public static PaletteEntry getConstant11() {
        return getPalette()[0xb];
    }

    public static PaletteEntry getConstant22() {
        return getPalette()[0x16];
    }

    public static PaletteEntry getConstant4() {
        return getPalette()[4];
    }

    public static PaletteEntry getConstant5() {
        return getPalette()[5];
    }

    public static PaletteEntry getConstant7() {
        return getPalette()[7];
    }

    public static PaletteEntry getConstant19() {
        return getPalette()[0x13];
    }

    public static PaletteEntry getConstant12() {
        return getPalette()[0xc];
    }

    public static PaletteEntry getConstant23() {
        return getPalette()[0x17];
    }

    public static PaletteEntry getConstant16() {
        return getPalette()[0x10];
    }

    /**
     * Indexes 168 to 174 (0xa8 to 0xae) form a second run of numbered accessors, separate from the
     * run for 1 to 26.
     */
    public static PaletteEntry getConstant172() {
        return getPalette()[0xac];
    }

    public static PaletteEntry getConstant2() {
        return getPalette()[2];
    }

    public static PaletteEntry getConstant17() {
        return getPalette()[0x11];
    }

    public static PaletteEntry getConstant9() {
        return getPalette()[9];
    }

    public static PaletteEntry getConstant24() {
        return getPalette()[0x18];
    }

    public static PaletteEntry getConstant169() {
        return getPalette()[0xa9];
    }

    public static PaletteEntry getConstant170() {
        return getPalette()[0xaa];
    }

    public static PaletteEntry getConstant15() {
        return getPalette()[0xf];
    }

    public static PaletteEntry getConstant13() {
        return getPalette()[0xd];
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private ConstantTable2() {
    }

    public static PaletteEntry getConstant1() {
        return getPalette()[1];
    }

    public static PaletteEntry getConstant6() {
        return getPalette()[6];
    }

    public static PaletteEntry getConstant14() {
        return getPalette()[0xe];
    }

    public static PaletteEntry getConstant3() {
        return getPalette()[3];
    }

    public static PaletteEntry getConstant20() {
        return getPalette()[0x14];
    }

    public static PaletteEntry getConstant21() {
        return getPalette()[21];
    }

    public static PaletteEntry getConstant10() {
        return getPalette()[10];
    }

    public static PaletteEntry getConstant174() {
        return getPalette()[0xae];
    }

    public static PaletteEntry getConstant168() {
        return getPalette()[0xa8];
    }

    public static PaletteEntry getConstant173() {
        return getPalette()[0xad];
    }

    public static PaletteEntry getConstant25() {
        return getPalette()[0x19];
    }

    public static PaletteEntry getConstant171() {
        return getPalette()[0xab];
    }

    /** The color of window text, which stands for the automatic color. */
    public static PaletteEntry defaultColor() {
        return getPalette()[26];
    }

    /**
     * The named color getters use fixed indexes (164, 95, 141, 79, 37, 48, 107, 166) that have to
     * match positions in ColorPalette2's array.
     */
    public static PaletteEntry whiteColor() {
        return getPalette()[164];
    }

    public static PaletteEntry lightGrayColor() {
        return getPalette()[95];
    }

    public static PaletteEntry redColor() {
        return getPalette()[141];
    }

    public static PaletteEntry greenColor() {
        return getPalette()[79];
    }

    public static PaletteEntry blueColor() {
        return getPalette()[37];
    }

    public static PaletteEntry cyanColor() {
        return getPalette()[48];
    }

    public static PaletteEntry magentaColor() {
        return getPalette()[107];
    }

    public static PaletteEntry yellowColor() {
        return getPalette()[166];
    }

    /**
     * Delegates on every call with no caching here, and every accessor above indexes straight into
     * the array it returns.
     */
    public static PaletteEntry[] getPalette() {
        return ColorPalette2.getColors();
    }

    /**
     * Reads the same index, 26, as defaultColor, so both return the same entry.
     */
    public static PaletteEntry getConstant26() {
        return getPalette()[0x1a];
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
