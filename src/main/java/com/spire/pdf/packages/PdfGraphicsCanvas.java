/*
 * Turns drawing calls into records appended to the writer given to the constructor, instead of
 * painting pixels. Each outline is written as a pen record, a numbered push from pushState, the
 * shape record and a popState with the same number; fills wrap that in a brush record, a
 * background colour and its reset, and end with restoreBrush. The clip is a list of rectangles
 * that setClipRectMode combines by replace, intersect, union, xor, exclude or complement, and each
 * change writes the whole list plus a push and a record carrying that number. Translation and
 * scale are mirrored in an AffineTransform, while many other calls throw or return fixed defaults.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.charsets.euc_kr.CharsetProvider;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;

public class PdfGraphicsCanvas extends PdfGraphics {

    private FontMatch pen;
    /**
     * Mirrors the translations and scales written as records, so getCurrentMatrix can report them;
     * only resetTransform, translateTransformOrdered and scaleTransformOrdered change it, because
     * rotation and matrix multiplication throw.
     */
    private AffineTransform transform = new java.awt.geom.AffineTransform();
    /**
     * Holds the page unit code, not a scale factor: the constructor sets 2, setPageUnit replaces
     * it, and getPageUnit and the image methods use it as the unit that source rectangles are
     * converted to.
     */
    private int scale;
    /**
     * Number pushed by the latest clip change and carried by its closing record; -1 until the
     * first clip change.
     */
    private int state;
    /**
     * Raster-operation mode last accepted by setMode, 0 or 1.
     */
    private int mode = 0;
    private int smoothingMode = 0;
    /**
     * Counter for push and pop records: pushState writes it then adds one, popState subtracts one
     * then writes it, so a matched pair writes the same number and leaves it unchanged.
     */
    private int sequence;
    /**
     * Destination of every record; it also supplies the surface size for the default clip,
     * resetClip and clear, and the scale factors returned as DPI.
     */
    private Brush7 writer;
    private TransformablePaint target;
    private StrokeStyle2 surface;
    /**
     * Current clip as a list of rectangles whose union is the clip area; it starts as one
     * rectangle over the whole writer surface and can become empty after the exclude or complement
     * modes.
     */
    private List<Rect> regions;
    /**
     * Last background colour written; setBackgroundColor sets it, resetBackground returns it to
     * white, and restoreBrush writes a solid brush of this colour.
     */
    private Color fillColor;
    /**
     * Held only for applyState and exchangeState.
     */
    private RenderState renderState = new RenderState();

    /**
     * restoreTransform
     */
    @Override
    public void resetTransform() {
        // The translation is undone first, by writing and applying its negation truncated to int,
        // then the scale, by writing and applying the reciprocal factors. With scale 1 and
        // translation (10, 20), the first step writes (-10, -20) and leaves the translation at 0,
        // and the second writes factors 1 and 1.
        writer.append(new TextPositionRecord(
                (int) -transform.getTranslateX(),
                (int) -transform.getTranslateY()));
        transform.translate((int) -transform.getTranslateX(), (int) -transform.getTranslateY());

        writer.append(new ScaledRectRecord(
                1.0F / (float) transform.getScaleX(),
                1.0F / (float) transform.getScaleY()));
        transform.scale(1.0F / (float) transform.getScaleX(), 1.0F / (float) transform.getScaleY());

    }

    /**
     * drawString
     *
     * @param text  text
     * @param font  font
     * @param brush brush
     */
    @Override
    public void drawString(String text, FontMatch font, TransformablePaint brush, float x,
                           float y) {
        // Same as drawStringFormatted with no format, so no format record is written.
        drawStringFormatted(text, font, brush, x, y, null);
    }

    /**
     * This and every other enumerateRecords overload does nothing and never calls the callback.
     */
    @Override
    public void enumerateRecordsPointsRectF(Brush7 arg0, FloatPoint[] arg1, FloatRect arg2, int arg3, RecordCallback arg4) {

    }


    @Override
    public void drawImageTransformed(AbstractImage shape, AffineMatrix2 arg1) {
        // Drawing an image through a matrix is refused.
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean isActive() {
        return false;
    }


    /**
     * drawImage
     *
     * @param image
     * @param layoutRectangle
     */
    @Override
    public void drawImageInRect(AbstractImage image, Rect layoutRectangle) {
        // The source always starts at the image's top-left corner and takes the layout size,
        // clamped to the image, while the destination keeps the full layout size, so a larger
        // layout stretches the image. For an image 100 by 80 and a 50 by 200 layout, the source
        // becomes 50 by 80.
        int startX = 0;
        int startY = 0;
        int width = layoutRectangle.getWidth();
        int height = layoutRectangle.getHeight();

        if (startX + width > image.getImageWidth()) {
            width = image.getImageWidth() - startX;
        }

        if (startY + height > image.getImageHeight()) {
            height = image.getImageHeight() - startY;
        }

        // The source y is counted up from the image's bottom edge: a height of 30 in an 80-high
        // image gives 80 - (0 + 30) = 50. The cast requires the current page's image to be a
        // BufferedImage, otherwise it throws ClassCastException.
        DibStretchBltRecord b = new DibStretchBltRecord(new DibImage((BufferedImage) image.getCurrentPage().getImage(), true, null),
                new Rectangle(startX, image.getImageHeight() - (startY + height), width, height),
                new Rectangle(layoutRectangle.getX(), layoutRectangle.getY(),
                layoutRectangle.getWidth(), layoutRectangle.getHeight()));
        writer.append(b);

    }

    @Override
    public void fillPolygon(TransformablePaint arg0, IntPoint[] arg1) {
        // Fills the polygon with the brush's full frame; unlike fillPolygonMode, no fill-mode
        // record is written first.
        drawPolygonPointsImpl(ImageOperation.of(arg0), toPointsArray(arg1));
    }

    @Override
    public void drawIconAt(FontHandle image, int x, int y) {
        // A null icon is refused before its handle is read.
        if (image == null) {
            throw new NullArgumentException(OffsetReference.unscramble(""));
        }
        drawImageAtCoords(image.getHandle(), x, y);
    }

    @Override
    public void drawArcF(StrokeStyle2 arg0, float arg1, float arg2, float arg3, float arg4, float arg5,
                              float arg6) {
        // Every argument, the angles included, is truncated to int, so a start of 45.7 degrees
        // becomes 45; the arc record is then written by fillRoundRectBlock with the pen record.
        fillRoundRectBlock(new ClipCommand(arg0), (int) arg1, (int) arg2, (int) arg3, (int) arg4,
                (int) arg5, (int) arg6);
    }


    @Override
    public void enumerateRecordsRectToRect(Brush7 arg0, Rect arg1, Rect arg2, int arg3, RecordCallback arg4) {

    }

    /**
     * Point-list destinations are refused by every drawImage overload that takes them.
     */
    @Override
    public void drawImagePartToPoints(AbstractImage arg0, IntPoint[] arg1, Rect arg2, int arg3) {
        throw new NotSupportedException2();
    }

    @Override
    public void setSurfaceWithMode(PdfGraphics arg0, int arg1) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public FloatSize measureStringLimitedFormatted(String arg0, FontMatch arg1, int arg2, FontRenderContext2 arg3) {
        // Unlike the other measuring methods, which throw, this overload returns null, so a caller
        // gets no size to read.
        return null;
    }


    @Override
    public void fillRectangleIn(TransformablePaint image, Rect layoutRectangle) {
        fillRectangle(image,
                layoutRectangle.getX(), layoutRectangle.getY(), layoutRectangle.getWidth(), layoutRectangle.getHeight());
    }


    @Override
    public void drawRectangle(StrokeStyle2 brush, int x, int y, int width, int height) {
        // Outlines go through the same rectangle writer as fills: the pen record, a push, one
        // rectangle record and the matching pop, with no brush or background record.
        fillRectangles(new ClipCommand(brush), new Rectangle[]{new Rectangle(x, y, width, height)});
    }

    @Override
    public void drawImageAtCoords(AbstractImage image, int x, int y) {
        // The whole image is drawn at its own pixel size, which becomes the destination width and
        // height.
        drawImageInBounds(image, x, y, image.getImageWidth(), image.getImageHeight());
    }

    /**
     * The value is ignored; getPageScale keeps returning 0.
     */
    @Override
    public void setPageScale(float arg0) {
    }

    /**
     * @param image  image
     * @param x      x
     * @param y      y
     * @param width  width
     * @param height height
     */
    @Override
    public void drawImageInBoundsF(AbstractImage image, float x, float y, float width, float height) {
        // Each value is truncated toward zero, so (2.9, -1.5) becomes (2, -1).
        drawImageInBounds(image, (int) x, (int) y, (int) width, (int) height);
    }

    /**
     * @param clipRect new clip rectangle
     */
    @Override
    public void intersectClipRect(Rect clipRect) {
        // Replaces the clip list with only the given rectangle, without combining it with the
        // earlier regions, then writes the same three records as every clip change: the region
        // list, a push and a record carrying the pushed number.
        regions = new List<>();
        regions.add(clipRect);
        writer.append(new FillRegionsCommand(toRectangles(regions.toArray(new Rect[0]))));
        // state takes the number the next push will write, so the closing record names that push;
        // the push has no matching pop, so sequence stays one higher afterwards.
        this.state = this.sequence;
        pushState();
        writer.append(new RecordReserved299(this.state));
    }

    private Rectangle[] toRectangles(Rect[] arg0) {
        // Converts each clip rectangle one for one; an empty array gives an empty array.
        Rectangle[] rectangles = new Rectangle[arg0.length];
        for (int i = 0; i < arg0.length; i++) {
            rectangles[i] = Rect.toRectangle(arg0[i]);
        }
        return rectangles;
    }

    @Override
    public boolean isVisibleRectCoordsF(float arg0, float arg1, float arg2, float arg3) {
        // Rectangle visibility is not available; isVisibleRect, isVisibleRectF and
        // isVisibleRectCoords all end here and throw as well.
        throw new NotSupportedException2();
    }


    @Override
    public void rotateTransform(float width) {
        // Rotation is refused, which keeps the mirrored transform to scale and translation only.
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public FloatSize measureString(String arg0, FontMatch arg1) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }


    @Override
    public void drawImagePartToPointsWithAbort(AbstractImage arg0, IntPoint[] arg1, Rect arg2, int arg3,
                                            ImageAttributes arg4, DeferredOp arg5) {
        throw new NotSupportedException2();
    }

    @Override
    public float getDpiX() {
        // Reports the writer's horizontal scale factor as the DPI; getDpiY reads the vertical one.
        return writer.getScaleFactor();
    }

    /**
     * Pop the state
     */
    private void popState() {
        // Decrements before writing, so it writes the number the matching pushState wrote: a push
        // at 3 writes 3 and leaves 4, and this pop brings it back to 3 and writes 3.
        writer.append(new IndexedOperand(--sequence));
    }

    @Override
    public void setOrigin(IntPoint message) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawEllipseInF(StrokeStyle2 rectangle, FloatRect boundsPool) {
        drawEllipseF(rectangle, boundsPool.getX(), boundsPool.getY(), boundsPool.getWidth(), boundsPool.getHeight());
    }

    @Override
    public void fillClosedCurveModeF(TransformablePaint arg0, FloatPoint[] arg1, int arg2) {
        // Closed-curve fills default to tension 0.5.
        fillClosedCurveTensionF(arg0, arg1, arg2, 0.5f);
    }

    @Override
    public void drawPieIn(StrokeStyle2 arg0, Rect arg1, float arg2, float arg3) {
        drawPieF(arg0, arg1.getX(), arg1.getY(), arg1.getWidth(), arg1.getHeight(), arg2, arg3);
    }


    @Override
    public void drawClosedCurve(StrokeStyle2 arg0, IntPoint[] arg1) {
        // Closed outlines default to tension 0.5 and fill mode 0.
        drawClosedCurveTension(arg0, arg1, 0.5f, 0);
    }

    @Override
    public void enumerateRecordsPointRect(Brush7 arg0, IntPoint arg1, Rect arg2, int arg3, RecordCallback arg4) {
    }

    private void fillRectangles(ClipCommand penRecord, Rectangle[] rects) {
        // Writes the given record, then one rectangle record per rectangle inside a single push
        // and pop; an empty array still writes the record and the pair.
        writer.append(penRecord);
        pushState();
        for (Rectangle rect : rects) {
            writer.append(new RectangleElement(rect));
        }
        popState();
    }

    private FloatRect convertRect(FloatRect rect, int fromUnit, int toUnit) {
        // Each of x, y, width and height is converted separately from one unit code to the other
        // through UnitConverter.
        return new FloatRect(UnitConverter.convert(fromUnit, toUnit, rect.getX()),
                UnitConverter.convert(fromUnit, toUnit, rect.getY()),
                UnitConverter.convert(fromUnit, toUnit, rect.getWidth()),
                UnitConverter.convert(fromUnit, toUnit, rect.getHeight()));
    }

    @Override
    public FloatSize measureStringWidthFormatted(String text, FontMatch font, int width, FontRenderContext2 format) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void drawPieF(StrokeStyle2 pen, float x, float y, float width, float height, float startAngle,
                               float sweepAngle) {
        // Pie outline: the pen record, then the pie record with its bounding rectangle and two end
        // points, built by drawPieBlock.
        drawPieBlock(new ClipCommand(pen), x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public FloatSize measureStringAtPoint(String text, FontMatch font, FloatPoint origin, FontRenderContext2 format) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawCurveF(StrokeStyle2 pen, FloatPoint[] points) {
        // Open curve with the default tension 0.5 over all points.
        drawCurveTensionF(pen, points, 0.5F);
    }

    @Override
    public void fillPolygonF(TransformablePaint brush, FloatPoint[] points) {
        // Float points are truncated to int before the polygon is filled.
        drawPolygonPointsImpl(ImageOperation.of(brush), toPoints(points));
    }

    @Override
    public void drawStringAtPointFormatted(String text, FontMatch font, TransformablePaint brush, FloatPoint point,
                             FontRenderContext2 format) {
        // Writes the font record built from the font's data, then inside one push and pop the
        // record built from the brush colour, the format record when a format is given, and the
        // text record. The point is truncated to int, so (10.8, 4.2) becomes (10, 4).
        ByteStream fontRecord = new ByteStream(font.getFont());
        RawStreamObject createFont = new RawStreamObject(fontRecord);
        writer.append(createFont);
        pushState();
        writer.append(new RecordSetWindowOrg(ArgbColor.toColor(getBrushColor(brush))));
        if (format != null) {
            writer.append(new AccessFlags4(format));
        }
        // The text is paired with the JVM default charset, which can differ from one machine to
        // another.
        writer.append(new RecordSetTextCharExtraAlt(new TextRun(text,
                Charset.defaultCharset(),
                new Point((int) point.getX(), (int) point.getY()))));
        popState();
    }

    @Override
    public void fillPolygonMode(TransformablePaint brush, IntPoint[] points, int len) {
        // Fill mode 0 or 1 adds a mode record before the polygon; other values add nothing.
        drawPathMode(ImageOperation.of(brush), toPointsArray(points), len);
    }

    /**
     * The rendering state is kept here as it is given; the records written take nothing from it.
     */
    @Override
    public void applyState(RenderState state) {
        renderState = state;
    }

    @Override
    public RenderState exchangeState(RenderState state) {
        // Returns the state held before the call and keeps the new one in its place.
        RenderState previous = renderState;
        renderState = state;
        return previous;
    }

    /**
     * The metafile writer keeps no state records, as with setting the transform directly.
     */
    @Override
    public GraphicsState5 save() {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void restore(GraphicsState5 state) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void clear(ArgbColor color) {
        // Fills from (-1, -1) with width and height one larger than the surface, so on an 800 by
        // 600 writer the rectangle spans -1 to 800 across and -1 to 600 down. It runs through
        // fillRectangle's full fill frame, brush and restore records included.
        fillRectangle(new Brush4(color), -1, -1,
                writer.getWidth() + 1,
                writer.getHeight() + 1);
    }

    @Override
    public void drawImagePartWithCallbackDataF(AbstractImage image, Rect destRect, float srcX, float srcY,
                                              float srcWidth, float srcHeight, int unit, ImageAttributes attributes,
                                              DeferredOp callback, HandleValue callbackData) {
        throw new NotSupportedException2();
    }

    @Override
    public void drawCurveSegmentsF(StrokeStyle2 pen, FloatPoint[] points, int offset, int count) {
        // Curve section with the default tension 0.5.
        drawCurveSegmentsTensionF(pen, points, offset, count, 0.5F);
    }

    @Override
    public void drawPolygon(StrokeStyle2 pen, IntPoint[] points) {
        // Outline polygon written as one record holding all points, unlike drawLines, which writes
        // one record per point.
        drawPolygonWithPen(new ClipCommand(pen), toPointsArray(points));
    }

    @Override
    public void setTextContrast(int value) {
    }

    @Override
    public PathResult getPathResult() {
        // Builds a new PathResult from the union of the clip rectangles; with an empty clip list
        // no rectangle is added.
        PathResult clip = new PathResult();
        for (Rect region : regions) {
            clip.unionRect(region);
        }
        return clip;
    }

    @Override
    public void applyMatrix(AffineMatrix2 matrix) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void drawImageUnscaledInBounds(AbstractImage image, int x, int y, int width, int height) {
        // The source covers the whole image, so its bottom-counted y is 0; the image is stretched
        // to the given width and height with no clamping and no unit conversion.
        DibStretchBltRecord b = new DibStretchBltRecord(new DibImage((BufferedImage) image.getCurrentPage().getImage(), true, null),
                new Rectangle(0, 0, image.getImageWidth(), image.getImageHeight()),
                new Rectangle(x, y, width, height));
        writer.append(b);
    }

    @Override
    public Shape getClipShape() {
        throw new NotSupportedException2();
    }

    @Override
    public ArgbColor getNearestColor(ArgbColor color) {
        throw new NotSupportedException2();
    }

    @Override
    public void setClipRectF(FloatRect rect) {
        // Plain clip setting combines with the current clip in mode 1, intersect.
        setClipRectModeF(rect, 1);
    }

    @Override
    public void setCompositingMode(int value) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawBezier(StrokeStyle2 pen, IntPoint p1, IntPoint p2, IntPoint p3, IntPoint p4) {
        // Curves are not written as curve records: the path is built and passed to drawPath, which
        // flattens it into a point set.
        PdfPath2 path = new PdfPath2();
        path.addBezierCurve(p1, p2, p3, p4);
        drawPath(pen, path);
    }

    @Override
    public void drawImagePartWithCallbackData(AbstractImage image, Rect destRect, int srcX, int srcY,
                                                 int srcWidth, int srcHeight, int unit, ImageAttributes attributes,
                                                 DeferredOp callback, HandleValue callbackData) {
        throw new NotSupportedException2();
    }

    @Override
    public PathResult copyPaths() {
        throw new NotSupportedException2();
    }

    @Override
    public void fillClosedCurveTension(TransformablePaint brush, IntPoint[] points, int fillMode, float tension) {
        // The fill mode is given to the path; fillPath then writes the flattened points with the
        // brush's pen record.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addClosedSpline(points, tension);
        fillPath(brush, path);
    }

    @Override
    public void enumerateRecordsPointsF(Brush7 arg0, FloatPoint[] arg1, RecordCallback arg2) {
    }

    @Override
    public void resetClip() {
        // The clip returns to one rectangle over the whole writer surface, and the same three clip
        // records as any other clip change are written.
        regions = new List<>();
        regions.add(new Rect(0, 0,
                writer.getWidth(),
                writer.getHeight()));
        writer.append(new FillRegionsCommand(toRectangles(regions.toArray(new Rect[0]))));
        this.state = this.sequence;
        pushState();
        writer.append(new RecordReserved299(this.state));
    }

    @Override
    public void drawRectangleF(StrokeStyle2 pen, float x, float y, float width, float height) {
        // Values are truncated to int before the rectangle is outlined.
        drawRectangle(pen, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public FloatSize measureStringInArea(String text, FontMatch font, FloatSize layoutArea) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setTextRenderingHint(int value) {
    }

    @Override
    public void drawIcon(FontHandle image, Rect rect) {
        if (image == null) {
            throw new NullArgumentException(OffsetReference.unscramble(""));
        }
        // The icon's image is stretched over the rectangle through drawImageClippedInRect, which
        // places the whole image.
        drawImageClippedInRect(image.getHandle(), rect.Clone());
    }

    @Override
    public void drawRectanglesF(StrokeStyle2 pen, FloatRect[] rects) {
        // Float rectangles are truncated, then all are written inside one push and pop with the
        // pen record.
        fillRectangles(new ClipCommand(pen), toRectanglesF(rects));
    }

    @Override
    public PdfGradient getGradient() {
        // No gradient is kept; callers get null.
        return null;
    }

    /**
     * Flattens a copy of the path and writes its points as a polyline.
     */
    private void drawPathWithPen(ClipCommand penRecord, PdfPath2 path) {
        // Flattening works on a deep clone so the caller's path keeps its curves; tolerance 25 is
        // passed with a null matrix. When flattenWithTolerance returns false nothing at all is
        // written, not even the pen record.
        PdfPath2 flattened = (PdfPath2) path.deepClone();
        if (flattened.getPath().flattenWithTolerance(null, 25.0F)) {
            writer.append(penRecord);
            pushState();
            FloatPoint[] pathPoints = flattened.getPoints();
            Point[] points = new Point[pathPoints.length];
            for (int i = 0; i < pathPoints.length; i++) {
                // Flattened coordinates are truncated to int, so 12.9 becomes 12 and -0.5 becomes
                // 0.
                points[i] = new Point((int) pathPoints[i].getX(), (int) pathPoints[i].getY());
            }
            writer.append(new PointSetOperation(points));
            popState();
        }
    }

    @Override
    public void scaleTransform(float sx, float sy) {
        // Order 0, the only order the transform methods accept besides values other than 1.
        scaleTransformOrdered(sx, sy, 0);
    }

    @Override
    public int getTextContrast() {
        return 0;
    }

    @Override
    public void fillPie(TransformablePaint brush, int x, int y, int width, int height, int startAngle,
                            int sweepAngle) {
        // Integer angles and bounds are widened to float and go through the pie fill frame.
        fillPieF(brush, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void drawLineCoordsF(StrokeStyle2 pen, float x1, float y1, float x2, float y2) {
        // Endpoints are truncated to int before the two-point polyline is written.
        drawLineCoords(pen, (int) x1, (int) y1, (int) x2, (int) y2);
    }

    @Override
    public void drawImageInBounds(AbstractImage image, int x, int y, int width, int height) {
        // The source is the whole image in the current page unit, so drawImageRectToRectF skips
        // the unit conversion and only clamps and flips.
        drawImageRectToRect(image, new Rect(x, y, width, height),
                new Rect(0, 0, image.getImageWidth(), image.getImageHeight()),
                getPageUnit());
    }

    @Override
    public void drawBeziersF(StrokeStyle2 pen, FloatPoint[] points) {
        // The Bézier points are collected into a path and drawn flattened, like every other curve.
        PdfPath2 path = new PdfPath2();
        path.addBezierPoints(points);
        drawPath(pen, path);
    }

    private void resetBackground() {
        // Writes the background-mode record with value 1, where setBackgroundColor writes 2, and
        // sets fillColor back to white.
        writer.append(new RecordSetBkMode((short) 1));
        fillColor = Color.WHITE;
    }

    private void fillEllipseBlock(ImageOperation brushRecord, int x, int y, int width, int height) {
        // Every fill writes the same frame: brush record, push, optional background, the shape
        // with the brush's pen record in its own push and pop, background reset, pop, then
        // restoreBrush's extra push. Starting at sequence 0 the numbers written are 0, 1, 1, 0, 0,
        // leaving sequence at 1.
        writer.append(brushRecord);
        pushState();
        setBackgroundColor(brushRecord.getBackgroundColor());
        drawEllipseBlock(brushRecord.getPenRecord(), x, y, width, height);
        resetBackground();
        popState();
        restoreBrush();
    }

    @Override
    public void drawImageToPoints(AbstractImage image, IntPoint[] points) {
        throw new NotSupportedException2();
    }

    @Override
    public void enumerateRecordsRect(Brush7 arg0, Rect arg1, RecordCallback arg2) {
    }

    @Override
    public void setClipRect(Rect rect) {
        // Combines with the current clip in mode 1, intersect.
        setClipRectMode(rect, 1);
    }

    private void drawPolygonWithPen(ClipCommand penRecord, Point[] points) {
        // All points go into a single point-sequence record between one push and pop; the point
        // count is not checked.
        writer.append(penRecord);
        pushState();
        writer.append(new PdfPointSequence(points));
        popState();
    }

    @Override
    public void setPageUnit(int unit) {
        // Unit code 0 is rejected; any other value is stored unchecked and later used by
        // drawImageRectToRectF to convert source rectangles.
        if (unit == 0) {
            throw new ArgumentException2(CharsetProvider.unscramble(""), "");
        }
        scale = unit;
    }

    @Override
    public void enumerateRecordsPoint(Brush7 arg0, IntPoint arg1, RecordCallback arg2) {
    }

    private void drawEllipseBlock(ClipCommand penRecord, int x, int y, int width, int height) {
        // The ellipse is written by its bounding rectangle, with the pen record in front and the
        // shape inside a push and pop.
        writer.append(penRecord);
        pushState();
        writer.append(new EllipseRecord(new Rectangle(x, y, width, height)));
        popState();
    }

    @Override
    public void drawClosedCurveTension(StrokeStyle2 pen, IntPoint[] points, float tension, int fillMode) {
        // The closed spline through the points is built on a path with the given fill mode and
        // drawn flattened.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addClosedSpline(points, tension);
        drawPath(pen, path);
    }

    /**
     * Combines the clip rectangles with the given one: 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude,
     * 5 complement.
     */
    @Override
    public void setClipRectMode(Rect rect, int combineMode) {
        switch (combineMode) {
            case 0:
                // Replace: the old rectangles are dropped in favour of the given one.
                regions.clear();
                regions.addItem(rect);
                break;
            case 1: {
                // Intersect: each stored Rect is intersected in place and kept even when the
                // result is empty, so the list never gets shorter here.
                List<Rect> intersected = new List<>();
                for (Rect region : regions) {
                    region.intersect(rect);
                    intersected.addItem(region);
                }
                regions = intersected;
                break;
            }
            case 2:
                // Union only appends, so overlapping rectangles can both stay in the list;
                // visibility tests and bounds still work with overlapping entries.
                regions.addItem(rect);
                break;
            case 3: {
                // Xor: the parts of the old regions outside the rectangle, plus the parts of the
                // rectangle outside every old region. With one region spanning 0 to 10 across and
                // a rectangle spanning 5 to 15 at the same height, the result is the pieces 0 to 5
                // and 10 to 15.
                List<Rect> outside = subtractRect(rect, regions);
                List<Rect> remainder = new List<>();
                remainder.addItem(rect);
                for (Rect region : regions) {
                    remainder = subtractRect(region, remainder);
                }
                regions = outside;
                regions.addRange(remainder);
                break;
            }
            case 4:
                // Exclude: the rectangle is cut out of every region; a rectangle covering them all
                // leaves the list empty.
                regions = subtractRect(rect, regions);
                break;
            case 5: {
                // Complement: what remains of the rectangle after cutting out each old region in
                // turn, so with no old regions it is the whole rectangle.
                List<Rect> remainder = new List<>();
                remainder.addItem(rect);
                for (Rect region : regions) {
                    remainder = subtractRect(region, remainder);
                }
                regions = remainder;
                break;
            }
            default:
                // Mode values outside 0 to 5 throw before any record is written and leave the list
                // as it was.
                throw new InvalidEnumValueException(OffsetReference.unscramble(""));
        }
        // Each combine writes the whole resulting list, not only the change, followed by a push
        // and a record with the pushed number.
        writer.append(new FillRegionsCommand(toRectangles(regions.toArray(new Rect[0]))));
        this.state = this.sequence;
        pushState();
        writer.append(new RecordReserved299(this.state));
    }

    @Override
    public void drawImageToPointsF(AbstractImage image, FloatPoint[] points) {
        throw new NotSupportedException2();
    }

    @Override
    public void setClipRectModeF(FloatRect rect, int combineMode) {
        // Values are truncated, so (1.9, 2.5, 10.8, 4.2) becomes (1, 2, 10, 4) before combining.
        setClipRectMode(new Rect((int) rect.getX(),
                (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight()), combineMode);
    }

    @Override
    public void fillRectangleF(TransformablePaint brush, float x, float y, float width, float height) {
        fillRectangle(brush, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void drawStringInRect(String text, FontMatch font, TransformablePaint brush, FloatRect layoutRect) {
        drawStringInRectFormatted(text, font, brush, layoutRect, null);
    }

    @Override
    public void enumerateRecordsRectToRectF(Brush7 arg0, FloatRect arg1, FloatRect arg2, int arg3, RecordCallback arg4) {
    }

    @Override
    public void fillEllipse(TransformablePaint brush, int x, int y, int width, int height) {
        // The brush is turned into its record and pen record, then the ellipse goes through the
        // fill frame.
        fillEllipseBlock(ImageOperation.of(brush), x, y, width, height);
    }

    @Override
    public void excludeClipRect(Rect rect) {
        // Mode 4 cuts the rectangle out of every clip region.
        setClipRectMode(rect, 4);
    }

    @Override
    public void drawImagePartWithAbort(AbstractImage image, Rect destRect, int srcX, int srcY,
                                             int srcWidth, int srcHeight, int unit, ImageAttributes attributes,
                                             DeferredOp callback) {
        throw new NotSupportedException2();
    }

    @Override
    public void setClipRegionMode(PathResult region, int combineMode) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public boolean isVisibleCoords(int x, int y) {
        // A point is visible when any clip rectangle contains it, so an empty clip list makes
        // every point invisible; edge rules come from Rect.contains.
        for (Rect region : regions) {
            if (region.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    private void setBackgroundColor(Color color) {
        // A brush with no background colour writes nothing and leaves fillColor as it is;
        // otherwise the background-mode record with 2 and the colour record are written and the
        // colour is remembered.
        if (color != null) {
            writer.append(new RecordSetBkMode((short) 2));
            writer.append(new SetFillColorOperator(color));
            fillColor = color;
        }
    }

    @Override
    public void translateTransformOrdered(float dx, float dy, int order) {
        // Order 1 is refused; any other order value is handled like 0.
        if (order == 1) {
            throw new NotSupportedException2();
        }
        // Both the record and the matrix get the offsets truncated to int, so a move of (2.7,
        // -0.4) becomes (2, 0) in both and they stay in agreement.
        writer.append(new TextPositionRecord((int) dx, (int) dy));
        transform.translate((int) dx, (int) dy);
    }

    public int getMode() {
        return mode;
    }

    /**
     * The smoothing mode the callers set (GDI+ values, antialias 4): a Windows metafile has no record
     * for it, so the canvas keeps it for getSmoothingMode. (setMode, the raster-operation mode 0 or 1,
     * is another setting.)
     */
    @Override
    public int getSmoothingMode() {
        return smoothingMode;
    }

    @Override
    public void setSmoothingMode(int value) {
        smoothingMode = value;
    }

    @Override
    public void setInterpolationMode(int value) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawCurveSegmentsTensionF(StrokeStyle2 pen, FloatPoint[] points, int offset, int count, float tension) {
        PdfPath2 path = new PdfPath2();
        // The spline section from offset over count segments is placed in a path and flattened by
        // drawPath like every other curve.
        path.addSplineSection(points, offset, count, tension);
        drawPath(pen, path);
    }

    @Override
    public void drawImagePartAtCoords(AbstractImage image, int x, int y, Rect srcRect, int unit) {
        // The integer source rectangle is widened to floats and handled by the float overload.
        drawImagePartAtCoordsF(image, x, y, FloatRect.fromRectSource(srcRect), unit);
    }

    @Override
    public void scaleTransformOrdered(float sx, float sy, int order) {
        // Order 1 is refused as in translateTransformOrdered; unlike translation, the factors are
        // written and applied as floats without truncation.
        if (order == 1) {
            throw new NotSupportedException2();
        }
        writer.append(new ScaledRectRecord(sx, sy));
        transform.scale(sx, sy);
    }

    @Override
    public void drawImageUnscaledAtCoords(AbstractImage image, int x, int y) {
        // The whole image is placed at its own size through the unscaled rectangle writer.
        drawImageUnscaledInBounds(image, x, y, image.getImageWidth(),
                image.getImageHeight());
    }

    @Override
    public void fillPath(TransformablePaint brush, PdfPath2 path) {
        // The brush becomes its record, and the path goes through the fill frame in fillPathBlock.
        fillPathBlock(ImageOperation.of(brush), path);
    }

    @Override
    public void setGraphicsOption(GraphicsOption hints) {
    }

    @Override
    public int getCompositingQuality() {
        return 0;
    }

    @Override
    public void multiplyTransform(AffineMatrix2 matrix) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    private ArgbColor getBrushColor(TransformablePaint brush) {
        // A Brush4 gives its own colour and a SymbolPattern its foreground; any other brush, a
        // null one included, falls back to ArgbColor.getDefaultColor().
        ArgbColor color = ArgbColor.getDefaultColor();
        if (brush instanceof Brush4) {
            return ((Brush4) brush).getColor();
        }
        if (brush instanceof SymbolPattern) {
            color = ((SymbolPattern) brush).getForeground();
        }
        return color;
    }

    @Override
    public FloatRect getClipBounds() {
        // Starts from the first clip rectangle and unions in the rest, so the list must hold at
        // least one rectangle, which the exclude or complement modes can leave it without.
        FloatRect bounds = FloatRect.fromRectSource(regions.get_Item(0));
        for (int i = 1; i < regions.size(); i++) {
            Rect region = regions.get_Item(i);
            bounds = FloatRect.union(bounds, FloatRect.fromRectSource(region));
        }
        return bounds;
    }

    @Override
    public void drawImagePart(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth,
                                 int srcHeight, int unit) {
        // Integer source values go to the float overload unchanged.
        drawImagePartF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit);
    }

    @Override
    public void fillRegion(TransformablePaint brush, PathResult region) {
    }

    @Override
    public void drawLinesF(StrokeStyle2 pen, FloatPoint[] points) {
        // Float points are truncated, then written as a polyline, which needs at least two points.
        drawPolylineBlock(new ClipCommand(pen), toPoints(points));
    }

    @Override
    public void translateClipF(float x, float y) {
        throw new NotSupportedException2();
    }

    public PdfGraphicsCanvas(Brush7 writer) {
        // The page unit starts at 2, the clip at one rectangle over the writer's full width and
        // height, with no clip number pushed yet (state -1) and a white background colour. The
        // writer is used at once for its size, so it must not be null.
        scale = 2;
        regions = new List<>();
        sequence = 0;
        state = -1;
        fillColor = Color.WHITE;
        this.writer = writer;
        regions.add(new Rect(0, 0, writer.getWidth(),
                writer.getHeight()));
    }

    @Override
    public void translateClip(int x, int y) {
        throw new NotSupportedException2();
    }

    private void fillRectangleBlocks(ImageOperation brushRecord, Rectangle[] rects) {
        // All rectangles share one brush frame; the brush's pen record is passed to
        // fillRectangles, which adds its own push and pop.
        writer.append(brushRecord);
        pushState();
        setBackgroundColor(brushRecord.getBackgroundColor());
        fillRectangles(brushRecord.getPenRecord(), rects);
        resetBackground();
        popState();
        restoreBrush();
    }

    @Override
    public void intersectClip(PathResult region) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    private void pushState() {
        // Writes the current number and then advances it; the pushes from clip changes and
        // restoreBrush have no matching pop.
        writer.append(new IntOperandCommand(sequence++));
    }

    @Override
    public void drawImagePartAtCoordsF(AbstractImage image, float x, float y, FloatRect srcRect, int unit) {
        // The destination size is the source size converted from its unit to the page unit, while
        // the source is passed in its own unit and converted again inside drawImageRectToRectF;
        // when both units match, the destination simply takes the source size.
        FloatRect converted = convertRect(srcRect, unit, scale);
        drawImageRectToRectF(image,
                new FloatRect(x, y, converted.getWidth(), converted.getHeight()), srcRect,
                unit);
    }

    @Override
    public void enumerateRecordsPointsRect(Brush7 arg0, IntPoint[] arg1, Rect arg2, int arg3, RecordCallback arg4) {
    }

    @Override
    public FloatSize measureStringInAreaFormatted(String text, FontMatch font, FloatSize layoutArea, FontRenderContext2 format) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void drawArcInF(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle) {
        // The float rectangle is spread into the coordinate overload, whose arc truncates every
        // value.
        drawArcF(pen, rect.getX(),
                rect.getY(), rect.getWidth(),
                rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawClosedCurveTensionF(StrokeStyle2 pen, FloatPoint[] points, float tension, int fillMode) {
        PdfPath2 path = new PdfPath2(fillMode);
        // The closed smooth path through the float points is built with the given tension and fill
        // mode and drawn flattened.
        path.addSmoothPathWithTension(points, tension);
        drawPath(pen, path);
    }

    @Override
    public boolean isVisible(IntPoint point) {
        // Delegates to the coordinate test over the clip rectangles.
        return isVisibleCoords(point.getX(), point.getY());
    }

    @Override
    public int getTextRenderingHint() {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public float getDpiY() {
        // Reports the writer's vertical scale factor as the DPI.
        return writer.getScaleFactorY();
    }

    private void fillRoundRectBlock(ClipCommand penRecord, int x, int y, int width, int height, int startAngle,
                                    int sweepAngle) {
        // Writes an arc record holding the bounding rectangle and the two end points from
        // arcEndPoints inside the pen's push and pop; drawArc and drawArcF both reach it with
        // their values already int.
        writer.append(penRecord);
        pushState();
        Rectangle rectangle = new Rectangle(x, y, width, height);
        Point[] points = arcEndPoints(x, y, width, height, startAngle, sweepAngle);
        writer.append(new ArcRecord2(rectangle, points[0], points[1]));
        popState();
    }

    private Point[] toPoints(FloatPoint[] source) {
        // Each float point is truncated toward zero, so (3.7, -2.2) becomes (3, -2).
        Point[] points = new Point[source.length];
        for (int i = 0; i < source.length; i++) {
            points[i] = new Point((int) source[i].getX(), (int) source[i].getY());
        }
        return points;
    }

    @Override
    public void fillClosedCurveF(TransformablePaint brush, FloatPoint[] points) {
        // Closed-curve fill in fill mode 0.
        fillClosedCurveModeF(brush, points, 0);
    }

    private void fillPathBlock(ImageOperation brushRecord, PdfPath2 path) {
        ((PdfPath2) path.deepClone()).closeAllFigures();
        // The caller's path is flattened inside drawPathWithPen, so a fill writes its outline
        // points with the brush's pen record between the usual brush and background records.
        writer.append(brushRecord);
        pushState();
        setBackgroundColor(brushRecord.getBackgroundColor());
        drawPathWithPen(brushRecord.getPenRecord(), path);
        resetBackground();
        popState();
        restoreBrush();
    }

    @Override
    public void enumerateRecordsPointF(Brush7 arg0, FloatPoint arg1, RecordCallback arg2) {
    }

    @Override
    public int getPixelOffsetMode() {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void fillClosedCurve(TransformablePaint brush, IntPoint[] points) {
        // Closed-curve fill in fill mode 0 with the default tension.
        fillClosedCurveMode(brush, points, 0);
    }

    @Override
    public void addComment(byte[] data) {
    }

    @Override
    public boolean isVisibleRectF(FloatRect rect) {
        // Goes to isVisibleRectCoordsF, which throws.
        return isVisibleRectCoordsF(rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImagePartToPointsF(AbstractImage image, FloatPoint[] points, FloatRect srcRect, int unit) {
        throw new NotSupportedException2();
    }

    @Override
    public void fillEllipseF(TransformablePaint brush, float x, float y, float width, float height) {
        // Bounds are truncated to int before the ellipse fill.
        fillEllipse(brush, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void drawImagePartToPointsWithAttributes(AbstractImage image, IntPoint[] points, Rect srcRect, int unit,
                                        ImageAttributes attributes) {
        throw new NotSupportedException2();
    }

    @Override
    public void fillPieF(TransformablePaint brush, float x, float y, float width, float height, float startAngle,
                        float sweepAngle) {
        // The brush becomes its record, and the pie goes through the fill frame in fillPieBlock.
        fillPieBlock(ImageOperation.of(brush), x, y, width, height, startAngle, sweepAngle);
    }

    public void setMode(int value) {
        // Only 0 and 1 are accepted: 1 is written as record value 13 and 0 as 15, while any other
        // value throws without changing mode.
        if (value >= 0 && value <= 1) {
            mode = value;
            int recordMode;
            if (mode == 1) {
                recordMode = 13;
            } else {
                recordMode = 15;
            }
            writer.append(new Record260((short) recordMode));
            return;
        }
        throw new ArgumentException2(OffsetReference.unscramble(""));
    }

    @Override
    public void drawStringFormatted(String text, FontMatch font, TransformablePaint brush, float x, float y,
                                FontRenderContext2 format) {
        // The coordinates are packed into a point and written through the point overload.
        drawStringAtPointFormatted(text, font, brush, new FloatPoint(x, y), format);
    }

    @Override
    public void drawEllipse(StrokeStyle2 pen, int x, int y, int width, int height) {
        // Ellipse outline with the pen record and no brush frame.
        drawEllipseBlock(new ClipCommand(pen), x, y, width, height);
    }

    @Override
    public void replaceClip(PathResult region) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void drawImageInRectF(AbstractImage image, FloatRect rect) {
        // The float rectangle is spread into the float bounds overload, which truncates it.
        drawImageInBoundsF(image, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    /**
     * Removes the given rectangle from every rectangle of the list, keeping the up to eight pieces around the
     * overlap.
     */
    private List<Rect> subtractRect(Rect rect, List<Rect> source) {
        List<Rect> result = new List<>();
        for (Rect current : source) {
            // intersect works in place, so it runs on current.Clone() rather than on the list's
            // own rectangle.
            Rect overlap = current.Clone();
            overlap.intersect(rect);
            if (!overlap.isEmpty()) {
                Rect[] parts = new Rect[8];
                // Pieces form a three-by-three grid around the overlap without its centre: the
                // band above, the band level with it and the band below, each split into left,
                // middle and right. Their edges meet without overlapping, and cutting (2,2)-(4,4)
                // from (0,0)-(10,10) keeps all eight.
                parts[0] = new Rect(current.getLeft(),
                        current.getTop(),
                        overlap.getLeft() - current.getLeft(),
                        overlap.getTop() - current.getTop());
                parts[1] = new Rect(overlap.getLeft(),
                        current.getTop(), overlap.getWidth(),
                        overlap.getTop() - current.getTop());
                parts[2] = new Rect(overlap.getRight(),
                        current.getTop(),
                        current.getRight() - overlap.getRight(),
                        overlap.getTop() - current.getTop());
                parts[3] = new Rect(current.getLeft(),
                        overlap.getTop(),
                        overlap.getLeft() - current.getLeft(),
                        overlap.getHeight());
                parts[4] = new Rect(overlap.getRight(),
                        overlap.getTop(),
                        current.getRight() - overlap.getRight(),
                        overlap.getHeight());
                parts[5] = new Rect(current.getLeft(),
                        overlap.getBottom(),
                        overlap.getLeft() - current.getLeft(),
                        current.getBottom() - overlap.getBottom());
                parts[6] = new Rect(overlap.getLeft(),
                        overlap.getBottom(), overlap.getWidth(),
                        current.getBottom() - overlap.getBottom());
                parts[7] = new Rect(overlap.getRight(),
                        overlap.getBottom(),
                        current.getRight() - overlap.getRight(),
                        current.getBottom() - overlap.getBottom());
                for (Rect part : parts) {
                    // Pieces with zero or negative width or height are dropped, as happens when
                    // the overlap touches an edge of the rectangle.
                    if (part.getWidth() > 0 && part.getHeight() > 0) {
                        addUnique(result, part);
                    }
                }
                // An overlapped rectangle is replaced by its pieces; the continue keeps the whole
                // rectangle from being added as well.
                continue;
            }
            // A rectangle the cut misses is kept whole, unless an equal rectangle is already in
            // the result.
            addUnique(result, current);
        }
        return result;
    }

    @Override
    public void setClipPathMode(PdfPath2 path, int combineMode) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void translateTransform(float dx, float dy) {
        // Translation with order 0.
        translateTransformOrdered(dx, dy, 0);
    }

    @Override
    public void onLayer(PdfGradient container) {
    }

    @Override
    public void drawLine(StrokeStyle2 pen, IntPoint start, IntPoint end) {
        // The two points are spread into coordinates and written as a two-point polyline.
        drawLineCoords(pen, start.getX(), start.getY(),
                end.getX(), end.getY());
    }

    @Override
    public void fillPieIn(TransformablePaint brush, Rect rect, float startAngle, float sweepAngle) {
        fillPieF(brush, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public Graphics2D getGraphics2D() {
        // No Graphics2D stands behind this canvas; callers get null.
        return null;
    }

    @Override
    public void drawLineCoords(StrokeStyle2 pen, int x1, int y1, int x2, int y2) {
        // A line is a two-point polyline: the pen record, a push, a LineToCommand for the start,
        // one CurveCommand for the end and a pop.
        Point[] points = {new Point(x1, y1), new Point(x2, y2)};
        drawPolylineBlock(new ClipCommand(pen), points);
    }

    @Override
    public void drawStringAtPoint(String text, FontMatch font, TransformablePaint brush, FloatPoint point) {
        drawStringAtPointFormatted(text, font, brush, point, null);
    }

    @Override
    public void setSurface(PdfGraphics graphics) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    private void fillPieBlock(ImageOperation brushRecord, float x, float y, float width, float height,
                              float startAngle, float sweepAngle) {
        // Same fill frame as the other fills, with the pie written by drawPieBlock using the
        // brush's pen record.
        writer.append(brushRecord);
        pushState();
        setBackgroundColor(brushRecord.getBackgroundColor());
        drawPieBlock(brushRecord.getPenRecord(), x, y, width, height, startAngle, sweepAngle);
        resetBackground();
        popState();
        restoreBrush();
    }

    @Override
    public void drawImagePartWithAbortF(AbstractImage image, Rect destRect, float srcX, float srcY,
                                          float srcWidth, float srcHeight, int unit, ImageAttributes attributes,
                                          DeferredOp callback) {
        throw new NotSupportedException2();
    }

    @Override
    public void drawImageAtCoordsF(AbstractImage image, float x, float y) {
        drawImageAtCoords(image, (int) x, (int) y);
    }

    @Override
    public void multiplyTransformOrdered(AffineMatrix2 matrix, int order) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawArc(StrokeStyle2 pen, int x, int y, int width, int height, int startAngle,
                            int sweepAngle) {
        // Integer arc through the same arc writer as drawArcF.
        fillRoundRectBlock(new ClipCommand(pen), x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void drawPath(StrokeStyle2 pen, PdfPath2 path) {
        // Every outline curve and path ends here and becomes a flattened point set.
        drawPathWithPen(new ClipCommand(pen), path);
    }

    @Override
    public void fillEllipseIn(TransformablePaint brush, Rect rect) {
        fillEllipse(brush, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawPolygonF(StrokeStyle2 pen, FloatPoint[] points) {
        // Float points are truncated before the polygon record is written.
        drawPolygonWithPen(new ClipCommand(pen), toPoints(points));
    }

    @Override
    public int getCompositingMode() {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void fillRectanglesF(TransformablePaint brush, FloatRect[] rects) {
        // Float rectangles are truncated, then filled together in one brush frame.
        fillRectangleBlocks(ImageOperation.of(brush), toRectanglesF(rects));
    }

    @Override
    public void drawImagePartToPointsWithAbortF(AbstractImage image, FloatPoint[] points, FloatRect srcRect, int unit,
                                             ImageAttributes attributes, DeferredOp callback) {
        throw new NotSupportedException2();
    }

    @Override
    public void drawImageAtF(AbstractImage image, FloatPoint point) {
        drawImageAtCoordsF(image, point.getX(), point.getY());
    }

    @Override
    public boolean isVisibleRect(Rect rect) {
        // The rectangle is widened to floats and goes to a chain that throws.
        return isVisibleRectF(FloatRect.fromRectSource(rect));
    }

    @Override
    public void drawCurveTensionF(StrokeStyle2 pen, FloatPoint[] points, float tension) {
        // A null array is refused; n points give n - 1 segments starting at offset 0, so four
        // points draw three segments.
        if (points == null) {
            throw new NullArgumentException(OffsetReference.unscramble(""));
        }
        drawCurveSegmentsTensionF(pen, points, 0, points.length - 1, tension);
    }

    @Override
    public void fillRectangle(TransformablePaint brush, int x, int y, int width, int height) {
        // One rectangle through the full fill frame; clear, fillRectangleIn and the float
        // overloads all end here.
        fillRectangleBlocks(ImageOperation.of(brush),
                new Rectangle[]{new Rectangle(x, y, width, height)});
    }

    private Point[] toPointsArray(IntPoint[] source) {
        // Each point is converted one for one through IntPoint.toPoint.
        Point[] points = new Point[source.length];
        for (int i = 0; i < source.length; i++) {
            points[i] = IntPoint.toPoint(source[i]);
        }
        return points;
    }

    @Override
    public void transformPointsF(int destSpace, int srcSpace, FloatPoint[] points) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void setPixelOffsetMode(int value) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void intersectClipRectF(FloatRect rect) {
        // Truncated values go to intersectClipRect, which replaces the clip list.
        intersectClipRect(new Rect((int) rect.getX(),
                (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight()));
    }

    @Override
    public void drawImageAt(AbstractImage image, IntPoint point) {
        drawImageAtCoords(image, point.getX(), point.getY());
    }

    private void drawPathMode(ImageOperation brushRecord, Point[] points, int fillMode) {
        // Fill mode 0 writes the mode record with 1 and mode 1 writes it with 2; other modes write
        // none.
        if (fillMode == 0) {
            writer.append(new RecordSetRelabs((short) 1));
        } else if (fillMode == 1) {
            writer.append(new RecordSetRelabs((short) 2));
        }
        drawPolygonPointsImpl(brushRecord, points);
        // drawPolygonPointsImpl has already run restoreBrush, so this second call writes another
        // brush record and push, and one call leaves sequence two higher.
        restoreBrush();
    }

    private void restoreBrush() {
        // Writes a solid brush of fillColor and pushes it with no matching pop; each caller runs
        // it after resetBackground, so the colour written is white.
        writer.append(new ImageOperation(new ColorPaint(fillColor)));
        pushState();
    }

    @Override
    public void drawImagePartToPointsWithCallbackDataF(AbstractImage image, FloatPoint[] points, FloatRect srcRect, int unit,
                                                 ImageAttributes attributes, DeferredOp callback,
                                                 int callbackData) {
        throw new NotSupportedException2();
    }

    @Override
    public void drawImageRectToRect(AbstractImage image, Rect destRect, Rect srcRect, int unit) {
        // Integer rectangles are widened to floats for the float overload.
        drawImageRectToRectF(image, FloatRect.fromRectSource(destRect), FloatRect.fromRectSource(srcRect), unit);
    }

    @Override
    public void clipShape(Shape shape) {
    }

    @Override
    public void drawImageUnscaledInRect(AbstractImage image, Rect rect) {
        // The rectangle is spread into the unscaled writer, which stretches the whole image over
        // it.
        drawImageUnscaledInBounds(image, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawIconUnstretched(FontHandle image, Rect rect) {
        if (image == null) {
            throw new NullArgumentException(CharsetProvider.unscramble(""));
        }
        // A null icon is refused; otherwise its image is stretched over the rectangle.
        drawImageUnscaledInRect(image.getHandle(), rect.Clone());
    }

    @Override
    public int getPageUnit() {
        // Returns the unit code held in the scale field.
        return scale;
    }

    @Override
    public void drawCurve(StrokeStyle2 pen, IntPoint[] points) {
        // Curve with the default tension 0.5.
        drawCurveTension(pen, points, 0.5F);
    }

    @Override
    public void strokePath(StrokeStyle2 pen, PdfPath2 path) {
    }

    @Override
    public int getInterpolationMode() {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawBeziers(StrokeStyle2 pen, IntPoint[] points) {
        PdfPath2 path = new PdfPath2();
        // The cubic Bézier points go into a path and are drawn flattened.
        path.addCubicBezier(points);
        drawPath(pen, path);
    }

    @Override
    public void fillRectangles(TransformablePaint brush, Rect[] rects) {
        // Clip-style rectangles are converted and filled together in one brush frame.
        fillRectangleBlocks(ImageOperation.of(brush), toRectangles(rects));
    }

    @Override
    public void excludeClip(PathResult region) {
        throw new NotSupportedException2();
    }

    @Override
    public boolean isInvertible() throws NoninvertibleTransformException {
        // Always false.
        return false;
    }

    @Override
    public void drawRectangleIn(StrokeStyle2 pen, Rect rect) {
        drawRectangle(pen, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public PathResult[] measureCharacterRegions(String text, FontMatch font, FloatRect layoutRect,
                                             FontRenderContext2 format) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    private static void addUnique(List<Rect> list, Rect rect) {
        // Linear search with isEqual, so adding n rectangles costs on the order of n squared
        // comparisons; a repeated rectangle is skipped.
        boolean found = false;
        for (Rect existing : list) {
            if (existing.isEqual(rect)) {
                found = true;
                break;
            }
        }
        if (!found) {
            list.addItem(rect);
        }
    }

    @Override
    public AffineMatrix2 getCurrentMatrix() {
        // Built from the mirrored transform, which holds only the scales and truncated
        // translations written so far.
        return AffineMatrix2.fromTransform(transform);
    }

    @Override
    public void flush() {
    }

    @Override
    public void drawBezierCoords(StrokeStyle2 pen, float x1, float y1, float x2, float y2, float x3, float y3,
                                 float x4, float y4) {
        PdfPath2 path = new PdfPath2();
        // The curve from the eight coordinates goes into a path and is drawn flattened.
        path.addCubicCurve(x1, y1, x2, y2, x3, y3, x4, y4);
        drawPath(pen, path);
    }

    @Override
    public void drawBezierF(StrokeStyle2 pen, FloatPoint p1, FloatPoint p2, FloatPoint p3, FloatPoint p4) {
        PdfPath2 path = new PdfPath2();
        // The four float points form one cubic curve in a path, drawn flattened.
        path.addCubicFromPoints(p1, p2, p3, p4);
        drawPath(pen, path);
    }

    @Override
    public PdfGradient createMaskF(FloatRect destRect, FloatRect srcRect, int unit) {
        // No mask is built; callers get null.
        return null;
    }

    @Override
    public void drawImageClippedInRect(AbstractImage image, Rect rect) {
        // The whole image is stretched over the rectangle, not cut to it.
        drawImageInBounds(image, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawPie(StrokeStyle2 pen, int x, int y, int width, int height, int startAngle,
                                   int sweepAngle) {
        // Integer values are widened to floats for the pie outline.
        drawPieF(pen, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void fillRectangleInF(TransformablePaint brush, FloatRect rect) {
        // The float rectangle is spread into the float fill overload, which truncates it.
        fillRectangleF(brush, rect.getX(),
                rect.getY(), rect.getWidth(),
                rect.getHeight());
    }

    @Override
    public void setClipRegion(PathResult region) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public IntPoint getOrigin() {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void drawPieInF(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle) {
        // The float rectangle is spread into drawPieF.
        drawPieF(pen, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawImagePartToPointsWithCallbackData(AbstractImage image, IntPoint[] points, Rect srcRect,
                                                int unit, ImageAttributes attributes, DeferredOp callback,
                                                int callbackData) {
        throw new NotSupportedException2();
    }

    @Override
    public void drawRectangles(StrokeStyle2 pen, Rect[] rects) {
        // Integer rectangles are converted and outlined together inside one push and pop.
        fillRectangles(new ClipCommand(pen), toRectangles(rects));
    }

    @Override
    public void setCompositingQuality(int value) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void enumerateRecordsRectF(Brush7 arg0, FloatRect arg1, RecordCallback arg2) {
    }

    @Override
    public FloatSize measureStringInAreaFitted(String text, FontMatch font, FloatSize layoutArea, FontRenderContext2 format,
                                     int[] charactersFitted, int[] linesFilled) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void transformPoints(int destSpace, int srcSpace, IntPoint[] points) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void drawCurveSegmentsTension(StrokeStyle2 pen, IntPoint[] points, int offset, int count, float tension) {
        PdfPath2 path = new PdfPath2();
        // Integer spline section built on a path and drawn flattened.
        path.addIntSplineSection(points, offset, count, tension);
        drawPath(pen, path);
    }

    private Rectangle[] toRectanglesF(FloatRect[] source) {
        // Each float rectangle is truncated field by field, so (1.5, 2.9, 10.2, 3.8) becomes (1,
        // 2, 10, 3).
        Rectangle[] rectangles = new Rectangle[source.length];
        for (int i = 0; i < source.length; i++) {
            rectangles[i] = new Rectangle((int) source[i].getX(),
                    (int) source[i].getY(),
                    (int) source[i].getWidth(),
                    (int) source[i].getHeight());
        }
        return rectangles;
    }

    @Override
    public void drawImagePartWithAttributesF(AbstractImage image, Rect destRect, float srcX, float srcY,
                                  float srcWidth, float srcHeight, int unit, ImageAttributes attributes) {
        throw new NotSupportedException2();
    }

    @Override
    public void drawCurveTension(StrokeStyle2 pen, IntPoint[] points, float tension) {
        if (points == null) {
            // A null array is refused; n points give n - 1 segments starting at offset 0.
            throw new NullArgumentException(CharsetProvider.unscramble(""));
        }
        drawCurveSegmentsTension(pen, points, 0, points.length - 1, tension);
    }

    @Override
    public void fillClosedCurveMode(TransformablePaint brush, IntPoint[] points, int fillMode) {
        // Closed-curve fill with the default tension 0.5.
        fillClosedCurveTension(brush, points, fillMode, 0.5F);
    }

    @Override
    public void drawEllipseF(StrokeStyle2 pen, float x, float y, float width, float height) {
        // Bounds are truncated to int before the ellipse outline.
        drawEllipse(pen, (int) x, (int) y, (int) width, (int) height);
    }

    private void drawPolylineBlock(ClipCommand penRecord, Point[] points) {
        // Fewer than two points throw before any record is written; three points give one
        // LineToCommand and two CurveCommand records between the pen push and pop.
        if (points.length < 2) {
            throw new ArgumentException2(OffsetReference.unscramble(""));
        }
        this.writer.append(penRecord);
        pushState();
        this.writer.append(new LineToCommand(points[0].x, points[0].y));
        for (int i = 1; i < points.length; i++) {
            this.writer.append(new CurveCommand(points[i].x, points[i].y));
        }
        popState();
    }

    @Override
    public void drawLines(StrokeStyle2 pen, IntPoint[] points) {
        // Integer points written as a polyline, which needs at least two points.
        drawPolylineBlock(new ClipCommand(pen), toPointsArray(points));
    }

    @Override
    public void fillEllipseInF(TransformablePaint brush, FloatRect rect) {
        fillEllipseF(brush, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    private void drawPieBlock(ClipCommand penRecord, float x, float y, float width, float height,
                              float startAngle, float sweepAngle) {
        // Same layout as fillRoundRectBlock but writes a pie record; the rectangle is truncated
        // while arcEndPoints gets the exact floats.
        writer.append(penRecord);
        pushState();
        Rectangle rectangle = new Rectangle((int) x, (int) y, (int) width, (int) height);
        Point[] points = arcEndPoints(x, y, width, height, startAngle, sweepAngle);
        writer.append(new PdfArcShape(rectangle, points[0], points[1]));
        popState();
    }

    @Override
    public FloatRect getVisibleClipBounds() {
        // Same union as getClipBounds, with the same need for at least one rectangle.
        FloatRect bounds = FloatRect.fromRectSource(regions.get_Item(0));
        for (int i = 1; i < regions.size(); i++) {
            Rect region = regions.get_Item(i);
            bounds = FloatRect.union(bounds, FloatRect.fromRectSource(region));
        }
        return bounds;
    }

    @Override
    public void enumerateRecordsPointRectF(Brush7 arg0, FloatPoint arg1, FloatRect arg2, int arg3, RecordCallback arg4) {
    }

    @Override
    public void enumerateRecordsPoints(Brush7 arg0, IntPoint[] arg1, RecordCallback arg2) {
    }

    @Override
    public PdfGradient createMask(Rect destRect, Rect srcRect, int unit) {
        // No mask is built; callers get null.
        return null;
    }

    /**
     * Points where the arc of the ellipse inscribed in the rectangle starts and ends.
     */
    private Point[] arcEndPoints(float x, float y, float width, float height, float startAngle,
                                 float sweepAngle) {
        // The radius is the smaller half-side, so on a non-square rectangle the end points lie on
        // a circle, not on the ellipse's edge.
        float centerX = x + width / 2.0F;
        double centerY = y + height / 2.0F;
        double radius = Math.min(width / 2.0F, height / 2.0F);
        float firstAngle;
        float secondAngle;
        // Whatever the sweep's sign, the first point gets the larger of the two angles and the
        // second the smaller.
        if (sweepAngle < 0.0F) {
            firstAngle = startAngle;
            secondAngle = startAngle + sweepAngle;
        } else {
            firstAngle = startAngle + sweepAngle;
            secondAngle = startAngle;
        }
        // Degrees become radians and y grows with the sine. For a 100 by 100 square at the origin,
        // start 0 and sweep 90: centre (50, 50), radius 50, the first point at 90 degrees is (50,
        // 100) and the second at 0 degrees is (100, 50), after truncation to int.
        Point first = new Point((int) (centerX + radius * Math.cos(firstAngle * 3.141592653589793 / 180.0)),
                (int) (centerY + radius * Math.sin(firstAngle * 3.141592653589793 / 180.0)));
        Point second = new Point((int) (centerX + radius * Math.cos(secondAngle * 3.141592653589793 / 180.0)),
                (int) (centerY + radius * Math.sin(secondAngle * 3.141592653589793 / 180.0)));
        return new Point[]{first, second};
    }

    @Override
    public void drawImageRectToRectF(AbstractImage image, FloatRect destRect, FloatRect srcRect, int unit) {
        // Only the source rectangle is converted to the page unit; the destination is used as
        // given.
        FloatRect source = srcRect;
        if (unit != getPageUnit()) {
            source = new FloatRect(UnitConverter.convert(unit, getPageUnit(), srcRect.getX()),
                    UnitConverter.convert(unit, getPageUnit(), srcRect.getY()),
                    UnitConverter.convert(unit, getPageUnit(), srcRect.getWidth()),
                    UnitConverter.convert(unit, getPageUnit(), srcRect.getHeight()));
        }
        // Converted values are rounded to the nearest int, then width and height are clamped so
        // the source does not run past the right or bottom of the image.
        int srcX = Math.round(source.getX());
        int srcY = Math.round(source.getY());
        int srcWidth = Math.round(source.getWidth());
        int srcHeight = Math.round(source.getHeight());
        // For a 200 by 100 image and source (10, 20, 300, 50), the width is cut to 200 - 10 = 190
        // and the height stays 50.
        if (srcX + srcWidth > image.getImageWidth()) {
            srcWidth = image.getImageWidth() - srcX;
        }
        if (srcY + srcHeight > image.getImageHeight()) {
            srcHeight = image.getImageHeight() - srcY;
        }
        // The source y is measured up from the image's bottom: in that example 100 - (20 + 50) =
        // 30.
        int flippedY = image.getImageHeight() - (srcY + srcHeight);
        // The destination is truncated, not rounded like the source.
        DibStretchBltRecord b = new DibStretchBltRecord(new DibImage((BufferedImage) image.getCurrentPage().getImage(), true, null),
                new Rectangle(srcX, flippedY, srcWidth, srcHeight),
                new Rectangle((int) destRect.getX(), (int) destRect.getY(),
                (int) destRect.getWidth(), (int) destRect.getHeight()));
        writer.append(b);
    }

    @Override
    public void fillPolygonModeF(TransformablePaint brush, FloatPoint[] points, int fillMode) {
        // Float points are truncated, then filled with the fill-mode record chosen in
        // drawPathMode.
        drawPathMode(ImageOperation.of(brush), toPoints(points), fillMode);
    }

    private void drawPolygonPointsImpl(ImageOperation brushRecord, Point[] points) {
        // Fill frame for polygons: the brush's pen record draws the point sequence between the
        // background set and reset.
        writer.append(brushRecord);
        pushState();
        setBackgroundColor(brushRecord.getBackgroundColor());
        drawPolygonWithPen(brushRecord.getPenRecord(), points);
        resetBackground();
        popState();
        restoreBrush();
    }

    @Override
    public void drawImagePartToPointsWithAttributesF(AbstractImage image, FloatPoint[] points, FloatRect srcRect, int unit,
                                         ImageAttributes attributes) {
        throw new NotSupportedException2();
    }

    @Override
    public void setClipPath(PdfPath2 path) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public boolean isVisibleCoordsF(float x, float y) {
        // Coordinates are truncated, so (-0.5, 3.9) is tested as (0, 3).
        return isVisibleCoords((int) x, (int) y);
    }

    @Override
    public void drawArcIn(StrokeStyle2 pen, Rect rect, float startAngle, float sweepAngle) {
        // The rectangle's values and angles go to drawArcF, which truncates them all.
        drawArcF(pen, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawImagePartF(AbstractImage image, Rect destRect, float srcX, float srcY,
                                        float srcWidth, float srcHeight, int unit) {
        // The integer destination is widened and the source built from the four floats before
        // drawing.
        drawImageRectToRectF(image, FloatRect.fromRectSource(destRect), new FloatRect(srcX, srcY, srcWidth, srcHeight),
                unit);
    }

    @Override
    public boolean isVisibleF(FloatPoint point) {
        return isVisibleCoordsF(point.getX(), point.getY());
    }

    @Override
    public void rotateTransformOrdered(float angle, int order) {
        throw new UnsupportedFeatureException(OffsetReference.unscramble(""));
    }

    @Override
    public void fillClosedCurveTensionF(TransformablePaint brush, FloatPoint[] points, int fillMode, float tension) {
        // The closed smooth path through the float points is built with the given tension and fill
        // mode, then filled.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addSmoothPathWithTension(points, tension);
        fillPath(brush, path);
    }

    @Override
    public void drawImagePartWithAttributes(AbstractImage image, Rect destRect, int srcX, int srcY,
                                     int srcWidth, int srcHeight, int unit, ImageAttributes attributes) {
        throw new NotSupportedException2();
    }

    @Override
    public boolean isVisibleRectCoords(int x, int y, int width, int height) {
        // Widened to floats for isVisibleRectCoordsF, which throws.
        return isVisibleRectCoordsF(x, y, width, height);
    }

    @Override
    public void drawLineF(StrokeStyle2 pen, FloatPoint start, FloatPoint end) {
        // Endpoints are spread into the float coordinate overload, which truncates them.
        drawLineCoordsF(pen, start.getX(),
                start.getY(), end.getX(),
                end.getY());
    }

    @Override
    public float getPageScale() {
        // Always 0, whatever setPageScale was given.
        return 0.0F;
    }

    @Override
    public void drawEllipseIn(StrokeStyle2 pen, Rect rect) {
        drawEllipse(pen, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawClosedCurveF(StrokeStyle2 pen, FloatPoint[] points) {
        // Closed float outline with tension 0.5 and fill mode 0.
        drawClosedCurveTensionF(pen, points, 0.5F, 0);
    }

    @Override
    public FloatSize measureStringWidth(String text, FontMatch font, int width) {
        throw new UnsupportedFeatureException(CharsetProvider.unscramble(""));
    }

    @Override
    public void drawRectangleInF(StrokeStyle2 pen, FloatRect rect) {
        // The float rectangle is spread into drawRectangleF, which truncates it.
        drawRectangleF(pen, rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }

    @Override
    public GraphicsOption getGraphicsOption() {
        // No options are kept; callers get null.
        return null;
    }

    @Override
    public void setRenderingFlags(int value) {
    }

    @Override
    public void drawStringInRectFormatted(String text, FontMatch font, TransformablePaint brush, FloatRect layoutRect,
                                       FontRenderContext2 format) {
        // Same records as drawStringAtPointFormatted except the text record: ContentFilter carries
        // the text with a layout rectangle truncated to int instead of a point.
        ByteStream fontRecord = new ByteStream(font.getFont());
        RawStreamObject createFont = new RawStreamObject(fontRecord);
        writer.append(createFont);
        pushState();
        writer.append(new RecordSetWindowOrg(ArgbColor.toColor(getBrushColor(brush))));
        if (format != null) {
            writer.append(new AccessFlags4(format));
        }
        writer.append(new ContentFilter(new TextRun(text,
                Charset.defaultCharset(),
                new Rectangle((int) layoutRect.getX(), (int) layoutRect.getY(),
                (int) layoutRect.getWidth(), (int) layoutRect.getHeight()))));
        popState();
    }

    @Override
    public void drawImageUnscaledAt(AbstractImage image, IntPoint point) {
        // The point is spread into coordinates, and the whole image is stretched to its own size
        // there.
        drawImageUnscaledAtCoords(image, point.getX(),
                point.getY());
    }
}
