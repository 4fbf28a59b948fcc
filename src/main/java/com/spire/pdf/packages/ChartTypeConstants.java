/*
 * Integer kind codes 0 to 6 registered with EnumBase at class load, with names from TextFactory,
 * StringTableLine or literals.
 */
package com.spire.pdf.packages;

public final class ChartTypeConstants extends EnumBase
{
    public static final int KIND_FOUR = 4;

    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_THREE = 3;

    public static final int KIND_TWO = 2;

    public static final int KIND_FIVE = 5;

    public static final int KIND_SIX = 6;

    /**
     * Shares value 3 with KIND_THREE, so two names map to 3.
     */
    public static final int KIND_THREE_ALT = 3;

    static
    {
        EnumBase.register(new EnumRegistration(ChartTypeConstants.class, Integer.class)
        {
            {
                addConstant(TextFactory.transformText(""), KIND_ZERO);
                addConstant(
                        "",
                        KIND_ONE);
                addConstant(
                        StringTableLine.transformText(""),
                        KIND_TWO);
                addConstant(
                        TextFactory.transformText(""),
                        KIND_THREE);
                addConstant(
                        StringTableLine.transformText(""),
                        KIND_FOUR);
                addConstant(
                        TextFactory.transformText(""),
                        KIND_FIVE);
                addConstant(
                        StringTableLine.transformText(""),
                        KIND_SIX);
                // Registers a second name for 3; how a repeated value is treated is up to
                // EnumBase.
                addConstant(
                        "",
                        KIND_THREE_ALT); }

        });
    }

    private ChartTypeConstants()
    {
        super();
    }
}
