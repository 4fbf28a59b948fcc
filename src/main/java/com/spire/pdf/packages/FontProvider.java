package com.spire.pdf.packages;

public interface FontProvider {
    byte[] readEmbeddedBytes(String fontName);
    void register(String fontName);
    String normalizeName(String fontName);
    boolean isCacheEnabled();
    byte[] readCachedBytes(String fontName);
    void flush();
    TextFont createFont(String fontName, float size, int style);
    XmlDocument findFontEntry(String fontName);

    /** The package part a relationship id of the attached part names, or null where it names none. */
    PackagePart findPart(String relationshipId);

    /** Ends the lookups relative to the attached part. */
    void release();
}
