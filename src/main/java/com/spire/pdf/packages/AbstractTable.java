/*
 * Reads the 8-byte header of a box at a given offset in a random-access source and records where
 * the box starts, where its payload begins and where it ends. The box type and its description are
 * static and shared by all instances, and are looked up through BoxTypeDescriptions.
 */
package com.spire.pdf.packages;


public abstract class AbstractTable {
    public static int boxType;
    public int dataStart;
    public RandomAccessSource input;
    public int offset;
    public int size;
    public static String typeName = ConstantPool.NEW_LINE;
    public int endOffset;

    public static String describeType(int i) {
        return BoxTypeDescriptions.getDescription(i);
    }

    public String getTypeName() {
        return BoxTypeDescriptions.getDescription(boxType);
    }

    public AbstractTable(RandomAccessSource randomAccessSource, int i) {
        byte[] bArr = new byte[16];
        this.input = randomAccessSource;
        this.offset = i;
        // The source is positioned at the box start before reading. Only the first 8 bytes of the
        // 16-byte buffer are filled, and the first four of them give the box length through
        // PdfBoxHeader.readInt.
        randomAccessSource.seek(i);
        randomAccessSource.read(bArr, 0, 8);
        // The payload begins right after the 8-byte header. A box at offset 100 has dataStart 108,
        // and with a size of 40 its endOffset is 140.
        this.dataStart = i + 8;
        int readInt = PdfBoxHeader.readInt(bArr, 0);
        this.size = readInt;
        this.endOffset = this.offset + readInt;
        // a size of 1 is only reported, not handled
        if (this.size == 1) {
            try {
                throw new ParseException4(ErrorMessages12.lookup(""));
            } catch (ParseException4 e) {
                e.printStackTrace();
            }
        }
    }

    public AbstractTable() {
        try {
            throw new ParseException4(MessageDecoder.decode(""));
        } catch (ParseException4 e) {
            ErrorReporter.log(e, DebugLog.getLogger());
        }
    }
}
