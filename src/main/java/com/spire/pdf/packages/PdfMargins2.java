/*
 * Holds four margins, left, top, right and bottom, each as a ScaledFraction, and applyTo shrinks a
 * FloatRect by them, scaling each margin by the rectangle's full width or height. Margins are
 * built from doubles through ScaledFraction.fromFraction or passed in directly, and are read and
 * replaced through getters and setters. Equality and hashing use all four fields, and equals
 * accepts only the exact class.
 */
package com.spire.pdf.packages;

public class PdfMargins2
{

	private ScaledFraction left;

	private ScaledFraction top;

	private ScaledFraction right;

	private ScaledFraction bottom;

	public void setRight(ScaledFraction value) {

		this.right = value;

	}


	public ScaledFraction getRight()
	{

		return this.right;

	}


	public PdfMargins2(double left, double top, double right, double bottom)
	{

		this.left = new ScaledFraction();

		this.top = new ScaledFraction();

		this.right = new ScaledFraction();

		this.bottom = new ScaledFraction();

		this.bottom = ScaledFraction.fromFraction(bottom);

		this.left = ScaledFraction.fromFraction(left);

		this.right = ScaledFraction.fromFraction(right);

		this.top = ScaledFraction.fromFraction(top);

	}


	public PdfMargins2(ScaledFraction left, ScaledFraction top, ScaledFraction right, ScaledFraction bottom)
	{

		this.left = new ScaledFraction();

		this.top = new ScaledFraction();

		this.right = new ScaledFraction();

		this.bottom = new ScaledFraction();

		this.bottom = bottom;

		this.left = left;

		this.right = right;

		this.top = top;

	}


	/**
	 * Each side moves by its fraction of the full, original width or height, not of what remains
	 * after the other sides. Example: for x from 0 to 200, with toFraction giving 0.1 for both
	 * left and right, minX is 20 and maxX is 180. Top raises minY and bottom lowers maxY, and a
	 * null margin throws NullPointerException here.
	 */
	public FloatRect applyTo(FloatRect rect)
	{

		float width = rect.getWidth();

		float height = rect.getHeight();

		float minX = (float)(rect.getMinX() + (double)width * getLeft().toFraction());

		float maxX = (float)(rect.getMaxX() - (double)width * getRight().toFraction());

		float minY = (float)(rect.getMinY() + (double)height * getTop().toFraction());

		float maxY = (float)(rect.getMaxY() - (double)height * getBottom().toFraction());

		return FloatRect.fromLTRB(minX, minY, maxX, maxY);

	}


	/**
	 * The new object receives the same ScaledFraction references as this one, not new instances.
	 */
	public PdfMargins2 copy()
	{

		PdfMargins2 margins = new PdfMargins2();

		margins.setTop(getTop());

		margins.setBottom(getBottom());

		margins.setLeft(getLeft());

		margins.setRight(getRight());

		return margins;

	}


	@Override
    public int hashCode()
	{

		// Combines the four fields, bottom first, by multiplying the running value by 397 and
		// XOR-ing in the next hash; a null field contributes 0.
		int hashCode = (this.bottom != null ? this.bottom.hashCode() : 0);

		hashCode = (hashCode * 397) ^ (this.left != null ? this.left.hashCode() : 0);

		hashCode = (hashCode * 397) ^ (this.right != null ? this.right.hashCode() : 0);

		hashCode = (hashCode * 397) ^ (this.top != null ? this.top.hashCode() : 0);

		return hashCode;

	}


	public ScaledFraction getTop()
	{

		return this.top;

	}


	public void setBottom(ScaledFraction value)
	{

		this.bottom = value;

	}


	public ScaledFraction getLeft()
	{

		return this.left;

	}


	public void setLeft(ScaledFraction value)
	{

		this.left = value;

	}


	public void setTop(ScaledFraction value)
	{

		this.top = value;

	}


	public boolean sameAs(PdfMargins2 other)
	{

		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}

		if (ObjectUtils.equals(other.bottom, this.bottom) &&
		    ObjectUtils.equals(other.left, this.left) &&
		    ObjectUtils.equals(other.right, this.right) &&
		    ObjectUtils.equals(other.top, this.top))
		{
			return true;
		}

		return false;

	}


	public PdfMargins2()
	{

		this.left = new ScaledFraction();

		this.top = new ScaledFraction();

		this.right = new ScaledFraction();

		this.bottom = new ScaledFraction();

	}


	@Override
    public boolean equals(Object obj)
	{

		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}

		// An exact class match is required, so an instance of a subclass is never equal to a
		// PdfMargins2.
		if (obj.getClass() != PdfMargins2.class)
		{
			return false;
		}

		return sameAs((PdfMargins2)obj);

	}


	public ScaledFraction getBottom()
	{

		return this.bottom;

	}

}
