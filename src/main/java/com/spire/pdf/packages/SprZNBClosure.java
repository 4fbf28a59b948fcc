/*
 * Defines integer kind constants 0, 1 and 2 and, when the class initializes, registers each with
 * EnumBase under a decoded name; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class SprZNBClosure extends EnumBase
{
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    private SprZNBClosure()
    {
    }

    static
    {
        EnumBase.register(new EnumRegistration(SprZNBClosure.class, Integer.class)
        {
            {
                this.addValue(ComparisonOperator.unscrambleString(""), 0L);
                this.addValue(TiffImageInfo.decryptString(""), 1L);
                this.addValue(ComparisonOperator.unscrambleString(""), 2L);
            }
        });
    }
}
