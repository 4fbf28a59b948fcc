/*
 * Registers TEXT_TYPE under "Text" and ALTERNATE_TYPE under an unscrambled name, both as long
 * values, with EnumBase; the private constructor allows no instances.
 */
package com.spire.pdf.packages;

public final class TextValueType extends EnumBase {

    private TextValueType() {
    }

    public static final int TEXT_TYPE = 1;
    public static final int ALTERNATE_TYPE = 2;

    static {
        register(new EnumRegistration(TextValueType.class, Integer.class) {
            {
                put("Text", (long) TEXT_TYPE);
                put(GlyphRenderer.decodeString(""), (long) ALTERNATE_TYPE);
            }
        });
    }
}
