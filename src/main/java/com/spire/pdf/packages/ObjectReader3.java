package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public class ObjectReader3
{
    private InputStream input;
    private int objectCount;
    public int maxObjectSize;
    private ArrayList pending = new ArrayList();
    private BinaryRecord2[] objectCache;

    public void setInput(InputStream istream) throws ParseException4
    {
        if (istream == null)
        {
            throw(new InvalidParameterException(ResourceStrings.getString("")));
        }
        this.input = istream;
    }

    private int readInt() throws IOException
    {
        int result = 0;

        for (int i = 0; i < 4; i++)
        {
            result = result >>> 8;

            int c;
            if ((c = input.read()) < 0)
            {
                throw(new IOException(LeftDelimiter.getText("")));
            }
            c = c << 24;
            result = result | c;
        }
        return (result);
    }

    public BinaryRecord2 readObject() throws ParseException4
    {
        if (!pending.isEmpty())
        {
            BinaryRecord2 result = (BinaryRecord2)(pending.get(0));
            pending.remove(0);
            return result;
        }
        try
        {
            int type = readInt();
            int size = readInt() - 8;

            if (size < 0 || size > maxObjectSize)
            {
                throw(new ParseException4(ResourceStrings.getString("")));
            }
            byte[] data = new byte[size];

            readFully(data);
            BinaryRecord2 result = null;
            switch (type)
            {
                case 48:
                    result = new AbstractWriter();
                    break;
                case 53:
                    result = new Record53();
                    break;
                case 44:
                    result = new Record44();
                    break;
                case 83:
                    result = new Record83();
                    break;
                case 66:
                    result = new Record66();
                    break;
                case 61:
                    result = new Record61();
                    break;
                case 81:
                    result = new GeometryRecord();
                    break;
                case 114:
                    result = new Record114();
                    break;
                case 35:
                    result = new Record35();
                    break;
                case 72:
                    result = new Record72();
                    break;
                case 23:
                    result = new SizedRecord();
                    break;
                case 37:
                    result = new Record37();
                    break;
                case 95:
                    result = new ImageItem();
                    break;
                case 33:
                    result = new Record33();
                    break;
                case 60:
                    result = new PathOperator();
                    break;
                case 71:
                    result = new Record71();
                    break;
                case 59:
                    result = new Record59();
                    break;
                case 11:
                    result = new SizeItem();
                    break;
                case 4:
                    result = new Record4();
                    break;
                case 78:
                    result = new GraphicItem();
                    break;
                case 39:
                    result = new Record39();
                    break;
                case 79:
                    result = new PatternDescriptor();
                    break;
                case 34:
                    result = new Record34();
                    break;
                case 91:
                    result = new Record91();
                    break;
                case 84:
                    result = new ImageDrawParams();
                    break;
                case 3:
                    result = new Record3();
                    break;
                case 86:
                    result = new Record86();
                    break;
                case 58:
                    result = new IntegerItem();
                    break;
                case 97:
                    result = new GradientPaint3();
                    break;
                case 12:
                    result = new OffsetItem();
                    break;
                case 47:
                    result = new Record47();
                    break;
                case 31:
                    result = new Record31();
                    break;
                case 88:
                    result = new Record88();
                    break;
                case 17:
                    result = new PageMarker();
                    break;
                case 6:
                    result = new Record6();
                    break;
                case 18:
                    result = new IntegerValueSerializer();
                    break;
                case 10:
                    result = new Record10();
                    break;
                case 43:
                    result = new Record43();
                    break;
                case 28:
                    result = new IntConstantProvider();
                    break;
                case 41:
                    result = new Record41();
                    break;
                case 57:
                    result = new IntegerRecord();
                    break;
                case 75:
                    result = new ScalableResolutionRule();
                    break;
                case 115:
                    result = new Record115();
                    break;
                case 22:
                    result = new Record22();
                    break;
                case 19:
                    result = new Record19();
                    break;
                case 24:
                    result = new SolidColorEffect();
                    break;
                case 27:
                    result = new MoveToOperation();
                    break;
                case 30:
                    result = new Record30();
                    break;
                case 74:
                    result = new Record74();
                    break;
                case 45:
                    result = new Record45();
                    break;
                case 62:
                    result = new Record62();
                    break;
                case 63:
                    result = new Record63();
                    break;
                case 67:
                    result = new Record67();
                    break;
                case 94:
                    result = new Record94();
                    break;
                case 8:
                    result = new Record8();
                    break;
                case 55:
                    result = new Record55();
                    break;
                case 52:
                    result = new Record52();
                    break;
                case 70:
                    result = new PageEnd();
                    break;
                case 85:
                    result = new Record85();
                    break;
                case 14:
                    result = new EndOfPage();
                    break;
                case 92:
                    result = new ByteArrayChunk();
                    break;
                case 73:
                    result = new Record73();
                    break;
                case 13:
                    result = new PointInstruction();
                    break;
                case 68:
                    result = new Record68();
                    break;
                case 82:
                    result = new Record82();
                    break;
                case 76:
                    result = new Record76();
                    break;
                case 29:
                    result = new Record29();
                    break;
                case 42:
                    result = new EllipseShape();
                    break;
                case 51:
                    result = new Record51();
                    break;
                case 50:
                    result = new Record50();
                    break;
                case 20:
                    result = new Record20();
                    break;
                case 80:
                    result = new StrokeItem();
                    break;
                case 46:
                    result = new ClipArcOperator();
                    break;
                case 7:
                    result = new Record7();
                    break;
                case 1:
                    result = new PdfHeader();
                    break;
                case 77:
                    result = new Record77();
                    break;
                case 9:
                    result = new Record9();
                    break;
                case 36:
                    result = new Record36();
                    break;
                case 32:
                    result = new Record32();
                    break;
                case 26:
                    result = new Record26();
                    break;
                case 2:
                    result = new Record2();
                    break;
                case 98:
                    result = new Record98();
                    break;
                case 93:
                    result = new Record93();
                    break;
                case 87:
                    result = new Record87();
                    break;
                case 89:
                    result = new Record89();
                    break;
                case 40:
                    result = new IntValueRecord();
                    break;
                case 21:
                    result = new Record21();
                    break;
                case 5:
                    result = new Record5();
                    break;
                case 64:
                    result = new Record64();
                    break;
                case 38:
                    result = new Record38();
                    break;
                case 65:
                    result = new Record65();
                    break;
                case 54:
                    result = new Record54();
                    break;
                case 16:
                    result = new Record16();
                    break;
                case 15:
                    result = new Record15();
                    break;
                case 96:
                    result = new Record96();
                    break;
                case 25:
                    result = new Record25();
                    break;
                case 90:
                    result = new Record90();
                    break;
                case 56:
                    result = new Record56();
                    break;
                case 49:
                    result = new EncodedRecord();
                    break;
                default:
                    result = new ByteArrayValue3(type);
                    break;
            }
            result.writeBytes(data, 0, data.length);
            if (result instanceof PdfHeader)
            {
                objectCache = new BinaryRecord2[0];
            }
            else if (result instanceof EndOfPage)
            {
                for (int i = 0; i < objectCache.length; i++)
                {
                    pending.add(objectCache[i]);
                }
                pending.add(result);
                result = (BinaryRecord2)(pending.get(0));
                pending.remove(0);
            }
            return result;
        }
        catch (Exception ex)
        {
            throw(new ParseException4(LeftDelimiter.getText(""), ex));
        }
    }

    private int readFully(byte[] data) throws IOException
    {
        return readFully(data, 0, data.length);
    }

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
        maxObjectSize = 65536;
    }
}
