package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * A metafile record that holds bounds and several lists of points with 32-bit coordinates (the
 * EMR_POLYPOLYLINE and EMR_POLYPOLYGON records).
 */
public abstract class EmfIntPointGroups extends BinaryRecord2 {
    public Rectangle bounds;
    public Point[][] pointGroups;

    private int countPoints() {
        int count = 0;
        if (this.pointGroups != null) {
            for (int i = 0; i < this.pointGroups.length; i++) {
                count += this.pointGroups[i].length;
            }
        }
        return count;
    }

    @Override
    public int getCapacity() {
        int groupCount = this.pointGroups != null ? this.pointGroups.length : 0;
        return 24 + groupCount * 4 + countPoints() * 8;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        int end = offset + count;
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int groupCount = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int pointCount = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        if (groupCount < 0 || groupCount > (end - offset) / 4) {
            throw new IOException(FormatMessages.message(""));
        }
        this.pointGroups = new Point[groupCount][];
        int total = 0;
        for (int i = 0; i < groupCount; i++) {
            int length = BinaryCodec.readInt(buffer, offset);
            offset += 4;
            if (length < 0 || (long) total + length > pointCount) {
                throw new IOException(FormatMessages.message(""));
            }
            this.pointGroups[i] = new Point[length];
            total += length;
        }
        if (total != pointCount || (long) pointCount * 8 > end - offset) {
            throw new IOException(FormatMessages.message(""));
        }
        for (int i = 0; i < groupCount; i++) {
            for (int j = 0; j < this.pointGroups[i].length; j++) {
                this.pointGroups[i][j] = BinaryCodec.readPointInt(buffer, offset);
                offset += 8;
            }
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        int groupCount = this.pointGroups != null ? this.pointGroups.length : 0;
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, groupCount);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, countPoints());
        offset += 4;
        for (int i = 0; i < groupCount; i++) {
            BinaryCodec.writeInt(buffer, offset, this.pointGroups[i].length);
            offset += 4;
        }
        for (int i = 0; i < groupCount; i++) {
            for (int j = 0; j < this.pointGroups[i].length; j++) {
                BinaryCodec.writePointInt(buffer, offset, this.pointGroups[i][j]);
                offset += 8;
            }
        }
        return offset;
    }
}
