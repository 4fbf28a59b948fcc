/*
 * Holds integer constants and, at class initialization, registers a name for each of the same
 * values with RegisteredEnum, so names and values can be related through that registry. Names come
 * from two lookup calls evaluated at load time. The field list and the registration list carry the
 * same values, including repeats, so one value may map to several names.
 */
package com.spire.pdf.packages;

/**
 * Integer flag constants whose names are registered together with their values.
 */
public final class FlagConstants extends RegisteredEnum {

    static {
        // The anonymous EnumRegistration subclass uses an instance initializer, so every put runs
        // while the registration object is being built, before register receives it; the values
        // are passed as long literals although the registration is declared for Integer.
        RegisteredEnum.register(new EnumRegistration(FlagConstants.class, Integer.class) {
            {
                put(FilterFactory.unscramble(""), 1L);
                put(ValidationMessages.getMessage(""), 2L);
                put(FilterFactory.unscramble(""), 4L);
                put(ValidationMessages.getMessage(""), 8L);
                put(FilterFactory.unscramble(""), 16L);
                put(ValidationMessages.getMessage(""), 32L);
                put(FilterFactory.unscramble(""), 64L);
                put(ValidationMessages.getMessage(""), 128L);
                put(FilterFactory.unscramble(""), 256L);
                // Negative entries are bit complements: -129 is ~128, every bit set except bit 7,
                // and -5 is ~4.
                put(ValidationMessages.getMessage(""), -129L);
                put(FilterFactory.unscramble(""), -5L);
                put(ValidationMessages.getMessage(""), 4097L);
                put(FilterFactory.unscramble(""), 4098L);
                put(ValidationMessages.getMessage(""), 4099L);
                put(FilterFactory.unscramble(""), 4100L);
                put(ValidationMessages.getMessage(""), 4101L);
                put(FilterFactory.unscramble(""), 4102L);
                put(ValidationMessages.getMessage(""), 4103L);
                put("", 4104L);
                // 2147483647 is Integer.MAX_VALUE, the largest value that still fits the declared
                // int type.
                put(FilterFactory.unscramble(""), 2147483647L);
                // From here values restart at small numbers already registered above, so 1, 2, 4
                // and 16 each appear under more than one name.
                put(ValidationMessages.getMessage(""), 1L);
                put(FilterFactory.unscramble(""), 2L);
                put(ValidationMessages.getMessage(""), 3L);
                put(FilterFactory.unscramble(""), 4L);
                put(ValidationMessages.getMessage(""), 9L);
                put(FilterFactory.unscramble(""), 10L);
                put(ValidationMessages.getMessage(""), 11L);
                put(FilterFactory.unscramble(""), 12L);
                put(ValidationMessages.getMessage(""), 13L);
                put(FilterFactory.unscramble(""), 14L);
                put(ValidationMessages.getMessage(""), 15L);
                put(FilterFactory.unscramble(""), 16L);
                put(ValidationMessages.getMessage(""), 17L);
                put(FilterFactory.unscramble(""), 18L);
                put(ValidationMessages.getMessage(""), 19L);
                put(FilterFactory.unscramble(""), 1L);
                put(ValidationMessages.getMessage(""), 2L);
                put(FilterFactory.unscramble(""), 2L);
                put(ValidationMessages.getMessage(""), 1L);
                put(FilterFactory.unscramble(""), 20L);
                put(ValidationMessages.getMessage(""), 21L);
                put(FilterFactory.unscramble(""), 28683L);
                put(ValidationMessages.getMessage(""), 28688L);
            }
        });
    }

    /**
     * These fields are compile-time constants, so code reading them gets the value inlined and
     * does not trigger this class's static registration.
     */
    public static final int FLAG_256 = 256;
    public static final int FLAG_4100 = 4100;
    public static final int FLAG_28688 = 28688;
    public static final int FLAG_16 = 16;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4097 = 4097;
    public static final int FLAG_4104 = 4104;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_19 = 19;
    public static final int FLAG_4101 = 4101;
    public static final int FLAG_4099 = 4099;
    public static final int FLAG_1 = 1;
    public static final int FLAG_64 = 64;
    /**
     * A numeric suffix such as _2 marks a repeat of a value already declared; FLAG_16 and
     * FLAG_16_2 are both 16.
     */
    public static final int FLAG_16_2 = 16;
    public static final int FLAG_128 = 128;
    public static final int FLAG_28683 = 28683;
    public static final int FLAG_1_2 = 1;
    public static final int FLAG_14 = 14;
    public static final int FLAG_4098 = 4098;
    public static final int FLAG_2_2 = 2;
    public static final int FLAG_20 = 20;
    public static final int FLAG_11 = 11;
    public static final int FLAG_13 = 13;
    public static final int FLAG_4103 = 4103;
    public static final int FLAG_2_3 = 2;
    public static final int FLAG_NEG129 = -129;
    public static final int FLAG_9 = 9;
    public static final int FLAG_4_2 = 4;
    public static final int FLAG_18 = 18;
    public static final int FLAG_1_3 = 1;
    public static final int FLAG_3 = 3;
    public static final int FLAG_1_4 = 1;
    public static final int FLAG_2_4 = 2;
    public static final int FLAG_12 = 12;
    public static final int FLAG_32 = 32;
    public static final int FLAG_2147483647 = 2147483647;
    public static final int FLAG_17 = 17;
    public static final int FLAG_4102 = 4102;
    public static final int FLAG_10 = 10;
    public static final int FLAG_15 = 15;
    public static final int FLAG_21 = 21;
    public static final int FLAG_NEG5 = -5;

    /**
     * The private constructor keeps the class from being instantiated from outside; it only
     * carries static members.
     */
    private FlagConstants() {}
}
