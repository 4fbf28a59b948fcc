/*
 * Stores a code word as two shorts, high and low. setValue splits an even int into the two parts,
 * and getValue joins them again. For example, setValue(10) stores low 5 and high 0, and getValue
 * returns (0 << 8 | 5) << 1 = 10. An odd value only prints a stack trace and is then stored with
 * its lowest bit dropped. equals compares the packed values.
 */
package com.spire.pdf.packages;

public class PackedCodeWord extends Body {

	private short high;

	private short low;

	public void setHigh(short high) {
		this.high = high;
	}

	public short getHigh() {
		return high;
	}

	public void setLow(short value) {
		low = value;
	}

	public short getLow() {
		return low;
	}

	@Override
	public int getValue() {
		int result = (high << 8) | (getLow());
		result <<= 1;

		return result;
	}

	@Override
	public void setValue(int bits) {
		int w = bits;

		if (((w & 1)) == 1) {
			try {
				throw new Exception(ErrorText.get(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		setLow((short) ((w >> 1) & 0x7f));
		high = (short) (w >> 8);
	}

	@Override
	public boolean equals(Object obj) {
		PackedCodeWord cw;

		cw = VariantConverter.castTo(obj, PackedCodeWord.class);

		if (cw.getValue() == this.getValue()) {
			return true;
		}

		return false;
	}

	public boolean readFlagAndRewind(ByteStreamReader source) throws Exception {
		boolean result = true;

		// The flag is false when the lowest bit of the byte is set. The source then gets seek(-1L,
		// 1), so this method is meant to look at the byte rather than consume it.
		if (((((source.readByteRaw()) & ((short) 0xff)) & 1)) == 1) {
			result = false;
		}

		source.getSource().seek(-1L, 1);

		return result;
	}
}
