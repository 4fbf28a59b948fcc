package com.spire.pdf.packages;

/**
 * Command that draws a line from the current point to its point.
 */
public final class LineToCommand extends PointRecord2 {

	/**
	 * Constructs an uninitialised command.
	 */
	public LineToCommand() {
		super();
	}

	/**
	 * Constructs a new command using the given parameters.
	 * 
	 * @param x
	 *            the x ordinate to draw to.
	 * @param y
	 *            the y ordinate to draw to.
	 */
	public LineToCommand(int x, int y) {
		super(x, y);
	}

	/**
	 * Returns the operator code of this command.
	 * 
	 * @return 532
	 */
	@Override
    public int getLength() {
		return 532;
	}

	@Override
    public void transferTo(EncoderStream f, EncodingContext r, int generation)
			throws ParseException4 {
		f.lineTo(this.point.x, this.point.y);
		super.transferTo(f, r, generation);
	}

}
