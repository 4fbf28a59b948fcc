/*
 * Translates a GDI-style drawing API onto a PdfCanvas, keeping a PdfGraphics renderer
 * (getRenderer) alongside it for transforms, clipping and page scale. Most draw and fill methods
 * check their arguments, call ensureFlushed to push any pending clip to the canvas, convert the
 * pen, brush, font or format into Pdf objects, and then issue one canvas call. Clip changes go
 * only to the renderer and set stateChanged, so the canvas clip is rebuilt lazily on the next
 * draw, while transform changes go to both renderer and canvas. Canvas states from canvas.save are
 * kept in savedStates under the renderer's state object, so beginState and beginContainer pair
 * with restoreState and endContainer. beginDocument saves a base state that endDocument restores.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfLinearGradientBrush;
import com.spire.pdf.graphics.PdfLinearGradientMode;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTilingBrush;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.graphics.PdfWordWrapType;

import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class GraphicsRenderer {
    /**
     * Maps a renderer state object (a GraphicsState5 from beginState or a PdfGradient from a
     * container call) to the PdfGraphicsState that canvas.save returned at that moment;
     * restoreState and endContainer look entries up here to unwind the canvas to the matching
     * level.
     */
    private Hashtable savedStates;
    /**
     * Either supplied by the six-argument constructor or created empty on the first
     * getFontResources call.
     */
    private Dictionary<String, FontEntry> fontResources;
    private String[] fontFileNames;
    private List<String> embedFontNameList;
    private boolean embedFonts;
    private static AbstractImage placeholderImage = new BitmapImage(1, 1);
    /**
     * Starts empty in the one-argument constructor and is cleared and dropped by dispose.
     */
    private Hashtable pathStates;
    private boolean smoothing;
    /**
     * Written only through setClipBounds, which ignores null, so a null argument leaves the
     * previous bounds in place.
     */
    private FloatRect clipBounds;
    /**
     * The canvas state saved by beginDocument; endDocument restores it only when it is set, so
     * endDocument without beginDocument leaves the canvas stack as it is.
     */
    private PdfGraphicsState initialState;
    /**
     * Together with pendingTransform, tells applyPendingState to skip its restore once, because
     * the top canvas level was just pushed by a state or container call and must not be popped by
     * the next transform.
     */
    private boolean pendingReset;
    private boolean alphaEnabled;
    private Object tag;
    private boolean pendingTransform;
    private PdfUnitConvertor unitConverter;
    /**
     * Returned by getPenWidth and passed as the second transparency value whenever alphaEnabled is
     * true; defaults to 1.
     */
    private float penScale;
    private PdfUnitConvertor altUnitConverter;
    private FloatRect lastRect;
    /**
     * Set by setClipRegion when the requested rectangle misses the current clip; flushPendingPath
     * then clips the canvas to a degenerate path so nothing is painted.
     */
    private boolean clipEmpty;
    /**
     * Returned by getLineWidth and used as the first transparency value whenever alphaEnabled is
     * true; defaults to 1.
     */
    private float lineWidth;
    private PdfGraphics renderer;
    private boolean inBlock;
    private PdfCanvas canvas;
    /**
     * True only during a drawClosedLines call, where it makes drawLines add the segment from the
     * last point back to the first.
     */
    private boolean closeShape;
    private boolean mirrored;
    /**
     * Copied onto every PdfBitmap this class draws; the one-argument constructor sets it to 100.
     */
    private long quality;
    /**
     * Built by initTransform and applied once to the canvas by beginDocument, so initTransform has
     * to run before beginDocument to take effect.
     */
    private PdfMatrix renderTransform;
    private PdfBlendMode blendMode;
    private boolean dirty = true;
    /**
     * Set by every clip change, by translate and by state restores; ensureFlushed tests it but
     * does not clear it, so once set each later draw re-sends the clip to the canvas.
     */
    private boolean stateChanged;
    /**
     * Holds the embedAllFont constructor flag and is exposed through isStale.
     */
    private boolean stale;

    /**
     * Page scale as held by the renderer; setWorldTransform folds it into the matrix it sends to
     * the canvas.
     */
    public float getScale() {
        return this.getRenderer().getPageScale();
    }

    public PdfGraphics getRenderer() {
        return this.renderer;
    }

    /**
     * Undoes a beginState call: the canvas returns to the level stored for gState and then the
     * renderer restores its own state. The flags afterwards make the next draw re-send the clip
     * and make the next applyPendingState keep the level just restored instead of popping it.
     */
    public void restoreState(GraphicsState5 gState) {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        PdfGraphicsState pdfState;
        // When savedStates holds no PdfGraphicsState for gState, the canvas is left untouched and
        // only the renderer is restored.
        if ((pdfState = VariantConverter.castTo(this.savedStates.get(gState), PdfGraphicsState.class)) != null) {
            this.getCanvas().restore(pdfState);
        }

        this.getRenderer().restore(gState);
        this.stateChanged = true;
        this.dirty = true;
        this.pendingReset = false;
        this.pendingTransform = true;
    }

    /**
     * Keeps exactly one disposable canvas level above the base for the world transform: normally
     * it pops that level and pushes a fresh one, so a matrix applied next replaces the previous
     * one instead of compounding it. Right after beginState, a container call or restoreState the
     * top level belongs to that call, so the restore is skipped once and both flags are cleared.
     * Example: beginState, then two setWorldTransform calls; the first only saves, the second
     * restores and saves, dropping the first matrix.
     */
    private void applyPendingState() {
        this.reserved();
        this.getCanvas().writeMarker(Messages5.decodeMessage(""));
        if (!this.pendingReset && !this.pendingTransform) {
            this.getCanvas().restore();
        } else {
            this.pendingReset = false;
            this.pendingTransform = false;
        }

        this.getCanvas().save();
    }

    private PdfFontBase resolveFont(String text, FontMatch font) {
        return null;
    }

    /**
     * Strokes a compound pen between points[0] and points[1] as parallel stripes. The compound
     * array holds pairs of fractions of the pen width; each pair becomes one line whose width is
     * lineWidth times (end minus start), shifted across the line by the running offset tmpLeft.
     * Example: width 6 and {0, 0.25, 0.75, 1} give a 1.5-wide stripe at offset 0, then a gap of 6
     * × 0.5 + 1.5 = 4.5, then a second 1.5-wide stripe at offset 4.5. Any further points are not
     * drawn here.
     */
    private void drawPenLines(StrokeStyle2 pen, FloatPoint[] points, boolean rotate, PdfPen pdfPen) {
        float tmpLeft = 0.0F;

        // Walks the array two entries at a time; penWidth is read from the StrokeStyle2 each pass,
        // while pdfPen's width is overwritten for every stripe.
        for(int i = 0; i < pen.getCompoundArray().length; i += 2) {
            float penWidth = pen.getLineWidth();
            float nextWidth = penWidth * (pen.getCompoundArray()[i + 1] - pen.getCompoundArray()[i]);
            pdfPen.setWidth(nextWidth);
            // rotate is true for a vertical line (both points share x in drawLines), so the
            // stripes are spaced along x; otherwise they are spaced along y.
            if (!rotate) {
                this.getCanvas().drawLine(pdfPen, points[0].getX(), points[0].getY() + tmpLeft, points[1].getX(), points[1].getY() + tmpLeft);
            } else {
                this.getCanvas().drawLine(pdfPen, points[0].getX() + tmpLeft, points[0].getY(), points[1].getX() + tmpLeft, points[1].getY());
            }

            // A gap is added only when another pair follows, so the last stripe leaves tmpLeft
            // unchanged.
            if (i + 1 < pen.getCompoundArray().length - 1) {
                float penSpace = penWidth * (pen.getCompoundArray()[i + 2] - pen.getCompoundArray()[i + 1]) + pdfPen.getWidth();
                tmpLeft += penSpace;
            }
        }

    }

    public String[] getFontNames() {
        return new String[0];
    }

    /**
     * Conversion between coordinate spaces is done entirely by the renderer; the canvas is not
     * consulted.
     */
    public void transformPoints(int destSpace, int srcSpace, FloatPoint[] pts) {
        this.getRenderer().transformPointsF(destSpace, srcSpace, pts);
    }

    /**
     * Scaling by size is set first and the translation second, with the y offset negated; a zero
     * size or zero location skips its step, so a zero location and zero size leave the identity
     * matrix. The result is only stored and waits for beginDocument.
     */
    public void initTransform(FloatPoint location, FloatSize size) {
        this.renderTransform = new PdfMatrix();
        if (!size.isZero()) {
            this.renderTransform.scaleBySize(size);
        }

        if (!location.isZero()) {
            this.renderTransform.translate(location.getX(), -location.getY());
        }

    }

    public float getPenWidth() {
        return this.penScale;
    }

    /**
     * Lazily creates the list, so callers always get a non-null list they can add to.
     */
    public List<String> getEmbedFontNames() {
        if (this.embedFontNameList == null) {
            this.embedFontNameList = new List<>();
        }

        return this.embedFontNameList;
    }

    /**
     * Code 1 gives ROUND, 2 gives BEVEL, and every other value, including 0 and negatives, gives
     * MITER.
     */
    public static LineJoinStyle toLineJoin(int join) {
        LineJoinStyle value;
        switch(join) {
            case 1:
                value = LineJoinStyle.ROUND;
                break;
            case 2:
                value = LineJoinStyle.BEVEL;
                break;
            default:
                value = LineJoinStyle.MITER;
        }

        return value;
    }

    /**
     * Builds the canvas form of a world matrix: scale by the page scale with y flipped, multiply
     * in the given matrix, then flip y again, so the matrix is expressed for the opposite y
     * direction with the page scale included. Example: the identity matrix with page scale 2
     * becomes diag(2, -2) times diag(1, -1), a plain uniform scale by 2.
     */
    private static PdfMatrix createScaledMatrix(AffineMatrix2 matrix, float pageScale) {
        PdfMatrix result = new PdfMatrix();
        PdfMatrix prev = new PdfMatrix();
        prev.setFromMatrix(matrix);
        result.scale(pageScale, -pageScale);
        result.multiply(prev);
        result.scale(1.0F, -1.0F);
        return result;
    }

    /**
     * The renderer records the matrix combined in the given order, while the canvas gets the
     * y-flip-conjugated matrix from createInverseMatrix appended to its current transform, without
     * going through applyPendingState, so it stacks on the current canvas matrix.
     */
    public void appendTransform(AffineMatrix2 matrix, int order) {
        if (matrix == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.getRenderer().multiplyTransformOrdered(matrix, order);
            this.getCanvas().writeMarker(Messages5.decodeMessage(""));
            PdfMatrix invertMatrix = createInverseMatrix(matrix);
            this.getCanvas().applyMatrix(invertMatrix);
        }
    }

    private void endBlock() {
    }

    /**
     * Draws the tile's main diagonal plus two short pieces crossing the top-left and bottom-right
     * corners, so diagonals from neighbouring tiles join without gaps. With the 8x8 tile:
     * (0,0)-(8,8), (-1,-1)-(1,1) and (7,7)-(9,9).
     */
    private static void drawCrossMark(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        graphics.drawLine(pen, 0.0F, 0.0F, brushSize.getWidth(), brushSize.getHeight());
        graphics.drawLine(pen, -1.0F, -1.0F, 1.0F, 1.0F);
        graphics.drawLine(pen, brushSize.getWidth() - 1.0F, brushSize.getHeight() - 1.0F, brushSize.getWidth() + 1.0F, brushSize.getHeight() + 1.0F);
    }

    /**
     * The stored mode reaches the canvas only when alphaEnabled is true; otherwise createBrush and
     * the pen builders pass PdfBlendMode.Normal.
     */
    public void setBlendMode(PdfBlendMode value) {
        this.blendMode = value;
    }

    /**
     * Places three vertical lines at x = 0, half the height and the full height; the x positions
     * come from the height, which equals the width for the square 8x8 tiles built in
     * createHatchBrush, giving x = 0, 4 and 8.
     */
    private static void drawVerticalLines(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        float x0 = 0.0F;
        float x1 = brushSize.getHeight() / 2.0F;
        float x2 = brushSize.getHeight();
        graphics.drawLine(pen, x0, 0.0F, x0, brushSize.getHeight());
        graphics.drawLine(pen, x1, 0.0F, x1, brushSize.getHeight());
        graphics.drawLine(pen, x2, 0.0F, x2, brushSize.getHeight());
    }

    /**
     * Draws the whole image scaled into destRect after any pending clip is flushed; a BitmapImage
     * source gets this renderer's quality setting on its PdfBitmap.
     */
    public void drawImage2(AbstractImage image, FloatRect destRect, FloatRect srcRect, int units) {
        if (image == null) {
            throw new NullPointerException("");
        } else {
            this.ensureFlushed();
            PdfImage pdfImage = PdfBitmap.fromImage(image);
            if (image instanceof BitmapImage) {
                VariantConverter.castTo(pdfImage, PdfBitmap.class).setQuality(this.quality);
            }

            this.getCanvas().drawImage(pdfImage, FloatRect.toRectangle2D(destRect));
            this.endBlock();
        }
    }

    /**
     * Draws text in a box or at a point. measureTextScale yields a shrink factor when the text is
     * wider than the box, applied as horizontal scaling in percent; the box is then widened by the
     * same factor so the scaled text still fits. The caller's rect is changed in place. Unicode
     * fonts are drawn with a thin outline pen as well as the brush.
     */
    public void drawText(String text, FontMatch font, TransformablePaint brush, FloatRect rect, FontRenderContext2 format) {
        if (text == null) {
            throw new NullPointerException("");
        } else if (font == null) {
            throw new NullPointerException("");
        } else if (brush == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else if (format == null) {
            throw new NullPointerException("");
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);
            PdfStringFormat stringFormat = this.createStringFormat(format);
            PdfFontBase pdfFont = this.resolveFont(text, font);
            float scale = 1.0F;
            FloatSize textSize = rect.getSize();
            FloatSize[] textSize2 = new FloatSize[]{textSize};
            // measureTextScale writes the measured size back through the one-element array; with
            // text 125 wide in a 100-wide box the scale is 0.8 and the scaling set below is 80.
            scale = this.measureTextScale(text, pdfFont, rect, textSize2, stringFormat);
            textSize = textSize2[0];
            if (scale != 1.0F) {
                if (stringFormat == null) {
                    stringFormat = new PdfStringFormat();
                }

                stringFormat.setScaling(scale * 100.0F);
            }

            boolean noWrap = false;
            // 28672 is the sum of the bits 4096, 8192 and 16384; only when all three are set and
            // trimming, alignment and line alignment codes are all 0 is the text drawn at a point
            // instead of inside the box.
            if ((format.getFormatFlags() & 28672) == 28672 && format.getTrimmingCode() == 0 && format.getAlignmentCode() == 0 && format.getLineAlignmentCode() == 0) {
                noWrap = true;
            }

            // spread the characters over the rectangle when the text is narrower than it
            if (rect.getWidth() > pdfFont.measureString(text, stringFormat).getWidth() && StringHelper.split(text, (char[]) null).length > 1) {
                char[] defaultChar = new char[text.length()];
                text.getChars(0, text.length(), defaultChar, 0);
                float mesWidth = 0.0F;
                mesWidth = (float)pdfFont.measureString(text, stringFormat).getWidth();
                float spaceCharWidth = (rect.getWidth() - mesWidth) / (float)text.length();
                stringFormat.setCharacterSpacing(spaceCharWidth);
            }

            FloatPoint location;
            // The box path runs when at least one dimension is nonzero and the no-wrap case did
            // not apply; a 0 by 0 box always falls through to the point path.
            if ((rect.getWidth() != 0.0F || rect.getHeight() != 0.0F) && !noWrap) {
                // Dividing by the scale undoes the horizontal shrink: a 100-wide box with scale
                // 0.8 becomes 125 wide, the width the unscaled text needs.
                rect.setWidth(rect.getWidth() / scale);
                // Only one missing dimension is filled from the measured size: a zero width takes
                // the text width, and only when the width is nonzero does a zero height take the
                // text height.
                if (rect.getWidth() == 0.0F) {
                    rect.setWidth(textSize.getWidth());
                } else if (rect.getHeight() == 0.0F) {
                    rect.setHeight(textSize.getHeight());
                }

                // A box whose width is still zero or negative after this draws nothing.
                if (rect.getWidth() > 0.0F) {
                    if (pdfFont.isUnicode()) {
                        this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, FloatRect.toRectangle2D(rect), stringFormat);
                    } else {
                        this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatRect.toRectangle2D(rect), stringFormat);
                    }
                }
            } else {
                // The anchor point is derived from the box and the measured text size according to
                // the format's alignment; computeAlignedLocation moves the rect's location object
                // itself.
                location = this.computeAlignedLocation(rect.getLocation(), rect.getSize(), textSize, stringFormat);
                if (pdfFont.isUnicode()) {
                    this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, location.getX(), location.getY(), stringFormat);
                } else {
                    this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatPoint.toPoint2D(location), stringFormat);
                }
            }

            this.endBlock();
        }
    }

    /**
     * The region takes effect on the canvas only when the next draw calls ensureFlushed, which
     * rebuilds the clip from the renderer.
     */
    public void clipToRegion(PathResult region) {
        this.getRenderer().setClipRegion(region);
        this.markStateChanged();
    }

    /**
     * Any error ends the document, which restores the canvas to its beginDocument state and
     * disposes the renderer.
     */
    public void onError(Exception ex) {
        this.endDocument();
    }

    /**
     * One pen is built for the whole batch, so transparency is set once and every rectangle shares
     * it; an empty array draws nothing but still sets the transparency.
     */
    public void drawRectangles(StrokeStyle2 pen, FloatRect[] rects) {
        if (pen == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (rects == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);

            for(int i = 0; i < rects.length; ++i) {
                FloatRect rect = rects[i];
                this.getCanvas().drawRectangle(pdfPen, FloatRect.toRectangle2D(rect));
            }

            this.endBlock();
        }
    }

    /**
     * Each constructor delegates to the one with one fewer argument, ending at the single-argument
     * constructor that sets all defaults and rejects a null canvas.
     */
    public GraphicsRenderer(PdfCanvas graphics, long quality, boolean embedFonts, List<String> embedFontsName, boolean embedAllFont, Dictionary<String, FontEntry> fontResources) {
        this(graphics, quality, embedFonts, embedFontsName, embedAllFont);
        this.fontResources = fontResources;
    }

    private String getAlignmentName(int fs) {
        String name = "";
        if (fs == 1) {
            name = Messages5.decodeMessage("");
        } else if (fs == 2) {
            name = RegistryKeyA.decodeKey("");
        } else if (fs == 3) {
            name = Messages5.decodeMessage("");
        }

        return name;
    }

    /**
     * Conjugates the matrix by a y flip on both sides without any page scale; a translation by
     * (tx, ty) comes out as a translation by (tx, -ty), and a pure scale is unchanged.
     */
    private static PdfMatrix createInverseMatrix(AffineMatrix2 matrix) {
        PdfMatrix result = new PdfMatrix();
        PdfMatrix prev = new PdfMatrix();
        prev.setFromMatrix(matrix);
        result.scale(1.0F, -1.0F);
        result.multiply(prev);
        result.scale(1.0F, -1.0F);
        return result;
    }

    /**
     * Treats the three points as top-left, top-right and bottom-left corners and draws into the
     * axis-aligned rectangle they span, so any rotation or skew the points describe is not
     * reproduced. Example: (10,20), (110,20), (10,70) give the rectangle at (10,20) of size 100 by
     * 50; left uses the smaller x of points[0] and points[2].
     */
    public void drawImagePoints(AbstractImage image, FloatPoint[] points, FloatRect srcRect, int units) {
        if (image == null) {
            throw new NullPointerException("");
        } else if (points.length >= 0 && points.length <= 3) {
            this.ensureFlushed();
            PdfImage pdfImage = PdfBitmap.fromImage(image);
            if (image instanceof BitmapImage) {
                VariantConverter.castTo(pdfImage, PdfBitmap.class).setQuality(this.quality);
            }

            float left = Math.min(points[0].getX(), points[2].getX());
            float top = points[0].getY();
            float width = points[1].getX() - points[0].getX();
            float height = points[2].getY() - points[0].getY();
            FloatRect destRect = new FloatRect(left, top, width, height);
            this.getCanvas().drawImage(pdfImage, FloatRect.toRectangle2D(destRect));
            this.endBlock();
        } else {
            throw new IllegalArgumentException(RegistryKeyA.decodeKey("") + points);
        }
    }

    /**
     * Replaces rather than appends the world transform, via setWorldTransform and its
     * applyPendingState step.
     */
    public void setTransform(AffineMatrix2 matrix) {
        if (matrix == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
            this.reserved();
            this.setWorldTransform(matrix);
        }
    }

    /**
     * Code 1 maps to Center, 2 to Right, and every other value to Left.
     */
    public static PdfTextAlignment toTextAlignment(int stringAlignment) {
        PdfTextAlignment align;
        switch(stringAlignment) {
            case 1:
                align = PdfTextAlignment.Center;
                break;
            case 2:
                align = PdfTextAlignment.Right;
                break;
            default:
                align = PdfTextAlignment.Left;
        }

        return align;
    }

    /**
     * Draws a filled end decoration of the given width at points[endPointIndex]. Code 2 draws a
     * circle of diameter width with its top-left corner at that point; code 3 draws a triangle;
     * any other code draws nothing.
     */
    private void drawLineCap(int cap, FloatPoint[] points, int startPointIndex, int endPointIndex, float width, PdfBrush brush) {
        switch(cap) {
            case 2:
                FloatSize sz = new FloatSize(width, width);
                FloatRect ovalRect = new FloatRect(points[endPointIndex], sz);
                this.getCanvas().drawEllipse(brush, FloatRect.toRectangle2D(ovalRect));
                break;
            case 3:
                // For the triangle the direction runs from points[startPointIndex] to
                // points[endPointIndex]; the two base corners sit width away on either side of the
                // end point, perpendicular to that direction, and the tip sits width beyond it.
                // Example: segment (0,0) to (10,0), width 2: corners (10,-2) and (10,2), tip
                // (12,0). A zero-length segment makes l zero and every coordinate NaN.
                FloatPoint start = points[endPointIndex];
                FloatPoint end = points[startPointIndex];
                float x3 = start.getX();
                float y3 = start.getY();
                float tmpvalue = x3 - end.getX();
                float tmpvalue2 = y3 - end.getY();
                float l = (float)Math.sqrt((double)(tmpvalue * tmpvalue + tmpvalue2 * tmpvalue2));
                float s = tmpvalue / l;
                float x1 = x3 - tmpvalue2 / l * width;
                float y1 = y3 + s * width;
                float x2 = x3 + tmpvalue2 / l * width;
                float y2 = y3 - s * width;
                float x4 = x3 + s * width;
                float y4 = y3 + tmpvalue2 / l * width;
                FloatPoint point1 = new FloatPoint(x2, y2);
                FloatPoint point2 = new FloatPoint(x1, y1);
                FloatPoint point3 = new FloatPoint(x4, y4);
                Point2D[] arrayPf = new Point2D[]{FloatPoint.toPoint2D(point1), FloatPoint.toPoint2D(point3), FloatPoint.toPoint2D(point2)};
                this.getCanvas().drawPolygon(brush, arrayPf);
                break;
            default:
                break;
        }

    }

    /**
     * Code 0 maps to Top, 2 to Bottom, and every other value, including 1, to Middle.
     */
    public static PdfVerticalAlignment toVerticalAlignment(int stringAlignment) {
        PdfVerticalAlignment align;
        switch(stringAlignment) {
            case 0:
                align = PdfVerticalAlignment.Top;
                break;
            case 2:
                align = PdfVerticalAlignment.Bottom;
                break;
            default:
                align = PdfVerticalAlignment.Middle;
        }

        return align;
    }

    /**
     * Opens a container: marking pending first means the next world transform will not pop the
     * level saved here. The PdfGradient from the renderer is the key under which the canvas state
     * is stored, so the same object must be handed to endContainer.
     */
    public PdfGradient beginContainer(FloatRect destRect, FloatRect srcRect, int unit) {
        this.reserved();
        this.markPending();
        this.getCanvas().writeMarker(Messages5.decodeMessage(""));
        PdfGraphicsState pdfState = this.getCanvas().save();
        PdfGradient state = this.getRenderer().createMaskF(destRect, srcRect, unit);
        this.savedStates.put(state, pdfState);
        return state;
    }

    /**
     * Rebuilds the canvas clip only when some clip or state change happened; dirty is cleared on
     * the way, but stateChanged stays set.
     */
    private void ensureFlushed() {
        if (this.stateChanged) {
            this.dirty = false;
            this.flushPendingPath();
        }

    }

    /**
     * Same sizing steps as drawText, but the text is drawn at the origin after translating to the
     * aligned anchor and rotating by textAngle, inside a save/restore pair so the rotation does
     * not leak into later drawing.
     */
    public void drawRotatedText(String text, FontMatch font, TransformablePaint brush, FloatRect rect, FontRenderContext2 format, float textAngle) {
        if (text == null) {
            throw new NullPointerException("");
        } else if (font == null) {
            throw new NullPointerException("");
        } else if (brush == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else if (format == null) {
            throw new NullPointerException("");
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);
            PdfStringFormat stringFormat = this.createStringFormat(format);
            PdfFontBase pdfFont = this.resolveFont(text, font);
            float scale = 1.0F;
            FloatSize textSize = rect.getSize();
            FloatSize[] textSize2 = new FloatSize[]{textSize};
            scale = this.measureTextScale(text, pdfFont, rect, textSize2, stringFormat);
            textSize = textSize2[0];
            if (scale != 1.0F) {
                if (stringFormat == null) {
                    stringFormat = new PdfStringFormat();
                }

                stringFormat.setScaling(scale * 100.0F);
            }

            boolean noWrap = false;
            if ((format.getFormatFlags() & 28672) == 28672 && format.getTrimmingCode() == 0 && format.getAlignmentCode() == 0 && format.getLineAlignmentCode() == 0) {
                noWrap = true;
            }

            if (rect.getWidth() > pdfFont.measureString(text, stringFormat).getWidth() && StringHelper.split(text, (char[]) null).length > 1) {
                char[] defaultChar = new char[text.length()];
                text.getChars(0, text.length(), defaultChar, 0);
                float mesWidth = 0.0F;
                mesWidth = (float)pdfFont.measureString(text, stringFormat).getWidth();
                float spaceCharWidth = (rect.getWidth() - mesWidth) / (float)text.length();
                stringFormat.setCharacterSpacing(spaceCharWidth);
            }

            FloatPoint location;
            if ((rect.getWidth() != 0.0F || rect.getHeight() != 0.0F) && !noWrap) {
                rect.setWidth(rect.getWidth() / scale);
                if (rect.getWidth() == 0.0F) {
                    rect.setWidth(textSize.getWidth());
                } else if (rect.getHeight() == 0.0F) {
                    rect.setHeight(textSize.getHeight());
                }

                location = this.computeAlignedLocation(rect.getLocation(), rect.getSize(), textSize, stringFormat);
                // Angles below -180 degrees are folded by adding 180: -200 becomes -20. Angles at
                // or above -180 pass unchanged, and this fold runs only on the box path.
                if (textAngle < 0.0F && -textAngle > 180.0F) {
                    textAngle = 180.0F + textAngle;
                }

                if (rect.getWidth() > 0.0F) {
                    this.getCanvas().save();
                    this.getCanvas().translateTransform(location.getX(), location.getY());
                    this.getCanvas().rotateTransform(textAngle);
                    if (pdfFont.isUnicode()) {
                        this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, FloatPoint.toPoint2D(FloatPoint.zero()));
                    } else {
                        this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatPoint.toPoint2D(FloatPoint.zero()));
                    }

                    this.getCanvas().restore();
                }
            } else {
                location = this.computeAlignedLocation(rect.getLocation(), rect.getSize(), textSize, stringFormat);
                // On the point path right-to-left layout is switched off whenever fonts are
                // embedded.
                if (this.isEmbedFonts()) {
                    stringFormat.setRightToLeft(false);
                }

                this.getCanvas().save();
                this.getCanvas().translateTransform(location.getX(), location.getY());
                this.getCanvas().rotateTransform(textAngle);
                if (pdfFont.isUnicode()) {
                    this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, FloatPoint.toPoint2D(FloatPoint.zero()));
                } else {
                    this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatPoint.toPoint2D(FloatPoint.zero()));
                }

                this.getCanvas().restore();
            }

            this.endBlock();
        }
    }

    private void markDirtyFlag() {
        this.stateChanged = true;
    }

    /**
     * The pie is filled from the rectangle built from x, y, width and height; angles go to the
     * canvas unchanged.
     */
    public void fillPie(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            this.ensureFlushed();
            FloatRect rect = new FloatRect(x, y, width, height);
            PdfBrush pdfBrush = this.createBrush(brush);
            this.getCanvas().drawPie(pdfBrush, FloatRect.toRectangle2D(rect), startAngle, sweepAngle);
            this.endBlock();
        }
    }

    public void setSmoothing(boolean value) {
        this.smoothing = value;
    }

    /**
     * Produces a new array of the same length, one converted colour per input; an empty input
     * gives an empty array.
     */
    public static PdfRGBColor[] toRGBColors(ArgbColor[] colors) {
        PdfRGBColor[] tmpColor = new PdfRGBColor[colors.length];

        for(int i = 0; i < colors.length; ++i) {
            tmpColor[i] = PdfRGBColor.fromRgba(colors[i]);
        }

        return tmpColor;
    }

    /**
     * Line caps are painted with the pen's own brush when it has one, else with a solid brush of
     * the pen colour, so they match the stroke.
     */
    private PdfBrush getPenBrush(PdfPen pdfPen) {
        PdfBrush pdfBrush;
        if ((pdfBrush = pdfPen.getBrush()) == null) {
            pdfBrush = new PdfSolidBrush(pdfPen.getColor());
        }

        return pdfBrush;
    }

    /**
     * Draws one segment from the tile centre to its bottom-right corner; in the 8x8 tile that is
     * (4,4) to (8,8), which case 38 of createHatchBrush adds on top of drawCrossMark.
     */
    private static void drawCenterCross(PdfCanvas canvas, PdfPen pen, FloatSize brushSize) {
        float centerX = brushSize.getWidth() / 2.0F;
        float centerY = brushSize.getHeight() / 2.0F;
        canvas.drawLine(pen, centerX, centerY, brushSize.getWidth(), brushSize.getHeight());
    }

    public FloatRect getLastRect() {
        return this.lastRect;
    }

    /**
     * Unlike translateWithOrder, this moves only the renderer's transform; the canvas is not
     * translated, and only stateChanged is set.
     */
    public void translate(float dx, float dy) {
        this.getRenderer().translateTransform(dx, dy);
        this.stateChanged = true;
    }

    public void setRegion(PathResult rect) {
        this.getRenderer().setClipRegion(rect);
        this.markStateChanged();
    }

    /**
     * A second converter separate from getPrimaryUnitConverter; setUnit uses this one for the y
     * axis and the primary one for x.
     */
    private PdfUnitConvertor getUnitConverter() {
        if (this.altUnitConverter == null) {
            this.altUnitConverter = new PdfUnitConvertor(this.getRenderer());
        }

        return this.altUnitConverter;
    }

    /**
     * Strokes the pie outline with a pen that has already set the canvas transparency.
     */
    public void drawPieOutline(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle) {
        if (pen == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);
            this.getCanvas().drawPie(pdfPen, FloatRect.toRectangle2D(rect), startAngle, sweepAngle);
            this.endBlock();
        }
    }

    /**
     * Strokes the points as a closed polygon with straight edges through the canvas's drawPolygon
     * call.
     */
    public void drawClosedCurve(StrokeStyle2 pen, FloatPoint[] points, float tension, PdfFillMode fillMode) {
        if (pen == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            PdfPen pdfPen = this.createStrokePen(pen);
            this.getCanvas().drawPolygon(pdfPen, FloatPoint.toPoint2DArray(points));
        }
    }

    /**
     * Saves the base canvas state that endDocument later restores, then applies the matrix from
     * initTransform if one was built; any transform applied after this sits above the base state.
     */
    public void beginDocument() {
        PdfGraphics.wrapCanvas(new BitmapImage(1, 1));
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.initialState = this.getCanvas().save();
        if (this.renderTransform != null) {
            this.getCanvas().applyMatrix(this.renderTransform);
        }

    }

    /**
     * The renderer gets the raw matrix, while the canvas first drops the previous world-transform
     * level through applyPendingState and then receives the matrix converted by
     * createScaledMatrix, so calling this twice leaves only the second matrix on the canvas.
     */
    public void setWorldTransform(AffineMatrix2 value) {
        this.reserved();
        this.getRenderer().applyMatrix(value);
        PdfMatrix matrix = createScaledMatrix(value, this.getScale());
        this.getCanvas().writeMarker(Messages5.decodeMessage(""));
        this.applyPendingState();
        this.getCanvas().applyMatrix(matrix);
    }

    /**
     * Like every clip setter here, the change reaches the canvas lazily on the next ensureFlushed.
     */
    public void setClipPath(PdfPath2 path, int mode) {
        this.getRenderer().setClipPathMode(path, mode);
        this.markStateChanged();
    }

    public void resetClip() {
        this.getRenderer().resetClip();
        this.markStateChanged();
    }

    /**
     * Offsets the renderer's clip only; the canvas clip is rebuilt from it on the next draw.
     */
    public void offsetClip(float dx, float dy) {
        this.getRenderer().translateClipF(dx, dy);
        this.markStateChanged();
    }

    /**
     * Returns the renderer's interpolation mode, not the quality field used for bitmaps.
     */
    public int getQuality() {
        return this.getRenderer().getInterpolationMode();
    }

    private void setClipBounds(FloatRect value) {
        if (value != null) {
            this.clipBounds = value;
        }
    }

    /**
     * The order argument reaches only the renderer; the canvas rotation is appended with
     * rotateTransform alone, in degrees as passed.
     */
    public void rotate(float angle, int order) {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.getRenderer().rotateTransformOrdered(angle, order);
        this.getCanvas().rotateTransform(angle);
    }

    /**
     * Closes a container opened by beginContainer or beginDefaultContainer: the canvas returns to
     * the stored level, then the renderer leaves the layer. pendingReset keeps setWorldTransform
     * from popping the restored level, and re-applying the renderer's current matrix brings the
     * canvas transform back in line with the renderer.
     */
    public void endContainer(PdfGradient container) {
        if (container == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
            PdfGraphicsState pdfState;
            if ((pdfState = VariantConverter.castTo(this.savedStates.get(container), PdfGraphicsState.class)) != null) {
                this.getCanvas().restore(pdfState);
            }

            this.getRenderer().onLayer(container);
            this.stateChanged = true;
            this.dirty = true;
            this.pendingReset = true;
            this.setWorldTransform(this.getTransform());
        }
    }

    /**
     * Draws a fixed set of segments for hatch type 40 in 8x8 tile coordinates, first shifting the
     * tile canvas by half a unit; the shift stays on the tile canvas after return. The sqrt(0.125)
     * term puts one start point 0.5 units from (6.5, 2.5) along the down-left diagonal, at about
     * (6.15, 2.85).
     */
    private void drawPolyLineStub(PdfCanvas g, PdfPen pen, FloatSize sizeF) {
        g.translateTransform(-0.5F, -0.5F);
        g.drawLine(pen, (new Point2D.Float(0.0F, 0.0F)), (new Point2D.Float(0.5F, 0.5F)));
        g.drawLine(pen, (new Point2D.Float(0.0F, 1.0F)), (new Point2D.Float(1.0F, 0.0F)));
        g.drawLine(pen, (new Point2D.Float(0.0F, 5.0F)), (new Point2D.Float(5.0F, 0.0F)));
        g.drawLine(pen, (new Point2D.Float(0.0F, 4.0F)), (new Point2D.Float(5.0F, 9.0F)));
        g.drawLine(pen, (new Point2D.Float(2.5F, 2.5F)), (new Point2D.Float(9.0F, 9.0F)));
        g.drawLine(pen, (new Point2D.Float(4.0F, 0.0F)), (new Point2D.Float(6.5F, 2.5F)));
        g.drawLine(pen, (new Point2D.Float((float)(6.5 - Math.sqrt(0.125)), (float)(2.5 + Math.sqrt(0.125)))), (new Point2D.Float(9.0F, 0.0F)));
        g.drawLine(pen, (new Point2D.Float(6.5F, 6.5F)), (new Point2D.Float(9.0F, 4.0F)));
        g.drawLine(pen, (new Point2D.Float(2.5F, 6.5F)), (new Point2D.Float(0.5F, 8.5F)));
    }

    /**
     * When srcRect differs from the full image size, the image is first rendered with its
     * attributes onto a fresh bitmap through a temporary PdfGraphics, which is disposed even if
     * drawing fails, and that bitmap is drawn instead; when srcRect covers the whole image, the
     * source is drawn directly and imgAttr has no effect. The destination rectangle is derived
     * from the points as in drawImagePoints.
     */
    public void drawImageWithAttributes(AbstractImage image, FloatPoint[] points, FloatRect srcRect, int units, ImageAttributes imgAttr) {
        if (image == null) {
            throw new NullPointerException("");
        } else if (points.length >= 0 && points.length <= 3) {
            this.ensureFlushed();
            AbstractImage img1 = VariantConverter.castTo(image, AbstractImage.class);
            float left = Math.min(points[0].getX(), points[2].getX());
            float top = points[0].getY();
            float width = points[1].getX() - points[0].getX();
            float height = points[2].getY() - points[0].getY();
            if (image.getImageHeight() != srcRect.getHeight() || image.getImageWidth() != srcRect.getWidth()) {
                BitmapImage bitmap = null;
                try {
                    // The temporary bitmap takes the destination size truncated to whole units
                    // when both sides are positive; otherwise, or if creating that bitmap throws,
                    // it falls back to the source image size.
                    if (width > 0.0F && height > 0.0F) {
                        bitmap = new BitmapImage((int)width, (int)height);
                    } else {
                        bitmap = new BitmapImage(image.getImageWidth(), image.getImageHeight());
                    }
                } catch (Exception ex) {
                    bitmap = new BitmapImage(image.getImageWidth(), image.getImageHeight());
                }

                PdfGraphics tmpGraphics = PdfGraphics.wrapCanvas(bitmap);

                try {
                    tmpGraphics.setInterpolationMode(7);
                    tmpGraphics.drawImagePartToPointsWithAttributesF(image, points, srcRect, units, imgAttr);
                } finally {
                    if (tmpGraphics != null) {
                        tmpGraphics.dispose();
                    }

                }

                img1 = bitmap;
            }

            PdfImage pdfImage = PdfBitmap.fromImage(img1);
            if (img1 instanceof BitmapImage) {
                VariantConverter.castTo(pdfImage, PdfBitmap.class).setQuality(this.quality);
            }

            FloatRect destRect = new FloatRect(left, top, width, height);
            this.getCanvas().drawImage(pdfImage, FloatRect.toRectangle2D(destRect));
            this.endBlock();
        } else {
            throw new IllegalArgumentException(Messages5.decodeMessage("") + points);
        }
    }

    /**
     * After this, getCanvas and getRenderer return null, so any later drawing call fails with a
     * NullPointerException.
     */
    public void dispose() {
        this.canvas = null;
        this.dirty = true;
        if (this.renderer != null) {
            this.renderer.dispose();
        }

        this.renderer = null;
        if (this.fontFileNames != null) {
            this.fontFileNames = null;
        }

        if (this.pathStates != null) {
            this.pathStates.clear();
            this.pathStates = null;
        }

    }

    private void reserved() {
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    /**
     * Each known dash style maps to itself through DashStyleType.fromInt; any other value,
     * including a plain solid one, yields SOLID.
     */
    public static DashStyleType toDashStyle(int dashStyle) {
        DashStyleType style;
        switch(DashStyleType.fromInt(dashStyle)) {
            case DASH:
                style = DashStyleType.DASH;
                break;
            case DOT:
                style = DashStyleType.DOT;
                break;
            case DASH_DOT:
                style = DashStyleType.DASH_DOT;
                break;
            case DASH_DOT_DOT:
                style = DashStyleType.DASH_DOT_DOT;
                break;
            case CUSTOM:
                style = DashStyleType.CUSTOM;
                break;
            default:
                style = DashStyleType.SOLID;
        }

        return style;
    }

    /**
     * Builds a PdfPen from the stroke style and reports its opacity through alpha[0]. The colour
     * comes from the pen brush, falling back to black if conversion throws
     * IllegalArgumentException. Dash offset and pattern are copied only for non-solid styles.
     * Example: brush alpha byte 128 gives 128 / 255, about 0.50.
     */
    private PdfPen createPen(StrokeStyle2 pen, float[] alpha, boolean rotate) {
        PdfPen pdfPen = null;

        try {
            pdfPen = new PdfPen(PdfRGBColor.fromRgba(pen.getBrush()));
        } catch (IllegalArgumentException ex) {
            pdfPen = new PdfPen(PdfRGBColor.fromRgba(ArgbColor.BLACK));
        }

        pdfPen.setDashStyle(toDashStyle(pen.getDashStyle()));
        if (pdfPen.getDashStyle() != DashStyleType.SOLID) {
            pdfPen.setDashOffset(pen.getDashOffset());
            pdfPen.setDashPattern(pen.getDashArray());
        }

        pdfPen.setLineCap(toLineCap(pen.getBeginArrowStyle()));
        // The second setLineCap overwrites the first, so the cap on the pen follows the end arrow
        // style.
        pdfPen.setLineCap(toLineCap(pen.getEndArrowStyle()));
        pdfPen.setLineJoin(toLineJoin(pen.getLineJoin()));
        pdfPen.setMiterLimit(pen.getMiterLimit());
        pdfPen.setWidth(pen.getLineWidth());

        try {
            alpha[0] = (float)(pen.getBrush().getAlpha() & 255) / 255.0F;
        } catch (IllegalArgumentException ex) {
            alpha[0] = 0.0F;
        }

        // A brush converted from pen.getPath() replaces the plain colour unless it is a solid
        // brush with zero alpha; when it replaces it, the brush's alpha also replaces the value in
        // alpha[0].
        if (pen.getBrush() != null) {
            float brushAlpha = 0.0F;
            float[] brushAlphaValue = new float[]{brushAlpha};
            PdfBrush pdfBrush = this.createBrushWithAlpha(pen.getPath(), brushAlphaValue);
            brushAlpha = brushAlphaValue[0];
            PdfSolidBrush solidBrush;
            if ((solidBrush = VariantConverter.castTo(pdfBrush, PdfSolidBrush.class)) != null && solidBrush.getRgbColor().getAlpha() != 0 || solidBrush == null) {
                pdfPen.setBrush(pdfBrush);
                alpha[0] = brushAlpha;
            }
        }

        return pdfPen;
    }

    /**
     * Places horizontal lines at y = 0, half the height and the full height; in the 8x8 tile that
     * is y = 0, 4 and 8, where the lines at 0 and 8 lie on the tile edges shared with neighbouring
     * tiles.
     */
    private static void drawHorizontalLines(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        float y0 = 0.0F;
        float y1 = brushSize.getHeight() / 2.0F;
        float y2 = brushSize.getHeight();
        graphics.drawLine(pen, 0.0F, y0, brushSize.getWidth(), y0);
        graphics.drawLine(pen, 0.0F, y1, brushSize.getWidth(), y1);
        graphics.drawLine(pen, 0.0F, y2, brushSize.getWidth(), y2);
    }

    public void setLastRect(FloatRect value) {
        this.lastRect = value;
    }

    /**
     * Every stroke method goes through here, so building a pen also sets the canvas transparency
     * as a side effect.
     */
    private PdfPen createStrokePen(StrokeStyle2 pen) {
        return this.createPenWithRotate(pen, false);
    }

    public boolean isStale() {
        return this.stale;
    }

    private void markStateChanged() {
        this.stateChanged = true;
    }

    /**
     * Fills a path with the converted brush. For an ImagePattern that became a tiling brush, the
     * tile matrix is rebuilt from the current canvas matrix: translate by the pattern offset with
     * y negated and moved down by the scaled image height, then set the scale from the pattern
     * matrix.
     */
    public void fillPathWithBrush(TransformablePaint brush, PdfPath2 path) {
        if (brush == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else if (path == null) {
            throw new NullPointerException("");
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);
            FloatPoint[] tmpPoints = path.getPoints();
            PdfPath pdfPath = new PdfPath(FloatPoint.toPoint2DArray(tmpPoints), ArrayJoiner.toByteBoxes(path.getPathData(), null));
            if (pdfBrush instanceof PdfTilingBrush && brush instanceof ImagePattern) {
                ImagePattern imagePattern = VariantConverter.castTo(brush, ImagePattern.class);
                FloatRect.fromRectangle2D(pdfPath.getBounds());
                AffineMatrix2 matrix1 = this.getCanvas().getMatrix().copy();
                // width is the image height times the pattern's y scale; example: height 50 and y
                // scale 2 give 100. Modes 0, 1 and 4 subtract it once from the negated y offset,
                // and modes 2 and 3 subtract it twice because createBrushWithAlpha builds their
                // tiles two images tall.
                float width = imagePattern.getImage().getImageHeight() * imagePattern.getTransformMatrix().getElements()[3];
                if (imagePattern.getMode() == 4 || imagePattern.getMode() == 1 || imagePattern.getMode() == 0) {
                    matrix1.translate(imagePattern.getTransformMatrix().getTranslateX(), -imagePattern.getTransformMatrix().getTranslateY() - width);
                } else if (imagePattern.getMode() == 2 || imagePattern.getMode() == 3) {
                    matrix1.translate(imagePattern.getTransformMatrix().getTranslateX(), -imagePattern.getTransformMatrix().getTranslateY() - 2.0F * width);
                }

                matrix1.setScaleXY(imagePattern.getTransformMatrix().getElements()[0], imagePattern.getTransformMatrix().getElements()[3]);
                VariantConverter.castTo(pdfBrush, PdfTilingBrush.class).setMatrix(matrix1);
            }

            this.getCanvas().drawPath(pdfBrush, pdfPath);
            this.endBlock();
        }
    }

    /**
     * Measures the text and returns a horizontal shrink factor, 1 unless the text is wider than a
     * positive box width. textSize[0] receives the measured size, or the rect size for empty text.
     * A width of 2.1474836E09 or more is treated as unbounded and never shrinks. Example: box 100,
     * text 125 gives 0.8.
     */
    private float measureTextScale(String text, PdfFontBase pdfFont, FloatRect rect, FloatSize[] textSize, PdfStringFormat format) {
        if (text == null) {
            throw new NullPointerException("");
        } else if (pdfFont == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            float scale = 1.0F;
            textSize[0] = rect.getSize();
            if (text.length() > 0) {
                if (format == null) {
                    format = new PdfStringFormat();
                }

                // When the caller passed a format, that same object is changed here so trailing
                // spaces count in the measurement; a null format is replaced by a local one the
                // caller never sees.
                if (text.endsWith(" ")) {
                    format.setMeasureTrailingSpaces(true);
                }
                textSize[0] = FloatSize.fromDimension(pdfFont.measureString(text, format));
                if (rect.getWidth() > 0.0F && rect.getWidth() < 2.1474836E09F && textSize[0].getWidth() > rect.getWidth() && textSize[0].getWidth() > 0.0F) {
                    scale = rect.getWidth() / textSize[0].getWidth();
                }
            }

            return scale;
        }
    }

    /**
     * Sets the unit on the renderer and scales the canvas by the size of one unit in pixels, using
     * the primary converter for x and the second converter for y. Unit 1 keeps both factors at 1.
     * The scale is appended with scaleTransform, not through applyPendingState, so repeated calls
     * compound on the canvas.
     */
    public void setUnit(int value) {
        this.getRenderer().setPageUnit(value);
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        if (value != 1) {
            scaleX = this.getPrimaryUnitConverter().convertUnits(scaleX, this.toGraphicsUnit(value), PdfGraphicsUnit.Pixel);
            scaleY = this.getUnitConverter().convertUnits(scaleY, this.toGraphicsUnit(value), PdfGraphicsUnit.Pixel);
        }

        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.getCanvas().scaleTransform(scaleX, scaleY);
    }

    /**
     * Converts the paint and, as a side effect every fill relies on, sets the canvas transparency:
     * the brush's alpha with Normal blending, or, when alphaEnabled is true, lineWidth, penScale
     * and the stored blend mode instead.
     */
    private PdfBrush createBrush(TransformablePaint brush) {
        float alpha = 0.0F;
        PdfBlendMode blendMode = PdfBlendMode.Normal;
        float[] alphaValue = new float[]{alpha};
        PdfBrush pdfBrush = this.createBrushWithAlpha(brush, alphaValue);
        alpha = alphaValue[0];
        if (this.isAlphaEnabled()) {
            this.getCanvas().setTransparency(this.getLineWidth(), this.getPenWidth(), this.getBlendMode());
        } else {
            this.getCanvas().setTransparency(alpha, alpha, blendMode);
        }

        return pdfBrush;
    }

    public AffineMatrix2 getTransform() {
        return this.getRenderer().getCurrentMatrix();
    }

    /**
     * Draws text without a string format. When the text must shrink, a scaling format is built and
     * the box is widened by 1 / scale as in drawText. A zero box height is replaced by
     * font.getGlyphSize(), and a box that is zero in both dimensions takes the point path. The
     * caller's rect is changed in place.
     */
    public void drawStringInRect(String text, FontMatch font, TransformablePaint brush, FloatRect rect) {
        if (text == null) {
            throw new NullPointerException("");
        } else if (font == null) {
            throw new NullPointerException("");
        } else if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);
            PdfFontBase pdfFont = this.resolveFont(text, font);
            FloatSize textSize = null;
            FloatSize[] textSize2 = new FloatSize[]{textSize};
            float scale = this.measureTextScale(text, pdfFont, rect, textSize2, null);
            textSize = textSize2[0];
            FloatPoint location;
            if (scale != 1.0F) {
                PdfStringFormat stringFormat = new PdfStringFormat();
                stringFormat.setScaling(scale * 100.0F);
                rect.setWidth(rect.getWidth() / scale);
                if (rect.getWidth() == 0.0F && rect.getHeight() == 0.0F) {
                    location = this.computeAlignedLocation(rect.getLocation(), rect.getSize(), textSize, stringFormat);
                    if (pdfFont.isUnicode()) {
                        this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, location, stringFormat);
                    } else {
                        this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatPoint.toPoint2D(location), stringFormat);
                    }
                } else {
                    if (rect.getHeight() == 0.0F) {
                        rect.setHeight(font.getGlyphSize());
                    }

                    if (pdfFont.isUnicode()) {
                        this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, FloatRect.toRectangle2D(rect), stringFormat);
                    } else {
                        this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatRect.toRectangle2D(rect), stringFormat);
                    }
                }
            } else if (rect.getWidth() == 0.0F && rect.getHeight() == 0.0F) {
                location = this.computeAlignedLocation(rect.getLocation(), rect.getSize(), textSize, new PdfStringFormat());
                if (pdfFont.isUnicode()) {
                    this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, FloatPoint.toPoint2D(location));
                } else {
                    this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatPoint.toPoint2D(location));
                }
            } else {
                if (rect.getHeight() == 0.0F) {
                    rect.setHeight(font.getGlyphSize());
                }

                if (pdfFont.isUnicode()) {
                    this.getCanvas().drawString(text, pdfFont, this.createTextPen(pdfBrush, pdfFont.getSize()), pdfBrush, FloatRect.toRectangle2D(rect), null);
                } else {
                    this.getCanvas().drawString(text, pdfFont, pdfBrush, FloatRect.toRectangle2D(rect));
                }
            }

            this.endBlock();
        }
    }

    /**
     * Draws the brick hatch: the top, bottom and middle horizontals, a vertical from top to middle
     * at the centre, and verticals at both side edges over the lower half, so the rows of bricks
     * are offset by half a tile.
     */
    private static void drawBrickPattern(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        float centerX = brushSize.getWidth() / 2.0F;
        float centerY = brushSize.getHeight() / 2.0F;
        graphics.drawLine(pen, 0.0F, 0.0F, brushSize.getWidth(), 0.0F);
        graphics.drawLine(pen, 0.0F, brushSize.getHeight(), brushSize.getWidth(), brushSize.getHeight());
        graphics.drawLine(pen, 0.0F, centerY, brushSize.getWidth(), centerY);
        graphics.drawLine(pen, centerX, 0.0F, centerX, centerY);
        graphics.drawLine(pen, 0.0F, centerY, 0.0F, brushSize.getHeight());
        graphics.drawLine(pen, brushSize.getWidth(), centerY, brushSize.getWidth(), brushSize.getHeight());
    }

    /**
     * mode goes to the renderer, which combines the region with its current clip; the canvas
     * follows on the next draw.
     */
    public void combineClipRegion(PathResult region, int mode) {
        this.getRenderer().setClipRegionMode(region, mode);
        this.markStateChanged();
    }

    /**
     * Reads the canvas field directly, so it works even while getCanvas is not overridden.
     */
    public void setCanvasBounds(FloatRect bounds) {
        this.canvas.setBounds(FloatRect.toRectangle2D(bounds));
    }

    public boolean isEmbedFonts() {
        return this.embedFonts;
    }

    public PdfCanvas getCanvas() {
        return this.canvas;
    }

    /**
     * Draws the tile's anti-diagonal from (8,0) to (0,8) plus short pieces crossing the top-left
     * and bottom-right corners, so backward diagonals from neighbouring tiles meet across those
     * corners.
     */
    private static void drawSlashMarks(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        graphics.drawLine(pen, brushSize.getWidth(), 0.0F, 0.0F, brushSize.getHeight());
        graphics.drawLine(pen, -1.0F, 1.0F, 1.0F, -1.0F);
        graphics.drawLine(pen, brushSize.getWidth() - 1.0F, brushSize.getHeight() + 1.0F, brushSize.getWidth() + 1.0F, brushSize.getHeight() - 1.0F);
    }

    /**
     * Draws a custom line-end shape from penPoints at one end of the polyline, inside its own
     * save/restore. The canvas is moved to the end point and rotated by the segment angle plus 90
     * degrees, the shape points are scaled by the pen width, and the outline is stroked with half
     * the pen width.
     */
    private void drawLineEnds(StrokeStyle2 pen, FloatPoint[] points, FloatPoint[] penPoints, boolean isStartCap) {
        if (penPoints != null) {
            PdfGraphicsState state = this.getCanvas().save();
            FloatPoint point1 = FloatPoint.zero();
            FloatPoint point2 = FloatPoint.zero();
            if (isStartCap) {
                point1 = points[1];
                point2 = points[0];
            } else {
                point1 = points[points.length - 2];
                point2 = points[points.length - 1];
            }

            float dX = point1.getX() - point2.getX();
            float dY = point1.getY() - point2.getY();
            float length = (float)Math.sqrt((double)(dX * dX + dY * dY));
            // atan only covers -90 to 90 degrees, so pi is added when the segment points toward
            // negative x; a vertical segment gives dY / dX of plus or minus infinity and atan
            // returns the right quarter-turn, while two equal points give NaN.
            float angle = (float)Math.atan((double)(dY / dX));
            if (dX / length < 0.0F) {
                angle += 3.1415927F;
            }

            this.getCanvas().translateTransform(point2.getX(), point2.getY());
            this.getCanvas().rotateTransform((float)(angle * 180.0 / Math.PI) + 90.0F);
            FloatPoint[] pathPoints = new FloatPoint[penPoints.length];
            for(int i = 0; i < pathPoints.length; ++i) {
                pathPoints[i] = new FloatPoint(0.0F, 0.0F);
            }

            PdfPath2 path = new PdfPath2();
            float penWidth = pen.getLineWidth();
            float penScaleValue = penWidth / 2.0F;
            // x is scaled by half the width (width minus width / 2) and y by the full width;
            // example: width 4 scales x by 2 and y by 4, and the outline below is stroked 2 wide.
            pathPoints[0].setX(penPoints[0].getX() * (penWidth - penScaleValue));
            pathPoints[0].setY(penPoints[0].getY() * penWidth);

            for(int i = 1; i < penPoints.length; ++i) {
                pathPoints[i].setX(penPoints[i].getX() * (penWidth - penScaleValue));
                pathPoints[i].setY(penPoints[i].getY() * penWidth);
                path.addLineSegment(pathPoints[i - 1], pathPoints[i]);
            }

            // This changes the caller's StrokeStyle2 itself, so after the call the pen keeps half
            // its former width.
            pen.setLineWidth(penScaleValue);
            this.drawPathOutline(pen, path);
            this.getCanvas().restore(state);
        }

    }

    public PdfBlendMode getBlendMode() {
        return this.blendMode;
    }

    /**
     * Draws one vertical and one horizontal line through the tile centre, a plus shape at x = 4
     * and y = 4 in the 8x8 tile.
     */
    private static void drawDiagonalCrossStub(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        float centerX = brushSize.getWidth() / 2.0F;
        float centerY = brushSize.getHeight() / 2.0F;
        graphics.drawLine(pen, centerX, 0.0F, centerX, brushSize.getHeight());
        graphics.drawLine(pen, 0.0F, centerY, brushSize.getWidth(), centerY);
    }

    /**
     * Bit 4096 of the format flags turns wrapping off; without it text wraps by word.
     */
    private PdfWordWrapType toWordWrap(int stringFormatFlags) {
        PdfWordWrapType wordWrap = PdfWordWrapType.Word;
        if ((stringFormatFlags & 4096) != 0) {
            wordWrap = PdfWordWrapType.None;
        }

        return wordWrap;
    }

    /**
     * The renderer is skipped when absent, while the canvas translation is always appended; the
     * order argument affects only the renderer.
     */
    public void translateWithOrder(float dx, float dy, int order) {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        if (this.getRenderer() != null) {
            this.getRenderer().translateTransformOrdered(dx, dy, order);
        }

        this.getCanvas().translateTransform(dx, dy);
    }

    /**
     * applyPendingState runs before scaling, so unless a state was just pushed the canvas drops
     * its previous world-transform level and the uniform scale starts from the level below; the
     * catch passes any failure on unchanged.
     */
    public void setScale(float value) {
        this.getRenderer().setPageScale(value);

        try {
            this.getCanvas().writeMarker(Messages5.decodeMessage(""));
            this.applyPendingState();
            this.getCanvas().scaleTransform(value, value);
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Restores the base canvas state from beginDocument when there is one and disposes the
     * renderer.
     */
    public void endDocument() {
        if (this.initialState != null) {
            this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
            this.getCanvas().restore(this.initialState);
        }

        if (this.renderer != null) {
            this.renderer.dispose();
        }

    }

    /**
     * Returns null for a null format; otherwise builds a PdfStringFormat with line limit off,
     * alignment and line alignment mapped by toTextAlignment and toVerticalAlignment, clipping
     * off, right-to-left taken from bit 1 of the flags and word wrap from toWordWrap. The format
     * flags and alignment codes are also written to the canvas through writeMarker.
     */
    private PdfStringFormat createStringFormat(FontRenderContext2 format) {
        PdfStringFormat stringFormat = null;
        if (format != null) {
            this.getCanvas().writeMarker((new StringBuilder()).insert(0, Messages5.decodeMessage("")).append(format.getFormatFlags()).append(RegistryKeyA.decodeKey("")).append(format.getFormatFlags()).append(Messages5.decodeMessage("")).toString());
            this.getCanvas().writeMarker((new StringBuilder()).insert(0, RegistryKeyA.decodeKey("")).append(format.getAlignmentCode()).toString());
            this.getCanvas().writeMarker((new StringBuilder()).insert(0, Messages5.decodeMessage("")).append(format.getLineAlignmentCode()).toString());
            stringFormat = new PdfStringFormat();
            stringFormat.setLineLimit(false);
            stringFormat.setAlignment(toTextAlignment(format.getAlignmentCode()));
            stringFormat.setLineAlignment(toVerticalAlignment(format.getLineAlignmentCode()));
            float tmpTab = 0.0F;
            float[] tabStops = new float[]{tmpTab};
            format.getTabStops(tabStops);
            tmpTab = tabStops[0];
            stringFormat.setNoClip(true);
            stringFormat.setRightToLeft((format.getFormatFlags() & 1) != 0);
            if (stringFormat.getNoClip()) {
                stringFormat.setLineLimit(false);
            }

            stringFormat.setWordWrap(this.toWordWrap(format.getFormatFlags()));
        }

        return stringFormat;
    }

    /**
     * Moves the given location in place and returns that same object. Center adds half the box
     * width and Middle half the box height; Right and Bottom add the slack between box and text
     * when the box is larger, else nothing. Example: box width 100 and text width 60 add 40 for
     * Right and 50 for Center.
     */
    private FloatPoint computeAlignedLocation(FloatPoint location, FloatSize size, FloatSize realSize, PdfStringFormat format) {
        FloatPoint result = location;
        switch(format.getAlignment()) {
            case Center:
                result.setX(result.getX() + size.getWidth() / 2.0F);
                break;
            case Right:
                if (size.getWidth() > realSize.getWidth()) {
                    result.setX(result.getX() + (size.getWidth() - realSize.getWidth()));
                }
                break;
            default:
                break;
        }

        switch(format.getLineAlignment()) {
            case Middle:
                result.setY(result.getY() + size.getHeight() / 2.0F);
                break;
            case Bottom:
                if (size.getHeight() > realSize.getHeight()) {
                    result.setY(result.getY() + (size.getHeight() - realSize.getHeight()));
                }
                break;
            default:
                break;
        }

        return result;
    }

    public GraphicsRenderer(PdfCanvas graphics, long quality, boolean embedFonts) {
        this(graphics);
        this.quality = quality;
        this.embedFonts = embedFonts;
    }

    /**
     * Sends the renderer's clip to the canvas. A finite, non-empty region is reduced to its
     * bounding rectangle, so non-rectangular regions clip to their bounds. Otherwise, when
     * setClipRegion found the new rectangle outside the old clip and the renderer transform is
     * invertible, the canvas clips to a path of four zero points so nothing paints. A
     * NoninvertibleTransformException is only printed.
     */
    private void flushPendingPath() {
        PdfPath2 tmpPath;
        if ((tmpPath = this.buildClipPath()) != null) {
            FloatPoint[] tmpPoints = tmpPath.getPoints();
            PdfFillMode fillMode = this.toFillMode(tmpPath);
            PdfPath pdfPath = new PdfPath(FloatPoint.toPoint2DArray(tmpPoints), ArrayJoiner.toByteBoxes(tmpPath.getPathData(), null));
            this.getCanvas().setClip(pdfPath, fillMode);
        } else {
            try {
                if (tmpPath == null && this.clipEmpty && this.getRenderer().isInvertible()) {
                    FloatPoint[] tmpPoints = new FloatPoint[]{new FloatPoint(0.0F, 0.0F), new FloatPoint(0.0F, 0.0F), new FloatPoint(0.0F, 0.0F), new FloatPoint(0.0F, 0.0F)};
                    Byte[] pathType = new Byte[0];
                    PdfPath pdfPath = new PdfPath(FloatPoint.toPoint2DArray(tmpPoints), pathType);
                    this.getCanvas().setClip(pdfPath, PdfFillMode.Winding);
                }
            } catch (NoninvertibleTransformException ex) {
                ex.printStackTrace();
            }
        }

    }

    private PdfUnitConvertor getPrimaryUnitConverter() {
        if (this.unitConverter == null) {
            this.unitConverter = new PdfUnitConvertor(this.getRenderer());
        }

        return this.unitConverter;
    }

    /**
     * A path fill mode of 1 maps to Winding and every other value to Alternate.
     */
    private PdfFillMode toFillMode(PdfPath2 path) {
        if (path == null) {
            throw new NullPointerException("");
        } else {
            PdfFillMode mode = path.getFillMode() == 1 ? PdfFillMode.Winding : PdfFillMode.Alternate;
            return mode;
        }
    }

    /**
     * The canvas drops its world-transform level through applyPendingState before the renderer
     * resets, leaving a fresh canvas level with no world matrix while earlier state levels stay
     * intact.
     */
    public void resetTransform() {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.reserved();
        this.applyPendingState();
        this.getRenderer().resetTransform();
    }

    /**
     * Replaces the renderer clip with the rectangle; the canvas follows lazily.
     */
    public void clipWithRect(FloatRect rect) {
        this.getRenderer().setClipRectF(rect);
        this.markStateChanged();
    }

    /**
     * Builds a grayscale soft mask from the whole bitmap only when the palette flags equal 1 and
     * at least one palette entry has alpha below 255; otherwise, including for an empty palette,
     * it returns null and no mask is set.
     */
    private ImageBase createMask(int flags, BitmapImage bitmap, ArgbColor[] array) {
        ImageBase mask = null;
        boolean bitmapflag = false;

        for(ArgbColor color : array) {
            if (flags == 1 && (color.getAlpha() & 255) < 255) {
                bitmapflag = true;
            }
        }

        if (bitmapflag) {
            mask = new ImageMask(PdfBitmap.fromImage(PdfBitmap.copyToGrayscale(bitmap)));
        }

        return mask;
    }

    /**
     * Every point is converted before the canvas call, so a null entry in points fails before
     * anything is drawn.
     */
    public void fillPolygon(TransformablePaint brush, FloatPoint[] points) {
        if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (points == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);
            Point2D[] converterPoints = new Point2D[points.length];

            for(int i = 0; i < points.length; ++i) {
                converterPoints[i] = FloatPoint.toPoint2D(points[i]);
            }

            this.getCanvas().drawPolygon(pdfBrush, converterPoints);
            this.endBlock();
        }
    }

    /**
     * One brush and one transparency setting serve all rectangles; fillRegion and fillBackground
     * also route through here.
     */
    public void fillRectangles(TransformablePaint brush, FloatRect[] rects) {
        if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (rects == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);

            for(int i = 0; i < rects.length; ++i) {
                FloatRect rect = rects[i];
                this.getCanvas().drawRectangle(pdfBrush, FloatRect.toRectangle2D(rect));
            }

            this.endBlock();
        }
    }

    /**
     * Returns the tag only when it is a Hashtable.
     */
    public Hashtable getFontResource() {
        return VariantConverter.castTo(this.getTag(), Hashtable.class);
    }

    /**
     * Clearing bit 4 first means a style with that bit maps to the same name as without it;
     * example: 5 becomes 1 and 7 becomes 3, while 4 alone becomes 0 and gets the empty name.
     */
    public String getFontStyleString(int fontStyle) {
        fontStyle &= -5;
        String name = "";
        switch(fontStyle) {
            case 1:
                name = Messages5.decodeMessage("");
                break;
            case 2:
                name = RegistryKeyA.decodeKey("");
                break;
            case 3:
                name = Messages5.decodeMessage("");
        }

        return name;
    }

    /**
     * Shifts the canvas by the negated origin, so origin (10, 5) moves drawing 10 left and 5 up,
     * then runs applyPendingState.
     */
    public void translateOrigin(IntPoint origin) {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.getRenderer().setOrigin(origin);
        this.getCanvas().translateTransform(-origin.getX(), -origin.getY());
        this.applyPendingState();
    }

    /**
     * Builds the pen exactly as createPen does; drawLines uses it and sets the canvas transparency
     * itself.
     */
    private PdfPen createPenWithAlpha(StrokeStyle2 pen, float[] alpha) {
        PdfPen pdfPen = null;

        try {
            pdfPen = new PdfPen(PdfRGBColor.fromRgba(pen.getBrush()));
        } catch (IllegalArgumentException ex) {
            pdfPen = new PdfPen(PdfRGBColor.fromRgba(ArgbColor.BLACK));
        }

        pdfPen.setDashStyle(toDashStyle(pen.getDashStyle()));
        if (pdfPen.getDashStyle() != DashStyleType.SOLID) {
            pdfPen.setDashOffset(pen.getDashOffset());
            pdfPen.setDashPattern(pen.getDashArray());
        }

        pdfPen.setLineCap(toLineCap(pen.getBeginArrowStyle()));
        pdfPen.setLineCap(toLineCap(pen.getEndArrowStyle()));
        pdfPen.setLineJoin(toLineJoin(pen.getLineJoin()));
        pdfPen.setMiterLimit(pen.getMiterLimit());
        pdfPen.setWidth(pen.getLineWidth());

        try {
            alpha[0] = (float)(pen.getBrush().getAlpha() & 255) / 255.0F;
        } catch (IllegalArgumentException ex) {
            alpha[0] = 0.0F;
        }

        if (pen.getBrush() != null) {
            float brushAlpha = 0.0F;
            float[] brushAlphaValue = new float[]{brushAlpha};
            PdfBrush pdfBrush = this.createBrushWithAlpha(pen.getPath(), brushAlphaValue);
            brushAlpha = brushAlphaValue[0];
            PdfSolidBrush solidBrush;
            if ((solidBrush = VariantConverter.castTo(pdfBrush, PdfSolidBrush.class)) != null && solidBrush.getRgbColor().getAlpha() != 0 || solidBrush == null) {
                pdfPen.setBrush(pdfBrush);
                alpha[0] = brushAlpha;
            }
        }

        return pdfPen;
    }

    /**
     * The order argument reaches only the renderer; the canvas scale is appended after its current
     * transform.
     */
    public void scale(float sx, float sy, int order) {
        this.getCanvas().writeMarker(Messages5.decodeMessage(""));
        this.getRenderer().scaleTransformOrdered(sx, sy, order);
        this.getCanvas().scaleTransform(sx, sy);
    }

    public GraphicsRenderer(PdfCanvas graphics, long quality, boolean embedFonts, List<String> embedFontsName) {
        this(graphics, quality, embedFonts);
        this.embedFontNameList = embedFontsName;
    }

    /**
     * Chooses a drawing for a raster-operation code, masked to its low 32 bits, through
     * RasterOpMapper. The first createBrush call is made for its transparency side effect. Each
     * branch that changes transparency does so inside save/restore so later drawing keeps its own
     * setting; codes that need an image draw nothing when image is null.
     */
    public void drawRasterOp(AbstractImage image, TransformablePaint brush, FloatRect destRect, FloatRect srcRect, long dwRop) {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.ensureFlushed();
        this.createBrush(brush);
        PdfBitmap bitmap = null;
        if (image != null) {
            bitmap = (PdfBitmap)PdfBitmap.fromImage(image);
            bitmap.setQuality(this.quality);
        }

        switch(RasterOpMapper.fromCode(dwRop & 0xffffffffL)) {
            case IMAGE_COPY:
                if (image != null) {
                    // The plain copy delegates to drawImage2 with unit 2, ignoring the bitmap
                    // prepared above.
                    this.drawImage2(image, destRect, srcRect, 2);
                }
                break;
            case IMAGE_MULTIPLY:
                if (image != null) {
                    this.getCanvas().save();
                    this.getCanvas().setTransparency(1.1F, 1.1F, PdfBlendMode.Multiply);
                    this.getCanvas().drawImage(bitmap, FloatRect.toRectangle2D(destRect));
                    this.getCanvas().restore();
                }
                break;
            case FILL_RECT:
                this.fillRectangles(brush, new FloatRect[]{destRect});
                break;
            case IMAGE_CLEAR:
                if (image != null) {
                    this.getCanvas().save();
                    this.getCanvas().setTransparency(0.0F);
                    this.getCanvas().drawImage(bitmap, FloatRect.toRectangle2D(destRect));
                    this.getCanvas().restore();
                }
                break;
            case FILL_TRANSLUCENT: {
                PdfBrush pdfBrush = this.createBrush(brush);
                this.getCanvas().save();
                this.getCanvas().setTransparency(0.1F);
                this.getCanvas().drawRectangle(pdfBrush, FloatRect.toRectangle2D(destRect));
                this.getCanvas().restore();
                break;
            }
            // Any other code draws the image fully opaque, or, with no image, fills destRect with
            // the brush at 0.5 opacity.
            default:
                if (image != null) {
                    this.getCanvas().save();
                    this.getCanvas().setTransparency(1.0F);
                    this.getCanvas().drawImage(bitmap, FloatRect.toRectangle2D(destRect));
                    this.getCanvas().restore();
                } else {
                    PdfBrush pdfBrush = this.createBrush(brush);
                    this.getCanvas().save();
                    this.getCanvas().setTransparency(0.5F);
                    this.getCanvas().drawRectangle(pdfBrush, FloatRect.toRectangle2D(destRect));
                    this.getCanvas().restore();
                }
        }

        this.endBlock();
    }

    /**
     * Draws backward diagonals at half-tile spacing: the anti-diagonal, (0,4)-(4,0) and
     * (4,8)-(8,4) in the 8x8 tile, plus corner pieces so the lines meet across tile seams.
     */
    private static void drawTriangleMarks(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        float y = brushSize.getHeight() / 2.0F;
        float x = brushSize.getWidth() / 2.0F;
        graphics.drawLine(pen, brushSize.getWidth(), 0.0F, 0.0F, brushSize.getHeight());
        graphics.drawLine(pen, 0.0F, y, x, 0.0F);
        graphics.drawLine(pen, x, brushSize.getHeight(), brushSize.getWidth(), y);
        graphics.drawLine(pen, -1.0F, 1.0F, 1.0F, -1.0F);
        graphics.drawLine(pen, brushSize.getWidth() - 1.0F, brushSize.getHeight() + 1.0F, brushSize.getWidth() + 1.0F, brushSize.getHeight() - 1.0F);
    }

    public boolean isSmoothing() {
        return this.smoothing;
    }

    public void fillRegion(TransformablePaint brush, PathResult region) {
        if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (region == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            AffineMatrix2 matrix = this.getRenderer().getCurrentMatrix();
            FloatRect[] rects = region.getRegionScans(matrix);
            this.fillRectangles(brush, rects);
            this.endBlock();
        }
    }

    // draws the hatch pattern selected by the hatch style code into an 8x8 tile
    private PdfBrush createHatchBrush(SymbolPattern hatchBrush, float[] alpha) {
        // SymbolPattern keeps the hatch line colour as its "background" and the fill as its "foreground"
        ArgbColor foreColor = hatchBrush.getBackground();
        ArgbColor backColor = hatchBrush.getForeground();
        // Every hatch tile is 8 by 8 units, and the drawing helpers take their line positions from
        // this size.
        FloatSize brushSize = new FloatSize(8.0F, 8.0F);
        PdfTilingBrush tilingBrush = new PdfTilingBrush(FloatSize.toDimension(brushSize));
        PdfCanvas graphics = tilingBrush.getGraphics();
        PdfPen pen = new PdfPen(PdfRGBColor.fromRgba(foreColor), 1.0F);
        // The reported opacity comes from the line colour, not the background.
        alpha[0] = (float)(foreColor.getAlpha() & 255) / 255.0F;
        // The background is painted only when its colour is set and not fully transparent;
        // otherwise the tile stays transparent between the hatch lines.
        if (!backColor.isUnset() && backColor.getAlpha() != 0) {
            Rectangle2D backRect = new Rectangle2D.Float();
            backRect.setFrame(new Point2D.Float(), FloatSize.toDimension(brushSize));
            graphics.drawRectangle(new PdfSolidBrush(PdfRGBColor.fromRgba(backColor)), backRect);
        }

        // Maps the hatch type to a line pattern, with some types changing the pen to width 2 or to
        // a dotted or custom dash first. Types 35 and 42 draw no lines, leaving only the
        // background.
        switch(hatchBrush.getType()) {
            case 0:
                drawHorizontalLines(graphics, pen, brushSize);
                break;
            case 2:
                drawCrossMark(graphics, pen, brushSize);
                break;
            case 3:
                drawSlashMarks(graphics, pen, brushSize);
                break;
            case 4:
                drawDiagonalCrossStub(graphics, pen, brushSize);
                break;
            case 5:
                drawCrossMark(graphics, pen, brushSize);
                drawSlashMarks(graphics, pen, brushSize);
                break;
            case 18:
                drawDenseForwardDiagonals(graphics, pen, brushSize);
                break;
            case 19:
                drawTriangleMarks(graphics, pen, brushSize);
                break;
            case 20:
                pen.setWidth(2.0F);
                drawDenseForwardDiagonals(graphics, pen, brushSize);
                break;
            case 21:
                pen.setWidth(2.0F);
                drawTriangleMarks(graphics, pen, brushSize);
                break;
            case 24:
                drawVerticalLines(graphics, pen, brushSize);
                break;
            case 25:
                drawHorizontalLines(graphics, pen, brushSize);
                break;
            case 28:
                pen.setWidth(2.0F);
                drawVerticalLines(graphics, pen, brushSize);
                break;
            case 29:
                pen.setWidth(2.0F);
                drawHorizontalLines(graphics, pen, brushSize);
                break;
            case 30:
                pen.setDashStyle(DashStyleType.DOT);
                drawDenseForwardDiagonals(graphics, pen, brushSize);
                break;
            case 31:
                pen.setDashStyle(DashStyleType.DOT);
                drawTriangleMarks(graphics, pen, brushSize);
                break;
            case 32:
                pen.setDashStyle(DashStyleType.DOT);
                drawHorizontalLines(graphics, pen, brushSize);
                break;
            case 33:
                pen.setDashStyle(DashStyleType.DOT);
                drawVerticalLines(graphics, pen, brushSize);
                break;
            // An unknown type drops the tile and returns a solid brush of the line colour at half
            // opacity; the missing break lets it fall into the empty case for 35 and 42.
            default:
                alpha[0] = 0.5F;
                tilingBrush = null;
            case 35:
            case 42:
                break;
            case 38:
                drawCrossMark(graphics, pen, brushSize);
                drawCenterCross(graphics, pen, brushSize);
                break;
            case 39:
                drawBrickPattern(graphics, pen, brushSize);
                break;
            case 40:
                this.drawPolyLineStub(graphics, pen, brushSize);
                break;
            case 43:
                pen.setDashStyle(DashStyleType.CUSTOM);
                drawDiagonalCrossStub(graphics, pen, brushSize);
                break;
            case 44:
                pen.setDashStyle(DashStyleType.CUSTOM);
                drawCrossMark(graphics, pen, brushSize);
                drawSlashMarks(graphics, pen, brushSize);
                break;
            case 50:
                drawCheckerboard(graphics, pen, brushSize, 4);
                break;
        }

        if (tilingBrush == null) {
            return new PdfSolidBrush(PdfRGBColor.fromRgba(foreColor));
        }

        return tilingBrush;
    }

    /**
     * Draws forward diagonals at half-tile spacing: the main diagonal, (0,4)-(4,8) and (4,0)-(8,4)
     * in the 8x8 tile, plus corner pieces so they continue across tile seams.
     */
    private static void drawDenseForwardDiagonals(PdfCanvas graphics, PdfPen pen, FloatSize brushSize) {
        float y = brushSize.getHeight() / 2.0F;
        float x = brushSize.getWidth() / 2.0F;
        graphics.drawLine(pen, 0.0F, 0.0F, brushSize.getWidth(), brushSize.getHeight());
        graphics.drawLine(pen, 0.0F, y, x, brushSize.getHeight());
        graphics.drawLine(pen, x, 0.0F, brushSize.getWidth(), y);
        graphics.drawLine(pen, -1.0F, -1.0F, 1.0F, 1.0F);
        graphics.drawLine(pen, brushSize.getWidth() - 1.0F, brushSize.getHeight() - 1.0F, brushSize.getWidth() + 1.0F, brushSize.getHeight() + 1.0F);
    }

    /**
     * Code 1 maps to SQUARE, 2 to ROUND, and every other value to FLAT; drawLineCap reads the raw
     * arrow style codes separately.
     */
    public static LineCapStyle toLineCap(int cap) {
        LineCapStyle value;
        switch(cap) {
            case 1:
                value = LineCapStyle.SQUARE;
                break;
            case 2:
                value = LineCapStyle.ROUND;
                break;
            default:
                value = LineCapStyle.FLAT;
        }

        return value;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * Returns true when every point shares the first x, or every point shares the first y, or
     * every consecutive segment has the same slope, compared to within Float.MIN_VALUE. Example:
     * (0,0), (1,2), (2,4) have slopes 2 and 2 and count as collinear. With exactly two points
     * differing in both x and y the slope loop never runs, so the result is false.
     */
    private boolean isCollinear(FloatPoint[] points) {
        int count = points.length;
        float firstX = points[0].getX();
        boolean result = false;

        for(int i = 1; i < count; ++i) {
            result = false;
            if (firstX != points[i].getX()) {
                break;
            }

            result = true;
        }

        if (!result) {
            float firstY = points[0].getY();

            for(int i = 1; i < count; ++i) {
                result = false;
                if (firstY != points[i].getY()) {
                    break;
                }

                result = true;
            }
        }

        if (!result) {
            float dx = points[1].getX() - points[0].getX();
            float dy = points[1].getY() - points[0].getY();
            float slope = dy / dx;

            for(int i = 2; i < count; ++i) {
                dx = points[i].getX() - points[i - 1].getX();
                dy = points[i].getY() - points[i - 1].getY();
                float nextSlope = dy / dx;
                result = false;
                if (Math.abs(slope - nextSlope) > Float.MIN_VALUE) {
                    return result;
                }

                result = true;
            }
        }

        return result;
    }

    /**
     * Fills the ellipse inscribed in rect with the converted brush.
     */
    public void fillEllipse(TransformablePaint brush, FloatRect rect) {
        if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            this.ensureFlushed();
            PdfBrush pdfBrush = this.createBrush(brush);
            this.getCanvas().drawEllipse(pdfBrush, FloatRect.toRectangle2D(rect));
            this.endBlock();
        }
    }

    public void setPenWidth(float value) {
        this.penScale = value;
    }

    /**
     * Opens a container keyed by the renderer's current gradient object, with a canvas save so
     * endContainer can return to this level.
     */
    public PdfGradient beginDefaultContainer() {
        this.reserved();
        this.markPending();
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        PdfGraphicsState pdfState = this.getCanvas().save();
        PdfGradient state = this.getRenderer().getGradient();
        this.savedStates.put(state, pdfState);
        this.pendingReset = true;
        return state;
    }

    /**
     * Converts a paint by its runtime type, tried in a fixed order: solid colour, image pattern,
     * linear gradient, hatch pattern, then the native builder; anything else throws
     * IllegalArgumentException. alpha[0] starts at 1 and is lowered for types that carry a colour
     * alpha. Example: a solid colour with alpha byte 51 reports 0.2.
     */
    private PdfBrush createBrushWithAlpha(TransformablePaint brush, float[] alpha) {
        Brush4 sBrush = VariantConverter.castTo(brush, Brush4.class);
        ImagePattern imagePattern = VariantConverter.castTo(brush, ImagePattern.class);
        LinearGradientBrush2 gradientBrush = VariantConverter.castTo(brush, LinearGradientBrush2.class);
        SymbolPattern symbolPattern = VariantConverter.castTo(brush, SymbolPattern.class);
        NativeBrushBuilder nativeBrush = VariantConverter.castTo(brush, NativeBrushBuilder.class);
        alpha[0] = 1.0F;
        if (sBrush != null) {
            PdfSolidBrush pdfSolidBrush = new PdfSolidBrush(PdfRGBColor.fromRgba(sBrush.getColor()));
            alpha[0] = (float)(sBrush.getColor().getAlpha() & 255) / 255.0F;
            return pdfSolidBrush;
        } else {
            float width;
            float height;
            if (imagePattern != null) {
                AbstractImage sourceImage = imagePattern.getImage();
                PdfImage image = PdfBitmap.fromImage(sourceImage);
                new PdfUnitConvertor();
                width = sourceImage.getImageWidth();
                height = sourceImage.getImageHeight();
                PdfTilingBrush tilingBrush;
                // Tile size by mode: 1 doubles the width, 3 doubles both sides, 2 doubles the
                // height, and 4 keeps one image but steps 10000 units so it repeats far apart;
                // every other mode uses one image per tile.
                if (imagePattern.getMode() == 1) {
                    tilingBrush = new PdfTilingBrush(new FloatDimension(width * 2.0F, height));
                } else if (imagePattern.getMode() == 3) {
                    tilingBrush = new PdfTilingBrush(new FloatDimension(width * 2.0F, height * 2.0F));
                } else if (imagePattern.getMode() == 2) {
                    tilingBrush = new PdfTilingBrush(new FloatDimension(width, height * 2.0F));
                } else if (imagePattern.getMode() == 4) {
                    tilingBrush = new PdfTilingBrush(new FloatDimension(width, height));
                    tilingBrush.setStep(10000.0F, 10000.0F);
                } else {
                    tilingBrush = new PdfTilingBrush(new FloatDimension(width, height));
                }

                // Only PdfBitmap images get a mask and the mirrored copies; any other image is
                // drawn once at the tile origin.
                if (image instanceof PdfBitmap) {
                    BitmapImage bitmap = VariantConverter.castTo(sourceImage, BitmapImage.class);
                    PdfBitmap bitmapObj = VariantConverter.castTo(image, PdfBitmap.class);
                    ImageBase mask;
                    if ((mask = this.getBitmapMask(bitmap)) != null) {
                        bitmapObj.setMask(mask);
                    }

                    BitmapImage tmpRasterImage;
                    PdfImage tmpPdfImage;
                    // Extra copies come from deep clones, so the source bitmap is never rotated
                    // itself. Example: a 30x20 image in mode 3 gives a 60x40 tile with copies at
                    // (0,0), (30,0), (0,20) and (30,20), the last rotated with code 6 and then 4.
                    if (imagePattern.getMode() == 1) {
                        tmpRasterImage = (BitmapImage)bitmap.deepClone();
                        tmpRasterImage.rotate(4);
                        tmpPdfImage = PdfBitmap.fromImage(tmpRasterImage);
                        tilingBrush.getGraphics().drawImage(bitmapObj, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                        tilingBrush.getGraphics().drawImage(tmpPdfImage, FloatPoint.toPoint2D(new FloatPoint(sourceImage.getImageWidth(), 0.0F)), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                    } else if (imagePattern.getMode() == 3) {
                        tmpRasterImage = (BitmapImage)bitmap.deepClone();
                        tmpRasterImage.rotate(4);
                        tmpPdfImage = PdfBitmap.fromImage(tmpRasterImage);
                        tilingBrush.getGraphics().drawImage(bitmapObj, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                        tilingBrush.getGraphics().drawImage(tmpPdfImage, FloatPoint.toPoint2D(new FloatPoint(sourceImage.getImageWidth(), 0.0F)), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                        tmpRasterImage = (BitmapImage)bitmap.deepClone();
                        tmpRasterImage.rotate(6);
                        tmpPdfImage = PdfBitmap.fromImage(tmpRasterImage);
                        tilingBrush.getGraphics().drawImage(tmpPdfImage, FloatPoint.toPoint2D(new FloatPoint(0.0F, sourceImage.getImageHeight())), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                        tmpRasterImage = (BitmapImage)tmpRasterImage.deepClone();
                        tmpRasterImage.rotate(4);
                        tmpPdfImage = PdfBitmap.fromImage(tmpRasterImage);
                        tilingBrush.getGraphics().drawImage(tmpPdfImage, FloatPoint.toPoint2D(new FloatPoint(sourceImage.getImageWidth(), sourceImage.getImageHeight())), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                    } else if (imagePattern.getMode() == 2) {
                        tmpRasterImage = (BitmapImage)bitmap.deepClone();
                        tmpRasterImage.rotate(6);
                        tmpPdfImage = PdfBitmap.fromImage(tmpRasterImage);
                        tilingBrush.getGraphics().drawImage(bitmapObj, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                        tilingBrush.getGraphics().drawImage(tmpPdfImage, FloatPoint.toPoint2D(new FloatPoint(0.0F, sourceImage.getImageHeight())), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                    } else {
                        tilingBrush.getGraphics().drawImage(bitmapObj, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                    }
                } else {
                    tilingBrush.getGraphics().drawImage(image, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension(SizeConversions.toSizeF(sourceImage.getSize())));
                }

                return tilingBrush;
            } else if (gradientBrush != null) {
                FloatRect rect = gradientBrush.getBounds();
                ArgbColor color1 = ArgbColor.BLACK;
                ArgbColor color2 = ArgbColor.BLACK;
                ArgbColor[] colors = gradientBrush.getColors();
                GradientPaint2 gradientPaint = null;
                if (colors != null) {
                    color1 = colors[0];
                    color2 = colors[1];
                }

                // For gradient type 1, a pure black first colour is swapped with the second so the
                // gradient starts from the other end.
                if (color1.getRed() == 0 && color1.getGreen() == 0 && color1.getBlue() == 0 && gradientBrush.getGradientType() == 1) {
                    color1 = colors[1];
                    color2 = colors[0];
                }

                // When both end colours are unset, or both fully transparent, the colour stops are
                // used instead: both ends take the first stop colour and the full stop list
                // becomes the gradient function below.
                if (color1.isUnset() && color2.isUnset() || color1.getAlpha() == 0 && color2.getAlpha() == 0) {
                    gradientPaint = gradientBrush.getColorStops();
                    color1 = color2 = gradientPaint.getColors()[0];
                }

                PdfLinearGradientBrush tmpPdfLinearGradientBrush = new PdfLinearGradientBrush(FloatRect.toRectangle2D(rect), PdfRGBColor.fromRgba(color1), PdfRGBColor.fromRgba(color2), PdfLinearGradientMode.Horizontal);
                PdfMatrix tmpPdfMatrix = new PdfMatrix();
                tmpPdfMatrix.setFromMatrix(gradientBrush.getPath());
                tmpPdfLinearGradientBrush.setMatrix(tmpPdfMatrix);
                if (gradientPaint != null) {
                    ArgbColor[] gradientColors = gradientPaint.getColors();
                    GradientColorStops colorsStops = new GradientColorStops(gradientColors.length);
                    colorsStops.setColors(toRGBColors(gradientColors));
                    colorsStops.setPositions(gradientPaint.getPositions());
                    tmpPdfLinearGradientBrush.setGradientFunction(colorsStops);
                } else {
                    FloatArrayPair blend;
                    if ((blend = gradientBrush.getBlend()) != null) {
                        ShadingValues function = new ShadingValues();
                        function.setValues(ArrayJoiner.boxFloats(blend.getSecond(), null));
                        function.setPositions(blend.getFirst());
                        tmpPdfLinearGradientBrush.setShading2(function);
                    }
                }

                // Types 0 and 1 repeat the gradient beyond its bounds; other types keep the
                // brush's default spread.
                if (gradientBrush.getGradientType() == 0 || gradientBrush.getGradientType() == 1) {
                    tmpPdfLinearGradientBrush.setSpread(GradientSpread.Repeat);
                }

                alpha[0] = (float)(color1.getAlpha() & 255) / 255.0F;
                return tmpPdfLinearGradientBrush;
            } else if (symbolPattern != null) {
                return this.createHatchBrush(symbolPattern, alpha);
            } else if (nativeBrush != null) {
                PdfSolidBrush pdfSolidBrush = new PdfSolidBrush(PdfRGBColor.fromRgba(ArgbColor.fallbackColor()));
                alpha[0] = (float)(nativeBrush.getColor().getAlpha() & 255) / 255.0F;
                return pdfSolidBrush;
            } else {
                throw new IllegalArgumentException(Messages5.decodeMessage("") + brush + RegistryKeyA.decodeKey("") + Messages5.decodeMessage(""));
            }
        }
    }

    public boolean isAlphaEnabled() {
        return this.alphaEnabled;
    }

    /**
     * Returns null for an empty or infinite region; otherwise a path holding only the region's
     * bounding rectangle.
     */
    private PdfPath2 buildClipPath() {
        PdfPath2 result = null;
        PathResult regionObject = this.getRenderer().getPathResult();
        if (!regionObject.isEmpty() && !regionObject.isInfinite()) {
            result = new PdfPath2(1);
            FloatRect bounds = regionObject.getBounds();
            result.addRectangleShape(bounds);
        }

        return result;
    }

    public Dictionary<String, FontEntry> getFontResources() {
        if (this.fontResources == null) {
            this.fontResources = new Dictionary<>();
        }

        return this.fontResources;
    }

    /**
     * Smooths the points into a curve with the given tension unless isCollinear finds them on one
     * line, in which case the points are used as they are. The outline is stroked first and the
     * custom end shape from penPoints is then drawn at the last point; a null penPoints draws no
     * end shape.
     */
    public void drawPolyline2(StrokeStyle2 pen, FloatPoint[] points, FloatPoint[] penPoints, int offset, int numSegments, float tension) {
        PdfPath2 path = new PdfPath2();
        if (!this.isCollinear(points)) {
            path.addSmoothCurve(points, tension);
        } else {
            path.setPoints(points);
        }

        this.drawPathOutline(pen, path);
        this.drawLineEnds(pen, points, penPoints, false);
    }

    /**
     * Fills each of the cellsX by cellsY cells with the pen colour; with the 8x8 tile and cell
     * size 4 that is four 4x4 squares covering the whole tile.
     */
    private static void drawCheckerboard(PdfCanvas graphics, PdfPen pen, FloatSize brushSize, int cellSize) {
        int cellsX = (int)(brushSize.getWidth() / (float)cellSize);
        int cellsY = (int)(brushSize.getHeight() / (float)cellSize);
        PdfSolidBrush checkerBrush = new PdfSolidBrush(pen.getColor());

        for(int y = 0; y < cellsY; ++y) {
            float currentY = (float)(y * cellSize);

            for(int x = 0; x < cellsX; ++x) {
                float currentX = (float)(x * cellSize);
                graphics.drawRectangle(checkerBrush, currentX, currentY, (float)cellSize, (float)cellSize);
            }
        }

    }

    public void drawEllipseOutline(StrokeStyle2 pen, FloatRect rect) {
        if (pen == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);
            this.getCanvas().drawEllipse(pdfPen, FloatRect.toRectangle2D(rect));
            this.endBlock();
        }
    }

    /**
     * The outline width is one sixtieth of the font size; example: a 12-unit font gets a 0.2-wide
     * pen.
     */
    private PdfPen createTextPen(PdfBrush pdfBrush, float fontSize) {
        return new PdfPen(pdfBrush, fontSize / 60.0F);
    }

    /**
     * The points go to the canvas's drawPolygon call with a pen that has already set the
     * transparency.
     */
    public void drawPolyline(StrokeStyle2 pen, FloatPoint[] points) {
        if (pen == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (points == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);
            this.getCanvas().drawPolygon(pdfPen, FloatPoint.toPoint2DArray(points));
            this.endBlock();
        }
    }

    public GraphicsRenderer(PdfCanvas graphics, long quality, boolean embedFonts, List<String> embedFontsName, boolean embedAllFont) {
        this(graphics, quality, embedFonts, embedFontsName);
        this.stale = embedAllFont;
    }

    private FloatRect getClipBounds() {
        return this.clipBounds;
    }

    /**
     * Strokes connected segments through at least two points. A compound pen draws only the first
     * two points as stripes via drawPenLines; otherwise every consecutive pair is drawn.
     * closeShape adds a closing segment. End caps are then painted at both ends with half the pen
     * width: width 4 gives caps sized 2.
     */
    public void drawLines(StrokeStyle2 pen, FloatPoint[] points) {
        if (pen == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (points == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            int pointsSize;
            if ((pointsSize = points.length) < 2) {
                throw new IllegalArgumentException(Messages5.decodeMessage(""));
            } else {
                this.ensureFlushed();
                boolean isOneDashPattern = false;
                // A compound pen whose first two points share x is treated as vertical, so
                // drawPenLines spaces its stripes along x.
                if (points.length > 1 && pen.getCompoundArray().length != 0 && points[0].getX() == points[1].getX()) {
                    isOneDashPattern = true;
                }

                float alpha = 0.0F;
                float[] alphaValue = new float[]{alpha};
                PdfPen pdfPen = this.createPenWithAlpha(pen, alphaValue);
                // A fully transparent pen is replaced by a plain white pen; otherwise the canvas
                // transparency is set from the pen alpha, or from the stored fields when
                // alphaEnabled is true.
                if ((alpha = alphaValue[0]) == 0.0F) {
                    pdfPen = new PdfPen(PdfBrushes.getWhite());
                } else if (this.isAlphaEnabled()) {
                    this.getCanvas().setTransparency(this.getLineWidth(), this.getPenWidth(), this.getBlendMode());
                } else {
                    this.getCanvas().setTransparency(alpha, alpha, PdfBlendMode.Normal);
                }

                FloatPoint startPoint = points[0];
                FloatPoint endPoint;
                if (pen.getCompoundArray().length != 0) {
                    this.drawPenLines(pen, points, isOneDashPattern, pdfPen);
                } else {
                    for(int i = 1; i < pointsSize; ++i) {
                        endPoint = points[i];
                        this.getCanvas().drawLine(pdfPen, FloatPoint.toPoint2D(startPoint), FloatPoint.toPoint2D(endPoint));
                        startPoint = endPoint;
                    }
                }

                if (this.closeShape) {
                    this.getCanvas().drawLine(pdfPen, FloatPoint.toPoint2D(points[pointsSize - 1]), FloatPoint.toPoint2D(points[0]));
                }

                PdfBrush pdfBrush = this.getPenBrush(pdfPen);
                float penSize = pen.getLineWidth() / 2.0F;
                // The end cap uses the last two points so its direction follows the final segment;
                // the begin cap uses points 0 and 1.
                int linecap = pen.getEndArrowStyle();
                if (pointsSize > 1 || linecap == 2) {
                    this.drawLineCap(linecap, points, pointsSize - 2, pointsSize - 1, penSize, pdfBrush);
                }

                linecap = pen.getBeginArrowStyle();
                if (pointsSize > 1 || linecap == 2) {
                    this.drawLineCap(linecap, points, 0, 1, penSize, pdfBrush);
                }

                this.endBlock();
            }
        }
    }

    /**
     * Clears the renderer to the colour and fills the renderer's clip bounds with it on the
     * canvas. The temporary solid brush is disposed on both the normal and the failing path, and
     * any failure is passed on.
     */
    public void fillBackground(ArgbColor color) {
        this.getRenderer().clear(color);
        TransformablePaint brush = new Brush4(color);

        try {
            FloatRect[] rects = new FloatRect[]{this.getRenderer().getClipBounds()};
            this.fillRectangles(brush, rects);
        } catch (Throwable e) {
            if (brush != null) {
                brush.dispose();
            }

            throw e;
        }

        if (brush != null) {
            brush.dispose();
        }

    }

    /**
     * Pushes a state on both canvas and renderer and stores the pair in savedStates under the
     * returned object; the caller passes that object to restoreState. markPending keeps the next
     * world transform from popping this level.
     */
    public GraphicsState5 beginState() {
        this.getCanvas().writeMarker(RegistryKeyA.decodeKey(""));
        this.reserved();
        this.markPending();
        PdfGraphicsState pdfState = this.getCanvas().save();
        GraphicsState5 state = this.getRenderer().save();
        this.savedStates.put(state, pdfState);
        return state;
    }

    /**
     * A copy of the current clip tests whether the rectangle overlaps it; clipEmpty becomes true
     * only when it does not and both the clip bounds and the rectangle are non-empty. The renderer
     * then combines the rectangle with its clip in the given mode, and the rectangle is remembered
     * as lastRect.
     */
    public void setClipRegion(FloatRect rect, int mode) {
        PathResult result = this.getRenderer().getPathResult().copy();

        try {
            boolean intersects = result.intersects(rect);
            FloatRect boundsRect = this.getRenderer().getClipBounds();
            if (!intersects && !boundsRect.isEmpty() && !rect.isEmpty()) {
                this.clipEmpty = true;
            } else {
                this.clipEmpty = false;
            }

            result.dispose();
        } finally {
            if (result != null) {
                result.dispose();
            }

        }

        this.getRenderer().setClipRectModeF(rect, mode);
        this.setLastRect(rect);
        this.markStateChanged();
    }

    /**
     * Codes 1 and 2 both map to Pixel, 3 to Point, 4 to Inch, 5 to Document, 6 to Millimeter, and
     * anything else to Point.
     */
    private PdfGraphicsUnit toGraphicsUnit(int gUnits) {
        switch(gUnits) {
            case 1:
                return PdfGraphicsUnit.Pixel;
            case 2:
                return PdfGraphicsUnit.Pixel;
            case 3:
                return PdfGraphicsUnit.Point;
            case 4:
                return PdfGraphicsUnit.Inch;
            case 5:
                return PdfGraphicsUnit.Document;
            case 6:
                return PdfGraphicsUnit.Millimeter;
            default:
                return PdfGraphicsUnit.Point;
        }
    }

    /**
     * Points and segment types are copied into a PdfPath so the canvas strokes the same figure the
     * PdfPath2 describes; drawLineEnds and drawPolyline2 stroke through here too.
     */
    public void drawPathOutline(StrokeStyle2 pen, PdfPath2 path) {
        if (pen == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (path == null) {
            throw new NullPointerException("");
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);
            PdfPath pdfPath = new PdfPath(FloatPoint.toPoint2DArray(path.getPoints()), ArrayJoiner.toByteBoxes(path.getPathData(), null));
            this.getCanvas().drawPath(pdfPen, pdfPath);
            this.endBlock();
        }
    }

    public void setAlphaEnabledFlag(boolean value) {
        this.alphaEnabled = value;
    }

    public void setInBlock(boolean value) {
        this.inBlock = value;
    }

    /**
     * Shared by every stroke method: a pen whose resolved alpha is 0 is swapped for a white pen;
     * otherwise the canvas transparency is set from the pen alpha, or from lineWidth, penScale and
     * blend mode when alphaEnabled is true.
     */
    private PdfPen createPenWithRotate(StrokeStyle2 pen, boolean rotate) {
        float alpha = 0.0F;
        float[] alphaValue = new float[]{alpha};
        PdfPen pdfPen = this.createPen(pen, alphaValue, rotate);
        if ((alpha = alphaValue[0]) == 0.0F) {
            pdfPen = new PdfPen(PdfBrushes.getWhite());
        } else if (this.isAlphaEnabled()) {
            this.getCanvas().setTransparency(this.getLineWidth(), this.getPenWidth(), this.getBlendMode());
        } else {
            this.getCanvas().setTransparency(alpha, alpha, PdfBlendMode.Normal);
        }

        return pdfPen;
    }

    /**
     * Flushes the renderer only; the canvas is not touched.
     */
    public void flushState() {
        this.getRenderer().flush();
    }

    /**
     * Defaults are set before the null check, so a null canvas throws after the fields are
     * initialised.
     */
    public GraphicsRenderer(PdfCanvas graphics) {
        this.savedStates = new Hashtable();
        this.pendingReset = true;
        this.quality = 100L;
        this.embedFontNameList = new List<>();
        this.pathStates = new Hashtable();
        this.lineWidth = 1.0F;
        this.penScale = 1.0F;
        this.alphaEnabled = false;
        this.blendMode = PdfBlendMode.Normal;
        this.closeShape = false;
        this.mirrored = false;
        this.clipEmpty = false;
        if (graphics == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else {
            this.canvas = graphics;
        }
    }

    /**
     * Picks a mask by the bitmap's encoding type: codes 196865, 197634 and 198659 build a
     * palette-based mask through createMask, codes 925707 and 2498570 use the bitmap's alpha
     * channel, and any other type gets no mask.
     */
    private ImageBase getBitmapMask(BitmapImage bitmap) {
        ImageBase mask = null;
        switch(bitmap.getEncodingType()) {
            case 196865:
            case 197634:
            case 198659:
                ArgbColor[] palette = bitmap.getPalette().getEntries();
                int flags = bitmap.getPalette().getFlags();
                mask = this.createMask(flags, bitmap, palette);
                break;
            case 925707:
            case 2498570:
                mask = new ImageMask(PdfBitmap.fromImage(PdfBitmap.extractAlphaMask(bitmap)));
                break;
            default:
                break;
        }

        return mask;
    }

    /**
     * Fills the points as a straight-edged polygon with a brush that has set the transparency; the
     * points are converted one by one as in fillPolygon.
     */
    public void fillPolygonWithMode(TransformablePaint brush, FloatPoint[] points, int fillMode, float tension) {
        if (brush == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            PdfBrush pdfBrush = this.createBrush(brush);
            Point2D[] converterPoints = new Point2D[points.length];

            for(int i = 0; i < points.length; ++i) {
                converterPoints[i] = FloatPoint.toPoint2D(points[i]);
            }

            this.getCanvas().drawPolygon(pdfBrush, converterPoints);
        }
    }

    private String resolveFontFile(FontMatch font, String[] fontFileName) {
        return null;
    }

    public void setTag(Object value) {
        if (this.tag != value) {
            this.tag = value;
        }

    }

    public boolean isInBlock() {
        return this.inBlock;
    }

    /**
     * Intersects the renderer clip with the region; the canvas clip follows on the next draw.
     */
    public void clipRegionWith(PathResult region) {
        this.getRenderer().intersectClip(region);
        this.markStateChanged();
    }

    /**
     * closeShape is set only for this one drawLines call and reset afterwards; if drawLines
     * throws, it keeps the passed value because no finally block resets it.
     */
    public void drawClosedLines(StrokeStyle2 pen, FloatPoint[] points, boolean closeShape) {
        this.closeShape = closeShape;
        this.drawLines(pen, points);
        this.closeShape = false;
    }

    /**
     * Draws cubic Béziers from a start point followed by groups of three points, each curve
     * starting where the last ended. 4 points give one curve and 7 give two; with 5 or 6 points
     * the trailing points that do not fill a group are not drawn.
     */
    public void drawBezier2(StrokeStyle2 pen, FloatPoint[] points) {
        if (pen == null) {
            throw new NullPointerException(RegistryKeyA.decodeKey(""));
        } else if (points == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else if (points.length < 4) {
            throw new IllegalArgumentException(RegistryKeyA.decodeKey(""));
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);
            int step = 3;
            int index = 0;
            FloatPoint p0 = points[index++];

            while(index + step <= points.length) {
                FloatPoint p1 = points[index++];
                FloatPoint p2 = points[index++];
                FloatPoint p3 = points[index++];
                this.getCanvas().drawBezier(pdfPen, FloatPoint.toPoint2D(p0), FloatPoint.toPoint2D(p1), FloatPoint.toPoint2D(p2), FloatPoint.toPoint2D(p3));
                p0 = p3;
            }

            this.endBlock();
        }
    }

    /**
     * Strokes the arc of the ellipse inscribed in rect, with the angles passed unchanged to the
     * canvas.
     */
    public void drawArc2(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle) {
        if (pen == null) {
            throw new NullPointerException(Messages5.decodeMessage(""));
        } else {
            this.ensureFlushed();
            PdfPen pdfPen = this.createStrokePen(pen);
            this.getCanvas().drawArc(pdfPen, FloatRect.toRectangle2D(rect), startAngle, sweepAngle);
            this.endBlock();
        }
    }

    /**
     * Besides being a width, this value is the first transparency argument whenever alphaEnabled
     * is true.
     */
    public void setLineWidth(float value) {
        this.lineWidth = value;
    }

    /**
     * Makes the next applyPendingState keep the canvas level just saved instead of popping it.
     */
    private void markPending() {
        this.pendingReset = true;
    }
}
