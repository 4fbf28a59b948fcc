/*
 * Defines two independent sets of int constants and registers both with EnumBase in two static
 * blocks, which run in textual order when the class is initialized. The uppercase CODE_ set covers
 * 0 to 60, with 60 named twice, and is registered with addValue from long literals. The lowercase
 * code set covers 0 to 118 except 48 and 49, and is registered with addCode from the constants
 * themselves. Values overlap between the sets, so an int alone does not tell which set it came
 * from, and no instance is ever created.
 */
package com.spire.pdf.packages;

/**
 * Integer enumeration whose values are registered together with their names.
 */
public final class CodeTable extends EnumBase {

    /**
     * Declaration order is not numeric. Each CODE_ constant is a compile-time constant that javac
     * copies into every class using it, so changing a value means recompiling those callers as
     * well as editing the matching addValue literal below.
     */
    public static final int CODE_37 = 37;
    public static final int CODE_54 = 54;
    public static final int CODE_15 = 15;
    public static final int CODE_44 = 44;
    public static final int CODE_57 = 57;
    public static final int CODE_18 = 18;
    public static final int CODE_23 = 23;
    public static final int CODE_10 = 10;
    public static final int CODE_16 = 16;
    public static final int CODE_19 = 19;
    public static final int CODE_35 = 35;
    public static final int CODE_8 = 8;
    public static final int CODE_33 = 33;
    public static final int CODE_52 = 52;
    public static final int CODE_45 = 45;
    public static final int CODE_50 = 50;
    /**
     * Declarations are unordered, while the addValue block adds 0 to 60 in ascending order, so
     * that block is the quicker place to check which values exist.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_12 = 12;
    public static final int CODE_6 = 6;
    public static final int CODE_5 = 5;
    public static final int CODE_47 = 47;
    public static final int CODE_49 = 49;
    public static final int CODE_60 = 60;
    public static final int CODE_28 = 28;
    public static final int CODE_20 = 20;
    public static final int CODE_31 = 31;
    public static final int CODE_59 = 59;
    public static final int CODE_1 = 1;
    public static final int CODE_48 = 48;
    public static final int CODE_42 = 42;
    public static final int CODE_51 = 51;
    public static final int CODE_4 = 4;
    public static final int CODE_14 = 14;
    public static final int CODE_58 = 58;
    public static final int CODE_21 = 21;
    public static final int CODE_13 = 13;
    public static final int CODE_30 = 30;
    public static final int CODE_3 = 3;
    public static final int CODE_25 = 25;
    public static final int CODE_27 = 27;
    public static final int CODE_29 = 29;
    public static final int CODE_17 = 17;
    public static final int CODE_38 = 38;
    public static final int CODE_26 = 26;
    public static final int CODE_24 = 24;
    public static final int CODE_11 = 11;
    public static final int CODE_36 = 36;
    public static final int CODE_46 = 46;
    /**
     * Shares the value 60 with CODE_60, so a comparison on the int cannot tell the two apart; the
     * registration block adds 60 twice to match, once per name.
     */
    public static final int CODE_60B = 60;
    public static final int CODE_32 = 32;
    public static final int CODE_2 = 2;
    public static final int CODE_56 = 56;
    public static final int CODE_53 = 53;
    public static final int CODE_9 = 9;
    public static final int CODE_7 = 7;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_55 = 55;
    public static final int CODE_34 = 34;
    public static final int CODE_22 = 22;
    public static final int CODE_43 = 43;
    /**
     * Last of 62 CODE_ declarations holding 61 distinct numbers, each of which the addValue block
     * below registers.
     */
    public static final int CODE_39 = 39;

    static {
        // Runs once, during class initialization and before the second block further down. Reading
        // a constant from another class does not initialize CodeTable, so registration happens
        // only when something else triggers initialization, for example Class.forName on it.
        register(
                new EnumRegistration(CodeTable.class, Integer.class) {{
                    // Values climb by one from 0. Even values take their name from NameTable and
                    // odd values from ErrorCodeBase. The values are long literals rather than
                    // references to the CODE_ constants, so nothing at compile time keeps the two
                    // in step.
                    addValue(NameTable.getString(""), 0L);
                    addValue(ErrorCodeBase.getString(""), 1L);
                    addValue(NameTable.getString(""), 2L);
                    addValue(ErrorCodeBase.getString(""), 3L);
                    addValue(NameTable.getString(""), 4L);
                    addValue(ErrorCodeBase.getString(""), 5L);
                    addValue(NameTable.getString(""), 6L);
                    addValue(ErrorCodeBase.getString(""), 7L);
                    addValue(NameTable.getString(""), 8L);
                    addValue(ErrorCodeBase.getString(""), 9L);
                    addValue(NameTable.getString(""), 10L);
                    addValue(ErrorCodeBase.getString(""), 11L);
                    addValue(NameTable.getString(""), 12L);
                    addValue(ErrorCodeBase.getString(""), 13L);
                    addValue(NameTable.getString(""), 14L);
                    addValue(ErrorCodeBase.getString(""), 15L);
                    addValue(NameTable.getString(""), 16L);
                    addValue(ErrorCodeBase.getString(""), 17L);
                    addValue(NameTable.getString(""), 18L);
                    addValue(ErrorCodeBase.getString(""), 19L);
                    addValue(NameTable.getString(""), 20L);
                    addValue(ErrorCodeBase.getString(""), 21L);
                    addValue(NameTable.getString(""), 22L);
                    addValue(ErrorCodeBase.getString(""), 23L);
                    addValue(NameTable.getString(""), 24L);
                    addValue(ErrorCodeBase.getString(""), 25L);
                    addValue(NameTable.getString(""), 26L);
                    addValue(ErrorCodeBase.getString(""), 27L);
                    addValue(NameTable.getString(""), 28L);
                    addValue(ErrorCodeBase.getString(""), 29L);
                    addValue(NameTable.getString(""), 30L);
                    addValue(ErrorCodeBase.getString(""), 31L);
                    addValue(NameTable.getString(""), 32L);
                    addValue(ErrorCodeBase.getString(""), 33L);
                    addValue(NameTable.getString(""), 34L);
                    addValue(ErrorCodeBase.getString(""), 35L);
                    addValue(NameTable.getString(""), 36L);
                    addValue(ErrorCodeBase.getString(""), 37L);
                    addValue(NameTable.getString(""), 38L);
                    addValue(ErrorCodeBase.getString(""), 39L);
                    addValue(NameTable.getString(""), 40L);
                    addValue(ErrorCodeBase.getString(""), 41L);
                    addValue(NameTable.getString(""), 42L);
                    addValue(ErrorCodeBase.getString(""), 43L);
                    addValue(NameTable.getString(""), 44L);
                    addValue(ErrorCodeBase.getString(""), 45L);
                    addValue(NameTable.getString(""), 46L);
                    addValue(ErrorCodeBase.getString(""), 47L);
                    addValue(NameTable.getString(""), 48L);
                    addValue(ErrorCodeBase.getString(""), 49L);
                    addValue(NameTable.getString(""), 50L);
                    addValue(ErrorCodeBase.getString(""), 51L);
                    addValue(NameTable.getString(""), 52L);
                    addValue(ErrorCodeBase.getString(""), 53L);
                    addValue(NameTable.getString(""), 54L);
                    addValue(ErrorCodeBase.getString(""), 55L);
                    addValue(NameTable.getString(""), 56L);
                    addValue(ErrorCodeBase.getString(""), 57L);
                    addValue(NameTable.getString(""), 58L);
                    addValue(ErrorCodeBase.getString(""), 59L);
                    // 60 is added here and again on the next line, once for CODE_60 and once for
                    // CODE_60B. It is the only repeated value, giving 62 calls for 61 distinct
                    // numbers, and the second 60 takes ErrorCodeBase against the even-value
                    // pattern.
                    addValue(NameTable.getString(""), 60L);
                    addValue(ErrorCodeBase.getString(""), 60L);
                }}
        );
    }

    // A class that can't be instantiate.
    private CodeTable() {
        // No call to this constructor exists in the class, so it is used only through its static
        // fields and the two registrations.
        super();
    }

    /**
     * Second constant set, in lowercase. Its values from 0 to 60 repeat those of the CODE_ set
     * under different names; for example, code41 and CODE_41 are both 41, so code that mixes the
     * sets compares only the numbers.
     */
    public static final int code41 = 41;

    public static final int code36 = 36;

    public static final int code25 = 25;

    public static final int code1 = 1;

    /**
     * Values above 60 exist only in this set.
     */
    public static final int code109 = 109;

    public static final int code113 = 113;

    public static final int code3 = 3;

    public static final int code107 = 107;

    public static final int code55 = 55;

    public static final int code51 = 51;

    public static final int code88 = 88;

    public static final int code75 = 75;

    public static final int code70 = 70;

    public static final int code101 = 101;

    /**
     * Like CODE_0, the value 0 has a name in both sets, and both blocks register it.
     */
    public static final int code0 = 0;

    public static final int code61 = 61;

    public static final int code20 = 20;

    public static final int code116 = 116;

    public static final int code45 = 45;

    public static final int code105 = 105;

    public static final int code28 = 28;

    public static final int code46 = 46;

    public static final int code92 = 92;

    public static final int code53 = 53;

    public static final int code35 = 35;

    public static final int code74 = 74;

    public static final int code5 = 5;

    public static final int code66 = 66;

    public static final int code64 = 64;

    public static final int code6 = 6;

    public static final int code102 = 102;

    public static final int code89 = 89;

    public static final int code11 = 11;

    public static final int code52 = 52;

    public static final int code57 = 57;

    public static final int code54 = 54;

    public static final int code87 = 87;

    public static final int code82 = 82;

    public static final int code18 = 18;

    public static final int code90 = 90;

    public static final int code115 = 115;

    public static final int code86 = 86;

    /**
     * No constant in this set has value 48 or 49. The numbers jump from code47 to code50, and the
     * addCode block has no entry for either value.
     */
    public static final int code47 = 47;

    public static final int code84 = 84;

    public static final int code97 = 97;

    public static final int code56 = 56;

    public static final int code16 = 16;

    public static final int code34 = 34;

    public static final int code19 = 19;

    public static final int code62 = 62;

    public static final int code76 = 76;

    public static final int code83 = 83;

    public static final int code26 = 26;

    public static final int code104 = 104;

    public static final int code58 = 58;

    public static final int code8 = 8;

    public static final int code23 = 23;

    public static final int code12 = 12;

    public static final int code99 = 99;

    public static final int code91 = 91;

    public static final int code37 = 37;

    public static final int code29 = 29;

    public static final int code95 = 95;

    /**
     * Together with CODE_60 and CODE_60B, this gives the class three names for 60.
     */
    public static final int code60 = 60;

    public static final int code4 = 4;

    public static final int code85 = 85;

    public static final int code14 = 14;

    public static final int code50 = 50;

    public static final int code79 = 79;

    public static final int code63 = 63;

    public static final int code7 = 7;

    public static final int code114 = 114;

    public static final int code24 = 24;

    public static final int code33 = 33;

    public static final int code72 = 72;

    public static final int code22 = 22;

    public static final int code94 = 94;

    public static final int code98 = 98;

    public static final int code111 = 111;

    public static final int code40 = 40;

    public static final int code39 = 39;

    public static final int code68 = 68;

    public static final int code30 = 30;

    public static final int code96 = 96;

    /**
     * code118 is the largest value in the class, though it is declared mid-list and its addCode
     * call is not the last one.
     */
    public static final int code118 = 118;

    public static final int code69 = 69;

    public static final int code80 = 80;

    public static final int code13 = 13;

    public static final int code81 = 81;

    public static final int code15 = 15;

    public static final int code100 = 100;

    public static final int code10 = 10;

    public static final int code77 = 77;

    public static final int code73 = 73;

    public static final int code103 = 103;

    public static final int code43 = 43;

    public static final int code112 = 112;

    public static final int code2 = 2;

    public static final int code67 = 67;

    public static final int code31 = 31;

    public static final int code21 = 21;

    public static final int code42 = 42;

    public static final int code32 = 32;

    public static final int code44 = 44;

    public static final int code117 = 117;

    public static final int code93 = 93;

    public static final int code78 = 78;

    public static final int code71 = 71;

    public static final int code110 = 110;

    public static final int code27 = 27;

    public static final int code9 = 9;

    public static final int code65 = 65;

    public static final int code38 = 38;

    public static final int code59 = 59;

    public static final int code17 = 17;

    public static final int code106 = 106;

    /**
     * Last declaration: the set holds 117 constants, 0 to 118 minus 48 and 49, and the block below
     * registers each of them exactly once.
     */
    public static final int code108 = 108;

    static {
        // Registers CodeTable.class a second time, now through addCode, and runs after the first
        // block. How a repeated registration for the same class combines with the first is decided
        // inside EnumBase.register.
        EnumBase.register(new EnumRegistration(CodeTable.class, Integer.class) {
            {
                // Each call passes the code constant cast to long, so renumbering a constant moves
                // its registration with it. Call order is not numeric, beginning 66, 8, 63, 68.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code66);
                // This entry, like those for code9, code11, code12, code13 and code18, passes its
                // name as a literal rather than through a decoder call.
                addCode("", (long) CodeTable.code8);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code63);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code68);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code76);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code67);
                addCode("", (long) CodeTable.code9);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code53);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code60);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code77);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code10);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code55);
                addCode("", (long) CodeTable.code11);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code64);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code78);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code61);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code70);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code83);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code57);
                addCode("", (long) CodeTable.code12);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code33);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code79);
                addCode("", (long) CodeTable.code13);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code34);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code65);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code80);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code62);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code35);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code88);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code89);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code58);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code29);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code30);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code28);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code32);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code31);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code24);
                // code0 is registered partway through, after code24 and before code27, since
                // position in this list does not follow value.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code0);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code27);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code25);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code26);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code7);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code14);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code41);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code40);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code47);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code42);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code36);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code69);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code82);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code73);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code86);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code74);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code87);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code71);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code84);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code72);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code85);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code91);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code92);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code43);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code81);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code4);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code5);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code51);
                // code1 and code2 come well after code4 and code5; nothing in this block depends
                // on ascending order.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code1);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code50);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code56);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code59);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code75);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code2);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code54);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code37);
                addCode("", (long) CodeTable.code18);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code20);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code21);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code22);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code23);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code19);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code38);
                // From here through the entry for code117, the run registers all 26 values from 93
                // to 118, and none of them appears anywhere else in the list.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code93);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code106);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code94);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code95);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code108);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code107);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code96);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code105);
                // code118 is registered here, in the middle of the high-value run rather than at
                // its end.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code118);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code109);
                // Each value from 97 to 104 is followed by the value 13 higher, pairing 97 with
                // 110 up to 104 with 117.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code97);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code110);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code98);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code111);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code99);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code112);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code100);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code113);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code101);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code114);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code102);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code115);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code103);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code116);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code104);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code117);
                // A final run picks up values left out of the earlier runs: 15, 45, 16, 17, 90,
                // 46, 44, 6, 3, 52 and 39.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code15);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code45);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code16);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code17);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code90);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code46);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code44);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code6);
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code3);
                addCode(StringDecoder2.decodeText(""), (long) CodeTable.code52);
                // Last of 117 addCode calls, one per code constant. No loop derives the entries,
                // so a new code constant needs its own call here to be registered.
                addCode(StringDecoder.decodeString(""), (long) CodeTable.code39);
            }
        });
    }
}
