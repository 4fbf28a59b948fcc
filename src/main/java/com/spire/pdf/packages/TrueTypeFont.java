/*
 * Loads a TrueType font from a file path or a stream into a FontFile2, caches its tables and turns
 * glyph data into vector outlines. load, loadFile and loadStream all end in loadTables, which
 * fetches the tables by tag and computes ascent, descent and line gap for the current size.
 * setSize recomputes those values and outline scaling reads the head table, so a font must be
 * loaded before setSize or any outline call. getGlyph builds an outline in font units: simple
 * glyphs pass through transformCoordinates, sliceContours and the addPoint/addQuadraticPoint walk
 * that emits lines and cubic curves, while composite glyphs recurse into their components.
 * getGlyphOutline then scales that outline to the font size and flips its y axis.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.io.InputStream;

public class TrueTypeFont implements FontProgram {

    private FontFile2 fontFile;
    private PdfRecord metadataTable;
    private Os2Table os2Table;
    private MaxpTable2 maxProfile;
    /**
     * Dictionary handed to the font file's lookupGlyphIndex; it is set only from outside, through
     * setTables.
     */
    private IGenericDictionary<String, String> tables;
    private PostTable postTable;
    private GlyphTable2 glyphTable;
    private CharMapTable charMap;
    private HeadTable2 fontHeader;
    private IndexToLocation indexToLocation;
    private HheaTable2 horizontalHeader;
    private HorizontalMetrics horizontalMetrics;
    private Font2 kerningTable;
    /**
     * Changed only through setLoaded; loading a file or a stream does not set it.
     */
    private boolean loaded;
    /**
     * fontSize drives the vertical scale and the cached metrics, while scaledSize drives the
     * horizontal scale in getGlyphOutline; setSize sets both, setScaledSize only the second.
     */
    private float fontSize;
    private float scaledSize;
    private String name;
    /**
     * Ascent, descent and line gap in the units of fontSize, recomputed by computeMetrics; descent
     * keeps the sign of the hhea descender, which is normally negative.
     */
    private float ascent = 0;
    private float descent = 0;
    private boolean vertical;
    private float lineGap = 0;
    /**
     * Lazy caches built on first use by getHeader, getProgram and getCharset and never rebuilt
     * afterwards.
     */
    private FontProgramTables.Header header;
    private FontProgramTables program;
    private Catalog charset;

    public void setTables(IGenericDictionary<String, String> value) {
        tables = value;
    }

    @Override
    public void setScaledSize(float value) {
        // A zero value falls back to fontSize, e.g. setScaledSize(0) after setSize(12) gives 12.
        scaledSize = ((value == 0) ? fontSize : value);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public TrueTypeFont() {
        loaded = false;
        vertical = false;
    }

    private PdfPath2 buildGlyphPath(GlyphHeader2 header, PdfPath2 path) {
        GlyphPoint[] coordPoints = null;
        GlyphData2 data = header.getGlyphData();
        short coordSystem = (short) header.getYMax();
        // Turns the stored deltas into absolute coordinates, in place, before any contour work.
        coordPoints = transformCoordinates(data.getPoints(), coordSystem);
        int[] contours = data.getContourEnds();
        // When the contour end indices are out of order or reach past the last point, the empty
        // path passed in is returned unchanged.
        if (!hasValidContourEnds(contours, coordPoints.length)) {
            return path;
        }
        int r = 0;
        GlyphPoint[] point;
        // Rotates each contour's run of points so that it starts on-curve and writes it back into
        // the same slots; with contour ends {3, 7}, the runs are points 0 to 3 and points 4 to 7.
        for (r = 0; r < contours.length; r++) {

            if (r == 0) {
                point = sliceContours(coordPoints, 0, contours[r] + 1);
            } else {
                point = sliceContours(coordPoints, contours[r - 1] + 1, contours[r] + 1);
            }
            for (int k = 0; k < point.length; k++) {

                if (r == 0) {
                    coordPoints[k] = point[k];
                } else {

                    coordPoints[contours[r - 1] + k + 1] = point[k];
                }
            }
        }

        int j = 0;
        ContourBuilder rs = new ContourBuilder();
        // The builder carries the per-contour state: startPoint is the first on-curve point,
        // pendingPoint an off-curve control still waiting for its end point, and firstOffCurve an
        // off-curve point seen before any start point.
        rs.path = new PdfPath2();
        rs.path.setFillMode(1);
        int q = 0;
        while (q < coordPoints.length) {
            GlyphPoint rec = new GlyphPoint(coordPoints, q);
            if (rec.onCurve) {
                addPoint(rec, rs);
            } else {
                addQuadraticPoint(rec, rs);
            }
            // Close the current contour when its last point has been reached.
            if (j < contours.length && q == contours[j]) {
                GlyphPoint offPoint = rs.firstOffCurve;
                j += 1;
                // Replays the leading off-curve point and then the start point, so the last
                // segment returns to where the contour began; clearing the three fields lets the
                // next point open a new contour.
                if (offPoint != null) addQuadraticPoint(rs.firstOffCurve, rs);
                if (rs.startPoint != null) addPoint(rs.startPoint, rs);
                rs.startPoint = rs.firstOffCurve = rs.pendingPoint = null;
            }
            q++;
        }
        return rs.path;
    }

    /**
     * Contour end indices must be non-decreasing and below the point count; e.g. with 8 points,
     * {3, 7} passes while {3, 8} or {5, 3} fails.
     */
    private static boolean hasValidContourEnds(int[] contours, int pointCount) {
        int previous = -1;
        for (int end : contours) {
            if (end < previous || end >= pointCount) {
                return false;
            }
            previous = end;
        }
        return true;
    }

    @Override
    public void setSize(float size) {
        fontSize = size;
        scaledSize = size;
        computeMetrics();
    }

    /** The font file the program was read from. */
    public FontFile2 getFile() {
        return fontFile;
    }

    public String getName() {
        return name;
    }

    private void computeMetrics() {
        // Scales a font-unit value by size over units per em, with units per em read as unsigned;
        // e.g. ascender 1900, 2048 units and size 12 give an ascent of about 11.13.
        ascent = (((float) horizontalHeader.getAscender() / (fontHeader.getUnitsPerEm() & 0xFFFF)) * fontSize);
        descent = (((float) horizontalHeader.getDescender() / (fontHeader.getUnitsPerEm() & 0xFFFF)) * fontSize);
        lineGap = (((float) horizontalHeader.getLineGap() / (fontHeader.getUnitsPerEm() & 0xFFFF)) * fontSize);
    }

    public boolean containsChar(char c) {
        return fontFile.hasChar(c);
    }

    public void setVertical(boolean value) {
        vertical = value;
    }

    // Converts a quadratic curve (start, control, end) into cubic Bezier control points.
    private IntPoint[] splitCurve(Point2F[] points) {

        IntPoint[] dws = new IntPoint[4];
        int t = 0;
        while (t < dws.length) {
            dws[t] = new IntPoint();
            t++;
        }

        dws[0] = new IntPoint((int) points[0].getX(), (int) points[0].getY());
        // The inner controls sit two thirds of the way from each end toward the quadratic control;
        // e.g. (0,0), (30,60), (60,0) give (20,40) and (40,40), each coordinate truncated to int.
        dws[1].setX((int) ((points[0].getX() + ((2 * (points[1].getX() - points[0].getX())) / 3))));
        dws[1].setY((int) ((points[0].getY() + ((2 * (points[1].getY() - points[0].getY())) / 3))));
        dws[2].setX((int) ((points[1].getX() + ((1 * (points[2].getX() - points[1].getX())) / 3))));
        dws[2].setY((int) ((points[1].getY() + ((1 * (points[2].getY() - points[1].getY())) / 3))));
        dws[3] = new IntPoint((int) points[2].getX(), (int) points[2].getY());
        return dws;
    }

    // Two consecutive off-curve points imply an on-curve point at their midpoint.
    private void addQuadraticPoint(GlyphPoint rec, ContourBuilder rs) {

        if (rs.pendingPoint != null) {
            // The implied on-curve point uses integer halving, e.g. pending (0,0) and rec (10,20)
            // give (5,10); addPoint either starts the contour there or ends the pending curve
            // there, and rec then becomes the pending control.
            GlyphPoint p = new GlyphPoint((rec.x + rs.pendingPoint.x) / 2, (rec.y + rs.pendingPoint.y) / 2, true);
            addPoint(p, rs);
        } else if (rs.startPoint == null) {
            // Remembered so that the contour can be closed through this point once its last point
            // is reached.
            rs.firstOffCurve = rec;
        }
        rs.pendingPoint = rec;
    }

    @Override
    public int getAdvanceWidth(char c) {
        return (int) ((long) fontFile.lookupGlyphIndex(c, true, this.getTables()) & 4294967295L);
    }

    // Rotates the contour so that it starts with an on-curve point.
    private GlyphPoint[] sliceContours(GlyphPoint[] coords, int start, int end) {

        // Copies the run [start, end); a run whose first point is off-curve and whose second is
        // on-curve is rotated left by one, e.g. off, on, on becomes on, on, off, while shorter and
        // all other runs come back as they are.
        GlyphPoint[] points = new GlyphPoint[end - start];
        System.arraycopy(coords, start, points, 0, end - start);
        GlyphPoint[] rotatedPoints = new GlyphPoint[points.length];
        if (points.length < 2) return points;
        if (!points[0].onCurve && points[1].onCurve) {
            System.arraycopy(points, 1, rotatedPoints, 0, points.length - 1);
            rotatedPoints[rotatedPoints.length - 1] = points[0];
            return rotatedPoints;
        } else {
            return points;
        }
    }

    private void loadTables() {

        // Each field is fetched once by tag and cast to its table type; computeMetrics at the end
        // needs fontHeader and horizontalHeader to be present.
        this.metadataTable = (PdfRecord) fontFile.getTable(TableTag.of(""));
        this.os2Table = (Os2Table) fontFile.getTable(TableTag.of(""));
        this.fontHeader = (HeadTable2) fontFile.getTable(TableTag.of("head"));
        this.maxProfile = (MaxpTable2) fontFile.getTable(TableTag.of("maxp"));
        this.indexToLocation = (IndexToLocation) fontFile.getTable(TableTag.of("loca"));
        this.charMap = (CharMapTable) fontFile.getTable(TableTag.of("cmap"));
        this.horizontalHeader = (HheaTable2) fontFile.getTable(TableTag.of("hhea"));
        this.horizontalMetrics = (HorizontalMetrics) fontFile.getTable(TableTag.of(""));
        this.postTable = (PostTable) fontFile.getTable(TableTag.of("post"));
        this.glyphTable = (GlyphTable2) fontFile.getTable(TableTag.of(""));
        computeMetrics();
    }

    public int getTagIndex(String tag) {
        if (postTable != null) {
            // Looks the glyph name up in the post table; without a post table the result is -1.
            return postTable.indexOfName(tag);
        } else {
            return -1;
        }
    }

    public void setLoaded(boolean value) {
        loaded = value;
    }

    @Override
    public float getScaledSize() {
        return scaledSize;
    }

    public boolean hasUnicodeCmap() {
        // Accepts a Windows Unicode BMP subtable (platform 3, encoding 1) first, then a
        // Unicode-platform subtable (platform 0, encoding 1); without a cmap, or with neither
        // subtable, the result is false.
        CharMapTable cmap = (CharMapTable) VariantConverter.castTo(fontFile.getTable(TableTag.of("cmap")), CharMapTable.class);
        if (cmap != null) {
            IntUnicodeTable subseq = cmap.getSubtable(3, 1);
            if (subseq != null) {
                return true;
            }
            subseq = cmap.getSubtable(0, 1);
            if (subseq != null) {
                return true;
            }
        }

        return false;
    }

    /** Whether the font maps its codes through a symbol cmap (platform 3, encoding 0). */
    public boolean hasSymbolCmap() {
        CharMapTable cmap = (CharMapTable) VariantConverter.castTo(fontFile.getTable(TableTag.of("cmap")), CharMapTable.class);
        return cmap != null && cmap.getSubtable(3, 0) != null;
    }

    public int getGlyphIndex(char c) {
        // Masking to 32 bits and narrowing back to int leaves findGlyph's value unchanged.
        int result = (int) ((long) fontFile.findGlyph(c, true) & 0xffffffffL);
        return result;
    }

    @Override
    public float getAscent() {
        return ascent;
    }

    public TrueTypeFont(String fileName) {
        loaded = false;
        vertical = false;
        // Reads and parses the file at once, so no separate load call is needed; the loaded flag
        // still stays false.
        this.loadFile(fileName);
    }

    public void clear() {
    }

    public IGenericDictionary<String, String> getTables() {
        return tables;
    }

    /**
     * The font's program: its header, its bytes as its TrueType source, its cmap and its glyph
     * names.
     */
    public FontProgramTables getProgram() {
        if (program == null) {
            // Serializes the current font file through getFontData only once, so later changes to
            // the font file are not reflected in the cached program.
            program = new FontProgramTables(getFontData(), null, getHeader());
        }
        return program;
    }

    /**
     * The font's character-to-glyph mapping, through its cmap.
     */
    public Catalog getCharset() {
        if (charset == null) {
            charset = new FontGlyphMapper(this);
        }
        return charset;
    }

    /**
     * The units per em (head table), ascender and descender (hhea table).
     */
    public FontProgramTables.Header getHeader() {
        if (header == null) {
            header = new FontProgramTables.Header();
            // A missing head or hhea table leaves the header's defaults in place; units per em are
            // stored unsigned.
            if (fontHeader != null) {
                header.setUnitsPerEm(fontHeader.getUnitsPerEm() & 0xFFFF);
            }
            if (horizontalHeader != null) {
                header.setAscender(horizontalHeader.getAscender());
                header.setDescender(horizontalHeader.getDescender());
            }
        }
        return header;
    }

    /**
     * The outline of a glyph given by its index (a CharCode) or by its post-table name (a
     * NamedGlyphId); null for .notdef or a glyph the font lacks.
     */
    @Override
    public GlyphOutline getGlyphById(CharMapping glyph) {
        // A name the post table lacks (-1) and any mapping type other than the two checked stay at
        // or below zero and yield null; outlines are requested with aw 0.
        int glyphId = -1;
        if (glyph instanceof CharCode) {
            glyphId = ((CharCode) glyph).getCode();
        } else if (glyph instanceof NamedGlyphId && ((NamedGlyphId) glyph).getName() != null) {
            glyphId = getTagIndex(((NamedGlyphId) glyph).getName());
        }
        if (glyphId <= 0) {
            return null;
        }
        return getGlyphOutline(glyphId, 0);
    }

    @Override
    public Object getTable(TableTag tag) {
        // Before a file or a stream is loaded, fontFile is null and both lookups return null.
        return fontFile == null ? null : fontFile.getTable(tag);
    }

    @Override
    public TableRecord getRecord(TableTag tag) {
        return fontFile == null ? null : fontFile.getRecord(tag);
    }

    /**
     * Whether the font lacks glyphs it counts: it has no glyf table, or its loca table holds fewer
     * glyphs than its maxp table counts (a damaged or cut-down font).
     */
    public boolean hasMissingGlyphs() {
        if (this.glyphTable == null) {
            return true;
        }
        IndexToLocation indexToLocation = (IndexToLocation) fontFile.getTable(TableTag.of("loca"));
        return this.maxProfile != null && indexToLocation != null
                && indexToLocation.getLocaEntryCount(fontFile) < this.maxProfile.numGlyphs;
    }

    public float getUnitsPerEm() {
        return this.fontHeader.getUnitsPerEm();
    }

    /**
     * The height of the text at the size: the tops (yMax) of its characters' glyphs, in font
     * units, summed and scaled to the size by the units per em, as a CFF program sums the tops
     * of its glyph outlines.
     */
    public double getDouble(String text, double size) {
        // With no glyf table or with empty text the result is 0, and characters mapping to glyph 0
        // or lacking a header add nothing; e.g. tops 700 and 500 at size 10 with 1000 units per em
        // give 12.
        double total = 0;
        if (this.glyphTable != null) {
            for (int i = 0; i < text.length(); i++) {
                int glyphId = getGlyphIndex(text.charAt(i));
                GlyphHeader2 header = glyphId > 0 ? this.glyphTable.getGlyphHeader(glyphId, this.fontFile) : null;
                if (header != null) {
                    total += header.getYMax();
                }
            }
        }
        return total * size / getUnitsPerEm();
    }

    @Override
    public float getSize() {
        return fontSize;
    }

    public void setName(String value) {
        name = value;
    }

    public void loadFile(String fileName) {
        PostTableEditor editor = new PostTableEditor();
        editor.open(fileName);
        // Builds the FontFile2 from the opened file and then resolves its tables; load does the
        // same for a stream source.
        fontFile = editor.build(0);
        loadTables();
    }

    public void loadStream(InputStream stream) {
        StreamBase source = SeekableStream.fromInputStream(stream);
        load(source);
    }

    public byte[] getFontData() {
        // Writes the font file back out through PostTableEditor into an in-memory buffer, which is
        // closed even if writing throws.
        ByteBuffer2 bytestream = new ByteBuffer2();
        try {
            PostTableEditor.write(bytestream, this.fontFile);
            return bytestream.getBuffer();
        } finally {
            bytestream.close();
        }
    }

    public void load(StreamBase source) {

        PostTableEditor editor = new PostTableEditor();
        editor.open(source);
        fontFile = editor.build(0);
        loadTables();
    }

    public GlyphOutline getGlyph(int glyphId, GlyphHeader2 header) {
        PdfPath2 path = new PdfPath2();
        TextState2 metrics = new TextState2();
        float advanceWidth = 0;
        float leftSideBearing = 0;
        float height = 0;
        boolean composite = false;
        path.setFillMode(1);
        // A null header yields an empty path, zero metrics and an outline marked simple.
        if (header != null) {
            // A positive contour count marks a simple glyph; otherwise the glyph is built as a
            // composite whose components are linked through getNext.
            if (header.getContourCount() > 0) {
                path = buildGlyphPath(header, path);
                composite = false;
            } else {
                GlyphComponent current = header.getFirstComponent();
                GlyphComponent component = current;
                while (current != null) {
                    GlyphHeader2 iterator = glyphTable.getGlyphHeader(component.getGlyphIndex(), fontFile);
                    // Each component is built recursively from its unsigned 16-bit glyph index;
                    // the walk stops at the first component whose outline is empty and leaves the
                    // later components out.
                    GlyphOutline componentResult = getGlyph((int) ((long) component.getGlyphIndex() & 0xFFFF), iterator);
                    if (componentResult.getPath().getPointCount() == 0) {
                        break;
                    }
                    // Places the component with its own transform before appending it to the
                    // composite path.
                    componentResult.getPath().transformWith(component.getTransform());

                    path.appendPath(componentResult.getPath(), false);
                    path.finishPath();
                    if ((GlyphFlags.maskOf(component.getFlags()) & GlyphFlags.MORE_COMPONENTS.getValue()) == GlyphFlags.MORE_COMPONENTS.getValue()) {
                    }
                    current = component.getNext();
                    component = current;
                }
                composite = true;
            }
            height = header.getYMax();
        }
        // Glyphs below the metric count have their own advance width and left side bearing, and
        // later glyphs take theirs from getTrailingMetric; the advance width is read as unsigned.
        if (header != null && horizontalMetrics != null) {
            if (glyphId < (horizontalMetrics.getCount() & 0xFFFF)) {
                advanceWidth = horizontalMetrics.getMetric(glyphId, fontFile).advanceWidth & 0xFFFF;
                leftSideBearing = horizontalMetrics.getMetric(glyphId, fontFile).leftSideBearing;
            } else {
                int trailingIndex = glyphId - ((int) horizontalMetrics.getCount() & 0xFFFF);
                leftSideBearing = horizontalMetrics.getTrailingMetric(glyphId, fontFile).leftSideBearing;
                advanceWidth = horizontalMetrics.getTrailingMetric(glyphId, fontFile).advanceWidth & 0xFFFF;
            }
        }
        // The fields are reused: descent holds the advance width, rise the left side bearing,
        // fontSize and lineGap the yMax, leading the xMin, wordSpacing the yMin and ascent the
        // xMax; getGlyphOutline reads them back under these names.
        metrics.setDescent(advanceWidth);
        metrics.setRise(leftSideBearing);
        metrics.setFontSize(height);
        if (header != null) {
            metrics.setLeading(header.getXMin());
            metrics.setWordSpacing(header.getYMin());
            metrics.setLineGap(header.getYMax());
            metrics.setAscent(header.getXMax());
        }
        return new GlyphOutline(path, metrics, !composite);
    }

    private void addPoint(GlyphPoint rec, ContourBuilder rs) {

        // The first on-curve point of a contour starts a subpath with a zero-length line at that
        // point.
        if (rs.startPoint == null) {
            rs.startPoint = rec;
            rs.path.markPendingMove();
            rs.path.addLineInts(rec.x, rec.y, rec.x, rec.y);
        } else {
            // With a control pending, the quadratic from the current point through it to rec
            // becomes one cubic; otherwise a straight line joins the current point to rec.
            if (rs.pendingPoint != null) {
                Point2F[] points = new Point2F[]{new Point2F(rs.path.getCurrentPoint().getX(), rs.path.getCurrentPoint().getY()), new Point2F(rs.pendingPoint.x, rs.pendingPoint.y), new Point2F(rec.x, rec.y)};
                IntPoint[] p = splitCurve(points);
                rs.path.addCubicBezier(p);
                rs.pendingPoint = null;
            } else {
                rs.path.addLine(rs.path.getCurrentPoint().getX(), rs.path.getCurrentPoint().getY(), rec.x, rec.y);
            }
        }
    }

    // Converts relative glyph coordinates into absolute ones.
    private GlyphPoint[] transformCoordinates(GlyphPoint[] coordinates, short coordinateSystem) {
        IntPoint currentCoordinates = new IntPoint();
        int i = 0;
        while (i < coordinates.length) {
            GlyphPoint rt = coordinates[i];
            // Each stored point is a delta from the one before, so a running sum gives absolute
            // positions; e.g. deltas (10,0), (5,5), (-15,-5) become (10,0), (15,5), (0,0), stored
            // back as short.
            currentCoordinates.setX(currentCoordinates.getX() + rt.x);
            currentCoordinates.setY(currentCoordinates.getY() + rt.y);
            rt.x = (short) currentCoordinates.getX();
            rt.y = (short) currentCoordinates.getY();
            coordinates[i] = rt;
            i++;
        }

        return coordinates;
    }

    public boolean isVertical() {
        return vertical;
    }

    @Override
    @FeatureFlag
    @Deprecated
    public String getFontName() {
        // Any failure is printed and turned into a null name.
        try {
            return fontFile.getFontName();
        } catch (Exception ie) {
            ie.printStackTrace();
            return null;
        }
    }

    /**
     * The outline of a glyph in font units (y up), as its glyf table gives it, unscaled; null when
     * the font has no glyf table.
     */
    public GlyphOutline getUnscaledGlyph(int glyphId) {
        if (this.glyphTable == null) {
            return null;
        }
        return getGlyph(glyphId, glyphTable.getGlyphHeader(glyphId, fontFile));
    }

    @Override
    public GlyphOutline getGlyphOutline(int glyphId, float aw) {
        if (this.glyphTable == null) {
            return null;
        }
        GlyphHeader2 glyphHeader = glyphTable.getGlyphHeader(glyphId, fontFile);
        IndexToLocation indexToLocation = (IndexToLocation) fontFile.getTable(TableTag.of("loca"));
        GlyphOutline glyphOutline = null;
        // Glyph ids past the loca entry count get an empty outline with default metrics; an empty
        // glyph gets a zero-length line at the origin so that its path is not empty.
        if (glyphId > indexToLocation.getLocaEntryCount(fontFile)) {
            PdfPath2 path = new PdfPath2();
            glyphOutline = new GlyphOutline(path, new TextState2(), false);
        } else {
            glyphOutline = getGlyph(glyphId, glyphHeader);
            if (glyphTable.isEmptyGlyph(glyphId, fontFile)) {
                glyphOutline.getPath().addLineInts(0, 0, 0, 0);
            }
        }
        if (glyphOutline == null) {
            return null;
        } else {
            // Works on a deep copy so that the outline from getGlyph stays in font units.
            PdfPath2 p = (PdfPath2) glyphOutline.getPath().deepClone();
            // The vertical scale uses fontSize and the horizontal scale uses scaledSize, both over
            // unsigned units per em; e.g. size 12 and 2048 units give 12/2048, about 0.00586.
            float xScale = 1 * fontSize / (fontHeader.getUnitsPerEm() & 0xFFFF);
            float horizontalScaled = 1 * scaledSize / (fontHeader.getUnitsPerEm() & 0xFFFF);
            AffineMatrix2 matrix = new AffineMatrix2();
            // Ascent and descent were scaled by the same factor, so delta equals the hhea ascender
            // plus descender in font units, e.g. 1900 + (-500) = 1400.
            float delta = (this.getDescent() + this.getAscent()) / xScale;
            matrix.translate(0, -delta);
            // The negative y factor flips the y axis of the font-unit outline.
            matrix.scale(horizontalScaled, -xScale, 1);
            p.transformWith(matrix);

            TextState2 metrics = new TextState2();
            // Advance width and side bearing scale horizontally and height vertically; leading
            // gets the scaled xMin and lineGap the scaled difference of xMax and yMax, while
            // wordSpacing and ascent are zeroed.
            metrics.setDescent(horizontalScaled * (glyphOutline.getMetrics().getDescent()));
            metrics.setRise(horizontalScaled * glyphOutline.getMetrics().getRise());
            metrics.setFontSize(xScale * glyphOutline.getMetrics().getFontSize());
            metrics.setWordSpacing(0);
            metrics.setAscent(0);
            if (glyphHeader != null) {
                metrics.setLeading(horizontalScaled * glyphHeader.getXMin());
                metrics.setLineGap(xScale * (glyphHeader.getXMax() - glyphHeader.getYMax()));
            }
            return new GlyphOutline(p, metrics, glyphOutline.isSimple());
        }
    }

    @Override
    public float getDescent() {
        return descent;
    }

    @Override
    public float getLineGap() {
        return lineGap;
    }

    public boolean isSymbolFont() {
        // True only when the os2Table field was found and no glyph table was.
        if (os2Table != null && glyphTable == null) {
            return true;
        }
        return false;
    }

}
