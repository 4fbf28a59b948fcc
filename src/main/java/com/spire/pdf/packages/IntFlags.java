/*
 * Declares four single-bit int flags and, when the class loads, registers one name with EnumBase
 * for each of the values 1, 2, 4 and 8; the private constructor keeps it from being instantiated.
 */
package com.spire.pdf.packages;

/**
 * Flag values whose names are registered with {@link EnumBase}.
 */
@ReflectionSafe
public final class IntFlags extends EnumBase {

    public static final int BIT_1 = 1;

    public static final int BIT_2 = 2;

    public static final int BIT_4 = 4;

    public static final int BIT_8 = 8;

    static {
        register(new EnumRegistration(IntFlags.class, Integer.class) {
            {
                addConstant(StringFactory2.decode(""), 1L);
                addConstant(DmlChartTypeMapper.xorDecode(""), 2L);
                addConstant(StringFactory2.decode(""), 4L);
                addConstant(DmlChartTypeMapper.xorDecode(""), 8L);
            }
        });
    }

    private IntFlags() {
    }

}
