/*
 * Declares four byte constants 0 to 3 and, in a static initializer, registers the type with
 * EnumBase as Byte-backed, pairing four decoded names with the values 0 to 3 in ascending order.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Story;

public final class ByteCodes extends EnumBase {
    public static final byte CODE_0 = 0;
    public static final byte CODE_1 = 1;
    public static final byte CODE_3 = 3;
    public static final byte CODE_2 = 2;

    static {
        EnumBase.register(new EnumRegistration(ByteCodes.class, Byte.class) {
            {
                addValue(WrappedException3.decode(""), 0L);
                addValue(Story.decode(""), 1L);
                addValue(WrappedException3.decode(""), 2L);
                addValue(Story.decode(""), 3L);
            }
        });
    }

    private ByteCodes() {

    }
}
