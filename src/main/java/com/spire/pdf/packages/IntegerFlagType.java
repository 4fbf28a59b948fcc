/*
 * Registers three int constants, 0, 1 and 2, with EnumBase in a static initializer, using Integer
 * as their value type and pairing each with a name from a decrypt call; the private constructor
 * keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;

public final class IntegerFlagType
        extends
            EnumBase
{
    private IntegerFlagType()
    {
    }

    public static final int KIND_NONE = 0;

    public static final int KIND_FIRST = 1;

    public static final int KIND_SECOND = 2;

    static
    {

        EnumBase.register(new EnumRegistration(IntegerFlagType.class,
            Integer.class)
        {
            {
            addValue(RadialGradientBrush.decrypt(""),
                (long) KIND_NONE);
            addValue(ErrorText9.decrypt(""),
                (long) KIND_FIRST);
            addValue(RadialGradientBrush.decrypt(""),
                (long) KIND_SECOND);
        }
        });
    }

}
