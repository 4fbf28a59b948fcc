/*
 * Converts integer brush hatch-style codes to text and back. getBrushStyleDescription and
 * getBrushStyleLabel each switch on a code and return a fixed string from ComponentSet.xorString,
 * ArgumentMessages3.getText or a literal. getBrushStyleIndex reverses the mapping by comparing a
 * name against a fixed chain of strings, and getBrushStyleValues lists the codes the class
 * declares. decodeString is a standalone character transform that the other methods do not call.
 * The class holds no state beyond constants, so calls can come in any order.
 */
package com.spire.pdf.packages;

/**
 * Helper class to convert GDI+ brush style values to text representation.
 */
@IntEnum
public final class BrushStyles
{
    public static final int HATCH_STYLE_0 = 0;
    public static final int HATCH_STYLE_1 = 1;
    public static final int HATCH_STYLE_2 = 2;
    public static final int HATCH_STYLE_3 = 3;
    public static final int HATCH_STYLE_4 = 4;
    public static final int HATCH_STYLE_5 = 5;
    public static final int HATCH_STYLE_6 = 6;
    public static final int HATCH_STYLE_7 = 7;
    public static final int HATCH_STYLE_8 = 8;
    public static final int HATCH_STYLE_9 = 9;
    /**
     * HATCH_STYLE_1_ALT has the same value as HATCH_STYLE_1, so no switch can tell them apart and
     * both texts for code 1 come from case 1.
     */
    public static final int HATCH_STYLE_1_ALT = 1; 
    /**
     * No switch has a case for HATCH_STYLE_12, and getBrushStyleValues leaves it out, so code 12
     * falls to each default branch.
     */
    public static final int HATCH_STYLE_12 = 12;
    public static final int HATCH_STYLE_240 = 240;

    /**
     * Private, so the class is used only through its static members.
     */
    private BrushStyles()
    {
    }

    /**
     * Get the style description by gdi+ style index.
     */
    public static String getBrushStyleDescription(int gdiBrushStyle)
    {
        // Codes without a case, such as 10, 12 or a negative value, get the default text instead
        // of an exception, unlike the reverse lookup in getBrushStyleIndex.
        switch (gdiBrushStyle)
        {
        case 0:
            return ComponentSet.xorString("");
        case 1:
           return
                ArgumentMessages3.getText("");
        case 2:
            return
                ComponentSet.xorString("");
        case 3:
            return "";
        case 4:
            return "";
        case 5:
            return
                ArgumentMessages3.getText("");
        case 6:
            return
                ComponentSet.xorString("");
        case 7:
            return
                ArgumentMessages3.getText("");
        case 8:
            return
                ComponentSet.xorString("");
        case 9:
            return
                ArgumentMessages3.getText("");
        case HATCH_STYLE_240:
            return
                ComponentSet.xorString("");

        default:
            return  
                ArgumentMessages3.getText("");
        }
    }

    /**
     * Get the style index by gdi+ style name.
     */
    public static int getBrushStyleIndex(String gdiBrushStyleName)
    {
        // The tests run top to bottom and the first equal string wins; equals is called on the
        // looked-up string, so a null name matches no test and reaches the exception.
        if (ComponentSet.xorString("").equals(gdiBrushStyleName)) {
        	return HATCH_STYLE_0;
        }
        if (
            ArgumentMessages3.getText("").equals(gdiBrushStyleName))
        {
           return HATCH_STYLE_1;
        }
        // This test runs only if the two before it failed, and it also yields code 1.
        if (ComponentSet.xorString("").equals(gdiBrushStyleName)) {
        	return HATCH_STYLE_1_ALT;
        }
        if (ArgumentMessages3.getText("").equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_2;
        }
        if ("".equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_3;
        }
        if ("".equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_4;
        }

        if (ComponentSet.xorString("").equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_5;
        }
        if (
        ArgumentMessages3.getText("").equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_6;
        }
        if (ComponentSet.xorString("").equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_7;
        }
        if (
            ArgumentMessages3.getText("").equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_8;
        }
        if (ComponentSet.xorString("").equals(gdiBrushStyleName))
        {
            return HATCH_STYLE_9;
        }
        if (
            ArgumentMessages3.getText("").equals(
                    gdiBrushStyleName))
        {
            return HATCH_STYLE_240;
        }

        // Any name that no test above matches throws IllegalArgumentException, so callers must
        // pass one of the listed names.
        throw new IllegalArgumentException(
            ComponentSet.xorString(""));
    }

    /**
     * Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
     */
    public static String decodeString(String s)
    {
        // A null argument throws NullPointerException here, and an empty string yields an empty
        // result.
        int length = s.length();
        char[] out = new char[length];
        // Shift binds tighter than XOR, so key0 is (4 << 3) ^ 1, and key1 likewise is (5 << 3) ^
        // (3 ^ 5).
        int key0 = 4 << 3 ^ 1;
        int key1 = 5 << 3 ^ (3 ^ 5);

        // Parity is counted from the end: for length 3, indexes 2 and 0 use key1 and index 1 uses
        // key0, while for length 2, index 1 uses key1 and index 0 uses key0.
        int i = length - 1;
        while (i >= 0)
        {
            out[i] = (char)(s.charAt(i) ^ key1);
            i--;
            // Needed for odd lengths: after the first character is done, i is -1 and the second
            // read would be out of range.
            if (i < 0)
            {
                break;
            }
            out[i] = (char)(s.charAt(i) ^ key0);
            i--;
        }

        return new String(out);
    }

    /**
     * Get the style label by gdi+ style index.
     */
    public static String getBrushStyleLabel(int gdiBrushStyle)
    {
        // Same codes and default as getBrushStyleDescription, but each case returns a different
        // text.
        switch (gdiBrushStyle)
        {

        case 0:
            return
                ArgumentMessages3.getText("");
        case 1:
        	return
                ComponentSet.xorString("");
        case 2:
            return
                ArgumentMessages3.getText("");
        case 3:
            return
                "";
        case 4:
            return
                "";
        case 5:
            return
                ComponentSet.xorString("");
        case 6:
            return
                ArgumentMessages3.getText("");
        case 7:
            return
                ComponentSet.xorString("");
        case 8:
            return
                ArgumentMessages3.getText("");
        case 9:
            return
                ComponentSet.xorString("");
        case HATCH_STYLE_240:
            return
                ArgumentMessages3.getText("");
        default:
            return ComponentSet.xorString("");
        }
    }

    /**
     * Get the all styles indexes in current class.
     */
    public static int[] getBrushStyleValues()
    {
        // The size is fixed at 12 and must be changed by hand when a constant is added; because
        // two constants share value 1, the array holds only eleven distinct codes.
        int[] brushStyles = new int[12];

        brushStyles[0] = HATCH_STYLE_0;
        brushStyles[1] = HATCH_STYLE_1;
        brushStyles[2] = HATCH_STYLE_1_ALT;
        brushStyles[3] = HATCH_STYLE_2;
        brushStyles[4] = HATCH_STYLE_3;
        brushStyles[5] = HATCH_STYLE_4;
        brushStyles[6] = HATCH_STYLE_5;
        brushStyles[7] = HATCH_STYLE_6;
        brushStyles[8] = HATCH_STYLE_7;
        brushStyles[9] = HATCH_STYLE_8;
        brushStyles[10] = HATCH_STYLE_9;
        brushStyles[11] = HATCH_STYLE_240;

        return brushStyles;
    }
}
