package com.spire.pdf.packages;

/**
 * A glyph id given by the glyph's name (as in a Type 1 or CFF charset).
 */
public class NamedGlyphId extends CharMapping {

    /**
     * The .notdef glyph.
     */
    public static final NamedGlyphId UNNAMED = new NamedGlyphId(".notdef");

    /**
     * No glyph: the id a lookup gives when the character has no glyph name.
     */
    public static final NamedGlyphId EMPTY = new NamedGlyphId(null);

    /**
     * Null only for EMPTY and for other ids made without a name.
     */
    private final String name;

    public NamedGlyphId(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return name;
    }

    public String getKey() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Ids are equal when their names are; every null-named id equals EMPTY.
        if (!(obj instanceof NamedGlyphId)) {
            return false;
        }
        String other = ((NamedGlyphId) obj).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        // 0 for a null name, consistent with equals treating null names as equal.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        // Returns null for EMPTY.
        return name;
    }
}
