package com.aspose.email.internal.globalization;

/**
 * Which cultures a culture list holds (bit flags).
 */
public final class CultureTypes {
    public static final int neutralCultures = 1;
    public static final int specificCultures = 2;
    public static final int installedWin32Cultures = 4;
    /**
     * The union of the three flags: 1 | 2 | 4.
     */
    public static final int allCultures = 7;

    private CultureTypes() {
    }
}
