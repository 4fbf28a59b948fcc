/*
 * Reads binary record fields from an underlying stream in stored order, building points, sizes,
 * rectangles, colors, matrices, arrays and UTF-16 strings out of the base reader's int, short,
 * float and byte reads. Array readers take an explicit count, and each counted variant first reads
 * that count as an int. The matrix readers combine the two, reading a line count, then one element
 * count per line, then the lines themselves. Every method consumes exactly the fields it decodes,
 * so callers must invoke them in record order.
 */
package com.spire.pdf.packages;

@Enabled
public class BinaryDataReader extends ByteStreamReader {
    @Enabled
    public FloatPoint readPointF() {
        float x = super.readFloat();
        float y = super.readFloat();
        return new FloatPoint(x, y);
    }

    @Enabled
    public FloatPoint readPoint() {
        // Reads two ints rather than the two floats of readPointF, and widens them into the float
        // point.
        int x = super.readInt();
        int y = super.readInt();
        return new FloatPoint(x, y);
    }

    @Enabled
    public FloatSize readSize() {
        int width = super.readInt();
        int height = super.readInt();
        return new FloatSize(width, height);
    }

    @Enabled
    public FloatRect readRectangle() {
        // Stored as left, top, width and height, unlike readNormalizedRectangle, which reads two
        // corners.
        int x = readInt();
        int y = readInt();
        int width = readInt();
        int height = readInt();
        return new FloatRect(x, y, width, height);
    }

    public FloatRect readRectangleF() {
        return new FloatRect(readFloat(), readFloat(), readFloat(), readFloat());
    }

    @Enabled
    public FloatRect readNormalizedRectangle() {
        // The two corners may come in either order; min and max give a non-negative size, e.g.
        // corners (10, 40) and (2, 5) give left 2, top 5, right 10, bottom 40.
        int x1 = readInt();
        int y1 = readInt();
        int x2 = readInt();
        int y2 = readInt();
        return FloatRect.fromLTRB(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    /** The scale factors of EMR_SCALEVIEWPORTEXTEX and EMR_SCALEWINDOWEXTEX: xNum, xDenom, yNum, yDenom. */
    public MatrixTransform2 readScaleFactors() {
        int xNum = readInt();
        int xDenom = readInt();
        int yNum = readInt();
        int yDenom = readInt();
        return new MatrixTransform2(xNum, xDenom, yNum, yDenom);
    }

    @Enabled
    public int[] readByteArray(int count) {
        // A negative count makes the array allocation throw; zero returns an empty array without
        // reading anything.
        int[] bytes = new int[count];
        for (int i = 0; i < count; i++) {
            // Masking with 255 maps each signed byte into 0 to 255, so a raw -1 becomes 255.
            bytes[i] = super.readByteRaw() & 255;
        }
        return bytes;
    }

    @Enabled
    public int[] readIntArray(int count) {
        int[] ints = new int[count];
        for (int i = 0; i < count; i++) {
            ints[i] = super.readInt();
        }
        return ints;
    }

    @Enabled
    public int[] readCountedIntArray() {
        // The count is an int stored just before the elements, the same layout every counted
        // reader here expects.
        int count = super.readInt();
        return readIntArray(count);
    }

    @Enabled
    public float[] readFloatArray(int count) {
        float[] floats = new float[count];
        for (int i = 0; i < count; i++) {
            floats[i] = super.readFloat();
        }
        return floats;
    }

    @Enabled
    public float[] readCountedFloatArray() {
        int count = super.readInt();
        return readFloatArray(count);
    }

    @Enabled
    public int[] readShortArray(int count) {
        int[] ints = new int[count];
        for (int i = 0; i < count; i++) {
            ints[i] = super.readShort();
        }
        return ints;
    }

    @Enabled
    public FloatPoint[] readIntPointArray(int count) {
        FloatPoint[] points = new FloatPoint[count];
        for (int i = 0; i < count; i++) {
            // Each point is an int pair, x before y; readPointArray reads short pairs instead.
            int x = super.readInt();
            int y = super.readInt();
            points[i] = new FloatPoint(x, y);
        }
        return points;
    }

    @Enabled
    public FloatPoint[] readCountedIntPointArray() {
        int count = super.readInt();
        return readIntPointArray(count);
    }

    @Enabled
    public FloatPoint[] readPointArray(int count) {
        FloatPoint[] points = new FloatPoint[count];
        for (int i = 0; i < count; i++) {
            int x = super.readShort();
            int y = super.readShort();
            points[i] = new FloatPoint(x, y);
        }
        return points;
    }

    @Enabled
    public FloatPoint[] readCountedPointArray() {
        int count = super.readInt();
        return readPointArray(count);
    }

    @Enabled
    public FloatPoint[] readPointFArray(int count) {
        FloatPoint[] points = new FloatPoint[count];
        for (int i = 0; i < count; i++) {
            points[i] = readPointF();
        }
        return points;
    }

    @Enabled
    public FloatPoint[][] readPointFMatrix() {
        // Layout: a line count, one more int that is read and discarded, one element count per
        // line, then each line's points.
        int lines = super.readInt();
        super.readInt();
        FloatPoint[][] points = new FloatPoint[lines][];
        int[] elements = readIntArray(lines);
        for (int i = 0; i < lines; i++) {
            // Lines are read as int pairs, e.g. counts [3, 1] give lines of 3 and 1 points;
            // readPointMatrix reads its lines as short pairs.
            points[i] = readIntPointArray(elements[i]);
        }
        return points;
    }

    @Enabled
    public FloatPoint[][] readPointMatrix() {
        int lines = super.readInt();
        super.readInt();
        FloatPoint[][] points = new FloatPoint[lines][];
        int[] elements = readIntArray(lines);
        for (int i = 0; i < lines; i++) {
            points[i] = readPointArray(elements[i]);
        }
        return points;
    }

    @Enabled
    public Color3 readRgbColor() {
        // Stored as red, green, blue and one padding byte, which is consumed but ignored.
        int red = super.readByteRaw() & 255;
        int green = super.readByteRaw() & 255;
        int blue = super.readByteRaw() & 255;
        super.readByteRaw();
        return new Color3(red, green, blue);
    }

    @Enabled
    public Color3 readArgbColor() {
        // Stored order is blue, green, red, alpha, the reverse of the order passed to Color3.
        int blue = super.readByteRaw() & 255;
        int green = super.readByteRaw() & 255;
        int red = super.readByteRaw() & 255;
        int alpha = super.readByteRaw() & 255;
        return new Color3(alpha, red, green, blue);
    }

    @Enabled
    public LayoutPolicy readMatrix() {
        float m11 = readFloat();
        float m12 = readFloat();
        float m21 = readFloat();
        float m22 = readFloat();
        float dx = readFloat();
        float dy = readFloat();
        return new LayoutPolicy(m11, m12, m21, m22, dx, dy);
    }

    @Enabled
    public String readUnicodeString(int length) {
        // The length counts UTF-16 code units of two bytes each, so a length of 5 reads 10 bytes.
        int bytesLength = length * 2;
        byte[] bytes = super.readBytes(bytesLength);
        return CharsetDecoder2.getUtf16Encoding().decode(bytes);
    }

    @Enabled
    public BinaryDataReader(StreamBase input) {
        super(input);
    }

    @Override
    public void dispose() {
        // Releases this reader and then disposes its source stream as well, so callers should not
        // use that stream afterwards.
        super.release(true);
        if (getSource() != null) {
            getSource().dispose();
        }
    }
}
