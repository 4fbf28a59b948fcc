/*
 * Record that moves the encoder's current point to its stored point before delegating to the base
 * transfer.
 */
package com.spire.pdf.packages;

public final class PointRecord extends PointRecord2 {
	@Override
	public void transferTo(EncoderStream g, EncodingContext baseRecords, int originatedFromOne) throws ParseException4 {
		g.moveTo(point.x, point.y);
		super.transferTo(g, baseRecords, originatedFromOne);
	}

	@Override
	public int getLength() {
		return 544;
	}
}
