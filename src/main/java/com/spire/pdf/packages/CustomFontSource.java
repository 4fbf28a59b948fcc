package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * A TrueType font of the font engine: a face read from font data or found among the installed
 * fonts, loaded as a {@link TrueTypeFont} (metrics, glyphs and outlines of that one face). Its
 * kind is {@link ConfigHolder2#getTrueType()}; {@link ObjectFontSaver} saves it as a standalone
 * font file.
 */
public class CustomFontSource extends TrueTypeFont implements PdfContext {

    private Font2 face;
    private String fontName;
    private Catalog encoding;
    private ResourceDict names;
    private byte[] fontFile;
    private FontProgramTables program;
    private boolean identityEncoding;
    private float metricOffset;
    private boolean cidFont;
    private boolean trueType;
    private String streamName;

    public CustomFontSource() {
    }

    /**
     * A font over a face already read (an installed font).
     */
    public CustomFontSource(Font2 face) {
        this.face = face;
        loadFace();
    }

    /**
     * A font over font data: the face whose PostScript name is postScriptName, or the first face
     * when it is null or empty.
     */
    public CustomFontSource(FontStreamSource streamSource, String postScriptName) {
        // The whole font stream is read into memory before any face is read.
        FontData data = new FontData(readAll(streamSource));
        TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
        String name = null;
        FontInfo2[] infos = reader.readFonts(data);
        // The reader gives each face's family name as its full name and its PostScript name as
        // its family name; a face of a collection is selected by its family name.
        for (int i = 0; i < infos.length && name == null; i++) {
            // A null or empty name picks the first face; the loop stops at the first match, and if
            // nothing matches, readFont gets null.
            if (!StringUtils2.isNotEmpty(postScriptName) || postScriptName.equals(infos[i].getFamilyName())
                    || postScriptName.equals(infos[i].getFullFontName())) {
                // readFont selects by the value that getFullFontName gives.
                name = infos[i].getFullFontName();
            }
        }
        this.face = reader.readFont(data, name);
        loadFace();
    }

    /** A font over the data of a font collection: the face of the given number (0 for the first). */
    public CustomFontSource(FontStreamSource streamSource, int faceIndex) {
        FontData data = new FontData(readAll(streamSource));
        TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
        FontInfo2[] infos = reader.readFonts(data);
        // An index out of range passes null to readFont, as an unmatched name does.
        this.face = reader.readFont(data, faceIndex >= 0 && faceIndex < infos.length ? infos[faceIndex].getFullFontName() : null);
        loadFace();
    }

    // Loads the face's own tables (one font, even out of a collection) into the TrueType font.
    private void loadFace() {
        // copyFont writes only this face's tables, so a face from a collection becomes a
        // standalone file.
        ByteBuffer2 fontFile = new ByteBuffer2();
        try {
            new TrueTypeFontSubsetter().copyFont(face, fontFile);
            this.fontFile = fontFile.toArray();
            load(new ByteBuffer2(this.fontFile, false));
        } finally {
            fontFile.close();
        }
    }

    /**
     * The font's program: its header metrics, its TrueType source, cmap and glyph names, read
     * from the face's tables; an empty program for a font made without a face, filled in by
     * its maker.
     */
    @Override
    public FontProgramTables getProgram() {
        if (program == null) {
            // The program is built once; super.getHeader() is used because this class's getHeader
            // calls getProgram and would recurse without end.
            program = fontFile != null ? new FontProgramTables(fontFile, face, super.getHeader()) : new FontProgramTables();
        }
        return program;
    }

    /**
     * The units per em, ascender and descender of the font's program.
     */
    @Override
    public FontProgramTables.Header getHeader() {
        return getProgram().getHeader();
    }

    /**
     * The glyph space and vertical extent the font's program gives (units per em, ascender,
     * descender: the PDF font's, when the font stands for one), which a face read from the same
     * font data takes on (Font2.applyTransform).
     */
    public FontProgramTables.Header getTransform() {
        return getHeader();
    }

    /**
     * The font's character-to-glyph mapping (its encoding).
     */
    @Override
    public Catalog getCharset() {
        return getCatalog();
    }

    /**
     * Whether the PDF font the program was read for draws its text with the Identity encoding.
     */
    public boolean isIdentityEncoding() {
        return identityEncoding;
    }

    public void setIdentityEncoding(boolean value) {
        identityEncoding = value;
    }

    /**
     * The vertical offset of the PDF font's glyphs, from its font descriptor.
     */
    public float getMetricOffset() {
        return metricOffset;
    }

    public void setMetricOffset(float value) {
        metricOffset = value;
    }

    /**
     * Whether the program was read for a CID font.
     */
    public boolean isCidFont() {
        return cidFont;
    }

    public void setCidFont(boolean value) {
        cidFont = value;
    }

    /**
     * Whether the program was read for a TrueType PDF font.
     */
    public boolean isTrueType() {
        return trueType;
    }

    public void setTrueType(boolean value) {
        trueType = value;
    }

    /**
     * The name of the stream the program was read from.
     */
    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String value) {
        streamName = value;
    }

    /**
     * The face: its names, metrics and tables.
     */
    public Font2 getFace() {
        return face;
    }

    private static byte[] readAll(FontStreamSource source) {
        if (source instanceof MemorySource) {
            // A memory source hands over its bytes without the read loop.
            return ((MemorySource) source).getData();
        }
        StreamBase stream = source.getStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] block = new byte[8192];
            int n;
            // Reading stops at the first count that is not positive.
            while ((n = stream.readBytes(block, 0, block.length)) > 0) {
                out.write(block, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed here even when a read fails.
            stream.close();
        }
    }

    /**
     * The font's name: the name given it, else its face's family name.
     */
    public String getFontName() {
        if (fontName != null) {
            return fontName;
        }
        return getFace() == null ? null : getFace().getFontName();
    }

    public void setFontName(String value) {
        fontName = value;
    }

    /**
     * The font's definition: its name and PostScript name, its kind (TrueType) and its font
     * file (the face's own tables), as FontProgram2 gives the definition it was made from; no
     * file for a font made without a face.
     */
    @Override
    public FontDefinition getEncryption() {
        // With no font file, the definition gets an empty file array.
        return fontFile == null
                ? new FontDefinition(getFontName(), getPostScriptName(), getInfo(), new FontFileSource[0])
                : new FontDefinition(getFontName(), getPostScriptName(), getInfo(), new FontFileSource(new MemorySource(fontFile)));
    }

    public String getPostScriptName() {
        return getFace() == null ? null : getFace().getPostScriptName();
    }

    public String getStyleName() {
        return getFace() == null ? null : getFace().getStyleName();
    }

    /**
     * Style flags: 1 regular, 2 bold, 4 italic (the flags the engine's fonts give).
     */
    @Override
    public int getFlags() {
        int style = getFace() == null ? 0 : getFace().getStyle();
        int flags = 0;
        // Style bit 1 gives flag 2 and style bit 2 gives flag 4; for example, style 3 gives 6.
        if ((style & 1) != 0) {
            flags |= 2;
        }
        if ((style & 2) != 0) {
            flags |= 4;
        }
        // The regular flag 1 is given only when no other flag is set.
        return flags == 0 ? 1 : flags;
    }

    @Override
    public Context2 getInfo() {
        return ConfigHolder2.getTrueType();
    }

    /**
     * The style name (as the engine's other fonts give it).
     */
    @Override
    public String getName() {
        return getStyleName();
    }

    /**
     * The full name.
     */
    @Override
    public String getTitle() {
        return getFace() == null ? null : getFace().getFullName();
    }

    /**
     * The family name.
     */
    @Override
    public String getLanguage() {
        return getFace() == null ? null : getFace().getFamilyName();
    }

    /**
     * The font's encoding: its characters' glyphs, through its cmap.
     */
    @Override
    public Catalog getCatalog() {
        if (encoding == null) {
            // The mapper is made on first use and kept.
            encoding = new FontGlyphMapper(this);
        }
        return encoding;
    }

    /**
     * The font's names, under its full name.
     */
    @Override
    public ResourceDict getDefaultResources() {
        if (names == null) {
            // The names use an empty string when the face has no full name.
            names = new ResourceDict(getTitle() != null ? getTitle() : "");
        }
        return names;
    }

    @Override
    public ResourceDict getMetadataResources() {
        return getDefaultResources();
    }

    /**
     * The program a CID font decodes this font's glyphs through: the font itself, which loaded its
     * face's tables when it was made (a TrueType font source is its own program).
     */
    public PdfContext loadProgram() {
        return this;
    }

    // Glyphs taken from other font programs, numbered after the face's own glyphs.
    private final java.util.List<GlyphOutline> addedGlyphs = new java.util.ArrayList<GlyphOutline>();

    /**
     * Adds a glyph taken from another font program, for a character this font lacks; returns the
     * glyph index it gets, after the face's own glyphs.
     */
    public int addGlyph(GlyphOutline glyph) {
        addedGlyphs.add(glyph);
        // Added glyphs follow the face's own; for example, with 100 face glyphs the first added
        // glyph gets 100 and the next 101, and with no face they start at 0.
        return (getFace() == null ? 0 : getFace().getNumGlyphs()) + addedGlyphs.size() - 1;
    }

    /**
     * The outline of a glyph: an added glyph by the index addGlyph gave it, else the face's own.
     */
    @Override
    public GlyphOutline getGlyphOutline(int glyphId, float aw) {
        int own = getFace() == null ? 0 : getFace().getNumGlyphs();
        // Only indexes past the face's glyphs and inside the added list are served here; all
        // others go to the loaded font.
        if (glyphId >= own && glyphId - own < addedGlyphs.size()) {
            return addedGlyphs.get(glyphId - own);
        }
        return super.getGlyphOutline(glyphId, aw);
    }

    private ColorTransform2 metrics;

    @Override
    public PageTree getRoot() {
        return PageTree.DEFAULT;
    }

    /**
     * The font's glyph access: as many glyphs as its face has.
     */
    @Override
    public FontStreamBase getMetadata() {
        // A new glyph access object is made on each call.
        return new FontStreamBase(this);
    }

    /**
     * The font's metrics: units per em, ascender and descender of its program, and its glyphs'
     * advance widths.
     */
    @Override
    public ColorTransform2 getTrailer() {
        // The metrics are built on first use and kept.
        if (metrics == null) {
            metrics = new CustomFontMetrics(this);
        }
        return metrics;
    }

    /**
     * The outline of a glyph given by its index (a CharCode) or by its post-table name (a
     * NamedGlyphId), in font units, as segments (moves, lines, cubic curves, a closing point per
     * closed figure) the way a CFF program gives its glyphs; empty for a glyph the font lacks.
     */
    @Override
    public GlyphOutlineBase decodeWith(CharMapping glyph) {
        int glyphId = -1;
        if (glyph instanceof CharCode) {
            glyphId = ((CharCode) glyph).getCode();
        } else if (glyph instanceof NamedGlyphId && ((NamedGlyphId) glyph).getName() != null) {
            glyphId = getTagIndex(((NamedGlyphId) glyph).getName());
        }
        GlyphOutlineBase result = new GlyphOutlineBase();
        // A negative id, such as an unknown glyph name, gives an empty outline.
        GlyphOutline outline = glyphId >= 0 ? getUnscaledGlyph(glyphId) : null;
        if (outline == null || outline.getPath().getPointCount() == 0) {
            return result;
        }
        FloatPoint[] points = outline.getPath().getPoints();
        byte[] types = outline.getPath().getPathData();
        java.util.List<HintedShape> segments = result.getElements().getSegments();
        FloatPoint start = null;
        for (int i = 0; i < points.length; i++) {
            // The low three bits give the point type: 0 starts a figure, 3 starts a cubic, and any
            // other value draws a line.
            int kind = types[i] & 7;
            if (kind == 0) {
                start = points[i];
                segments.add(new MoveToSegment(points[i].getX(), points[i].getY()));
            } else if (kind == 3 && i + 2 < points.length) {
                segments.add(new CurveSegment3(points[i].getX(), points[i].getY(), points[i + 1].getX(),
                        points[i + 1].getY(), points[i + 2].getX(), points[i + 2].getY()));
                // The two points used are skipped, so i rests on the curve's end point and its
                // close flag is read below.
                i += 2;
            } else {
                segments.add(new LineSegment(points[i].getX(), points[i].getY()));
            }
            // The 0x80 flag closes the figure with a point back at its start.
            if ((types[i] & 0x80) != 0 && start != null) {
                segments.add(new PathPoint(start.getX(), start.getY()));
            }
        }
        return result;
    }

    /**
     * The font's glyphs, by glyph index.
     */
    @Override
    public CharMapping[] getFilters() {
        int count = getFace() == null ? 0 : getFace().getNumGlyphs();
        // There is one CharCode per face glyph; glyphs added through addGlyph are not listed.
        CharMapping[] glyphs = new CharMapping[count];
        for (int i = 0; i < count; i++) {
            glyphs[i] = new CharCode(i);
        }
        return glyphs;
    }
}
