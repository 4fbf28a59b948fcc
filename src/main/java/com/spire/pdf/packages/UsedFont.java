package com.spire.pdf.packages;

/**
 * A font that the pages of a document use: its name (the BaseFont entry of the font dictionary)
 * and its type (the Subtype entry: Type1, TrueType, Type0, Type3 ...), ISO 32000-1, 9.6 and 9.7.
 */
public class UsedFont {
    private final String name;
    private final String type;

    public UsedFont(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        // Name and type must both match, so one name under two types is two fonts.
        if (!(obj instanceof UsedFont)) {
            return false;
        }
        UsedFont other = (UsedFont) obj;
        return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal fonts hash alike.
        return java.util.Objects.hash(name, type);
    }

    @Override
    public String toString() {
        // Name only, so fonts differing just in type print alike.
        return name;
    }
}
