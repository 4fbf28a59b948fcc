package com.spire.pdf.packages;

// Hidden-string holder: decode, getMessage are stand-ins that return the empty string.

public class VerticalRange {

	private float top;

	private float height;

	public static VerticalRange union(VerticalRange region1,
			VerticalRange region2) {

		if (region1 == null) {
			throw new NullPointerException(GlobalOptions1.unscrambleMessage(""));
		}

		if (region2 == null) {
			throw new NullPointerException(TextUnscrambler.unscrambleText(""));
		}

		if (!region1.intersects(region2)) {
			throw new IllegalArgumentException(GlobalOptions1.unscrambleMessage(""));
		}

		VerticalRange verticalRange = new VerticalRange();

		float top = Math.min(region1.getTop(), region2.getTop());
		float height = Math.max(region1.getTop() + region1.getHeight(),
				region2.getTop() + region2.getHeight()) - top;

		verticalRange.setTop(top);
		verticalRange.setHeight(height);
		return verticalRange;
	}

	/**
	 * Determines whether this vertical range intersects with the specified
	 * <code>region</code> vertical range.
	 *
	 * @param region
	 *            the specified vertical region with which the intersect test is
	 *            performed
	 *
	 * @return <tt>true</tt> if this vertical range intersects with the
	 *         specified <code>region</code> vertical range; <tt>false</tt>
	 *         otherwise
	 */
	public boolean intersects(VerticalRange region) {
		if (region == null) {
			throw new NullPointerException(TextUnscrambler.unscrambleText(""));
		}

		FloatRect floatRectFirst = new FloatRect(0,
				getTop(), 1, getHeight());

		FloatRect floatRectSecond = new FloatRect(0,
				region.getTop(), 1, region.getHeight());

		return floatRectFirst.intersects(floatRectSecond);
	}

	public VerticalRange() {
	}

	/**
	 * Sets the top boundary of this vertical range.
	 *
	 * @param top
	 *            the top boundary of this vertical range
	 */
	public void setTop(float top) {
		this.top = top;
	}

	/**
	 * Gets the top boundary of this vertical range.
	 *
	 * @return the top boundary of this vertical range
	 */
	public float getTop() {
		return this.top;
	}

	/**
	 * Sets the height of this vertical range.
	 * <p>
	 * The height is a non-negative number.
	 * </p>
	 *
	 * @param height
	 *            the height of this vertical range
	 *
	 * @throws IllegalArgumentException
	 *             if the specified <code>height</code> is a negative value
	 */
	public void setHeight(float height) {
		if (height < 0) {
			throw new IllegalArgumentException(
					GlobalOptions1.unscrambleMessage("") + height);
		}

		this.height = height;
	}

	/**
	 * Constructs a <code>VerticalRange</code> with the specified
	 * <code>top</code> and <code>height</code>.
	 * <p>
	 * The height is a non-negative number.
	 * </p>
	 *
	 * @param top
	 *            the top of this vertical range
	 * @param height
	 *            the height of this vertical range
	 *
	 * @throws IllegalArgumentException
	 *             if the specified <code>height</code> is a negative value
	 */
	public VerticalRange(float top, float height) {
		if (height < 0) {
			throw new IllegalArgumentException(
					TextUnscrambler.unscrambleText("") + height);
		}

		setTop(top);
		setHeight(height);
	}

	public float getHeight() {
		return height;
	}

	public static String unscrambleLabel(String text)
	{
		int unusedMask = 4 << 3 ^ 5;
		int length = text.length();
		char[] chars = new char[length];
		int next;
		int evenMask = (2 ^ 5) << 4 ^ 3;
		int last = length - 1;
		int oddMask = 2 << 3;
		int index = last;
		// Walks backwards, alternating between the two XOR masks.
		while(index >= 0) {
			next = index - 1;
			chars[index] = ((char)(text.charAt(index) ^ oddMask));
			if(next < 0) {
				return new String(chars);
			}

			index = next - 1;
			chars[next] = (char) (text.charAt(next) ^ evenMask);
		}

		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
