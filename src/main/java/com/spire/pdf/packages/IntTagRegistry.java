/*
 * Holds two integer tag constants and registers their names with EnumBase when the class loads,
 * mapping them to the values 1 and 2.
 */
package com.spire.pdf.packages;

public final class IntTagRegistry extends EnumBase {
    public static final int TAG_PRIMARY = 1;
    public static final int TAG_SECONDARY = 2;

    private IntTagRegistry() {
    }

    static {
        register(new EnumRegistration(IntTagRegistry.class, Integer.class) {{
            put(ComponentSet.xorString(""), 1L);
            put(Trendline.invertTextChars(""), 2L);
        }});
    }
}
