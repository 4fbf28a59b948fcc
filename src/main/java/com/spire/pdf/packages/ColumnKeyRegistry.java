/*
 * Registers three display names with EnumBase, mapped to the values 0, 1 and 2. The registration
 * runs once, when the class is loaded, and the public constants match those registered values.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumnCollection;

public final class ColumnKeyRegistry extends EnumBase {
    public static final int ZERO_KEY = 0;
    public static final int TWO_KEY = 2;
    public static final int ONE_KEY = 1;

    public ColumnKeyRegistry() {
    }

    static {
        // The anonymous subclass's initializer adds the entries in value order 0, 1, 2.
        EnumBase.register(new EnumRegistration(ColumnKeyRegistry.class, Integer.class) {
            {
                this.add(StringDecoderBi.decodeString(""), 0L);
                this.add(DataColumnCollection.decodeString(""), 1L);
                this.add(StringDecoderBi.decodeString(""), 2L);
            }
        });
    }
}
