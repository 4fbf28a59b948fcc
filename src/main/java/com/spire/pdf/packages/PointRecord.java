package com.spire.pdf.packages;

public final class PointRecord extends PointRecord2 {
	@Override
	public void apply(EncoderStream g, EncodingContext baseRecords, int originatedFromOne) throws ParseException4 {
		g.moveTo(point.x, point.y);
		super.apply(g, baseRecords, originatedFromOne);
	}

	@Override
	public int getRecordType() {
		return 544;
	}
}
