/*
 * Registers three keys, mapped to the values 0, 1 and 2, with the enum registry when the class
 * loads; the private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class IntegerConverters2 extends EnumBase {

    static {
        register(new EnumRegistration(IntegerConverters2.class, Integer.class) {{
            put(ResourceKeys.keyFor(""), VALUE_ZERO);
            put(ResourceText.textFor(""), VALUE_ONE);
            put(ResourceKeys.keyFor(""), VALUE_TWO);
        }});
    }

    /**
     * These are compile-time constants, so the static block above can read them before their
     * declarations.
     */
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    private IntegerConverters2() {
    }

}
