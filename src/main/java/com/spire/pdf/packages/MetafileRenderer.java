/*
 * Turns the drawing calls of a metafile record player into a tree of layout nodes rooted at
 * `output`. Between endPath and beginPath the renderer is in recording mode: line, polygon and
 * Bézier calls add points to `currentPath`, and setStroking moves that figure into `pendingPath`.
 * pushState, closePath and endRecord then append the pending path with the state's brush and/or
 * pen, while setFillMode hands it to the drawing state instead. Outside recording, each call
 * builds a finished `BorderLine` at once, and paintPathWith stamps it with pen, brush, fill mode
 * and surface transform before appendNode wraps it under the current state's path. The `emf` flag
 * picks the `PathFactory` builder variants and whether new figures start at the current point.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

@Marked
public class MetafileRenderer  extends RenderTarget
{
    /**
     * Source description; its rect() supplies both the root parent rectangle and the divisor for
     * scaling in getScaledOutput.
     */
    private PdfImage2 metafileInfo;
    /**
     * Target size; dividing it by the source rect size gives the scale factors.
     */
    private FloatSize dstSize;
    /**
     * Path collecting figures while recording; it is set to null after it is committed to output
     * or handed to the drawing state.
     */
    private BorderLine pendingPath;
    /**
     * True from endPath until beginPath; while set, several drawing calls accumulate geometry
     * instead of painting it.
     */
    private boolean recording;
    /**
     * Taken from eoa.isAllOn(); when true, drawGlyphs emits one positioned fragment per code point
     * instead of one fragment for the whole string.
     */
    private boolean isUnicode;
    /**
     * Root node that every appendNode call adds to, in drawing order.
     */
    private LayoutNode output;
    /**
     * Figure being built during recording; setStroking moves it into pendingPath and clears it, so
     * ensurePath later starts a new one.
     */
    private PathFigure currentPath;
    /**
     * Selects the non-legacy `PathFactory` builders and figures anchored at the current point.
     */
    private boolean emf;

    @Override
    @Marked
    public void drawPolyPolygons(FloatPoint[][] pointsPoints)
    {
        if ((int) pointsPoints.length >= 0)
        {
            if (recording)
            {
                // In emf mode every polygon is appended to one figure, whereas the legacy branch
                // turns each polygon into its own open figure inside pendingPath.
                if (emf)
                {
                    ensurePath();
                    for (int n = 0; n < (int) pointsPoints.length; n++)
                    {
                        // The one-element array serves as an in/out reference, because
                        // appendPoints may replace the figure; the possibly new figure is read
                        // back into currentPath.
                        PathFigure[] tempRef_g = new PathFigure[]{
                                currentPath
                        };
                        PathFigure.appendPoints(tempRef_g, pointsPoints[n]);
                        currentPath = tempRef_g[0];
                    }
                }
                else
                {
                    for (FloatPoint[] points : pointsPoints)
                    {
                        ensurePath();
                        currentPath.addPoints(points);
                        setStroking(false);
                    }
                }
            }
            else
            {
                // When not recording, the whole set is built as one path and painted with the pen
                // only (isFill false).
                BorderLine path = emf ? PathFactory.createPolyBeziers(pointsPoints, false) : PathFactory.createPolyBeziersLegacy(pointsPoints, false);
                drawPath(path, true, false);
            }
        }
    }

    @Marked
    public void setCurrentPosition(FloatPoint value)
    {
        getRecordPlayer().setCurrentPoint(value);
    }

    /**
     * Fills a rectangle of the text's extent in the foreground color and transforms it by the text
     * transform; a fully transparent color adds no node.
     */
    private void drawGlyphBox(FloatSize glyphsSize, LayoutPolicy transform)
    {
        if (getRecordPlayer().getCurrentState().getForegroundColor().getAlpha() == 0)
        {
            return;
        }

        BorderLine path = createRectPath(new FloatPoint(), glyphsSize);
        path.setShading(new Brush2(getRecordPlayer().getCurrentState().getForegroundColor()));
        path.setTransform(transform.clone());
        appendNode(path);
    }

    /**
     * The pen is a copy of the state's stroke, and the brush is the state's cached brush; each is
     * taken only when its flag is set. With isFillWithBackground, an existing brush is replaced by
     * a solid brush of the foreground color, but a missing brush stays missing, so no fill is
     * added.
     */
    private void paintPath(BorderLine path, boolean isStroke, boolean isFill, boolean isFillWithBackground)
    {
        DrawingState ds = getRecordPlayer().getCurrentState();
        ObjectDrawContext pen = isStroke ? copyPen(ds.getStroke()) : null;
        BrushSource brush = isFill ? ds.getCachedPath() : null;

        if (isFillWithBackground && brush != null)
        {
            brush = new Brush2(ds.getForegroundColor());
        }

        paintPathWith(path, pen, brush);
    }

    /**
     * Builds a new pen from the paint when penType is 0 and from the color otherwise, then copies
     * the stroke properties. The dash array is copied only when the dash count is nonzero, and a
     * null pen gives null.
     */
    public static ObjectDrawContext copyPen(ObjectDrawContext pen)
    {
        if (pen == null)
        {
            return null;
        }

        ObjectDrawContext res;
        if (pen.penType == 0)
        {
            res = new ObjectDrawContext(pen.getPaint(), pen.getWidth());
        }
        else
        {
            res = new ObjectDrawContext(pen.getColor(), pen.getWidth());
        }

        if (pen.getColor() != null)
        {
            res.setColor(pen.getColor());
        }
        res.setDashOffset(pen.getDashOffset());
        res.setCapStyle(pen.getCapStyle());
        res.setJoinStyle(pen.getJoinStyle());
        res.setMiterLimit(pen.getMiterLimit());
        if (pen.getDashCount() != 0)
        {
            res.setDashArray(pen.getDashArray());
        }
        res.setDashCount(pen.getDashCount());
        res.setDashStyle(pen.getDashStyle());
        res.setStartCap(pen.getStartCap());
        res.penType = pen.penType;
        return res;
    }

    private BorderLine createRectPath(FloatPoint origin, FloatSize size)
    {
        // Moves the top edge up by the font ascent so the box covers the text above the baseline:
        // with origin (0,0), ascent 10 and size 50x14, the rectangle runs from (0,-10) to (50,4).
        FloatRect rect = new FloatRect(new FloatPoint(origin.getX(), origin.getY() - getRecordPlayer().getCurrentState().getFont().getAscent()), size);
        return BorderLine.createFromRect(rect);
    }

    /**
     * While recording, gives pendingPath a clone of the surface transform the first time only; a
     * pending path that already has a transform keeps it.
     */
    private void applyClipRegion()
    {
        if (recording && pendingPath.getTransform() == null)
        {
            pendingPath.setTransform(getRecordPlayer().getCurrentState().getSurface().getTransform().clone());
        }
    }

    @Override
    @Marked
    public void drawArcByPoints(FloatRect bounds, FloatPoint start, FloatPoint end)
    {
        // Empty bounds draw nothing, which avoids a degenerate arc.
        if (bounds.isEmpty())
        {
            return;
        }

        BorderLine path = emf ? PathFactory.createArcPathByPoints(bounds, start, end) : PathFactory.createArcPathByPointsLegacy(bounds, start, end);
        drawPath(path, true, true);
    }

    @Override
    @Marked
    public void drawPolyBeziers(FloatPoint[][] pointsPoints)
    {
        if (pointsPoints.length > 0)
        {
            // The legacy recording adds each Bézier set as a closed figure; in emf mode a finished
            // path is painted even while recording.
            if (recording && !emf)
            {
                for (FloatPoint[] points : pointsPoints)
                {
                    ensurePath();
                    currentPath.addPoints(points);
                    setStroking(true);
                }
            }
            else
            {
                BorderLine path = emf ? PathFactory.createPolyBeziers(pointsPoints, true) : PathFactory.createPolyBeziersLegacy(pointsPoints, true);
                drawPath(path, true, true);
            }
        }
    }

    /**
     * Marks the open figure closed or open and moves it into pendingPath; without an open figure
     * this does nothing. In emf mode a missing pendingPath is created first.
     */
    @Override
    public void setStroking(boolean closed)
    {
        if (currentPath == null)
        {
            return;
        }

        currentPath.setClosed(closed);
        if (pendingPath == null && emf)
        {
            pendingPath = new BorderLine();
        }
        pendingPath.setPath(currentPath);
        // Cleared so the next ensurePath begins a separate figure instead of extending this one.
        currentPath = null;
    }

    /**
     * Discards all previous output; the new root's parent is the rectangle of the metafile bounds.
     */
    private void initOutput()
    {
        output = new LayoutNode();
        output.setParent(BorderLine.createFromRect(metafileInfo.rect()));
    }

    /**
     * Commits the pending path as an open figure with the pen only; nothing happens without both a
     * pending path and a pen.
     */
    @Override
    @Marked
    public void endRecord()
    {
        ObjectDrawContext pen = getRecordPlayer().getCurrentState().getStroke();
        if (pendingPath == null || pen == null)
        {
            return;
        }
        setStroking(false);
        pendingPath.setPen(pen);
        commitPendingPath();
    }

    @Override
    @Marked
    public void drawRectangle(FloatRect bounds)
    {
        if (bounds.isEmpty())
        {
            return;
        }
        BorderLine path = emf ? PathFactory.createRectangle(bounds) : PathFactory.createRectangleLegacy(bounds);
        drawPath(path, true, true);
    }

    /**
     * True for the C0 controls 0–31 and the C1 controls 0x80–0x9F.
     */
    private boolean isControlChar(int c)
    {
        if (c >= 0 && c <= 31 || c >= 0x80 && c <= 0x9F)
        {
            return true;
        }
        return false;
    }

    /**
     * Replaces the root transform with a scale from source to target size, then a translation by
     * the negated source origin. With dst 200x100 and a source rect 400x50 at (10,20), this gives
     * scaleX 0.5, scaleY 2 and a translation of (-10,-20).
     */
    @Marked
    public LayoutNode getScaledOutput()
    {
        float scaleX = dstSize.getWidth() / metafileInfo.rect().getWidth();
        float scaleY = dstSize.getHeight() / metafileInfo.rect().getHeight();
        output.setTransform(new LayoutPolicy(scaleX, 0, 0, scaleY, 0, 0));
        output.getTransform().translateWithOrder(-metafileInfo.rect().getX(),-metafileInfo.rect().getY(),0);
        return output;
    }

    @Override
    public void drawEllipse(FloatRect bounds)
    {
        if (bounds.isEmpty())
        {
            return;
        }
        BorderLine path = BorderLine.createEllipse(bounds);
        drawPath(path, true, true);
    }

    /**
     * Painted with the pen only, so the shape built from start and end is not filled.
     */
    @Override
    @Marked
    public void drawEllipseByPoints(FloatRect bounds, FloatPoint start, FloatPoint end)
    {
        if (bounds.isEmpty())
        {
            return;
        }
        BorderLine path = emf ? PathFactory.createEllipsePathByPoints(bounds, start, end) : PathFactory.createEllipsePathByPointsLegacy(bounds, start, end);
        drawPath(path, true, false);
    }

    @Override
    @Marked
    public void saveState()
    {
        applyClipRegion();
    }

    /**
     * Replaces every control code point with a space and keeps the rest: "A\tB" becomes "A B".
     * Glyph counts stay equal to the input's code points.
     */
    private String convertText(String text)
    {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = new CodePointIterable(text).iterator();
        while (iterator.hasNext())
        {
            int c = (Integer) iterator.next();
            String s = isControlChar(c) ? " " : CharUtil.codePointToString(c);
            TextBuilder.appendTo(sb, s);
        }

        return sb.toString();
    }

    /**
     * Plain paint without the foreground-color fill substitution that fillRect uses.
     */
    private void drawPath(BorderLine path, boolean isStroke, boolean isFill)
    {
        paintPath(path, isStroke, isFill, false);
    }

    /**
     * Commits the pending figure as an open figure with both the brush and the pen; it returns
     * early when nothing is pending or neither is set.
     */
    @Override
    @Marked
    public void pushState()
    {
        BrushSource brush = getRecordPlayer().getCurrentState().getCachedPath();
        ObjectDrawContext pen = getRecordPlayer().getCurrentState().getStroke();

        if (pendingPath == null || (brush == null && pen == null))
        {
            return;
        }

        setStroking(false);
        pendingPath.setShading(brush);
        pendingPath.setPen(pen);
        commitPendingPath();
    }

    /**
     * Enters recording with an empty pending path and drops any half-built figure.
     */
    @Override
    @Marked
    public void endPath()
    {
        recording = true;
        pendingPath = new BorderLine();
        currentPath = null;
    }

    /**
     * Height is the summed offset height plus ascent plus descent: offsets summing to (30,0) with
     * ascent 8 and descent 2 give a 30x10 box.
     */
    private FloatSize offsetGlyphBox(FloatSize totalGlyphsOffset)
    {
        return new FloatSize(totalGlyphsOffset.getWidth(), totalGlyphsOffset.getHeight() + getRecordPlayer().getCurrentState().getFont().getAscent() + getRecordPlayer().getCurrentState().getFont().getDescent());
    }

    /**
     * Painted with the brush only (no pen).
     */
    @Override
    @Marked
    public void clipRect(FloatRect bounds)
    {
        BorderLine path = BorderLine.createFromRect(bounds);
        drawPath(path, false, true);
    }

    @Marked
    public MetafileRenderer(PdfImage2 metafileInfo, FloatSize dstSize, boolean isEmf, OptionalContentProperties eoa)
    {
        // The fields must be assigned before initOutput, because it reads metafileInfo.rect().
        super(metafileInfo, isEmf);
        this.metafileInfo = metafileInfo;
        this.dstSize = dstSize;
        this.isUnicode = eoa.isAllOn();
        initOutput();
    }

    /**
     * Flushes any open figure, captures the transform for the pending path, then leaves recording;
     * pendingPath itself is kept for a later commit or for setFillMode.
     */
    @Override
    @Marked
    public void beginPath()
    {
        setStroking(false);
        applyClipRegion();
        this.recording = false;
    }

    @Override
    @Marked
    public void drawStringAt(FloatPoint position, Color3 color)
    {
        BorderLine path = BorderLine.createLine(position, position);
        path.setPen(new ObjectDrawContext(color));
        drawPath(path, false, false);
    }

    /**
     * Uses the pen and brush passed in, not those of the drawing state.
     */
    @Override
    @Marked
    public void drawObject(RectRegion region, ObjectDrawContext pen, BrushSource brush)
    {
        BorderLine path = new BorderLine();
        for (int i = 0; i < region.getRects().size(); i++)
        {
            Object rect = region.getRects().get(i);
            path.setPath(PathFigure.fromRectangle((FloatRect) rect));
        }
        paintPathWith(path, pen, brush);
    }

    /**
     * Each node gets its own wrapper whose parent is the current state's path, so the state in
     * force at draw time applies to this node alone.
     */
    private void appendNode(ContentNode node)
    {
        LayoutNode parent = new LayoutNode();
        parent.setParent(getRecordPlayer().getCurrentState().getPath());
        parent.addChild(node);
        output.addChild(parent);
    }

    /**
     * Without isUnicode, the whole string becomes one fragment placed by the text transform.
     * Otherwise each code point gets a fragment with its own glyph transform, and the offset
     * accumulates: offsets (5,0),(6,0) place glyphs at x 0 and then 5. glyphsOffsets needs at
     * least as many entries as text has code points.
     */
    private void drawGlyphs(String text, FloatSize[] glyphsOffsets, LayoutPolicy textTransform, int graphicsMode, float exScale, float eyScale)
    {
        DrawingState ds = getRecordPlayer().getCurrentState();
        LayoutNode node = new LayoutNode();
        node.setTransform(textTransform);

        if (!isUnicode)
        {
            PdfTextFragment fragment = new PdfTextFragment(ds.getFont(), ds.getForegroundColor(),
                    Color3.empty, new FloatPoint(), text, 0.0F);
            node.addChild(fragment);
        }
        else
        {
            FloatPoint offset = new FloatPoint();
            int glyphIndex = 0;
            Iterator iterator = new CodePointIterable(text).iterator();
            while (iterator.hasNext())
            {
                int c = (Integer) iterator.next();
                String s = CharUtil.codePointToString(c);
                PdfTextFragment fragment = new PdfTextFragment(ds.getFont(),
                                                               ds.getForegroundColor(),
                                                               Color3.empty,
                                                               new FloatPoint(),
                        s,
                        0.0F);
                LayoutPolicy matrix = ds.createGlyphTransform(offset, graphicsMode, exScale, eyScale);
                fragment.setTransform(matrix);
                node.addChild(fragment);
                // The next glyph starts where this glyph's offset entry moves the running point.
                offset = StringUtils2.offsetPoint(offset, glyphsOffsets[glyphIndex]);
                glyphIndex++;
            }
        }

        appendNode(node);
    }

    /**
     * Drops the transform that getScaledOutput set and returns the same root unscaled.
     */
    @Marked
    public LayoutNode takeOutput()
    {
        output.setTransform(null);
        return output;
    }

    /**
     * The mode argument is ignored; while recording, the pending path's fill mode comes from the
     * state's map mode.
     */
    @Override
    @Marked
    public void setRop(int mode)
    {
        if (recording)
        {
            pendingPath.setFillMode(ModeResolver.resolveMode(getRecordPlayer().getCurrentState().getMapMode()));
        }
    }

    @Override
    @Marked
    public void drawPolygon(FloatPoint[] points)
    {
        if (points.length > 0)
        {
            // The legacy recording adds the polygon as a closed figure and commits it to
            // pendingPath at once.
            if (recording && !emf)
            {
                ensurePath();
                currentPath.addPoints(points);
                setStroking(true);
            }
            else
            {
                BorderLine path = emf ? PathFactory.createBezierPath(points, true) : PathFactory.createBezierPathLegacy(points, true);
                if (emf)
                {
                    // In emf mode the built figure becomes currentPath, so a later setStroking can
                    // move it into a pending path.
                    currentPath = (PathFigure) path.getChild(0);
                }
                drawPath(path, true, true);
            }
        }
    }

    @Override
    @Marked
    public void fillRect(FloatRect bounds)
    {
        BorderLine path = BorderLine.createFromRect(bounds);
        paintPath(path, false, true, true);
    }

    /**
     * Clearing after the append prevents the same path from being committed twice.
     */
    private void commitPendingPath()
    {
        appendNode(pendingPath);
        pendingPath = null;
    }

    /**
     * Measures each code point on its own and keeps only its width, so every offset is (width, 0).
     */
    private FloatSize[] measureGlyphOffsets(String text)
    {
        ArrayList list = new ArrayList();
        Iterator iterator = new CodePointIterable(text).iterator();
        while (iterator.hasNext())
        {
            int c = (Integer) iterator.next();
            msArrayList.add(list, new FloatSize(getRecordPlayer().getCurrentState().measureText(CharUtil.codePointToString(c)).getWidth(), 0.0f));
        }

        return (FloatSize[]) msArrayList.toArray(list, FloatSize.class);
    }

    /**
     * Closes the figure and gives the pending path to the drawing state with the mode instead of
     * adding it to output.
     */
    @Override
    @Marked
    public void setFillMode(int mode)
    {
        if (pendingPath == null)
        {
            return;
        }

        setStroking(true);
        getRecordPlayer().getCurrentState().applyPath(pendingPath, mode);
        pendingPath = null;
    }

    @Override
    @Marked
    public void fillRectWithBrush(FloatRect bounds, FloatSize ellipse)
    {
        BorderLine path = emf ? PathFactory.createBoundedEllipsePath(bounds, ellipse) : PathFactory.createBoundedEllipsePathLegacy(bounds, ellipse);
        drawPath(path, true, true);
    }

    @Override
    @Marked
    public void intersectClip(FloatRect bounds)
    {
        BorderLine path = BorderLine.createFromRect(bounds);
        drawPath(path, true, true);
    }

    /**
     * Commits the pending figure as a closed figure with the brush only; it needs both a pending
     * path and a brush.
     */
    @Override
    @Marked
    public void closePath()
    {
        BrushSource brush = getRecordPlayer().getCurrentState().getCachedPath();
        if (pendingPath == null || brush == null)
        {
            return;
        }

        setStroking(true);
        pendingPath.setShading(brush);
        commitPendingPath();
    }

    /**
     * Text is cleaned, offsets are measured if none were given, and their sum gives the glyph box.
     * The box is drawn before the glyphs, so the glyphs land on top of its fill.
     */
    @Override
    @Marked
    public void drawString(FloatPoint referencePoint, String text, FloatSize[] glyphsOffsets, int graphicsMode, float exScale, float eyScale)
    {
        DrawingState ds = getRecordPlayer().getCurrentState();

        // When bit 0x1 of the text align is set, the passed referencePoint is ignored: drawing
        // starts at the player's current point, and that point is moved by the total offset.
        boolean updatePosition = (ds.getTextAlign() & 0x00000001) != 0;
        text = convertText(text);

        if (glyphsOffsets == null)
        {
            glyphsOffsets = measureGlyphOffsets(text);
        }

        FloatSize totalGlyphsOffset = sumGlyphOffsets(glyphsOffsets);
        FloatSize glyphBox = offsetGlyphBox(totalGlyphsOffset);

        if (updatePosition)
        {
            referencePoint = getRecordPlayer().getCurrentPoint();
            getRecordPlayer().setCurrentPoint(StringUtils2.offsetPoint(referencePoint, totalGlyphsOffset));
        }

        LayoutPolicy textTransform = ds.createTextTransform(referencePoint, glyphBox, graphicsMode, exScale, eyScale);
        drawGlyphBox(glyphBox, textTransform);
        drawGlyphs(text, glyphsOffsets, textTransform, graphicsMode, exScale, eyScale);
    }

    @Override
    @Marked
    public void drawPolyline(FloatPoint[] points)
    {
        if (points.length > 0)
        {
            if (recording)
            {
                // In emf recording the current point moves to the first point before ensurePath,
                // so a new figure starts there.
                if (emf)
                {
                    setCurrentPosition(points[0]);
                    ensurePath();
                    PathFigure[] tempRef_g = new PathFigure[]{
                            currentPath
                    };
                    PathFigure.appendBeziers(tempRef_g, points);
                    currentPath = tempRef_g[0];
                }
                else
                {
                    ensurePath();
                    currentPath.addBeziers(points);
                }
            }
            else
            {
                BorderLine path = emf ? PathFactory.createPolylinePath(points) : PathFactory.createPolylinePathLegacy(points);
                drawPath(path, true, false);
            }
        }
    }

    @Override
    @Marked
    public void popState()
    {
        setStroking(true);
    }

    private FloatSize sumGlyphOffsets(FloatSize[] glyphOffsets)
    {
        //把glyphOffsets里面的所有元素的值相加,生成一个新的Size2
        FloatSize res = new FloatSize(0f, 0f);
        for (int i = 0; i < glyphOffsets.length; i++)
        {
            res = FloatSize.add(res, glyphOffsets[i]);
        }
        return res;
    }

    /**
     * In emf mode a new figure starts at the record player's current point; legacy figures start
     * empty.
     */
    private void ensurePath()
    {
        if (currentPath == null)
        {
            currentPath = emf ? new PathFigure(getCurrentPoint()) : new PathFigure();
        }
    }

    @Marked
    public FloatPoint getCurrentPoint()
    {
        return getRecordPlayer().getCurrentPoint();
    }

    /**
     * Nothing is added when both pen and brush are null. Otherwise the fill mode is set from the
     * map mode, and a clone of the surface transform fixes the path to the transform in force now.
     */
    private void paintPathWith(BorderLine path, ObjectDrawContext pen, BrushSource brush)
    {
        if (pen == null && brush == null)
        {
            return;
        }

        path.setPen(pen);
        path.setShading(brush);

        DrawingState ds = getRecordPlayer().getCurrentState();
        path.setFillMode(ModeResolver.resolveMode(ds.getMapMode()));
        path.setTransform(ds.getSurface().getTransform().clone());
        appendNode(path);
    }

    @Override
    @Marked
    public void drawBezier(FloatPoint[] points)
    {
        if (points.length > 0)
        {
            // While recording, the points extend the open figure without closing it.
            if (recording)
            {
                ensurePath();
                if (emf)
                {
                    PathFigure[] tempRef_g = new PathFigure[]{
                            currentPath
                    };
                    PathFigure.appendPoints(tempRef_g, points);
                    currentPath = tempRef_g[0];
                }
                else
                {
                    currentPath.addPoints(points);
                }
            }
            else
            {
                BorderLine path = emf ? PathFactory.createBezierPath(points, false) : PathFactory.createBezierPathLegacy(points, false);
                drawPath(path, true, false);
            }
        }
    }

    /**
     * Draws or records a segment from the current point to endPoint; the current point itself is
     * not changed here.
     */
    @Override
    @Marked
    public void setPenPosition(FloatPoint endPoint)
    {
        if (recording)
        {
            ensurePath();
            FloatPoint[] points = new FloatPoint[] {
                    getRecordPlayer().getCurrentPoint(),
                    endPoint
            };
            if (emf)
            {
                PathFigure[] tempRef_g = new PathFigure[]{
                        currentPath
                };
                PathFigure.appendPoints(tempRef_g, points);
                currentPath = tempRef_g[0];
            }
            else
            {
                currentPath.addPoints(points);
            }
        }
        else
        {
            BorderLine path = BorderLine.createLine(getRecordPlayer().getCurrentPoint(), endPoint);
            drawPath(path, true, false);
        }
    }

    /**
     * Throws away everything drawn so far and starts a fresh root.
     */
    public void reset()
    {
        initOutput();
    }

    @Override
    @Marked
    public void drawImage(FloatRect srcBounds, FloatRect dstBounds, LayoutPolicy matrix, byte[] imageBytes)
    {
        LayoutNode node = new LayoutNode();
        Image2 image = new Image2(new FloatPoint(dstBounds.getMinX(), dstBounds.getMinY()),
                                  new FloatSize(dstBounds.getWidth(), dstBounds.getHeight()),
                                  imageBytes);
        node.addChild(image);
        // The surface transform clone is combined with the record's own matrix.
        node.setTransform(getRecordPlayer().getCurrentState().getSurface().getTransform().clone());
        node.getTransform().concatenateWithOrder(matrix, 0);
        appendNode(node);
    }

    @Override
    @Marked
    public void drawArc(FloatRect bounds, FloatPoint start, FloatPoint end)
    {
        // Unlike drawArcByPoints, this method has no empty-bounds check.
        BorderLine path = emf ? PathFactory.createArcSegmentPath(bounds, start, end) : PathFactory.createArcSegmentPathLegacy(bounds, start, end);
        drawPath(path, true, true);
    }

    @Override
    @Marked
    public void drawBitmap(FloatRect srcBounds, FloatRect dstBounds, byte[] imageBytes)
    {
        LayoutNode node = new LayoutNode();
        Image2 image = new Image2(new FloatPoint(dstBounds.getMinX(), dstBounds.getMinY()),
                new FloatSize(dstBounds.getWidth(), dstBounds.getHeight()),
                imageBytes);
        node.addChild(image);
        // Same as drawImage, but only the surface transform is applied.
        node.setTransform(getRecordPlayer().getCurrentState().getSurface().getTransform().clone());

        appendNode(node);
    }
}
