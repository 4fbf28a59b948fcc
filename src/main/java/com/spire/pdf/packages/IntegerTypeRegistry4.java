/*
 * Registers five named integer values, 0 through 4, with the EnumBase machinery in a static
 * initializer. It exposes the same numbers as the constants NONE, FIRST, SECOND, THIRD and LAST.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistry4 extends EnumBase
{
    private IntegerTypeRegistry4() {
    }

    static {
        // Runs once, when the class is initialized. Each name comes from a decoding helper and is
        // paired with its numeric value.
        register(new EnumRegistration(IntegerTypeRegistry4.class, Integer.class) {
            {
                this.addValue(SignatureCertificates.decodeName(""), 0L);
                this.addValue(PenStyles.xorDecode(""), 1L);
                this.addValue(SignatureCertificates.decodeName(""), 2L);
                this.addValue(PenStyles.xorDecode(""), 3L);
                this.addValue(SignatureCertificates.decodeName(""), 4L);
            }
        });
    }
    
    /**
     * These constants must equal the values registered above, in the same order.
     */
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int LAST = 4;
}
