package com.spire.pdf.packages;

/**
 * Reads the point arrays of EMF+ drawing records for a metafile player (MS-EMFPLUS 2.2.2.35-37):
 * relative points (EmfPlusPointR, each an offset from the point before), 16-bit integer points
 * (the C flag), or float points.
 */
public class PointDataReader {
    /** The player whose record reader the points are read from. */
    private final MetafilePlayer player;

    public PointDataReader(MetafilePlayer player) {
        this.player = player;
    }

    /**
     * Reads count points.
     * @param relative   the P flag: EmfPlusPointR offsets, the first from (0, 0); C is then ignored
     * @param compressed the C flag: EmfPlusPoint, two 16-bit integers; else EmfPlusPointF
     */
    public FloatPoint[] readPoints(int count, boolean relative, boolean compressed) {
        BinaryDataReader reader = this.player.getRecordReader();
        if (relative) {
            FloatPoint[] points = new FloatPoint[count];
            int x = 0;
            int y = 0;
            for (int i = 0; i < count; i++) {
                x += readRelative(reader);
                y += readRelative(reader);
                points[i] = new FloatPoint(x, y);
            }
            return points;
        }
        if (compressed) {
            return reader.readPointArray(count);
        }
        return reader.readPointFArray(count);
    }

    /**
     * An EmfPlusInteger7 (one byte, top bit clear, a signed 7-bit value) or an EmfPlusInteger15
     * (two bytes, top bit set, a signed 15-bit value, high byte first).
     */
    private static int readRelative(BinaryDataReader reader) {
        int first = reader.readByte() & 0xFF;
        if ((first & 0x80) == 0) {
            int value = first & 0x7F;
            return (value & 0x40) != 0 ? value - 0x80 : value;
        }
        int value = ((first & 0x7F) << 8) | (reader.readByte() & 0xFF);
        return (value & 0x4000) != 0 ? value - 0x8000 : value;
    }
}
