/*
 * Reads a stream of binary records one at a time and turns each into a BinaryRecord2 subclass
 * chosen by its numeric type. Each record starts with a 4-byte little-endian type and a 4-byte
 * little-endian size that counts those 8 header bytes, and the payload that follows is handed to
 * the new record's writeBytes. setInput must be called before readObject. A pending queue lets
 * readObject return records queued by an earlier call before it reads the stream again; a type-1
 * record resets the object cache that a type-14 record moves into that queue.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public class ObjectReader3
{
    /**
     * Source of all bytes; null until setInput is called, and readObject fails while it is null.
     */
    private InputStream input;
    private int objectCount;
    /**
     * Upper bound on a record's payload in bytes, header excluded; 65536 by default and public, so
     * it can be changed between reads. Larger declared sizes are rejected before any buffer is
     * allocated.
     */
    public int maxObjectSize;
    /**
     * FIFO of records already built but not yet returned; readObject serves from its head before
     * reading the stream.
     */
    private ArrayList pending = new ArrayList();
    /**
     * Records copied into pending when a type-14 record arrives; set to an empty array by each
     * type-1 record and null before the first one.
     */
    private BinaryRecord2[] objectCache;

    public void setInput(InputStream istream) throws ParseException4
    {
        // A null stream is refused with the unchecked InvalidParameterException rather than
        // ParseException4, and the current input is kept.
        if (istream == null)
        {
            throw(new InvalidParameterException(ResourceStrings.getString("")));
        }
        this.input = istream;
    }

    private int readInt() throws IOException
    {
        int result = 0;

        // Assembles four bytes little-endian: each new byte enters at the top and earlier bytes
        // move down, so bytes 01 02 03 04 give 0x04030201 after the fourth pass.
        for (int i = 0; i < 4; i++)
        {
            result = result >>> 8;

            int c;
            // End of stream partway through an integer is an error; no partial value is returned.
            if ((c = input.read()) < 0)
            {
                throw(new IOException(LeftDelimiter.getText("")));
            }
            // Shifting by 24 puts the byte in the top 8 bits, and the unsigned shift above keeps
            // earlier bytes from being sign-extended.
            c = c << 24;
            result = result | c;
        }
        return (result);
    }

    public BinaryRecord2 readObject() throws ParseException4
    {
        // Queued records come first, so records moved into pending at a type-14 record are
        // returned in order over successive calls without reading more input.
        if (!pending.isEmpty())
        {
            BinaryRecord2 result = (BinaryRecord2)(pending.get(0));
            pending.remove(0);
            return result;
        }
        try
        {
            int type = readInt();
            // The size field includes the 8 header bytes, so subtracting leaves the payload
            // length; e.g. a declared size of 20 gives 12 bytes, and a size under 8 turns
            // negative.
            int size = readInt() - 8;

            // Checked before allocation, so a corrupt size field cannot request an array larger
            // than maxObjectSize.
            if (size < 0 || size > maxObjectSize)
            {
                throw(new ParseException4(ResourceStrings.getString("")));
            }
            byte[] data = new byte[size];

            readFully(data);
            BinaryRecord2 result = null;
            // Each known type code selects its own record class; constructors take no data because
            // the payload is applied afterwards by writeBytes.
            switch (type)
            {
                case 48:
                    result = new IntBinaryRecord();
                    break;
                case 53:
                    result = new ColorPointRecord2();
                    break;
                case 44:
                    result = new EmfRoundRect();
                    break;
                case 83:
                    result = new EmfExtTextOutA();
                    break;
                case 66:
                    result = new CodeRecord();
                    break;
                case 61:
                    result = new EmfCloseFigure();
                    break;
                case 81:
                    result = new GeometryRecord();
                    break;
                case 114:
                    result = new BitmapRecord();
                    break;
                case 116:
                    result = new TransparentBlitRecord();
                    break;
                case 35:
                    result = new EmfWorldTransform();
                    break;
                case 72:
                    result = new EmfFrameRegion();
                    break;
                case 23:
                    result = new SizedRecord();
                    break;
                case 37:
                    result = new EmfSelectObject();
                    break;
                case 95:
                    result = new ImageItem();
                    break;
                case 33:
                    result = new EmfSaveState();
                    break;
                case 60:
                    result = new PathOperator();
                    break;
                case 71:
                    result = new EmfFillRegion();
                    break;
                case 59:
                    result = new EmfBeginPath();
                    break;
                case 11:
                    result = new SizeItem();
                    break;
                case 4:
                    result = new EmfPolyline();
                    break;
                case 78:
                    result = new GraphicItem();
                    break;
                case 39:
                    result = new EmfCreateBrush();
                    break;
                case 79:
                    result = new PatternDescriptor();
                    break;
                case 34:
                    result = new EmfRestoreState();
                    break;
                case 91:
                    result = new EmfPolyPolygon16();
                    break;
                case 84:
                    result = new ImageDrawParams();
                    break;
                case 3:
                    result = new EmfPolygon();
                    break;
                case 86:
                    result = new EmfPolygon16();
                    break;
                case 58:
                    result = new IntegerItem();
                    break;
                case 97:
                    result = new EmfPolyTextOutW();
                    break;
                case 12:
                    result = new OffsetItem();
                    break;
                case 47:
                    result = new ArcOperator();
                    break;
                case 31:
                    result = new EmfViewportScale();
                    break;
                case 88:
                    result = new PolygonHotspot();
                    break;
                case 17:
                    result = new PageMarker();
                    break;
                case 6:
                    result = new EmfPolylineTo();
                    break;
                case 18:
                    result = new IntegerValueSerializer();
                    break;
                case 10:
                    result = new EmfWindowOrigin();
                    break;
                case 43:
                    result = new EmfRectangle();
                    break;
                case 28:
                    result = new IntConstantProvider();
                    break;
                case 41:
                    result = new EmfAngleArc();
                    break;
                case 57:
                    result = new IntegerRecord();
                    break;
                case 75:
                    result = new EmfSelectClipRegion();
                    break;
                case 115:
                    result = new TypeCodeValue();
                    break;
                case 22:
                    result = new TaggedIntegerValue();
                    break;
                case 19:
                    result = new TaggedInteger();
                    break;
                case 24:
                    result = new SolidColorEffect();
                    break;
                case 27:
                    result = new MoveToOperation();
                    break;
                case 30:
                    result = new EmfIntersectClipRect();
                    break;
                case 74:
                    result = new EmfPaintRegion();
                    break;
                case 45:
                    result = new EmfArc();
                    break;
                case 62:
                    result = new EmfFillPath();
                    break;
                case 63:
                    result = new EmfStrokeFillPath();
                    break;
                case 67:
                    result = new EmfSelectClipPath();
                    break;
                case 94:
                    result = new EmfDibPatternBrush();
                    break;
                case 8:
                    result = new EmfPolyPolygon();
                    break;
                case 55:
                    result = new EmfArcTo();
                    break;
                case 52:
                    result = new EmfRealizePalette();
                    break;
                case 70:
                    result = new PageEnd();
                    break;
                case 85:
                    result = new EmfPolyBezier16();
                    break;
                // Type 14 is the record that moves objectCache into pending below.
                case 14:
                    result = new EndOfPage();
                    break;
                case 92:
                    result = new ByteArrayChunk();
                    break;
                case 73:
                    result = new EmfInvertRegion();
                    break;
                case 13:
                    result = new PointInstruction();
                    break;
                case 68:
                    result = new PrologueOperator();
                    break;
                case 82:
                    result = new EmfCreateFont();
                    break;
                case 76:
                    result = new DrawingElement();
                    break;
                case 29:
                    result = new EmfExcludeClipRect();
                    break;
                case 42:
                    result = new EllipseShape();
                    break;
                case 51:
                    result = new EmfResizePalette();
                    break;
                case 50:
                    result = new EmfPaletteEntries();
                    break;
                case 20:
                    result = new EmfRop2();
                    break;
                case 80:
                    result = new EmfDibitsToDevice();
                    break;
                case 46:
                    result = new ClipArcOperator();
                    break;
                case 7:
                    result = new EmfPolyPolyline();
                    break;
                // Type 1 is the record that resets objectCache below.
                case 1:
                    result = new PdfHeader();
                    break;
                case 77:
                    result = new EmfStretchBlt();
                    break;
                case 9:
                    result = new SizedShape();
                    break;
                case 36:
                    result = new EmfModifyTransform();
                    break;
                case 32:
                    result = new EmfWindowScale();
                    break;
                case 26:
                    result = new EmfClipOffset();
                    break;
                case 2:
                    result = new EmfPolyBezier();
                    break;
                case 98:
                    result = new EmfIcmMode();
                    break;
                case 93:
                    result = new EmfMonoBrush();
                    break;
                case 87:
                    result = new EmfPolyline16();
                    break;
                case 89:
                    result = new EmfPolylineTo16();
                    break;
                case 40:
                    result = new IntValueRecord();
                    break;
                case 21:
                    result = new EmfStretchMode();
                    break;
                case 5:
                    result = new EmfPolyBezierTo();
                    break;
                case 64:
                    result = new RectangleElement2();
                    break;
                case 38:
                    result = new EmfCreatePen();
                    break;
                case 65:
                    result = new FillWriter();
                    break;
                case 54:
                    result = new EmfLineTo();
                    break;
                case 16:
                    result = new EmfMapperFlags();
                    break;
                case 15:
                    result = new ColorPointRecord();
                    break;
                case 96:
                    result = new EmfPolyTextOutA();
                    break;
                case 25:
                    result = new EmfBackgroundColor();
                    break;
                case 90:
                    result = new RectangleCodeFilter();
                    break;
                case 56:
                    result = new EmfPolyDraw();
                    break;
                case 49:
                    result = new EncodedRecord();
                    break;
                default:
                    // Unknown types become a ByteArrayValue3 that keeps the type code, so reading
                    // continues past them.
                    result = new ByteArrayValue3(type);
                    break;
            }
            // Fills the record from the payload bytes; a runtime failure raised here is wrapped by
            // the catch below.
            result.writeBytes(data, 0, data.length);
            if (result instanceof PdfHeader)
            {
                // Starts a fresh, empty cache for the records that follow this one.
                objectCache = new BinaryRecord2[0];
            }
            else if (result instanceof EndOfPage)
            {
                // objectCache must already have been set by a type-1 record; otherwise this access
                // fails and is reported as ParseException4. Cached records are queued ahead of the
                // type-14 record itself, and the head of the queue is returned now.
                for (int i = 0; i < objectCache.length; i++)
                {
                    pending.add(objectCache[i]);
                }
                pending.add(result);
                // With an empty cache this hands back the type-14 record itself.
                result = (BinaryRecord2)(pending.get(0));
                pending.remove(0);
            }
            return result;
        }
        catch (Exception ex)
        {
            // Failures in the try, such as an IOException from readInt or a runtime exception from
            // a record's writeBytes, are rethrown as ParseException4 with the original as cause.
            throw(new ParseException4(LeftDelimiter.getText(""), ex));
        }
    }

    private int readFully(byte[] data) throws IOException
    {
        return readFully(data, 0, data.length);
    }

    /**
     * Keeps reading until len bytes arrive or a read returns 0 or -1; -1 counts as 0, which ends
     * the loop. Returns the bytes actually read, which is below len at end of stream, leaving the
     * rest of data as it was.
     */
    private int readFully(byte[] data, int offset, int len) throws IOException
    {
        int numBytes = 0;
        int count = 1;

        while (len > 0 && count > 0)
        {
            count = input.read(data, offset, len);

            if (count < 0)
            {
                count = 0;
            }
            numBytes += count;
            offset += count;
            len -= count;
        }
        return numBytes;
    }

    public ObjectReader3()
    {
        input = null;
        objectCount = 0;
        // Default payload limit of 64 KiB; input stays null until setInput.
        maxObjectSize = 65536;
    }
}
