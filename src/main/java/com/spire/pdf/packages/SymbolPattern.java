/*
 * Renders small repeating pattern tiles into bitmaps, one tile per pattern type. Each instance
 * holds a type index into SYMBOL_SIZES and two colors. render passes the instance to
 * createSymbolImage, which allocates a bitmap of the row's truncated width and height and picks a
 * draw method by type. Most draw methods first call fillBackground to flood the tile, then draw
 * lines, dots or shapes in the other color through a PdfGraphics from createGraphics or
 * wrapCanvas, and dispose it. A type with no matching case yields null instead of an image.
 */
package com.spire.pdf.packages;

import java.awt.Paint;
import java.awt.RenderingHints;

/**
 * A paint whose look is fixed by an integer type and two colors. The geometry of each type is
 * coded in its draw method, and its size is the matching row of SYMBOL_SIZES.
 */
public final class SymbolPattern extends TransformablePaint {
    /**
     * Allocated once and filled in place by CloneTo in the constructor, so it never shares an
     * instance with the caller's color. Most draw methods pass this color to fillBackground, so it
     * usually ends up as the tile's fill color rather than the mark color.
     */
    private final ArgbColor foreground = new ArgbColor();
    // Width, height and line width for each pattern type
    public static final double[][] SYMBOL_SIZES = new double[][] { { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 },
            { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 4, 1 }, { 4, 4, 1 }, { 4, 2, 1 }, { 4, 4, 1 }, { 8, 8, 1 },
            { 2, 2, 1 }, { 4, 4, 1 }, { 4, 2, 1 }, { 4, 4, 1 }, { 8, 4, 1 }, { 8, 8, 1 }, { 4, 4, 1 }, { 4, 4, 1 },
            { 4, 4, 1 }, { 4, 4, 1 }, { 8, 8, 2 }, { 8, 8, 2 }, { 4.8999999999999995, 4.8999999999999995, 1 },
            { 4.8999999999999995, 4.8999999999999995, 1 }, { 2, 2, 1 },
            { 2, 2, 1 }, { 4.2, 4.2, 2 }, { 4.2, 4.2, 2 }, { 4, 8, 1 }, { 4, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 },
            { 8, 8, 1 }, { 8, 8, 1 }, { 8, 4, 1 }, { 8, 4.5, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 },
            { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 4, 4, 1 }, { 9, 9, 1 }, { 4.2, 4.2, 1 },
            { 4, 4, 1 }, { 8, 8, 1 }, { 8, 8, 1 }, { 8, 8, 1 } };
    /**
     * Added to most drawn coordinates; with both offsets at zero, every mark sits where its
     * formula puts it.
     */
    private static final float OFFSET_X = 0f;
    private static final float OFFSET_Y = 0f;
    /**
     * Filled in place by CloneTo like foreground. getBasePaint reports it, and most draw methods
     * stroke or fill their marks with it over the foreground fill.
     */
    private final ArgbColor background = new ArgbColor();
    /**
     * Passed to createGraphics by most draw methods.
     */
    private static final int DEFAULT_MODE = 1;
    private final int type;
    private static final int DEFAULT_SIZE = 7;

    /**
     * The given color becomes the background and a clone of ArgbColor's default color becomes the
     * foreground. arg1 is cloned first, and the three-argument constructor copies it again into
     * its own field.
     */
    public SymbolPattern(int arg0, ArgbColor arg1) {
        this(arg0, arg1.Clone(), ArgbColor.getDefaultColor().Clone());
    }

    /**
     * The first color is copied into background and the second into foreground. Both are copied,
     * so later changes to the arguments do not reach this pattern.
     */
    public SymbolPattern(int type, ArgbColor paintSpec, ArgbColor paintSpec2) {
        this.type = type;
        paintSpec.CloneTo(this.background);
        paintSpec2.CloneTo(this.foreground);
    }

    /**
     * Passes background first and foreground second, matching the three-argument constructor's
     * parameter order, so the clone keeps both colors in their original roles.
     */
    @Override
    public Object deepClone() {
        return new SymbolPattern(type, background.Clone(), foreground.Clone());
    }

    /**
     * Reports only the background color as a plain AWT paint. The foreground and the pattern
     * geometry play no part in it.
     */
    @Override
    public Paint getBasePaint() {
        return ArgbColor.toColor(this.background);
    }

    public int getType() {
        return type;
    }

    /**
     * Builds a new bitmap on every call. The result is null when the type has no drawing case.
     */
    public AbstractImage render() {
        return createSymbolImage(this);
    }

    /**
     * Returns the pattern's own instance, not a copy, so changes made through it alter this
     * pattern's colors.
     */
    public ArgbColor getBackground() {
        return this.background;
    }

    /**
     * Like getBackground, this returns the live field rather than a copy.
     */
    public ArgbColor getForeground() {
        return this.foreground;
    }

    /**
     * Used for types 0, 25, 27 and 29. It draws one horizontal line across the full width at y =
     * lineWidth − 1. Types 0 and 25 have line width 1, so their line runs along row 0. Type 29 has
     * width 2, so its line is centred on row 1.
     */
    private static boolean drawHorizontalBar(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        // Fills a size×size square. Every type routed here has equal width and height, so the fill
        // covers the whole bitmap.
        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        // For type 25 the width is 4.9, so the line ends at x = 4.9, past the last column of the
        // 4-pixel image.
        g2d.drawLineCoordsF(pen, 0, OFFSET_Y + lineWidth - 1, OFFSET_X + size, OFFSET_Y + lineWidth - 1);

        ret = true;

        g2d.dispose();

        return ret;


    }

    /**
     * Used for types 1, 24, 26 and 28. Despite the name, the line drawn is vertical: x stays at
     * lineWidth − 1 while y runs from 0 to size. For type 28, whose line width is 2, x is 1.
     */
    private static boolean drawSlash(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {

            return false;

        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        // The end y adds OFFSET_X rather than OFFSET_Y. Both are zero, so the line runs from y = 0
        // to y = size either way.
        g2d.drawLineCoordsF(pen, lineWidth - 1, OFFSET_Y + 0f, (float) (lineWidth - 1), OFFSET_X + size);

        ret = true;

        g2d.dispose();
        return ret;

    }

    /**
     * Used for types 34 and 35, both 8×8. It fills eight small squares in the background color
     * over a foreground fill. Type 34 uses 1-pixel squares and type 35 uses 1.5-pixel squares,
     * taken from penMode.
     */
    private static boolean drawChevron(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        // penMode serves as the side length of each square, not as a pen setting.
        float penMode = arg1.getType() != 35 ? 1f : 1.5f;

        PdfGraphics g2d= PdfGraphics.wrapCanvas(arg0);

        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        Brush4 brush = new Brush4(arg1.getBackground());

        PdfPath2 path = new PdfPath2();

        // Inside this branch the type is never 35, so every `!= 35 ? 0 : …` term adds 0. For size
        // 8 the squares land at (0,0), (1,2), (3,4), (2,6), (4,1), (6,3), (7,5) and (5,7).
        if (arg1.getType() != 35) {

            path.addRectangle(OFFSET_X + 0 ,OFFSET_Y + 0 , penMode, penMode);

            path.addRectangle(OFFSET_X + size / 8, OFFSET_Y + size / 4 - (arg1.getType() != 35 ? 0 : 1), penMode, penMode);

            path.addRectangle(OFFSET_X + size * 3 / 8, OFFSET_Y + size / 2 - (arg1.getType() != 35 ? 0 : 1), penMode, penMode);

            path.addRectangle(OFFSET_X + size / 4, OFFSET_Y + size * 3 / 4, penMode, penMode);

            path.addRectangle(OFFSET_X + size / 2 + (arg1.getType() != 35 ? 0 : 1), OFFSET_Y + size / 8 - (arg1.getType() != 35 ? 0 : 2), penMode, penMode);

            path.addRectangle(OFFSET_X + size * 3 / 4, OFFSET_Y + size * 3 / 8 - (arg1.getType() != 35 ? 0 : 1), penMode, penMode);

            path.addRectangle(OFFSET_X + size * 7 / 8,OFFSET_Y + size * 5 / 8, penMode, penMode);

            path.addRectangle(OFFSET_X + size * 5 / 8,OFFSET_Y + size * 7 / 8, penMode, penMode);

        }else{

            // For type 35 the conditional terms subtract 1 or 2. With size 8 the squares land at
            // (−1,5), (1,1), (3,3), (2,6), (5,−1), (6,2), (7,5) and (5,7), so two of them start
            // outside the tile.
            path.addRectangle(OFFSET_X - size/8 , OFFSET_Y + size * 5 / 8  , penMode, penMode);

            path.addRectangle(OFFSET_X + size / 8, OFFSET_Y + size /4-(arg1.getType() != 35 ? 0 : 1) , penMode, penMode);

            path.addRectangle(OFFSET_X + size * 3/8, OFFSET_Y + size /2-(arg1.getType() != 35 ? 0 : 1), penMode, penMode);

            path.addRectangle(OFFSET_X + size /4, OFFSET_Y + size * 3/4, penMode, penMode);

            path.addRectangle(OFFSET_X + size / 2 + (arg1.getType() != 35 ? 0 : 1), OFFSET_Y +  size / 8 - (arg1.getType() != 35 ? 0 : 2), penMode, penMode);

            path.addRectangle(OFFSET_X + size * 3/4, OFFSET_Y + size * 3/8 -(arg1.getType() != 35 ? 0 : 1), penMode, penMode);

            path.addRectangle(OFFSET_X + size *7/8, OFFSET_Y + size * 5 / 8, penMode, penMode);

            path.addRectangle(OFFSET_X + size *5/8, OFFSET_Y + size * 7 / 8, penMode, penMode);

        }

        g2d.fillPath(brush, path);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 12, whose tile is 2×2. It paints the top-left cell and the cell from the
     * centre down-right in the background color, over a foreground fill. For size 2 this gives
     * pixels (0,0) and (1,1), a checkerboard. drawArcs and drawNestedSquares use this pattern as a
     * fill.
     */
    private static boolean drawQuadrants(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        PdfGraphics g2d= PdfGraphics.wrapCanvas(arg0);

        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        Brush4 brushObj = new Brush4(arg1.getBackground());

        PdfPath2 path = new PdfPath2();

        path.addRectangle(OFFSET_X + 0 ,OFFSET_Y + 0, size / 2, size / 2);

        // The rectangle is size×size rather than size/2, so it runs past the tile's right and
        // bottom edges. Only its top-left quarter lands inside the bitmap.
        path.addRectangle(OFFSET_X + size / 2, OFFSET_Y + size /2, size, size);

        g2d.fillPath(brushObj, path);

        g2d.dispose();

        ret = true;
        return ret;
    }

    /**
     * Used for types 6–9 and 14–17. It places four 1×1 dots at the midpoints of the tile's edges.
     * Types 6–9 draw background dots on a foreground fill, and types 14–17 swap the two colors.
     * For type 7 (8×4) the dots go to (0,2), (4,0), (4,4) and (8,2).
     */
    private static boolean drawDiamond(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float width = getWidth(arg1);

        float height = getHeight(arg1);

        PdfGraphics g2d= PdfGraphics.wrapCanvas(arg0);

        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        Brush4 brush = null;

        // Selects which color fills the tile and which draws the dots. Only the listed four types
        // take the foreground fill.
        if (arg1.type == 6 || arg1.type == 7 || arg1.type == 8 || arg1.type == 9) {

            fillBackground(g2d, arg1.getForeground(), (int) width, (int) height);

            brush = new Brush4(arg1.getBackground());

        }else {

            fillBackground(g2d, arg1.getBackground(), (int) width, (int) height);

            brush = new Brush4(arg1.getForeground());

        }
        PdfPath2 path = new PdfPath2();

        path.addRectangle(OFFSET_X + 0, OFFSET_Y + height / 2, 1, 1);

        path.addRectangle(OFFSET_X + width / 2, OFFSET_Y + 0, 1, 1);

        path.addRectangle(OFFSET_X + width / 2, OFFSET_Y + height, 1, 1);

        path.addRectangle(OFFSET_X + width, OFFSET_Y + height / 2, 1, 1);

        g2d.fillPath(brush, path);

        g2d.dispose();

        ret = true;
        return ret;

    }

    /**
     * Used for types 20 and 21, both 4×4. It builds a pixel shape from rectangles in the
     * background color. Type 20 sets row 0 at x 0–1, row 1 at x 1–2, row 2 at x 2–3, and row 3 at
     * x 0 and x 3. Type 21 sets row 0 at x 0–1, row 1 at x 0 and x 3, row 2 at x 2–3, and row 3 at
     * x 1–2.
     */
    private static boolean drawArrowHead(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        PdfGraphics g2d= PdfGraphics.wrapCanvas(arg0);

        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        Brush4 brush = new Brush4(arg1.getBackground());

        PdfPath2 path = new PdfPath2();

        if (arg1.type == 20) {
            path.addRectangle(0 + OFFSET_X, OFFSET_Y + 0, 2, 1);
            path.addRectangle(1 + OFFSET_X, OFFSET_Y + 1, 2, 1);
            path.addRectangle( 2 + OFFSET_X, OFFSET_Y + 2, 2, 1);
            path.addRectangle(0 + OFFSET_X, OFFSET_Y + 3, 1, 1);
            path.addRectangle( 3+ OFFSET_X, OFFSET_Y + 3, 1, 1);

        }else {

            path.addRectangle(1 + OFFSET_X, OFFSET_Y + 3, 2, 1);
            path.addRectangle(2 + OFFSET_X, OFFSET_Y + 2, 2, 1);
            path.addRectangle( 3 + OFFSET_X, OFFSET_Y + 1, 1, 1);
            path.addRectangle( OFFSET_X, OFFSET_Y +1.0f, 1f, 1f);
            path.addRectangle( OFFSET_X, OFFSET_Y +0.0f, 2f, 1f);
        }
        g2d.fillPath(brush, path);

        g2d.dispose();

        ret = true;
        return ret;

    }

    /**
     * Used for type 5 (8×8). It draws both diagonals with antialiasing on, because smoothingMode
     * is true here.
     */
    private static boolean drawCheckerLines(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,true);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        g2d.drawLineCoordsF(pen, OFFSET_X + 0f, OFFSET_Y + 0f, size, size);

        // An even size ends the second diagonal one pixel short of the edge
        g2d.drawLineCoordsF(pen, (int) size % 2 == 0 ? size - 1f : size, 0f, 0f, (int) size % 2 == 0 ? size - 1f : size);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 38 (8×8). It draws the full anti-diagonal from (0,7) to (7,0), then the lower
     * half of the main diagonal from the centre (4,4) to the corner (8,8).
     */
    private static boolean drawSlashBox(AbstractImage arg0, SymbolPattern arg1) {
            boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);
        g2d.drawLineCoordsF(pen, 0 + OFFSET_X, size + OFFSET_Y - 1f, size + OFFSET_X - 1f, 0 + OFFSET_Y);

        g2d.drawLineCoordsF(pen, size / 2 + OFFSET_X, size / 2 + OFFSET_Y, size + OFFSET_X, size + OFFSET_Y);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for types 18 (4×4, line width 1) and 22 (8×8, line width 2). It draws two parallel
     * down-right diagonals that start one pixel outside the tile. For size 8 they run from (−1,3)
     * to (4,8) and from (3,−1) to (8,4).
     */
    private static boolean drawCrossLines(AbstractImage arg0, SymbolPattern arg1) {
        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);
        g2d.drawLineCoordsF(pen, OFFSET_X -1, OFFSET_Y + size / 2 - 1, OFFSET_X + size / 2, OFFSET_Y + size);

        g2d.drawLineCoordsF(pen, OFFSET_X + size / 2 - 1, OFFSET_Y - 1, OFFSET_X + size, OFFSET_Y + size / 2);

        g2d.dispose();
        ret = true;

        return ret;

    }

    /**
     * Used for type 11 (8×8). The whole tile is first painted with the type-12 checker pattern
     * built from the same two colors. Four filled half-discs in the foreground color are then
     * added, one centred on the midpoint of each edge.
     */
    private static boolean drawArcs(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        // The radius is sqrt(10·size²/(200π)). For size 8: 640 / 628.32 ≈ 1.019, whose square root
        // is about 1.01, so each half-disc is roughly two pixels across.
        float arcRadius = (float) Math.sqrt(10.0 * size * size / 628.3185307179587);

        AbstractImage tile = new BitmapImage(2, 2);

        if (tile == null) {
            return false;
        }

        PdfGraphics g2d = createGraphics(arg0, 1, false);

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        // This fill covers the entire tile, so the plain fill on the line before does not show in
        // the result.
        g2d.fillRectangleF(new SymbolPattern(12, arg1.getBackground(), arg1.getForeground()), OFFSET_X + 0f, OFFSET_Y + 0f, (float) size, (float) size);


        PdfPath2 path = new PdfPath2();
        Brush4 brush = new Brush4(arg1.getForeground());
        PdfPath2 path2;

        path2 = new PdfPath2();
        // Each arc sweeps 180°, so filling its path gives a half-disc. The start angles −90°, 0°,
        // −180° and 90° belong to the left, top, bottom and right midpoints in that order.
        path2.addArc(OFFSET_X - arcRadius, OFFSET_Y + size / 2 - arcRadius, arcRadius * 2, arcRadius * 2, (float) Math.toDegrees(-0.5f * Math.PI), (float) Math.toDegrees(Math.PI));
        g2d.fillPath(brush, path2);

        path = new PdfPath2();
        path.addArc(OFFSET_X + size / 2 - arcRadius, OFFSET_Y + 0 - arcRadius, arcRadius * 2, arcRadius * 2, (float) Math.toDegrees(0f), (float) Math.toDegrees(Math.PI));
        g2d.fillPath(brush, path);

        path = new PdfPath2();
        path.addArc(OFFSET_X + size / 2 - arcRadius, OFFSET_Y + size  - arcRadius, arcRadius * 2, arcRadius * 2, (float) Math.toDegrees(-Math.PI), (float) Math.toDegrees(Math.PI));
        g2d.fillPath(brush, path);

        path = new PdfPath2();
        path.addArc(OFFSET_X + size - arcRadius, OFFSET_Y + size / 2 - arcRadius, arcRadius * 2, arcRadius * 2, (float) Math.toDegrees(0.5f * Math.PI), (float) Math.toDegrees(Math.PI));
        g2d.fillPath(brush, path);


        g2d.dispose();
        ret = true;

        return ret;

    }

    /**
     * Used for type 3 (8×8) with antialiasing on. Despite the name, it draws two straight parallel
     * anti-diagonals in the background color. For size 8 they run from (5,−1) to (−1,5) and from
     * (9,3) to (3,9).
     */
    private static boolean drawDoubleArc(AbstractImage arg0, SymbolPattern pattern) {

        boolean ret;

        float size = getWidth(pattern);

        double lineWidth = getLineWidth(pattern);

        PdfGraphics g2d = createGraphics(arg0, DEFAULT_MODE,true);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, pattern.getForeground(), (int) size, (int) size);

        // (int)(size / 2.0) + 1 truncates the half-size before the offset is added. For size 8
        // that gives 5, and the line starts just above and ends just left of the tile.
        g2d.drawLineCoordsF(new StrokeStyle2(pattern.getBackground(), (float) lineWidth), (int) (size / 2.0) + 1, -1f, -1f, (int) (size / 2.0) + 1);

        g2d.drawLineCoordsF(new StrokeStyle2(pattern.getBackground(), (float) lineWidth), size + 1f, (int) (size / 2.0) - 1, (int) (size / 2f) - 1, size + 1f);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 41 (8×8). The top half (0,0,8,4) is filled with the type-12 checker pattern.
     * The bottom-left quarter (0,4,4,4) is filled with the background color and the bottom-right
     * quarter (4,4,4,4) with the foreground color.
     */
    private static boolean drawNestedSquares(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        AbstractImage image = null;
        image = new BitmapImage( (int) 2 , (int) 2);

        if (image == null) {
            return false;
        }

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            image.dispose();
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        // Built with this pattern's two colors in the same roles, so its checker matches the
        // colors used by the rest of the tile.
        SymbolPattern brush = new SymbolPattern(12, arg1.getBackground(), arg1.getForeground());

        PdfPath2 FilePath = new PdfPath2();

        FilePath.addRectangle(OFFSET_X +  0, OFFSET_Y +  0, (float) size, size / 2);

        g2d.fillPath(brush, FilePath);

        Brush4 fillBrush = new Brush4(arg1.getBackground());

        PdfPath2 FilePath1 = new PdfPath2();
        FilePath1.addRectangle(OFFSET_X +  0, OFFSET_Y +  size / 2, (float) size / 2, (float) size / 2);

        g2d.fillPath(fillBrush, FilePath1);

        Brush4 fillBrush1 = new Brush4(arg1.getForeground());

        PdfPath2 FilePath2 = new PdfPath2();
        FilePath2.addRectangle(OFFSET_X +  size / 2, OFFSET_Y +  size / 2, (float) size / 2, (float) size / 2);

        g2d.fillPath(fillBrush1, FilePath2);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 45 (8×8). It draws a dashed path with the single-entry dash array {1}. The
     * path is a line from (0,0) to (2,2), a curve through (2,2), (3,3) and (5,2), a line from
     * (6,1) to (7,0), and finally an arc near the bottom edge.
     */
    private static boolean drawDottedLine(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        float[] dotsArray = new float[] { 1F };

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        pen.setDashArray(dotsArray);

        g2d.drawLineCoordsF(pen, 0 + OFFSET_X, 0 + OFFSET_Y, size / 4 + OFFSET_X, size / 4 + OFFSET_Y);

        g2d.drawCurveF(pen, new FloatPoint[] {new FloatPoint(size / 4 + OFFSET_X, size / 4 + OFFSET_Y), new FloatPoint(size / 2 + OFFSET_X - 1f, size / 2 + OFFSET_Y - 1f), new FloatPoint(size * 3 / 4 + OFFSET_X - 1f, size / 4 + OFFSET_Y )});

        g2d.drawLineCoordsF(pen, size * 3 / 4 + OFFSET_X, size / 4 + OFFSET_Y - 1, size + OFFSET_X - 1f, 0f);

        // The arc radius is the half-size times √2, rounded. For size 8: 4 × 1.414 = 5.66, which
        // rounds to 6.
        float start = (float) Math.round((float) Math.sqrt(2.0) * (size / 2));

        // For size 8 the arc's bounding box is (−5, 2, 12, 12), centred at (1, 8) with radius 6.
        // It spans from −45° to 0°.
        g2d.drawArcF(pen, 0 + OFFSET_X - start + 1f, OFFSET_Y + (int) size - start, start * 2, start * 2, -45f, 45f);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for types 19 (4×4, line width 1) and 23 (8×8, line width 2). It draws two parallel
     * anti-diagonals. For size 8 they run from (5,−1) to (0,4) and from (9,3) to (4,8).
     */
    private static boolean drawStripes(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        g2d.drawLineCoordsF(pen, OFFSET_X + size / 2 + 1f, -1f, 0f, OFFSET_Y + size / 2);

        g2d.drawLineCoordsF(pen, OFFSET_X + size + 1f, OFFSET_Y + size / 2 - 1f, OFFSET_X + size / 2, OFFSET_Y + size);

        // Two-pixel lines get an extra one-pixel line beside each
        if (lineWidth == (double) 2) {
            // For type 23 these 1-pixel lines run one step right and down of the wide ones: (6,−1)
            // to (0,5) and (10,3) to (4,9).
            StrokeStyle2 setcolor = new StrokeStyle2(arg1.getBackground(), (float) 1);

            g2d.drawLineCoordsF(setcolor, OFFSET_X + size / 2 + 1f + 1f, -1f, 0f, OFFSET_Y + size / 2 + 1f);

            g2d.drawLineCoordsF(setcolor, OFFSET_X + size + 1f + 1f, OFFSET_Y + size / 2 - 1f, OFFSET_X + size / 2 + 1f - 1f, OFFSET_Y + size + 1f);
        }

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 42 (8×8). It draws two three-pixel chevrons in the background color. The
     * first, pointing right, sits at (1,1), (2,2) and (1,3). The second, pointing left, sits at
     * (6,7), (5,6) and (6,5).
     */
    private static boolean drawZigzag(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        // The start is size/8, which is 1 for size 8. The later +5 and +6 steps are fixed pixel
        // counts and do not scale with size.
        float starty = OFFSET_Y + 0.0f + size/8;
        float startx = OFFSET_X + 0.0f + size/8;

        PdfPath2 path = new PdfPath2();
        path.addRectangle(startx, starty, 1, 1);
        path.addRectangle(startx + 1, starty + 1, 1, 1);
        path.addRectangle(startx, starty + 2, 1, 1);

        startx = startx + 5f;
        starty = starty + 6f;
        path.addRectangle(startx, starty, 1f, 1f);
        path.addRectangle(startx - 1f, starty - 1f, 1f, 1f);
        path.addRectangle(startx, starty - 2f, 1f, 1f);

        // The pen is used only to supply its color for this fill, so the line width it was built
        // with has no effect here.
        g2d.fillPath(new Brush4(pen.getBrush()), path);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 36 (8×4). It draws a V: one line from (0,0) to (4,4) and one from (7,0) to
     * (4,3). The first line's end x is taken from the height, not the width.
     */
    private static boolean drawEdges(AbstractImage arg0, SymbolPattern arg1) {
        boolean ret;

        float size = getWidth(arg1);

        float height = getHeight(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) height);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        g2d.drawLineCoordsF(pen, 0 + OFFSET_X, OFFSET_Y + 0,OFFSET_X + height ,OFFSET_Y + height);

        g2d.drawLineCoordsF(pen,OFFSET_X + size - 0 - 1f, OFFSET_Y + 0, OFFSET_X + height, OFFSET_Y + height - 1f);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 40 (8×8). It draws six dashed segments with dash array {0.5}. For size 8 they
     * run from (0,4) to (4,0), (4,0) to (8,4), (6,2) to (0,8), (0,0) to (2,2), (2,6) to (4,8), and
     * (8,8) to (4,4).
     */
    private static boolean drawSpokes(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        float[] dash = new float[] { 0.5F };

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        pen.setDashArray(dash);
        g2d.drawLineCoordsF(pen, OFFSET_X + 0f, OFFSET_Y + size / 2, OFFSET_X + size / 2, OFFSET_Y + 0);

        g2d.drawLineCoordsF(pen, OFFSET_X + size / 2, OFFSET_Y + 0, OFFSET_X + size, OFFSET_Y + size / 2);

        g2d.drawLineCoordsF(pen, OFFSET_X + size * 3 / 4, OFFSET_Y + size / 4, OFFSET_X + 0f, OFFSET_Y + size);

        g2d.drawLineCoordsF(pen, OFFSET_X +  0f, OFFSET_Y + 0f, OFFSET_X + size / 4, OFFSET_Y + size / 4);

                g2d.drawLineCoordsF(pen, OFFSET_X + size / 4, OFFSET_Y + size * 3 / 4, OFFSET_X + size / 2, OFFSET_Y + size);

        g2d.drawLineCoordsF(pen, OFFSET_X + size, OFFSET_Y + size, OFFSET_X + size / 2, OFFSET_Y + size / 2);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for types 30 and 31, both 4×8. The whole 4×8 tile is filled, but the diagonal uses the
     * width for both coordinates, so only the top 4×4 square gets a line. Type 31 draws from (4,0)
     * to (0,4) and type 30 from (0,0) to (4,4).
     */
    private static boolean drawHalfLine(AbstractImage arg0, SymbolPattern arg1) {
        boolean ret;

        float size = getWidth(arg1);

        float height = getHeight(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) height);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        if (arg1.getType() == 31) {
            g2d.drawLineCoordsF(pen,  OFFSET_X + size, OFFSET_Y + 0 , OFFSET_X + 0, OFFSET_Y + size);

        }else {
            g2d.drawLineCoordsF(pen, OFFSET_X + 0, OFFSET_Y + 0 , OFFSET_X +  size, OFFSET_Y +  size);

        }
        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 32 (8×8). It draws two short horizontal ticks based on a fixed 4-pixel tick
     * size. For size 8 the top-left tick runs from (0,2) to (3,2) and the bottom-right tick from
     * (4,6) to (8,6).
     */
    private static boolean drawTicks(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float height = getHeight(arg1);

        float lineWidth = getLineWidth(arg1);

        float tickHeight = 4.0f;

        float tickWidth = 4.0f;

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) height);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        float level = tickHeight / 2.0f + OFFSET_Y;

        // The end x is (int)4 − (int)1 = 3, so the upper tick is one pixel shorter than the lower
        // one, which ends at the full width.
        g2d.drawLineCoordsF(pen,OFFSET_X + 0, level,(int) tickWidth - (int)1.0f,level );
        float startX = (size - tickWidth + OFFSET_X), lowerLevel = (height - tickHeight / 2.0f + (float)OFFSET_Y);

        g2d.drawLineCoordsF(pen, startX, lowerLevel, size, lowerLevel);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 33 (8×8). It draws two short vertical bars based on a fixed 4-pixel tick size.
     * For size 8 one runs at x = 2 from y = 0 to 3, and the other at x = 6 from y = 4 to 8.
     */
    private static boolean drawDoubleBar(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float height = getHeight(arg1);

        float lineWidth = getLineWidth(arg1);

        float tickWidth = 4.0f;

        float tickHeight = 4.0f;

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) height);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        g2d.drawLineCoordsF(pen, tickWidth / 2.0f + OFFSET_X, OFFSET_Y + 0f, tickWidth / 2.0f + OFFSET_X, tickHeight - OFFSET_Y - 1f);

        g2d.drawLineCoordsF(pen, size - tickWidth / 2.0f + OFFSET_X, height - tickHeight + OFFSET_Y, size - tickWidth / 2.0f + OFFSET_X, height);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 52 (8×8). It fills two triangles in the background color, each pointing in
     * from a side edge. For size 8 the left one has corners (−0.5,0.5), (3.5,4) and (0,8), and the
     * right one has corners (8,0.5), (4.5,4) and (8,8).
     */
    private static boolean drawBevel(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float height = getHeight(arg1);

        PdfGraphics g2d = createGraphics(arg0,0,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) height);

        Brush4 brush = new Brush4(arg1.getBackground());

        PdfPath2 path = new PdfPath2();

        path.addLine(-0.5f, 0.5f, size / 2 - 0.5f, height / 2f + OFFSET_Y);

        path.addLine(size / 2 - 0.5f, height / 2f + OFFSET_Y, 0f, height);

        // Closing the figure joins the last point back to the first, giving a triangle from the
        // two lines. The path is then rebuilt for the right-hand triangle.
        path.closeFigure();

        g2d.fillPath(brush, path);

        path = new PdfPath2();

        path.addLine(size, 0.5f, size / 2 + 0.5f, height / 2);

        path.addLine(size / 2 + 0.5f, height / 2, size, height);

        path.closeFigure();

        g2d.fillPath(brush, path);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for types 49 (4.2×4.2) and 50 (4×4). The output matches drawQuadrants but uses direct
     * rectangle fills. For size 4 it fills (0,0,2,2) and (2,2,4,4) in the background color; the
     * second rectangle runs past the tile.
     */
    private static boolean drawCorners(AbstractImage arg0, SymbolPattern arg1) {
        boolean ret;

        float size = getWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        Brush4 brush3 = new Brush4(arg1.getBackground());

        g2d.fillRectangleF(brush3, OFFSET_X + 0f, OFFSET_Y + 0f, size / 2f, size / 2f);

        g2d.fillRectangleF(new Brush4(arg1.getBackground()), OFFSET_X + size / 2f, OFFSET_Y + size / 2f, (float) size, (float) size);

        g2d.dispose();

        ret = true;
        return ret;

    }

    /**
     * Used for type 39 (8×8). It draws four background-colored lines: the top edge from (8,0) to
     * (0,0), the left edge down to (0,4), a full-width line at y = 4, and a vertical line at x = 4
     * in the lower half.
     */
    private static boolean drawBars(AbstractImage image, SymbolPattern pattern) {

        boolean ret;

        float size = getWidth(pattern);

        float lineWidth = getLineWidth(pattern);

        PdfGraphics g2d= PdfGraphics.wrapCanvas(image);

        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, pattern.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(pattern.getBackground(), (float) lineWidth);

        g2d.drawLineCoordsF(pen, OFFSET_X + size,OFFSET_Y + 0,OFFSET_X + 0, OFFSET_Y + 0);

        g2d.drawLineCoordsF(pen, OFFSET_X + 0, OFFSET_Y + 0, OFFSET_X + 0 , OFFSET_Y + size / 2);

        g2d.drawLineCoordsF(pen,  OFFSET_X + 0, OFFSET_Y + size / 2, OFFSET_X + size, OFFSET_Y + size / 2);

        g2d.drawLineCoordsF(pen,OFFSET_X + size / 2, OFFSET_Y + size / 2, OFFSET_X + size / 2, OFFSET_Y + size);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 37, whose height is 4.5. The bitmap and the fill are therefore 8×4. Points are
     * cast to int, giving two polylines: (1,1)→(2,3)→(4,2) and (4,2)→(6,1)→(7,2). The second ends
     * at y = (int)(4.5 − 2) = 2.
     */
    private static boolean drawPolyline(AbstractImage arg0, SymbolPattern arg1) {
        boolean ret;

        float size = getWidth(arg1);

        float height = getHeight(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d= PdfGraphics.wrapCanvas(arg0);
        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) height);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        g2d.drawLines(pen, new IntPoint[]{new IntPoint(1, 1), new IntPoint((int) (size / 4.0 + OFFSET_X), (int) (height + OFFSET_Y - 1f)), new IntPoint((int) (size / 2.0 + OFFSET_X), (int) (height / 2.0 + OFFSET_Y))});

        g2d.drawLines(pen, new IntPoint[]{new IntPoint((int) (size / 2.0 + OFFSET_X), (int) (height / 2.0 + OFFSET_Y)), new IntPoint((int) (3f * size / 4.0 + OFFSET_X), 1), new IntPoint((int) (size - 1.0 + OFFSET_X), (int) (height - 1.0 + OFFSET_Y - 1.0))});

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Reads column 1 of the type's row. A type outside 0–53 throws ArrayIndexOutOfBoundsException
     * here.
     */
    private static float getHeight(SymbolPattern arg0) {
        return (float) SYMBOL_SIZES[arg0.getType()][1];
    }

    /**
     * Used for types 10, 13, 44 and 51. It draws both full diagonals. Type 13 fills with the
     * background and draws in the foreground, while the other types swap those roles.
     */
    private static boolean drawCrossedBox(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        float lineWidth = getLineWidth(arg1);

        PdfGraphics g2d= PdfGraphics.wrapCanvas(arg0);

        g2d.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (g2d == null) {
            return false;
        }

        StrokeStyle2 pen = null;

            if (arg1.getType() == 13) {

            fillBackground(g2d, arg1.getBackground(), (int) size, (int) size);

            pen = new StrokeStyle2(arg1.getForeground(), (float) lineWidth);
        }else {

            fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

            pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

        }
        g2d.drawLineCoordsF(pen, OFFSET_X + 0, OFFSET_Y + 0,OFFSET_X + size, OFFSET_Y + size);

        g2d.drawLineCoordsF(pen, OFFSET_X + size , OFFSET_Y + 0,OFFSET_X + 0, OFFSET_Y + size);

        // For type 44 (8×8), vertical lines are added at x = 1, 3, 5 and 7 in the foreground
        // color. That is the same color the tile was filled with, so these lines repaint the fill
        // color over the diagonals in those columns.
        if (arg1.getType() == 44) {

            pen = new StrokeStyle2(arg1.getForeground(), (float) lineWidth);

            for (float x = 1f;x<=size;x=x+2) {

                g2d.drawLineCoordsF(pen,x, 0, x, size);

            }

        }

        g2d.dispose();
        ret = true;
        return ret;

    }


    /**
     * Used for types 4, 43 (8×8) and 48 (9×9). It draws a line along the last row and one along
     * the last column. For size 9 these sit at y = 8 and x = 8. Only type 43 gets the dash array
     * {1, 1}.
     */
    private static boolean drawDashedBorder(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        double lineWidth = getLineWidth(arg1);

        float[] dotsArray = new float[] { 1F, 1F };

        // The mode argument differs by type, but createGraphics sets its hint from smoothingMode
        // alone, so all three types draw without antialiasing.
        PdfGraphics g2d= createGraphics(arg0,arg1.getType() == 43 ? 0 : 1, false);

            if (g2d == null) {

            return false;
        }

        fillBackground(g2d, arg1.getForeground(), (int) size, (int) size);

        StrokeStyle2 pen = new StrokeStyle2(arg1.getBackground(), (float) lineWidth);

            if (arg1.getType() == 43) {

            pen.setDashArray(dotsArray);
        }

        g2d.drawLineCoordsF(pen, OFFSET_X + 0, OFFSET_Y + size - 1f,OFFSET_X + size, OFFSET_Y + size - 1f);

        g2d.drawLineCoordsF(pen, OFFSET_X + size - 1f, OFFSET_Y + 0,OFFSET_X + size - 1f, OFFSET_Y + size);

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Used for type 47 (4×4). A filled circle is rendered into a 2×2 tile, then stamped at four
     * points around the edges. The stamping is repeated after rotate(6) and again after rotate(4),
     * twelve stamps in all. Two short foreground lines are drawn last.
     */
    private static boolean drawHatchedBox(AbstractImage image, SymbolPattern pattern) {

        boolean ret;

        float size = getWidth(pattern);

        float lineWidth = getLineWidth(pattern);

        // For size 4, shift = 4/4 + 0.5 = 1.5. The stamps therefore land at (−1.5,0.5),
        // (0.5,−1.5), (2.5,0.5) and (0.5,2.5).
        float shift = size / 4 + 0.5f;

        PdfGraphics g2d = createGraphics(image,DEFAULT_MODE,false);

        if (g2d == null) {

            return false;
        }

        fillBackground(g2d, pattern.getForeground(), (int) size, (int) size);

        BitmapImage tile = new BitmapImage(Math.round(size / 2), Math.round(size / 2));

        PdfPath2 path = new PdfPath2();

        path.addEllipseInts(0, 0, Math.round(size / 2), Math.round(size / 2));

        Brush4 fillBrush = new Brush4(pattern.getBackground());

        PdfGraphics tg = PdfGraphics.wrapCanvas(tile);

        tg.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        tg.fillPath(fillBrush, path);

        // Each group of four stamps must come after its rotate call, so that each group is drawn
        // from the tile in its current state.
        g2d.drawImageAtCoordsF(tile,-shift, size / 2 - shift);

        g2d.drawImageAtCoordsF(tile,size / 2 - shift, -shift);

        g2d.drawImageAtCoordsF(tile,size - shift, size / 2 - shift);

        g2d.drawImageAtCoordsF(tile,size / 2 - shift, size - shift);

        tile.rotate(6);
        g2d.drawImageAtCoordsF(tile,-shift, size / 2 - shift);

        g2d.drawImageAtCoordsF(tile,size / 2 - shift, -shift);

        g2d.drawImageAtCoordsF(tile,size - shift, size / 2 - shift);

        g2d.drawImageAtCoordsF(tile,size / 2 - shift, size - shift);

        tile.rotate(4);
        g2d.drawImageAtCoordsF(tile,-shift, size / 2 - shift);

        g2d.drawImageAtCoordsF(tile,size / 2 - shift, -shift);

        g2d.drawImageAtCoordsF(tile,size - shift, size / 2 - shift);

        g2d.drawImageAtCoordsF(tile,size / 2 - shift, size - shift);

        StrokeStyle2 pen = new StrokeStyle2( pattern.getForeground(), (float) lineWidth);

                        // For size 4 and shift 1.5, this line runs at y = 1.25 from x = 3 to x =
                        // 2.25. The next line runs at y = 2.25 from x = 0.625 to x = 1.375.
                        g2d.drawLineCoordsF(pen, size - 1f, size / 2 - shift / 2 + OFFSET_Y, size - shift / 2 + OFFSET_X - 1f, size / 2 - shift / 2 + OFFSET_Y);

                g2d.drawLineCoordsF(pen, size / 2 - shift / 4 - 1f, size - shift / 2 - 1f, size / 2 + shift / 4 - 1f, size - shift / 2 - 1f);

        g2d.dispose();
        ret = true;
        return ret;
    }

    /**
     * Used for type 2 (8×8) with antialiasing on. For size 8 it draws the same two lines as
     * drawCrossLines, from (−1,3) to (4,8) and from (3,−1) to (8,4), but smoothed.
     */
    private static boolean drawSmoothLines(AbstractImage image, SymbolPattern pattern) {

        boolean ret;

        float size = getWidth(pattern);

        float lineWidth = getLineWidth(pattern);

        PdfGraphics g2d = createGraphics(image,DEFAULT_MODE,true);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, pattern.getForeground(), (int) size, (int) size);

        g2d.drawLineCoordsF(new StrokeStyle2( pattern.getBackground(), (float) lineWidth),-1f,(int) (size / 2.0) - 1,(int) (size / 2.0),size);

        g2d.drawLineCoordsF(new StrokeStyle2( pattern.getBackground(), (float) lineWidth),(int) (size / 2.0) - 1, -1f, size, (int) (size / 2.0));

        g2d.dispose();
        ret = true;
        return ret;

    }

    /**
     * Reads column 2 of the type's row. It is the stroke width for line-based types and the square
     * size basis for none.
     */
    private static float getLineWidth(SymbolPattern arg0) {
        return (float) SYMBOL_SIZES[arg0.getType()][2];
    }

    /**
     * Does the work behind render. It sizes the bitmap from SYMBOL_SIZES, then dispatches on type;
     * several types often share one draw method. It returns the bitmap only when the chosen method
     * reports success.
     */
    private static AbstractImage createSymbolImage(TransformablePaint arg0) {

        SymbolPattern pattern;
        AbstractImage image = null;
        boolean good = false;
        // A null argument throws before any lookup. A non-null paint that is not a SymbolPattern
        // fails at the cast below.
        if (arg0 == null) {
            throw new ArgumentException2();
        }

        pattern = (SymbolPattern) arg0;

        // Both dimensions are truncated toward zero. Type 37's 8×4.5 row yields an 8×4 bitmap, and
        // type 24's 4.9 yields 4.
        int size = (int) getWidth(pattern);
        int height = (int) getHeight(pattern);

        image = new BitmapImage(size, height, 2498570);
        if (image == null) {
            return null;
        }

        switch (pattern.getType()) {
            case 0:
            case 25:
            case 27:
            case 29:
                Assert.fail(ExceptionTextPrefix.withPrefix("") + pattern.getType() + "" + EnumBase.getName(SymbolKind.class, pattern.getType()));
                good = drawHorizontalBar(image, pattern);
                break;
            case 1:
            case 24:
            case 26:
            case 28:
                Assert.fail(PngPredictor.decodeString("") + pattern.getType() + "" + EnumBase.getName(SymbolKind.class, pattern.getType()));
                good = drawSlash(image, pattern);
                break;
            case 2:
                good = drawSmoothLines(image, pattern);
                break;
            case 3:
                good = drawDoubleArc(image, pattern);
                break;
            case 43:
            case 4:
            case 48:
                good = drawDashedBorder(image, pattern);
                break;
            case 13:
            case 44:
            case 51:
            case 10:
                good = drawCrossedBox(image, pattern);
                break;
            case 47:
                good = drawHatchedBox(image, pattern);
                break;
            case 41:
                good = drawNestedSquares(image, pattern);
                break;
            case 5:
                good = drawCheckerLines(image, pattern);
                break;
            case 38:
                good = drawSlashBox(image, pattern);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
                good = drawDiamond(image, pattern);
                break;
            case 22:
            case 18:
                good = drawCrossLines(image, pattern);
                break;
            case 34:
            case 35:
                good = drawChevron(image, pattern);
                break;
            case 20:
            case 21:
                good = drawArrowHead(image, pattern);
                break;
            case 23:
            case 19:
                good = drawStripes(image, pattern);
                break;
            case 12:
                good = drawQuadrants(image, pattern);
                break;
            case 11:
                good = drawArcs(image, pattern);
                break;
            case 50:
            case 49:
                good = drawCorners(image, pattern);
                break;
            case 40:
                good = drawSpokes(image, pattern);
                break;
            case 30:
            case 31:
                good = drawHalfLine(image, pattern);
                break;
            case 46:
                good = drawDotGrid(image, pattern);
                break;
            case 52:
                good = drawBevel(image, pattern);
                break;
            case 36:
                good = drawEdges(image, pattern);
                break;
            case 32:
                good = drawTicks(image, pattern);
                break;
            case 33:
                good = drawDoubleBar(image, pattern);
                break;
            case 45:
                good = drawDottedLine(image, pattern);
                break;
            case 37:
                good = drawPolyline(image, pattern);
                break;
            case 42:
                good = drawZigzag(image, pattern);
                break;
            case 39:
                good = drawBars(image, pattern);
        }

        // Type 53 has a size row but no case, so it reaches here with good still false. Its bitmap
        // is disposed and null is returned. A draw method that returns false takes the same path.
        if (!good) {
            image.dispose();
            return null;
        }

        return image;

    }

    /**
     * Reads column 0 of the type's row. Most draw methods use this value for both dimensions of a
     * square tile.
     */
    private static float getWidth(SymbolPattern arg0) {

        return (float) SYMBOL_SIZES[arg0.getType()][0];
    }

    /**
     * The rectangle also grows by one pixel in each dimension, so it still reaches x = i and y =
     * i2. For 8×8 it spans −1 to 8 and covers every pixel from 0 to 7.
     */
    public static void fillBackground(PdfGraphics d, ArgbColor paintSpec, int i, int i2) {

        Brush4 b = new Brush4(paintSpec);
        // Starts one pixel outside the top-left corner of the tile
        d.fillRectangle(b, -1, -1, i+1, i2+1);
    }

    /**
     * Wraps the image for drawing and sets the antialiasing hint from smoothingMode alone: off
     * when false, on when true. Callers must dispose the returned graphics themselves.
     */
    public static PdfGraphics createGraphics(AbstractImage image, int antiAliasMode , boolean smoothingMode) {


        PdfGraphics g = PdfGraphics.wrapCanvas(image);

        if (!smoothingMode) {
            g.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        }else {
            g.getGraphics2D().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }
        return g;
    }

    /**
     * Used for type 46 (8×8). Here the tile is filled with the background color and the marks
     * drawn in the foreground. For size 8 it fills two 4×2 bars: (0,2,4,2) in the left half and
     * (4,6,4,2) in the right half.
     */
    private static boolean drawDotGrid(AbstractImage arg0, SymbolPattern arg1) {

        boolean ret;

        float size = getWidth(arg1);

        PdfGraphics g2d = createGraphics(arg0,DEFAULT_MODE,false);

        if (g2d == null) {
            return false;
        }

        fillBackground(g2d, arg1.getBackground(), (int) size, (int) size);

        Brush4 brush = new Brush4(arg1.getForeground());

        PdfPath2 path = new PdfPath2();

        path.addRectangle( OFFSET_X + 0, OFFSET_Y + size / 4, size / 2, size / 4);

        path.addRectangle(OFFSET_X + size / 2, OFFSET_Y + size * 3F / 4F, size / 2, size / 4);

        g2d.fillPath(brush, path);

        g2d.dispose();
        ret = true;
        return ret;

    }
}
