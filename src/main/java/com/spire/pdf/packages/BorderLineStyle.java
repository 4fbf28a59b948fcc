package com.spire.pdf.packages;

/**
 * The line style of a Word border, the brcType of a BRC ([MS-DOC] 2.9.16 BrcType). {@link #Cleared}
 * is the nil border (a BRC of all 0xFF bytes); {@link #Dash} and {@link #DashHeavy} are the dashed
 * styles of other sources the converter's style switch also knows, with no BRC code of their own.
 */
public enum BorderLineStyle {
    None(0x00),
    Single(0x01),
    Thick(0x02),
    Double(0x03),
    Hairline(0x05),
    Dot(0x06),
    DashLargeGap(0x07),
    DotDash(0x08),
    DotDotDash(0x09),
    Triple(0x0A),
    ThinThickSmallGap(0x0B),
    ThickThinSmallGap(0x0C),
    ThinThickThinSmallGap(0x0D),
    ThinThickMediumGap(0x0E),
    ThickThinMediumGap(0x0F),
    ThinThickThinMediumGap(0x10),
    ThinThickLargeGap(0x11),
    ThickThinLargeGap(0x12),
    ThinThickThinLargeGap(0x13),
    Wave(0x14),
    DoubleWave(0x15),
    DashSmallGap(0x16),
    DashDotStroker(0x17),
    Emboss3D(0x18),
    Engrave3D(0x19),
    Outset(0x1A),
    Inset(0x1B),
    /**
     * fromCode(0xFF) returns this style too, besides the all-0xFF case in BorderProperty.
     */
    Cleared(0xFF),
    /**
     * Dash and DashHeavy share -1, so fromCode(-1) returns Dash, the first of the two.
     */
    Dash(-1),
    DashHeavy(-1);

    private final int code;

    BorderLineStyle(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The style of a brcType; a type this list lacks (the art borders) is a single line. */
    public static BorderLineStyle fromCode(int code) {
        for (BorderLineStyle style : values()) {
            if (style.code == code) {
                return style;
            }
        }
        // A code missing from this list, such as 0x04, falls back to Single instead of failing.
        return Single;
    }
}
