/*
 * Replays the drawing records of an EMF metafile: the caller reads each record's 8-byte header and
 * then passes the record type to dispatchRecord, which reads that record's operands from the
 * shared reader. Drawing operations go to the renderer, a MetafileRenderer built in the
 * constructor. State changes such as colours, modes, clipping and transforms go to the recorder's
 * current DrawingState, and created pens, brushes, fonts and palettes go into the recorder's
 * object handle table. Records that are ignored or unsupported are logged to the sink, and some of
 * them set outputWritten. The result is read back through getOutput or getRecordList.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.Visual;

import java.util.Iterator;

@Enabled
public class MetafileRecordPlayer {

    /**
     * Set to true by reportUnsupportedRasterOperation and by the second group of ignored records
     * in dispatchRecord; no shown code sets it back to false.
     */
    private boolean outputWritten;
    /**
     * Receives the warnings for ignored records, unsupported records and unsupported raster
     * operations.
     */
    private RecordSink sink;
    /**
     * May be null; dispatchRecord checks it before asking whether it is locked when playing a
     * move-to record.
     */
    private OptionalContentProperties context;
    /**
     * A single cursor shared by every play method, so each method must consume its record's fields
     * in order and in full for the later reads to line up.
     */
    private BinaryDataReader reader;
    /**
     * Counts save records (type 33) that have not yet been matched by a restore (type 34), so a
     * restore with no pending save is skipped instead of being passed to the recorder.
     */
    private int saveDepth;
    /**
     * Declared as RenderTarget but always set to a MetafileRenderer by the constructor, which is
     * what makes the casts in restoreState, getOutput and getRecordList hold.
     */
    private RenderTarget renderer;

    public boolean isOutputWritten() {
        return outputWritten;
    }

    private void playFillPath() {
        renderer.closePath();
    }

    private void playSelectClipPath() {
        int mode = reader.readInt();
        renderer.setFillMode(mode);
    }

    /**
     * The brush is built from the foreground and background colours current at this point, so
     * earlier colour records change how it comes out.
     */
    private void playCreateMonoBrush() {
        PolygonRecord brush = new PolygonRecord();
        brush.readMonoBrush(reader,
                getDrawingContext().getForegroundColor(),
                getDrawingContext().getBackgroundColor());
        currentCanvas().addObject(brush);
    }

    private void playCreateFont() {
        SimpleRecord font = new SimpleRecord();
        font.read(reader);
        currentCanvas().addObject(font);
    }

    /**
     * Reads the shared BitBlt and StretchBlt layout field by field; the fields whose values are
     * discarded are still read to move the cursor. For a BitBlt with a destination of 100 by 50,
     * the source rectangle becomes 100 by 50 at (srcX, srcY).
     */
    private void readBlt(boolean isStrechRecord) {
        // The bounds rectangle is read only to skip it.
        reader.readNormalizedRectangle();
        int dstX = reader.readInt();
        int dstY = reader.readInt();
        int dstWidth = reader.readInt();
        int dstHeight = reader.readInt();
        int rasterOperation = reader.readInt();
        int srcX = reader.readInt();
        int srcY = reader.readInt();
        LayoutPolicy srcTransform = reader.readMatrix();
        // The colour and the two integers after it are read to advance the reader and are not
        // used.
        reader.readRgbColor();
        reader.readInt();
        reader.readInt();
        int bmiSize = reader.readInt();
        reader.readInt();
        int bmpSize = reader.readInt();
        int srcWidth = dstWidth;
        int srcHeight = dstHeight;
        // Only the stretch record carries its own source size
        if (isStrechRecord) {
            srcWidth = reader.readInt();
            srcHeight = reader.readInt();
        }
        FloatRect src = new FloatRect(srcX, srcY, srcWidth, srcHeight);
        FloatRect dst = new FloatRect(dstX, dstY, dstWidth, dstHeight);
        drawBlt(src, dst, rasterOperation, srcTransform, bmiSize, bmpSize);
    }

    /**
     * Resets the renderer directly and does not change saveDepth or the recorder's saved states.
     */
    public void restoreState() {
        ((MetafileRenderer) renderer).reset();
    }

    private void playSetPixel() {
        FloatPoint position = reader.readPoint();
        Color3 color = reader.readRgbColor();
        renderer.drawStringAt(position, color);
    }

    private void playCreatePen() {
        PenRecord pen = new PenRecord();
        pen.read(reader);
        currentCanvas().addObject(pen);
    }

    private void playCreateBrush() {
        PolygonRecord brush = new PolygonRecord();
        brush.read(reader);
        currentCanvas().addObject(brush);
    }

    /**
     * Builds one offset per code point by reading the dx array at the reader's current position,
     * so the caller must seek to that array first. If the text is empty, no offsets are read. For
     * example, with two ordinary characters and entries 10 and 12, the result is (10,0) and
     * (12,0); a supplementary character instead uses two entries and sums them.
     */
    private FloatSize[] createTextOutSpans(String text, int textOutOptions) {
        ArrayList list = new ArrayList();
        for (Iterator iterator = new CodePointIterable(text).iterator(); iterator.hasNext(); ) {
            int codePoint = (Integer) iterator.next();
            FloatSize item = readTextOffset(textOutOptions);
            // A supplementary character takes two offset entries
            if (CharHelper.isSupplementary(codePoint)) {
                item = FloatSize.add(item, readTextOffset(textOutOptions));
            }
            msArrayList.add(list, item);
        }
        // Converts the collected list into a typed FloatSize array for the renderer.
        return (FloatSize[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(list), FloatSize.class);
    }

    /**
     * Bit 0 of funcType selects which of the reader's two point-matrix formats is read.
     */
    private void playPolyPolygon(int funcType) {
        reader.readNormalizedRectangle();
        renderer.drawPolyPolygons(isFlagSet1(funcType)
                ? reader.readPointMatrix()
                : reader.readPointFMatrix());
    }

    /**
     * The recorder's handle table, into which created objects are added and from which case 40
     * releases them by index.
     */
    private ObjectHandleTable currentCanvas() {
        return renderer.getRecordPlayer().getStream();
    }

    private void playPie() {
        FloatRect rect = reader.readNormalizedRectangle();
        FloatPoint start = reader.readPoint();
        FloatPoint end = reader.readPoint();
        renderer.drawArcByPoints(rect, start, end);
    }

    private void playSetPolyFillMode() {
        getDrawingContext().setPolyFillMode(reader.readInt());
        renderer.setRop(getDrawingContext().getPolyFillMode());
    }

    private void playBitBlt() {
        readBlt(false);
    }

    private void playChord() {
        FloatRect rect = reader.readNormalizedRectangle();
        FloatPoint start = reader.readPoint();
        FloatPoint end = reader.readPoint();
        renderer.drawArc(rect, start, end);
    }

    /**
     * Masking with 0xffffffffL keeps the low 32 bits, and the cast back to int keeps those same
     * bits, so values of 2^31 and above become negative ints.
     */
    private void playSetRop2() {
        getDrawingContext().setRop((int) (reader.readUnsignedInt() & 0xffffffffL));
    }

    public LayoutNode getOutput() {
        return ((MetafileRenderer) renderer).takeOutput();
    }

    /**
     * Uses its own field order: the source rectangle comes before the bitmap sizes, and the raster
     * operation and destination size come after them. A freshly constructed LayoutPolicy is passed
     * as the source transform.
     */
    private void playStretchDIBits() {
        reader.readNormalizedRectangle();
        int dstX = reader.readInt();
        int dstY = reader.readInt();
        int srcX = reader.readInt();
        int srcY = reader.readInt();
        int srcWidth = reader.readInt();
        int srcHeight = reader.readInt();
        reader.readInt();
        int bmiSize = reader.readInt();
        reader.readInt();
        int bmpSize = reader.readInt();
        reader.readInt();
        int rasterOperation = reader.readInt();
        int dstWidth = reader.readInt();
        int dstHeight = reader.readInt();
        FloatRect src = new FloatRect(srcX, srcY, srcWidth, srcHeight);
        FloatRect dst = new FloatRect(dstX, dstY, dstWidth, dstHeight);
        drawBlt(src, dst, rasterOperation, new LayoutPolicy(), bmiSize, bmpSize);
    }

    /**
     * Logs a warning named by CodeNames.nameForSmallCode; unlike the second ignored group in
     * dispatchRecord, it leaves outputWritten unchanged.
     */
    private void reportIgnoredRecord(int recordType) {
        String recordName = CodeNames.nameForSmallCode(recordType);
        sink.log(LogCategory.IGNORED,
                LogLevel.WARNING,
                Visual.resolveString(""), recordName);
    }

    /**
     * recordStart points back at the record's first byte because the string and dx offsets inside
     * the record are relative to that byte. For example, if the cursor is at 1008 after the
     * header, recordStart is 1000, and a string offset of 76 gives a seek to 1076.
     */
    private void playExtTextOut() {
        // The record header (type and size) has already been read
        long recordStart = reader.getSource().getPosition() - 8L;
        reader.readNormalizedRectangle();
        int graphicsMode = reader.readInt();
        float exScale = reader.readFloat();
        float eyScale = reader.readFloat();
        drawTextRecord(recordStart, graphicsMode, exScale, eyScale);
    }

    /**
     * Bit 1 of funcType (set when called with 2 for case 55) makes the arc's end point the
     * recorder's current point; case 45 passes 0 and leaves the current point as it was.
     */
    private void playArc(int funcType) {
        FloatRect rect = reader.readNormalizedRectangle();
        FloatPoint start = reader.readPoint();
        FloatPoint end = reader.readPoint();
        renderer.drawEllipseByPoints(rect, start, end);
        if ((funcType & 2) == 2) {
            getRecorder().setCurrentPoint(end);
        }
    }

    private void playSetMetaRegion() {
        getDrawingContext().flushDrawing();
    }

    /**
     * Fetched from the recorder on every call rather than cached, so after a save or restore the
     * state that is current then is used.
     */
    private DrawingState getDrawingContext() {
        return renderer.getRecordPlayer().getCurrentState();
    }

    /**
     * Reads one dx entry and negates it when option 0x80 is set. For example, options 0x2000 with
     * entries 12 and 5 give (12, -5), and options 0 with entry 12 give (12, 0).
     */
    private FloatSize readTextOffset(int textOutOptions) {
        int dx = reader.readInt();
        if ((textOutOptions & 0x80) != 0) {
            dx = -dx;
        }
        // With option 0x2000 each entry also carries a vertical offset
        int dy = (textOutOptions & 0x2000) != 0
                ? -reader.readInt() : 0;
        return new FloatSize(dx, dy);
    }

    private void playCreatePalette() {
        ResourceTable palette = new ResourceTable();
        palette.readEntries(reader);
        currentCanvas().addObject(palette);
    }

    private void playCreateDibPatternBrush() {
        PolygonRecord brush = new PolygonRecord();
        brush.readDibPattern(reader);
        currentCanvas().addObject(brush);
    }

    /**
     * The bounds and the region data size are skipped, then the region's rectangles are read and
     * drawn with a black ObjectDrawContext and a null third argument.
     */
    private void playInvertRegion() {
        reader.readNormalizedRectangle();
        reader.readInt();
        RectRegion region = createDrawCommand();
        renderer.drawObject(region,
                new ObjectDrawContext(Color3.black), null);
    }

    private void playStrokeAndFillPath() {
        renderer.pushState();
    }

    /**
     * An empty point array draws nothing. When bit 1 is set (cases 6 and 89), the recorder's
     * current point is placed in front of the points and the last point becomes the new current
     * point. For example, with current point (0,0) and points (5,5),(10,0), a three-point line is
     * drawn and the current point becomes (10,0).
     */
    private void playPolyline(int funcType) {
        reader.readNormalizedRectangle();
        FloatPoint[] points = isFlagSet1(funcType)
                ? reader.readCountedPointArray()
                : reader.readCountedIntPointArray();
        // Returning here also leaves the current point unchanged when the record has no points.
        if (points.length < 1) {
            return;
        }
        if (isFlagSet2(funcType)) {
            points = prependCurrentPoint(points);
            renderer.drawPolyline(points);
            getRecorder().setCurrentPoint(points[points.length - 1]);
            return;
        }
        renderer.drawPolyline(points);
    }

    /**
     * The mode read from the record is passed through unchanged to setTransform, and the
     * renderer's saveState runs after the transform has been changed.
     */
    private void playModifyWorldTransform() {
        LayoutPolicy matrix = reader.readMatrix();
        int mode = reader.readInt();
        getDrawingContext().getSurface().setTransform(matrix, mode);
        renderer.saveState();
    }

    /**
     * Walks the point array alongside its type bytes and stops on a non-positive count, on arrays
     * shorter than count, on running off the end, or on a point whose type has bit 0 set. For
     * example, types 6, 2, 2 with points A, B, C set the current point to A, then set the pen and
     * current point to B and then to C, and end when i reaches 3.
     */
    private void playPolyDraw(int funcType) {
        reader.readNormalizedRectangle();
        int count = reader.readInt();
        if (count <= 0) {
            return;
        }
        FloatPoint[] points = isFlagSet1(funcType)
                ? reader.readPointArray(count)
                : reader.readIntPointArray(count);
        int[] types = reader.readByteArray(count);
        // The reader may return fewer entries than requested, and the index walk below assumes
        // both arrays hold count entries.
        if (points.length < count || types.length < count) {
            return;
        }
        int i = 0;
        // Point types: 6 moves, 2 draws a line, 4 starts a Bezier, bit 1 closes the figure
        do {
            int start = i;
            if ((types[i] & 6) == 6) {
                getRecorder().setCurrentPoint(points[i++]);
                if (i >= count) {
                    return;
                }
            }
            if ((types[i] & 2) == 2) {
                renderer.setPenPosition(points[i]);
                getRecorder().setCurrentPoint(points[i]);
                if ((types[i] & 1) == 1) {
                    return;
                }
                i++;
                if (i >= count) {
                    return;
                }
            }
            if ((types[i] & 4) == 4) {
                // A Bezier segment is drawn only when three more points exist after index i;
                // otherwise the whole record stops here.
                if (i + 3 >= count) {
                    return;
                }
                FloatPoint[] bezier = new FloatPoint[4];
                // The segment starts at the recorder's current point, and its last control point
                // becomes the new current point.
                FloatPoint current = getRecorder().getCurrentPoint();
                i++;
                bezier[0] = current;
                FloatPoint first = points[i];
                i++;
                bezier[1] = first;
                FloatPoint second = points[i];
                i++;
                bezier[2] = second;
                bezier[3] = points[i];
                renderer.drawBezier(bezier);
                getRecorder().setCurrentPoint(points[i]);
                if ((types[i] & 1) == 1) {
                    return;
                }
            }
            // Makes sure that each pass moves forward when no branch has advanced i, so the loop
            // cannot spin on the same index.
            if (i == start) {
                i++;
            }
        } while (i < count);
    }

    /**
     * The brush index from the record is resolved through getStrokePaint and passed as the third
     * argument of drawObject, with no second argument.
     */
    private void playFillRegion() {
        reader.readNormalizedRectangle();
        reader.readInt();
        int brushIndex = reader.readInt();
        RectRegion region = createDrawCommand();
        renderer.drawObject(region, null,
                getDrawingContext().getStrokePaint(brushIndex));
    }

    /**
     * A size of 0 means the record carries no region data, and in that case only mode 5 has any
     * effect.
     */
    private void playExtSelectClipRegion() {
        int size = reader.readInt();
        int mode = reader.readInt();
        if (size == 0) {
            // Mode 5 without region data resets the clip
            if (mode == 5) {
                getDrawingContext().resetPainter();
            }
            return;
        }
        PathResult region = readRegion();
        getDrawingContext().applyRegion(region, mode);
    }

    /** The region of an RgnData structure: the union of its rectangles. */
    private PathResult readRegion() {
        ArrayList rects = createDrawCommand().getRects();
        // Starting from an empty rectangle means a region with no rectangles results in an empty
        // region.
        PathResult region = new PathResult(FloatRect.createEmpty());
        for (int i = 0; i < rects.size(); i++) {
            region.union(new PathResult((FloatRect) rects.get(i)));
        }
        return region;
    }

    private MetafileRecorder getRecorder() {
        return renderer.getRecordPlayer();
    }

    /**
     * hasImageData depends only on bmpSize; the bitmap bytes are read from the reader only in the
     * branches that draw an image.
     */
    private void drawBlt(FloatRect srcBounds, FloatRect dstBounds, int rasterOperation, LayoutPolicy srcTransform,
            int bmiSize, int bmpSize) {
        boolean hasImageData = bmpSize > 0;
        switch (rasterOperation) {
            case 4457256:
            case 6684742:
            case 8913094:
            case 15597702:
                // Drawn as a plain copy, and reported as the operation itself is not applied
                if (hasImageData) {
                    renderer.drawImage(srcBounds, dstBounds,
                            srcTransform,
                            ImageUtils.readBmpBytes(reader, bmiSize,
                            bmpSize));
                    reportUnsupportedRasterOperation(rasterOperation);
                    return;
                }
                return;
            case 11141161:
                // 0xAA0029 leaves the destination unchanged
                return;
            // Without image data, this case breaks out of the switch and draws and logs nothing.
            case 13369376:
                if (hasImageData) {
                    renderer.drawImage(srcBounds, dstBounds, srcTransform,
                            ImageUtils.readBmpBytes(reader, bmiSize, bmpSize));
                    return;
                }
                break;
            // Fills the destination bounds and ignores the source bounds and any bitmap.
            case 15728673:
                renderer.fillRect(dstBounds);
                return;
            // Any other operation is logged, and reportUnsupportedRasterOperation also sets
            // outputWritten.
            default:
                reportUnsupportedRasterOperation(rasterOperation);
                break;
        }
    }

    /**
     * Expects the reader to be positioned just past the record's 8-byte header. The funcType
     * passed to the poly methods uses bit 0 to choose the point format and bit 1 to start from the
     * current point; for example, case 88 passes 3 and so uses both.
     */
    public void dispatchRecord(int recordType) {
        // Cases are EMF record types
        switch (recordType) {
            case 2:
                playPolyBezier(0);
                return;
            case 3:
                playPolygon(0);
                return;
            case 4:
                playPolyline(0);
                return;
            case 5:
                playPolyBezier(2);
                return;
            case 6:
                playPolyline(2);
                return;
            case 7:
                playPolyPolyline(0);
                return;
            case 8:
                playPolyPolygon(0);
                return;
            case 9:
                getDrawingContext().getSurface()
                        .setExtent(reader.readSize());
                return;
            case 10:
                getDrawingContext().getSurface()
                        .setOrigin(reader.readPoint().toIntPoint());
                return;
            case 11:
                getDrawingContext().getSurface()
                        .setWindowExtent(reader.readSize());
                return;
            case 12:
                getDrawingContext().getSurface()
                        .setWindowOrigin(reader.readPoint().toIntPoint());
                return;
            // The first ignored group is logged without reading its operands and without setting
            // outputWritten.
            case 13:
            case 57:
            case 58:
            case 65:
            case 66:
            case 68:
            case 70:
            case 99:
            case 104:
            case 109:
            case 120:
            case 121:
            case 122:
                reportIgnoredRecord(recordType);
                return;
            case 15:
                playSetPixel();
                return;
            case 17:
                getDrawingContext().getSurface()
                        .setMapMode(reader.readInt());
                return;
            case 18:
                getDrawingContext()
                        .setBkMode(reader.readInt());
                return;
            case 19:
                playSetPolyFillMode();
                return;
            case 20:
                playSetRop2();
                return;
            case 21:
                playSetStretchBltMode();
                return;
            case 22:
                getDrawingContext()
                        .setTextAlign(reader.readInt());
                return;
            case 24:
                getDrawingContext()
                        .setForegroundColor(reader.readRgbColor());
                return;
            // Stores the background colour. If the last child of the scaled output is a LayoutNode
            // whose only child is a BorderLine, that line's shading is also set to the new colour;
            // otherwise the case simply breaks out.
            case 25:
                {
                    Color3 color = reader.readRgbColor();
                    getDrawingContext().setBackgroundColor(color);
                    ArrayList children;
                    // A lone shape in the last canvas takes the new background colour as its fill
                    if (getRecordList().childCount() > 0 && getRecordList()
                            .getChild(getRecordList().childCount() - 1) instanceof LayoutNode
                            && (children = VariantConverter.cast(getRecordList()
                            .getChild(getRecordList().childCount() - 1),
                            LayoutNode.class).getChildren()).size() == 1 && children.get(0) instanceof BorderLine) {
                        VariantConverter.cast(children.get(0), BorderLine.class).setShading(new Brush2(color));
                        return;
                    }
                    break;
                }
            case 26:
                getDrawingContext()
                        .setOffset(reader.readSize());
                return;
            // When a context is present and locked, moveTo is called with false; when the context
            // is null or unlocked, it is called with true.
            case 27:
                if (context != null
                        && context.isLocked()) {
                    getRecorder()
                            .moveTo(reader.readPoint(),
                            false);
                    return;
                }
                getRecorder()
                        .moveTo(reader.readPoint(),
                        true);
                return;
            case 28:
                playSetMetaRegion();
                return;
            case 29:
                getDrawingContext()
                        .excludeClipRect(reader.readNormalizedRectangle());
                return;
            case 30:
                getDrawingContext()
                        .clipToRect(reader.readNormalizedRectangle());
                return;
            case 31:
                getDrawingContext().getSurface()
                        .setScale(reader.readScaleFactors());
                return;
            case 32:
                getDrawingContext().getSurface()
                        .scaleWindowExt(reader.readScaleFactors());
                return;
            case 33:
                getRecorder().saveState();
                saveDepth++;
                return;
            // A restore with no pending save breaks out of the switch without touching the
            // recorder, which keeps saveDepth from going negative.
            case 34:
                if (saveDepth > 0) {
                    saveDepth--;
                    getRecorder().restoreState();
                    return;
                }
                break;
            case 35:
                playSetWorldTransform();
                return;
            case 36:
                playModifyWorldTransform();
                return;
            case 37:
                {
                    int index = reader.readInt();
                    getDrawingContext().selectObject(index);
                    return;
                }
            case 38:
                playCreatePen();
                return;
            case 39:
                playCreateBrush();
                return;
            case 40:
                {
                    int index = reader.readInt();
                    currentCanvas().releaseHandle(index);
                    return;
                }
            // The second ignored group is logged and also sets outputWritten.
            case 41:
            case 53:
            case 78:
            case 79:
            case 80:
            case 108:
            case 114:
            case 116:
            case 118:
                reportIgnoredRecord(recordType);
                outputWritten = true;
                return;
            case 42:
                playEllipse();
                return;
            case 43:
                renderer.drawRectangle(reader.readNormalizedRectangle());
                return;
            case 44:
                playRoundRect();
                return;
            case 45:
                playArc(0);
                return;
            case 46:
                playChord();
                return;
            case 47:
                playPie();
                return;
            case 49:
                playCreatePalette();
                return;
            case 54:
                getRecorder()
                        .lineTo(reader.readPoint());
                return;
            case 55:
                playArc(2);
                return;
            case 56:
                playPolyDraw(0);
                return;
            case 59:
                playBeginPath();
                return;
            case 60:
                playEndPath();
                return;
            case 61:
                playCloseFigure();
                return;
            case 62:
                playFillPath();
                return;
            case 63:
                playStrokeAndFillPath();
                return;
            case 64:
                playStrokePath();
                return;
            case 67:
                playSelectClipPath();
                return;
            case 71:
                playFillRegion();
                return;
            case 72:
                playFrameRegion();
                return;
            case 73:
                playInvertRegion();
                return;
            case 74:
                playPaintRegion();
                return;
            case 75:
                playExtSelectClipRegion();
                return;
            case 76:
                playBitBlt();
                return;
            case 77:
                playStretchBlt();
                return;
            case 81:
                playStretchDIBits();
                return;
            case 82:
                playCreateFont();
                return;
            case 83:
                playExtTextOutA();
                return;
            case 84:
                playExtTextOut();
                return;
            case 85:
                playPolyBezier(1);
                return;
            case 86:
                playPolygon(1);
                return;
            case 87:
                playPolyline(1);
                return;
            case 88:
                playPolyBezier(3);
                return;
            case 89:
                playPolyline(3);
                return;
            case 90:
                playPolyPolyline(1);
                return;
            case 91:
                playPolyPolygon(1);
                return;
            case 92:
                playPolyDraw(1);
                return;
            case 93:
                playCreateMonoBrush();
                return;
            case 94:
                playCreateDibPatternBrush();
                return;
            case 95:
                playExtCreatePen();
                return;
            case 96:
                playPolyTextOut();
                return;
            case 97:
                playPolyTextOutW();
                return;
            case 98:
                playSetIcmMode();
                return;
            // Unknown record types are logged as unsupported, and outputWritten is left as it was.
            default:
                reportUnsupportedRecord(recordType);
                break;
        }
    }

    private void playSetIcmMode() {
        getDrawingContext()
                .setIcmMode(reader.readInt());
    }

    /**
     * The renderer is created and started with onStart before the method returns, so
     * dispatchRecord can be called straight after construction; the same context object is shared
     * with the renderer.
     */
    public MetafileRecordPlayer(PdfImage2 metafileInfo, FloatSize size, BinaryDataReader reader, RecordSink sink,
            OptionalContentProperties context) {
        this.reader = reader;
        this.context = context;
        renderer = new MetafileRenderer(metafileInfo, size, true, context);
        renderer.onStart();
        this.sink = sink;
    }

    /**
     * Reads the region's rectangle list at the reader's current position, so callers first skip
     * the fields that come before it.
     */
    private RectRegion createDrawCommand() {
        RectRegion command = new RectRegion();
        command.readRects(reader);
        return command;
    }

    public LayoutNode getRecordList() {
        return ((MetafileRenderer) renderer).getScaledOutput();
    }

    /**
     * Tests bit 0 of funcType, which dispatchRecord sets for cases 85 to 92.
     */
    private static boolean isFlagSet1(int functionType) {
        if ((functionType & 1) == 1) {
            return true;
        }
        return false;
    }

    private void playSetStretchBltMode() {
        getDrawingContext()
                .setStretchMode(reader.readInt());
    }

    /**
     * Uses CodeNames.nameForLargeCode for the operation name, unlike the record warnings, and
     * marks outputWritten.
     */
    private void reportUnsupportedRasterOperation(int rasterOperation) {
        sink.log(LogCategory.UNSUPPORTED,
                LogLevel.WARNING,
                ResourceStrings.resolveString(""),
                CodeNames.nameForLargeCode(rasterOperation));
        outputWritten = true;
    }

    private void playStretchBlt() {
        readBlt(true);
    }

    /**
     * The corner size read from the record is passed to the renderer together with the rectangle.
     */
    private void playRoundRect() {
        FloatRect rect = reader.readNormalizedRectangle();
        FloatSize corner = reader.readSize();
        renderer.fillRectWithBrush(rect, corner);
    }

    private void playExtTextOutA() {
        playExtTextOut();
    }

    private void playSetWorldTransform() {
        LayoutPolicy matrix = reader.readMatrix();
        getDrawingContext().getSurface().setTransform(matrix, 4);
        renderer.saveState();
    }

    /**
     * When the current font has no name lookup at any step of the chain, this returns an empty
     * text, so createTextOutSpans then reads no dx entries.
     */
    private String getGlyphText(int[] glyphIndexes) {
        if (getDrawingContext().getFontInfo() != null
                && getDrawingContext().getFontInfo().getTextData() != null
                && getDrawingContext().getFontInfo().getTextData().getNames()
                != null) {
            GlyphCharLookup names = getDrawingContext().getFontInfo().getTextData()
                    .getNames();
            StringBuilder builder = new StringBuilder(glyphIndexes.length);
            // Each glyph index is mapped to its character code, escaped, and appended null-safely
            // in order, so the text has one entry per glyph.
            for (int glyphIndex : glyphIndexes) {
                GlyphMetric glyph = names.getGlyph(glyphIndex);
                ArgumentBuilder.appendNullSafe(builder,
                        CharHelper.escape(glyph.getCharCode()));
            }
            return builder.toString();
        }
        return "";
    }

    private void playBeginPath() {
        renderer.endPath();
    }

    private void playStrokePath() {
        renderer.endRecord();
    }

    private void playExtCreatePen() {
        PenRecord pen = new PenRecord();
        pen.readExtended(reader);
        currentCanvas().addObject(pen);
    }

    private void playEndPath() {
        renderer.beginPath();
    }

    /**
     * Works like playPolyline, but draws a Bezier. When bit 1 is set (cases 5 and 88), the current
     * point is placed first and the last point of the result becomes the new current point.
     */
    private void playPolyBezier(int funcType) {
        reader.readNormalizedRectangle();
        FloatPoint[] points = isFlagSet1(funcType)
                ? reader.readCountedPointArray()
                : reader.readCountedIntPointArray();
        if (points.length < 1) {
            return;
        }
        if (isFlagSet2(funcType)) {
            points = prependCurrentPoint(points);
            renderer.drawBezier(points);
            getRecorder().setCurrentPoint(points[points.length - 1]);
            return;
        }
        renderer.drawBezier(points);
    }

    private void playCloseFigure() {
        renderer.popState();
    }

    /**
     * Each polygon in the matrix is drawn as its own polyline, in the order read.
     */
    private void playPolyPolyline(int funcType) {
        reader.readNormalizedRectangle();
        FloatPoint[][] polys = isFlagSet1(funcType)
                ? reader.readPointMatrix()
                : reader.readPointFMatrix();
        for (FloatPoint[] poly : polys) {
            renderer.drawPolyline(poly);
        }
    }

    private void playPolygon(int funcType) {
        reader.readNormalizedRectangle();
        FloatPoint[] points = isFlagSet1(funcType)
                ? reader.readCountedPointArray()
                : reader.readCountedIntPointArray();
        renderer.drawPolygon(points);
    }

    /**
     * Returns a new array one longer than the input with the current point at index 0; the input
     * array is not modified.
     */
    private FloatPoint[] prependCurrentPoint(FloatPoint[] pointsArray) {
        FloatPoint[] points = new FloatPoint[pointsArray.length + 1];
        points[0] = getRecorder().getCurrentPoint();
        System.arraycopy(pointsArray, 0, points, 1, pointsArray.length);
        return points;
    }

    /**
     * The fill comes from the drawing state's cached path instead of a brush index from the
     * record.
     */
    private void playPaintRegion() {
        reader.readNormalizedRectangle();
        reader.readInt();
        RectRegion region = createDrawCommand();
        renderer.drawObject(region, null,
                getDrawingContext().getCachedPath());
    }

    private void playPolyTextOutW() {
        playPolyTextOut();
    }

    private void reportUnsupportedRecord(int recordType) {
        sink.log(LogCategory.UNSUPPORTED,
                LogLevel.WARNING,
                Visual.resolveString(""), CodeNames.nameForSmallCode(recordType));
    }

    private void playEllipse() {
        FloatRect rect = reader.readNormalizedRectangle();
        rect = new FloatRect(rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight());
        renderer.drawEllipse(rect);
    }

    /**
     * Reads one text entry (the reference point, character count, string offset, options,
     * rectangle and dx offset), then seeks to the string and then to the dx array, both relative
     * to recordStartPosition. A count of 0 returns after only two fields have been read. The save
     * and restore pair around the drawing limits any clip to this one string.
     */
    private void drawTextRecord(long recordStartPosition, int graphicsMode, float exScale, float eyScale) {
        FloatPoint reference = reader.readPoint();
        int charCount;
        if ((charCount = reader.readInt()) == 0) {
            return;
        }
        int stringOffset = reader.readInt();
        int options = reader.readInt();
        FloatRect rect = reader.readNormalizedRectangle();
        int dxOffset = reader.readInt();
        reader.getSource().seek(recordStartPosition + stringOffset);
        String text;
        // Option 0x10: the string holds glyph indexes instead of characters
        if ((options & 0x10) != 0) {
            int[] glyphIndexes = reader.readIntArray(charCount);
            text = getGlyphText(glyphIndexes);
        } else {
            text = reader.readUnicodeString(charCount);
        }
        reader.getSource()
                .seek(recordStartPosition + dxOffset);
        FloatSize[] spans = createTextOutSpans(text, options);
        getRecorder().saveState();
        // Option 2 clips on the renderer, while option 4 clips the drawing state; both may apply
        // together.
        if ((options & 2) != 0) {
            renderer.clipRect(rect);
        }
        if ((options & 4) != 0) {
            getDrawingContext().clipToRect(rect);
        }
        renderer.drawString(reference, text, spans, graphicsMode, exScale, eyScale);
        getRecorder().restoreState();
    }

    /**
     * Reads the brush index and the width, skips the integer after the width, and passes a paint
     * built from the stroke paint and that width as the second argument of drawObject.
     */
    private void playFrameRegion() {
        reader.readNormalizedRectangle();
        reader.readInt();
        int brushIndex = reader.readInt();
        int width = reader.readInt();
        reader.readInt();
        ObjectDrawContext paint = new ObjectDrawContext(getDrawingContext().getStrokePaint(brushIndex), width);
        RectRegion region = createDrawCommand();
        renderer.drawObject(region, paint, null);
    }

    /**
     * All entries share the same recordStart for their relative offsets. Each call to
     * drawTextRecord reads the next entry from wherever the previous call left the reader.
     */
    private void playPolyTextOut() {
        // The record header (type and size) has already been read
        long recordStart = reader.getSource().getPosition()
                - 8L;
        reader.readNormalizedRectangle();
        int graphicsMode = reader.readInt();
        float exScale = reader.readFloat();
        float eyScale = reader.readFloat();
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            drawTextRecord(recordStart, graphicsMode, exScale, eyScale);
        }
    }

    /**
     * Tests bit 1 of funcType, which dispatchRecord sets for cases 5, 6, 88 and 89 so that drawing
     * starts from the recorder's current point.
     */
    private static boolean isFlagSet2(int functionType) {
        if ((functionType & 2) == 2) {
            return true;
        }
        return false;
    }
}
