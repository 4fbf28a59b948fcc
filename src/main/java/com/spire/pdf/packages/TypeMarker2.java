/*
 * Non-instantiable holder of int constants from -1 to 4, each registered with the enum registry
 * when the class is initialized so it can be looked up by name.
 */
package com.spire.pdf.packages;

public final class TypeMarker2 extends EnumBase
{

    static
    {

        // Values are widened to long for the registry; the constants are compile-time constants,
        // so they already hold their values when this block runs.
        register(new EnumRegistration(TypeMarker2.class, Integer.class)
        {
            {

                put(ElementNames.name(""), (long) NONE);

                put(Trendline.invertTextChars(""), (long) INDEX_ZERO);

                put(ElementNames.name(""), (long) INDEX_ONE);

                put(Trendline.invertTextChars(""), (long) INDEX_TWO);

                put(ElementNames.name(""), (long) INDEX_THREE);

                put(Trendline.invertTextChars(""), (long) INDEX_FOUR);

            }
        });

    }

    public static final int NONE = -1;

    public static final int INDEX_ZERO = 0;

    public static final int INDEX_ONE = 1;

    public static final int INDEX_TWO = 2;

    public static final int INDEX_THREE = 3;

    public static final int INDEX_FOUR = 4;

    private TypeMarker2()
    {
    }

}
