package com.spire.pdf.packages;

/**
 * How the components of a JPEG image are coded (T.81 with the JFIF and Adobe APP14 conventions),
 * with the codes of the JPEG reader and writer: 0 grayscale, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB.
 * The codes are also the colour modes of {@link CodingParams}.
 */
public enum JpegColorType {
    GRAYSCALE(0),
    YCBCR(1),
    CMYK(2),
    YCCK(3),
    RGB(4);

    /**
     * Keep each code when adding or moving constants; the reader, writer and colour modes use
     * these values.
     */
    private final int code;

    JpegColorType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
