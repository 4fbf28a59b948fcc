package com.spire.pdf.packages;

import java.awt.Rectangle;

public class DiffuseLightingFilter extends RgbColorSource
{
	private RgbColorSource lightSource;
	private double diffuseConstant;
	private double surfaceScale;
	private Rect region;

	/**
	 * Creates a <code>DiffuseLightingFilter</code> with the specified
	 * region, diffuse constant, surface scale value and unit length of kernel.
	 * The source and light source arguments are not used.
	 * @param source not used
	 * @param region a <code>Rectangle</code> to be filtered. 
	 * @param lightSource not used
	 * @param diffuseConstant the specified Diffuse coefficient.
	 * @param surfaceScale the specified Surface scale.
	 * @param kernelUnitLength the specified number of pixels in the input 
	 * image corresponding to a single pixel in produced Diffuse Lighting Filter output
	 */
	public DiffuseLightingFilter(Object source, Rectangle region, ColorSource lightSource,  double diffuseConstant, double surfaceScale, double[] kernelUnitLength)
	{
		this.setDiffuseConstant(diffuseConstant);
		this.setSurfaceScale(surfaceScale);
		this.setRegion(region);
		this.setKernelUnitLength(kernelUnitLength);
	}


	/**
	 * Sets the diffuse constant of the Filter.
	 * @param diffuseConstant the specified diffuse constant value
	 */
	public void setDiffuseConstant(double diffuseConstant)
	{
		this.diffuseConstant = diffuseConstant;
	}
	
	
	/**
	 * Gets the diffuse constant of the Filter.
	 * @return the diffuse constant of the Filter.
	 */
	public double getDiffuseConstant()
	{
		return diffuseConstant;
	}


	/**
	 * Creates a new plain object.
	 * @return a new object
	 */
	public Object createSource()
	{
		return new Object();
	}


	/**
	 * Gets the Filter region
	 * @return Filter region
	 */
	public Rectangle getFilterRegion()
	{
		return this.getRegion();
	}

	/**
	 * Sets the region of the Filter.
	 * @param region A Rectangle needed to be filtered.
	 */
	public void setRegion(Rectangle region)
	{
		this.region = Rect.fromRectangle(region);
	}


	public AbstractImage computeLighting()
	{
		FloatRect filterClip;
		FloatRect.intersection(filterClip = FloatRect.fromRectSource(Rect.fromRectangle(this.getRegion())), FloatRect.fromRectSource(Rect.fromRectangle(this.getRegion())));

		AffineMatrix2 latest = new AffineMatrix2();
		// The bounds and the clip are the same rectangle instance.
		FloatRect filterBounds = filterClip;
		AbstractImage ir = new BitmapImage(region.getWidth(), region.getHeight());
		if (filterBounds.getWidth() != 0.0F && filterBounds.getHeight() != 0.0F)
		{
			double m00 = 1.0;
			double m01 = 1.0;
			double m11 = 1.0;
			double m10 = 1.0;
			double elementM00 = latest.getElements()[0];
			double elementM10 = latest.getElements()[1];
			double scaleX = Math.sqrt((m00 * m00) + (m10 * m10));
			double scaleY = Math.sqrt((m01 * m01) + (m11 * m11));
			if (scaleX == 0 || scaleY == 0)
			{
				return null;
			}

			if (this.kernelUnitLength != null)
			{
				if (kernelUnitLength[0] > 0.0F && scaleX > 1.0F / kernelUnitLength[0])
				{
					scaleX = 1.0F / kernelUnitLength[0];
				}
				if (kernelUnitLength[1] > 0.0F && scaleY > 1.0F / kernelUnitLength[1])
				{
					scaleY = 1.0F / kernelUnitLength[1];
				}
			}

			AffineMatrix2 scale = new AffineMatrix2();
			scale.scale((float)scaleX, (float)scaleY);
			FloatPoint[] points = new FloatPoint[] { new FloatPoint(filterBounds.getX(), filterBounds.getY()), new FloatPoint(filterBounds.getX() + filterBounds.getWidth(), filterBounds.getY() + filterBounds.getHeight()) };
			scale.transformPoints(points);
			filterBounds.setX(points[0].getX());
			filterBounds.setY(points[0].getY());
			filterBounds.setWidth(filterBounds.getX() + points[1].getX());
			filterBounds.setHeight(filterBounds.getY() + points[1].getY());
			double dr = 2.0;
			filterClip.setX((float)(filterClip.getX() - (dr / scaleX)));
			filterClip.setY((float)(filterClip.getY() - (dr / scaleY)));
			filterClip.setWidth((float)(filterClip.getWidth() + ((2 * dr) / scaleX)));
			filterClip.setHeight((float)(filterClip.getHeight() + ((2 * dr) / scaleY)));

			return ir;
		}
		return null;
	}

	/**
	 * Gets the Filter region
	 * @return Filter region
	 */
	public Rectangle getRegion()
	{
		return Rect.toRectangle(this.region);
	}


	private float[] kernelUnitLength = null;

	/**
	 * Sets the unit length of kernel.
	 * @param kernelUnitLength the specified number of pixels in the input 
	 * image corresponding to a single pixel in produced Diffuse Lighting Filter output
	 */
	public void setKernelUnitLength(double[] kernelUnitLength)
	{
		if (kernelUnitLength == null)
		{
			this.kernelUnitLength = null;

			return;
		}
		if (this.kernelUnitLength == null)
		{
			this.kernelUnitLength = new float[2];
		}
		this.kernelUnitLength[0] = (float)kernelUnitLength[0];
		this.kernelUnitLength[1] = (float)kernelUnitLength[1];
	}


	/**
	 * Gets the unit length of kernel.
	 * @return an array with the number of pixels in the input 
	 * image corresponding to a single 'x' or 'y' pixel in produced Diffuse Lighting Filter output.
	 */
	public double[] getKernelUnitLength()
	{
		if (this.kernelUnitLength == null)
		{
			return null;
		}

		double[] ul = new double[2];
		ul[0] = this.kernelUnitLength[0];
		ul[1] = this.kernelUnitLength[1];

		return ul;
	}


	/**
	 * Gets the Surface scale.
	 * @return the Surface scale.
	 */
	public double getSurfaceScale()
	{
		return this.surfaceScale;
	}


	/**
	 * Sets the Surface scale.
	 * @param surfaceScale the Surface scale.
	 */
	public void setSurfaceScale(double surfaceScale)
	{
		this.surfaceScale = surfaceScale;
	}


	/**
	 * Gets the Light source.
	 * @return the Light source.
	 */
	public RgbColorSource getLightSource()
	{
		return this.lightSource;
	}


	/**
	 * Sets the Light source.
	 * @param lightSource the specified source.
	 */
	public void setLightSource(RgbColorSource lightSource)
	{
		this.lightSource = lightSource;
	}

	public void setSource(Object value)
	{
	}

}
