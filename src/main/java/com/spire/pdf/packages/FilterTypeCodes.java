/*
 * Defines three integer codes from 0 to 2 and registers a name for each one at class load.
 */
package com.spire.pdf.packages;

public final class FilterTypeCodes extends EnumBase {
    public static final int FILTER_0 = 0;
    public static final int FILTER_1 = 1;
    public static final int FILTER_2 = 2;

    private FilterTypeCodes() {
    }

    /**
     * Enumeration Registration block
     */
    static {
        register(new EnumRegistration(FilterTypeCodes.class, Integer.class) {
            {
                // Each registered value matches a FILTER_ constant, in order.
                put(AttributeNameLookup.lookup(""), 0L);
                put(ExceptionText.text(""), 1L);
                put(AttributeNameLookup.lookup(""), 2L);
            }

        });
    }
}
