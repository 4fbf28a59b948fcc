/*
 * Defines named integer codes from 0 to 52. When the class is initialized, it registers a name for
 * each code with EnumRegistry, tying the codes to CodeTable with Integer as the value type.
 * Several constants share a value: CODE_0_B and CODE_0 are both 0, and CODE_4, CODE_4_B and
 * CODE_4_C are all 4, so those codes cannot be told apart by value alone. The static initializer
 * adds 56 entries, one for each constant, with 0 appearing twice and 4 three times.
 */
package com.spire.pdf.packages;

public final class CodeTable
{
    

    /**
     * Same value as CODE_0, so a switch over these constants cannot have a case label for both.
     */
    public static final int CODE_0_B = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    /**
     * CODE_4_B and CODE_4_C repeat the value of CODE_4, so comparing a code against any one of the
     * three matches all three.
     */
    public static final int CODE_4_B = 4;
    public static final int CODE_4_C = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_36 = 36;
    public static final int CODE_37 = 37;
    public static final int CODE_38 = 38;
    public static final int CODE_39 = 39;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_43 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_45 = 45;
    public static final int CODE_46 = 46;
    public static final int CODE_47 = 47;
    public static final int CODE_48 = 48;
    public static final int CODE_49 = 49;
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;
    /**
     * CODE_0 repeats the value 0 of CODE_0_B, matching the second zero-valued entry registered
     * below.
     */
    public static final int CODE_0 = 0;

    static { EnumRegistry.register(new EnumRegistration(CodeTable.class, Integer.class) {{addEntry(ProgramMemoryError.xorDecode(""),
            3L); addEntry(MaskStrings.unmask(""), 4L); addEntry(ProgramMemoryError.xorDecode(""), 20L);
            // Entries are added in an order unrelated to their numeric values. The names alternate
            // between ProgramMemoryError.xorDecode and MaskStrings.unmask. Values are passed as
            // long literals although Integer is the declared value type.
            addEntry(MaskStrings.unmask(""), 29L); addEntry(ProgramMemoryError.xorDecode(""), 21L); addEntry(MaskStrings.unmask(""), 28L);
            addEntry(ProgramMemoryError.xorDecode(""), 30L); addEntry(MaskStrings.unmask(""), 32L); addEntry(ProgramMemoryError.xorDecode(""), 31L);
            // Every value from 0 through 52 is registered at least once, so each constant declared
            // above has a matching entry.
            addEntry(MaskStrings.unmask(""), 33L); addEntry(ProgramMemoryError.xorDecode(""), 38L); addEntry(MaskStrings.unmask(""), 5L);
            addEntry(ProgramMemoryError.xorDecode(""), 42L); addEntry(MaskStrings.unmask(""), 44L); addEntry(ProgramMemoryError.xorDecode(""), 43L);
            // This is the first of the two entries with value 0; the second follows a few entries
            // later, just as the value 4 recurs three times across the list.
            addEntry(MaskStrings.unmask(""), 2L); addEntry(ProgramMemoryError.xorDecode(""), 0L); addEntry(MaskStrings.unmask(""), 39L);
            addEntry(ProgramMemoryError.xorDecode(""), 50L); addEntry(MaskStrings.unmask(""), 35L); addEntry(ProgramMemoryError.xorDecode(""),
            4L); addEntry(MaskStrings.unmask(""), 18L); addEntry(ProgramMemoryError.xorDecode(""), 25L); addEntry(MaskStrings.unmask(""),
            19L); addEntry(ProgramMemoryError.xorDecode(""), 24L); addEntry(MaskStrings.unmask(""), 4L); addEntry(ProgramMemoryError.xorDecode(""),
            0L); addEntry(MaskStrings.unmask(""), 27L); addEntry(ProgramMemoryError.xorDecode(""), 26L); addEntry(MaskStrings.unmask(""),
            51L); addEntry(ProgramMemoryError.xorDecode(""), 6L); addEntry(MaskStrings.unmask(""), 7L); addEntry(ProgramMemoryError.xorDecode(""),
            8L); addEntry(MaskStrings.unmask(""), 9L); addEntry(ProgramMemoryError.xorDecode(""), 10L); addEntry(MaskStrings.unmask(""),
            11L); addEntry(ProgramMemoryError.xorDecode(""), 12L); addEntry(MaskStrings.unmask(""), 13L); addEntry(ProgramMemoryError.xorDecode(""),
            14L); addEntry(MaskStrings.unmask(""), 15L); addEntry(ProgramMemoryError.xorDecode(""), 16L); addEntry(MaskStrings.unmask(""),
            17L); addEntry(ProgramMemoryError.xorDecode(""), 41L); addEntry(MaskStrings.unmask(""), 45L); addEntry(ProgramMemoryError.xorDecode(""),
            49L); addEntry(MaskStrings.unmask(""), 34L); addEntry(ProgramMemoryError.xorDecode(""), 48L); addEntry(MaskStrings.unmask(""),
            52L); addEntry(ProgramMemoryError.xorDecode(""), 47L); addEntry(MaskStrings.unmask(""), 46L); addEntry(ProgramMemoryError.xorDecode(""),
            1L); addEntry(MaskStrings.unmask(""), 37L); addEntry(ProgramMemoryError.xorDecode(""), 40L); addEntry(MaskStrings.unmask(""),
            22L); addEntry(ProgramMemoryError.xorDecode(""), 23L); addEntry(MaskStrings.unmask(""), 36L);}});}

}
