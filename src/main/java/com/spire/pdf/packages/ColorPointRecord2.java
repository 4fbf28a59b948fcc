/*
 * Record of kind 53 that holds a point, a colour and an int level, packed into the 16 bytes
 * reported by getCapacity.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;

public final class ColorPointRecord2 extends BinaryRecord2 {

    public final static int KIND_FIRST = 0;

    public final static int KIND_SECOND = 1;

    public int level;

    public Point position;

    public Color color;

    @Override
    public void writeBytes(byte[] dst, int pos, int length) throws ParseException4,
	    IOException {
	// Despite its name, this method reads from dst into the fields: the point takes 8 bytes, the
	// colour 4 and the level 4.
	this.position = BinaryCodec.readPointInt(dst, pos);
	pos += 8;
	this.color = BinaryCodec.readColor(dst, pos);
	pos += 4;
	this.level = BinaryCodec.readInt(dst, pos);
    }

    @Override
    public int getCapacity() {
	return 16;
    }

    @Override
    public int getKind() {
	return 53;
    }

    @Override
    public int readBytes(byte[] bytes, int pos) {
	// Writes the same layout back into bytes and returns the position just past it, which is pos
	// plus 16.
	BinaryCodec.writePointInt(bytes, pos, this.position);
	pos += 8;
	BinaryCodec.writeColor(bytes, pos, this.color);
	pos += 4;
	BinaryCodec.writeInt(bytes, pos, this.level);
	pos += 4;
	return pos;
    }

}
