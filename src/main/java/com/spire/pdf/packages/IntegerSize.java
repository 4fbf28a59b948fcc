/*
 * Holds a mutable integer width and height, with static helpers for adding, subtracting, comparing
 * and converting to and from FloatSize and BlockOptions. The arithmetic helpers always return a
 * new instance, and the Copies variants clone both operands first. Two sizes are equal when both
 * fields match, and a size is empty when both fields are zero.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class IntegerSize extends AbstractNumeric<IntegerSize> {

	public static final String TO_STRING_FORMAT = "{{Width={0}, Height={1}}}";
	/**
	 * empty() returns this one shared instance rather than a new one, so changing it through its
	 * setters would change it for every caller.
	 */
	private static final IntegerSize EMPTY = new IntegerSize();

	public static IntegerSize add(IntegerSize one, IntegerSize two) {
		return new IntegerSize(one.getWidth() + two.getWidth(), one.getHeight() + two.getHeight());
	}

	public static BlockOptions toBlockOptions(IntegerSize value) {
		return new BlockOptions(value.getWidth(), value.getHeight());
	}

	public static boolean areEqual(IntegerSize one, IntegerSize two) {
		return one.equals(two);
	}

	public static IntegerSize empty() {
		return EMPTY;
	}

	private int width;

	private int height;

	public IntegerSize() {
	}

	public IntegerSize(BlockOptions options) {
		this.width = options.getX();
		this.height = options.getY();
	}

	public IntegerSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public static IntegerSize subtract(IntegerSize one, IntegerSize two) {
		return new IntegerSize(one.getWidth() - two.getWidth(), one.getHeight() - two.getHeight());
	}

	public static IntegerSize differenceCopies(IntegerSize one, IntegerSize two) {
		return subtract(one.Clone(), two.Clone());
	}

	public static FloatSize toSizeF(IntegerSize size) {
		return new FloatSize(size.getWidth(), size.getHeight());
	}

	/**
	 * The int casts truncate toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
	 */
	public static IntegerSize castFrom(FloatSize size) {
		return new IntegerSize((int) size.getWidth(), (int) size.getHeight());
	}

	public static IntegerSize sumCopies(IntegerSize one, IntegerSize two) {
		return add(one.Clone(), two.Clone());
	}

	public static boolean isEqual(IntegerSize one, IntegerSize two) {
		if (one.getWidth() != two.getWidth() || one.getHeight() != two.getHeight()) {
			return false;
		}
		return true;
	}

	public static boolean notEqual(IntegerSize one, IntegerSize two) {
		return !isEqual(one, two);
	}

	public boolean isEmpty() {
		if (width == 0 && height == 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IntegerSize)) {
			return false;
		}
		IntegerSize sz = ((IntegerSize) (obj)).Clone();
		return width == sz.width && height == sz.height;
	}

	/**
	 * Rounds each dimension up before truncating, so a width of 2.1 becomes 3.
	 */
	public static IntegerSize ceiling(FloatSize src) {
		return new IntegerSize((int) MathExtensions.ceilValue(src.getWidth()),
				(int) MathExtensions.ceilValue(src.getHeight()));
	}

	public static IntegerSize roundFrom(FloatSize src) {
		return new IntegerSize((int) MathExtensions.roundValue(src.getWidth()),
				(int) MathExtensions.roundValue(src.getHeight()));
	}

	@Override
	public IntegerSize Clone() {
		IntegerSize s = new IntegerSize();
		CloneTo(s);
		return s;
	}

	@Override
	public void CloneTo(IntegerSize s) {
		s.width = width;
		s.height = height;
	}

	@Override
	public int hashCode() {
		// XOR keeps equal sizes at equal hashes; 3x5 and 5x3 both hash to 6, because 3 ^ 5 = 6.
		return width ^ height;
	}

	@Override
	public String toString() {
		// The doubled braces in the format produce literal braces, giving text such as {Width=3,
		// Height=5}.
		return StringHelper.formatWith(ContextHolder.getThreadCulture(), TO_STRING_FORMAT, width, height);
	}

	@Override
	public Object clone() {
		return Clone();
	}

}
