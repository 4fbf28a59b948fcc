/*
 * Enum-like holder for the integer constants 0, 1 and 2. The static block registers a name for
 * each one with EnumBase under Integer, and the private constructor stops instances from being
 * created.
 */
package com.spire.pdf.packages;

public final class ValueKind extends EnumBase
{
    /**
     * Registers the constant names with the enum registry.
     */
    static
    {
        EnumBase.register(new EnumRegistration(ValueKind.class, Integer.class)
        {
            {
                this.addConstant("", (long)DEFAULT);
                this.addConstant(TextValue2.of(""), (long)FIRST);
                this.addConstant(RectangleLabels.of(""), (long)SECOND);
            }
        });
    }

    private ValueKind()
    {
    }

    /**
     * These values are the ones registered above, each widened to long.
     */
    public static final int DEFAULT = 0;

    public static final int SECOND = 2;

    public static final int FIRST = 1;
}
