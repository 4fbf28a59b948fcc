package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents HTTP method used to submit the form.
 */
public final class FormMethod extends Enum {

    private FormMethod() {
    }

    /**
     * Static constructor to initialize the enum members
     */
    static {
        Enum.register(new SimpleEnum(FormMethod.class, Integer.class) {
            {
                addConstant(EncodedStrings.decode(new byte[]{}), 0L);
                addConstant(EncodedStrings.decode(new byte[]{}), 1L);
            }
        });
    }

    public static final int Post = 0;
    public static final int Get = 1;

}
