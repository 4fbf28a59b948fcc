/*
 * Registers this class with EnumBase as an enumeration with Integer values, pairing the codes 0, 1
 * and 2 with looked-up names; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class DmlAlignmentTypeRegistry extends EnumBase {
    public  static final int TYPE_CODE_1 = 1;
    public  static final int TYPE_CODE_2 = 2;
    public  static final int TYPE_CODE_0 = 0;
    //Register Enumeration
    static {
        EnumBase.register(new EnumRegistration(DmlAlignmentTypeRegistry.class, Integer.class) {
            {
                // The long argument of each entry is its registered code, and the codes run 0, 1,
                // 2 to match the int constants.
                addEntry(StringTable.lookup(""), 0L);
                addEntry(com.spire.ms.System.Exception.lookup(""), 1L);
                addEntry(StringTable.lookup(""), 2L);
            }
        });
    }

    private DmlAlignmentTypeRegistry(){

    }

}
