/*
 * Registers three named integer values, 1 to 3, with Integer as the underlying type, and cannot be
 * instantiated.
 */
package com.spire.pdf.packages;

public final class IntegerEnumType2 extends EnumBase
{
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;
    public static final int OPTION_THREE = 3;

    static
    {
        // The registration's names map to the same numbers as OPTION_ONE to OPTION_THREE.
        register(new EnumRegistration(IntegerEnumType2.class, Integer.class)
        {{
            this.put(LabelStrings.decode(""), 1L);
            this.put(FlippableRect.xorText(""), 2L);
            this.put(LabelStrings.decode(""), 3L);
        }});
    }

    private IntegerEnumType2()
    {
    }
}
