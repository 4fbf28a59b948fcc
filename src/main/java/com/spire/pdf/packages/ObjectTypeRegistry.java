/*
 * Declares a fixed set of integer codes as public constants and registers every one of them with
 * EnumBase, together with a label, when the class is initialised. The 69 constants and the 69
 * addConstant calls pair up one for one in ascending order. Nothing ties a field to its
 * registration except the matching number, so adding, removing or renumbering a code means editing
 * both places. The class holds no instance state.
 */
package com.spire.pdf.packages;

/**
 * Final and given only a private constructor, so it is never subclassed or instantiated; its class
 * object is what the registration below is made for.
 */
public final class ObjectTypeRegistry extends EnumBase {

    //static fields

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    @Deprecated
    public static final int CODE_3 = 3;

    @Deprecated
    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    @Deprecated
    public static final int CODE_7 = 7;

    @Deprecated
    public static final int CODE_8 = 8;

    @Deprecated
    public static final int CODE_9 = 9;

    @Deprecated
    public static final int CODE_10 = 10;

    @Deprecated
    public static final int CODE_11 = 11;

    public static final int CODE_12 = 12;

    @Deprecated
    public static final int CODE_13 = 13;

    @Deprecated
    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    @Deprecated
    public static final int CODE_17 = 17;

    public static final int CODE_18 = 18;

    @Deprecated
    public static final int CODE_19 = 19;

    @Deprecated
    public static final int CODE_20 = 20;

    @Deprecated
    public static final int CODE_21 = 21;

    @Deprecated
    public static final int CODE_22 = 22;

    @Deprecated
    public static final int CODE_23 = 23;

    public static final int CODE_24 = 24;

    public static final int CODE_25 = 25;

    @Deprecated
    public static final int CODE_26 = 26;

    @Deprecated
    public static final int CODE_27 = 27;

    public static final int CODE_28 = 28;

    public static final int CODE_29 = 29;

    @Deprecated
    public static final int CODE_30 = 30;

    @Deprecated
    public static final int CODE_31 = 31;

    @Deprecated
    public static final int CODE_32 = 32;

    public static final int CODE_33 = 33;

    @Deprecated
    public static final int CODE_34 = 34;

    public static final int CODE_35 = 35;

    public static final int CODE_36 = 36;

    public static final int CODE_37 = 37;

    @Deprecated
    public static final int CODE_38 = 38;

    public static final int CODE_39 = 39;

    @Deprecated
    public static final int CODE_40 = 40;

    public static final int CODE_41 = 41;

    @Deprecated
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

    /**
     * Numbering jumps from 51 to 55 here; 52 to 54 are neither declared nor registered.
     */
    public static final int CODE_55 = 55;

    public static final int CODE_56 = 56;

    public static final int CODE_57 = 57;

    public static final int CODE_58 = 58;

    /**
     * Next jump, from 58 to 99; the run 99 to 103 follows, and its last four codes are deprecated.
     */
    public static final int CODE_99 = 99;

    @Deprecated
    public static final int CODE_100 = 100;

    @Deprecated
    public static final int CODE_101 = 101;

    @Deprecated
    public static final int CODE_102 = 102;

    @Deprecated
    public static final int CODE_103 = 103;

    /**
     * Jump from 103 to 249; the run 249 to 254 ends with two deprecated codes, and 255 is skipped.
     */
    public static final int CODE_249 = 249;

    public static final int CODE_250 = 250;

    public static final int CODE_251 = 251;

    public static final int CODE_252 = 252;

    @Deprecated
    public static final int CODE_253 = 253;

    @Deprecated
    public static final int CODE_254 = 254;

    /**
     * 256 is one past the largest value an unsigned byte can hold, so from here on a code needs
     * more than eight bits.
     */
    public static final int CODE_256 = 256;

    /**
     * 32768 is 0x8000, the value with only bit 15 set; 32769 adds bit 0. These are the two largest
     * codes.
     */
    public static final int CODE_32768 = 32768;

    public static final int CODE_32769 = 32769;

    /**
     * No instance is ever created; all the work is done by the static initializer below.
     */
    private ObjectTypeRegistry()
    {
    }

    /**
     * Every CODE_ field is a compile-time constant, so the compiler inlines reads of it and such a
     * read does not initialise this class. The registration in this block therefore runs only when
     * something actually triggers class initialisation, and then only once.
     */
    static
    {
        // Integer.class is named as the value type, matching the int fields. The anonymous
        // EnumRegistration subclass fills its table in an instance initializer, so all addConstant
        // calls have run before EnumBase.register receives the object.
        EnumBase.register(new EnumRegistration(ObjectTypeRegistry.class, Integer.class) {

            {
                // Labels are given either as literals (codes 1, 9, 21, 43 and 256) or through
                // NameCodec.decode and LabelCodec.decode, which mostly alternate line by line. The
                // long values equal the int fields above.
                addConstant("", 1L);
                addConstant(NameCodec.decode(""), 2L);
                addConstant(LabelCodec.decode(""), 3L);
                addConstant(NameCodec.decode(""), 4L);
                addConstant(LabelCodec.decode(""), 5L);
                addConstant(NameCodec.decode(""), 6L);
                addConstant(LabelCodec.decode(""), 7L);
                addConstant(NameCodec.decode(""), 8L);
                addConstant("", 9L);
                addConstant(LabelCodec.decode(""), 10L);
                addConstant(NameCodec.decode(""), 11L);
                addConstant(LabelCodec.decode(""), 12L);
                addConstant(NameCodec.decode(""), 13L);
                addConstant(LabelCodec.decode(""), 14L);
                addConstant(NameCodec.decode(""), 15L);
                addConstant(LabelCodec.decode(""), 16L);
                addConstant(NameCodec.decode(""), 17L);
                addConstant(LabelCodec.decode(""), 18L);
                addConstant(NameCodec.decode(""), 19L);
                addConstant(LabelCodec.decode(""), 20L);
                addConstant("", 21L);
                addConstant(NameCodec.decode(""), 22L);
                addConstant(LabelCodec.decode(""), 23L);
                addConstant(NameCodec.decode(""), 24L);
                addConstant(LabelCodec.decode(""), 25L);
                addConstant(NameCodec.decode(""), 26L);
                addConstant(LabelCodec.decode(""), 27L);
                addConstant(NameCodec.decode(""), 28L);
                addConstant(LabelCodec.decode(""), 29L);
                addConstant(NameCodec.decode(""), 30L);
                addConstant(LabelCodec.decode(""), 31L);
                addConstant(NameCodec.decode(""), 32L);
                addConstant(LabelCodec.decode(""), 33L);
                addConstant(NameCodec.decode(""), 34L);
                addConstant(LabelCodec.decode(""), 35L);
                addConstant(NameCodec.decode(""), 36L);
                addConstant(LabelCodec.decode(""), 37L);
                addConstant(NameCodec.decode(""), 38L);
                addConstant(LabelCodec.decode(""), 39L);
                addConstant(NameCodec.decode(""), 40L);
                addConstant(LabelCodec.decode(""), 41L);
                addConstant(NameCodec.decode(""), 42L);
                addConstant("", 43L);
                addConstant(LabelCodec.decode(""), 44L);
                addConstant(NameCodec.decode(""), 45L);
                addConstant(LabelCodec.decode(""), 46L);
                addConstant(NameCodec.decode(""), 47L);
                addConstant(LabelCodec.decode(""), 48L);
                addConstant(NameCodec.decode(""), 49L);
                addConstant(LabelCodec.decode(""), 50L);
                addConstant(NameCodec.decode(""), 51L);
                addConstant(LabelCodec.decode(""), 55L);
                addConstant(NameCodec.decode(""), 56L);
                addConstant(LabelCodec.decode(""), 57L);
                addConstant(NameCodec.decode(""), 58L);
                addConstant(LabelCodec.decode(""), 99L);
                addConstant(NameCodec.decode(""), 100L);
                addConstant(LabelCodec.decode(""), 101L);
                addConstant(NameCodec.decode(""), 102L);
                addConstant(LabelCodec.decode(""), 103L);
                addConstant(NameCodec.decode(""), 249L);
                addConstant(LabelCodec.decode(""), 250L);
                addConstant(NameCodec.decode(""), 251L);
                addConstant(LabelCodec.decode(""), 252L);
                addConstant(NameCodec.decode(""), 253L);
                addConstant(LabelCodec.decode(""), 254L);
                addConstant("URI", 256L);
                addConstant(NameCodec.decode(""), 32768L);
                addConstant(LabelCodec.decode(""), 32769L);
            }
        });
    }
}
