/*
 * Record that scales the encoder's clip bounds by two numerator/denominator ratios before the base
 * transfer.
 */
package com.spire.pdf.packages;

public final class ScaledRectRecord extends RecordBase2 {
	@Override
	public void transferTo(EncoderStream g, EncodingContext baseRecords, int sd) throws ParseException4 {
		g.scaleClipBounds(xNumerator, xDenominator, yNumerator, yDenominator);

		super.transferTo(g, baseRecords, sd);
	}

	public ScaledRectRecord(float left, float top) {
		// Each factor becomes a ratio over 100, cast to short, so left 1.5 gives 150/100.
		super((short) (left * 100f), (short) 100, (short) (top * 100f), (short) 100);
	}

	public ScaledRectRecord() {
	}

	@Override
	public int getLength() {
		return 1042;
	}
}
