/*
 * Holds the four integer codes 0 to 3 and, when the class is initialized, registers them with
 * EnumBase so each code has a name entry mapped to its value.
 */
package com.spire.pdf.packages;

public final class TypeConstants2 {
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;

    static {
        EnumBase.register(new EnumRegistration(TypeConstants2.class, Integer.class){
            {
                this.addEntry(StringKeyB.keyOf(""), 0L);
                this.addEntry(ToStringHelper.stringOf(""), 1L);
                this.addEntry(StringKeyB.keyOf(""), 2L);
                this.addEntry(ToStringHelper.stringOf(""), 3L);
            }
        });
    }
}
