package com.spire.pdf.packages;

public final class ConstantTable2 {
    public static PaletteColor getConstant18() {
        return getPalette()[0x12];
    }

    public static PaletteColor getConstant8() {
        return getPalette()[8];
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decode(String s) {
        char q[] = new char[s.length()];
        int oddKey = 2 ^ 5;
        int lastKey = 1 << 3 ^ 5;
        for(int i = s.length() - 1; i >= 0; i--)
        {
            q[i] = (char)(s.charAt(i) ^ lastKey);
            if(--i < 0)
                break;
            q[i] = (char)(s.charAt(i) ^ oddKey);
        }

        return new String(q);
    }

    public static PaletteColor getConstant11() {
        return getPalette()[0xb];
    }

    public static PaletteColor getConstant22() {
        return getPalette()[0x16];
    }

    public static PaletteColor getConstant4() {
        return getPalette()[4];
    }

    public static PaletteColor getConstant5() {
        return getPalette()[5];
    }

    public static PaletteColor getConstant7() {
        return getPalette()[7];
    }

    public static PaletteColor getConstant19() {
        return getPalette()[0x13];
    }

    public static PaletteColor getConstant12() {
        return getPalette()[0xc];
    }

    public static PaletteColor getConstant23() {
        return getPalette()[0x17];
    }

    public static PaletteColor getConstant16() {
        return getPalette()[0x10];
    }

    public static PaletteColor getConstant172() {
        return getPalette()[0xac];
    }

    public static PaletteColor getConstant2() {
        return getPalette()[2];
    }

    public static PaletteColor getConstant17() {
        return getPalette()[0x11];
    }

    public static PaletteColor getConstant9() {
        return getPalette()[9];
    }

    public static PaletteColor getConstant24() {
        return getPalette()[0x18];
    }

    public static PaletteColor getConstant169() {
        return getPalette()[0xa9];
    }

    public static PaletteColor getConstant170() {
        return getPalette()[0xaa];
    }

    public static PaletteColor getConstant15() {
        return getPalette()[0xf];
    }

    public static PaletteColor getConstant13() {
        return getPalette()[0xd];
    }

    private ConstantTable2() {
    }

    public static PaletteColor getConstant1() {
        return getPalette()[1];
    }

    public static PaletteColor getConstant6() {
        return getPalette()[6];
    }

    public static PaletteColor getConstant14() {
        return getPalette()[0xe];
    }

    public static PaletteColor getConstant3() {
        return getPalette()[3];
    }

    public static PaletteColor getConstant20() {
        return getPalette()[0x14];
    }

    public static PaletteColor getConstant21() {
        return getPalette()[21];
    }

    public static PaletteColor getConstant10() {
        return getPalette()[10];
    }

    public static PaletteColor getConstant174() {
        return getPalette()[0xae];
    }

    public static PaletteColor getConstant168() {
        return getPalette()[0xa8];
    }

    public static PaletteColor getConstant173() {
        return getPalette()[0xad];
    }

    public static PaletteColor getConstant25() {
        return getPalette()[0x19];
    }

    public static PaletteColor getConstant171() {
        return getPalette()[0xab];
    }

    public static PaletteColor[] getPalette() {
        return ColorPalette2.getColors();
    }

    public static PaletteColor getConstant26() {
        return getPalette()[0x1a];
    }

}
