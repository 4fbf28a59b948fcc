/*
 * Abstract base for binary records exposed through the ByteStream2 interface. Subclasses supply
 * the record kind, its capacity and the reading and writing of bytes; the base reports getLength
 * as the kind and getPosition as 8 more than the capacity. transferTo and reset do nothing here,
 * so a subclass that needs either must override it. The class also holds a block of int constants
 * and a small table lookup helper.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class BinaryRecord2 implements ByteStream2 {


    /**
     * The 122 CODE_ constants are int values between 1 and 122 in no order, and no code in this
     * class reads them. CODE_48 holds the same value as CODE_14 (8), so the two cannot both be
     * case labels in one switch.
     */
    public static final int CODE_1 = 37;

    public static final int CODE_2 = 35;

    public static final int CODE_3 = 83;

    public static final int CODE_4 = 64;

    public static final int CODE_5 = 103;

    public static final int CODE_6 = 44;

    public static final int CODE_7 = 98;

    public static final int CODE_8 = 4;

    public static final int CODE_9 = 5;

    public static final int CODE_10 = 102;

    public static final int CODE_11 = 19;

    public static final int CODE_12 = 23;

    public static final int CODE_13 = 65;

    public static final int CODE_14 = 8;

    public static final int CODE_15 = 16;

    public static final int CODE_16 = 45;

    public static final int CODE_17 = 92;

    public static final int CODE_18 = 29;

    public static final int CODE_19 = 24;

    public static final int CODE_20 = 2;

    public static final int CODE_21 = 47;

    public static final int CODE_22 = 1;

    public static final int CODE_23 = 79;

    public static final int CODE_24 = 18;

    public static final int CODE_25 = 82;

    public static final int CODE_26 = 105;

    public static final int CODE_27 = 117;

    public static final int CODE_28 = 120;

    public static final int CODE_29 = 36;

    public static final int CODE_30 = 91;

    public static final int CODE_31 = 87;

    public static final int CODE_32 = 77;

    public static final int CODE_33 = 106;

    public static final int CODE_34 = 70;

    public static final int CODE_35 = 76;

    public static final int CODE_36 = 17;

    public static final int CODE_37 = 113;

    public static final int CODE_38 = 49;

    public static final int CODE_39 = 108;

    public static final int CODE_40 = 104;

    public static final int CODE_41 = 42;

    public static final int CODE_42 = 63;

    public static final int CODE_43 = 34;

    public static final int CODE_44 = 6;

    public static final int CODE_45 = 112;

    public static final int CODE_46 = 84;

    public static final int CODE_47 = 89;

    public static final int CODE_48 = 8;

    public static final int CODE_49 = 30;

    public static final int CODE_50 = 59;

    public static final int CODE_51 = 46;

    public static final int CODE_52 = 115;

    public static final int CODE_53 = 67;

    public static final int CODE_54 = 81;

    public static final int CODE_55 = 71;

    public static final int CODE_56 = 118;

    public static final int CODE_57 = 88;

    public static final int CODE_58 = 75;

    public static final int CODE_59 = 13;

    public static final int CODE_60 = 66;

    public static final int CODE_61 = 20;

    public static final int CODE_62 = 39;

    public static final int CODE_63 = 85;

    public static final int CODE_64 = 94;

    public static final int CODE_65 = 61;

    public static final int CODE_66 = 111;

    public static final int CODE_67 = 72;

    public static final int CODE_68 = 43;

    public static final int CODE_69 = 14;

    public static final int CODE_70 = 78;

    public static final int CODE_71 = 7;

    public static final int CODE_72 = 41;

    public static final int CODE_73 = 52;

    public static final int CODE_74 = 27;

    public static final int CODE_75 = 15;

    public static final int CODE_76 = 100;

    public static final int CODE_77 = 56;

    public static final int CODE_78 = 31;

    public static final int CODE_79 = 53;

    public static final int CODE_80 = 95;

    public static final int CODE_81 = 114;

    public static final int CODE_82 = 10;

    public static final int CODE_83 = 22;

    public static final int CODE_84 = 48;

    public static final int CODE_85 = 121;

    public static final int CODE_86 = 12;

    public static final int CODE_87 = 40;

    public static final int CODE_88 = 119;

    public static final int CODE_89 = 58;

    public static final int CODE_90 = 107;

    public static final int CODE_91 = 74;

    public static final int CODE_92 = 33;

    public static final int CODE_93 = 60;

    public static final int CODE_94 = 109;

    public static final int CODE_95 = 62;

    public static final int CODE_96 = 101;

    public static final int CODE_97 = 110;

    public static final int CODE_98 = 25;

    public static final int CODE_99 = 68;

    public static final int CODE_100 = 93;

    public static final int CODE_101 = 116;

    public static final int CODE_102 = 99;

    public static final int CODE_103 = 50;

    public static final int CODE_104 = 28;

    public static final int CODE_105 = 96;

    public static final int CODE_106 = 90;

    public static final int CODE_107 = 26;

    public static final int CODE_108 = 21;

    public static final int CODE_109 = 9;

    public static final int CODE_110 = 54;

    public static final int CODE_111 = 73;

    public static final int CODE_112 = 57;

    public static final int CODE_113 = 3;

    public static final int CODE_114 = 86;

    public static final int CODE_115 = 55;

    public static final int CODE_116 = 11;

    public static final int CODE_117 = 32;

    public static final int CODE_118 = 97;

    public static final int CODE_119 = 80;

    public static final int CODE_120 = 38;

    public static final int CODE_121 = 122;

    public static final int CODE_122 = 51;

    @Override
    public int getPosition() {
        // Derived from getCapacity, so a capacity of 12 reports 20, and the value follows any
        // change in the subclass's capacity.
        return 8 + getCapacity();
    }

    /**
     * The size figure that getPosition adds 8 to.
     */
    public abstract int getCapacity();

    /**
     * Maps index through table when it is a valid position and otherwise returns index unchanged:
     * with table {5, 7}, index 1 gives 7, while 4 and -1 come back as 4 and -1. A null table
     * throws NullPointerException.
     */
    public int lookup(int[] table, int index) {
        return index >= 0 && index < table.length ? table[index] : index;
    }

    /**
     * Empty default; subclasses that act on the record override it and may still call it through
     * super.
     */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int offset) throws ParseException4 {
    }

    /**
     * The record type number, also returned by getLength.
     */
    public abstract int getKind();

    /** The ByteStream2 name for getKind: the record type. */
    @Override
    public int getLength() {
        return getKind();
    }




    /**
     * No-op by default; the table argument is ignored here.
     */
    public void reset(int[] table) {
    }

    /**
     * Declared to throw both ParseException4 and IOException, so callers must handle both.
     */
    public abstract void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException;

    public abstract int readBytes(byte[] buffer, int offset);

}
