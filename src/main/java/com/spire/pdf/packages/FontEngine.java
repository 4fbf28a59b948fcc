package com.spire.pdf.packages;

/**
 * Makes the font engine's fonts: from font data, from a font file's entry, or by name from the
 * installed fonts (found through {@link FontFactory}, which reads the name tables of the system
 * font folders once). The engine reads TrueType fonts ({@link CustomFontSource}).
 */
public class FontEngine {

    public FontEngine() {
    }

    /**
     * Finds an installed font whose PostScript or family name is the query's name, among the
     * given kinds; null when none has it (the caller tries its other names then).
     */
    public PdfContext findFont(Context2[] kinds, FontQuery query) {
        for (Context2 kind : kinds) {
            // Only the TrueType kind is looked up. For any other kind the loop finds nothing, and
            // the result is null.
            if (kind == ConfigHolder2.getTrueType()) {
                Font2 face = FontFactory.getInstance().findLoadedFont(query.getName(), 0);
                if (face != null) {
                    return new CustomFontSource(face);
                }
            }
        }
        return null;
    }

    /**
     * Reads the font a font file's entry names: its kind, its file and its PostScript name.
     */
    public PdfContext createFont(FontDefinition entry) {
        checkKind(entry.getFontType());
        // Only the entry's first file is used.
        FontFileSource file = entry.getFileDefinitions()[0];
        // With no PostScript name, a collection member is chosen by its index. Otherwise the font
        // is chosen by name.
        if (entry.getPostScriptName() == null && file instanceof CollectionFontFile) {
            return new CustomFontSource(file.getStreamSource(), ((CollectionFontFile) file).getIndex());
        }
        return new CustomFontSource(file.getStreamSource(), entry.getPostScriptName());
    }

    /**
     * Reads the font a font file's entry names, for a caller that has the file open in reader;
     * the font is read from the entry's own stream source, which is the same file.
     */
    public CustomFontSource createFontWithReader(FontDefinition entry, DataReader reader) {
        return (CustomFontSource) createFont(entry);
    }

    /**
     * Reads the (first) font of the given kind from font data.
     */
    public PdfContext createFont(Context2 kind, FontStreamSource source) {
        checkKind(kind);
        return new CustomFontSource(source, null);
    }

    /**
     * This and the three methods below are the same call as createFont under other names.
     */
    public PdfContext createFontFromData(Context2 kind, FontStreamSource source) {
        return createFont(kind, source);
    }

    public PdfContext createProgram(Context2 kind, FontStreamSource source) {
        return createFont(kind, source);
    }

    public PdfContext loadFont(Context2 kind, FontStreamSource source) {
        return createFont(kind, source);
    }

    public PdfContext loadProgram(Context2 kind, FontStreamSource source) {
        return createFont(kind, source);
    }

    private static void checkKind(Context2 kind) {
        // Any kind but TrueType throws FontException before any data is read.
        if (kind != ConfigHolder2.getTrueType()) {
            throw new FontException("Font type can not supported.");
        }
    }
}
