/*
 * Declares a non-instantiable set of int flag values (0, 1, 2, 4 and 1 << 27) and registers each
 * of them with EnumBase under a decoded name, so each value can be mapped to a name.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class FlagRegistry extends EnumBase {

    public static final int FLAG_1 = 1;
    public static final int FLAG_4 = 4;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_HIGH_BIT = 134217728;

    static {
        EnumBase.register(new EnumRegistration(FlagRegistry.class, Integer.class) {
            {

                addConstant(MessageStrings.decode(""), 0L);

                addConstant(StringDecoderA.decode(""), 1L);

                addConstant(MessageStrings.decode(""), 2L);

                addConstant(StringDecoderA.decode(""), 4L);

                addConstant(MessageStrings.decode(""), 134217728L);
            }
        });
    }

    private FlagRegistry() {

    }


}
