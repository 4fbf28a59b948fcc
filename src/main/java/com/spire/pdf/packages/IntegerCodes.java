/*
 * Six integer constants, from -1 to 4, that the static block registers with EnumBase as the values
 * of this class, each under its own name.
 */
package com.spire.pdf.packages;

public final class IntegerCodes {

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_THREE = 3;
    
    public static final int TYPE_TWO = 2;
    
    public static final int TYPE_ONE = 1;
    
    public static final int TYPE_ZERO = 0;
    
    public static final int TYPE_MINUS_ONE = -1;

    static {
        // The registration runs once, when the class is first initialized, so the values are known
        // to EnumBase only after this class has been loaded.
        EnumRegistration enumRegistration = new EnumRegistration(IntegerCodes.class, Integer.class) {
            {
                addValue("", 4L);
                addValue("", 0L);
                addValue(NameDecoder.decode(""), 2L);
                addValue(TimeUnits.getUnitId(""), 1L);
                addValue(NameDecoder.decode(""), -1L);
                addValue(TimeUnits.getUnitId(""), 3L);
            }
        };

        EnumBase.register(enumRegistration);
    }
}
