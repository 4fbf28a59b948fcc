package com.spire.pdf.packages;

/**
 * A metafile font object ([MS-EMF] LogFont, [MS-WMF] stock fonts) as the object table holds it.
 */
public class SimpleRecord implements Counter {
    private int handle;
    /**
     * Kept as 12 when a record gives a height of 0.
     */
    private float height = 12.0F;
    private int escapement;
    private int weight;
    private boolean italic;
    private boolean underline;
    private boolean strikeOut;
    private String faceName = "";

    public SimpleRecord() {
    }

    @Override
    public int getValue() {
        // The same for every font record; setValue changes the handle, not this.
        return 6;
    }

    @Override
    public void setValue(int value) {
        this.handle = value;
    }

    @Override
    public int getCount() {
        return this.handle;
    }

    public String getFaceName() {
        return this.faceName;
    }

    public void setFaceName(String value) {
        this.faceName = value;
    }

    /** The angle of the text baseline, in degrees (the escapement is in tenths of a degree). */
    public float getAngle() {
        // An escapement of 900 gives 90.0 degrees.
        return this.escapement / 10.0F;
    }

    /**
     * EMR_EXTCREATEFONTINDIRECTW: ihFont, then LogFont (Height, Width, Escapement, Orientation, Weight,
     * Italic, Underline, StrikeOut, CharSet, OutPrecision, ClipPrecision, Quality, PitchAndFamily and a
     * 32-character face name ending at its first NUL).
     */
    public void read(BinaryDataReader reader) {
        this.handle = reader.readInt();
        int logHeight = reader.readInt();
        // Skips Width.
        reader.readInt();
        this.escapement = reader.readInt();
        // Skips Orientation.
        reader.readInt();
        this.weight = reader.readInt();
        this.italic = reader.readByteRaw() != 0;
        this.underline = reader.readByteRaw() != 0;
        this.strikeOut = reader.readByteRaw() != 0;
        // Skips CharSet, OutPrecision, ClipPrecision, Quality and PitchAndFamily, one byte each.
        reader.readBytes(5);
        // 32 UTF-16 characters, which is 64 bytes, whether or not the name fills them.
        String name = reader.readUnicodeString(32);
        int end = name.indexOf('\0');
        this.faceName = end >= 0 ? name.substring(0, end) : name;
        // Negative and positive LogFont heights both become their magnitude, so -16 gives 16. A
        // zero keeps the previous height.
        if (logHeight != 0) {
            this.height = Math.abs(logHeight);
        }
    }

    /** The font this record describes: bold from weight 600 up, then italic, underline and strike-out. */
    public TextFont createFont() {
        int style = 0;
        // Weights from 600 up (semibold and heavier) count as bold. Style bits are 1 bold, 2
        // italic, 4 underline and 8 strike-out.
        if (this.weight >= 600) {
            style |= 1;
        }
        if (this.italic) {
            style |= 2;
        }
        if (this.underline) {
            style |= 4;
        }
        if (this.strikeOut) {
            style |= 8;
        }
        return FontFactory.getInstance().createDefaultFont(this.faceName, this.height, style);
    }
}
