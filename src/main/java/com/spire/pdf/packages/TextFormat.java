package com.spire.pdf.packages;

/**
 * The string format object of an EMF+ metafile (EmfPlusStringFormat): how a string drawn with it
 * is laid out. A format not given in the metafile lays out left to right, horizontally, wrapped
 * within its layout rectangle and clipped to it.
 */
public class TextFormat {
    private static final int DIRECTION_RIGHT_TO_LEFT = 0x00000001;
    private static final int DIRECTION_VERTICAL = 0x00000002;
    private static final int NO_WRAP = 0x00001000;
    private static final int NO_CLIP = 0x00004000;

    private int flags;
    private int alignment;

    /**
     * Flags and alignment start at 0: left to right, horizontal, wrapped and near aligned.
     */
    public TextFormat() {
    }

    /** Reads the object's graphics version, its string format flags, language and string alignment. */
    public static TextFormat create(BinaryDataReader reader) {
        TextFormat format = new TextFormat();
        // The record fixes the field order: version, flags, language, alignment. The skipped reads
        // keep the reader in step.
        reader.readInt();
        format.flags = reader.readInt();
        reader.readInt();
        format.alignment = reader.readInt();
        return format;
    }

    /** The StringAlignment of the lines: 0 near, 1 center, 2 far (from the start of the reading direction). */
    public int getHorizontalCode() {
        return this.alignment;
    }

    public boolean isRightToLeft() {
        // Each test checks one bit of the flags: 0x1001 is right to left and not wrapped.
        return (this.flags & DIRECTION_RIGHT_TO_LEFT) != 0;
    }

    public boolean isVertical() {
        return (this.flags & DIRECTION_VERTICAL) != 0;
    }

    /** Whether lines are not wrapped, so the text is not bounded by its layout rectangle. */
    public boolean isUnbounded() {
        return (this.flags & NO_WRAP) != 0;
    }

    /** Whether the format says not to clip (StringFormatNoClip): the text may go outside its rectangle. */
    public boolean isClipped() {
        return (this.flags & NO_CLIP) != 0;
    }
}
