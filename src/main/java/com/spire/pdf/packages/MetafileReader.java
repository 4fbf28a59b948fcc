/*
 * Parses binary metafile records from a stream into drawing objects: brushes, pens, fonts, paths,
 * images, combined region results and text formats. Every reader consumes fields in a fixed order
 * from one shared BinaryDataReader and leaves it positioned at the next field. ImageObjectReader
 * and PointDataReader are built on that same stream. readObject picks a reader by tag, and
 * MetafilePlayer supplies unit conversion and font creation.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

@FeatureToggle
public class MetafileReader
{
    /**
     * Provides getResources for converting sizes to device units, and getInfo for the page group
     * used when creating fonts.
     */
    private MetafilePlayer serviceLocator;

    private PointDataReader resourceReader;

    private BinaryDataReader recordStream;

    private ImageObjectReader objectReader;

    /**
     * recordStream must be created first, because both sub-readers are built on it.
     */
    public MetafileReader(StreamBase stream, MetafilePlayer serviceLocator)
    {
        this.serviceLocator = serviceLocator;
        recordStream = new BinaryDataReader(stream);
        objectReader = new ImageObjectReader(recordStream, this.serviceLocator);
        resourceReader = new PointDataReader(recordStream, this.serviceLocator);
    }

    /**
     * Reads an int byte count and seeks forward past that many bytes without interpreting them.
     */
    private void skipPadding()
    {
        int num = recordStream.readInt();
        recordStream.getSource().seek(recordStream.getSource().getPosition() + num);
    }

    private void skipLength()
    {
        int num = recordStream.readInt();
        recordStream.getSource().seek(recordStream.getSource().getPosition() + num);
    }

    /**
     * Reads flags, mode, a center color, an origin and a counted list of colors. Then the optional
     * path (flag bit 1) and the brush data follow in the stream. Flag bit 0x40 adds a trailing
     * header that is read and discarded.
     */
    private BrushSource readPathRecord()
    {
        int flags = recordStream.readInt();
        int mode = recordStream.readInt();
        Color3 color = recordStream.readArgbColor();
        FloatPoint origin = recordStream.readPointF();
        int len = recordStream.readInt();
        // A negative count throws; a count of zero gives an empty color array.
        if (len < 0)
        {
            throw new IllegalArgumentException();
        }
        ArrayList<Color3> colorList = new ArrayList<Color3>();
        for (int i = 0; i < len; i++)
        {
            colorList.add(recordStream.readArgbColor());
        }
        Color3[] colors = colorList.toArray(new Color3[0]);
        BorderLine path = resolvePath(flags);
        ImageBrushSource imageBrushSource = new ImageBrushSource(path, origin);
        imageBrushSource.setColors(colors);
        imageBrushSource.setCenterColor(color);
        readBrushData(flags, imageBrushSource);
        if ((flags & 0x40) != 0)
        {
            skipHeader();
        }

        imageBrushSource.setMode(mode);
        return imageBrushSource;
    }

    private Brush6 readGradientRecord()
    {
        int usage = recordStream.readInt();
        Color3 startColor = recordStream.readArgbColor();
        Color3 endColor = recordStream.readArgbColor();
        return new Brush6(usage, startColor, endColor);
    }

    /**
     * Reads the stops in two passes because the stream stores all positions first and then all
     * colors; with a length of 2 the order is position, position, color, color.
     */
    private ColorStop2[] readVertices()
    {
        int length = recordStream.readInt();
        if (length < 0)
        {
            throw new IllegalArgumentException();
        }
        ArrayList<ColorStop2> stops = new ArrayList<ColorStop2>();
        for (int i = 0; i < length; i++)
        {
            ColorStop2 stop = new ColorStop2();
            stop.setPosition(recordStream.readFloat());
            stops.add(stop);
        }

        for (ColorStop2 stop : stops)
        {
            stop.setColor(recordStream.readArgbColor());
        }

        return stops.toArray(new ColorStop2[0]);
    }

    /**
     * A count of zero yields an empty array, and a negative count throws before anything is read.
     */
    private float[] readFloats(int count)
    {
        if (count < 0)
        {
            throw new IllegalArgumentException();
        }
        ArrayList<Float> list = new ArrayList<Float>();
        for (int i = 0; i < count; i++)
        {
            list.add(recordStream.readFloat());
        }
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Flag bit 2 means a matrix comes before the image object data, which runs up to endPos; the
     * int count is passed to Brush5 along with that data.
     */
    private Brush5 readTextRecord(long endPos)
    {
        int flags = recordStream.readInt();
        int count = recordStream.readInt();
        boolean hasTransform = (flags & 2) != 0;
        boolean hasForeColor = (flags & 0x80) != 0;
        boolean hasBackColor = (flags & 0x100) != 0;
        LayoutPolicy matrix = null;
        if (hasTransform)
        {
            matrix = recordStream.readMatrix();
        }

        ObjectData objectData = objectReader.readObjectData(endPos);
        Brush5 brush = new Brush5(objectData.getData(), count);
        brush.setTransform(matrix);
        return brush;
    }

    /**
     * Consumes one int and two floats and discards them, so the next read starts after this
     * header.
     */
    private void skipHeader()
    {
        recordStream.readInt();
        recordStream.readFloat();
        recordStream.readFloat();
    }

    private Brush2 readTransform()
    {
        Color3 color = recordStream.readArgbColor();
        return new Brush2(color);
    }

    /**
     * Bit 2 adds a transform. Bit 4 means color stops follow, and nothing more is read. Otherwise,
     * bit 8 or 0x10 means a count followed by two float arrays of that length, x values first.
     * With none of these three bits set, only the optional transform is read.
     */
    private void readBrushData(int flags, GradientBrush brush)
    {
        if ((flags & 2) != 0)
        {
            LayoutPolicy matrix = recordStream.readMatrix();
            brush.setTransform(matrix);
        }

        if ((flags & 4) != 0)
        {
            brush.setStops(readVertices());
            return;
        }

        if ((flags & 8) == 0 && (flags & 0x10) == 0)
        {
            return;
        }

        int count = recordStream.readInt();
        float[] xValues = readFloats(count);
        float[] yValues = readFloats(count);
        brush.setYValues(yValues);
        brush.setXValues(xValues);
    }

    /**
     * With flag bit 1, the path's byte size comes first, and the reader then seeks to start plus
     * size, so the stream ends up past the path however many bytes newPath consumed. Without the
     * bit, nothing is read.
     */
    private BorderLine resolvePath(int flags)
    {
        if ((flags & 1) != 0)
        {
            int size = recordStream.readInt();
            long position = recordStream.getSource().getPosition();
            BorderLine pdfPath3 = resourceReader.newPath();
            recordStream.getSource().seek(position + size);
            return pdfPath3;
        }

        return resourceReader.emptyPath();
    }

    /**
     * The two ints after the colors are read and discarded; the mode is set only after the
     * optional brush data has been read.
     */
    private BrushSource readColorBrush()
    {
        int flags = recordStream.readInt();
        int usage = recordStream.readInt();
        FloatRect bounds = recordStream.readRectangleF();
        Color3 startColor = recordStream.readArgbColor();
        Color3 endColor = recordStream.readArgbColor();
        recordStream.readInt();
        recordStream.readInt();
        Brush8 brush8 = new Brush8(bounds, startColor, endColor);
        readBrushData(flags, brush8);
        brush8.setMode(usage);
        return brush8;
    }

    public PathResult readStateRecord()
    {
        recordStream.readInt();
        recordStream.readInt();
        return readRecord();
    }

    /**
     * Both operands are read recursively. The second record is changed in place using the first;
     * for operation 1, the result is the second region intersected with the first. Any other
     * operation returns the second record unchanged.
     */
    private PathResult readDrawOperation(int operation)
    {
        PathResult pathResult = readRecord();
        PathResult p = readRecord();
        switch (operation)
        {
            case 1:
                p.intersectWith(pathResult);
                return p;

            case 2:
                p.unionWith(pathResult);
                return p;

            case 4:
                p.xorWith(pathResult);
                return p;

            case 5:
                p.differenceWith(pathResult);
                return p;

            case 3:
                p.subtractFrom(pathResult);
                return p;

            default:
                return p;
        }
    }

    /**
     * Type 268435457 is a path, 268435456 is a rectangle read from the stream, and 268435458 is a
     * zero rectangle. Types 1 to 5 combine two nested records. Type 268435459 and unknown types
     * return a default PathResult without reading more bytes.
     */
    public PathResult readRecord()
    {
        int type = recordStream.readInt();
        switch (type)
        {
            case 268435457:
            {
                // An int before the path is discarded, then the path is replayed through
                // PathSegmentApplier to build the region.
                recordStream.readInt();
                BorderLine path = readPath();
                PathSegmentApplier applier = new PathSegmentApplier();
                path.accept(applier);
                return new PathResult(applier.getBuilder());
            }
            case 268435456:
            {
                FloatRect rect = recordStream.readRectangleF();
                return new PathResult(rect);
            }
            case 268435458:
            {
                FloatRect param = new FloatRect(0f, 0f, 0f, 0f);
                return new PathResult(param);
            }
            case 268435459:
                return new PathResult();
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return readDrawOperation(type);
            default:
                return new PathResult();
        }
    }

    public Object readObject(int tag, int size)
    {
        Object result = null;
        try
        {
            // endPos marks where this object's bytes end, for the readers that consume image data
            // of variable length.
            long endPos = recordStream.getSource().getPosition() + size;
            switch (tag)
            {
                case 8:
                    result = readEmptyObject();
                    break;
                case 9:
                    result = readNullObject();
                    break;
                case 1:
                    result = readPaintRecord(endPos);
                    break;
                case 2:
                    result = readPen(endPos);
                    break;
                case 3:
                    result = readPath();
                    break;
                case 4:
                    result = readStateRecord();
                    break;
                case 5:
                    result = readImage(endPos);
                    break;
                case 6:
                    result = readFont();
                    break;
                case 7:
                    result = readDocument();
                    break;
            }
        }
        catch (Exception ignored)
        {
        }

        return result;
    }

    private float[] readFloatSequence()
    {
        int num = recordStream.readInt();
        return readFloats(num);
    }

    private float[] readFloatArray()
    {
        int num = recordStream.readInt();
        return readFloats(num);
    }

    /**
     * Reads a flags mask, a unit and a width converted to device units, then each optional field
     * in ascending bit order from 1 to 0x1000, each read only when its bit is set. For flags 0x22,
     * the bytes after the width are a stroke-style int followed by a dash-style int.
     */
    private ObjectDrawContext readPenRecord()
    {
        int flags = recordStream.readInt();
        int unit = recordStream.readInt();
        float scale = recordStream.readFloat();
        float scaleScope = (float) serviceLocator.getResources().toDeviceUnits(scale, unit);
        ObjectDrawContext pen = new ObjectDrawContext();
        pen.setScale(scaleScope);
        if ((flags & 1) != 0)
        {
            // The transform is read only to advance past it.
            recordStream.readMatrix();
        }

        if ((flags & 2) != 0)
        {
            int strokeStyle = recordStream.readInt();
            pen.setStrokeStyle(strokeStyle);
        }

        if ((flags & 4) != 0)
        {
            int capStyle = recordStream.readInt();
            pen.setCapStyle(capStyle);
        }

        if ((flags & 8) != 0)
        {
            int joinStyle = recordStream.readInt();
            pen.setJoinStyle(joinStyle);
        }

        if ((flags & 16) != 0)
        {
            float miterLimit = recordStream.readFloat();
            pen.setMiterLimit(miterLimit);
        }

        if ((flags & 32) != 0)
        {
            int dashStyle = recordStream.readInt();
            pen.setDashStyle(dashStyle);
        }

        if ((flags & 64) != 0)
        {
            int dashCap = recordStream.readInt();
            pen.setDashCap(dashCap);
        }

        if ((flags & 128) != 0)
        {
            float dashOffset = recordStream.readFloat();
            pen.setDashOffset(dashOffset);
        }

        if ((flags & 256) != 0)
        {
            float[] dashPattern = readFloatArray();
            pen.setDashPattern(dashPattern);
        }

        if ((flags & 512) != 0)
        {
            int type = recordStream.readInt();
            pen.setFlags(type);
        }

        if ((flags & 1024) != 0)
        {
            float[] offsets = readFloatSequence();
            pen.setOffsets(offsets);
        }

        if ((flags & 2048) != 0)
        {
            skipPadding();
        }

        if ((flags & 0x1000) != 0)
        {
            skipLength();
        }

        return pen;
    }

    public TextFormat readDocument()
    {
        return TextFormat.create(recordStream);
    }

    public ObjectData readImage(long endPos)
    {
        return objectReader.readObjectData(endPos);
    }

    /**
     * Reads, in order, a discarded int, the height, the unit, the style, another discarded int and
     * the name's character count. The page group creates the font when there is one, otherwise the
     * shared FontFactory does, with the same fallback family in both cases.
     */
    public TextFont readFont()
    {
        recordStream.readInt();
        float height = recordStream.readFloat();
        int unitType = recordStream.readInt();
        int style = recordStream.readInt();
        recordStream.readInt();
        int familyNameSize = recordStream.readInt();
        String family = recordStream.readUnicodeString(familyNameSize);
        family = StringUtils2.escapeText(family);
        float scaleScope = (float) serviceLocator.getResources().toDeviceUnits(height, unitType);
        if (serviceLocator.getInfo().getPageGroup() != null)
        {
            return serviceLocator.getInfo().getPageGroup().createFont(family, scaleScope, style, "Microsoft Sans Serif");
        }
        else
        {
            return FontFactory.getInstance().createFont(family, scaleScope, style, "Microsoft Sans Serif");
        }
    }

    /**
     * After two discarded ints, reads the pen fields and then a full paint record, whose brush
     * becomes the pen's paint.
     */
    public ObjectDrawContext readPen(long endPos)
    {
        recordStream.readInt();
        recordStream.readInt();
        ObjectDrawContext pen = readPenRecord();
        BrushSource paint = readPaintRecord(endPos);
        pen.setPaint(paint);
        return pen;
    }

    public BorderLine readPath()
    {
        return resourceReader.newPath();
    }

    public Object readNullObject()
    {
        return null;
    }

    public Object readEmptyObject()
    {
        return null;
    }

    /**
     * After a discarded int, the form value picks the reader: 0 reads one color, 1 a usage and two
     * colors, 2 image data up to endPos, 3 a path brush and 4 a rectangle brush. Any other form
     * throws, and readObject turns that into null.
     */
    public BrushSource readPaintRecord(long endPos)
    {
        recordStream.readInt();
        int form = recordStream.readInt();
        switch (form)
        {
            case 0:
                return readTransform();
            case 1:
                return readGradientRecord();
            case 2:
                return readTextRecord(endPos);
            case 3:
                return readPathRecord();
            case 4:
                return readColorBrush();
            default:
                throw new IllegalArgumentException();
        }
    }
}
