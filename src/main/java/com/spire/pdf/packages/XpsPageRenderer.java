/*
 * Draws one XPS FixedPage onto a PDF page. renderCanvas walks the visual tree recursively,
 * dispatching Path, Glyphs, AlternateContent and nested Canvas items, and multiplies each child's
 * Opacity by its parent's. Every method draws on the canvas field, which is the page canvas except
 * while createVisualTilingBrush points it at a tiling pattern's graphics. XPS lengths become
 * points through toPoints (72/96), and every XPS matrix is wrapped in vertical flips by
 * conjugateByFlip before it is applied. currentCanvas and its m_parent chain let lookupResource
 * search canvas resource dictionaries outward before the page's own, and release drops the page,
 * document and canvas references.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.annotations.PdfActionAnnotation;
import com.spire.pdf.annotations.PdfAnnotationFlags;
import com.spire.pdf.annotations.PdfUriAnnotation;
import com.spire.pdf.exporting.xps.schema.AlternateContent;
import com.spire.pdf.exporting.xps.schema.ArcSegment;
import com.spire.pdf.exporting.xps.schema.Baloo;
import com.spire.pdf.exporting.xps.schema.Brush;
import com.spire.pdf.exporting.xps.schema.Canvas;
import com.spire.pdf.exporting.xps.schema.Choice;
import com.spire.pdf.exporting.xps.schema.Fallback;
import com.spire.pdf.exporting.xps.schema.FixedPage;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import com.spire.pdf.exporting.xps.schema.GradientStop;
import com.spire.pdf.exporting.xps.schema.ImageBrush;
import com.spire.pdf.exporting.xps.schema.LineCap;
import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;
import com.spire.pdf.exporting.xps.schema.MatrixTransform;
import com.spire.pdf.exporting.xps.schema.Path;
import com.spire.pdf.exporting.xps.schema.PathFigure;
import com.spire.pdf.exporting.xps.schema.PathGeometry;
import com.spire.pdf.exporting.xps.schema.PolyBezierSegment;
import com.spire.pdf.exporting.xps.schema.PolyLineSegment;
import com.spire.pdf.exporting.xps.schema.PolyQuadraticBezierSegment;
import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;
import com.spire.pdf.exporting.xps.schema.ResourceDictionary;
import com.spire.pdf.exporting.xps.schema.Resources;
import com.spire.pdf.exporting.xps.schema.SolidColorBrush;
import com.spire.pdf.exporting.xps.schema.SpreadMethod;
import com.spire.pdf.exporting.xps.schema.StyleSimulations;
import com.spire.pdf.exporting.xps.schema.SweepDirection;
import com.spire.pdf.exporting.xps.schema.TileMode;
import com.spire.pdf.exporting.xps.schema.VisualBrush;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfGradientBrush;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLinearGradientBrush;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfRadialGradientBrush;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextWidget;
import com.spire.pdf.graphics.PdfTilingBrush;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

public class XpsPageRenderer {
    private PdfUnitConvertor unitConvertor;
    /**
     * Target of all drawing. It starts as the page canvas, is replaced by a tiling brush's
     * graphics for the duration of createVisualTilingBrush, and is then put back.
     */
    private PdfCanvas canvas;
    /**
     * Holds only the most recent matrix set by applyRenderTransform, not the product of all of
     * them. renderPath scales link rectangles by its elements 0 and 3 and copies it onto
     * visual-brush tiles built at nesting depth zero.
     */
    private PdfMatrix pageTransform;
    /**
     * Source page. lookupResource searches its FixedPageResources only when the canvas
     * dictionaries gave no item array.
     */
    private FixedPage fixedPage;
    /**
     * Passed to PdfBitmap.fromStream when loadImage decodes an image part.
     */
    private boolean highQuality = false;
    /**
     * Destination PDF page for named destinations and link annotations. renderPath casts it to
     * PdfNewPage or PdfPageWidget to reach the annotation collection.
     */
    private PdfPageBase page;
    /**
     * Nesting counter for visual-brush tiles that renderPath builds from referenced fills. The
     * page transform is put on a tile only when the counter is back at zero.
     */
    private int visualBrushDepth = 0;
    private char[] separator = new char[]{','};
    private boolean hasPendingState;
    /**
     * Maps IccProfileKey to IccBasedColorSpace, so parseFontBrush builds one color space per
     * profile resource and component count and then reuses it.
     */
    private Dictionary fontDataCache;
    /**
     * Canvas whose children are being rendered. renderCanvas links each child canvas to it through
     * m_parent and pops back on exit, which gives lookupResource its search chain.
     */
    private Canvas currentCanvas;
    /**
     * XPS document that supplies part streams, the resource-dictionary cache and the image, font
     * and stream caches used here.
     */
    private XpsDocument resourceProvider;

    /**
     * Turns a Fill attribute into a PDF brush. Null gives null, and text containing the TimeUnits
     * string is resolved as a resource whose solid, linear or radial item is converted. Text
     * starting with the ErrorMessages24 prefix goes to parseFontBrush, and anything else is read
     * as an HTML color.
     */
    private PdfBrush parseBrush(String color) {
        if (color == null) {
            return null;
        }
        if (color.contains(TimeUnits.get("")))
        {
            // Stays transparent when the resource holds an image or visual brush, because only
            // solid and gradient items are converted here.
            PdfBrush brush = PdfBrushes.getTransparent();
            Brush xpsBrush = VariantConverter.castTo(lookupResource(color), Brush.class);
            if (xpsBrush.Item instanceof SolidColorBrush) {
                brush = new PdfSolidBrush(PdfRGBColor.fromColor(this.parseColor(VariantConverter.castTo(xpsBrush.Item, SolidColorBrush.class).Color)));
            }
            else {
                if (xpsBrush.Item instanceof LinearGradientBrush) {
                    brush = this.createLinearBrush(VariantConverter.castTo(xpsBrush.Item, LinearGradientBrush.class));
                }
                else if (xpsBrush.Item instanceof RadialGradientBrush) {
                    brush = this.createRadialBrush(VariantConverter.castTo(xpsBrush.Item, RadialGradientBrush.class));
                }
            }
            return brush;
        }
        else if (color.startsWith(ErrorMessages24.get(""))) {
            // alphaPercent only provides the out slot that parseFontBrush needs. The alpha written
            // back is not read, so only the brush color reaches the caller.
            double alphaPercent = 1.0;
            double[] tempVar = new double[]{alphaPercent};
            return this.parseFontBrush(color, tempVar);
        }
        else {
            return new PdfSolidBrush(new PdfRGBColor(Color3.toAwtColor(WebColorUtils.fromHtml(color))));
        }
    }

    /**
     * Saves state, applies this canvas's transforms and clip, renders each child in document
     * order, then restores, so nothing a child sets leaks to its siblings. Child Opacity is
     * multiplied in place: 0.5 inside 0.5 becomes 0.25. Because the object itself is changed,
     * rendering the same tree again compounds the factor further.
     */
    public void renderCanvas(Canvas xpsCanvas) {
        PdfGraphicsState state = this.getCanvas().save();
        this.applyCanvasEffects(xpsCanvas);
        // Records the enclosing canvas so that lookupResource can climb to ancestor resource
        // dictionaries.
        if (this.currentCanvas != null) {
            xpsCanvas.m_parent = this.currentCanvas;
        }
        this.currentCanvas = xpsCanvas;
        if (xpsCanvas.Items != null) {
        Object[] items = xpsCanvas.Items;
        int itemCount = items.length;
        for(int i = 0;i<itemCount;i++) {
            Object item = items[i];
                if (item instanceof Canvas) {
                    Canvas canvas = VariantConverter.castTo(item, Canvas.class);
                    canvas.Opacity *= xpsCanvas.Opacity;
                    this.renderCanvas(canvas);
                }
                else if (item instanceof Path) {
                    Path path = (Path) item;
                    path.Opacity *= xpsCanvas.Opacity;
                    this.renderPath(path);
                }
                else if (item instanceof Glyphs) {
                    Glyphs glyphs = VariantConverter.castTo(item, Glyphs.class);
                    glyphs.Opacity *= xpsCanvas.Opacity;
                    this.renderGlyphs(glyphs);
                }
                else if (item instanceof AlternateContent) {
                    // AlternateContent is not given the parent's opacity here, so its glyphs keep
                    // their own Opacity values.
                    this.renderAlternateContent((AlternateContent) item);
                }
                else {
                    // Any other child type raises this exception, which propagates out through
                    // every enclosing renderCanvas call.
                    throw new UnsupportedOperationException(item.getClass().toString());
                }
            }
        }
        // Pops back to the enclosing canvas, so resource lookups after this call start from the
        // parent again.
        this.currentCanvas = (Canvas) this.currentCanvas.m_parent;
        // Restoring here undoes the transforms and clip from applyCanvasEffects, which would
        // otherwise carry on to the next sibling.
        this.getCanvas().restore(state);
    }


     /**
      * Binds the renderer to one PDF page and that page's canvas. A null page is rejected at once
      * because the drawing and annotation code dereferences it.
      */
     public XpsPageRenderer(PdfPageBase page, XpsDocument document, FixedPage fixedPage, boolean isHighQuality) {
        if (page == null) {
            throw new NullPointerException("");
        }

        this.fixedPage = fixedPage;
        this.page = page;
        this.canvas = page.getCanvas();
        this.unitConvertor = new PdfUnitConvertor();
        this.resourceProvider = document;
        this.fontDataCache = new Dictionary<>();
        this.highQuality = isHighQuality;
    }
    /**
     * Parses a six-number matrix, wraps it in vertical flips and appends it to the current canvas.
     * Unlike applyRenderTransform, it neither resolves resource keys nor updates pageTransform.
     */
    public void applyTransformData(String data, PdfCanvas graphics) {
        AffineMatrix2 originalMatrix = this.parseMatrix(data);
        PdfMatrix pdfMatrix = this.conjugateByFlip(originalMatrix);
        this.getCanvas().applyMatrix(pdfMatrix);

        originalMatrix.dispose();
    }

    /**
     * Predicate that buildGradientStops uses to find stop offsets past 1. The argument must be a
     * boxed Float, or the cast throws ClassCastException.
     */
    public static boolean isAboveOne(Object x0) {
        return isGreaterThanOne(x0);
    }

    // Wraps the matrix between two vertical flips.
    private PdfMatrix conjugateByFlip(AffineMatrix2 matrix) {
        PdfMatrix result = new PdfMatrix();

        PdfMatrix tempVar = new PdfMatrix();
        tempVar.setMatrix(matrix);
        PdfMatrix m1 = tempVar;
        // With F = scale(1,-1) the result is F·M·F. For M = (a,b,c,d,e,f) this gives
        // (a,-b,-c,d,e,-f), so a translation of (10,20) becomes (10,-20) while pure scales are
        // unchanged.
        result.scale(1.0f, -1.0f);
        result.multiply(m1);
        result.scale(1.0f, -1.0f);
        return result;
    }

    /**
     * Round-trips font bytes through the font engine. The bytes are parsed as a custom font,
     * FontSaver writes that font back into an in-memory buffer, and the buffer's contents are
     * returned.
     */
    private byte[]  convertFontData(byte[] fontData) {
        MemorySource borrowParam = new MemorySource(fontData);
        CustomFontSource customFontSource = (CustomFontSource) FontEngineFactory.getInstance().getFontManager().createFont(ConfigHolder2.getDefault(), borrowParam);
        ByteBuffer2 byteArrayStream = new ByteBuffer2();
        try
        {
            FontSaver tempVar = FontSaver.create(customFontSource, byteArrayStream);
            FontSaver fontSaver = tempVar;
            fontSaver.save();
            byteArrayStream.close();
            return byteArrayStream.toArray();
        }
        finally
        {
            if (byteArrayStream != null)
            {
                byteArrayStream.close();
            }
        }
    }
    /**
     * Fills gradientOffsets[0] and gradientColors[0] with parallel lists sorted by offset. For a
     * non-empty stop array the result always contains offsets 0 and 1. Offsets below 0 are folded
     * away only when no stop sits exactly at 0, and offsets above 1 only when none sits exactly at
     * 1. Example: [0.2 A, 1.4 B] becomes [0 A, 0.2 A] after the start pass and [0 A, 0.2 A, 1
     * mix(A,B)] after the end pass, where mix is the halfway blend.
     */
    private void buildGradientStops(GradientStop[] stops, List<Object>[] gradientOffsets, List<PdfRGBColor>[] gradientColors) {
        gradientOffsets[0] = new List<>();
        gradientColors[0] = new List<>();
        float offset = -1.0f;

       PdfRGBColor color = PdfRGBColor.getEmpty();
        for(GradientStop stop : stops) {
            offset = (float)stop.Offset;
            color = new PdfRGBColor(Color3.toAwtColor(this.parseColor(stop.Color)));

            // firstIndex and lastIndex classify the offset as new (both -1), present once (equal),
            // or already doubled (different).
            int firstIndex = gradientOffsets[0].indexOf(Float.valueOf(offset));
            int lastIndex = gradientOffsets[0].lastIndexOf(Float.valueOf(offset));
            // New offset: append it, re-sort, and insert the color at the offset's sorted position
            // so the two lists stay parallel.
            if (firstIndex == -1 && firstIndex == lastIndex) {
                gradientOffsets[0].add(Float.valueOf(offset));
                gradientOffsets[0].sort();
                firstIndex = gradientOffsets[0].indexOf(Float.valueOf(offset));
                gradientColors[0].insertItem(firstIndex, color);
            }
            else if (firstIndex > -1 && firstIndex == lastIndex) {
                gradientOffsets[0].add(Float.valueOf(offset));
                gradientOffsets[0].sort();
                lastIndex = gradientOffsets[0].lastIndexOf(Float.valueOf(offset));
                gradientColors[0].insertItem(lastIndex, color);
            }

            else if (firstIndex > -1 && firstIndex != lastIndex) {
                lastIndex = gradientOffsets[0].lastIndexOf(Float.valueOf(offset));
                gradientOffsets[0].removeAt(lastIndex);
                gradientColors[0].removeAt(lastIndex);
                gradientOffsets[0].insertItem(lastIndex, offset);
                gradientColors[0].insertItem(lastIndex, color);

            }
        }
        // Start pass. On the sorted list, findLast with isNegative picks the negative offset
        // nearest 0, and find with isPositive picks the positive offset nearest 0. Both are looked
        // up again after each change to the lists.
        if (!gradientOffsets[0].contains(0f)) {
            Object negative = gradientOffsets[0].findLast(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isNegative(x0);
                }
            });
            Object positive = gradientOffsets[0].find(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isPositive(x0);
                }
            });

            // All offsets are positive: pad with a copy of the first color at 0, so [0.3 A, 1 B]
            // becomes [0 A, 0.3 A, 1 B].
            if ((Float) gradientOffsets[0].get_Item(0) > 0f) {
                gradientOffsets[0].insertItem(0, 0f);
                color = gradientColors[0].get_Item(0);
                gradientColors[0].insertItem(0, color);
            }
            negative = gradientOffsets[0].findLast(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isNegative(x0);
                }
            });
            positive = gradientOffsets[0].find(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isPositive(x0);
                }
            });
            // Stops straddle 0: every negative offset is dropped, and the list starts at 0 with
            // the halfway blend of the colors just below and just above 0. For example, [-0.5 A,
            // 0.5 B] becomes [0 mix(A,B), 0.5 B]. The blend does not weigh how far each stop lies
            // from 0.
            if (negative != null && positive != null)
            {
                PdfRGBColor rightRed = gradientColors[0].get_Item(gradientOffsets[0].indexOf(negative));
                PdfRGBColor leftRed = gradientColors[0].get_Item(gradientOffsets[0].indexOf(positive));
                PdfRGBColor left = gradientColors[0].get_Item(gradientOffsets[0].indexOf(negative));
                left = ShadingBase.interpolate(0.5f, rightRed, leftRed, ColorSpaceType.RGB);


                // Each pass removes the first remaining negative offset together with its color,
                // until none is left.
                while (negative != null)
                {
                    int findIndex = gradientOffsets[0].indexOf(negative);
                    gradientOffsets[0].removeAt(findIndex);
                    gradientColors[0].removeAt(findIndex);
                    negative  = gradientOffsets[0].find(new AsyncCondition() {
                        @Override
                        public boolean test(Object x0) {
                            return isNegative(x0);
                        }
                    });
                }
                gradientOffsets[0].insertItem(0, 0f);
                gradientColors[0].insertItem(0, left);
            }

            negative = gradientOffsets[0].findLast(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isNegative(x0);
                }
            });
            positive = gradientOffsets[0].find(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isPositive(x0);
                }
            });
            // Only negative offsets remain: they are all dropped, and a single stop at 0 keeps the
            // last color. The end pass then copies that color to 1, so the gradient becomes that
            // one solid color.
            if (negative != null && positive == null)
            {
                PdfRGBColor rightRed = gradientColors[0].get_Item(gradientColors[0].size() - 1);

                while (negative != null)
                {
                    int findIndex = gradientOffsets[0].indexOf(negative);
                    gradientOffsets[0].removeAt(findIndex);
                    gradientColors[0].removeAt(findIndex);
                    negative  = gradientOffsets[0].find(new AsyncCondition() {
                        @Override
                        public boolean test(Object x0) {
                            return isNegative(x0);
                        }
                    });
                }

                gradientOffsets[0].insertItem(0, 0f);
                gradientColors[0].insertItem(0, rightRed);
            }

        }
        // End pass, mirroring the start pass for offsets around 1 and run only when no stop sits
        // exactly at 1.
        if (!gradientOffsets[0].contains(1f)) {
            Object lessOne = gradientOffsets[0].findLast(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isBelowOne(x0);
                }
            });
            Object largerOne = gradientOffsets[0].find(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isAboveOne(x0);
                }
            });

            // All offsets are below 1: extend the last color to 1, so [0 A, 0.6 B] becomes [0 A,
            // 0.6 B, 1 B].
            if ((Float) gradientOffsets[0].get_Item(gradientOffsets[0].size() - 1) < 1f) {
                int index = gradientOffsets[0].size();
                gradientOffsets[0].add(Float.valueOf(1f));
                color = gradientColors[0].get_Item(index - 1);
                gradientColors[0].add(color);
            }
            lessOne = gradientOffsets[0].findLast(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isBelowOne(x0);
                }
            });
            largerOne = gradientOffsets[0].find(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isAboveOne(x0);
                }
            });
            // Stops straddle 1: every offset above 1 is dropped, and the list ends at 1 with the
            // halfway blend of the colors just below and just above it.
            if (largerOne != null && lessOne != null)
            {
                PdfRGBColor leftRed = gradientColors[0].get_Item(gradientOffsets[0].indexOf(lessOne));
                PdfRGBColor rightRed = gradientColors[0].get_Item(gradientOffsets[0].indexOf(largerOne));
                PdfRGBColor right = gradientColors[0].get_Item(gradientOffsets[0].indexOf(largerOne));
                right = ShadingBase.interpolate(0.5f, leftRed, rightRed, ColorSpaceType.RGB);

                while (largerOne != null)
                {
                    int lastabove1 = gradientOffsets[0].indexOf(largerOne);
                    gradientOffsets[0].removeAt(lastabove1);
                    gradientColors[0].removeAt(lastabove1);
                    largerOne = gradientOffsets[0].find(new AsyncCondition() {
                        @Override
                        public boolean test(Object x0) {
                            return isAboveOne(x0);
                        }
                    });

                }
                gradientOffsets[0].add(Float.valueOf(1f));
                gradientColors[0].add(right);
            }

            lessOne = gradientOffsets[0].findLast(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isBelowOne(x0);
                }
            });
            largerOne = gradientOffsets[0].find(new AsyncCondition() {
                @Override
                public boolean test(Object x0) {
                    return isAboveOne(x0);
                }
            });
            // Offsets above 1 with none below: they are dropped, and the list ends at 1 with the
            // first color.
            if (largerOne != null && lessOne == null)
            {
                PdfRGBColor leftRed = gradientColors[0].get_Item(0);

                while (largerOne != null)
                {
                    int stopIndex = gradientOffsets[0].indexOf(largerOne);
                    gradientOffsets[0].removeAt(stopIndex);
                    gradientColors[0].removeAt(stopIndex);
                    largerOne = gradientOffsets[0].find(new AsyncCondition() {
                        @Override
                        public boolean test(Object x0) {
                            return isAboveOne(x0);
                        }
                    });

                }
                gradientOffsets[0].add(Float.valueOf(1f));
                gradientColors[0].add(leftRed);
            }
        }

    }

    // Approximates an elliptical arc with cubic Bezier segments.
    private List flattenArc(FloatPoint previousPoint, FloatPoint point, float radiusX, float radiusY, double angle, boolean isLargeArc, boolean isCounterClockwise) {
        List result = new List<>();
        // The result starts with the start point and then holds three points per Bezier piece,
        // with the exact end point appended last. Callers therefore get 1 + 3n points, or just 2
        // when no center can be found.
        result.add(previousPoint);

        boolean arcIsDegenerate = false;
        // Half the chord vector, which the endpoint-to-center conversion rotates into the
        // ellipse's own axes.
        double centerXdash = (point.getX() - previousPoint.getX()) / 2.0f;
        double centerYdash = (point.getY() - previousPoint.getY()) / 2.0f;
        FloatPoint psq = new FloatPoint(point.getX() - previousPoint.getX(), point.getY() - previousPoint.getY());
        double lambda = Math.sqrt(psq.getX() * psq.getX() + psq.getY() * psq.getY()) / 2.0;
        // Converts degrees to radians and negates the angle, so the rotation below undoes the
        // ellipse's x-axis rotation.
        angle = -angle * .017453292519943295;

        double cosarx = Math.cos(angle);
        double sinarx = Math.sin(angle);
        double pt0 = centerXdash * cosarx - centerYdash * sinarx;
        centerYdash = centerXdash * sinarx + centerYdash * cosarx;
        centerXdash = pt0;

        // Dividing by the radii maps the half chord onto the unit circle. lambda is its squared
        // length, so lambda > 1 means the radii are too small to reach the end point.
        centerXdash = pt0 / radiusX;
        centerYdash /= (double) radiusY;
        lambda = centerXdash * centerXdash + centerYdash * centerYdash;
        double centerY;
        double centerX;
        // Radii too small: both grow by sqrt(lambda) so the chord becomes a diameter. For example,
        // a half chord of length 2 on a unit circle gives lambda 4 and doubles the radii. The
        // center is then the chord midpoint, which arcIsDegenerate records.
        if (lambda > 1)
        {
            double root = Math.sqrt(lambda);
            radiusX *= (float) root;
            radiusY *= (float) root;
            centerY = 0.0;
            centerX = 0.0;
            arcIsDegenerate = true;
            centerXdash /= root;
            centerYdash /= root;
        }
        else
        {
            // Distance from the chord midpoint to the center in unit-circle terms. The sign flips
            // with whether the large-arc flag equals the direction flag, which picks one of the
            // two possible centers. Coincident end points give lambda 0, an infinite root and a
            // NaN center.
            double root = Math.sqrt((1.0 - lambda) / lambda);
            if (isLargeArc == isCounterClockwise)
            {
                centerX = -root * centerYdash;
                centerY = root * centerXdash;
            }
            else
            {
                centerX = root * centerYdash;
                centerY = -root * centerXdash;
            }
        }

        // Start and end points relative to the center on the unit circle. The sweep is measured
        // between these two directions.
        FloatPoint pointStartunit = new FloatPoint((float)(-centerXdash - centerX), (float)(-centerYdash - centerY));
        FloatPoint pointEndunit = new FloatPoint((float)(centerXdash - centerX), (float)(centerYdash - centerY));

        // Center offset taken back to user space through the radii and rotation. It is zero when
        // the chord midpoint is the center.
        double pcx = arcIsDegenerate ? 0.0 : cosarx * radiusX * centerX + sinarx * radiusX * centerY;
        double pcy = arcIsDegenerate ? 0.0 : -sinarx * radiusY * centerX + cosarx * radiusY * centerY;

        // Maps unit-circle points back to user space: scale by the radii, rotate by the ellipse
        // angle, and move to the chord midpoint plus the center offset.
        AffineMatrix2 am = new AffineMatrix2((float)cosarx * radiusX, (float)-sinarx * radiusX, (float)sinarx * radiusY, (float)cosarx * radiusY, (float)pcx + (point.getX() + previousPoint.getX()) / 2.0f, (float)pcy +  (point.getY() +  previousPoint.getY()) / 2.0f);
        double deltaCos = 0.0;
        double deltaSin = 0.0;
        int splitphi = 0;

        double[] tempVar3 = new double[]{deltaCos};
        double[] tempVar4 = new double[]{deltaSin};
        int[] tempVar5 = new int[]{splitphi};
        // Splits the sweep into splitphi pieces of at most 90 degrees and returns the cosine and
        // sine of one piece's angle.
        this.computeArcAngles(pointStartunit, pointEndunit, isLargeArc, isCounterClockwise, tempVar3, tempVar4, tempVar5);
        deltaCos = tempVar3[0];
        deltaSin = tempVar4[0];
        splitphi = tempVar5[0];

        // Control-point distance for one piece on the unit circle, (4/3)·tan(angle/4), about
        // 0.5523 for a quarter turn. Its sign follows the sweep direction.
        double alpha = this.computeArcControl(deltaCos, 1.0);
        if (isCounterClockwise)
        {
            alpha = -alpha;
        }

        // Tangent at the start point, scaled by alpha. The first control point of each piece is
        // the piece's start plus this vector.
        FloatPoint pc0 = new FloatPoint((float) -alpha * pointStartunit.getY(), (float) alpha * pointStartunit.getX());
        FloatPoint pc1 = new FloatPoint();
        FloatPoint curveEnd = new FloatPoint();

        // A NaN center (coincident end points) skips the curves, leaving only the start and end
        // points.
        if (!Double.isNaN(centerX) || !Double.isNaN(centerY))
        {
            // Each pass rotates the current unit point by the piece angle, builds both control
            // points from the tangents at the two ends, maps the three points to user space, and
            // makes the new point the next start.
            for (int i = 1; i < splitphi; i++) {

                FloatPoint pointToPush = new FloatPoint((float) (pointStartunit.getX() * deltaCos - pointStartunit.getY() * deltaSin), (float) (pointStartunit.getX() * deltaSin + pointStartunit.getY() * deltaCos));
                FloatPoint mdpoint = new FloatPoint((float) -alpha * pointToPush.getY(), (float) alpha * pointToPush.getX());

                pc1 = new FloatPoint(pointStartunit.getX() + pc0.getX(), pointStartunit.getY() + pc0.getY());
                curveEnd = new FloatPoint(pointToPush.getX() - mdpoint.getX(), pointToPush.getY() - mdpoint.getY());

                FloatPoint[] pointstorender = new FloatPoint[]{pc1.Clone(), curveEnd.Clone(), pointToPush.Clone()};
                am.transformPoints(pointstorender);
                result.addRange(pointstorender);
                pointStartunit = pointToPush;
                pc0 = mdpoint;
            }
            // The last piece ends at pointEndunit, so only its two control points are mapped here.
            // The end point itself is appended unchanged below.
            FloatPoint pointEndArc = new FloatPoint((float) -alpha * pointEndunit.getY(), (float) alpha * pointEndunit.getX());
            pc1 = new FloatPoint(pointStartunit.getX() + pc0.getX(), pointStartunit.getY() + pc0.getY());
            curveEnd = new FloatPoint(pointEndunit.getX() - pointEndArc.getX(), pointEndunit.getY() - pointEndArc.getY());
            FloatPoint[] mdpoints = new FloatPoint[]{pc1.Clone(), curveEnd.Clone()};
            am.transformPoints(mdpoints);
            result.addRange(mdpoints);
        }


        result.add(new FloatPoint(point.getX(), point.getY()));
        am.dispose();
        return result;
    }


    /**
     * Converts XPS units of 1/96 inch to PDF points by 72/96, so 96 becomes 72 and 10 becomes 7.5.
     */
    private float toPoints(double value) {
        return (float)value * 72 / 96;

    }

    /**
     * Predicate for buildGradientStops; the argument must be a boxed Float.
     */
    private static boolean isNegativeValue(Object p) {
        return (Float) p < 0;
    }


    /**
     * Builds a brush for a color that names an ICC profile. The second space-separated token is
     * the profile's resource name, and the third holds comma-separated numbers: alpha first, then
     * the color components. The alpha, clamped to 0..1, is returned through alphaPercent[0].
     * Returns null when the prefix is absent or the profile resource is not found. Example: a
     * third token of 0.5,0.1,0.2,0.3,0.4 gives alpha 0.5 and four components under a CMYK
     * alternate.
     */
    public PdfBrush parseFontBrush(String colorString, double[] alphaPercent) {
        PdfSolidBrush brush = null;
        if (colorString.startsWith(TimeUnits.get("")))
        {

            String[] tempVar = StringHelper.splitByChar(colorString, ' ');
            String[] tempArray3 = tempVar;
            String fontIndex = tempArray3[1];
            byte[] fontData = null;

            IccBasedColorSpace existingFontBrush = null;

            // Position of the profile among the package's elements, also used as part of the cache
            // key.
            int tempVar2 = this.resourceProvider.indexOfElement(fontIndex);
            int fontResrourceIndex = tempVar2;
            if (fontResrourceIndex == -1)
            {
                return brush;
            }

            String[] colorValues = StringHelper.splitByChar(tempArray3[2], ',');
            int colorComponents = colorValues.length;
            // A cache hit needs the same resource index and the same component count; the profile
            // bytes held in the key are not compared here.
            Iterator keys = ((Iterable) this.fontDataCache.getKeys()).iterator();
            while (keys.hasNext())
            {
                Object obj = keys.next();
                IccProfileKey key = (IccProfileKey) obj;
                if (key.getResourceIndex() == fontResrourceIndex && key.getComponentCount() == colorComponents - 1)
                {
                    existingFontBrush = (IccBasedColorSpace) this.fontDataCache.get_Item(obj);
                    break;
                }
            }
            if (existingFontBrush == null && fontData == null)
            {

                // Profile bytes are read from the package only on a cache miss.
                ByteBuffer2 fontStream = VariantConverter.castTo(this.resourceProvider.readElementStream(fontIndex), ByteBuffer2.class);
                fontData = fontStream.toArray();
            }
            if (existingFontBrush == null)
            {
                existingFontBrush = new IccBasedColorSpace();
                existingFontBrush.setStreamData(fontData);
                // Five numbers mean alpha plus four components, so the color space gets a CMYK
                // alternate and a component count of 4. Other counts leave the alternate and
                // component count as IccBasedColorSpace sets them.
                if (colorComponents == 5)
                {
                    existingFontBrush.setAlternateColorSpace(new ColorSpaceWrapper(ColorSpaceType.CMYK));
                    existingFontBrush.setComponents((byte) 4);
                }


                this.fontDataCache.addItem(new IccProfileKey(fontResrourceIndex, fontData, colorComponents - 1), existingFontBrush);
            }


            // Sized by the color space's component count. The values after alpha fill it in order,
            // each clamped to 0..1, and any slot they do not reach stays 0.
            double[] correctParams = new double[existingFontBrush.getComponents()];
            alphaPercent[0] = this.clamp01(parseNumber(colorValues[0]));
            ComponentColor brush1 = new ComponentColor(existingFontBrush);

            for (int i = 1; i < colorValues.length; i++) {
                correctParams[i - 1] = this.clamp01(parseNumber(colorValues[i]));
            }
            brush1.setComponents(correctParams);
            return new PdfSolidBrush(brush1);
        }
        return brush;
    }
    /**
     * Renders only the Glyphs children of a Baloo element, in order; other child types are
     * ignored.
     */
    public void renderBalooItems(Baloo baloo,String scheme) {
        if (baloo.Items != null) {

            for (int i = 0; i < baloo.Items.length; i++)
            {
                if (baloo.Items[i] instanceof Glyphs) {
                    this.renderGlyphs((Glyphs) baloo.Items[i]);
                }
            }
        }

    }

    /**
     * Applies an XPS transform to the current canvas. A value containing the ErrorMessages24 text
     * is a resource key resolved to a MatrixTransform; otherwise the value itself holds the six
     * numbers. The matrix is flipped by conjugateByFlip before use, and callers undo it only by
     * restoring a saved state.
     */
    public void applyRenderTransform(String data) {
        AffineMatrix2 originalMatrix = null;

        if(data.contains(ErrorMessages24.get(""))) {
            MatrixTransform rtMatrix = VariantConverter.castTo(this.lookupResource(data),MatrixTransform.class);
            originalMatrix = this.parseMatrix(rtMatrix.Matrix);
        }else {
            originalMatrix = this.parseMatrix(data);
        }
        PdfMatrix pdfMatrix = this.conjugateByFlip(originalMatrix);
        // the canvas keeps the product of its matrices itself (applyMatrix)
        this.getCanvas().applyMatrix(pdfMatrix);
        // Only this call's matrix is kept, not its product with earlier ones. renderPath reads it
        // for link rectangles and visual-brush tiles.
        this.pageTransform = pdfMatrix;
        originalMatrix.dispose();
    }


    /**
     * Linear search of the installed font family names. Returns the first matching position, or -1
     * when none matches.
     */
    private int findFontIndex(String fontName) {
        FontName[] descriptors = this.getDocumentContext().getInstalledFonts();
        for (int i = 0; i < descriptors.length; i++) {
            String key = descriptors[i].getFamilyName();
            if (StringHelper.areEqual(key, fontName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Paints a visual brush's content straight onto the current canvas instead of into a pattern;
     * renderPath uses it when no tiling brush is built. The brush transform and viewbox are
     * applied without a save here, so they last until renderPath restores its state.
     */
    private void renderVisualBrush(VisualBrush xpsVisualBrush) {
        if (xpsVisualBrush.Key == null ||
                !TimeUnits.get("").equals(xpsVisualBrush.Key)) {
            if (xpsVisualBrush.Transform != null) {
                this.applyRenderTransform(xpsVisualBrush.Transform);
            }
            Object visual = null;
            this.applyViewbox(xpsVisualBrush);

            // An inline visual element takes priority. The Visual attribute is used only when it
            // references a resource.
            if (xpsVisualBrush.VisualBrushVisual != null) {
                visual = xpsVisualBrush.VisualBrushVisual.Item;
            } else if (!StringHelper.isNullOrEmpty(xpsVisualBrush.Visual) &&
                    xpsVisualBrush.Visual.contains(ErrorMessages24.get(""))) {
                visual = this.lookupResource(xpsVisualBrush.Visual);
            }

            // Visuals of any other type are skipped.
            if (visual != null) {
                if (visual instanceof Canvas) {
                    this.renderCanvas(VariantConverter.castTo(visual, Canvas.class));
                } else if (visual instanceof Glyphs) {
                    this.renderGlyphs(VariantConverter.castTo(visual, Glyphs.class));
                } else if (visual instanceof Path) {
                    this.renderPath(VariantConverter.castTo(visual, Path.class));
                }
            }
        }
    }
    private static boolean isGreaterThanOne(Object p) {
        return (Float) p > 1;
    }
    /**
     * Extracts one glyph index per semicolon-separated Indices entry. An optional cluster prefix
     * up to ')' is dropped, and the first comma field is parsed. Empty entries stay 0, so array
     * positions line up with entries. Example: "(1:2)36,50;;72" gives [36, 0, 72].
     */
    private int[] parseGlyphIndexes(String glyphIndicesString) {

        String[] glyphRuns = StringHelper.splitByChar(glyphIndicesString, ';');
        int[] indexArray = new int[glyphRuns.length];
        String currentGlyphRun;
        int currentIndex = 0;
        int left = 0;
        int right = 0;
        for (int i = 0; i < glyphRuns.length; i++) {
            if (!StringHelper.isNullOrEmpty(glyphRuns[i])) {
                left = glyphRuns[i].indexOf('(');
                right = glyphRuns[i].indexOf(')');
                currentGlyphRun = glyphRuns[i];
                if (left >= 0 && right > left) {
                    currentGlyphRun = currentGlyphRun.substring(right + 1, right + 1 + (currentGlyphRun.length() - right - 1));
                }

                String[] runParts = StringHelper.splitByChar(currentGlyphRun, ',');
                int[] tempVar = new int[]{currentIndex};
                IntParser.tryParse(runParts[0], tempVar);
                currentIndex = tempVar[0];
                indexArray[i] = currentIndex;

            }
        }
        return indexArray;
    }
    private FloatPoint toPointScaled(FloatPoint mSize) {
        return new FloatPoint(toPoints(mSize.getX()), toPoints(mSize.getY()));

    }


    private static boolean isPositiveValue(Object p) {
        return (Float) p > 0;
    }



    /**
     * Parses with the cached invariant culture. On success the text is parsed a second time and
     * that result is returned; otherwise the method returns whatever tryParse left in the slot.
     */
    public static double parseNumber(String f) {
         double retVal;

         double[] tempVar = new double[]{0.0};
         double[] value = tempVar;
         boolean success = DecimalFormatter2.tryParse(f, 511, ContextHolder.getCachedInvariant(), value);
        retVal = value[0];
        if (success) retVal = DecimalFormatter2.parse(f, ContextHolder.getCachedInvariant());
        return retVal;
    }

    /**
     * Draws one Glyphs element. It applies the element's transforms and clip, rebuilds the text
     * from the glyph indices when the font is an embedded TrueType program, and positions the
     * origin from font metrics. It simulates italic with a skew and bold with a thin outline pen,
     * and sets transparency from the fill alpha. The text is then drawn sideways, reversed when
     * the BidiLevel test holds, or as a plain string, and the saved state is restored on both
     * normal exits.
     */
    public void renderGlyphs(Glyphs glyphs) {
        PdfGraphicsState state = canvas.save();
        if (glyphs.RenderTransform != null) {
            state = canvas.save();
            applyRenderTransform(glyphs.RenderTransform);
        }

        if (glyphs.GlyphsRenderTransform != null) {
            state = canvas.save();
            applyRenderTransform(glyphs.GlyphsRenderTransform.MatrixTransform.Matrix);
        }

        if (glyphs.Clip != null) {
            PdfPath clip = parsePathData(glyphs.Clip);
            canvas.setClip(clip);
        }
        // Whether the original text counts as Unicode is recorded before the text is rewritten
        // below, because registerUnicode needs the untouched string.
        boolean isUnicodeString = true;
        String originalUnicodeString = "";
        isUnicodeString = glyphs.UnicodeString != null && PdfString.isUnicode(glyphs.UnicodeString);
        if (isUnicodeString) originalUnicodeString = glyphs.UnicodeString;

        // A leading two-character marker is stripped before the text is used.
        if (!StringHelper.isNullOrEmpty(glyphs.UnicodeString) && glyphs.UnicodeString.length() >= 2 && glyphs.UnicodeString.substring(0, 2).equals(TimeUnits.get("")))
            glyphs.UnicodeString = glyphs.UnicodeString.substring(2, 2 + (glyphs.UnicodeString.length() - 2));
        PdfFontBase pdfFont = null;
        //verify the Unicode text with glyph indices
        if (!StringHelper.isNullOrEmpty(glyphs.Indices)) {
            pdfFont = resolveFont(glyphs);
            if (pdfFont instanceof PdfTrueTypeFont
                    && ((PdfTrueTypeFont) pdfFont).getFontProgram() instanceof EmbeddedFontWriter) {
                EmbeddedFontWriter write = VariantConverter.castTo(((PdfTrueTypeFont) pdfFont).getFontProgram(), EmbeddedFontWriter.class);
                String refineUnicode = "";
                String[] glyphIndices = StringHelper.splitByChar(glyphs.Indices, ';');
                int charCode = 0;
                // With a UnicodeString present, each Indices entry is a cluster: a (u:g) prefix
                // says u characters map to g glyphs, and both default to 1. For each of the g
                // glyphs the parser's char code is appended, except that a code of 32 keeps the
                // source character at that position. Example: text "ffi" with entry "(3:1)85"
                // appends the code for glyph 85 once and skips three characters.
                if (!StringHelper.isNullOrEmpty(glyphs.UnicodeString) && glyphs.UnicodeString.length() > 0) {
                    int glyphIndiceIndex = 0;
                    int glyphIndexIndex = 0;
                    int[] glyphIndexes = parseGlyphIndexes(glyphs.Indices);
                    int unicodeCount = 0;
                    while (unicodeCount < glyphs.UnicodeString.length()) {
                        // Once either the entries or the parsed indices run out, the remaining
                        // characters are copied unchanged.
                        if (glyphIndiceIndex >= glyphIndices.length || glyphIndexIndex >= glyphIndexes.length) {
                            refineUnicode = StringHelper.appendChar(refineUnicode, glyphs.UnicodeString.charAt(unicodeCount));
                            unicodeCount++;
                            continue;
                        }
                        int unicodeLength = 1;
                        int advanceWidth = 1;
                        String currentIndicesRun = glyphIndices[glyphIndiceIndex];
                        String glyphIndiceString = StringHelper.splitByChar(currentIndicesRun, ',')[0];
                        if (currentIndicesRun.length() != 0 && glyphIndiceString.length() != 0) {
                            int left = glyphIndiceString.indexOf('(');
                            int right = glyphIndiceString.indexOf(')');
                            if (left >= 0 && right > left) {
                                String advanceString = glyphIndiceString.substring(left + 1, left + 1 + (right - 1));
                                String[] lengthAdvances = StringHelper.splitByChar(advanceString, ':');
                                int[] tempVar = new int[]{unicodeLength};
                                IntParser.tryParse(lengthAdvances[0], tempVar);
                                unicodeLength = tempVar[0];
                                if (lengthAdvances.length == 2) {
                                    int[] tempVar2 = new int[]{advanceWidth};
                                    IntParser.tryParse(lengthAdvances[1], tempVar2);
                                    advanceWidth = tempVar2[0];
                                }
                            }
                            for (int indicesCount = unicodeCount; indicesCount < unicodeCount + advanceWidth; indicesCount++) {
                                int glyphIndex = glyphIndexes[glyphIndexIndex];
                                glyphIndexIndex++;
                                charCode = write.getParser().getCharCode(glyphIndex);

                                if (charCode == 32) {
                                    refineUnicode = StringHelper.appendChar(refineUnicode, glyphs.UnicodeString.charAt(indicesCount));
                                } else {
                                    refineUnicode = StringHelper.appendChar(refineUnicode, (char) charCode);
                                }
                            }
                            unicodeCount += unicodeLength;
                            glyphIndiceIndex += advanceWidth;
                        } else {
                            refineUnicode = StringHelper.appendChar(refineUnicode, glyphs.UnicodeString.charAt(unicodeCount));
                            unicodeCount++;
                            glyphIndexIndex++;
                            glyphIndiceIndex++;
                        }
                    }
                } else {
                    // Without a UnicodeString, the text is built entirely from the indices. When a
                    // glyph gives char code 32 and is not yet in the parser's maps, it gets a
                    // GlyphInfo mapping the glyph index to itself, with width 0 past the glyph
                    // count. Symbolic fonts use the alternate maps for this, and the glyph is then
                    // written by its own index.
                    for (String glyphIndice : glyphIndices) {
                        int tmpGlyphIndex = 0;
                        String splitIndice = StringHelper.splitByChar(glyphIndice, ',')[0];
                        int[] put = new int[]{tmpGlyphIndex};
                        IntParser.tryParse(splitIndice, put);
                        tmpGlyphIndex = put[0];
                        int code = write.getParser().getCharCode(tmpGlyphIndex);
                        if (code == 32) {
                            if (!write.getParser().isSymbolic()
                                    && !write.getParser().getGlyphs().containsKey(tmpGlyphIndex) && !write.getParser().getGlyphsByCode().containsKey(tmpGlyphIndex)) {
                                GlyphInfo encodingtemp = new GlyphInfo();
                                encodingtemp.glyphIndex = tmpGlyphIndex;
                                encodingtemp.charCode = tmpGlyphIndex;

                                encodingtemp.width = tmpGlyphIndex < write.getParser().getGlyphCount() ?
                                        write.getParser().getGlyphWidth(tmpGlyphIndex) : 0;
                                write.getParser().getGlyphs().addItem(Integer.valueOf(tmpGlyphIndex), encodingtemp);
                                write.getParser().getGlyphsByCode().addItem(Integer.valueOf(tmpGlyphIndex), encodingtemp);
                                code = tmpGlyphIndex;
                            } else if (write.getParser().isSymbolic()
                                    && !write.getParser().getAlternateGlyphs().containsKey(tmpGlyphIndex) && !write.getParser().getAlternateGlyphsByCode().containsKey(tmpGlyphIndex)) {
                                GlyphInfo encodingtemp = new GlyphInfo();
                                encodingtemp.glyphIndex = tmpGlyphIndex;
                                encodingtemp.charCode = tmpGlyphIndex;

                                encodingtemp.width = tmpGlyphIndex < write.getParser().getGlyphCount() ?
                                        write.getParser().getGlyphWidth(tmpGlyphIndex) : 0;
                                write.getParser().getAlternateGlyphs().addItem(Integer.valueOf(tmpGlyphIndex), encodingtemp);
                                write.getParser().getAlternateGlyphsByCode().addItem(Integer.valueOf(tmpGlyphIndex), encodingtemp);
                                code = tmpGlyphIndex;
                            }
                        }
                        refineUnicode = StringHelper.appendChar(refineUnicode, (char) code);
                    }
                }
                // The rebuilt text replaces UnicodeString on the Glyphs object itself.
                glyphs.UnicodeString = refineUnicode;
            }
        }
        //write the glyph
        if (glyphs.UnicodeString != null && glyphs.FontRenderingEmSize > 0.0) {

            FloatPoint location = new FloatPoint((toPoints(glyphs.OriginX)), toPoints(glyphs.OriginY));
            if (pdfFont == null) pdfFont = resolveFont(glyphs);

            // Registers on the embedded font's parser which glyph index each character of the text
            // uses, plus the original Unicode text when it was recorded as Unicode.
            if (glyphs.Indices != null && !("" ).equals( glyphs.Indices) && pdfFont instanceof PdfTrueTypeFont
                    && ((PdfTrueTypeFont) pdfFont).getFontProgram() instanceof EmbeddedFontWriter) {
                EmbeddedFontWriter builtinfont = VariantConverter.castTo(((PdfTrueTypeFont) pdfFont).getFontProgram(), EmbeddedFontWriter.class);
                if (builtinfont != null && builtinfont.getParser() != null) {
                    builtinfont.getParser().registerGlyphs(glyphs.UnicodeString, glyphs.Indices);
                    if (isUnicodeString)
                        builtinfont.getParser().registerUnicode(glyphs.UnicodeString, originalUnicodeString);
                }
            }

            PdfStringFormat emptyformat = new PdfStringFormat();
            float ascent = pdfFont.getFontData().getAscent(emptyformat);
            float descent = pdfFont.getFontData().getDescent(emptyformat);
            float height = pdfFont.getFontData().getLineHeight(emptyformat);
            float leading = pdfFont.getFontData().getLineGapSize(emptyformat);
            float fontSize = pdfFont.getSize();

            // Moves the origin by the ascent plus the line gap, or by the descent for fonts whose
            // PostScript name contains either marker. Sideways text keeps its origin.
            if (!glyphs.IsSideways) {
                if (pdfFont.getFontData().postScriptName.indexOf(ErrorMessages24.get("")) >= 0
                        || pdfFont.getFontData().postScriptName.indexOf(TimeUnits.get("")) >= 0) {
                    location.setY(location.getY() - descent);
                } else {
                    location.setY(location.getY() - ascent - leading);
                }
            }
            // An origin still at y 0 is moved further by fontSize minus descent when the size
            // exceeds the descent.
            if (Math.abs(location.getY() - 0) < 0.0001f && fontSize > descent)
                location.setY(location.getY() - (fontSize - descent));

            PdfGraphicsState italicState = null; // state for save italic glyph
            // Italic simulation, unless the display name contains the marker: in a saved state,
            // translate to the origin and skew by -10 degrees, then draw at (0,0) so the skew
            // pivots on the glyph origin.
            if ((glyphs.StyleSimulations_2.equals(StyleSimulations.ItalicSimulation.name())
                    || glyphs.StyleSimulations_2.equals(StyleSimulations.BoldItalicSimulation.name()))
                    && !pdfFont.getFontData().displayName.contains(ErrorMessages24.get("")))
            {

                italicState = canvas.save();
                canvas.translateTransform(location.getX(), location.getY());
                canvas.skewTransform(0f, -10f);
                location = new FloatPoint();

            }

            // Further shift of fontSize/9 for the fonts picked out by flags 1 and the
            // PostScript-name markers.
            if (pdfFont.getFontData().flags == 1 && pdfFont.getFontData().postScriptName.indexOf(TimeUnits.get("")) >= 0
                    || pdfFont.getFontData().postScriptName.indexOf(ErrorMessages24.get("")) >= 0) {
                location.setY(location.getY() - fontSize / 9);
            }

            PdfBrush brush = parseBrush(glyphs.Fill);
            PdfPen pen = null;
            boolean assignPen = false;
            boolean assignAlpha = false;

            // Without a Fill attribute, the GlyphsFill child element supplies a solid, linear or
            // radial fill; any other brush type leaves the brush null.
            if (glyphs.Fill == null && glyphs.GlyphsFill != null) {
                if (glyphs.GlyphsFill.Item instanceof SolidColorBrush) {
                    brush = new PdfSolidBrush(PdfRGBColor.fromColor(this.parseColor(VariantConverter.castTo(glyphs.GlyphsFill.Item, SolidColorBrush.class).Color)));
                }

                else if (glyphs.GlyphsFill.Item instanceof LinearGradientBrush) {
                    brush = this.createLinearBrush(VariantConverter.castTo(glyphs.GlyphsFill.Item, LinearGradientBrush.class));
                }

                else if (glyphs.GlyphsFill.Item instanceof RadialGradientBrush) {
                    brush = this.createRadialBrush(VariantConverter.castTo(glyphs.GlyphsFill.Item, RadialGradientBrush.class));
                }
            }
            // Bold simulation strokes the outlines with a pen of width 0.3 built from the fill
            // brush, unless the display name contains the marker.
            if ((glyphs.StyleSimulations_2.equals(StyleSimulations.BoldSimulation.name())
                    || glyphs.StyleSimulations_2.equals(StyleSimulations.BoldItalicSimulation.name()))
                    && !pdfFont.getFontData().displayName.contains(TimeUnits.get("")))
            {
                assignPen = true;

                pen = new PdfPen(brush);
                pen.setWidth(.3f);
            }

            // A fill alpha of 0, or Opacity below 0.001, makes the text fully transparent. An
            // alpha strictly between 0 and 255 sets transparency to alpha/255, so 128 gives about
            // 0.502.
            if (brush instanceof PdfSolidBrush) {
                int alpha = VariantConverter.castTo(brush, PdfSolidBrush.class).getRgbColor().getAlpha();

                if (alpha == 0)
                    assignAlpha = true;
                if (((alpha & 0xFF) > 0) && ((alpha & 0xFF) < 255)) {
                    canvas.setTransparency((alpha & 0xFF) / 255.0f);
                }
            }
            if (glyphs.Opacity < 0.001)
                assignAlpha = true;
            if (assignAlpha) {
                canvas.setTransparency(0f);
            }

            PdfStringFormat strFormat = new PdfStringFormat();
            // Trailing spaces are measured so that widths include them.
            strFormat.setMeasureTrailingSpaces(true);

            // Per-character layout with PdfTextWidget, taken when the Indices value passes the
            // substring tests. Each character is drawn on its own and advanced by its own width.
            if (glyphs.Indices != null && glyphs.Indices.contains("")
                    && !glyphs.Indices.contains(ErrorMessages24.get("")) && !glyphs.Indices.contains(TimeUnits.get("")) && !glyphs.Indices.contains("")
                    && !glyphs.Indices.contains("") && !glyphs.Indices.contains(ErrorMessages24.get(""))) {
                    PdfTextWidget text = new PdfTextWidget();

                           PdfLayoutResult layoutText = null;
                           location.Clone();
                           float groupflag = 0f;

                           //refine BidiLevel
                    if ("".equals(glyphs.BidiLevel)) {
                        StringBuilder builder = new StringBuilder();
                        String[] strArr = StringHelper.splitByChar(glyphs.Indices, ';');
                        ArrayFactory.reverseObjects(strArr);
                        glyphs.Indices = ArgumentBuilder.appendAll(builder, (Object[]) strArr).toString();

                    }

                           if (glyphs.UnicodeString.length() > 0) {
                               char[] unicodeChars = glyphs.UnicodeString.toCharArray();
                               String[] indices = StringHelper.splitByChar(glyphs.Indices, ';');
                               FloatPoint tempVar3 = location.Clone();
                               FloatPoint layoutPoint = tempVar3;

                               for (int i = 0; i < unicodeChars.length; i++) {
                                   text.setText(Character.toString(unicodeChars[i]));
                                   text.setFont(pdfFont);
                                   text.setBrush(brush);
                                   if (assignPen) {
                                       text.setPen(pen);
                                   }
                                   text.setStringFormat(strFormat);

                                   float chartWidth = pdfFont.getCharWidth(glyphs.UnicodeString.charAt(i), strFormat);

                                   // When the second comma field of the matching entry parses, it
                                   // replaces the font width. It is read in hundredths of the em
                                   // size, so 50 at em size 16 gives 8 units, or 6 points.
                                   if (i < indices.length && indices[i].length() > 0 && indices[i].contains("")) {

                                       float calcdis = 0f;
                                       float[] tempVar5 = new float[]{calcdis};

                                       String[] paramsGroup = StringHelper.splitByChars(indices[i], ',');
                                       boolean parsed = FloatUtil.tryParse(paramsGroup[1], tempVar5);
                                       calcdis = tempVar5[0];
                                       if (parsed) {
                                           calcdis = (float)(calcdis * glyphs.FontRenderingEmSize / 100.0);
                                           chartWidth = calcdis = toPoints(calcdis);
                                       }
                                   }

                                   if ("".equals(glyphs.BidiLevel)) {
                                       layoutPoint.setX(layoutPoint.getX() - chartWidth);
                                       text.draw(page, (FloatPoint.toPoint2D(layoutPoint)));
                                   } else {
                                       text.draw(page, (FloatPoint.toPoint2D(layoutPoint)));
                                       layoutPoint.setX(layoutPoint.getX() + chartWidth);
                                   }
                               }
                               // Early exit: both saved states are restored here because the
                               // common restore at the end is skipped.
                               if (italicState != null) {
                                   try {
                                       canvas.restore(italicState);
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                                   italicState = null;
                               }
                               if (state != null) {
                                   canvas.restore((state));
                               }
                               return;
                           }
            }

            // Sideways text: rotate -90 degrees and draw each character alone, swapping x and y so
            // it lands in the rotated space and centering it by half its width. x then advances by
            // the laid-out height converted to points.
            if (glyphs.IsSideways) {
                canvas.rotateTransform(-90f);
                char[] unicodeChars = glyphs.UnicodeString.toCharArray();
                for (int c : unicodeChars) {
                    PdfStringLayouter layout = new PdfStringLayouter();
                    PdfStringLayoutResult result = layout.layout(Character.toString((char)c), pdfFont, strFormat, new FloatDimension());
                    FloatPoint tempVar4 = location.Clone();
                    FloatPoint stopPoint = tempVar4;
                    stopPoint.setX((float)(-location.getY() - result.getActualSize().getWidth() / 2.0));

                    stopPoint.setY(location.getX());
                    if (!assignPen)
                        canvas.drawString(Character.toString((char)c), pdfFont, brush, FloatPoint.toPoint2D(stopPoint), strFormat);
                    else
                        canvas.drawString(Character.toString((char)c), pdfFont, pen, brush, stopPoint, strFormat);

                    location.setX(location.getX() + this.toPoints(result.getActualSize().getHeight()));
                }

                // Undoes the -90 rotation so the italic restore and the final restore see the
                // unrotated canvas.
                canvas.rotateTransform(90f);

            } else if ("".equals(glyphs.BidiLevel)) {

                // Reversed case: move left by the string width plus the first-line indent (capped
                // as computeLineOffset does), then draw the characters in reverse order.
                FloatSize tempVar5 = new FloatSize(location.getX(), location.getY());
                FloatSize mSize = tempVar5;
                float mwidth = pdfFont.getStringWidth(glyphs.UnicodeString, strFormat);
                float lineoffset = computeLineOffset(strFormat, mSize, true);
                mwidth += lineoffset;
                location.setX(location.getX() - mwidth);

                char[] unicodeChars = glyphs.UnicodeString.toCharArray();
                ArrayFactory.reverseChars(unicodeChars);
                glyphs.UnicodeString = new StringBuilder().append(unicodeChars).toString();

                if (!assignPen) {
                    canvas.drawString(glyphs.UnicodeString, pdfFont, brush, FloatPoint.toPoint2D(location), strFormat);
                } else {
                    canvas.drawString(glyphs.UnicodeString, pdfFont, pen, brush, location, strFormat);
                }
            } else {

                if (!assignPen)
                    canvas.drawString(glyphs.UnicodeString, pdfFont, brush, FloatPoint.toPoint2D(location), strFormat);
                else
                    canvas.drawString(glyphs.UnicodeString, pdfFont, pen, brush, location, strFormat);
            }
            // The skew state ends before the outer restore so that the two saves unwind in order.
            if (italicState != null)
            {
                canvas.restore(italicState);
                italicState = null;
            }

            // Gradient brushes free their shading function once drawing is done.
            if (brush != null && brush instanceof PdfGradientBrush)
            {
                VariantConverter.castTo(brush, PdfGradientBrush.class).releaseFunction();
            }
        }
        if (state != null) canvas.restore(state);
    }


    /**
     * Float counterpart of parseNumber. When the text does not parse, it returns the value left in
     * the slot, which starts at 0.
     */
    public static float parseFloat(String f)  {
        float retVal = 0;

        float[] value = new float[]{0f};
        boolean success = FloatUtil.tryParse(f, 511, ContextHolder.getCachedInvariant(), value);
        retVal = value[0];
        if (success) retVal = FloatUtil.parse(f, ContextHolder.getCachedInvariant());
        return retVal;
    }

    /**
     * Copies each list element's Clone() into a new array, keeping list order.
     */
    private FloatPoint[] toPointArray(List poList) {
        FloatPoint[] pointsArr = new FloatPoint[poList.size()];
        for (int i = 0; i < poList.size(); i++)
        {
            pointsArr[i] = ((FloatPoint) poList.get(i)).Clone();
        }
        return pointsArr;
    }

    /**
     * Returns the default context of PdfDocumentBase; findFontIndex reads the installed fonts from
     * it.
     */
    public DocumentContext getDocumentContext() {
        return PdfDocumentBase.getDefaultContext();
    }

    public static boolean isBelowOne(Object x0) {
        return isBelowOneValue(x0);
    }

    /**
     * Maps PdfFontStyle bits to the flag layout 1 bold, 2 italic, 4 underline, 8 strikeout, so
     * Bold|Underline gives 5.
     */
    private int toFontStyleFlags(int value) {
        int style = 0;
        if ((value & PdfFontStyle.Bold.getValue()) == PdfFontStyle.Bold.getValue()) {
            style = style | 0x1;
        }
        if ((value & PdfFontStyle.Italic.getValue()) == PdfFontStyle.Italic.getValue()) {
            style = style | 0x2;
        }
        if ((value & PdfFontStyle.Strikeout.getValue()) == PdfFontStyle.Strikeout.getValue()) {
            style = style | 0x8;
        }
        if ((value & PdfFontStyle.Underline.getValue()) == PdfFontStyle.Underline.getValue()) {
            style = style | 0x4;
        }
        return style;
    }

    /**
     * Drops the references to the page, document and canvas. Afterwards getCanvas returns null, so
     * no further drawing is possible.
     */
    public void release() {
        this.fixedPage = null;
        this.page = null;

        this.resourceProvider = null;
        this.canvas = null;
        this.unitConvertor = null;
    }


    /**
     * Maps a brush viewbox onto its viewport on the current canvas. It scales by viewport/viewbox,
     * shifts by the viewbox origin and clips to the viewbox. Example: viewbox 0,0,96,96 and
     * viewport 0,0,192,192 become 72 and 144 points, a scale of 2. Nothing is saved here, so the
     * caller's restore undoes it.
     */
    public void applyViewbox(VisualBrush brush) {
        if (!("").equals(brush.Viewbox)) {
            FloatRect viewbox = this.parseRect(brush.Viewbox);
            FloatRect viewport = this.parseRect(brush.Viewport);
            AffineMatrix2 originalMatrix = new AffineMatrix2(1f, 0f, 0f, 1f, -viewbox.getX(), -viewbox.getY() + viewport.getY());
            PdfMatrix pdfMatrix = this.conjugateByFlip(originalMatrix);
            // Scaling comes first so that the translation applied next is in viewbox units.
            this.getCanvas().scaleTransform((viewport.getWidth() / viewbox.getWidth()), (viewport.getHeight() / viewbox.getHeight()));
            // the canvas keeps the product of its matrices itself (applyMatrix)
            this.getCanvas().applyMatrix(pdfMatrix);

            // Clips to the viewbox rectangle in points, in the transformed space.
            this.getCanvas().setClip(FloatRect.toRectangle2D(viewbox));
            originalMatrix.dispose();
        }
    }
    /**
     * Applies a canvas's CanvasRenderTransform child, then its RenderTransform attribute, then its
     * Clip, to the current canvas; renderCanvas has saved the state beforehand. A null canvas
     * throws NullPointerException.
     */
    public void applyCanvasEffects(Canvas xpsCanvas) {
        if (xpsCanvas == null) {
            throw new NullPointerException(TimeUnits.get(""));
        }

        if (xpsCanvas.CanvasRenderTransform != null)
        {
            this.applyRenderTransform(xpsCanvas.CanvasRenderTransform.MatrixTransform.Matrix);
        }

        if (xpsCanvas.RenderTransform != null)
        {
            this.applyRenderTransform(xpsCanvas.RenderTransform);
        }

        if (xpsCanvas.Clip != null)
        {
            PdfPath tempVar = this.parsePathData(xpsCanvas.Clip);
            PdfPath clip = tempVar;
            this.getCanvas().setClip(clip);
            // A named canvas with a non-empty clip becomes a named destination at the clip's first
            // point in the catalog's Dests dictionary. A name without a clip, or with an empty
            // clip, registers nothing.
            if (xpsCanvas.Name != null && !("").equals(xpsCanvas.Name) && clip.getPointCount() > 0)
            {
                PdfDestination tempVar2 = new PdfDestination(this.page, new Point2D.Float((float) ((Point2D) clip.toPoint2DList().get(0)).getX(), (float) ((Point2D) clip.toPoint2DList().get(0)).getY()));
                PdfDestination pdfDestination = tempVar2;
                PdfDictionary namesDictionary = this.page.getDocument().getCatalog().getOrCreateDests();
                namesDictionary.setProperty(new PdfName2(xpsCanvas.Name), new PdfReference2(pdfDestination));
            }
        }

    }

    /**
     * Reads six comma-separated numbers, and only the two translation values are converted to
     * points: "1,0,0,1,96,48" gives a translation of 72,36. Null throws NullPointerException, and
     * fewer than six fields throw ArrayIndexOutOfBoundsException.
     */
    private AffineMatrix2 parseMatrix(String data) {
        if (data == null) {
            throw new NullPointerException("");
        }
        float[] elements = new float[6];
        String[] elementStrings = StringHelper.splitByChars(data, separator);
        for (int i = 0; i < elements.length; i++) {
            elements[i] = parseFloat(elementStrings[i]);
        }
        AffineMatrix2 tempVar = new AffineMatrix2(elements[0], elements[1], elements[2], elements[3], toPoints(elements[4]), toPoints(elements[5]));
        AffineMatrix2 matrix = tempVar;
        return matrix;
    }

    /**
     * Walks the items in order. A Choice is rendered only when its Requires equals the supported
     * literal, a Fallback only if no such Choice came before it, and a Baloo always. The Ignorable
     * flag is passed on as text in scheme.
     */
    public void renderAlternateContent(AlternateContent alternateContent) {
        String scheme = Boolean.toString(alternateContent.Ignorable);
        boolean supportedChoiceFound = false;
        Object[] tempVar = alternateContent.Items;
        for(Object item : tempVar) {
            if (item instanceof Choice) {
                Choice choice = VariantConverter.castTo(item, Choice.class);
                if ((ErrorMessages24.get("")).equals(choice.Requires))
                {
                    this.renderChoice(VariantConverter.castTo(item, Choice.class), scheme);
                    supportedChoiceFound = true;
                }
            }
            else if (item instanceof Fallback) {
                Fallback fallback = VariantConverter.castTo(item, Fallback.class);
                if (!supportedChoiceFound)
                {

                    this.renderFallback(VariantConverter.castTo(item, Fallback.class), scheme);
                }
            }
            else if (item instanceof Baloo) {
                this.renderBalooItems(VariantConverter.castTo(item, Baloo.class), scheme);
            }
        }



    }

    /**
     * Dispatches a visual to the matching render method. Unlike renderCanvas, it ignores unknown
     * types instead of throwing.
     */
    private void renderVisual(Object visual) {
        if (visual instanceof Path) {
            this.renderPath(VariantConverter.castTo(visual, Path.class));
        }
        else if (visual instanceof Glyphs) {
            this.renderGlyphs(VariantConverter.castTo(visual, Glyphs.class));
        }

        else if (visual instanceof Canvas) {
            this.renderCanvas(VariantConverter.castTo(visual, Canvas.class));
        }
    }

    /**
     * Draws one Path. It resolves the transform, geometry, pen and fill brush, then applies
     * opacity, clip, line join and caps. It then either draws the path or, when
     * FixedPageNavigateUri is set, adds a link annotation over it instead, and a Name adds a named
     * destination. Every canvas change sits between the save at entry and the restore at the end.
     */
    public void renderPath(Path path) {
        float[] dashPattern = null;
        PdfPen brushPen = null;
        PdfBrush brush = null;
        PdfImage image = null;
        FloatSize imagesize = new FloatSize();
        // finalopc holds a SolidColorBrush's own Opacity; it is multiplied with the path Opacity
        // just before drawing.
        double finalopc = 1.0;
        double opacity = path.Opacity;
        double alphaPercent = 1.0;

        PdfGraphicsState state = this.getCanvas().save();
        if (path.RenderTransform != null)
        {
            String mRenderTransform = path.RenderTransform;
            // A transform given as a resource key is replaced by the referenced MatrixTransform's
            // matrix string.
            if (mRenderTransform.contains(TimeUnits.get("")))
            {
                MatrixTransform renderTransformMatrix = VariantConverter.castTo(this.lookupResource(mRenderTransform), MatrixTransform.class);
                mRenderTransform = renderTransformMatrix.Matrix;
            }

            // When the geometry has its own Transform, it is combined with the render transform
            // into one matrix, which is written back as a six-element string for
            // applyRenderTransform.
            if (path.PathData != null && path.PathData.PathGeometry != null && (path.PathData.PathGeometry.Transform != null))
            {
                AffineMatrix2 tempMatrix = this.parseMatrix(mRenderTransform);
                AffineMatrix2 renderMatrix = tempMatrix;
                AffineMatrix2 tempVar = this.parseMatrix(path.PathData.PathGeometry.Transform);
                AffineMatrix2 pathDataMatrix = tempVar;
                AffineMatrix2 tempVar2 = JsonUtils.concatMatrix(pathDataMatrix, renderMatrix);
                AffineMatrix2 am = tempVar2;
                float[] elements = am.getElements();
                mRenderTransform = elements[0] + "" + elements[1] + "" + elements[2] + "" + elements[3] + "" + elements[4] + "" + elements[5];
            }
            this.applyRenderTransform(mRenderTransform);
        }

        // Geometry comes from the Data attribute when present, otherwise from the PathData child.
        // Only the PathData child can switch filling off, through a figure whose IsFilled is
        // false.
        PdfPath path1 = parsePathData(path.Data);
        boolean tempVar3 = true;
        boolean flagFill = tempVar3;
        if (path1 == null && path.PathData != null) {
            path1 = buildPathFromGeometry(path.PathData.PathGeometry);
            flagFill = isFilledGeometry(path.PathData.PathGeometry);
        }

        // Dash lengths are converted to points one by one. They are attached only to the
        // attribute-color pen built below.
        if (path.StrokeDashArray != null)
        {
            String[] segments = null;
            PathTokenizer dpt = new PathTokenizer(path.StrokeDashArray);
            String[][] tempVar5 = new String[][]{segments};
            dpt.readStrings(tempVar5);
            segments = tempVar5[0];
            dashPattern = new float[segments.length];
            for (int j = 0; j < segments.length; j++)
            {
                dashPattern[j] = toPoints(parseFloat(segments[j]));
            }
        }

        // A Stroke attribute is either a resource key, resolved into PathStroke for the brush
        // block below, or a color that makes a plain pen when StrokeThickness is not 0. A partial
        // alpha in that color sets canvas transparency.
        if (path.Stroke != null)
        {
            String mStroke = path.Stroke;
            if (mStroke.contains(ErrorMessages24.get("")))
            {
                path.PathStroke = VariantConverter.castTo(lookupResource(path.Stroke), Brush.class);
            }
            else if (path.StrokeThickness != 0)
            {
                Color3 color = this.parseColor(path.Stroke);
                if ((((color.getAlpha() & 0xFF)) > 0) && (((color.getAlpha() & 0xFF)) < 255))
                {
                    getCanvas().setTransparency((((color.getAlpha() & 0xFF)) / 255f));
                }

                brushPen = new PdfPen(new PdfRGBColor(Color3.toAwtColor(color)), toPoints(path.StrokeThickness));
                // Round and Bevel map to their PDF joins; any other value becomes miter.
                brushPen.setLineJoin(path.StrokeLineJoin.equals(XpsLineJoin.Round.name()) ? LineJoinStyle.ROUND : path.StrokeLineJoin.equals(XpsLineJoin.Bevel.toString()) ? LineJoinStyle.BEVEL : LineJoinStyle.MITER);
                if (dashPattern != null)
                {

                    brushPen.setDashStyle(DashStyleType.CUSTOM);
                    brushPen.setDashPattern(dashPattern);
                }

            }
        }
        // A stroke brush element, or one resolved from a key, may replace the pen built above,
        // depending on its type.
        if (path.PathStroke instanceof Brush)
        {
            if (path.PathStroke.Item instanceof LinearGradientBrush)
            {
                PdfBrush brushStroke = this.createLinearBrush(VariantConverter.castTo(path.PathStroke.Item, LinearGradientBrush.class));
                brushPen = new PdfPen(brushStroke, this.toPoints((float) path.StrokeThickness));
            }
            else if (path.PathStroke.Item instanceof ImageBrush)
            {
                ImageBrush imageBrush = VariantConverter.castTo(path.PathStroke.Item, ImageBrush.class);
                if (!StringHelper.isNullOrEmpty(imageBrush.Transform)) this.applyRenderTransform(imageBrush.Transform);
                // Any failure while loading or tiling the image is swallowed, so the stroke keeps
                // whatever pen existed before.
                try
                {
                    image = this.loadImage(imageBrush.ImageSource);
                   PdfTilingBrush tilingBrush;
                    imagesize = new FloatSize(this.toPoints(image.getWidth()), this.toPoints(image.getHeight()));
                    if (path1 != null)
                    {

                        FloatSize tempVar7 = new FloatSize((float) (((Point2D) path1.toPoint2DList().get(1)).getX() - ((Point2D) path1.toPoint2DList().get(0)).getX()), (float) (((Point2D) path1.toPoint2DList().get(2)).getY() - ((Point2D) path1.toPoint2DList().get(0)).getY()));
                        imagesize = tempVar7;
                    }

                    tilingBrush = this.createImageTilingBrush(path, imageBrush, image);
                    brushPen = new PdfPen(tilingBrush, (float) path.StrokeThickness);
                    image = null;
                }
                catch (Exception ex)
                {
                }
            }
            else if (path.PathStroke.Item instanceof SolidColorBrush)
            {
                PdfSolidBrush solidBrush = new PdfSolidBrush(PdfRGBColor.fromColor(WebColorUtils.fromHtml(VariantConverter.castTo(path.PathStroke.Item, SolidColorBrush.class).Color)));
                brushPen = new PdfPen(solidBrush, (float) path.StrokeThickness);
            }
                else if (path.PathStroke.Item instanceof RadialGradientBrush)
                {
                    PdfBrush radBrush = this.createRadialBrush(VariantConverter.castTo(path.PathStroke.Item, RadialGradientBrush.class));
                    brushPen = new PdfPen(radBrush, (float) path.StrokeThickness);
                }

                    else if (path.PathStroke.Item instanceof VisualBrush)
                        {

                            VisualBrush visualBrush = VariantConverter.castTo(path.PathStroke.Item, VisualBrush.class);
                // Only a Glyphs visual becomes a tiling pen; any other visual is painted directly
                // onto the canvas.
                if (visualBrush.VisualBrushVisual.Item instanceof Glyphs) {
                    PdfTilingBrush tilingPen = this.createVisualTilingBrush(path, visualBrush);
                    brushPen = new PdfPen(tilingPen, (float) path.StrokeThickness);
                } else {
                    this.renderVisualBrush(visualBrush);
                }
            }
        }


        // Fill-attribute handling runs only when the geometry allows filling. A resource key is
        // resolved into PathFill for the brush block below.
        if (path.Fill != null)
        {
            if (flagFill)
            {
                String pathFill = path.Fill;
                if (pathFill.contains(TimeUnits.get("")))
                {
                    path.PathFill = VariantConverter.castTo(this.lookupResource(path.Fill), Brush.class);
                }
                else if (pathFill.contains(ErrorMessages24.get("")))
                {
                    // ICC profile color: an alpha below 1 sets canvas transparency.
                    alphaPercent = 1.0;
                    double[] tempVar15 = new double[]{alphaPercent};
                    brush = this.parseFontBrush(path.Fill, tempVar15);
                    alphaPercent = tempVar15[0];
                    if (alphaPercent < 1)
                    {
                        getCanvas().setTransparency((float) alphaPercent);
                    }

                }
                else
                {
                    Color3 tempVar17 = this.parseColor(path.Fill);
                    Color3 color = tempVar17;
                    if (path.Fill.contains(TimeUnits.get("")))
                    {
                        alphaPercent = (color.getAlpha() & 0xFF) < 255 ? (double) (color.getAlpha() & 0xFF) / 256 : 1;
                        if (alphaPercent < 1)
                            this.getCanvas().setTransparency((float) alphaPercent);
                    }

                    // Alpha 0 leaves brush null, so nothing is filled. Any other alpha below 255
                    // sets transparency to alpha/255, so 64 gives about 0.25.
                    if (color.getAlpha() != 0)
                    {
                        if ((color.getAlpha() & 0xFF) != 255)
                        {

                            this.getCanvas().setTransparency(((color.getAlpha() & 0xFF) / 255f));
                        }

                        brush = new PdfSolidBrush(PdfRGBColor.fromColor(color));
                    }

                }

            }

        }
        // Fill brush element, or one resolved from a key, used only when filling is allowed. Each
        // type sets brush to a solid, gradient or tiling brush.
        if (path.PathFill instanceof Brush)
        {
            if (!flagFill) {
                //do nothing
            } else {
                if (path.PathFill.Item instanceof ImageBrush)
                {
                    ImageBrush imageBrush = VariantConverter.castTo(path.PathFill.Item, ImageBrush.class);
                    // The image brush's Transform goes onto the canvas only when a Fill attribute
                    // is present and lacks the ErrorMessages24 text.
                    if (!StringHelper.isNullOrEmpty(imageBrush.Transform) && !StringHelper.isNullOrEmpty(path.Fill) && !(path.Fill.contains(ErrorMessages24.get("")))) this.applyRenderTransform(imageBrush.Transform);
                    String imagefile = imageBrush.ImageSource;
                    while (imagefile.startsWith(""))
                    {
                        imagefile = imagefile.substring(3);
                    }

                    // Images are cached on the document by part name, so repeated fills reuse the
                    // decoded bitmap.
                    image = this.loadImage(imagefile);


                    brush = this.createImageTilingBrush(path, imageBrush, image);
                    image = null;
                }

                else if (path.PathFill.Item instanceof SolidColorBrush)
                {
                    SolidColorBrush solidColorBrush = VariantConverter.castTo(path.PathFill.Item, SolidColorBrush.class);
                    Color3 mBrushColor = this.parseColor(solidColorBrush.Color);
                    // A brush-color alpha below 255 sets transparency, while the brush's own
                    // Opacity is kept in finalopc for the draw step.
                    if ((mBrushColor.getAlpha() & 0xFF) < 255)
                    {

                        float alpha = (float) (mBrushColor.getAlpha() & 0xFF) / 255f;
                        getCanvas().setTransparency(alpha);
                    }
                    brush = new PdfSolidBrush(PdfRGBColor.fromColor(mBrushColor));
                    finalopc = solidColorBrush.Opacity;
                }
                else if (path.PathFill.Item instanceof LinearGradientBrush)
                {
                    LinearGradientBrush linearBrush = VariantConverter.castTo(path.PathFill.Item, LinearGradientBrush.class);

                    brush = this.createLinearBrush(linearBrush);
                }
                else if (path.PathFill.Item instanceof RadialGradientBrush)
                {
                    RadialGradientBrush radialBrush = VariantConverter.castTo(path.PathFill.Item, RadialGradientBrush.class);
                    brush = this.createRadialBrush(radialBrush);
                }
                else if (path.PathFill.Item instanceof VisualBrush)
                {


                    VisualBrush visualBrushVisual = VariantConverter.castTo(path.PathFill.Item, VisualBrush.class);
                    // A fill that references a resource counts as one nesting level while its tile
                    // is built, so only the outermost tile receives pageTransform.
                    boolean visualBrushflag = !StringHelper.isNullOrEmpty(path.Fill) && path.Fill.contains(TimeUnits.get(""));
                    if (visualBrushflag) this.visualBrushDepth++;
                    PdfTilingBrush tiling = this.createVisualTilingBrush(path, visualBrushVisual);
                    if (visualBrushflag) this.visualBrushDepth--;
                    if ((this.visualBrushDepth == 0)
                            && (this.pageTransform != null)
                            && (tiling != null))
                    {

                        tiling.setMatrix(this.pageTransform.getMatrix());
                    }

                    // No tile (TileMode None, or no inline visual) means the visual is painted
                    // directly instead.
                    if (tiling != null)
                    {

                        brush = tiling;
                    }
                    else
                    {
                        this.renderVisualBrush(VariantConverter.castTo(path.PathFill.Item, VisualBrush.class));
                    }

                }

        }

        }


        // A path Opacity below 1 sets canvas transparency; it is set again, with finalopc folded
        // in, just before drawing.
        if (opacity < 1)
        {
            this.getCanvas().setTransparency((float)opacity);
        }

        if (path.Clip != null)
        {
            PdfPath tempVar21 = this.parsePathData(path.Clip);
            PdfPath pdfClip = tempVar21;
            this.getCanvas().setClip(pdfClip);
        }

        // Sets the join again from the enum ordinal, replacing the choice made when the pen was
        // built, so XpsLineJoin and LineJoinStyle must list their values in the same order. An
        // unknown name makes valueOf throw IllegalArgumentException.
        if (path.StrokeLineJoin != null && brushPen != null)
        {
            brushPen.setLineJoin(LineJoinStyle.fromValue(XpsLineJoin.valueOf(path.StrokeLineJoin).ordinal()));
        }

        // The start cap wins over the end cap because the pen carries a single cap. Triangle has
        // no PDF line-cap counterpart and is skipped. The mapping is by ordinal, so LineCap and
        // LineCapStyle must keep the same order.
        if (path.StrokeStartLineCap != null)
        {
            if (brushPen != null && !path.StrokeStartLineCap.equals(LineCap.Triangle.name()))
            {
                brushPen.setLineCap(LineCapStyle.fromValue(LineCap.valueOf(path.StrokeStartLineCap).ordinal()));
            }
        }
        else
        {
            if (path.StrokeEndLineCap != null && !path.StrokeEndLineCap.equals(LineCap.Triangle.name()) && brushPen != null)
            {
                brushPen.setLineCap(LineCapStyle.fromValue(LineCap.valueOf(path.StrokeEndLineCap).ordinal()));
            }
        }

        // A link replaces drawing, so the path is not painted. The link rectangle spans path
        // points 0 and 2, with x and y scaled only by pageTransform elements 0 and 3, so rotation
        // and translation are not applied. The path must have at least three points.
        if (path.FixedPageNavigateUri != null)
        {
            // Without an earlier render transform, a new PdfMatrix supplies the scale elements.
            if(pageTransform == null){
                pageTransform = new PdfMatrix();
            }
            // One form becomes a JavaScript action whose script is the text after the marker; the
            // other becomes a URI annotation carrying the full value.
            if (path.FixedPageNavigateUri.indexOf("") >= 0)
            {
                FloatSize tempVar23 = new FloatSize((float) ((((Point2D) path1.toPoint2DList().get(2)).getX() - ((Point2D) path1.toPoint2DList().get(0)).getX()) * pageTransform.getMatrix().getElements()[0]), (float) (((Point2D) path1.toPoint2DList().get(2)).getY() - ((Point2D) path1.toPoint2DList().get(0)).getY()) * pageTransform.getMatrix().getElements()[3]);
                FloatSize imgsize = tempVar23;
                imagesize = imgsize;
                String sfilepath = path.FixedPageNavigateUri.substring(path.FixedPageNavigateUri.indexOf("") + 1);
                com.spire.pdf.actions.PdfJavaScriptAction pdfAtion = new com.spire.pdf.actions.PdfJavaScriptAction(sfilepath);
                FloatPoint position = new FloatPoint((float) ((Point2D) path1.toPoint2DList().get(0)).getX() * pageTransform.getMatrix().getElements()[0], (float) (((Point2D) path1.toPoint2DList().get(0)).getY() * pageTransform.getMatrix().getElements()[3]));
                FloatRect tempVar26 = new FloatRect(position, imgsize);
                PdfActionAnnotation action = new PdfActionAnnotation(FloatRect.toRectangle2D(tempVar26), pdfAtion);
                action.setColor(new PdfRGBColor(Color3.toAwtColor(ColorHelper.getDefaultColor())));
                action.setFlags(PdfAnnotationFlags.Default);
                action.getBorder().setWidth(0f);
                // Annotations go through PdfNewPage, or through PdfPageWidget for any other page.
                if (this.page instanceof PdfNewPage)
                {
                    VariantConverter.castTo(this.page, PdfNewPage.class).getAnnotations().add(action);
                }
                else
                {
                    VariantConverter.castTo(this.page, PdfPageWidget.class).getAnnotationsWidget().add(action);
                }

            }
            else
            {
                FloatSize tempVar29 = new FloatSize((float) (((Point2D) path1.toPoint2DList().get(2)).getX() - ((Point2D) path1.toPoint2DList().get(0)).getX()) * this.pageTransform.getMatrix().getElements()[0], (float) ((((Point2D) path1.toPoint2DList().get(2)).getY() - ((Point2D) path1.toPoint2DList().get(0)).getY()) * this.pageTransform.getMatrix().getElements()[3]));
                FloatSize imgsize = tempVar29;
                imagesize = imgsize;
                FloatRect tempVar31 = new FloatRect(new FloatPoint((float) ((Point2D) path1.toPoint2DList().get(0)).getX() * this.pageTransform.getMatrix().getElements()[0], (float) (((Point2D) path1.toPoint2DList().get(0)).getY() * this.pageTransform.getMatrix().getElements()[3])), imgsize);
                PdfUriAnnotation uri = new PdfUriAnnotation(FloatRect.toRectangle2D(tempVar31));
                uri.setUri(path.FixedPageNavigateUri);
                uri.setColor(new PdfRGBColor(Color3.toAwtColor(ColorHelper.getDefaultColor())));
                if (this.page instanceof PdfNewPage)
                {

                    VariantConverter.castTo(this.page, PdfNewPage.class).getAnnotations().add(uri);
                }
                else
                {

                    VariantConverter.castTo(this.page, PdfPageWidget.class).getAnnotationsWidget().add(uri);
                }

            }

        }
        else
        {
            if (path1 != null)
            {
                // A path with two or fewer points and no pen is skipped, since there is no outline
                // to stroke and no area to fill.
                if (brushPen == null && path1.getPointCount() <= 2) {
                    //do nothing
                } else {
                    // Combined opacity: brush Opacity 0.5 and path Opacity 0.8 give 0.4.
                    if (finalopc < 1 || opacity < 1)
                        getCanvas().setTransparency((float) (finalopc * opacity));
                    getCanvas().drawPath(brushPen, brush, path1);
                }
            }
        }

        // A named path becomes a named destination at its first point, registered in the catalog's
        // Dests dictionary.
        if (path.Name != null && !("").equals(path.Name) && path1 != null && path1.getPointCount() > 0)
        {
            FloatPoint destinationPoint = new FloatPoint((float) ((Point2D) path1.toPoint2DList().get(0)).getX(), (float) ((Point2D) path1.toPoint2DList().get(0)).getY());
            // PDF/A-1b limits coordinates to the range of a 16-bit integer
            if (PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B) {
                if (destinationPoint.getX() > 32766f) {
                    destinationPoint.setX(32766f);
                } else if (destinationPoint.getX() < -32766f) {
                    destinationPoint.setX(-32766f);
                }
                if (destinationPoint.getY() > 32766f) {
                    destinationPoint.setY(32766f);
                } else if (destinationPoint.getY() < -32766f) {
                    destinationPoint.setY(-32766f);
                }
            }

            PdfDestination tempVar47 = new PdfDestination(this.page, FloatPoint.toPoint2D(destinationPoint));
            PdfDestination stopgo = tempVar47;
            PdfDictionary namesDictionary = this.page.getDocument().getCatalog().getOrCreateDests();
            namesDictionary.setProperty(new PdfName2(path.Name), new PdfReference2(stopgo));
        }
        // The restore ends every transform, clip and transparency set above; gradient shading
        // functions are freed only after it.
        getCanvas().restore(state);
        if (brush != null && brush instanceof PdfGradientBrush)
        {
            VariantConverter.castTo(brush, PdfGradientBrush.class).releaseFunction();
        }

    }

    /**
     * Returns the first-line indent when flag is true, otherwise the paragraph indent, capped by
     * mSize's height when that height is positive. For example, indent 10 and height 6 give 6. A
     * null format gives 0.
     */
    private float computeLineOffset(PdfStringFormat mFormat, FloatSize mSize, boolean flag) {
        float offset = 0f;
        if (mFormat != null) {
            offset = flag ? mFormat.getFirstLineIndent() : mFormat.getParagraphIndent();
            offset = mSize.getHeight() > 0 ? Math.min(mSize.getHeight(), offset) : offset;
        }

        return offset;
    }

    /**
     * Parses XPS abbreviated geometry into a PdfPath, converting every coordinate to points as it
     * is read. inst is the current point, opt the start of the current figure (the target of Z),
     * cp the last control point for smooth curves, and oldOp the previous command. Commands
     * without a case here add nothing. Returns null for null input and an empty PdfPath when no
     * usable points remain.
     */
    public PdfPath parsePathData(String data) {
        if (data == null) {
            return null;
        }
        String pathDataFinal;
        // A resource key names a PathGeometry. Its Figures string is parsed like inline data, and
        // a geometry without one is built from its figure elements.
        if (data.contains(ErrorMessages24.get(""))) {
            PathGeometry geoemetry = VariantConverter.castTo(this.lookupResource(data), PathGeometry.class);
            if (geoemetry.Figures == null) {
                return buildPathFromGeometry(geoemetry);
            }
            pathDataFinal = data = geoemetry.Figures;
        } else {
            pathDataFinal = data;
        }
        data = TextBuilder.normalize(pathDataFinal);
        PathTokenizer pathDataTokenizer = new PathTokenizer(data);
        pathDataTokenizer.setPosition(0);
        FloatPoint inst = new FloatPoint();
        FloatPoint opt = new FloatPoint();
        PdfPath2 gb = new PdfPath2();
        int oldOp = 0;
        FloatPoint cp = new FloatPoint();
        FloatPoint temp = null;
        List points = new List<>();
        float escr = 0f;
        float efua = 0f;
        int op;
        while ((op = pathDataTokenizer.readCommand()) != 0) {
            FloatPoint[] tempVar2;
            switch (op) {
                // Arc: reads radius, rotation, large-arc flag, sweep flag and end point. A sweep
                // of 1 means clockwise and anything else counterclockwise; the relative form adds
                // inst to the end point only. The Bezier points from flattenArc start at inst, and
                // inst moves to their last point.
                case 'A':
                case 'a': {
                    tempVar2 = new FloatPoint[]{temp};
                    boolean hasRadius = pathDataTokenizer.tryReadPoint(tempVar2);
                    temp = tempVar2[0];
                    if (hasRadius) {
                        float rotationAngle = 0f;
                        float isLargeArc = 0f;
                        float flag = 0f;
                        FloatPoint endPoint = null;
                        float[] tempVar11 = new float[]{rotationAngle};
                        pathDataTokenizer.tryReadNumber(tempVar11);
                        rotationAngle = tempVar11[0];
                        float[] tempVar13 = new float[]{isLargeArc};
                        pathDataTokenizer.tryReadNumber(tempVar13);
                        isLargeArc = tempVar13[0];
                        float[] tempVar15 = new float[]{flag};
                        pathDataTokenizer.tryReadNumber(tempVar15);
                        flag = tempVar15[0];
                        FloatPoint[] tempVar17 = new FloatPoint[]{endPoint};
                        pathDataTokenizer.tryReadPoint(tempVar17);
                        endPoint = tempVar17[0];
                        temp = this.toPointScaled(temp);
                        endPoint = this.toPointScaled(endPoint);
                        if (op == 'a') {
                            endPoint = new FloatPoint(inst.getX() + endPoint.getX(), inst.getY() + endPoint.getY());
                        }
                        boolean flagLargeArc = isLargeArc == 1.0;
                        boolean flagCounterclockwise = flag != 1.0;

                        List arcPoints = this.flattenArc(inst, endPoint, temp.getX(), temp.getY(), rotationAngle, flagLargeArc, flagCounterclockwise);

                        if (arcPoints.size() == 0)
                        {
                            gb.addLineSegment(inst, endPoint);
                            inst = endPoint;
                        }
                        else if (arcPoints.size() < 0) {
                            oldOp = op;
                            continue;
                        }
                        gb.addBezierPoints((FloatPoint[]) arcPoints.toArray(new FloatPoint[0]));
                        inst = (FloatPoint) arcPoints.get_Item(arcPoints.size() - 1);
                        arcPoints.clear();
                    }
                    oldOp = op;
                    break;
                }
                case 'C':
                // Cubic run: when relative, every point of the run is offset from the same inst,
                // the point before the run. A count that is a multiple of three becomes Bezier
                // segments, and any other count is stored with setPoints. cp keeps the last
                // control point for a following S.
                case 'c': {
                    points = new List<>();
                    points.add(inst);

                    FloatPoint[] curve = pathDataTokenizer.readPoints();
                    for (FloatPoint pt : curve)
                    {
                        if (op == 'c')
                        {

                            FloatPoint npnt = this.toPointScaled(pt);
                            points.add(new FloatPoint(inst.getX() + npnt.getX(), inst.getY() + npnt.getY()));
                        }
                        else
                        {
                            points.add(this.toPointScaled(pt));
                        }

                    }

                    if ((points.size() - 1) % 3 == 0)
                        gb.addBezierPoints((FloatPoint[]) points.toArray(new FloatPoint[0]));
                    else
                        gb.setPoints((FloatPoint[]) points.toArray(new FloatPoint[0]));

                    inst = (FloatPoint) points.get_Item(points.size() - 1);
                    cp = (FloatPoint) points.get_Item(points.size() - 2);
                    points.clear();
                    oldOp = op;
                    break;
                }
                // Fill rule: 0 selects even-odd (Alternate) and any other value nonzero (Winding);
                // it is applied to the whole path at the end.
                case 'F': {
                    float filla = 0f;
                    float[] tempVar16 = new float[]{filla};
                    boolean hasFill = pathDataTokenizer.tryReadNumber(tempVar16);
                    filla = tempVar16[0];
                    if (hasFill)
                    {
                        gb.setFillMode(filla == 0 ? 0 : 1);
                    }
                    oldOp = op;
                    break;
                }
                // Absolute horizontal line: x becomes the value in points and y stays.
                case 'H': {
                    escr = 0f;
                    float[] tempVar5 = new float[]{escr};
                    boolean hasValue = pathDataTokenizer.tryReadNumber(tempVar5);
                    escr = tempVar5[0];
                    if (hasValue)
                    {
                        float efpx = this.toPoints(escr);
                        if (inst != null)
                        {
                            gb.addLineSegment(inst, new FloatPoint(efpx, inst.getY()));
                            inst = new FloatPoint(efpx, inst.getY());
                        }
                    }

                    oldOp = op;
                    break;
                }
                // Reads point pairs until the tokenizer stops, so one L can add several segments;
                // for l each point is relative to the previous end. Example: after M 0,0, "l 96,0
                // 0,96" reaches (72,0) and then (72,72).
                case 'L':
                case 'l':
                    points = new List<>();
                    tempVar2 = new FloatPoint[]{temp};
                    while (pathDataTokenizer.tryReadPoint(tempVar2))
                    {
                        temp = tempVar2[0];
                        temp = this.toPointScaled(temp);
                        if (op == 'l')
                        {
                            temp = new FloatPoint(inst.getX() + temp.getX(), inst.getY() + temp.getY());
                        }

                        gb.addLineSegment(inst, temp);
                        inst = temp;
                    }
                    oldOp = op;
                    break;
                // Starts a new figure: markPendingMove makes the next segment begin a fresh
                // subpath, and opt remembers the start for Z.
                case 'M':
                case 'm': {
                    tempVar2 = new FloatPoint[]{temp};
                    boolean hasPoint = pathDataTokenizer.tryReadPoint(tempVar2);
                    temp = tempVar2[0];
                    if (hasPoint)
                    {
                        gb.markPendingMove();
                        temp = this.toPointScaled(temp);
                        if (op == 'm')
                        {
                            temp = new FloatPoint(inst.getX() + temp.getX(), inst.getY() + temp.getY());
                        }

                        inst = temp;
                        opt = temp;
                    }
                    oldOp = op;

                    break;
                }
                // Smooth cubic: the first control point is cp reflected through inst when the
                // previous command was C or S, otherwise inst itself. For example, inst (10,10)
                // and cp (5,10) give (15,10). Only a run of exactly two points adds a segment.
                case 'S':
                case 's': {
                    points = new List<>();
                    points.add(inst);

                    FloatPoint[] panda = pathDataTokenizer.readPoints();

                    panda[0] = toPointScaled(panda[0]);

                    panda[1] = toPointScaled(panda[1]);


                    if (panda.length == 2)
                    {

                        if (oldOp != 's' && oldOp != 'S' && oldOp != 'C' && oldOp != 'c')
                            points.add(inst);
                        else
                            points.add(new FloatPoint(inst.getX() - cp.getX() + inst.getX(), inst.getY() - cp.getY() + inst.getY()));

                        if (op == 's')
                        {
                            points.add(new FloatPoint(panda[0].getX() + inst.getX(), panda[0].getY() + inst.getY()));
                            points.add(new FloatPoint(panda[1].getX() + inst.getX(), panda[1].getY() + inst.getY()));
                        }

                        else
                        {
                            points.add(new FloatPoint(panda[0].getX(), panda[0].getY()));
                            points.add(new FloatPoint(panda[1].getX(), panda[1].getY()));
                        }

                        gb.addBezierPoints((FloatPoint[]) points.toArray(new FloatPoint[0]));
                        inst = (FloatPoint) points.get_Item(points.size() - 1);
                        cp = (FloatPoint) points.get_Item(points.size() - 2);
                        points.clear();
                        oldOp = op;
                    }

                    break;
                }
                case 'V': {
                    efua = 0f;
                    float[] tempVar9 = new float[]{efua};
                    boolean hasValue = pathDataTokenizer.tryReadNumber(tempVar9);
                    efua = tempVar9[0];
                    if (hasValue)
                    {
                        float efpy = this.toPoints(efua);
                        if (inst != null)
                        {
                            gb.addLineSegment(inst, new FloatPoint(inst.getX(), efpy));
                            inst = new FloatPoint(inst.getX(), efpy);
                        }
                    }

                    oldOp = op;
                    break;
                }
                // When the tokenizer reports a continuation, every figure is closed and oldOp is
                // left unchanged. Otherwise the current figure closes and inst returns to the
                // figure's start point.
                case 'Z':
                case 'z':
                    if (pathDataTokenizer.isContinuation())
                    {
                        gb.closeAllFigures();
                        continue;
                    }
                    gb.closeFigure();
                    inst = opt;
                    oldOp = op;
                    break;
                // Relative horizontal line; v below is the vertical counterpart.
                case 'h': {
                    float[] tempVar3 = new float[]{escr};
                    boolean hasValue = pathDataTokenizer.tryReadNumber(tempVar3);
                    escr = tempVar3[0];
                    if (hasValue)
                    {
                        float efpx = this.toPoints(escr);
                        gb.addLineSegment(inst, new FloatPoint(inst.getX() + efpx, inst.getY()));
                        inst = new FloatPoint(inst.getX() + efpx, inst.getY());
                    }

                    oldOp = op;
                    break;
                }
                case 'v': {
                    float[] tempVar7 = new float[]{efua};
                    boolean hasValue = pathDataTokenizer.tryReadNumber(tempVar7);
                    efua = tempVar7[0];
                    if (hasValue)
                    {
                        float efpy = this.toPoints(efua);
                        gb.addLineSegment(inst, new FloatPoint(inst.getX(), inst.getY() + efpy));
                        inst = new FloatPoint(inst.getX(), inst.getY() + efpy);
                    }

                    oldOp = op;
                    break;
                }
                default:
                    break;
            }
        }
        // Any point outside the int range rejects the whole path, leaving an empty PdfPath.
        if (gb.getIterator().getPoints().length > 0 && isValidPoints(gb.getIterator().getPoints()))
        {

            byte[] pathTypes = gb.getPathData();
            PdfPath path = new PdfPath(FloatPoint.toPoint2DArray(gb.getPoints()), ArrayJoiner.toByteBoxes(pathTypes, null));
            path.setFillMode(gb.getFillMode() == 0 ? PdfFillMode.Alternate : PdfFillMode.Winding);
            return path;
        }
        return new PdfPath();
    }

    /**
     * Text without commas is read as an HTML color. Otherwise the numbers are read as a,r,g,b, or
     * as r,g,b with alpha 1. Each is clamped to 0..1 and scaled so that 1.0 gives 255 and any
     * other value gives v·256 truncated: 0.5 gives 128 and 0.999 gives 255.
     */
    private Color3 parseColor(String colorString) {
        // Removes every occurrence of the TimeUnits text, then splits on commas.
        String[] colorProperties = StringHelper.splitByChar(colorString.replace(TimeUnits.get(""), ""), ',');
        Color3 color = Color3.EMPTY;

        if (colorProperties == null || colorProperties.length <= 1) {
            return WebColorUtils.fromHtml(colorString);
        }
        int accPos = 0;
        double[] alphaStruct = new double[4];
        alphaStruct[0] = clamp01(colorProperties.length == 4 ? parseNumber(colorProperties[accPos++]) : 1.0);
        alphaStruct[1] = clamp01(parseNumber(colorProperties[accPos++]));
        alphaStruct[2] = clamp01(parseNumber(colorProperties[accPos++]));
        alphaStruct[3] = clamp01(parseNumber(colorProperties[accPos++]));

        int alpha = (int) (alphaStruct[0] == 1.0 ? 255.0 : alphaStruct[0] * 256);
        int red = (int) (alphaStruct[1] == 1.0 ? 255.0 : alphaStruct[1] * 256);
        int green = (int) (alphaStruct[2] == 1.0 ? 255.0 : alphaStruct[2] * 256);
        int blue = (int) (alphaStruct[3] == 1.0 ? 255.0 : alphaStruct[3] * 256);
        color = Color3.fromArgb(alpha, red, green, blue);
        return color;

    }

    /**
     * Builds a path from a PathGeometry. A Figures string is handed to parsePathData; otherwise
     * each PathFigure is walked from its StartPoint through its segment elements, and each figure
     * ends the current subpath, closing it first when IsClosed. Returns null when the geometry or
     * both sources are missing, and an empty PdfPath when the figures yield no points.
     */
    private PdfPath buildPathFromGeometry(PathGeometry xpsPathGeometry) {
        PdfPath path = null;

        if (xpsPathGeometry == null) {
            return path;
        }

        if (xpsPathGeometry.Figures != null) {
            path = parsePathData(xpsPathGeometry.Figures);
            return path;
        }

        if (xpsPathGeometry.PathFigure != null) {
            PathFigure[] pathFigures = xpsPathGeometry.PathFigure;
            PdfPath2 Gb = new PdfPath2();

            for (int i = 0; i < pathFigures.length; i++) {
                PathFigure figure = pathFigures[i];
                FloatPoint startPoint = parsePoint(figure.StartPoint);
                FloatPoint previousPoint = startPoint;
                for (Object obj : figure.Items) {
                    // Space-separated points, each joined to the previous one by a line.
                    if (obj instanceof PolyLineSegment) {
                        PolyLineSegment polyLine = VariantConverter.castTo(obj, PolyLineSegment.class);
                        String[] points = StringHelper.splitByChar(polyLine.Points, ' ');

                        for (String point : points) {
                            FloatPoint p = parsePoint(point);
                            Gb.addLineSegment(previousPoint, p);
                            previousPoint = p;
                        }
                    } else if (obj instanceof ArcSegment) {
                        ArcSegment arp = VariantConverter.castTo(obj, ArcSegment.class);
                        FloatPoint point = parsePoint(arp.Point);
                        FloatPoint size = parsePoint(arp.Size);

                        List ls = null;

                        boolean isCounterClockwise = false;
                        if (arp.SweepDirection_2.equals(SweepDirection.Clockwise.name())) {
                            isCounterClockwise = false;
                        } else if (arp.SweepDirection_2.equals(SweepDirection.Counterclockwise.name())) {
                            isCounterClockwise = true;
                        }
                        // Arc from the previous point. A two-point result (no usable center)
                        // becomes a line from the figure start, and a longer result becomes Bezier
                        // segments. Unstroked arcs are left out of the path entirely, so they are
                        // not filled either.
                        ls = this.flattenArc(previousPoint, point, size.getX(), size.getY(), (float)arp.RotationAngle, arp.IsLargeArc, isCounterClockwise);

                        if (ls.size() == 0) {
                            if (arp.IsStroked) {
                                Gb.addLineSegment(startPoint, point);
                            }
                            startPoint = point;
                        } else if (ls.size() > 2) {
                            if (arp.IsStroked) {
                                Gb.addBezierPoints(toPointArray(ls));
                            }
                            previousPoint = (FloatPoint) ls.get_Item(ls.size() - 1);
                            ls.clear();
                        } else if (ls.size() == 2) {
                            if (arp.IsStroked) {
                                Gb.addLineSegment(startPoint, point);
                            }
                            startPoint = point;
                            ls.clear();
                        }

                    } else if (obj instanceof PolyQuadraticBezierSegment) {
                        // A quadratic run is converted pair by pair with addCubicFromPoints(p0,
                        // p0, control, end), and the pair is then removed so the end starts the
                        // next piece. [S,Q1,E1,Q2,E2] gives the pieces S-Q1-E1 and E1-Q2-E2.
                        PolyQuadraticBezierSegment polyQBezier = VariantConverter.castTo(obj, PolyQuadraticBezierSegment.class);
                        List quadraticPoints = new List<>();

                        if (FloatPoint.isEqual(previousPoint, new FloatPoint()))
                        {
                            quadraticPoints.add(previousPoint);
                        }
                        else
                        {
                            quadraticPoints.add(startPoint);
                        }

                        String[] parts = StringHelper.splitByChar(polyQBezier.Points, ' ');
                        for (String bpt1 : parts) {
                            FloatPoint pt1 = parsePoint(bpt1);
                            quadraticPoints.add(pt1);
                        }
                        while (quadraticPoints.size() > 2) {
                            Gb.addCubicFromPoints((FloatPoint)quadraticPoints.get_Item(0), (FloatPoint)quadraticPoints.get_Item(0), (FloatPoint)quadraticPoints.get_Item(1), (FloatPoint)quadraticPoints.get_Item(2));
                            quadraticPoints.removeRange(0, 2);
                        }
                        quadraticPoints.clear();


                    } else if (obj instanceof PolyBezierSegment) {
                        // Cubic run from the current start. Unstroked runs are left out, and
                        // previousPoint moves to the run's last point.
                        PolyBezierSegment polyBezier = VariantConverter.castTo(obj, PolyBezierSegment.class);
                        List bezierpoints = new List<>();
                        String[] bezierPoints = StringHelper.splitByChar(polyBezier.Points, ' ');
                        if (FloatPoint.isEqual(previousPoint, new FloatPoint()))
                        {
                            bezierpoints.add(previousPoint);
                        }
                        else
                        {
                            bezierpoints.add(startPoint);
                        }

                        for (String bpt1 : bezierPoints) {
                            FloatPoint pt1 = parsePoint(bpt1);
                            bezierpoints.add(pt1);
                        }
                        if (polyBezier.IsStroked) {
                            Gb.addBezierPoints((FloatPoint[]) bezierpoints.toArray(new FloatPoint[0]));
                        }
                        previousPoint = (FloatPoint) bezierpoints.get_Item(bezierpoints.size() - 1);
                        bezierpoints.clear();

                    }

                }
                // After every figure, a pending move starts the next subpath and previousPoint is
                // reset to the origin.
                if (figure.IsClosed) {
                    Gb.closeFigure();
                    Gb.markPendingMove();
                    previousPoint = new FloatPoint();
                } else {
                    Gb.markPendingMove();
                    previousPoint = new FloatPoint();
                }


            }

            if (Gb.getPointCount() > 0) {
                FloatPoint[] tempPointArr = Gb.getPoints();
                Point2D[] pointArray = new Point2D.Float[tempPointArr.length];
                for (int j = 0; j < tempPointArr.length; j++) {
                    Point2D point = FloatPoint.toPoint2D(tempPointArr[j]);
                    pointArray[j] = point;
                }
                byte[] pathTypes = Gb.getPathData();
                path = new PdfPath(pointArray, ArrayJoiner.toByteBoxes(pathTypes, null));
                path.setFillMode(Gb.getFillMode() == 0 ? PdfFillMode.Alternate : PdfFillMode.Winding);

                return path;
            }
            if (null == path) {
                path = new PdfPath();
            }

            return path;

        }
        return path;
    }

    /**
     * Linear search by Key. Brush-type matches are wrapped in a new Brush so callers can read
     * .Item as they do for inline brushes; PathGeometry and MatrixTransform matches are returned
     * as they are. When nothing matches, the last item examined is returned instead of null, so
     * only a missing or empty array gives null.
     */
    private Object findResource(Object[] resource, String resourceName) {
        Object item = null;
        Brush fr = new Brush();
        new PathGeometry();
        if (resource == null || resource.length <= 0) {
            return item;
        }
        for (int i = 0; i < resource.length; i++) {
            item = resource[i];
            if ((item instanceof ImageBrush
                    && StringHelper.areEqual(VariantConverter.castTo(item, ImageBrush.class).Key, resourceName))) {
                fr.Item = item;
                return fr;
            } else if (item instanceof VisualBrush
                    && StringHelper.areEqual(VariantConverter.castTo(item, VisualBrush.class).Key, resourceName)) {
                fr.Item = item;
                return fr;
            } else if (item instanceof LinearGradientBrush
                    && StringHelper.areEqual(VariantConverter.castTo(item, LinearGradientBrush.class).Key, resourceName)) {
                fr.Item = item;
                return fr;
            } else if (item instanceof RadialGradientBrush
                    && StringHelper.areEqual(VariantConverter.castTo(item, RadialGradientBrush.class).Key, resourceName)) {
                fr.Item = item;
                return fr;
            } else if (item instanceof PathGeometry
                    && StringHelper.areEqual(VariantConverter.castTo(item, PathGeometry.class).Key, resourceName)) {
                return VariantConverter.castTo(item, PathGeometry.class);
            } else if (item instanceof MatrixTransform
                    && StringHelper.areEqual(VariantConverter.castTo(item, MatrixTransform.class).Key, resourceName)) {
                return VariantConverter.castTo(item, MatrixTransform.class);
            } else if (item instanceof VisualBrush
                    && StringHelper.areEqual(VariantConverter.castTo(item, VisualBrush.class).Key, resourceName)) {
                return VariantConverter.castTo(item, VisualBrush.class);
            }

        }
        return item;
    }


    /**
     * Control-point distance for a Bezier that approximates a unit-circle arc. flattenArc passes
     * the piece's cosine with deltaSin = 1, which yields cos²(θ/2) and sin²(θ/2) and so
     * (4/3)·tan(θ/4). Example: θ = 90 degrees gives cosine 0, cosAlpha2 0.7071 and alpha
     * (4·0.2929)/(3·0.7071) ≈ 0.5523. Negative intermediate values give 0.
     */
    private double computeArcControl(double deltaCos, double deltaSin) {
        double deltaSin2 = deltaSin * deltaSin;
        double cosAlpha2 = (deltaSin2 + deltaCos) / 2.0;
        if (cosAlpha2 < 0) {
            return 0.0;
        }
        double sinAlpha2 = deltaSin2 - cosAlpha2;
        if (sinAlpha2 <= 0) {
            return 0.0;
        }
        sinAlpha2 = Math.sqrt(sinAlpha2);
        cosAlpha2 = Math.sqrt(cosAlpha2);

        double alpha = 4.0 * (deltaSin - cosAlpha2) / (double)3;
        // When 4(1 − cos(θ/2))/3 is at most a millionth of sin(θ/2), the piece gets no control
        // offset, avoiding a division by a near-zero sine.
        if (alpha <= sinAlpha2 * 0.000001) {
            return 0;
        } else {
            alpha = 4.0 * (deltaSin - cosAlpha2) / sinAlpha2;
            alpha = alpha / 3.0;
            return alpha;
        }
    }


    /**
     * Builds a tiling pattern for an ImageBrush. Viewbox, viewport and path bounds are converted
     * to points and flipped, and each tile draws the image scaled by viewport/viewbox and clipped
     * to the viewbox. FlipX, FlipY and FlipXY make a cell two viewports wide, tall or both,
     * holding mirrored copies; Tile uses one viewport cell, and None uses the path bounds padded
     * by 5 points on each side. A null image gives a zero-size brush.
     */
    private PdfTilingBrush createImageTilingBrush(Path Path, ImageBrush imageBrush, PdfImage image) {
        PdfTilingBrush tiling = null;
        if (null == image) {
            return new PdfTilingBrush(new Rectangle2D.Float(0, 0, 0, 0));
        }
        PdfPath flatness = parsePathData(Path.Data);
        if (flatness == null && Path.PathData != null) {
            flatness = buildPathFromGeometry(Path.PathData.PathGeometry);
        }
        FloatRect am = this.parseRect(imageBrush.Viewbox);
        FloatRect rc = this.parseRect(imageBrush.Viewport);
        String transform = imageBrush.Transform;
        // The Transform attribute takes priority; the ImageBrush.Transform child matrix is used
        // only when the attribute is empty.
        if (StringHelper.isNullOrEmpty(transform) && imageBrush.ImageBrushTransform != null) {
            if (imageBrush.ImageBrushTransform.MatrixTransform != null && !StringHelper.isNullOrEmpty(imageBrush.ImageBrushTransform.MatrixTransform.Matrix)) {
                transform = imageBrush.ImageBrushTransform.MatrixTransform.Matrix;
            }
        }
        FloatRect pathBounds = FloatRect.fromRectangle2D(flatness.getPathBounds());
        // Flips each rectangle's y into the pattern's space with y' = -y - height, so y 10 with
        // height 20 gives -30.
        pathBounds = new FloatRect(pathBounds.getX(), -pathBounds.getY() - pathBounds.getHeight(), pathBounds.getWidth(), pathBounds.getHeight());

        FloatRect viewbox = new FloatRect(am.getX(), -am.getY() - am.getHeight(), am.getWidth(), am.getHeight());

        FloatRect viewport = new FloatRect(rc.getX(), -rc.getY() - rc.getHeight(), rc.getWidth(), rc.getHeight());


        PdfMatrix mMatrix = new PdfMatrix();
        if (transform != null) {
            mMatrix = this.conjugateByFlip(this.parseMatrix(transform));
        }
        // Example: viewbox 0,0,96,96 (72 points) shown in viewport 0,0,48,48 (36 points) gives
        // scale 0.5, and FlipX then uses a 72 by 36 cell.
        float scaleX = viewport.getWidth() / viewbox.getWidth();
        float scaleY = viewport.getHeight() / viewbox.getHeight();
        if (imageBrush.TileMode_2.equals(TileMode.FlipX.name())) {
            FloatRect Rectangle = new FloatRect(viewport.getX(), viewport.getY(), 2f * viewport.getWidth(), viewport.getHeight());
            tiling = new PdfTilingBrush(FloatRect.toRectangle2D(Rectangle));
            tiling.getGraphics().save();
            // Each cell first shifts by the cell height and applies the brush transform, so the
            // image is placed relative to the cell's edge.
            tiling.getGraphics().translateTransform(0f, Rectangle.getHeight());
            tiling.getGraphics().applyMatrix(mMatrix);

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

            tiling.getGraphics().save();
            // Mirrored copy: shift by one viewport width, then mirror across the viewbox width so
            // the copy faces the first one.
            tiling.getGraphics().translateTransform(viewport.getWidth(), 0f);
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().translateTransform(viewbox.getWidth(), 0f);
            tiling.getGraphics().scaleTransform(-1f, 1f);


            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();
            tiling.getGraphics().restore();
        } else if (imageBrush.TileMode_2.equals(TileMode.FlipY.name())) {
            FloatRect Rectangle = new FloatRect(viewport.getX(), viewport.getY(), viewport.getWidth(), 2f * viewport.getHeight());
            tiling = new PdfTilingBrush(FloatRect.toRectangle2D(Rectangle));
            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(0f, Rectangle.getHeight());
            tiling.getGraphics().applyMatrix(mMatrix);

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);

            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(0f, -viewport.getHeight());
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().translateTransform(0f, viewbox.getHeight());
            tiling.getGraphics().scaleTransform(1f, -1f);

            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();
            tiling.getGraphics().restore();
        } else if (imageBrush.TileMode_2.equals(TileMode.FlipXY.name())) {
            // FlipXY: a two-by-two cell holding the image, an x-mirror beside it, a y-mirror
            // offset by the viewport height, and an xy-mirror on the diagonal.
            FloatRect Rectangle = new FloatRect(viewport.getX(), viewport.getY(), 2f * viewport.getWidth(), 2f * viewport.getHeight());
            tiling = new PdfTilingBrush(FloatRect.toRectangle2D(Rectangle));
            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(0f, Rectangle.getHeight());
            tiling.getGraphics().applyMatrix(mMatrix);

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);

            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(viewport.getWidth(), 0f);
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().translateTransform(viewbox.getWidth(), 0f);
            tiling.getGraphics().scaleTransform(-1f, 1f);

            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(0f, -viewport.getHeight());
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY));
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().translateTransform(0f, viewbox.getHeight());
            tiling.getGraphics().scaleTransform(1f, -1f);

            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(viewport.getWidth(), -viewport.getHeight());
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX, -(viewport.getY() - viewbox.getY()*scaleY));
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().translateTransform(viewbox.getWidth(), viewbox.getHeight());
            tiling.getGraphics().scaleTransform(-1f,-1f);

            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

            tiling.getGraphics().restore();
        } else if (imageBrush.TileMode_2.equals(TileMode.Tile.name())) {
            FloatRect Rectangle = viewport;
            tiling = new PdfTilingBrush(FloatRect.toRectangle2D(Rectangle));
            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(0f, Rectangle.getHeight());
            tiling.getGraphics().applyMatrix(mMatrix);

            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX()*scaleX,-(viewport.getY() - viewbox.getY()*scaleY) );
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();

        } else if (imageBrush.TileMode_2.equals(TileMode.None.name())) {
            // None: the cell is the path bounds grown by 5 points on each side.
            FloatRect Rectangle = new FloatRect(pathBounds.getX() - 5f, pathBounds.getY() - 5f, pathBounds.getWidth() + 10f, pathBounds.getHeight() + 10f);
            tiling = new PdfTilingBrush(FloatRect.toRectangle2D(Rectangle));
            tiling.getGraphics().save();
            tiling.getGraphics().translateTransform(0f, Rectangle.getHeight());
            tiling.getGraphics().applyMatrix(mMatrix);
            tiling.getGraphics().translateTransform(viewport.getX() - viewbox.getX() * scaleX, -(viewport.getY() - viewbox.getY() * scaleY));
            tiling.getGraphics().scaleTransform(scaleX, scaleY);
            tiling.getGraphics().setClip(FloatRect.toRectangle2D(am));
            tiling.getGraphics().drawImage(image, FloatPoint.toPoint2D(new FloatPoint()));
            tiling.getGraphics().restore();
        }

           // The pattern takes the canvas's current matrix, so tiles follow the transforms in
           // effect for the path.
           tiling.setMatrix(this.getCanvas().getMatrix());
        return tiling;
    }
    /**
     * Returns false as soon as any figure has IsFilled false, and true otherwise, including for a
     * null geometry or one without figures.
     */
    private boolean isFilledGeometry(PathGeometry xpsPathGeometry) {
        boolean isfill = true;
        if (xpsPathGeometry != null && xpsPathGeometry.PathFigure != null) {
            for (PathFigure pf : xpsPathGeometry.PathFigure) {
                if (!pf.IsFilled) {
                    return pf.IsFilled;
                }
            }
        }
        return isfill;
    }

    /**
     * Rejects null or empty input with IllegalArgumentException. Returns false when any coordinate
     * lies outside ±2147483647, the int range.
     */
    private boolean isValidPoints(FloatPoint[] pts) {

        if (pts == null || pts.length < 1) {
            throw new IllegalArgumentException(ErrorMessages24.get(""));
        }
        FloatPoint p ;
        for (FloatPoint point : pts) {
            p = point;
            if (p.getX() < -2147483647 || p.getX() > 2147483647 || p.getY() < -2147483647 || p.getY() > 2147483647)
                return false;
        }
        return true;
    }

    /**
     * Reads "x,y,width,height" and converts all four values to points, so "0,0,96,48" gives (0, 0,
     * 72, 36).
     */
    private FloatRect parseRect(String rectString) {
        String[] strArray = StringHelper.splitByChars(rectString, ',');
        FloatPoint pt1 = new FloatPoint(parseFloat(strArray[0]), parseFloat(strArray[1]));
        FloatPoint pt2 = new FloatPoint(parseFloat(strArray[2]), parseFloat(strArray[3]));
        pt1 = this.toPointScaled(pt1);
        pt2 = this.toPointScaled(pt2);
        FloatSize tempVar = new FloatSize(pt2.getX(), pt2.getY());
        FloatSize sz = tempVar;
        FloatRect bnds = new FloatRect(pt1, sz);
        return bnds;
    }
    /**
     * Examples: -0.2 gives 0, 1.7 gives 1, and 0.4 stays 0.4.
     */
    public double clamp01(double value) {
        return value < 0 ? 0 : value > 1 ? 1 : value;
    }
    /**
     * Finds the font for a Glyphs element at its em size in points. A FontUri font is cached on
     * the document under the URI plus the size text: em size 12 gives 9.0, so the key is the URI
     * followed by "9.0". Its stream is cached under the URI alone, so other sizes reuse it.
     * Without a FontUri, a native font is matched by DeviceFontName; with neither, null is
     * returned.
     */
    private PdfFontBase resolveFont(Glyphs glyphs) {
        FontMatch parentfont = null;
        PdfTrueTypeFont font = null;
        float pfSize = this.toPoints(glyphs.FontRenderingEmSize);
        // valueOf throws IllegalArgumentException for a StyleSimulations value with no matching
        // constant.
        StyleSimulations pfStyles = StyleSimulations.valueOf(glyphs.StyleSimulations_2);
        int pfFlags = this.styleToFlags(pfStyles);

        boolean isUnicodeString = glyphs.UnicodeString != null && PdfString.isUnicode(glyphs.UnicodeString);

        if (glyphs.FontUri != null) {
            if (!this.resourceProvider.getFontCache().containsKey(glyphs.FontUri + pfSize)) {
                if (!this.resourceProvider.getStreamCache().containsKey(glyphs.FontUri)) {
                    ByteBuffer2 fontStream = (ByteBuffer2) this.resourceProvider.readFontStream(glyphs.FontUri);
                    // The stream is rewound before each parse so that PdfTrueTypeFont reads from
                    // the start even when the cached stream was read before.
                    fontStream.setPosition(0L);
                    fontStream.setPosition(0L);

                    font = PdfTrueTypeFont.fromXpsStream(fontStream, pfSize, glyphs.FontUri);
                    this.resourceProvider.getStreamCache().addItem(glyphs.FontUri, fontStream);
                    this.resourceProvider.getFontCache().addItem(glyphs.FontUri + pfSize, font);
                } else {
                    ByteBuffer2 fontStream = (ByteBuffer2) this.resourceProvider.getStreamCache().get_Item(glyphs.FontUri);
                    fontStream.setPosition(0L);
                    fontStream.setPosition(0L);
                    font = PdfTrueTypeFont.fromXpsStream(fontStream, pfSize, glyphs.FontUri);
                    this.resourceProvider.getFontCache().addItem(glyphs.FontUri + pfSize, font);

                }
                return font;
            } else {
                font = (PdfTrueTypeFont) this.resourceProvider.getFontCache().get_Item(glyphs.FontUri + pfSize);
            }

            if (parentfont != null) {


                pfFlags |= parentfont.getStyle();
                if (glyphs.StyleSimulations_2.equals(StyleSimulations.None.name()) && parentfont.getStyle() != 0) {
                    font = PdfTrueTypeFont.fromNativeFontUnicode(new FontMatch(parentfont, parentfont.getStyle()), pfSize, true);
                } else {
                    font = PdfTrueTypeFont.fromNativeFontUnicode(new FontMatch(parentfont, pfFlags), pfSize, true);
                }
                this.resourceProvider.getFontCache().addItem(glyphs.FontUri, font);
            }
        } else if (glyphs.DeviceFontName != null) {
            parentfont = new FontMatch(glyphs.DeviceFontName, pfSize, this.styleToFlags(StyleSimulations.valueOf(glyphs.StyleSimulations_2)));
            font = PdfTrueTypeFont.fromNativeFont(parentfont, true);
        }
        return font;
    }

    /**
     * Same bit layout as toFontStyleFlags: bold 1, italic 2, both 3. None and any other value give
     * 0.
     */
    private int styleToFlags(StyleSimulations simulate) {
            int gStyle = 0;
            switch (simulate) {
                case BoldSimulation:
                    gStyle = 0x1;
                    break;
                case ItalicSimulation:
                    gStyle = 0x2;
                    break;
                case BoldItalicSimulation:
                    gStyle = 0x3;
                    break;
                default:
                    return gStyle;
            }
            return gStyle;

    }
    /**
     * Renders only the Glyphs children of the chosen content, in order.
     */
    public void renderChoice(Choice choice,String scheme) {
        if (choice.Items != null) {
            for (int i = 0; i < choice.Items.length; i++) {
                if (choice.Items[i] instanceof Glyphs) {
                    this.renderGlyphs((Glyphs)choice.Items[i]);
                }
            }
        }


    }

    /**
     * Fallback counterpart of renderChoice, again rendering only Glyphs children.
     */
    public void renderFallback(Fallback fallback,String scheme) {
        if (fallback.Items != null) {

            for (int i = 0; i < fallback.Items.length; i++) {
                if (fallback.Items[i] instanceof Glyphs) {
                    this.renderGlyphs((Glyphs)fallback.Items[i]);
                }
            }
        }
    }
    private void noop() {
        //do nothing
    }
    /**
     * Converts an XPS radial gradient. GradientOrigin and Center are read as points, stops are
     * normalized by buildGradientStops, and the stop list becomes the brush's shading function. A
     * zero radius on either axis sets both radii to 0. Pad maps to Pad, and both Repeat and
     * Reflect map to Repeat.
     */
    private PdfRadialGradientBrush createRadialBrush(RadialGradientBrush xpsRadialBrush) {
        float pRadiusx = (float) xpsRadialBrush.RadiusX;
        float pRadiusy = (float) xpsRadialBrush.RadiusY;
        if (pRadiusx == 0 || pRadiusy == 0) {
            pRadiusy = 0;
            pRadiusx = 0;
        }
        FloatPoint tempVar = null;
        PathTokenizer pointTokenizer = new PathTokenizer(xpsRadialBrush.GradientOrigin);
        FloatPoint[] tempVar2 = new FloatPoint[]{tempVar};
        pointTokenizer.readPoint(tempVar2);
        tempVar = tempVar2[0];
        FloatPoint tempVar3 = new FloatPoint(this.toPoints(tempVar.getX()), this.toPoints(tempVar.getY()));
        FloatPoint fp = tempVar3;
        pointTokenizer = new PathTokenizer(xpsRadialBrush.Center);
        tempVar2[0] = tempVar;
        pointTokenizer.readPoint(tempVar2);
        tempVar = tempVar2[0];
        FloatPoint tempVar6 = new FloatPoint(this.toPoints(tempVar.getX()), this.toPoints(tempVar.getY()));
        FloatPoint sp = tempVar6;


        List offsets = null;
        List colors = null;
        List[] tempVar7 = new List[]{offsets};
        List[] tempVar8 = new List[]{colors};
        this.buildGradientStops(xpsRadialBrush.RadialGradientBrushGradientStops, tempVar7, tempVar8);
        offsets = tempVar7[0];
        colors = tempVar8[0];
        Float[] offsetArray = new Float[offsets.size()];
        int acc1 = 0;
        // Offsets are copied through their text form into a Float array for the constructor and
        // the stop function.
        Iterator iterator = ((Iterable) offsets).iterator();
        while (iterator.hasNext()) {
            Object offset = iterator.next();
            Float tempVar9 = parseFloat(offset.toString());
            offsetArray[acc1++] = tempVar9;

        }
        PdfRadialGradientBrush brush = new PdfRadialGradientBrush(sp, pRadiusx, fp, pRadiusy, (PdfRGBColor[]) colors.toArray(new PdfRGBColor[0]), offsetArray);

        if (xpsRadialBrush.SpreadMethod_2.equals(SpreadMethod.Pad.name())) {
            brush.setSpread(GradientSpread.Pad);
        } else if (xpsRadialBrush.SpreadMethod_2.equals(SpreadMethod.Repeat.name())) {
            brush.setSpread(GradientSpread.Repeat);
        } else if (xpsRadialBrush.SpreadMethod_2.equals(SpreadMethod.Reflect.name())) {
            brush.setSpread(GradientSpread.Repeat);
        }

        GradientColorStops stop = new GradientColorStops(brush);
        stop.setPositions(ArrayJoiner.unboxFloats(offsetArray, null));
        stop.setColors((PdfRGBColor[]) colors.toArray(new PdfRGBColor[0]));
        brush.setShadingFunction(stop);
        return brush;
    }

    /**
     * Builds a tiling pattern by rendering the brush's visual into the pattern's own graphics.
     * Returns null for TileMode None or when there is no inline visual, and renderPath then paints
     * the visual directly. The cell is the viewport size, doubled along each mirrored axis, and
     * mirrored copies are drawn with flip matrices after shifting by twice the viewbox size.
     */
    private PdfTilingBrush createVisualTilingBrush(Path parentPath, VisualBrush visualBrush) {
        PdfTilingBrush tiling = null;
        if (visualBrush.TileMode_2.equals(TileMode.None.name())) {
            return tiling;
        }
        if (visualBrush.VisualBrushVisual == null) {
            return tiling;
        }
        Glyphs glyphs = VariantConverter.castTo(visualBrush.VisualBrushVisual.Item, Glyphs.class);
        FloatRect Viewport = this.parseRect(visualBrush.Viewport);
        FloatRect Viewbox = this.parseRect(visualBrush.Viewbox);

        if (visualBrush.TileMode_2.equals(TileMode.FlipX.name())) {
            tiling = new PdfTilingBrush(new FloatDimension(2f * Viewport.getWidth(), Viewport.getHeight()));
        } else if (visualBrush.TileMode_2.equals(TileMode.FlipY.name())) {
            tiling = new PdfTilingBrush(new FloatDimension(Viewport.getWidth(), 2f * Viewport.getHeight()));
        } else if (visualBrush.TileMode_2.equals(TileMode.FlipXY.name())) {
            tiling = new PdfTilingBrush(new FloatDimension(2f * Viewport.getWidth(), 2f * Viewport.getHeight()));
        } else {
            tiling = new PdfTilingBrush(new FloatDimension(Viewport.getWidth(), Viewport.getHeight()));
        }
        String patternTransform = visualBrush.Transform;

        // Scales the visual from viewbox to viewport units, so a viewbox width of 96 in a viewport
        // width of 48 gives 0.5.
        tiling.getGraphics().scaleTransform(Viewport.getWidth() / Viewbox.getWidth(), Viewport.getHeight() / Viewbox.getHeight());
        // Pattern matrix: the parent path's RenderTransform times the brush Transform, with the
        // latter turned 90 degrees when the visual is a Path.
        AffineMatrix2 mat = new AffineMatrix2();
        if (parentPath.RenderTransform != null) {
            AffineMatrix2 tempAM = this.parseMatrix(parentPath.RenderTransform);
            AffineMatrix2 tfm = tempAM;
            mat.multiply(tfm);
        }
        if (patternTransform != null && !TimeUnits.get("").equals(patternTransform)) {
            AffineMatrix2 tempAM = this.parseMatrix(patternTransform);
            AffineMatrix2 mt = tempAM;
            if (visualBrush.VisualBrushVisual.Item instanceof Path) {
                mt.rotate(90f);
            }
            mat.multiply(mt);
        }

        tiling.setMatrix(mat);
        // Redirecting the canvas field makes every render method draw into the pattern; it is put
        // back before returning.
        PdfCanvas currentGraphics = this.canvas;
        this.canvas = tiling.getGraphics();
        if (visualBrush.TileMode_2.equals(TileMode.FlipX.name())) {
            this.canvas.save();
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();
            this.canvas.save();
            AffineMatrix2 tm = new AffineMatrix2(-1f, 0f, 0f, 1f, 0f, 0f);
            this.canvas.translateTransform(Viewbox.getWidth() * 2f, 0f);
            PdfMatrix nativeMatrix = this.conjugateByFlip(tm);
            this.canvas.applyMatrix(nativeMatrix);
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();
        } else if (visualBrush.TileMode_2.equals(TileMode.FlipY.name())) {
            this.canvas.save();
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();
            this.canvas.save();
            AffineMatrix2 tm = new AffineMatrix2(1f, 0f, 0f, -1f, 0f, 0f);
            this.canvas.translateTransform(0f, Viewbox.getHeight() * 2f);
            PdfMatrix nativeMatrix = this.conjugateByFlip(tm);
            this.canvas.applyMatrix(nativeMatrix);
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();
        } else if (visualBrush.TileMode_2.equals(TileMode.FlipXY.name())) {
            this.canvas.save();
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();
            this.canvas.save();
            AffineMatrix2 tm = new AffineMatrix2(-1f, 0f, 0f, 1f, 0f, 0f);
            this.canvas.translateTransform(Viewbox.getWidth() * 2f, 0f);
            PdfMatrix nativeMatrix = this.conjugateByFlip(tm);
            this.canvas.applyMatrix(nativeMatrix);
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();

            this.canvas.save();
            tm = new AffineMatrix2(1f, 0f, 0f, -1f, 0f, 0f);
            this.canvas.translateTransform(0f, Viewbox.getHeight() * 2f);
            nativeMatrix = this.conjugateByFlip(tm);
            this.canvas.applyMatrix(nativeMatrix);
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();

            this.canvas.save();
            tm = new AffineMatrix2(-1f, 0f, 0f, -1f, 0f, 0f);
            this.canvas.translateTransform(Viewbox.getWidth() * 2f, Viewbox.getHeight() * 2f);
            nativeMatrix = this.conjugateByFlip(tm);
            this.canvas.applyMatrix(nativeMatrix);
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
            this.canvas.restore();
        } else {
            this.renderVisual(visualBrush.VisualBrushVisual.Item);
        }

        this.canvas = currentGraphics;
        return tiling;


    }

    public static boolean isPositive(Object x0) {
        return isPositiveValue(x0);
    }

    /**
     * Returns a decoded image from the document's image cache, or decodes the part stream with
     * PdfBitmap.fromStream and caches it under the part name. A name whose extension equals the
     * compared literal yields null, which createImageTilingBrush turns into an empty brush.
     */
    private PdfImage loadImage(String imageFile) {
        PdfImage img = null;
        if (this.resourceProvider.getImageCache().containsKey(imageFile)) {
            img = (PdfImage) this.resourceProvider.getImageCache().get_Item(imageFile);
            return img;
        }
        if (ErrorMessages24.get("").equals(FileNameUtils.getExtension(imageFile))) {
            return img;
        }
        this.resourceProvider.readElementStream(imageFile);
        BufferedImage bitmap = null;
        if (bitmap != null) {
            img = new PdfBitmap(bitmap);
        } else {
            img = PdfBitmap.fromStream(this.resourceProvider.readElementStream(imageFile), this.highQuality);
        }
        this.resourceProvider.getImageCache().set_Item(imageFile, img);
        return img;
    }

    public static boolean isNegative(Object x0) {
        return isNegativeValue(x0);
    }
    /**
     * Returns the pattern graphics while createVisualTilingBrush is rendering into a tile, and the
     * page canvas otherwise.
     */
    public PdfCanvas getCanvas() {
        return this.canvas;
    }
    /**
     * Converts an XPS linear gradient. The start and end points are converted to points, the brush
     * is seeded with the first and last normalized colors, and the full stop list then becomes its
     * gradient function. Pad and Reflect map to Pad, and Repeat maps to Repeat.
     */
    private PdfLinearGradientBrush createLinearBrush(LinearGradientBrush gradientBrush) {
        FloatPoint tempVar = null;
        PathTokenizer startPointTokenizer = new PathTokenizer(gradientBrush.StartPoint);
        FloatPoint[] tempVar2 = new FloatPoint[]{tempVar};
        startPointTokenizer.readPoint(tempVar2);
        tempVar = tempVar2[0];
        FloatPoint tempVar3 = new FloatPoint(this.toPoints(tempVar.getX()), this.toPoints(tempVar.getY()));
        FloatPoint sp = tempVar3;
        startPointTokenizer = new PathTokenizer(gradientBrush.EndPoint);
        tempVar2[0] = tempVar;
        startPointTokenizer.readPoint(tempVar2);
        tempVar = tempVar2[0];
        FloatPoint tempVar6 = new FloatPoint(this.toPoints(tempVar.getX()), this.toPoints(tempVar.getY()));
        FloatPoint ep = tempVar6;


        List offsets = null;
        List colors = null;
        List[] tempVar7 = new List[]{offsets};
        List[] tempVar8 = new List[]{colors};
        this.buildGradientStops(gradientBrush.LinearGradientBrushGradientStops, tempVar7, tempVar8);
        offsets = tempVar7[0];
        colors = tempVar8[0];
        Float[] offsetArray = new Float[offsets.size()];
        int acc1 = 0;
        Iterator iterator = ((Iterable) offsets).iterator();
        while (iterator.hasNext()) {
            Object offset = iterator.next();
            Float tempVar9 = parseFloat(offset.toString());
            offsetArray[acc1++] = tempVar9;

        }
        PdfLinearGradientBrush pg = new PdfLinearGradientBrush(FloatPoint.toPoint2D(sp), FloatPoint.toPoint2D(ep), (PdfRGBColor) colors.get_Item(0), (PdfRGBColor) colors.get_Item(colors.size() - 1));

        if (gradientBrush.SpreadMethod_2.equals(SpreadMethod.Pad.name())) {
            pg.setSpread(GradientSpread.Pad);
        } else if (gradientBrush.SpreadMethod_2.equals(SpreadMethod.Repeat.name())) {
            pg.setSpread(GradientSpread.Repeat);
        } else if (gradientBrush.SpreadMethod_2.equals(SpreadMethod.Reflect.name())) {
            pg.setSpread(GradientSpread.Pad);
        }

        GradientColorStops stop = new GradientColorStops(pg);
        stop.setPositions(ArrayJoiner.unboxFloats(offsetArray, null));
        stop.setColors((PdfRGBColor[]) colors.toArray(new PdfRGBColor[0]));
        pg.setGradientFunction(stop);
        return pg;
    }


    /**
     * Returns the item array of a Resources block, loading an external dictionary on demand. When
     * Items is absent but Source names a part, the parsed dictionary comes from the document's
     * attributes cache or is deserialized from the part and cached under that name. It replaces
     * the dictionary on resources, so later lookups find its items directly. Returns null when
     * there is no dictionary.
     */
    private Object[] loadResourceItems(Resources resources) {
        ResourceDictionary dic = null;
        if (resources != null && (dic = resources.ResourceDictionary) != null && dic.Items == null && dic.Source != null && !StringHelper.areEqual(dic.Source, "")) {
            if (this.resourceProvider.attributes.containsKey(dic.Source)) {
                // A dictionary already parsed for this Source is reused from the document-level
                // cache.
                resources.ResourceDictionary = (ResourceDictionary) this.resourceProvider.attributes.get_Item(dic.Source);
            } else {
                String key = dic.Source;
                StreamBase accessPageIndex = this.resourceProvider.readElementStream(dic.Source);
                // The reader and the stream are closed in nested finally blocks even when
                // deserialization fails.
                try {
                    ReadableSource xreader = new LineReader(accessPageIndex);
                    try {
                        XmlDeserializer deserializer = new XmlDeserializer(VariantConverter.describeType(ResourceDictionary.class), this.resourceProvider.isUnicode());
                        dic = (ResourceDictionary) deserializer.deserialize(xreader);
                        resources.ResourceDictionary = dic;
                        this.resourceProvider.attributes.set_Item(key, dic);
                    } finally {
                        if (xreader != null) {
                            xreader.close();
                        }
                    }
                } finally {
                    if (accessPageIndex != null) {
                        accessPageIndex.close();
                    }
                }
            }
        }
        if (resources == null || resources.ResourceDictionary == null) {
            return null;
        } else {
            return resources.ResourceDictionary.Items;
        }

    }

    private static boolean isBelowOneValue(Object p) {
        return (Float) p < 1;
    }

    /**
     * Splits the sweep between two unit vectors into pieces of at most 90 degrees. The dot and
     * cross products give the cosine and sine of the angle between them. A non-negative cosine
     * means at most 90 degrees, so a small arc takes 1 piece and a large one 4; a negative cosine
     * gives 2 pieces for a small arc and 3 for a large one. The atan2 angle is moved into [0, 2π)
     * for clockwise or (-2π, 0] for counterclockwise, then divided by the count.
     */
    private void computeArcAngles(FloatPoint p0, FloatPoint p1, boolean isLarge, boolean isCounterClockwise, double[] outcos, double[] outsin, int[] outcount)
    {
        outcos[0] = p0.getX() * p1.getX() + p0.getY() * p1.getY();
        double[] pv;
        outsin[0] = p0.getX() * p1.getY() - p0.getY() * p1.getX();

        if (outcos[0] >= 0)
        {

            if (!isLarge)
            {
                outcount[0] = 1;
                return;
            }
            pv = outsin;
            outcount[0] = 4;
        }
        else
        {

            if (isLarge)
            {
                outcount[0] = 3;

                pv = outsin;
            }
            else
            {
                pv = outsin;
                outcount[0] = 2;
            }
        }

        double alpha = Math.atan2(pv[0], outcos[0]);
        double nalpha;
        if (!isCounterClockwise)
        {
            if (alpha < 0) {
                alpha += 2 * Math.PI;
            }
            nalpha = alpha;
        }
        else
        {
            if (alpha > 0)
            {
                alpha -= 2 * Math.PI;
            }

            nalpha = alpha;
        }

        // Example: p0 (1,0) and p1 (0,1), small and clockwise, give cosine 0 and sine 1, so one
        // piece of π/2 with outcos 0 and outsin 1.
        nalpha = nalpha / outcount[0];
        outcos[0] = Math.cos(nalpha);
        outsin[0] = Math.sin(nalpha);
    }

    /**
     * Reads "x,y" and converts both values to points, so "96,48" gives (72, 36).
     */
    private FloatPoint parsePoint(String pointString) {
        String[] point = StringHelper.splitByChar(pointString, ',');
        FloatPoint tempPoint = new FloatPoint(parseFloat(point[0]), parseFloat(point[1]));
        return this.toPointScaled(tempPoint);
    }

    /**
     * Resolves a resource reference. Braces and the TimeUnits text are stripped to leave the key,
     * which is searched in the current canvas's dictionary and then in each ancestor canvas until
     * a result is found or the root is reached. The fixed page's dictionary is tried only when
     * resourceItems is still null: when there is no current canvas, or when the last canvas
     * examined had no items.
     */
    private Object lookupResource(String resourceName) {
        resourceName = StringHelper.trimChars(resourceName,'{','}').replace(TimeUnits.get(""), "");
        Object resource = null;

        this.page.getSection().getParent().indexOf(this.page.getSection());
        Object[] resourceItems = null;
        Canvas canvas = null;
        if (this.currentCanvas != null) {
            resourceItems = this.loadResourceItems(this.currentCanvas.CanvasResources);
            resource = this.findResource(resourceItems, resourceName);
        }

        if (this.currentCanvas != null && resource == null) {
            canvas = this.currentCanvas;
            // Climbs the m_parent links, stopping at a canvas without a parent or as soon as
            // findResource returns something.
            do {
                if (canvas.m_parent == null) {
                    break;
                }

                canvas = VariantConverter.castTo(canvas.m_parent, Canvas.class);
                resourceItems = this.loadResourceItems(canvas.CanvasResources);
                resource = this.findResource(resourceItems, resourceName);
            }
            while (resource == null);
        }

        if (resourceItems == null && this.fixedPage.FixedPageResources != null) {
            resourceItems = this.loadResourceItems(this.fixedPage.FixedPageResources);
            resource = this.findResource(resourceItems, resourceName);
        }

        return resource;
    }
}
