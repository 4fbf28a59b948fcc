/*
 * Maps each TIFF tag number to a named constant and back: getValue gives a constant's number, and
 * fromValue finds the constant for a number read from a file. No state is shared beyond the fixed
 * numbers given to the constructor.
 */
package com.spire.pdf.packages;

/**
 * TIFF tag ids: the baseline and extension tags of TIFF 6.0, with their numbers.
 */
public enum TagId {
    SUBFILE_TYPE(254),
    OSUBFILE_TYPE(255),
    IMAGE_WIDTH(256),
    IMAGE_LENGTH(257),
    BITS_PER_SAMPLE(258),
    COMPRESSION(259),
    PHOTOMETRIC_INTERPRETATION(262),
    THRESHHOLDING(263),
    CELL_WIDTH(264),
    CELL_LENGTH(265),
    FILL_ORDER(266),
    DOCUMENT_NAME(269),
    IMAGE_DESCRIPTION(270),
    MAKE(271),
    MODEL(272),
    STRIP_OFFSETS(273),
    ORIENTATION(274),
    SAMPLES_PER_PIXEL(277),
    ROWS_PER_STRIP(278),
    STRIP_BYTE_COUNTS(279),
    MIN_SAMPLE_VALUE(280),
    MAX_SAMPLE_VALUE(281),
    X_RESOLUTION(282),
    Y_RESOLUTION(283),
    PLANAR_CONFIG(284),
    PAGE_NAME(285),
    X_POSITION(286),
    Y_POSITION(287),
    FREE_OFFSETS(288),
    FREE_BYTE_COUNTS(289),
    GRAY_RESPONSE_UNIT(290),
    GRAY_RESPONSE_CURVE(291),
    T4_OPTIONS(292),
    T6_OPTIONS(293),
    RESOLUTION_UNIT(296),
    PAGE_NUMBER(297),
    TRANSFER_FUNCTION(301),
    SOFTWARE(305),
    DATE_TIME(306),
    ARTIST(315),
    HOST_COMPUTER(316),
    PREDICTOR(317),
    WHITE_POINT(318),
    PRIMARY_CHROMATICITIES(319),
    COLOR_MAP(320),
    HALFTONE_HINTS(321),
    TILE_WIDTH(322),
    TILE_LENGTH(323),
    TILE_OFFSETS(324),
    TILE_BYTE_COUNTS(325),
    INK_SET(332),
    INK_NAMES(333),
    NUMBER_OF_INKS(334),
    DOT_RANGE(336),
    TARGET_PRINTER(337),
    EXTRA_SAMPLES(338),
    SAMPLE_FORMAT(339),
    SMIN_SAMPLE_VALUE(340),
    SMAX_SAMPLE_VALUE(341),
    TRANSFER_RANGE(342),
    JPEG_TABLES(347),
    JPEG_PROC(512),
    JPEG_INTERCHANGE_FORMAT(513),
    JPEG_INTERCHANGE_FORMAT_LENGTH(514),
    JPEG_RESTART_INTERVAL(515),
    JPEG_LOSSLESS_PREDICTORS(517),
    JPEG_POINT_TRANSFORMS(518),
    JPEG_Q_TABLES(519),
    JPEG_DC_TABLES(520),
    JPEG_AC_TABLES(521),
    YCBCR_COEFFICIENTS(529),
    YCBCR_SUB_SAMPLING(530),
    YCBCR_POSITIONING(531),
    REFERENCE_BLACK_WHITE(532),
    XMP(700),
    COPYRIGHT(33432),
    IPTC(33723),
    PHOTOSHOP(34377),
    EXIF_IFD(34665),
    ICC_PROFILE(34675);

    /**
     * The tag number as it appears in a TIFF directory entry, fixed when the constant is built;
     * each constant here has a different number.
     */
    private final int value;

    TagId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The tag with the number, or null where the number is not one of these. */
    public static TagId fromValue(int value) {
        // Linear scan over values(), which makes a fresh array on each call. For example,
        // fromValue(259) stops at COMPRESSION, while fromValue(260) matches no constant and falls
        // through to null. Callers must therefore handle null for tags not listed here.
        for (TagId tag : values()) {
            if (tag.value == value) {
                return tag;
            }
        }
        return null;
    }
}
