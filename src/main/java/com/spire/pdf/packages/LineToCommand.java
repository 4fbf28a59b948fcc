package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0214 (MoveTo): it moves the current point to its point,
 * drawing nothing.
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
	 *            the x ordinate to move to.
	 * @param y
	 *            the y ordinate to move to.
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
		f.setCurrentPoint(this.point.x, this.point.y);
		super.transferTo(f, r, generation);
	}

}
