package com.spire.pdf.packages;

/**
 * A color of the color table: its ARGB value, and for a known color its name and its index in
 * the table ({@link ColorPalette2}). A value type: it is copied field by field ({@link #Clone},
 * {@link #CloneTo}) rather than shared.
 */
@AnnotationMarker
public class PaletteEntry extends AbstractNumeric<PaletteEntry> {
    /** The flag of an entry that is not a color of the table (an index outside it). */
    public static final int HIDDEN_FLAG = 0x4;

    /** The empty color: transparent black, no name, no index. */
    public static final PaletteEntry DEFAULT_ENTRY = new PaletteEntry();

    private int argb;
    public String name;
    public int flags;
    public short index;

    /**
     * All fields default to zero or null, so this is the empty color.
     */
    public PaletteEntry() {
    }

    public static PaletteEntry create(int alpha, int red, int green, int blue) {
        PaletteEntry entry = new PaletteEntry();
        // Each component is masked to eight bits: create(255, 18, 52, 86) gives 0xFF123456.
        entry.argb = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
        return entry;
    }

    /** A known color of the table, with its name and index. */
    public static PaletteEntry create(int alpha, int red, int green, int blue, String name, int index) {
        PaletteEntry entry = create(alpha, red, green, blue);
        entry.name = name;
        // The index is narrowed to a short.
        entry.index = (short) index;
        return entry;
    }

    public static PaletteEntry createEntry(int alpha, int red, int green, int blue, String name, int index) {
        return create(alpha, red, green, blue, name, index);
    }

    /**
     * Alpha comes last here, unlike in create and fromArgb.
     */
    public static PaletteEntry ofRgba(int red, int green, int blue, int alpha) {
        return create(alpha, red, green, blue);
    }

    /** Opaque white. */
    public static PaletteEntry white() {
        return create(255, 255, 255, 255);
    }

    /** Opaque black, with no name or index. */
    public static PaletteEntry black() {
        return create(255, 0, 0, 0);
    }

    public static PaletteEntry fromArgb(int alpha, int red, int green, int blue) {
        return create(alpha, red, green, blue);
    }

    /** Whether the two colors have the same ARGB value, whatever their names. */
    public static boolean isSameColor(PaletteEntry first, PaletteEntry second) {
        // Names, indices and flags are ignored, and a null argument throws.
        return first.argb == second.argb;
    }

    /** Whether this is the empty color: no value, no name and no index. */
    public boolean isNullColor() {
        // All four fields must be empty; DEFAULT_ENTRY and new PaletteEntry() both pass.
        return argb == 0 && name == null && index == 0 && flags == 0;
    }

    /** Whether this is a known color, one of the table's entries. */
    public boolean isIndexed() {
        // Index 0 means not a table color, and the hidden flag also rules an entry out.
        return index > 0 && !isHidden();
    }

    /** The index of the known color in the table. */
    public int getIndex() {
        return index;
    }

    /**
     * Whether this is a known color of the system's user interface: the table's entries 1 to 26
     * and from 168 on (the named colors lie between them).
     */
    public boolean isSystemColor() {
        // Only indexed entries count, so a hidden entry is never a system color even within these
        // ranges.
        return isIndexed() && (index <= 26 || index >= 168);
    }

    /** The name of the known color. */
    public String getSystemName() {
        return name;
    }

    /** The ARGB value. */
    public int getCode() {
        return argb;
    }

    public int getRed() {
        return (argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }

    /** The alpha component as a byte. */
    public byte getAlphaValue() {
        // Opaque alpha 255 reads back as the byte -1.
        return (byte) (argb >>> 24);
    }

    /** The alpha channel as a byte. */
    public byte getChannel() {
        return getAlphaValue();
    }

    public boolean isHidden() {
        return (flags & HIDDEN_FLAG) != 0;
    }

    @Override
    public void CloneTo(PaletteEntry target) {
        // Copies every field, so a clone equals its source; the name string is shared.
        target.argb = argb;
        target.name = name;
        target.flags = flags;
        target.index = index;
    }

    @Override
    public PaletteEntry Clone() {
        PaletteEntry target = new PaletteEntry();
        CloneTo(target);
        return target;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PaletteEntry)) {
            return false;
        }
        PaletteEntry other = (PaletteEntry) obj;
        // Unlike isSameColor, two entries with the same ARGB but different names, flags or indices
        // are not equal.
        return argb == other.argb && flags == other.flags && index == other.index
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Equal entries share argb and index, so the hash agrees with equals; names and flags only
        // cause collisions.
        return argb ^ index;
    }
}
