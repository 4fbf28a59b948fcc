package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;

/**
 * 
 * Represents the page settings of the section.
 */
public class PdfPageSettings implements DeepCloneable
{
	private FloatSize size = FloatSize.fromDimension2D(PdfPageSize.A4); //in points
	public PdfSection section;

	private PdfPageSettings(FloatSize size)
	{
		this.size = size;
	}

	private void applySize(FloatSize value)
	{
        setSizeKeepOrientation(value);
	}

	private PdfPageSettings(FloatSize size, PdfPageOrientation pageOrientation)
	{
		this.size = size;
        orientation = pageOrientation;
		applyOrientation(pageOrientation);
	}

	private FloatSize getSizeValue()
	{
		return size;
	}

	public float getHeight()
	{
		return size.getHeight();
	}
	private FloatSize computeImageableSize()
	{
		float width = getWidth() - (getMargins().getLeft() + getMargins().getRight());
		float height = getHeight() - (getMargins().getTop() + getMargins().getBottom());
		return new FloatSize(width, height);
	}


	public void setUnit(PdfGraphicsUnit value)
	{
		unit = value;
	}
	public PdfDocumentBase document;
	/**
	 *  Applies the rotation to the pages of the section, or else of the document.
	 */
	public void setRotate(PdfPageRotateAngle value)
	{
		rotate = value;
		if (section != null)
		{
			PdfSection pages = section;
			int index;
			for (int i = index = 0; i < pages.getCount(); i = index)
			{
				pages.getPageAt(index++).setRotation(value);
			}
		}
		else if (document != null)
		{
			int index;
			for (int i = index = 0; i < document.getPages().getCount(); i = index)
			{
				PdfPageBase page;
				(page = document.getPages().get(index++)).setRotation(value);
			}
		}
	}
	/**
	 *  Returns a copy of this PageSettings.
	 * 
	 * @return A copy of this PageSettings
	 */
	
	@Override
	public Object deepClone()
	{
		PdfPageSettings a = null;
		try {
			a = (PdfPageSettings) super.clone();
		} catch (CloneNotSupportedException a1) {
			a1.printStackTrace();
		}
		a.margins = (PdfMargins) getMargins().deepClone();
		if (getRawTransition() != null)
		{
			a.setTransition((PdfPageTransition) getTransition().deepClone());
		}
		return a;
	}

	/**
	 * 
	 *  Gets or sets the elements which will be drawn on page.
	 */
	private List elements = new List();

	public List getElements()
	{
		return elements;
	}

	/**
	 * 
	 *  Gets the orientation of the page.
	 */

	private PdfPageOrientation orientation = PdfPageOrientation.Portrait;


	public PdfPageOrientation getOrientation()
	{
		return orientation;
	}
	/**
	 * 
	 *  Gets or sets the transition of the page.
	 */
	private PdfPageTransition transition;

	public PdfPageTransition getTransition()
	{
		if (transition == null)
		{
			transition = new PdfPageTransition();
		}
		return transition;
	}

	public void setMargins(float value)
	{
		margins.setUniform(value); //Set all sides
	}

	private void setOrigin(FloatPoint value)
	{
		origin = value;
	}

	public PdfPageSettings(Dimension2D size)
	{
		this(FloatSize.fromDimension2D(size));
	}

	private PdfPageSettings(FloatSize size, PdfPageOrientation pageOrientation, float margins)
	{
		this.size = size;
		orientation = pageOrientation;
		this.margins.setUniform(margins);
		applyOrientation(pageOrientation);
	}

	public PdfPageSettings(Dimension2D size, float margins)
	{
		this(FloatSize.fromDimension2D(size), margins);
	}

	public PdfPageSettings(Dimension2D size, float leftMargin, float topMargin, float rightMargin, float bottomMargin)
	{
		this(FloatSize.fromDimension2D(size), leftMargin, topMargin, rightMargin, bottomMargin);
	}

	public void setElements(List value)
	{
		elements = value;
	}

	/**
	 * 
	 *  Returns a copy of this PageSettings.
	 * 
	 * @return A copy of this PageSettings.
	 */
	public Object copy()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public PdfPageSettings(float margins)
	{
		this.margins.setUniform(margins); //Set all sides
	}

	private void applyOrientation(PdfPageOrientation orientation)
	{
		float shortSide = Math.min(getWidth(), getHeight());
		float longSide = Math.max(getWidth(), getHeight());
		switch (orientation)
		{
			case Portrait: 
				applySize(new FloatSize(shortSide, longSide));
				break;
			case Landscape: 
				applySize(new FloatSize(longSide, shortSide));
				break;
		}
	}

	private FloatPoint getOrigin()
	{
		return origin;
	}

	public float getWidth()
	{
		return size.getWidth();
	}
	public PdfPageSettings()
	{
	}

	/**
	 * 
	 *  Gets the size of printable area.
	 */
	public Dimension2D getImageableSize()
	{
		return FloatSize.toDimension2D(computeImageableSize());
	}

	/**
	 * 
	 *  Sets the left/right and top/bottom margins.
	 * 
	 * @param leftRight Specifies the left and right margins.
	 * @param topBottom Specifies the top and bottom margins.
	 */
	public void setMargins(float leftRight, float topBottom)
	{
		margins.setLeftRightTopBottom(leftRight, topBottom);
	}

	public void setWidth(float value)
	{
		size.setWidth(value);
	}
	/**
	 * 
	 *  Specifies the page transition.
	 * 
	 * @param value Represents the transition of the page. 
	 */
	public void setTransition(PdfPageTransition value)
	{
		transition = value;
	}

	/**
	 * 
	 *  Gets the transition, or null if none is set.
	 */

	public PdfPageTransition getRawTransition()
	{
		return transition;
	}

	public PdfPageSettings(Dimension2D size, PdfPageOrientation pageOrientation, float margins)
	{
		this(FloatSize.fromDimension2D(size), pageOrientation, margins);
	}

	public void setSize(Dimension2D value)
	{
		applySize(FloatSize.fromDimension2D(value));
	}

	private PdfMargins margins = new PdfMargins();


	/**
	 * 
	 *  Sets the graphics origin.
	 */
	public void setOriginPoint(Point2D value)
	{
		setOrigin(FloatPoint.fromPoint2D(value));
	}

	/**
	 * 
	 *  Gets the unit of measurement for page settings.
	 */

	private PdfGraphicsUnit unit = PdfGraphicsUnit.Point;


	public PdfGraphicsUnit getUnit()
	{
		return unit;
	}

	public void setHeight(float value)
	{
		size.setHeight(value);
	}

	private PdfPageSettings(FloatSize size, float leftMargin, float topMargin, float rightMargin, float bottomMargin)
	{
		this.size = size;
		margins.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
	}

	public PdfPageSettings(Dimension2D size, int pageOrientation)
	{
		this(FloatSize.fromDimension2D(size), pageOrientation);
	}

	public PdfPageSettings(Dimension2D size, int pageOrientation, float leftMargin, float topMargin, float rightMargin, float bottomMargin)
	{
		this(FloatSize.fromDimension2D(size), pageOrientation, leftMargin, rightMargin, bottomMargin);
	}

	private PdfPageSettings(FloatSize size, float margins)
	{
		this.size = size;
		this.margins.setUniform(margins); //Set all sides
	}

	public void setOrientation(PdfPageOrientation value)
	{
		if (orientation != value)
		{
			orientation = value;
			applyOrientation(value);
		}
	}

	public PdfPageSettings(PdfPageOrientation pageOrientation)
	{
		orientation = pageOrientation;
		applyOrientation(pageOrientation);
	}

	private void setSizeKeepOrientation(FloatSize size)
	{
		float shortSide = Math.min(size.getWidth(), size.getHeight());
		float longSide = Math.max(size.getWidth(), size.getHeight());
		if (getOrientation() == PdfPageOrientation.Portrait)
		{
			this.size = new FloatSize(shortSide, longSide);
		}
		else
		{
			this.size = new FloatSize(longSide, shortSide);
		}
	}



	private PdfPageRotateAngle rotate = PdfPageRotateAngle.Rotate_Angle_0;


	public PdfPageRotateAngle getRotate()
	{
		return rotate;
	}

	public Point2D getOriginPoint()
	{
		return FloatPoint.toPoint2D(getOrigin());
	}

	public void setMargins(PdfMargins value)
	{
		margins = value;
	}

	/**
	 * 
	 *  Gets the margins.
	 */
	public PdfMargins getMargins()
	{
		return margins;
	}

	/**
	 * 
	 *  Gets the size.
	 */
	public Dimension2D getSize()
	{
		return FloatSize.toDimension2D(getSizeValue());
	}

	/**
	 * 
	 *  Sets the margins.
	 * 
	 * @param left Left margin.
	 * @param top Top margin.
	 * @param right Right margin.
	 * @param bottom Bottom margin.
	 */
	public void setMargins(float left, float top, float right, float bottom)
	{
		margins.setMargins(left, top, right, bottom);
	}

	private FloatPoint origin = new FloatPoint(0, 0);

	private PdfPageSettings(FloatSize size, PdfPageOrientation pageOrientation, float leftMargin, float topMargin, float rightMargin, float bottomMargin)
	{
		this.size = size;
		orientation = pageOrientation;
		margins.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		applyOrientation(pageOrientation);
	}
	public PdfPageSettings(float leftMargin, float topMargin, float rightMargin, float bottomMargin)
	{
		margins.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
	}
}
