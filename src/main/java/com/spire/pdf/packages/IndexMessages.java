/*
 * Builds drawable nodes (paths, text layouts, glyph runs and placed images) for records played
 * back by a metafile player. Pens, fonts, string formats, regions and stored paths are looked up
 * by integer ID through the player's bitmap handler. Brushes are resolved from a ServiceResolver,
 * and shape methods share applyPenAndBrush so that stroke and fill are set the same way. A
 * resolution scale is worked out once in the constructor from the device DPI and the frame width,
 * and drawString applies it to fonts. The class also carries a reversible XOR string transform and
 * three string helpers.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeText, get, getMessage are stand-ins that return the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

@Internal
public class IndexMessages {
    /**
     * Stays 1 unless the constructor computes a different ratio; drawString rescales fonts only
     * when it differs from 1.
     */
    private float resolutionScale = 1;
    /**
     * Sentinel pen ID (Integer.MAX_VALUE): getPen returns null for it, so the path gets no pen.
     */
    public static final int NO_PEN_ID = 0x7fffffff;
    private MetafilePlayer serviceLocator;

    public LayoutNode drawImageToParallelogram(ObjectData imageObject, int imageAttributesId, FloatRect srcRect, int srcUnitType, FloatPoint[] parallelogram) {
        // The source rectangle is converted from its unit type before it builds the mapping, so
        // the transform works in the player's units.
        srcRect = serviceLocator.getResources().convertRect(srcRect, srcUnitType);

        LayoutNode parent = new LayoutNode();
        parent.addChild(imageObject.getColorData());
        // The transform maps the source rectangle onto the destination parallelogram, and the same
        // rectangle is also attached as a path through setParent.
        parent.setTransform(LayoutPolicy.fromParallelogram(srcRect, parallelogram));
        parent.setParent(BorderLine.createFromRect(srcRect));

        return parent;
    }

    private void applyPenAndBrush(BorderLine result, int penId, ServiceResolver mask) {
        // A factory that produced no path is skipped, so callers can pass its result straight
        // through.
        if (result == null) {
            return;
        }

        result.setPen(getPen(penId));
        // A null resolver gives null shading through getBrush.
        result.setShading(getBrush(mask));
    }

    public LayoutNode drawString(String text, FloatRect bounds, int formatId, ServiceResolver mask, int fontId) {
        TextFont font = (TextFont) getBitmapHandler().lookup(fontId);
        // An unknown font ID yields no node at all.
        if (font == null) {
            return null;
        }

        TextFont fallbackFont = null;
        // Up to three fallback lookups are tried in turn, each keeping the original family and
        // size with a fixed default family, and only a font that supports the text replaces the
        // original; otherwise the original font is kept even if it cannot show all of it.
        if (!font.getFontInfo().supportsText(text)) {
            fallbackFont = FontFactory.getInstance().findFallbackFont(StringUnmasker.unscramble(""), font.getFamilyName(), font.getSize(), "Microsoft Sans Serif");
            if ((fallbackFont == null) || !fallbackFont.getFontInfo().supportsText(text)) {
                fallbackFont = FontFactory.getInstance().findFallbackFont(FilterFactory3.normalizeName(""), font.getFamilyName(), font.getSize(), "Microsoft Sans Serif");
                if ((fallbackFont == null) || !fallbackFont.getFontInfo().supportsText(text)) {
                    fallbackFont = FontFactory.getInstance().findFallbackFont(StringUnmasker.unscramble(""), font.getFamilyName(), font.getSize(), "Microsoft Sans Serif");
                }
            }

            if ((fallbackFont != null) && fallbackFont.getFontInfo().supportsText(text)) {
                font = fallbackFont;
            }
        }

        // Fallback fonts are not rescaled.
        if (this.resolutionScale != 1 && !font.isFallback()) {
            font.applyScale(this.resolutionScale);
        }

        TextFormat textFormat = (TextFormat) getBitmapHandler().lookup(formatId);
        // A missing format ID falls back to a default TextFormat instead of failing.
        if (textFormat == null) {
            textFormat = new TextFormat();
        }

        // Unlike the shape methods, this calls the resolver directly, so mask must not be null.
        BrushSource brush = mask.resolveStream();
        String rangeCode = CodeNames.nameForRangeCode(16412);
        // Right-to-left text is reported as an error through the player, but layout still goes
        // ahead.
        if (textFormat.isRightToLeft()) {
            serviceLocator.reportFormattedError(FilterFactory3.normalizeName(""), rangeCode);
        }

        MetafileTextBody layout = new MetafileTextBody(text, textFormat, brush, font, bounds.isEmpty());
        FloatRect layoutRect = bounds;
        // An empty rectangle or an unbounded format lays out in a box of Float.MAX_VALUE size at
        // the same location, so lines never wrap.
        if (bounds.isEmpty() || textFormat.isUnbounded()) {
            layoutRect = new FloatRect(bounds.getLocation(), new FloatSize(Float.MAX_VALUE, Float.MAX_VALUE));
        }

        // Vertical text is laid out in a box with width and height swapped; for example, bounds of
        // 100 by 20 give a layout box of 20 by 100.
        if (textFormat.isVertical()) {
            layoutRect = new FloatRect(layoutRect.getLocation(), new FloatSize(layoutRect.getHeight(), layoutRect.getWidth()));
        }

        TextLayout painter = new TextLayout();
        painter.layout(layout, new TextLine2(layoutRect));

        LayoutNode result = painter.buildLayout();
        if (textFormat.isVertical()) {
            if (result.getTransform() == null) {
                result.setTransform(new LayoutPolicy());
            }

            // The result is rotated 90 degrees about the bounds corner and shifted by the bounds
            // width, or by the font height when the width is not positive, so that it lands back
            // inside the original box.
            result.getTransform().rotateAboutPoint(90f, bounds.getLocation());
            result.getTransform().translateWithOrder(bounds.getWidth() > 0 ? bounds.getWidth() : font.getHeight(), 0, 1);
        }

        // A non-empty box gets a wrapping node carrying its rectangle path when the format is not
        // marked clipped.
        if (!textFormat.isClipped() && !bounds.isEmpty()) {
            LayoutNode parent = new LayoutNode();
            parent.setParent(BorderLine.createFromRect(bounds));
            parent.addChild(result);
            result = parent;
        }

        return result;
    }

    public BorderLine createPie(FloatRect rect, float startAng, float sweepAng, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createPie(rect, startAng, sweepAng);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public BorderLine createArc(FloatRect rect, float startAng, float sweepAng, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createArc(rect, startAng, sweepAng);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public BorderLine clonePath(int srcId, int penId, ServiceResolver brush) {
        BorderLine result = (BorderLine) getBitmapHandler().lookup(srcId);
        if (result == null) {
            return null;
        }

        // The stored path is deep-copied so that setting pen and brush never changes the object
        // kept under srcId.
        result = result.cloneWithChildren();
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public BorderLine createCurve(FloatPoint[] points, float tension, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createCurve(points, tension);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public IndexMessages(MetafilePlayer serviceLocator) {
        this.serviceLocator = serviceLocator;
        FloatRect bounds = this.serviceLocator.getInfo().rect();
        if (this.serviceLocator.getContext().isScreenDevice()) {
            // Screen devices scale the DPI by 96/72 before dividing by the frame width, so with 72
            // DPI and a width of 96 this gives 1, while the other branch gives 72/96 = 0.75. A
            // zero width gives an infinite or NaN float rather than an exception.
            this.resolutionScale = ((this.serviceLocator.getClipHandler().deviceResolution.getHorizontalDpi() * 96f) / 72f) /
                    this.serviceLocator.getInfo().rect().getWidth();
        } else {
            this.resolutionScale = this.serviceLocator.getClipHandler().deviceResolution.getHorizontalDpi() / bounds.getWidth();
        }
    }

    public BorderLine createEllipse(FloatRect rect, int penId, ServiceResolver brush) {
        BorderLine result = BorderLine.createEllipse(rect);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public BorderLine createBeziers(FloatPoint[] points, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createBezierPath(points, false);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public BorderLine createRectangle(FloatRect rect, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createRectangle(rect);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    private ObjectDrawContext getPen(int objRef) {
        if (objRef == NO_PEN_ID) {
            return null;
        }
        return (ObjectDrawContext) getBitmapHandler().lookup(objRef);
    }

    public BorderLine fillRegion(int maskId, ServiceResolver brush) {
        // A region gets a fill only, with no pen, and an unknown ID yields null.
        PathResult region = (PathResult) getBitmapHandler().lookup(maskId);
        if (region == null) {
            return null;
        }

        BorderLine result = region.toPath();
        result.setShading(getBrush(brush));
        return result;
    }

    public BorderLine createRectangles(FloatRect[] rectangles, int penId, ServiceResolver brush) {
        BorderLine path = new BorderLine();
        // All rectangles become figures of a single path, so an empty array gives a path with no
        // figures that still gets a pen and brush.
        for (FloatRect rectangle : rectangles) {
            path.addFigure(PathFigure.fromRectangle(rectangle));
        }

        applyPenAndBrush(path, penId, brush);
        return path;
    }

    public BitmapRecordHandler getBitmapHandler() {
        return serviceLocator.getBitmapHandler();
    }

    public LayoutNode drawGlyphs(String text, TextFont font, FloatPoint[] points, ServiceResolver brush, int flags, LayoutPolicy trans) {
        // A transform with zero determinant cannot be inverted, so nothing is drawn.
        if (trans.getDeterminant() == 0.0) {
            return null;
        }

        if (!StringUtils2.isNotEmpty(text)) {
            return null;
        }

        // The brush is resolved directly, so brush must not be null here.
        BrushSource brushObj = brush.resolveStream();
        // Flag 0x02 rotates the transform by 90 degrees and shifts the points by minus the font
        // ascent along x before the inverse mapping.
        if ((flags & 0x02) != 0) {
            trans.rotate(90f);
            LayoutPolicy t = new LayoutPolicy(1, 0, 0, 1, -font.getAscent(), 0);
            t.transformPoints(points);
        }

        // Points are mapped through the inverse transform because the canvas applies trans again,
        // which brings each glyph back to its given position.
        trans.invert().transformPoints(points);
        ArrayList positions = new ArrayList();
        // With flag 4 only the first point is used, and each later glyph sits to the right of the
        // one before by its character width.
        if ((flags & 4) != 0) {
            FloatPoint pos = points[0];
            for (Object character : new CodePointIterable(text)) {
                int ch = (Integer) character;
                msArrayList.add(positions, pos);
                float width = font.getCharWidth(ch);
                pos = new FloatPoint(pos.getX() + width, pos.getY());
            }
        } else {
            int index = 0;
            for (Object chResources : new CodePointIterable(text)) {
                int ch = (Integer) chResources;
                msArrayList.add(positions, points[index++]);
                // Otherwise there is one point per UTF-16 unit, so a supplementary character skips
                // the point of its low surrogate; for example, "a", a surrogate pair and "b" with
                // points p0 to p3 are placed at p0, p1 and p3.
                if (CharUtil.isSupplementary(ch)) {
                    index++;
                }
            }
        }

        LayoutNode canvas = new LayoutNode();
        canvas.setTransform(trans);
        int position = 0;
        // One text fragment is made per code point, taking positions in the same order they were
        // collected.
        for (Object chResources : new CodePointIterable(text)) {
            int ch = (Integer) chResources;
            FloatPoint location = (FloatPoint) positions.get(position++);
            PdfTextFragment textFragment = new PdfTextFragment(font, brushObj, location, CharUtil.codePointToString(ch), 0);

            canvas.addChild(textFragment);
        }

        return canvas;
    }

    public LayoutNode drawImageToRect(ObjectData imageObject, int imageAttributesId, FloatRect srcRect, int srcUnitType, FloatRect destRect) {
        srcRect = serviceLocator.getResources().convertRect(srcRect, srcUnitType);

        LayoutNode parent = new LayoutNode();
        parent.addChild(imageObject.getColorData());
        parent.setTransform(LayoutPolicy.fromRectToRect(srcRect, destRect));
        parent.setParent(BorderLine.createFromRect(srcRect));

        return parent;
    }

    public BorderLine createCurveSegment(FloatPoint[] points, int offset, int numSegments, float tension, int penId) {
        BorderLine result = PathFactory.createCurveSegment(points, offset, numSegments, tension);
        // The brush is null, so curve segments are stroked only.
        applyPenAndBrush(result, penId, null);
        return result;
    }

    // XORs the characters from the end backwards, alternating between two keys.
    public static String xorTransform(String data) {
        // An empty string skips the loop and comes back empty. Each character's key depends on its
        // distance from the end: the last character takes xor5, the one before it xor3, and so on,
        // so a 3-character string uses xor5, xor3, xor5 from the end. XOR undoes itself, so
        // applying the transform twice returns the input.
        int length = data.length();
        char[] result = new char[length];
        int xor1 = 5 ^ 3;
        int xor2 = xor1 << 3;
        int xor3 = 2 << 3 ^ xor1;
        int xor4 = 5 << 1;
        int index = length - 1;
        int xor5 = xor4 ^ (2 ^ 5) << 4;
        while (index >= 0) {
            result[index] = (char) (data.charAt(index--) ^ xor5);
            // An odd length ends here, after the first character has taken xor5.
            if (index < 0) {
                return new String(result);
            }

            result[index] = (char) (data.charAt(index--) ^ xor3);
        }

        return new String(result);
    }

    public BorderLine createPolygon(FloatPoint[] points, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createPolygon(points);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    public BorderLine createPolyline(FloatPoint[] points, boolean closed, int penId, ServiceResolver brush) {
        BorderLine result = PathFactory.createPolyline(points, closed);
        applyPenAndBrush(result, penId, brush);
        return result;
    }

    private BrushSource getBrush(ServiceResolver objRef) {
        // A null resolver means no fill.
        if (objRef == null) {
            return null;
        }
        return objRef.resolveStream();
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
