package com.spire.pdf.packages;

/**
 * Integer enumeration whose values are registered together with their names.
 */
public final class CodeTable extends EnumBase {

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
    public static final int CODE_39 = 39;

    static {
        register(
                new EnumRegistration(CodeTable.class, Integer.class) {{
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
                    addValue(NameTable.getString(""), 60L);
                    addValue(ErrorCodeBase.getString(""), 60L);
                }}
        );
    }

    // A class that can't be instantiate.
    private CodeTable() {
        super();
    }
}
