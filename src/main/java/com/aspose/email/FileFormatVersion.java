/*
 * Registers two integer constants, 0 and 1, with the Enum registry through a SimpleEnum that pairs
 * each with a name. The private constructor leaves the class as a holder for these constants only.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Provides enumeration describing possible versions of the file.
 *
 */
public final class FileFormatVersion extends Enum {
    static {
        Enum.register(new SimpleEnum(FileFormatVersion.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), 0);
                addConstant(MessageDecoder.decode(new byte[] {}), 1);
            }
        });
    }

    private FileFormatVersion() {

    }

    /**
     * Unicode format.
     */
    public static final int Unicode = 0;

    /**
     * ANSI format.
     */
    public static final int ANSI = 1;
}
