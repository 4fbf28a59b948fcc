/*
 * Integer enumeration of the six values 0 to 5, registered once with EnumBase when the class is
 * initialized; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class TypeMapping extends EnumBase {

    public static final int TYPE_FIVE = 5;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private TypeMapping() {
    }

    static {
        // Each value is paired with a name decoded from a string table, and the registration order
        // 0 to 5 matches the constants.
        register(new EnumRegistration(TypeMapping.class, Integer.class) {
            {
                addValue(EnumStrings.decodeString(""), 0L);
                addValue(DmlChartTypeMapper.xorDecode(""), 1L);
                addValue(EnumStrings.decodeString(""), 2L);
                addValue(DmlChartTypeMapper.xorDecode(""), 3L);
                addValue(EnumStrings.decodeString(""), 4L);
                addValue(DmlChartTypeMapper.xorDecode(""), 5L);
            }
        });
    }
}
