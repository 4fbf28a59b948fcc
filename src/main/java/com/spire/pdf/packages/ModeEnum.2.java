/*
 * Registers two named integer modes, 0 and 1, with the enum registry when the class loads; the
 * private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

public final class ModeEnum extends EnumBase {
    public static final int DEFAULT = 0;
    public static final int INTERLACED = 1;

    static {
        register(new EnumRegistration(ModeEnum.class, Integer.class) {
            {
                addConstant("Default", DEFAULT);
                addConstant(LabelDecoder.decode(""), INTERLACED);
            }
        });
    }

    private ModeEnum() {
    }
}
