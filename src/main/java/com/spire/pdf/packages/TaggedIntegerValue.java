package com.spire.pdf.packages;

/**
 * 	Tagged integer value.
 */

public final class TaggedIntegerValue extends IntegerValue2 {

	/**
	 *  Constructor for proxy.
	 *
	 *	@param tag				tag we're wrapping.
	 */

	public TaggedIntegerValue(int tag) {
		super();
		this.value = tag;
	}

	public TaggedIntegerValue() {
	}

	/**
	 * 	Write our value to file.
	 *
	 *	@param canvas			file to write into.
	 *	@param cipher			cipher context.
	 *	@param length			total record length computed.
	 *	@exception ParseException4	parsing failed.
	 */

	@Override
	public void transferTo(EncoderStream canvas, EncodingContext cipher, int length) throws ParseException4 {

		// EMR_SETTEXTALIGN: the TA_ flags the player aligns text by
		canvas.setFontSize(this.value);
		super.transferTo(canvas, cipher, length);
	}

	/**
	 * 	Retrieve the type identifier of the value.
	 *
	 *	@return					type identifier.
	 */

	@Override
	public int getKind() {

		return 22;
	}
	
}
