package com.spire.pdf.packages;

/**
 * How GraphicsRenderer draws a bit-block transfer, by its ternary raster operation: the source
 * copied (SRCCOPY), multiplied into the destination (SRCAND), the brush filled (PATCOPY), the
 * destination left as it is (0xAA0029), the brush inverted over it, drawn translucent (PATINVERT),
 * or any other operation.
 */
public enum RasterOpMapper {
    IMAGE_COPY,
    IMAGE_MULTIPLY,
    FILL_RECT,
    IMAGE_CLEAR,
    FILL_TRANSLUCENT,
    OTHER;

    /**
     * Only the low 32 bits of rop are compared. Any code not listed gives OTHER.
     */
    public static RasterOpMapper fromCode(long rop) {
        switch ((int) rop) {
            case 0x00CC0020:
                return IMAGE_COPY;
            case 0x008800C6:
                return IMAGE_MULTIPLY;
            case 0x00F00021:
                return FILL_RECT;
            case 0x00AA0029:
                return IMAGE_CLEAR;
            case 0x005A0049:
                return FILL_TRANSLUCENT;
            default:
                return OTHER;
        }
    }
}
