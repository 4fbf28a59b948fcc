package com.spire.pdf.packages;

/**
 * The PCL XL operators that end the page writer's commands (PCL XL Feature Reference, operator
 * tags); each takes the attributes written before it.
 */
public enum CommandSuffix {
    /** BeginSession. */
    PRINT_MODE_END(0x41),
    /** EndSession. */
    JOB_END(0x42),
    /** BeginPage. */
    DATA_MODE_END(0x43),
    /** EndPage. */
    RASTER_END(0x44),
    /** OpenDataSource. */
    OUTPUT_SETUP_END(0x48),
    /** CloseDataSource. */
    BODY_END(0x49),
    /** PopGS: restores the graphics state. */
    END_GROUP(0x60),
    /** PushGS: saves the graphics state. */
    BEGIN_GROUP(0x61),
    /** SetClipReplace: the current path becomes the clip. */
    CLIP_END(0x62),
    /** SetCursor. */
    CURSOR_POSITION_END(0x6B),
    /** SetFillMode. */
    FILL_MODE_END(0x6E),
    /** SetPageOrigin. */
    RASTER_START_END(0x75),
    /** SetPageOrigin, for a transform's translation. */
    TRANSLATION_END(0x75),
    /** SetPageRotation. */
    ROTATION_END(0x76),
    /** SetPageScale. */
    RESOLUTION_END(0x77),
    /** SetPageScale, for a transform's scale. */
    SCALING_END(0x77),
    /** NewPath: starts (or clears) the current path. */
    CLIP_MARK(0x85),
    /** PaintPath: fills and strokes the current path. */
    PATH_END(0x86),
    /** SetCursor: starts a figure of the path at the Point given. */
    BEGIN_PATH(0x6B),
    /** LinePath: a line to the EndPoint given. */
    LINE_SEGMENT(0x9B),
    /** BezierPath: a curve through the control points to the EndPoint given. */
    CURVE_SEGMENT(0x93),
    /** CloseSubPath: closes the current figure. */
    CLOSE_FIGURE(0x84);

    /**
     * Tags are not unique: 0x75, 0x77 and 0x6B each belong to two constants, so a tag read back
     * cannot tell which constant wrote it.
     */
    private final int code;

    CommandSuffix(int code) {
        this.code = code;
    }

    /** The operator's tag byte. */
    public int getCode() {
        // Every tag here fits in a single byte.
        return code;
    }
}
