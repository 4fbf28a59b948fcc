/*
 * Non-instantiable holder of four int constants, zero to three, whose static block registers each
 * value with the enum registry as a long under a name returned by a decode call.
 */
package com.spire.pdf.packages;

public final class ValueTypeConstants2 extends EnumBase {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_TWO = 2;

    private ValueTypeConstants2() {
    }

    static {
        // The registration is keyed by this class, with Integer as the value type, so names map to
        // the same numbers as the constant fields.
        register(new EnumRegistration(ValueTypeConstants2.class, Integer.class) {
            {
                addValue(CharacterUtils.decodeString(""), 0L);
                addValue(ArgumentErrorMessages.decode(""), 1L);
                addValue(CharacterUtils.decodeString(""), 2L);
                addValue(ArgumentErrorMessages.decode(""), 3L);
            }
        });
    }
}
