/*
 * Holds the integer flag constants 0, 1 and 2 and registers each with EnumBase under a name
 * returned by a decryptText call, with Integer as the value type.
 */
package com.spire.pdf.packages;

public final class FlagType extends EnumBase {

    private FlagType() { }
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    static {
        register(new EnumRegistration(FlagType.class, Integer.class) {
            {
                addConstant(ErrorMessages4.decryptText(""), 0L);
                addConstant(FlagNames.decryptText(""), 1L);
                addConstant(ErrorMessages4.decryptText(""), 2L);
            }
        });
    }
}
