package com.spire.pdf.packages;

/**
 * The sixteen named colours a character property may take (the colour index byte 1 to 16), with their
 * RGB values.
 */
public enum ColorName {
    /**
     * The order follows the colour index byte: ordinal plus 1, Black being 1.
     */
    Black(0x000000), Blue(0x0000FF), Cyan(0x00FFFF), Green(0x00FF00), Magenta(0xFF00FF), Red(0xFF0000),
    Yellow(0xFFFF00), White(0xFFFFFF), DarkBlue(0x000080), DarkCyan(0x008080), DarkGreen(0x008000),
    DarkMagenta(0x800080), DarkRed(0x800000), DarkYellow(0x808000), DarkGray(0x808080), LightGray(0xC0C0C0);

    /**
     * 0xRRGGBB with no alpha bits.
     */
    private final int rgb;

    ColorName(int rgb) {
        this.rgb = rgb;
    }

    public int getRgb() {
        return rgb;
    }
}
