/*
 * Bit flags for folder listing with values 1, 2 and 4, so they combine by bitwise OR. For example,
 * Subscribed OR RecursiveMatch gives 5, and None is 0.
 */
package com.aspose.email;

public final class ListFoldersOptions extends com.aspose.email.system.Enum {
    private ListFoldersOptions() {
    }

    public static final int None = 0;
    public static final int Subscribed = 1;
    public static final int Remote = 2;
    public static final int RecursiveMatch = 4;

    static {
        register(new FlaggedEnum(ListFoldersOptions.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 1L);
                addConstant(StringDecoder.decode(new byte[] {}), 2L);
                addConstant(StringDecoder.decode(new byte[] {}), 4L);
            }
        });
    }
}
