/*
 * Registers an Integer-backed enumeration with three named entries mapped to 0, 1 and 2 when the
 * class loads, and exposes the same three values as int constants.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.MatrixTransform;

public final class IntegerEnumRegistry3 extends EnumBase
{
    static
    {
        register(new EnumRegistration(IntegerEnumRegistry3.class, Integer.class)
        {
            {
                this.addEntry("", 0L);
                this.addEntry(MatrixTransform.unscramble(""), 1L);
                this.addEntry(MetafileNames.unscramble(""), 2L);
            }
        });
    }

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    private IntegerEnumRegistry3()
    {
    }
}
