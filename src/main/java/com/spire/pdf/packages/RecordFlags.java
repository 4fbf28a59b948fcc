package com.spire.pdf.packages;

/**
 * The optional fields of an EMF+ gradient brush's data that the brush readers look at
 * (MS-EMFPLUS 2.1.2.1, BrushData flags): a transform, blend positions and factors, preset
 * colors, focus scales, and whether gamma correction applies.
 */
public enum RecordFlags {
    /** BrushDataTransform. */
    TRANSFORM_FLAG(0x00000002),
    /** BrushDataPresetColors: the colors and their positions. */
    COLORS_FLAG(0x00000004),
    /** BrushDataBlendFactorsH: the blend positions and factors. */
    OFFSETS_FLAG(0x00000008),
    /** BrushDataFocusScales: a path gradient's focus scale point. */
    POINT_FLAG(0x00000040),
    /** BrushDataIsGammaCorrected. */
    GAMMA_FLAG(0x00000080);

    private final int value;

    RecordFlags(int value) {
        this.value = value;
    }

    /**
     * The bit within the BrushData flags; a field is present when flags & getValue() is not 0.
     */
    public int getValue() {
        return value;
    }
}
