/*
 * Declares integer flag values and registers the same thirteen values with EnumBase under decoded
 * names. The private constructor keeps the class from being instantiated from outside.
 */
package com.spire.pdf.packages;

import com.spire.pdf.grid.PdfGridRow;

@ModeSet
public final class ProtectionFlags extends EnumBase {
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;
    public static final int PERMS_PRINT = 256;
    /**
     * 131080 is bit 17 plus FLAG_8; 131296 is bit 17 plus FLAG_32, FLAG_64 and FLAG_128.
     */
    public static final int FLAG_131080 = 131080;
    public static final int FLAG_131296 = 131296;
    /**
     * 983551 is 0xF01FF, bits 0 to 8 and 16 to 19, so it includes every single flag above and both
     * combined values but not FLAG_BIT25.
     */
    public static final int PERMS_ALL = 983551;
    public static final int FLAG_BIT25 = 33554432;
    
    private ProtectionFlags() {
    }
    
    static {
        // Runs once at class load. Each addConstant pairs with the int constant of the same value,
        // so the two lists must change together.
        EnumBase.register(new EnumRegistration(ProtectionFlags.class, Integer.class) {
            {
                this.addConstant(NamedValue4.decode(""), 1L);
                this.addConstant(PdfGridRow.decode(""), 2L);
                this.addConstant(NamedValue4.decode(""), 4L);
                this.addConstant(PdfGridRow.decode(""), 8L);
                this.addConstant(NamedValue4.decode(""), 16L);
                this.addConstant(PdfGridRow.decode(""), 32L);
                this.addConstant(NamedValue4.decode(""), 64L);
                this.addConstant(PdfGridRow.decode(""), 128L);
                this.addConstant(NamedValue4.decode(""), 256L);
                this.addConstant(PdfGridRow.decode(""), 131080L);
                this.addConstant(NamedValue4.decode(""), 131296L);
                this.addConstant(PdfGridRow.decode(""), 983551L);
                this.addConstant(NamedValue4.decode(""), 33554432L);
            }
        });
    }
}
