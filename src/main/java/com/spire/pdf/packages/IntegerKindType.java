/*
 * Defines the integer kinds 0 to 4 as constants and registers each value with a name in the
 * EnumBase registry, with Integer as the underlying type.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class IntegerKindType extends EnumBase {

    public static final int KIND_ONE = 1;


    public static final int KIND_ZERO = 0;


    public static final int KIND_THREE = 3;


    public static final int KIND_TWO = 2;


    public static final int KIND_FOUR = 4;

    /**
     * Private, so the class serves only as a holder of constants and registrations.
     */
    private IntegerKindType(){}

    static {
        // Runs once when the class loads; each addValue pairs a name with the same number as one
        // of the constants above.
        register(new EnumRegistration(IntegerKindType.class, Integer.class) {
            {
                addValue(EffectFilter.decodeName(""), (long)0);
                addValue(ArrayHelper2.decodeString(""), (long)1);
                addValue("", (long)2);
                addValue(EffectFilter.decodeName(""), (long)3);
                addValue(ArrayHelper2.decodeString(""), (long)4);
            }
        });
    }
}
