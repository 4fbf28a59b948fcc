/*
 * Registers eight named integer codes, valued 0 through 7, with EnumBase under the Integer type
 * when the class loads. It also exposes the same values as the constants CODE_0 to CODE_7, and
 * cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class IntegerTypeCodes extends EnumBase {

    static {
        // The add calls run in the anonymous subclass's initializer, so the registration object is
        // fully filled when register receives it.
        EnumBase.register(new EnumRegistration(IntegerTypeCodes.class, Integer.class) {
            {
                add(
                        ContentLayout.decodeString(""), 0L);
                add(ErrorMessages39
                        .decodeString(""), 1L);
                add(
                        ContentLayout.decodeString(""), 2L);
                add(ErrorMessages39
                        .decodeString(""), 3L);
                add(
                        ContentLayout.decodeString(""), 4L);
                add(ErrorMessages39
                        .decodeString(""), 5L);
                add(
                        ContentLayout.decodeString(""), 6L);
                add(ErrorMessages39
                        .decodeString(""), 7L);
            }
        });
    }

    private IntegerTypeCodes() {}

    /**
     * Each constant equals the value registered at the same position above, so changing one means
     * changing the other.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
}
