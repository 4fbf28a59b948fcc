/*
 * Registers 0x01 and 0x02 through a FlaggedEnum; each is a separate bit, so both can be set
 * together as 0x01 | 0x02 = 0x03. The private constructor leaves the class as a holder for these
 * constants only.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Flags enumeration describing possible kinds of folder.
 *
 */
public final class FolderKind extends Enum {
    static {
        Enum.register(new FlaggedEnum(FolderKind.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), 0x01);
                addConstant(MessageDecoder.decode(new byte[] {}), 0x02);
            }
        });
    }

    private FolderKind() {

    }

    /**
     * Normal folder.
     */
    public static final int Normal = 0x01;

    /**
     * Search folder.
     */
    public static final int Search = 0x02;
}
