/*
 * Declares four integer mode codes, registers their names with EnumBase, and maps one code to
 * another.
 */
package com.spire.pdf.packages;

public final class ModeCodes
{
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;

    static
    {
        EnumBase.register(new EnumRegistration(ModeCodes.class, Integer.class)
        {
            {
                put(DmlChartTypeMapper.xorDecode(""), 0L);
                put(ResourceStrings.decode(""), 1L);
                put(DmlChartTypeMapper.xorDecode(""), 2L);
                put(ResourceStrings.decode(""), 3L);
            }
        });
    }

    /**
     * Swaps ONE and TWO; every other input, including THREE and negatives, maps to ZERO, e.g.
     * mapCode(3) is 0.
     */
    public static int mapCode(int value)
    {
        switch (value) {
            case ONE: return TWO;
            case TWO: return ONE;
            default: return ZERO;
        }
    }
}
