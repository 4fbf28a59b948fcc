/*
 * Records VectorCanvas drawing calls as an ordered list of metafile-style records and turns that
 * list into a PdfPage. The constructor seeds a PdfHeader and two fixed records, and most overrides
 * then append one record each. build patches the header's entry count and copies the list out.
 * Point-based calls first work out a bounding box, then pick one of two record types depending on
 * whether every coordinate fits in a short. fillShape turns a Java2D path into begin-path, move,
 * polyline, Bezier and close records and keeps the shape bounds for endPath and flushPath; the
 * text calls need a font entry selected through setOpacity first.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public final class GraphicsPathBuilder extends VectorCanvas {
    /**
     * Records in emission order. Index 0 is the PdfHeader that build patches, so nothing may be
     * inserted ahead of it.
     */
    private ArrayList commands = new ArrayList();
    /**
     * Bounds of the last shape passed to fillShape, read by endPath and flushPath; null until
     * fillShape has run.
     */
    private Rectangle bounds;

    public GraphicsPathBuilder(Rectangle bounds, Dimension size, Dimension maxSize) {
        // The header takes the outer bounds, page size and maximum size, and it must be the first
        // record because build casts commands[0] back to PdfHeader.
        PdfHeader commandHeader = new PdfHeader();
        commandHeader.bounds = bounds;
        commandHeader.pageSize = size;
        commandHeader.thumbSize = maxSize;

        this.addElement(commandHeader);
        this.addElement(new IntegerValueSerializer(1));
        this.addElement(new TaggedIntegerValue(24));
    }

    /**
     * Appends at the end of the list; only lineTo places a record anywhere else.
     */
    private void addElement(BinaryRecord2 entry) {
        this.commands.add(entry);
    }

    @Override
    public void setSize(int width, int height) {
        this.addElement(new SizeItem(width, height));
    }

    /**
     * fillShape calls this for each SEG_CLOSE segment.
     */
    public void flushPending() {
        this.addElement(new EmfCloseFigure());
    }

    @Override
    public void fillCurves(Point[][] ranges) {
        // Nothing is recorded when there are no subpaths or the first one is empty. A later empty
        // subpath is simply skipped by the inner loop, but the first must supply the point that
        // seeds the box.
        if ((ranges.length != 0) && (ranges[0].length != 0)) {
            int minX = ranges[0][0].x, minY = ranges[0][0].y;
            int maxX = minX, maxY = minY;
            for (int i = 0; i < ranges.length; i++) {
                for (int j = 0; j < ranges[i].length; j++) {
                    Point pt = ranges[i][j];

                    // Min and max start at the same point, so a coordinate can only widen one
                    // side, and else-if is enough.
                    if (minX > pt.x) {
                        minX = pt.x;
                    } else if (maxX < pt.x) {
                        maxX = pt.x;
                    }

                    if (minY > pt.y) {
                        minY = pt.y;
                    } else if (maxY < pt.y) {
                        maxY = pt.y;
                    }
                }
            }

            // Every box edge must fit in a short for the EmfPolyPolygon16 form. For example,
            // points (0,0) and (40000,5) give maxX 40000 > 32767, so EmfPolyPolygon is used
            // instead; the rectangle is the box as x, y, width, height.
            if ((minX >= Short.MIN_VALUE) && (maxX <= Short.MAX_VALUE) &&
                    (minY >= Short.MIN_VALUE) && (maxY <= Short.MAX_VALUE)) {
                this.addElement(new EmfPolyPolygon16(ranges, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
            } else {
                this.addElement(new EmfPolyPolygon(ranges, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
            }
        }
    }

    @Override
    public void fillPolygons(Point[][] ranges) {
        // Uses the same box and short-range test as fillCurves, but records a RectangleCodeFilter
        // when in range and an EmfPolyPolyline otherwise.
        if ((ranges.length != 0) && (ranges[0].length != 0)) {
            int minX = ranges[0][0].x, minY = ranges[0][0].y;
            int maxX = minX, maxY = minY;
            for (int i = 0; i < ranges.length; i++) {
                for (int j = 0; j < ranges[i].length; j++) {
                    Point pt = ranges[i][j];

                    if (minX > pt.x) {
                        minX = pt.x;
                    } else if (maxX < pt.x) {
                        maxX = pt.x;
                    }

                    if (minY > pt.y) {
                        minY = pt.y;
                    } else if (maxY < pt.y) {
                        maxY = pt.y;
                    }
                }
            }

            if ((minX >= Short.MIN_VALUE) && (maxX <= Short.MAX_VALUE) &&
                    (minY >= Short.MIN_VALUE) && (maxY <= Short.MAX_VALUE)) {
                this.addElement(new RectangleCodeFilter(ranges, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
            } else {
                this.addElement(new EmfPolyPolyline(ranges, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
            }
        }
    }

    @Override
    public void strokePolygon(Point[] points) {
        // Empty input is ignored; the box starts at the first point and the current position is
        // left unchanged.
        if (points.length == 0) {
            return;
        }

        int minX = points[0].x, minY = points[0].y;
        int maxX = minX, maxY = minY;
        for (int i = 0; i < points.length; i++) {
            Point pt = points[i];

            if (minX > pt.x) {
                minX = pt.x;
            } else if (maxX < pt.x) {
                maxX = pt.x;
            }

            if (minY > pt.y) {
                minY = pt.y;
            } else if (maxY < pt.y) {
                maxY = pt.y;
            }
        }

        if ((minX >= Short.MIN_VALUE) && (maxX <= Short.MAX_VALUE) &&
                (minY >= Short.MIN_VALUE) && (maxY <= Short.MAX_VALUE)) {
            this.addElement(new EmfPolyline16(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            this.addElement(new EmfPolyline(points, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }

    @Override
    public void fillShape(Shape shape) {
        // Points of consecutive segments of one type are buffered, so each run becomes a single
        // record.
        ArrayList outputPoints = new ArrayList();
        int pathOp = -1;

        // Every record produced by the path walk lands between this EmfBeginPath and the closing
        // PathOperator.
        this.addElement(new EmfBeginPath());

        // getPathIterator(null) yields untransformed coordinates, and each one is rounded to the
        // nearest int.
        for (PathIterator iterator = shape.getPathIterator(null); !iterator.isDone(); iterator.next()) {
            float[] currentArr = new float[6];
            int type = iterator.currentSegment(currentArr);

            // When the segment type changes, the buffered run is flushed first, so its points
            // precede anything the new segment adds. For example, MOVETO, three LINETO, CLOSE
            // gives a MoveToOperation, one polyline-to record of three points, then
            // EmfCloseFigure.
            if ((pathOp != type) && (outputPoints.size() > 0)) {
                switch (pathOp) {
                    case PathIterator.SEG_LINETO:
                        if (outputPoints.size() == 1) {
                            Point pt = (Point) outputPoints.get(0);
                            this.moveTo(pt.x, pt.y);
                        } else {
                            this.drawPolyline((Point[]) outputPoints.toArray(new Point[outputPoints.size()]));
                        }
                        break;
                    case PathIterator.SEG_QUADTO:
                        this.appendQuadratic((Point[]) outputPoints.toArray(new Point[outputPoints.size()]));
                        break;
                    case PathIterator.SEG_CUBICTO:
                        this.appendCubic((Point[]) outputPoints.toArray(new Point[outputPoints.size()]));
                        break;
                }

                outputPoints.clear();
            }

            switch (type) {
                case PathIterator.SEG_MOVETO:
                    // setStrokeStyle records a MoveToOperation and updates the current position
                    // that later polyline and Bezier boxes start from.
                    this.setStrokeStyle(Math.round(currentArr[0]), Math.round(currentArr[1]));
                    break;
                case PathIterator.SEG_LINETO:
                    outputPoints.add(new Point(Math.round(currentArr[0]), Math.round(currentArr[1])));
                    break;
                case PathIterator.SEG_QUADTO:
                    // A quadratic segment contributes its control point and its end point.
                    outputPoints.add(new Point(Math.round(currentArr[0]), Math.round(currentArr[1])));
                    outputPoints.add(new Point(Math.round(currentArr[2]), Math.round(currentArr[3])));
                    break;
                case PathIterator.SEG_CUBICTO:
                    outputPoints.add(new Point(Math.round(currentArr[0]), Math.round(currentArr[1])));
                    outputPoints.add(new Point(Math.round(currentArr[2]), Math.round(currentArr[3])));
                    outputPoints.add(new Point(Math.round(currentArr[4]), Math.round(currentArr[5])));
                    break;
                case PathIterator.SEG_CLOSE:
                    this.flushPending();
                    break;
            }
            // Remembered so that the next segment can tell whether the run continues.
            pathOp = type;
        }

        // Flushes a run that is still buffered when the path ends without a type change, such as a
        // path with no closing segment.
        if (outputPoints.size() > 0) {
            switch (pathOp) {
                case PathIterator.SEG_LINETO:
                    if (outputPoints.size() == 1) {
                        Point pt = (Point) outputPoints.get(0);
                        this.moveTo(pt.x, pt.y);
                    } else {
                        this.drawPolyline((Point[]) outputPoints.toArray(new Point[outputPoints.size()]));
                    }
                    break;
                case PathIterator.SEG_QUADTO:
                    this.appendQuadratic((Point[]) outputPoints.toArray(new Point[outputPoints.size()]));
                    break;
                case PathIterator.SEG_CUBICTO:
                    this.appendCubic((Point[]) outputPoints.toArray(new Point[outputPoints.size()]));
                    break;
            }
        }

        this.addElement(new PathOperator());

        // Stored after the walk so that endPath and flushPath can emit records covering this
        // shape.
        this.bounds = shape.getBounds();
    }

    @Override
    public void moveTo(int x, int y) {
        this.addElement(new MoveToOperation(x, y));
        // drawPolyline and appendCubic begin their boxes at the current position, so it must
        // follow the move.
        this.setCurrentXY(x, y);
    }

    @Override
    public void lineTo(int index, int value) {
        // Inserts at the given position rather than appending, which shifts the later records. The
        // index must lie between 0 and the list size or ArrayList throws, and 0 would push the
        // header out of first place.
        this.commands.add(index, new IntValueRecord(value));
    }

    @Override
    public void drawPolyline(Point[] vertices) {
        if (vertices.length == 0)
            return;

        // The box starts at the current position because a polyline-to draws from there. For
        // example, current (5,5) with vertices (10,0) and (0,10) gives the box (0,0,10,10).
        int minX = this.getCurrentX(), minY = this.getCurrentY();
        int maxX = minX, maxY = minY;
        for (int i = 0; i < vertices.length; i++) {
            Point pt = vertices[i];

            if (minX > pt.x) {
                minX = pt.x;
            } else if (maxX < pt.x) {
                maxX = pt.x;
            }

            if (minY > pt.y) {
                minY = pt.y;
            } else if (maxY < pt.y) {
                maxY = pt.y;
            }
        }

        if ((minX >= Short.MIN_VALUE) && (maxX <= Short.MAX_VALUE) &&
                (minY >= Short.MIN_VALUE) && (maxY <= Short.MAX_VALUE)) {
            this.addElement(new EmfPolylineTo16(vertices, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            this.addElement(new EmfPolylineTo(vertices, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }

        // Moves the current position to the last vertex so that chained calls continue from it.
        this.setPosition(vertices[vertices.length - 1]);
    }

    @Override
    public void appendCubic(Point[] vertices) {
        if (vertices.length == 0)
            return;

        // Uses the same box rule as drawPolyline; in-range coordinates record a PolygonHotspot,
        // and others an EmfPolyBezierTo.
        int minX = this.getCurrentX(), minY = this.getCurrentY();
        int maxX = minX, maxY = minY;
        for (int i = 0; i < vertices.length; i++) {
            Point pt = vertices[i];

            if (minX > pt.x) {
                minX = pt.x;
            } else if (maxX < pt.x) {
                maxX = pt.x;
            }

            if (minY > pt.y) {
                minY = pt.y;
            } else if (maxY < pt.y) {
                maxY = pt.y;
            }
        }

        if ((minX >= Short.MIN_VALUE) && (maxX <= Short.MAX_VALUE) &&
                (minY >= Short.MIN_VALUE) && (maxY <= Short.MAX_VALUE)) {
            this.addElement(new PolygonHotspot(vertices, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            this.addElement(new EmfPolyBezierTo(vertices, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }

        this.setPosition(vertices[vertices.length - 1]);
    }

    @Override
    public void beginPath() {
        this.addElement(new EmfSelectClipRegion(null, 5));
    }

    @Override
    public void endPath() {
        // Uses the bounds from the most recent fillShape; before any fillShape call it passes
        // null.
        this.addElement(new EmfFillPath(this.bounds));
    }

    @Override
    public void flushPath() {
        // Like endPath, this depends on fillShape having stored the bounds.
        this.addElement(new RectangleElement2(this.bounds));
    }

    @Override
    public void drawPolygon(Point[] vertices) {
        if (vertices.length == 0)
            return;

        // Unlike drawPolyline, the box starts at the first vertex, and the current position is not
        // moved.
        int minX = vertices[0].x, minY = vertices[0].y;
        int maxX = minX, maxY = minY;
        for (int i = 0; i < vertices.length; i++) {
            Point pt = vertices[i];

            if (minX > pt.x) {
                minX = pt.x;
            } else if (maxX < pt.x) {
                maxX = pt.x;
            }

            if (minY > pt.y) {
                minY = pt.y;
            } else if (maxY < pt.y) {
                maxY = pt.y;
            }
        }

        if ((minX >= Short.MIN_VALUE) && (maxX <= Short.MAX_VALUE) &&
                (minY >= Short.MIN_VALUE) && (maxY <= Short.MAX_VALUE)) {
            this.addElement(new EmfPolygon16(vertices, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        } else {
            this.addElement(new EmfPolygon(vertices, new Rectangle(minX, minY, maxX - minX, maxY - minY)));
        }
    }

    @Override
    public void drawGradientPolygon(Point[] points, Color[] colors, int[] intFlags) {
        // Gradient polygons are not recorded.
    }

    @Override
    public void setPaint(RectangleSet paint) {
        this.addElement(new EmfSelectClipRegion(paint, 5));
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        this.addElement(new IntegerItem(strokeWidth));
    }

    @Override
    public void setStrokeStyle(int x, int y) {
        this.addElement(new MoveToOperation(x, y));
        this.setCurrentXY(x, y);
    }

    @Override
    public void drawTexts(String[] texts, Point[] locations, FontRenderContext fontRenderContext) {
        PackedRecord[] glyphTexts = new PackedRecord[texts.length];
        // The font comes from the entry at strokeIndex, which setOpacity sets only for ByteStream
        // keys; any other key there causes a ClassCastException.
        java.awt.Font glyphFont = ((ByteStream) this.getEntry(this.strokeIndex).key).getFont();
        Rectangle bounds = null;
        // locations needs at least as many elements as texts. Each entry's bounds are the pixel
        // bounds of its glyphs at its origin, and the record's bounds are their union.
        for (int i = 0; i < texts.length; i++) {
            glyphTexts[i] = new PackedRecord();
            glyphTexts[i].label = texts[i];
            glyphTexts[i].origin = locations[i];
            glyphTexts[i].bounds = glyphFont.createGlyphVector(fontRenderContext, texts[i]).getPixelBounds(fontRenderContext, locations[i].x, locations[i].y);
            bounds = bounds == null ? glyphTexts[i].bounds : bounds.union(glyphTexts[i].bounds);
        }

        // One EMR_POLYTEXTOUTW record carries all the strings, drawn as drawText draws one.
        EmfPolyTextOutW record = new EmfPolyTextOutW();
        record.entries = glyphTexts;
        // With no texts the union stays null, so an empty rectangle is recorded instead.
        record.bounds = bounds != null ? bounds : new Rectangle();
        record.flags = 2;
        record.xScale = 1.0f;
        record.yScale = 1.0f;
        this.addElement(record);
    }

    @Override
    public void drawText(String text, Point location, FontRenderContext fontRenderContext) {
        PackedRecord glyphText = new PackedRecord();
        glyphText.label = text;
        glyphText.origin = location;

        // Uses the same font lookup and precondition as drawTexts.
        ByteStream byteStream = (ByteStream) this.getEntry(this.strokeIndex).key;
        java.awt.Font glyphFont = byteStream.getFont();

        glyphText.bounds = glyphFont.createGlyphVector(fontRenderContext, text).getPixelBounds(fontRenderContext, location.x, location.y);

        this.addElement(new ImageDrawParams(glyphText, glyphText.bounds));
    }

    @Override
    public void reorderEntries() {
        this.addElement(new EndOfPage());

        super.reorderEntries();
    }

    @Override
    public int nextId() {
        return this.commands.size();
    }

    public PdfPage build() {
        // The header carries the number of object entries plus one.
        ((PdfHeader) this.commands.get(0)).entryCount = (short) (this.entries.size() + 1);
        return new PdfPage((BinaryRecord2[]) this.commands.toArray(new BinaryRecord2[this.commands.size()]));
    }

    @Override
    public void setOrigin(int originX, int originY) {
        this.addElement(new EmfWindowOrigin(originX, originY));
    }

    @Override
    public void setLocation(int x, int y) {
        this.addElement(new OffsetItem(x, y));
    }

    @Override
    public void setRange(int maxX, int maxY) {
        this.addElement(new PointInstruction(new Point(maxX, maxY)));
    }

    @Override
    public void setExtent(int extentWidth, int extentHeight) {
        this.addElement(new SizedShape(extentWidth, extentHeight));
    }

    @Override
    public void transform(AffineTransform transform) {
        // A null transform is recorded as the identity transform.
        if (transform == null) {
            transform = new AffineTransform();
        }

        this.addElement(new EmfWorldTransform(transform));
    }

    @Override
    public void clipRect(Rectangle bounds, int mode) {
        this.addElement(new EmfFillRegion(new RectangleSet(bounds), mode));
    }

    @Override
    public void setClipBounds(Rectangle bounds) {
        this.addElement(new EmfIntersectClipRect(bounds));
    }

    @Override
    public void clipBounds(Rectangle bounds) {
        // Five points trace the rectangle and return to the start. For example, (10,20,30,40)
        // gives (10,20), (40,20), (40,60), (10,60), (10,20); EmfPolyline is used here without the
        // short-range test.
        Point[] points = new Point[]{new Point(bounds.x, bounds.y), new Point(bounds.x + bounds.width, bounds.y), new Point(bounds.x + bounds.width, bounds.y + bounds.height), new Point(bounds.x, bounds.y + bounds.height), new Point(bounds.x, bounds.y)};
        this.addElement(new EmfPolyline(points, bounds));
    }

    @Override
    public void setColor(Color color) {
        this.addElement(new SolidColorEffect(color));
    }

    @Override
    public void setBlendMode(int blendMode) {
        this.addElement(new TaggedInteger(blendMode));
    }

    @Override
    public void setOpacity(int opacity) {
        // The index names an object entry, and its key type decides which selection field
        // remembers it, with ColorPaint and ImageObject2 sharing selectedIndex. A key of any other
        // type changes no field but still records EmfSelectObject.
        Entry entry = this.getEntry(opacity);

        if (entry.key instanceof ColorPaint) {
            this.selectedIndex = opacity;
        } else if (entry.key instanceof ImageObject2) {
            this.selectedIndex = opacity;
        } else if (entry.key instanceof FontRef) {
            this.fillIndex = opacity;
        } else if (entry.key instanceof ByteStream) {
            this.strokeIndex = opacity;
        }

        this.addElement(new EmfSelectObject(opacity));
    }

    @Override
    public void addFontEntry(ColorPaint entry, int offset) {
        // Each of these entry methods wraps the entry and its slot offset in one record whose type
        // differs from the method name; here a ColorPaint becomes an EmfCreateBrush.
        this.addElement(new EmfCreateBrush(entry, offset));
    }

    @Override
    public void addImageEntry(ImageObject2 entry, int offset) {
        this.addElement(new EmfDibPatternBrush(entry, offset));
    }

    @Override
    public void addShapeEntry(FontRef entry, int offset) {
        this.addElement(new ImageItem(entry, offset));
    }

    @Override
    public void addPatternEntry(ByteStream entry, int offset) {
        this.addElement(new EmfCreateFont(entry, offset));
    }

    @Override
    public void addPaintEntry(RectangleSet entry, int offset) {
        this.addElement(new EmfFillRegion(entry, offset));
    }

    @Override
    public boolean supportsIndex(int offset) {
        // Slots 0 and 1 are reported as supported whatever the base class says.
        if ((offset == 0) || (offset == 1) ||
                super.supportsIndex(offset)) {
            return true;
        }
        return false;
    }

    @Override
    public void setFontSize(int flags) {
        this.addElement(new EmfRop2(flags));
    }

    @Override
    public void applyOrder(int[] order) {
        // Passes the same order array to reset on every record, the header included.
        for (int i = 0; i < this.commands.size(); i++) {
            ((BinaryRecord2) this.commands.get(i)).reset(order);
        }
    }

    @Override
    public void restore() {
        this.addElement(new EmfSelectClipPath(5));
    }

    @Override
    public void drawImageRegion(BufferedImage image, Rectangle srcrect, Rectangle dstrect) {
        try {
            // A one-element array handed to DibImage; its value is not read here.
            int[] flags = new int[1];
            DibImage dibImage = new DibImage(image, false, flags);
            this.addElement(new GeometryRecord(dibImage, srcrect, dstrect));
        } catch (ParseException4 ex) {
            // The image is skipped when it cannot be converted.
        }
    }
}
