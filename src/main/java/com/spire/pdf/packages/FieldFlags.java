/*
 * Defines bit-flag constants, zero plus the powers of two from 1 to 128 and 32768, and when the
 * class is initialized registers each under a label with the EnumBase machinery as Integer values.
 * The private constructor means the class is only used through these constants.
 */
package com.spire.pdf.packages;

/**
 * Field Flags
 *
 */

@ReflectionSafe
public final class FieldFlags extends EnumBase
{
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_THIRTY_TWO = 32;
    public static final int FLAG_SIXTEEN = 16;
    public static final int FLAG_128 = 128;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_SIXTY_FOUR = 64;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_32768 = 32768;

    static {
        register(new EnumRegistration(FieldFlags.class, Integer.class) {
            {
                // Entries are registered in ascending value order, not the declaration order
                // above, with labels alternating between LabelText.label and
                // LongKeyFactoryA.create.
                addEntry(LabelText.label(""), FieldFlags.FLAG_NONE);
                addEntry(LongKeyFactoryA.create(""), FieldFlags.FLAG_ONE);
                addEntry(LabelText.label(""), FieldFlags.FLAG_TWO);
                addEntry(LongKeyFactoryA.create(""), FieldFlags.FLAG_FOUR);
                addEntry(LabelText.label(""), FieldFlags.FLAG_EIGHT);
                addEntry(LongKeyFactoryA.create(""), FieldFlags.FLAG_SIXTEEN);
                addEntry(LabelText.label(""), FieldFlags.FLAG_THIRTY_TWO);
                addEntry(LongKeyFactoryA.create(""), FieldFlags.FLAG_SIXTY_FOUR);
                addEntry(LabelText.label(""), FieldFlags.FLAG_128);
                addEntry(LongKeyFactoryA.create(""), FieldFlags.FLAG_32768);
            }
        });
    }

    private FieldFlags()
    {
    }
}
