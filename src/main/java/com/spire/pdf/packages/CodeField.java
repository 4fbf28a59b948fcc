/*
 * A short-valued field whose transfer first hands its encoded value to the target's setLineCap and
 * then runs the inherited ShortField transfer. Its length is fixed.
 */
package com.spire.pdf.packages;

public final class CodeField extends ShortField {

	@Override
	public void transferTo(EncoderStream target, EncodingContext source, int bytesLeft) throws ParseException4 {
		target.setLineCap(this.encodedValue);
		super.transferTo(target, source, bytesLeft);
	}

	public CodeField()
	{
	}

	@Override
	public int getLength() {
		// The same 0x104 for every instance, whatever value it holds.
		return 0x104;
	}

	public CodeField(short code) {
 		this.encodedValue = code;
	}
}
