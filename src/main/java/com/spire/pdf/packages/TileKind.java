/*
 * Registers three integer constants (0, 1, 2) with EnumBase in a static initializer, each bound to
 * a resolved name string.
 */
package com.spire.pdf.packages;

public final class TileKind extends EnumBase {

    public final static int ZERO = 0;
    public final static int ONE = 1;
    public final static int TWO = 2;


    private TileKind() {
    }

    static {
        EnumBase.register(new EnumRegistration(TileKind.class, Integer.class) {
            {
                add(StringHelper.resolve(""), 0L);
                add(StringResolver.resolve(""), 1L);
                add(StringHelper.resolve(""), 2L);
            }
        });
    }

}
