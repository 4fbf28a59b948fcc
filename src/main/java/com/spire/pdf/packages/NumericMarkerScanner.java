/*
 * Collects a run of numeric bytes from the scanned data and parses it into a double. It has no
 * fixed start or end markers. A run starts at any byte NumericText.isNumeric accepts and ends just
 * before the first byte it rejects. Each processed byte is decoded with the default code page and
 * appended to the buffer. finish parses the buffer into value, and reset clears both.
 */
package com.spire.pdf.packages;

public class NumericMarkerScanner extends MarkerScanner {
	private double value;
	private StringBuilder buffer;

	public NumericMarkerScanner(MarkerScanner next, byte[] path) {
		super(next, path);
		startMarkers = new byte[0][];
		endMarkers = new byte[0][];
		buffer = new StringBuilder();
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public void processByte(int index) {
		TextBuilder.append(buffer,
				CodePage2.getDefault().decodeToString(new byte[] { data[index] }));
		super.processByte(index);
	}

	@Override
	public void finish() {
		value = NumericText.parse(buffer.toString());
		super.finish();
	}

	@Override
	public byte[] matchEnd(int index, int[] endIndex) {
		// endIndex -1 with a null return means the run has not ended yet.
		endIndex[0] = -1;
		if (!NumericText.isNumeric(data, index)) {
			endIndex[0] = index - 1;
			// An empty array signals the end, and endIndex is set to index - 1 so the non-numeric
			// byte stays out of the run.
			return new byte[0];
		}
		return null;
	}

	@Override
	public boolean matchStart(int index, byte[][] start, int[] startIndex) {
		startIndex[0] = -1;
		start[0] = null;
		if (NumericText.isNumeric(data, index)) {
			startIndex[0] = index;
			start[0] = new byte[0];
			return true;
		}
		return false;
	}

	@Override
	public void reset() {
		// After reset, getValue returns -Double.MAX_VALUE until finish parses a new buffer.
		value = -Double.MAX_VALUE;
		buffer = new StringBuilder();
		super.reset();
	}
}
