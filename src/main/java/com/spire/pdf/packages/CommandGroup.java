package com.spire.pdf.packages;

/**
 * The PCL XL attribute identifiers the page writer tags its values with (PCL XL Feature Reference,
 * attribute IDs). Each follows the value it names and precedes the operator that takes it.
 */
public enum CommandGroup {
    /** Measure: the unit of the session (a ubyte enumeration). */
    JOB_SETUP(134),
    /** UnitsPerMeasure: device units per unit. */
    UNIT_SETUP(137),
    /** ErrorReport: where the printer reports errors. */
    PRINT_MODE(143),
    /** SourceType: the kind of data source opened. */
    DEFAULT_OPTION(136),
    /** DataOrg: the byte order of the data source. */
    OUTPUT_SETUP(130),
    /** FillMode: non-zero winding or even-odd. */
    FILL_MODE(70),
    /** ClipMode: how the clip path's inside is found. */
    CLIP_PATH(84),
    /** Orientation of the page. */
    ORIENTATION(40),
    /** MediaSource: the tray the page is printed from. */
    DATA_MODE(38),
    /** PageOrigin: where the page's origin moves to. */
    RASTER_START(42),
    /** PageScale: the scale of user units. */
    RESOLUTION(43),
    /** PageCopies: how many copies of the page print. */
    RASTER_PRESENTATION(49),
    /** CustomMediaSize: the page size when no named size fits. */
    CUSTOM_SIZE(47),
    /** CustomMediaSizeUnits: the unit of the custom size. */
    CUSTOM_SIZE_MODE(48),
    /** MediaSize: a named page size. */
    PAGE_SIZE(37),
    /** Point: where the cursor moves to. */
    CURSOR_POSITION(76),
    /** PageOrigin, as a transform's translation. */
    TRANSLATION(42),
    /** PageScale, as a transform's scale. */
    SCALING(43),
    /** PageAngle, as a transform's rotation. */
    ROTATION(41),
    /** Point: where a path figure starts (taken by SetCursor). */
    MOVE_TO(76),
    /** EndPoint: where a line or a curve of the path ends. */
    LINE_TO(69),
    /** ControlPoint1 of a Bezier curve. */
    CURVE_CONTROL_1(81),
    /** ControlPoint2 of a Bezier curve. */
    CURVE_CONTROL_2(82),
    /** ColorMapping: direct (0) or indexed pixels, for BeginImage. */
    IMAGE_BEGIN(100),
    /** ColorDepth: the bits of a sample (a ubyte enumeration), for BeginImage. */
    IMAGE_WIDTH(98),
    /** SourceWidth: the pixels in a row of the source image. */
    IMAGE_HEIGHT(108),
    /** SourceHeight: the rows of the source image. */
    IMAGE_DATA_START(107),
    /** DestinationSize: the size the image is drawn at, in user units. */
    IMAGE_END(103),
    /** CompressMode: how the image data of ReadImage is compressed. */
    HEADER_BEGIN(101),
    /** StartLine: the first row the image data holds. */
    HEADER_SIZE(109),
    /** BlockHeight: the rows the image data holds. */
    HEADER_END(99);

    /**
     * Codes are not unique: TRANSLATION and RASTER_START share 42, SCALING and RESOLUTION share
     * 43, and MOVE_TO and CURSOR_POSITION share 76. A code therefore cannot be mapped back to one
     * constant, and each constant's own comment tells which attribute it carries.
     */
    private final int code;

    CommandGroup(int code) {
        this.code = code;
    }

    /** The attribute identifier, written after the attribute tag byte (0xF8). */
    public int getCode() {
        // Every code here fits in one byte, below 256.
        return code;
    }
}
