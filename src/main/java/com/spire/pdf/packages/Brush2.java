package com.spire.pdf.packages;

/**
 * Represents a Color3 that defines the fill of a object.
 */
public class Brush2 extends BrushSource
{

	public Color3 getPayload()
	{
		return this.payload;
	}

	@Override
	public boolean isTransparent()
	{
		return payload.isTransparent();
	}

	public void setPayload(Color3 value)
	{
		if(value == null)
		{
			throw new NullPointerException("value");
		}
		this.payload = value;
	}

	private Color3 payload;

    /**
     * Create a new brush instance
     *
     * @param color Color of the brush
     */
	public Brush2(Color3 color)
	{
		super(BrushType.SOLID);
		setPayload(color);
	}

}
