/*
 * Registers the integer constants 0, 1 and 2 with EnumBase under labels, backed by Integer, when
 * the class loads. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class RegisteredIntegerEnum extends EnumBase
{
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;

    private RegisteredIntegerEnum()
    {
    }

    static
    {
        EnumBase.register(new EnumRegistration(RegisteredIntegerEnum.class , Integer.class )
        {
            {
                addValue(Labels.decodeString("") , 0L);
                addValue(WrappedException2.xorDecode("") , 1L);
                addValue(Labels.decodeString("") , 2L);
            }
        });
    }
}
