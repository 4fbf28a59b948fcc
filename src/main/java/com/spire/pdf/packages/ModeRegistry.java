/*
 * Registers three integer-backed names for the values 0, 1 and 2 with EnumBase in a static
 * initializer. The registration runs when the class is first initialized, and the private
 * constructor prevents instances.
 */
package com.spire.pdf.packages;

/**
 * Registry of mode values.
 */
public final class ModeRegistry extends EnumBase {
    public static final int MODE_ZERO = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    private ModeRegistry() {
        super();
    }

    /**
     * Registers the value names.
     */
    static {
        EnumBase.register(new EnumRegistration(ModeRegistry.class, Integer.class) {
            {
                // The numbers given here must stay equal to the MODE_* constants above.
                add(ResourceStrings.decode(""), 0L);
                add(ResourceStrings.decode(""), 1L);
                add(ResourceStrings.decode(""), 2L);
            }
        });
    }

}
