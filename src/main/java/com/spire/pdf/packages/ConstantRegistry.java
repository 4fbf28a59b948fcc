package com.spire.pdf.packages;

public final class ConstantRegistry extends EnumBase
{
    private ConstantRegistry()
    {
    }

    public static final int CODE_TWO = 2;
    public static final int CODE_ZERO = 0;
    public static final int CODE_FOUR = 4;
    public static final int CODE_THREE = 3;
    public static final int CODE_ONE = 1;

    static
    {
        EnumBase.register(new EnumRegistration(
                ConstantRegistry.class, Integer.class)
        {
            {
                addValue(ColorSetting.decodeText(""), 0L);
                addValue(PdfStringEncoder.decode(""), 1L);
                addValue(ColorSetting.decodeText(""), 2L);
                addValue(PdfStringEncoder.decode(""), 3L);
                addValue(ColorSetting.decodeText(""), 4L);
            }
        });
    }
}
