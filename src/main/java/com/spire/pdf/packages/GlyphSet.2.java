/*
 * Holds the glyphs of one text run and lazily derives their outlines, metrics and layout boxes
 * from a glyph vector, a font and a character iterator. Per-glyph caches are filled on demand:
 * each glyph's character is looked up through the iterator, loaded with VectorFont.loadGlyph, and
 * given the glyph's optional transformation plus the run-wide scale. The transformation,
 * visibility and position setters clear the affected per-glyph entries and reset the run-wide
 * bounds, so later reads rebuild them. Layout boxes come from computeLayout, which getLayoutBounds
 * and getGlyphOutline run when their caches are empty.
 */
package com.spire.pdf.packages;

public class GlyphSet implements GlyphVectorBase {
    private static boolean loaded;

    private GlyphVectorData vector;
    private VectorFont font;
    /**
     * The per-glyph arrays are sized to the glyph count in the constructor and indexed by glyph
     * position; a null entry means the value is not built yet or was cleared by a setter.
     */
    private Matrix[] transformations;
    private Glyph[] cachedOutlines;
    private Glyph[] glyphPaths;
    private boolean[] visible;
    private Glyph[] glyphOutlines;
    /**
     * Has one slot more than there are glyphs; setPoint treats the extra slot at index count as
     * having no per-glyph cache.
     */
    private PointF[] points;
    /**
     * Created empty in the constructor; every lookup checks its length first and otherwise uses a
     * default PointF.
     */
    private PointF[] positions;
    private Glyph outlineCache;
    private Rectangle2 layoutBounds;
    private Rectangle2 glyphBounds;
    private TextAttributeInfo cachedInfo;
    private Rectangle2 boundsCache;
    private GlyphMetricsData[] glyphCache;
    /**
     * originX and originY hold the ascent and descent read in the constructor; scale multiplies
     * all glyph geometry.
     */
    private float scale, originX, originY;
    private AttributeMap2 iterator;

    static {
        loaded = false;
    }

    @Override
    public boolean isVisible(int index) {
        return visible[index];
    }

    @Override
    public Matrix getTransformation(int index) {
        return transformations[index];
    }

    @Override
    public Rectangle2 getBounds() {
        if (glyphBounds.isEmpty()) {
            Glyph outline = new Glyph();
            glyphBounds = outline.getBounds();
        }
        return glyphBounds;
    }

    @Override
    public void setTransformation(int index, Matrix transformation) {
        transformations[index] = transformation;
        outlineCache = new Glyph();
        glyphBounds = new Rectangle2();
        glyphPaths[index] = null;
        glyphOutlines[index] = null;
        cachedOutlines[index] = null;
        glyphCache[index] = null;
        layoutBounds = new Rectangle2();
        boundsCache = new Rectangle2();
    }

    @Override
    public Glyph offsetPoint(float x, float y) {
        Glyph o = getOutline();
        Matrix m = new Matrix();
        m.translate(x, y);
        o.transformWith(m);
        return o;
    }

    @Override
    public int getGlyphIndex(int index) {
        return vector.getGlyphIndex(index);
    }

    @Override
    public Rectangle2 getGlyphBounds(int index) {
        return getGlyphOutline(index).getBounds();
    }

    @Override
    public Glyph getGlyphOutline(int index) {
        if (glyphOutlines[index] == null && visible[index])
            computeLayout();
        if (glyphOutlines[index] != null)
            return glyphOutlines[index];
        return new Glyph();
    }

    public static boolean isLoaded() {
        return loaded;
    }

    @Override
    public PointF getPoint(int index) {
        return points[index];
    }

    @Override
    public void setVisible(int index, boolean visible) {
        if (visible == this.visible[index]) return;
        this.visible[index] = visible;
        outlineCache = new Glyph();
        glyphBounds = new Rectangle2();
        glyphPaths[index] = null;
        glyphOutlines[index] = null;
        cachedOutlines[index] = null;
        glyphCache[index] = null;
        layoutBounds = new Rectangle2();
        boundsCache = new Rectangle2();
    }

    @Override
    public Glyph getOutline() {
        if (outlineCache != null)
            return outlineCache;

        Glyph result = new Glyph();
        for (int i = 0; i < getCount(); i++) {
            if (visible[i]) {
                Glyph c = getCachedOutline(i);
                result.appendPath(c, false);
            }
        }
        outlineCache = result;
        return outlineCache;
    }

    /**
     * Caches one glyph's metrics: the box is scaled by scale and the advance is the x distance
     * from this position to the next, also times scale; with positions empty both checks fail, so
     * the default position is used and the advance stays 0.
     */
    public GlyphMetricsData buildGlyph(int index) {
        if (glyphCache[index] != null)
            return glyphCache[index];

        PointF position = new PointF();
        if (positions.length - 1 >= index)
            position = positions[index];

        int codePoint = iterator.charAtIndex(iterator.getBeginIndex() + index);
        // Returns the shared iterator to its begin index after the lookup, the same reset that
        // getGlyphPath and getCachedOutline do.
        iterator.setIndex(iterator.getBeginIndex());

        VectorFont.loadGlyph(font, (char) codePoint, vector, index, position);
        Rectangle2 bounds = new Rectangle2();
        Rectangle2 bounds2 = new Rectangle2(
                bounds.getX() * scale,
                bounds.getY() * scale,
                bounds.getWidth() * scale,
                bounds.getHeight() * scale);

        float advance = 0.0f;
        if (positions.length - 1 >= index)
            advance = positions[index + 1].getX() - positions[index].getX();

        // The third argument is ascent plus descent; computeLayout divides the advances by scale
        // again, so an advance of 5 at scale 2 is stored as 10 and read back as 5.
        glyphCache[index] = new GlyphMetricsData(
                true,
                advance * scale,
                originX + originY,
                bounds2,
                GlyphMetricsData.STANDARD);
        return glyphCache[index];
    }

    public VectorMetrics getVectorMetrics() {
        return vector.getVectorMetrics();
    }

    @Override
    public void setPoint(int index, PointF positon) {
        points[index].setX(positon.getX());
        points[index].setY(positon.getY());
        outlineCache = new Glyph();
        glyphBounds = new Rectangle2();
        layoutBounds = new Rectangle2();
        boundsCache = new Rectangle2();
        if (index != getCount()) {
            glyphPaths[index] = null;
            glyphOutlines[index] = null;
            cachedOutlines[index] = null;
            glyphCache[index] = null;
        }
    }

    /**
     * Sizes every per-glyph array to vector.getCount(), with one extra slot in points, and starts
     * all glyphs visible.
     */
    public GlyphSet(
            GlyphVectorData vector,
            VectorFont font,
            float scale,
            AttributeMap2 iterator) {
        this.vector = vector;
        this.font = font;
        this.scale = scale;
        this.iterator = iterator;

        FontLineMetrics metrics = new FontLineMetrics();
        originX = metrics.getAscent();
        originY = metrics.getDescent();

        outlineCache = null;
        int glyphCount = vector.getCount();
        points = new PointF[glyphCount + 1];
        transformations = new Matrix[glyphCount];
        cachedOutlines = new Glyph[glyphCount];
        glyphPaths = new Glyph[glyphCount];
        glyphOutlines = new Glyph[glyphCount];
        visible = new boolean[glyphCount];
        glyphCache = new GlyphMetricsData[glyphCount];
        glyphBounds = new Rectangle2();
        layoutBounds = new Rectangle2();
        boundsCache = new Rectangle2();

        for (int i = 0; i < glyphCount; i++)
            visible[i] = true;

        positions = new PointF[0];
    }

    @Override
    public Rectangle2 getLayoutBounds() {
        if (layoutBounds.isEmpty())
            computeLayout();
        return layoutBounds;
    }

    @Override
    public Glyph getGlyphPath(int index) {
        if (glyphPaths[index] == null) {
            PointF p = new PointF();
            if (positions.length - 1 >= index)
                p = positions[index];

            int j = iterator.charAtIndex(iterator.getBeginIndex() + index);
            iterator.setIndex(iterator.getBeginIndex());

            VectorFont.loadGlyph(font, (char) j, vector, index, p);

            Matrix matrix = new Matrix();
            Matrix matrix2 = getTransformation(index);
            if (matrix2 != null)
                matrix = matrix2;

            matrix.scale(scale, scale);
            if (glyphPaths[index] != null)
                glyphPaths[index].transformWith(matrix);
        }
        return glyphPaths[index];
    }

    @Override
    public float[] getPointCoords(int start, int length, float[] result) {
        if (result == null)
            result = new float[length * 2];
        int i = start;
        while (i < start + length) {
            PointF point = getPoint(i);
            result[(i - start) * 2] = point.getX();
            result[(i - start) * 2 + 1] = point.getY();
            i++;
        }
        return result;
    }

    @Override
    public int[] getIntData(int index, int length, int[] result) {
        return vector.getIntData(index, length, result);
    }

    /**
     * The first pass builds each visible glyph's advance box, transforms it, flags it by how its
     * mapped corners line up and records the largest glyph width and height. The second pass pads
     * unflagged glyphs so that neighbours in a row or column meet. Hidden glyphs stay null
     * throughout.
     */
    private void computeLayout() {
        Glyph[] glyphArray = new Glyph[getCount()];
        boolean[] flag = new boolean[getCount()];
        // Starting at -1 lets the first measured glyph replace them.
        float previousHeight = -1f;
        float previousWidth = -1f;

        for (int i = 0; i < getCount(); i++) {
            if (!visible[i]) {
                glyphArray[i] = null;
            } else {
                Matrix transformation = getTransformation(i);
                GlyphMetricsData throwAwayGlyphData = buildGlyph(i);
                float pathX4 = 0.0f;
                // The box starts at x 0 and y -ascent/scale, so with ascent 8 and scale 2 its top
                // is at -4.
                float pathY4 = -originX / scale;
                float pathH4 = throwAwayGlyphData.advanceX / scale;
                float pathW4 = throwAwayGlyphData.advanceY / scale;
                Rectangle2 glyphBox = new Rectangle2(pathX4, pathY4, pathH4, pathW4);
                // A box with no positive size in either direction takes the previous glyph's flag,
                // and the first glyph defaults to true.
                if (glyphBox.getWidth() <= 0.0 && glyphBox.getHeight() <= 0.0) {
                    if (i > 0)
                        flag[i] = flag[i - 1];
                    else
                        flag[i] = true;
                } else {
                    PointF origin = new PointF(glyphBox.getX(), glyphBox.getY());
                    PointF widthCorner = new PointF(glyphBox.getWidth(), glyphBox.getY());
                    PointF heightCorner = new PointF(glyphBox.getX(), glyphBox.getHeight());
                    getPoint(i);
                    Matrix matrix = new Matrix();
                    if (transformation != null)
                        matrix = transformation;
                    matrix.scale(scale, scale);
                    glyphArray[i].transformWith(matrix);
                    PointF mappedOrigin = new PointF();
                    PointF mappedWidthCorner = new PointF();
                    PointF mappedHeightCorner = new PointF();
                    matrix.transformPoints(new PointF[] { origin, mappedOrigin });
                    matrix.transformPoints(new PointF[] { widthCorner, mappedWidthCorner });
                    matrix.transformPoints(new PointF[] { heightCorner, mappedHeightCorner });
                    float dxWidth = mappedOrigin.getX() - mappedWidthCorner.getX();
                    float dxHeight = mappedOrigin.getX() - mappedHeightCorner.getX();
                    float dyWidth = mappedOrigin.getY() - mappedWidthCorner.getY();
                    float dyHeight = mappedOrigin.getY() - mappedHeightCorner.getY();
                    // False when, within 0.001, the width edge shows no x change and the height
                    // edge no y change, or the reverse; true otherwise.
                    if ((Math.abs(dxWidth) < 0.001 && Math.abs(dyHeight) < 0.001)
                            || (Math.abs(dxHeight) < 0.001 && Math.abs(dyWidth) < 0.001)) {
                        flag[i] = false;
                    } else {
                        flag[i] = true;
                    }
                    Rectangle2 bounds = glyphArray[i].getBounds();
                    if (bounds.getWidth() > previousWidth) {
                        previousWidth = bounds.getWidth();
                    }
                    if (bounds.getHeight() > previousHeight) {
                        previousHeight = bounds.getHeight();
                    }
                }
            }
        }

        Glyph glyph = new Glyph();
        for (int i = 0; i < getCount(); i++) {
            if (glyphArray[i] != null) {
                glyph.appendPath(glyphArray[i], false);
            }
        }
        layoutBounds = glyph.getBounds();

        // Layout correction for horizontal/vertical text.
        if (layoutBounds.getHeight() < previousHeight * 1.5) {
            for (int k = 0; k < getCount(); k++) {
                if (!flag[k] && glyphArray[k] != null) {
                    Rectangle2 bounds2 = glyphArray[k].getBounds();
                    float x = bounds2.getX();
                    float width = bounds2.getWidth();
                    if (k < getCount() - 1 && glyphArray[k + 1] != null) {
                        Rectangle2 nextBounds = glyphArray[k + 1].getBounds();
                        if (nextBounds.getX() > x) {
                            float gap = nextBounds.getX() - x;
                            // A neighbour starting 85% to 115% of this width away splits the
                            // difference: x 0, width 10 and next x 11 give gap 11 and half 0.5, so
                            // the width becomes 10.5 and the next box starts at 10.5.
                            if (gap < width * 1.15 && gap > width * 0.85) {
                                float half = (gap - width) * 0.5f;
                                width += half;
                                nextBounds.setX(nextBounds.getX() - half);
                                nextBounds.setWidth(nextBounds.getWidth() + half);
                            }
                        }
                    }
                    glyphArray[k].addRectangleShape(
                            new Rectangle2(x, layoutBounds.getY(), width, layoutBounds.getHeight()));
                }
            }
        } else if (layoutBounds.getWidth() < previousWidth * 1.5) {
            for (int k = 0; k < getCount(); k++) {
                if (!flag[k] && glyphArray[k] != null) {
                    Rectangle2 bounds3 = glyphArray[k].getBounds();
                    float y = bounds3.getY();
                    float height = bounds3.getHeight();
                    if (k < getCount() - 1 && glyphArray[k + 1] != null) {
                        Rectangle2 nextBounds = glyphArray[k + 1].getBounds();
                        if (nextBounds.getY() > y) {
                            float gap = nextBounds.getY() - y;
                            if (gap < height * 1.15 && gap > height * 0.85) {
                                float half = (gap - height) * 0.5f;
                                height += half;
                                nextBounds.setY(nextBounds.getY() - half);
                                nextBounds.setHeight(nextBounds.getHeight() + half);
                            }
                        }
                    }
                    glyphArray[k].addRectangleShape(
                            new Rectangle2(layoutBounds.getX(), y, layoutBounds.getWidth(), height));
                }
            }
        }

        // Hidden glyphs copy across as null, which getGlyphOutline turns into an empty Glyph.
        System.arraycopy(glyphArray, 0, glyphOutlines, 0, getCount());
    }

    @Override
    public FontBase getFont() {
        return font;
    }

    @Override
    public int getCount() {
        return vector.getCount();
    }

    @Override
    public Glyph getCachedOutline(int index) {
        if (cachedOutlines[index] == null) {
            PointF p = new PointF();
            if (positions.length - 1 >= index)
                p = positions[index];

            int codePoint2 = iterator.charAtIndex(iterator.getBeginIndex() + index);
            iterator.setIndex(iterator.getBeginIndex());

            VectorFont.loadGlyph(font, (char) codePoint2, vector, index, p);

            Glyph glyph = new Glyph();
            Matrix matrix = new Matrix();
            Matrix transformation = getTransformation(index);
            if (transformation != null)
                matrix = transformation;
            matrix.scale(scale, scale);
            glyph.transformWith(matrix);
            cachedOutlines[index] = glyph;
        }
        return cachedOutlines[index];
    }

    @Override
    public Rectangle2 getIteratorBounds(AttributeMap2 iterator) {
        iterator.first();
        TextAttributeInfo fontInfo = (TextAttributeInfo) iterator
                .getAttribute(TextAttributeKey.valueOf(""));
        if (boundsCache != null) {
            if (TextAttributeInfo.areEqual(fontInfo, cachedInfo))
                return boundsCache;
        }
        if (fontInfo == null)
            return new Rectangle2();
        if (!fontInfo.enabled)
            return new Rectangle2();
        cachedInfo = new TextAttributeInfo(fontInfo);

        Glyph outlineToUse = null;
        if (fontInfo.target != null) {
            outlineToUse = outlineCache;
            boundsCache = outlineToUse.getBounds();
        }
        String foreNode = fontInfo.foreground;
        String backNode = fontInfo.background;
        if (foreNode != null && backNode != null && outlineToUse == null) {
            outlineToUse = outlineCache;
        }
        // An empty cache, or one with zero width or height, yields an empty rectangle; the zero
        // case also resets boundsCache.
        if (boundsCache.isEmpty())
            return new Rectangle2();
        if (boundsCache.getWidth() == 0 || boundsCache.getHeight() == 0)
            boundsCache = new Rectangle2();
        return boundsCache;
    }
}
