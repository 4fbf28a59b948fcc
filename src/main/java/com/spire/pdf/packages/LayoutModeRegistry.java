/*
 * Defines constants 0 and 1 and statically registers two named entries with those values in
 * EnumBase, keyed by StatusCodes.class.
 */
package com.spire.pdf.packages;

public final class LayoutModeRegistry
{
    public static final int DEFAULT_MODE = 0;
    public static final int ALTERNATE_MODE = 1;

    static {
        EnumBase.register(new EnumRegistration(StatusCodes.class, Integer.class
        ) {
            {
                addEntry("Default", 0L);
                addEntry(ArgumentBuilder.decode(""), 1L);
            }
        });
    }
}
