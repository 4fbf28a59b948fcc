/*
 * Registers four named values, 0 through 3, for an Integer-backed enumeration through EnumBase,
 * and exposes the same numbers as int constants.
 */
package com.spire.pdf.packages;

public final class IntegerEnum extends EnumBase
{
    private IntegerEnum()
    {
    }

    static
    {
        // The anonymous registration subclass adds its values in an instance initializer, and the
        // enclosing static block runs once, on first initialization of IntegerEnum.
        EnumBase.register(new EnumRegistration(IntegerEnum.class, Integer.class)
        {
            {
                addValue(MessageStrings.decode(""), 0L);
                addValue(ArrayTokens.getToken(""), 1L);
                addValue(MessageStrings.decode(""), 2L);
                addValue(ArrayTokens.getToken(""), 3L);
            }
        });

    }

    /**
     * These are compile-time constants, so reading them is inlined and does not by itself trigger
     * the static registration above.
     */
    public final static int VALUE_ZERO = 0;
    public final static int VALUE_ONE = 1;
    public final static int VALUE_TWO = 2;
    public final static int VALUE_THREE = 3;

}
