package com.spire.pdf.packages;

/**
 * How a number halfway between two others is rounded: to the even one, or away from zero.
 */
public final class NumberStyles extends EnumBase {
    public static final short TO_EVEN = 0;
    public static final short AWAY_FROM_ZERO = 1;

    private NumberStyles() {
    }

    static {
        // Registers the two constants under these names, with Short as their value type.
        EnumBase.register(new EnumRegistration(NumberStyles.class, Short.class) {
            {
                addConstant("ToEven", TO_EVEN);
                addConstant("AwayFromZero", AWAY_FROM_ZERO);
            }
        });
    }
}
