package com.spire.pdf.packages;

public final class ScaledRectRecord extends RecordBase {
	@Override
	public void apply(EncoderStream g, EncodingContext baseRecords, int sd) throws ParseException4 {
		g.scale(xNumerator, xDenominator, yNumerator, yDenominator);

		super.apply(g, baseRecords, sd);
	}

	public ScaledRectRecord(float left, float top) {
		super((short) (left * 100f), (short) 100, (short) (top * 100f), (short) 100);
	}

	public ScaledRectRecord() {
	}

	@Override
	public int getRecordType() {
		return 1042;
	}
}
