/*
 * Declares integer flag values and registers each one with EnumBase under a name, mapping names to
 * 1, 2, 3, 32 and 64.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class FlagConstants extends EnumBase
{
    /**
     * Equals BIT_0 | BIT_1, that is 1 | 2.
     */
    public static final int BITS_0_AND_1 = 3;
    public static final int BIT_1 = 2;
    public static final int BIT_6 = 64;
    public static final int BIT_0 = 1;
    public static final int BIT_5 = 32;
    
    static {
        // The registered values match the constants above, with one entry for each constant.
        EnumBase.register(new SpriMbClosure4(FlagConstants.class, Integer.class) {
            {
                this.addEntry("", 1L);
                this.addEntry(CipherMessages.decodeMessage(""), 2L);
                this.addEntry(PathPoints2.decodeText(""), 3L);
                this.addEntry(CipherMessages.decodeMessage(""), 32L);
                this.addEntry(PathPoints2.decodeText(""), 64L);
            }
        });
    }
    
    private FlagConstants() {
    }
}
