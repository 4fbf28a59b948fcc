/*
 * Parses a TrueType simple glyph from a big-endian reader into GlyphPoint objects. Each point
 * carries its delta and its running absolute coordinates. read undoes the flag repetition and the
 * short or repeated-coordinate encodings. writeTo writes the base data, the end points and the
 * instructions, then flags and coordinates in an unpacked form where each flag holds at most the
 * on-curve bit and every delta is a full 16-bit value. computeBounds refreshes the base-class box
 * from the absolute coordinates after the points change.
 */
package com.spire.pdf.packages;

public class GlyphOutline2 extends GlyfGlyphBase {
    private static final byte FLAG_ON_CURVE = 1 << 0;
    private static final byte FLAG_X_SHORT = 1 << 1;
    private static final byte FLAG_Y_SHORT = 1 << 2;
    private static final byte FLAG_REPEAT = 1 << 3;
    private static final byte FLAG_X_POSITIVE = 1 << 4;
    private static final byte FLAG_Y_POSITIVE = 1 << 5;
    /**
     * 2byte unsigned short num of bytes for intstuctions
     * uint8 array
     */
    public byte[] instructions;
    /**
     * One entry per point, in stream order; isEndPoint marks the last point of each contour and is
     * all that writeEndPoints uses.
     */
    public GlyphPoint[] points;

    public static GlyphOutline2 read(BigEndianReader reader) throws Exception {
        GlyphOutline2 o = new GlyphOutline2();
        o.contourCount = reader.readShort();
        // Negative counts, which the glyf format uses for composite glyphs, are rejected.
        if (o.contourCount < 0) {
            throw new IllegalStateException(GlyphMessages.getMessage(""));
        }
        o.xMin = reader.readShort();
        o.yMin = reader.readShort();
        o.xMax = reader.readShort();
        o.yMax = reader.readShort();
        if (o.isEmpty()){
            return o;
        }

        IntArrayList endPoints = new IntArrayList(o.contourCount);
        for (int i = 0; i < o.contourCount; ++i) {
            endPoints.add(reader.readUnsignedShort() & 0xFFFF);
        }
        endPoints.trimToSize();
        // The point count is the last contour's end index plus one; for example, end points [3, 9]
        // give 10 points.
        int size = 1 + endPoints.get(o.contourCount - 1);
        int instructionsCount = reader.readUnsignedShort() & 0xFFFF;
        o.instructions = reader.readBytes(instructionsCount);
        byte[] flags = new byte[size];
        for (int i = 0; i < size; ++i) {
            int flag = (byte) (reader.readByte() & 0xFF);
            flags[i] = (byte) flag;
            // With the repeat bit set, the next byte says how many further points copy this flag;
            // the i + 1 < size guard stops a count that is too large from running past the array.
            // For example, flag 0x09 followed by 2 fills three slots.
            if (ByteOrderUtil.hasFlag(flags[i], FLAG_REPEAT)) {
                int j = (int) reader.readByte();
                for (int k = 0; k < j && i + 1 < size; ++k) {
                    flags[++i] = (byte) flag;
                }
            }
        }

        // All x deltas come before all y deltas in the stream, so these two passes must run in
        // this order.
        int[] dxs = new int[size];
        for (int i = 0; i < size; ++i) {
            dxs [i]=readCoordinate(reader, ByteOrderUtil.hasFlag(flags[i], FLAG_X_SHORT), ByteOrderUtil.hasFlag(flags[i], FLAG_X_POSITIVE));
        }
        int[] dys = new int[size];
        for (int i = 0; i < size; ++i) {
            dys[i] =readCoordinate(reader, ByteOrderUtil.hasFlag(flags[i], FLAG_Y_SHORT), ByteOrderUtil.hasFlag(flags[i], FLAG_Y_POSITIVE));
        }

        o.points = new GlyphPoint[size];

        // Absolute positions are running sums kept in shorts, so they wrap on 16-bit overflow; for
        // example, deltas 10, -3, 5 give x = 10, 7, 12.
        short x = 0;
        short y = 0;
        for (int i = 0; i < size; ++i) {
            x += dxs[i];
            y += dys[i];
            o.points[i] = new GlyphPoint(dxs[i], dys[i], x, y, ByteOrderUtil.hasFlag(flags[i], FLAG_ON_CURVE), endPoints.contains(i));
        }
        return o;
    }

    /**
     * A short vector is one byte whose sign comes from the flag; otherwise a set flag means the
     * value repeats (delta 0) and a clear flag means a signed 16-bit delta follows.
     */
    private static short readCoordinate(BigEndianReader reader,
                                        boolean shortVec, boolean signOrSkip)
            throws Exception {

        if (shortVec) {
            int sign = signOrSkip ? 1 : -1;
            return (short) (reader.readByte() * sign);
        } else {
            if (signOrSkip) {
                return 0;
            } else {
                return (short) (reader.readShort());
            }
        }
    }

    /**
     * Only the on-curve bit is set, so a reader expects one flag byte and two 16-bit deltas per
     * point, which matches the coordinate writers.
     */
    private byte[] computeFlags() {
        byte[] flags = new byte[points.length];
        for (int i = 0; i < points.length; i++) {
            byte flag = 0;
            if (points[i].isOnCurve()) {
                flag =  (byte)(flag + FLAG_ON_CURVE);
            }
            flags[i] = flag;
        }
        return flags;
    }

    private void writeEndPoints(BigEndianWriter writer) throws  Exception {
        for (int i = 0; i < points.length; i++) {
            if (points[i].isEndPoint()) {
                writer.writeUnsignedShort(i);
            }
        }
    }

    private void writeInstructions(BigEndianWriter writer) throws Exception {
        writer.writeUnsignedShort(instructions.length);
        writer.write(instructions, 0, instructions.length);
    }

    /**
     * Flags, then all x deltas, then all y deltas: the same order that read uses.
     */
    private void writeGlyph(BigEndianWriter writer) throws Exception{
       byte[] flags = computeFlags();
       writeFlags(writer, flags);
        writeXCoordinates(writer, flags);
        writeYCoordinates(writer, flags);

    }
    private void writeFlags(BigEndianWriter writer, byte[] flags) throws Exception {
        writer.write(flags, 0, flags.length);
    }
    private void writeXCoordinates(BigEndianWriter writer, byte[] flags) throws Exception {
        for (int i = 0; i < points.length; i++) {
            writer.writeShort(points[i].getDx());
        }
    }
    private void writeYCoordinates(BigEndianWriter writer, byte[] flags) throws Exception {
        for (int i = 0; i < points.length; i++) {
            writer.writeShort(points[i].getDy());
        }
    }

    @Override
    public void writeTo(BigEndianWriter writer) throws Exception {

        // An empty glyph writes nothing, not even the base-class data.
        if (isEmpty()) {
            return;
        }
        super.writeTo(writer);
        writeEndPoints(writer);
        writeInstructions(writer);
        writeGlyph(writer);

    }

    /**
     * Recomputes the bounding box from the current points.
     */
    public void computeBounds(){
        // With no points, the current bounds are left as they are.
        if(0==points.length){
            return;
        }
        xMin = (short)points[0].getX();
        xMax = (short)points[0].getX();
        yMin = (short)points[0].getY();
        yMax = (short)points[0].getY();

        for (int i=1 ;i <points.length; i++){
            xMin = MathExtensions.minShort(xMin, (short)points[i].getX());
            xMax = MathExtensions.maxShort(xMax, (short)points[i].getX());
            yMin = MathExtensions.minShort(yMin, (short)points[i].getY());
            yMax= MathExtensions.maxShort(yMax, (short)points[i].getY());
        }
    }
}
