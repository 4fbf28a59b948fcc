/*
 * Registers this enum-like type with the enum base, mapped to Integer, with two named constants
 * whose values 0 and 1 equal TYPE_ZERO and TYPE_ONE.
 */
package com.spire.pdf.packages;

@ModeSet
public final class IntegerTypeConverter extends EnumBase {

    static {
        EnumBase.register(new EnumRegistration(IntegerTypeConverter.class, Integer.class) {
            {
                addConstant(ErrorMessages13.get(
                        ""), 0L);
                addConstant(TypeMessages.decode(
                        ""), 1L);
            }
        });
    }

    public static final int TYPE_ZERO = 0;

    public static final int TYPE_ONE = 1;
}
