package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents options for opening a form link or target.
 */
public final class FormTarget extends Enum {

    private FormTarget() {
    }

    /**
     * Static constructor to initialize the enum members
     */
    static {
        Enum.register(new SimpleEnum(FormTarget.class, Integer.class) {
            {
                addConstant(EncodedStrings.decode(new byte[]{}), 0L);
                addConstant(EncodedStrings.decode(new byte[]{}), 1L);
                addConstant(EncodedStrings.decode(new byte[]{}), 2L);
            }
        });
    }

    public static final int Undefined = 0;

    /**
     * Opens the page in a new tab/window.
     */
    public static final int Blank = 1;

    /**
     * Replaces the page in the current tab/window.
     */
    public static final int Top = 2;

}
