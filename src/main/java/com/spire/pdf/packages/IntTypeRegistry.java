/*
 * Registers five integer codes, 0 through 4, with EnumBase under names. Registration happens once,
 * in the static initializer, when the class is first initialized. The private constructor keeps
 * the class a constant holder only.
 */
package com.spire.pdf.packages;

public final class IntTypeRegistry extends EnumBase
{
    private IntTypeRegistry() {
    }
    
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    
    static {
        EnumBase.register(new EnumRegistration(IntTypeRegistry.class, Integer.class) {
            {
                this.addValue(PdfVersionConstants.xorDecode(""), 0L);
                this.addValue(KeyNameDecoder.decode(""), 1L);
                this.addValue("", 2L);
                this.addValue(PdfVersionConstants.xorDecode(""), 3L);
                this.addValue(KeyNameDecoder.decode(""), 4L);
            }
        });
    }
}
