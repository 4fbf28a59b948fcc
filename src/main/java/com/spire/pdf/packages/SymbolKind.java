/*
 * Fifty-three int codes, 0 through 52 with no gaps, name the hatch styles. A static block
 * registers each name with the same value in EnumBase, keyed by this class with Integer as the
 * value type. Code passes and compares the plain int constants, while the registration gives
 * EnumBase each name with its value. A new style needs both a constant and a matching addConstant
 * call with the same name and value, or the two lists fall out of step.
 */
package com.spire.pdf.packages;

/**
 * The hatch styles of a hatch brush by code (0 Horizontal to 52 SolidDiamond); a hatch pattern's
 * type is one of them.
 */
public final class SymbolKind extends EnumBase
{
    /**
     * Codes 0 to 5 run from Horizontal to DiagonalCross.
     */
    public static final int Horizontal = 0;
    public static final int Vertical = 1;
    public static final int ForwardDiagonal = 2;
    public static final int BackwardDiagonal = 3;
    public static final int Cross = 4;
    public static final int DiagonalCross = 5;
    /**
     * The twelve percent styles take codes 6 to 17, in rising order of the percentage in their
     * names, so Percent50 is 12.
     */
    public static final int Percent05 = 6;
    public static final int Percent10 = 7;
    public static final int Percent20 = 8;
    public static final int Percent25 = 9;
    public static final int Percent30 = 10;
    public static final int Percent40 = 11;
    public static final int Percent50 = 12;
    public static final int Percent60 = 13;
    public static final int Percent70 = 14;
    public static final int Percent75 = 15;
    public static final int Percent80 = 16;
    public static final int Percent90 = 17;
    /**
     * Codes 18 to 33 come in pairs that differ only in direction, e.g. LightDownwardDiagonal 18
     * and LightUpwardDiagonal 19.
     */
    public static final int LightDownwardDiagonal = 18;
    public static final int LightUpwardDiagonal = 19;
    public static final int DarkDownwardDiagonal = 20;
    public static final int DarkUpwardDiagonal = 21;
    public static final int WideDownwardDiagonal = 22;
    public static final int WideUpwardDiagonal = 23;
    public static final int LightVertical = 24;
    public static final int LightHorizontal = 25;
    public static final int NarrowVertical = 26;
    public static final int NarrowHorizontal = 27;
    public static final int DarkVertical = 28;
    public static final int DarkHorizontal = 29;
    public static final int DashedDownwardDiagonal = 30;
    public static final int DashedUpwardDiagonal = 31;
    public static final int DashedHorizontal = 32;
    public static final int DashedVertical = 33;
    /**
     * Codes 34 to 52 are the remaining patterns, one code each.
     */
    public static final int SmallConfetti = 34;
    public static final int LargeConfetti = 35;
    public static final int ZigZag = 36;
    public static final int Wave = 37;
    public static final int DiagonalBrick = 38;
    public static final int HorizontalBrick = 39;
    public static final int Weave = 40;
    public static final int Plaid = 41;
    public static final int Divot = 42;
    public static final int DottedGrid = 43;
    public static final int DottedDiamond = 44;
    public static final int Shingle = 45;
    public static final int Trellis = 46;
    public static final int Sphere = 47;
    public static final int SmallGrid = 48;
    public static final int SmallCheckerBoard = 49;
    public static final int LargeCheckerBoard = 50;
    public static final int OutlinedDiamond = 51;
    /**
     * SolidDiamond is the largest code; a value above 52 or below 0 has no constant here.
     */
    public static final int SolidDiamond = 52;

    // Registers the name of each constant together with its value.
    static {
        // The double-brace form builds an anonymous EnumRegistration subclass whose instance
        // initializer runs every addConstant call before the object is handed to register.
        // Integer.class gives the value type, while each value is passed widened to long.
        EnumBase.register(new EnumRegistration(SymbolKind.class, Integer.class) {{
            // Each name string must match its field's name exactly, since this is the only place
            // the name's text is paired with its value.
            addConstant("Horizontal", (long)0);
            addConstant("Vertical", (long)1);
            addConstant("ForwardDiagonal", (long)2);
            addConstant("BackwardDiagonal", (long)3);
            addConstant("Cross", (long)4);
            addConstant("DiagonalCross", (long)5);
            addConstant("Percent05", (long)6);
            addConstant("Percent10", (long)7);
            addConstant("Percent20", (long)8);
            addConstant("Percent25", (long)9);
            addConstant("Percent30", (long)10);
            addConstant("Percent40", (long)11);
            addConstant("Percent50", (long)12);
            addConstant("Percent60", (long)13);
            addConstant("Percent70", (long)14);
            addConstant("Percent75", (long)15);
            addConstant("Percent80", (long)16);
            addConstant("Percent90", (long)17);
            addConstant("LightDownwardDiagonal", (long)18);
            addConstant("LightUpwardDiagonal", (long)19);
            addConstant("DarkDownwardDiagonal", (long)20);
            addConstant("DarkUpwardDiagonal", (long)21);
            addConstant("WideDownwardDiagonal", (long)22);
            addConstant("WideUpwardDiagonal", (long)23);
            addConstant("LightVertical", (long)24);
            addConstant("LightHorizontal", (long)25);
            addConstant("NarrowVertical", (long)26);
            addConstant("NarrowHorizontal", (long)27);
            addConstant("DarkVertical", (long)28);
            addConstant("DarkHorizontal", (long)29);
            addConstant("DashedDownwardDiagonal", (long)30);
            addConstant("DashedUpwardDiagonal", (long)31);
            addConstant("DashedHorizontal", (long)32);
            addConstant("DashedVertical", (long)33);
            addConstant("SmallConfetti", (long)34);
            addConstant("LargeConfetti", (long)35);
            addConstant("ZigZag", (long)36);
            addConstant("Wave", (long)37);
            addConstant("DiagonalBrick", (long)38);
            addConstant("HorizontalBrick", (long)39);
            addConstant("Weave", (long)40);
            addConstant("Plaid", (long)41);
            addConstant("Divot", (long)42);
            addConstant("DottedGrid", (long)43);
            addConstant("DottedDiamond", (long)44);
            addConstant("Shingle", (long)45);
            addConstant("Trellis", (long)46);
            addConstant("Sphere", (long)47);
            addConstant("SmallGrid", (long)48);
            addConstant("SmallCheckerBoard", (long)49);
            addConstant("LargeCheckerBoard", (long)50);
            addConstant("OutlinedDiamond", (long)51);
            addConstant("SolidDiamond", (long)52);
        }});
    }

    /**
     * The private constructor leaves the class with no instances; it serves only as a holder of
     * codes and as the key of its registration.
     */
    private SymbolKind() {
        super();
    }
}
