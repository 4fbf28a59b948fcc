/*
 * Records drawing calls as an ordered list of command objects instead of rendering them.
 * buildContent then packages that list with the placeable header and the resource header into a
 * Metafile. The constructor seeds three fixed commands, so nextId, which is the list size, starts
 * at 3. Object-table bookkeeping (getOrAddIndex, assignId, fillIndex, selectedIndex, strokeIndex,
 * entries) comes from VectorCanvas: applyOrder rewrites table references in every recorded
 * command, and reorderEntries stores the table count. fillShape only remembers a shape, which
 * endPath, flushPath and restore later turn into polygons, strokes or rectangle runs.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.TreeSet;

public class RecordingCanvas extends VectorCanvas {
    /**
     * Recorded commands in emission order. Positions matter because lineTo inserts by index and
     * nextId reports the size.
     */
    private ArrayList commands;
    
    public Charset charset;

    /**
     * Holds the model bounds and units per inch; transform derives its frame from these bounds.
     */
    private PlaceableHeader graphicsState;

    /**
     * Resource header whose tableCount is set by reorderEntries from the entry count.
     */
    private RecordHeader2 resources;

    /**
     * Last shape passed to fillShape. endPath, flushPath and restore read it, so fillShape must
     * run first or those calls dereference null.
     */
    private Shape clipShape;

    private int clipDepth;

    public static final int DEFAULT_LINE_WIDTH = 10;

    private void addCommand(AbstractDecoder command)
    {
        commands.add(command);
    }

    @Override
    public void fillPolygons(Point[][] polygons)
    {
        // Records one PointSetOperation per polygon, unlike fillCurves, which records all paths in
        // a single command.
        for (int i = 0; i < polygons.length; i++)
        {
            addCommand(new PointSetOperation(polygons[i]));
        }        
    }

    @Override
    public void clipRect(Rectangle clipRect, int clipRectColor)
    {
        // Selects the colour index, then a temporary null-pen index taken from the default font
        // entry, and records the rectangle while both are selected.
        addCommand(new IntOperandCommand(clipRectColor));

        int nullPen = getOrAddIndex(FontRef.DEFAULT_FONT);
        addCommand(new IntOperandCommand(nullPen));
        addCommand(new RectangleElement(clipRect));

        // The earlier fill and selection indices are re-selected only when positive. assignId is
        // called on each temporary index after its replacement has been recorded.
        if (fillIndex > 0)
        {
            addCommand(new IntOperandCommand(fillIndex));
        }

        assignId(nullPen);

        if (selectedIndex > 0)
        {
            addCommand(new IntOperandCommand(selectedIndex));
        }

        assignId(clipRectColor);
    }

    @Override
    public void fillCurves(Point[][] curves)
    {
        addCommand(new PathsCommand(curves));
    }

    @Override
    public void registerEntry(Object content, int id)
    {
        // RectangleSet content becomes a fill-regions command and id goes unused; every other kind
        // goes to the base registration.
        if (content instanceof RectangleSet)
        {
            addCommand(new FillRegionsCommand((RectangleSet) content));
        }
        else
        {
            super.registerEntry(content, id);
        }
    }

    @Override
    public void addPaintEntry(RectangleSet content, int id)
    {
        int brush = getOrAddIndex(content);
        addCommand(new PairShortOperation(brush, id));
        assignId(brush);
    }
    
    @Override
    public void addImageEntry(ImageObject2 image, int id)
    {
        addCommand(new ImageRefCommand(image));
    }
    
    @Override
    public void addFontEntry(ColorPaint itemRef, int id)
    {
        addCommand(new ImageOperation(itemRef));
    }
    
    @Override
    public void addShapeEntry(FontRef fontRef, int id)
    {
        addCommand(new ClipCommand(fontRef));
    }
    
    @Override
    public void setFontSize(int mode)
    {
        addCommand(new Record260((short) mode));
    }

    @Override
    public void addPatternEntry(ByteStream itemRef, int id)
    {
        addCommand(new RawStreamObject(itemRef));
    }

    @Override
    public void clipBounds(Rectangle clipRect)
    {
        // Same sequence as clipRect, but without the colour selection and without re-selecting
        // selectedIndex.
        int nullPen = getOrAddIndex(FontRef.DEFAULT_FONT);
        addCommand(new IntOperandCommand(nullPen));
        addCommand(new RectangleElement(clipRect));

        if (fillIndex > 0)
        {
            addCommand(new IntOperandCommand(fillIndex));
        }

        assignId(nullPen);
    }

    @Override
    public void setClipBounds(Rectangle clipRect)
    {
        addCommand(new ExecutableOperator(clipRect));
    }

    @Override
    public void setColor(Color color)
    {
        addCommand(new RecordSetWindowOrg(color));
    }

    @Override
    public void setPaint(RectangleSet paint)
    {
        int brushInt = getOrAddIndex(paint);
        addCommand(new RecordReserved300(brushInt));
        assignId(brushInt);
    }

    @Override
    public void setRange(int current, int count)
    {
        addCommand(new RecordReserved402(current, count));
    }

    @Override
    public void setLocation(int x, int y)
    {
        addCommand(new PointRecord3(x, y));
    }

    @Override
    public void setStrokeStyle(int first, int second)
    {
    }

    @Override
    public void setSize(int cx, int cy)
    {
        addCommand(new RecordOffsetWindowOrg(cx, cy));
    }

    @Override
    public void setExtent(int x, int y)
    {
        addCommand(new MoveCommand(x, y));
    }

    @Override
    public void setOrigin(int x, int y)
    {
        addCommand(new RecordSetWindowExt(x, y));
    }

    @Override
    public void setStrokeWidth(int width)
    {
    }

    @Override
    public void fillShape(Shape shape)
    {
        clipShape = shape;
    }

    @Override
    public void drawImageRegion(final BufferedImage image, Rectangle srcrect,
        Rectangle dstrect)
    {
        try
        {
            int[] images = new int[1];
            // If DibImage construction throws EncodingException, the exception is swallowed and no
            // command is recorded.
            DibImage dibImage = new DibImage(image, false, images);
            addCommand(new ImageCommand());
        }
        catch (EncodingException ex)
        {
        }
    }

    @Override
    public void drawPolygon(Point[] points)
    {
        addCommand(new PdfPointSequence(points));
    }

    @Override
    public void moveTo(int x, int y)
    {
        addCommand(new CurveCommand(x, y));
    }

    // Inserts an indexed operand at the given command position.
    @Override
    public void lineTo(int x, int y)
    {
        // x is a list position, so it must lie between 0 and commands.size() or ArrayList throws
        // IndexOutOfBoundsException. The insert shifts every later command one place and raises
        // nextId by one.
        commands.add(x, new IndexedOperand(y));
    }

    @Override
    public void drawPolyline(Point[] points)
    {
        // Prepends the current position so the recorded line starts at the pen. For example, two
        // points become three, with (getCurrentX(), getCurrentY()) first.
        Point[] allPoints = new Point[points.length + 1];
        System.arraycopy(points, 0, allPoints, 1, points.length);
        allPoints[0] = new Point(getCurrentX(), getCurrentY());
        addCommand(new PointSetOperation(allPoints));
    }

    /**
     * Flattens one cubic Bezier by recursive midpoint splitting, appending points to the list.
     * Recursion stops when the bounding box of the four control points is under 4 units on both
     * axes. The end point is then added unless all four points coincide, so zero-length pieces add
     * nothing.
     */
    private void subdivideCurve(ArrayList points, int x1, int y1, int x2, int y2,
        int x3, int y3, int x4, int y4)
    {
        int minx = Math.min(Math.min(x1, x2), Math.min(x3, x4));
        int miny = Math.min(Math.min(y1, y2), Math.min(y3, y4));
        int maxx = Math.max(Math.max(x1, x2), Math.max(x3, x4));
        int maxy = Math.max(Math.max(y1, y2), Math.max(y3, y4));

        if (maxx - minx < 4 && maxy - miny < 4)
        {
            if (minx < maxx || miny < maxy)
            {
                points.add(new Point(x4, y4));
            }

            return;
        }

        // Midpoint split using integer halving, which truncates toward zero. For
        // (0,0),(8,0),(8,8),(0,8): r2 starts at (8,4), the new controls are (4,0) and (4,8),
        // r1=(6,2), r2=(6,6) and mid=(6,4). The halves are (0,0),(4,0),(6,2),(6,4) and
        // (6,4),(6,6),(4,8),(0,8).
        int r2x = (x2 + x3) / 2;
        int r2y = (y2 + y3) / 2;

        x2 = (x1 + x2) / 2;
        y2 = (y1 + y2) / 2;

        x3 = (x3 + x4) / 2;
        y3 = (y3 + y4) / 2;

        int r1x = (x2 + r2x) / 2;
        int r1y = (y2 + r2y) / 2;

        r2x = (x3 + r2x) / 2;
        r2y = (y3 + r2y) / 2;

        int midx = (r1x + r2x) / 2;
        int midy = (r1y + r2y) / 2;

        subdivideCurve(points, x1, y1, x2, y2, r1x, r1y, midx, midy);
        subdivideCurve(points, midx, midy, r2x, r2y, x3, y3, x4, y4);
    }

    /**
     * Walks curves from index i in triples (control, control, end), starting at (x1, y1) and
     * chaining each end into the next start. The starting point is not in the result, and a tail
     * shorter than three points throws ArrayIndexOutOfBoundsException.
     */
    private Point[] flattenCurves(int x1, int y1, int i, Point[] curves)
    {
        ArrayList points = new ArrayList();

        while (i < curves.length)
        {
            Point cp1 = curves[i++];
            Point cp2 = curves[i++];
            Point e2 = curves[i++];
            subdivideCurve(points, x1, y1, cp1.x, cp1.y, cp2.x, cp2.y, e2.x, e2.y);
            x1 = e2.x;
            y1 = e2.y;
        }

        return (Point[]) points.toArray(new Point[points.size()]);
    }

    private Point[][] shapeToStrokes(Shape shape)
    {
        ArrayList all = new ArrayList();
        ArrayList points = new ArrayList();

        // The flattening iterator with flatness 4 yields only move, line and close segments, so
        // curves arrive already split into line pieces.
        for (PathIterator pathIter = shape.getPathIterator(null, 4); !pathIter.isDone();
            pathIter.next())
        {
            float[] coords = new float[6];

            switch (pathIter.currentSegment(coords))
            {
                case PathIterator.SEG_CLOSE:

                    // Close appends the start point unless the stroke already ends there. points
                    // is not cleared, so a later line segment continues the same stroke.
                    if (points.size() > 1 &&
                            !points.get(0).equals(points.get(points.size() - 1)))
                    {
                        points.add(points.get(0));
                    }

                    continue;

                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));

                    continue;

                case PathIterator.SEG_MOVETO:

                    // The earlier stroke is emitted and cleared only when it has at least two
                    // points. A single leftover point stays, and the new move point is appended
                    // after it.
                    if (points.size() > 1)
                    {
                        all.add(points.toArray(new Point[points.size()]));
                        points.clear();
                    }

                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));

                    continue;
            }
        }

        // Flushes the last stroke under the same two-point rule.
        if (points.size() > 1)
        {
            all.add(points.toArray(new Point[points.size()]));
        }

        return (Point[][]) all.toArray(new Point[all.size()][]);
    }

    private static Point[][] shapeToPolygons(Shape shape)
    {
        ArrayList all = new ArrayList();
        ArrayList points = new ArrayList();

        // Flatness 1 gives a finer approximation than the flatness 4 used for strokes.
        for (PathIterator pathIter = shape.getPathIterator(null, 1); !pathIter.isDone();
            pathIter.next())
        {
            float[] coords = new float[6];

            switch (pathIter.currentSegment(coords))
            {
                // Close emits the collected points as a polygon whatever their count, so a close
                // with nothing collected since the previous one adds an empty array.
                case PathIterator.SEG_CLOSE:
                    all.add(points.toArray(new Point[points.size()]));
                    points.clear();

                    continue;

                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));

                    continue;

                case PathIterator.SEG_MOVETO:

                    // An unclosed subpath counts as a polygon only if it has more than two points
                    // and ends on its start point. The duplicate end is removed, so
                    // (0,0),(10,0),(10,10),(0,0) becomes a three-point triangle.
                    if (points.size() > 2 &&
                            points.get(0).equals(points.get(points.size() - 1)))
                    {
                        points.remove(points.size() - 1);
                        all.add(points.toArray(new Point[points.size()]));
                    }

                    points.clear();
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));

                    continue;
            }
        }

        if (points.size() > 2 &&
                points.get(0).equals(points.get(points.size() - 1)))
        {
            points.remove(points.size() - 1);
            all.add(points.toArray(new Point[points.size()]));
        }

        return (Point[][]) all.toArray(new Point[all.size()][]);
    }

    @Override
    public void setOpacity(int value)
    {
        // The key type of the entry decides which selection is updated: paint and image entries
        // set selectedIndex, font entries set fillIndex, and stream entries set strokeIndex. Any
        // other type updates none, yet the select command is recorded in every case.
        Entry entry = getEntry(value);

        if (entry.key instanceof ColorPaint)
        {
            selectedIndex = value;
        }
        else if (entry.key instanceof ImageObject2)
        {
            selectedIndex = value;
        }
        else if (entry.key instanceof FontRef)
        {
            fillIndex = value;
        }
        else if (entry.key instanceof ByteStream)
        {
            strokeIndex = value;
        }

        addCommand(new IntOperandCommand(value));
    }

    @Override
    public int nextId()
    {
        // Equals the index the next appended command will get.
        return commands.size();
    }

    @Override
    public void beginPath()
    {
        addCommand(new RecordReserved300(0));
    }

    @Override
    public void endPath()
    {
        // Selects a temporary null-brush index and records the remembered shape's closed polygons
        // as one command. It then re-selects fillIndex even when that is 0, unlike clipRect.
        int nullBrush = getOrAddIndex(FontRef.DEFAULT_FONT);
        addCommand(new IntOperandCommand(nullBrush));
        fillCurves(shapeToPolygons(clipShape));
        addCommand(new IntOperandCommand(fillIndex));
        assignId(nullBrush);
    }

    @Override
    public void drawText(String text, Point location, FontRenderContext fontContext)
    {
        addCommand(new RecordSetTextCharExtraAlt(new TextRun(text, charset, location)));
    }

    @Override
    public void drawTexts(String[] texts, Point[] locations, FontRenderContext fontContext)
    {
        // texts and locations are parallel arrays; a shorter locations array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < texts.length; i++)
        {
            addCommand(new RecordSetTextCharExtraAlt(new TextRun(texts[i], charset,
                    locations[i])));
        }
    }

    @Override
    public void transform(AffineTransform affineTransform)
    {
        Rectangle frame;
        Rectangle bounds = graphicsState.bounds;

        if (affineTransform == null || affineTransform.isIdentity())
        {
            frame = bounds;
        }
        else
        {
            // Only scale and translation are used; shear and rotation are ignored. For example,
            // bounds 400 x 300 with scale 2 and translation (-100, -60) give frame (50, 30, 200,
            // 150).
            frame = new Rectangle(
                    (int) Math.round(-affineTransform.getTranslateX() / affineTransform.getScaleX()),
                    (int) Math.round(-affineTransform.getTranslateY() / affineTransform.getScaleY()),
                    (int) Math.round(bounds.width / affineTransform.getScaleX()),
                    (int) Math.round(bounds.height / affineTransform.getScaleY()));
        }

        setFrame(frame);
        setBounds(bounds);
    }

    @Override
    public void flushPath()
    {
        // Each stroke of the remembered shape becomes its own PointSetOperation through
        // fillPolygons.
        fillPolygons(shapeToStrokes(clipShape));
    }

    @Override
    public void strokePolygon(Point[] points)
    {
        addCommand(new PointSetOperation(points));
    }

    @Override
    public void appendCubic(Point[] points)
    {
        // Same current-point prepend as drawPolyline, so the curve data starts at the pen.
        Point[] allPoints = new Point[points.length + 1];
        System.arraycopy(points, 0, allPoints, 1, points.length);
        allPoints[0] = new Point(getCurrentX(), getCurrentY());
        addCommand(new PointSetOperation(allPoints));
    }

    @Override
    public void setBlendMode(int blendMode)
    {
        addCommand(new RecordSetRelabs((short) blendMode));
    }

    @Override
    public void drawGradientPolygon(Point[] points, Color[] colors, int[] indices)
    {
    }

    @Override
    public void reorderEntries()
    {
        // The reset command is recorded before the base reorder runs. tableCount is entries plus
        // one, narrowed to short, so 5 entries give 6.
        addCommand(new ResetStateOperator());
        resources.tableCount = (short) (entries.size() + 1);
        super.reorderEntries();
    }

    @Override
    public void restore()
    {
        // Records the rectangle-run approximation of the remembered shape as the current paint.
        setPaint(computeRegions(clipShape));
    }
    
    public Metafile buildContent()
    {
    	// Copies the list into an array at call time, so commands recorded afterwards are not in
    	// the returned Metafile.
    	return new Metafile(graphicsState, resources, (AbstractDecoder[])commands.toArray(new AbstractDecoder[commands.size()]));
    }
    
    // Approximates the shape by horizontal runs sampled on a grid of at most 256 x 256 cells.
    private static RectangleSet computeRegions(Shape shape)
    {
        ArrayList all = new ArrayList();
        TreeSet rowSpan = new TreeSet();
        TreeSet colSpan = new TreeSet();

        Rectangle bounds = shape.getBounds();
        // The grid has one cell per unit, up to 256 per axis. Width 1000 gives 256 columns whose
        // right edges are x + 1000*xi/256, so the first two end at x+3 and x+7; the long product
        // keeps that multiplication from overflowing.
        int cols = Math.min(256, bounds.width);
        int rows = Math.min(256, bounds.height);

        // Empty bounds yield one zero-size rectangle rather than an empty set.
        if (cols == 0 || rows == 0)
        {
            return new RectangleSet(new Rectangle(0, 0, 0, 0));
        }

        int previousRowSpans = 0;
        int currentRowSpans = 0;

        int top = bounds.y;

        for (int yi = 1; yi <= rows; yi++)
        {
            int bottom = (int) (bounds.y + (long) bounds.height * yi / rows);
            int left = bounds.x;
            int starting = Integer.MIN_VALUE;
            float centerY = ((float) top + bottom) / 2;

            for (int xi = 1; xi <= cols; xi++)
            {
                int right = (int) (bounds.x + (long) bounds.width * xi / cols);
                float centerX = ((float) left + right) / 2;

                // Each cell is tested at its centre. A run starts at the left edge of the first
                // inside cell and ends at the left edge of the next outside cell.
                if (shape.contains(centerX, centerY))
                {
                    if (starting == Integer.MIN_VALUE)
                    {
                        starting = left;
                    }
                }
                else if (starting != Integer.MIN_VALUE)
                {
                    all.add(new Rectangle(starting, top, left - starting, bottom - top));
                    starting = Integer.MIN_VALUE;
                }

                left = right;
            }

            // A run still open at the end of the row extends to the right edge of the bounds.
            if (starting != Integer.MIN_VALUE)
            {
                all.add(new Rectangle(starting, top, bounds.x + bounds.width - starting,
                        bottom - top));
            }

            if (previousRowSpans < currentRowSpans && currentRowSpans - previousRowSpans ==
                    all.size() - currentRowSpans)
            {
                boolean notSame = false;
                int rowSpanCount = currentRowSpans - previousRowSpans;

                for (int i = 0; !notSame && i < rowSpanCount; i++)
                {
                    Rectangle first = (Rectangle) all.get(previousRowSpans + i);
                    Rectangle second = (Rectangle) all.get(currentRowSpans + i);

                    if (first.x != second.x || first.width != second.width)
                    {
                        notSame = true;
                    }
                }

                if (!notSame)
                {
                    while (currentRowSpans < all.size())
                    {
                        all.remove(all.size() - 1);
                    }

                    for (int i = previousRowSpans; i < currentRowSpans; i++)
                    {
                        Rectangle rect = (Rectangle) all.get(i);
                        rect.height = bottom - rect.y;
                    }
                }
            }

            top = bottom;
        }

        return new RectangleSet((Rectangle[]) all.toArray(new Rectangle[all.size()]));
    }
    
    @Override
    public void applyOrder(int[] order)
    {
    	// Every recorded command, including the three seeded by the constructor, receives the new
    	// table order.
    	for (int i = 0; i < commands.size(); i++)
    	{
    		((AbstractDecoder)commands.get(i)).resetTable(order);
    	}
    }
    
    public RecordingCanvas(Rectangle model, Charset charset,
            short units)
        {
            commands = new ArrayList();
            resources = new RecordHeader2();
            clipDepth = 0;
            graphicsState = new PlaceableHeader();
            graphicsState.bounds = model;
            graphicsState.unitsPerInch = units;
            // A null charset falls back to ISO-8859-1, which drawText and drawTexts pass to each
            // TextRun.
            this.charset = charset != null ? charset : Charset.forName("ISO-8859-1");
            // These three fixed commands are recorded before any drawing command, though lineTo
            // with x below 3 can still insert ahead of them.
            addCommand(new HeaderCommand((short)8));
            addCommand(new RecordSetBkMode((short)1));
            addCommand(new AccessFlags4((short)24));
        }
}
