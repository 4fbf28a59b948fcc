/*
 * Defines seven int modes, 0 through 6, and registers each with EnumBase when the class is first
 * initialized. Modes 0, 4 and 5 use the literal names Default, Text and Count; the others take
 * names from NumberUtils.of or TextFactory.of.
 */
package com.spire.pdf.packages;

public final class PageModeConstants {

    public static final int MODE_5 = 5;

    public static final int MODE_6 = 6;

    public static final int MODE_0 = 0;

    public static final int MODE_4 = 4;

    public static final int MODE_2 = 2;

    public static final int MODE_1 = 1;

    public static final int MODE_3 = 3;

    static {
        EnumBase.register(new EnumRegistration(PageModeConstants.class, Integer.class) { {
            this.add("Default", 0L);
            this.add(NumberUtils.of(""), 1L);
            this.add(TextFactory.of(""), 2L);
            this.add(NumberUtils.of(""), 3L);
            this.add("Text", 4L);
            this.add("Count", 5L);
            this.add(TextFactory.of(""), 6L);
        } });
    }
}
