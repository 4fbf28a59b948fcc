/*
 * Holds a mutable pair of doubles with value equality on both coordinates; MIN_POINT uses the most
 * negative finite double for each.
 */
package com.spire.pdf.packages;

public class DoublePoint2 {
	private double last;
	private double fst;
	public static DoublePoint2 MIN_POINT = new DoublePoint2(
			- Double.MAX_VALUE, - Double.MAX_VALUE);

	public double getFirst() {
		return this.fst;
	}

	public void setSecond(double second) {
		this.last = second;
	}

	public DoublePoint2(double first, double second) {
		setFirst(first);
		setSecond(second);
	}

	@Override
	public int hashCode() {
		// Hashes the text of both coordinates joined by an underscore, not the raw bits.
		return StringHelper.formatObjects("{0}_{1}", getFirst(), getSecond())
				.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		DoublePoint2 other = VariantConverter.castTo(obj, DoublePoint2.class);
		if (other != null) {
			return (other.getFirst() == getFirst()) && (other.getSecond() == getSecond());
		}
		// Objects of other types fall back to Object identity.
		return super.equals(obj);
	}

	public void setFirst(double first) {
		this.fst = first;
	}

	public double getSecond() {
		return this.last;
	}
}
