/*
 * Integer option codes for emptying a folder, registered as a flagged enumeration so that options
 * can be combined.
 */
package com.aspose.email;

public final class EmptyFolderOptions extends com.aspose.email.system.Enum {

    public static final int None = 0;
    public static final int DeleteSubfolders = 1;
    /**
     * DeleteSubfolders (1) and DeletePermanently (2) use separate bits, so 1 | 2 = 3 asks for
     * both, while None (0) sets no bit.
     */
    public static final int DeletePermanently = 2;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EmptyFolderOptions.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 1L);
                addConstant(StringDecoder.decode(new byte[] {}), 2L);
            }
        });
    }

    private EmptyFolderOptions() {
    }
}
