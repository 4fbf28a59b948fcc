package com.spire.pdf.packages;

/**
 * The paragraph format a page element starts from before the analysis measures it: default
 * placement, no offset, no padding, no extra spacing, baseline at the top and single line spacing.
 */
public final class DefaultFormat {
    /**
     * One shared instance; all fields are final, so no caller can change the defaults others see.
     */
    private static final DefaultFormat INSTANCE = new DefaultFormat();

    public final Side alignment = Side.DEFAULT;
    public final float offset = 0;
    public final float paddingLeft = 0;
    public final float paddingRight = 0;
    public final float spacing = 0;
    public final float baseline = 0;
    /**
     * A factor of 1 means single line spacing.
     */
    public final float lineSpacing = 1;

    private DefaultFormat() {
    }

    public static DefaultFormat get() {
        return INSTANCE;
    }
}
