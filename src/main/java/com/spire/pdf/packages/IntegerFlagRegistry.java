/*
 * Defines integer mode values and single-bit masks, and registers a name for each one with the
 * flags registry when the class is initialized. The class holds no instances.
 */
package com.spire.pdf.packages;

/**
 * Registers the names of the integer flag values.
 */
@ModeSet
public final class IntegerFlagRegistry extends EnumBase {

    /**
     * Modes 0 to 7 use only the low three bits, and the masks start at 0x10, so a mode and masks
     * can be combined with OR and still be told apart, e.g. MODE_THREE | MASK_64 = 0x43.
     */
    public final static int MODE_ZERO = 0;
    public final static int MODE_ONE = 0x00000001;
    public final static int MODE_TWO = 0x00000002;
    public final static int MODE_THREE = 0x00000003;
    public final static int MODE_FOUR = 0x00000004;
    public final static int MODE_FIVE = 0x00000005;
    public final static int MODE_SIX = 0x00000006;
    public final static int MODE_SEVEN = 0x00000007;
    /**
     * Each MASK_ constant has exactly one bit set.
     */
    public final static int MASK_16 = 0x00000010;
    public final static int MASK_32 = 0x00000020;
    public final static int MASK_64 = 0x00000040;
    public final static int MASK_128 = 0x00000080;
    public final static int MASK_256 = 0x00000100;
    public final static int MASK_512 = 0x00000200;
    public final static int MASK_1024 = 0x00000400;
    public final static int MASK_4096 = 0x00001000;
    public final static int MASK_8192 = 0x00002000;
    public final static int MASK_32768 = 0x00008000;

    // Combination of MASK_256, MASK_1024, MASK_4096 and MASK_32768
    public final static int MASK_COMBINED = 0x00009500;

    static {
        // The static block runs once, when the class is initialized, and registers the names with
        // Integer as the value type.
        register(new FlagsRegistration(IntegerFlagRegistry
                    .class, Integer.class) {
            {
                // MODE_SEVEN is registered first and the rest follow in ascending order.
                addEntry(NameTable.reverseXorString(""), MODE_SEVEN);
                addEntry(LabelTable.lookupName(""), MODE_ZERO);
                addEntry(NameTable.reverseXorString(""), MODE_ONE);
                addEntry(LabelTable.lookupName(""), MODE_TWO);
                addEntry(NameTable.reverseXorString(""), MODE_THREE);
                addEntry(LabelTable.lookupName(""), MODE_FOUR);
                addEntry(NameTable.reverseXorString(""), MODE_FIVE);
                addEntry(LabelTable.lookupName(""), MODE_SIX);

                addEntry(NameTable.reverseXorString(""), MASK_16);
                addEntry(LabelTable.lookupName(""), MASK_32);
                addEntry(NameTable.reverseXorString(""), MASK_64);
                addEntry(LabelTable.lookupName(""), MASK_128);
                addEntry(NameTable.reverseXorString(""), MASK_256);
                addEntry(LabelTable.lookupName(""), MASK_512);
                addEntry(NameTable.reverseXorString(""), MASK_1024);

                addEntry(LabelTable.lookupName(""), MASK_4096);
                addEntry(NameTable.reverseXorString(""), MASK_8192);

                addEntry(LabelTable.lookupName(""), MASK_32768);

                // The combined value 0x9500 gets an entry of its own alongside its four component
                // bits.
                addEntry(NameTable.reverseXorString(""), MASK_COMBINED);
            }
        });
    }

    /**
     * The private constructor prevents instances, because only the constants and the static
     * registration are used.
     */
    private IntegerFlagRegistry() {
    }

}
