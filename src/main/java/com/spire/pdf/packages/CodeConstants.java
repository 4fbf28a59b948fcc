/*
 * Defines five integer codes, 0 through 4, and registers them with EnumBase from a static
 * initializer, so registration happens once when the class is first initialized.
 */
package com.spire.pdf.packages;

public final class CodeConstants {

    public static final int CODE_ZERO = 0;

    public static final int CODE_ONE = 1;

    public static final int CODE_TWO = 2;

    public static final int CODE_THREE = 3;

    public static final int CODE_FOUR = 4;

    static {
        // An anonymous EnumRegistration subclass adds one entry per code in its instance
        // initializer before it is registered.
        EnumRegistration registration = new EnumRegistration(CodeConstants.class, Integer.class) {

            {
                this.addEntry(ExceptionTextPrefix.of(""), (long) CODE_ZERO);
                this.addEntry(ExceptionTextSuffix.of(""), (long) CODE_ONE);
                this.addEntry(ExceptionTextPrefix.of(""), (long) CODE_TWO);
                this.addEntry(ExceptionTextSuffix.of(""), (long) CODE_THREE);
                this.addEntry(ExceptionTextPrefix.of(""), (long) CODE_FOUR);
            }
        };
        // Registration runs after all five entries are added.
        EnumBase.register(registration);
    }
}
