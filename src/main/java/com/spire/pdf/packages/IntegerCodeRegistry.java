/*
 * Registers with EnumBase, when the class loads, a mapping from two decoded names to the values 1
 * and 2, with Integer as the underlying type. The two public constants hold the same values, so
 * code can refer to them by name.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumnCollection;

public final class IntegerCodeRegistry extends EnumBase {
    public static final int REGISTERED_CODE_ONE = 1;
    public static final int REGISTERED_CODE_TWO = 2;

    static {
        EnumBase.register(new EnumRegistration(
                IntegerCodeRegistry.class, Integer.class) {
            {
                addEntry(
                        RegistryNames.decode(""),
                        1L);
                addEntry(
                        DataColumnCollection.decodeString(""),
                        2L);
            }
        });
    }

    private IntegerCodeRegistry() {}
}
