/*
 * Bit flags for what a folder listing returns. Subscribed (1) and Children (2) combine by OR into
 * 3, and FlaggedEnum maps each value to its name.
 */
package com.aspose.email;

public final class ListFoldersReturnOptions extends com.aspose.email.system.Enum {
    private ListFoldersReturnOptions() {
    }

    public static final int None = 0;
    public static final int Subscribed = 1;
    public static final int Children = 2;

    static {
        register(new FlaggedEnum(ListFoldersReturnOptions.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 1L);
                addConstant(StringDecoder.decode(new byte[] {}), 2L);
            }
        });
    }
}
