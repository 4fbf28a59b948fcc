package com.spire.pdf.packages;

import java.awt.Color;

/** 
 Represents either an 'invert' value or a custom color*/
public class InvertColorValue
	extends TokenBase
{
	private boolean inverted;
	private ColorSetting colorValue;
	
	/** 
	 If true, the value of this instance represents &quot;invert&quot;.
	 Return false, if any other value is specified.*/
	public boolean isInverted()
	{
		return inverted;
	}
	/** 
	 Generates the PDF object representation of this instance*/
	@Override
	public String toPdfString()
	{
		if (isInverted())
			return "invert";
		else
			return getToken().getText();
	}
	
	/** 
	 The color value, when the instance is not inverted*/
	public ColorSetting getColorValue()
	{
		return colorValue;
	}
	/** 
	 Creates an invert value.*/
	public InvertColorValue(Token token)
	{
		super(token);
		inverted = true;
	}
	
	/** 
	 Creates a value holding a custom color*/
	public InvertColorValue(Token token, ColorSetting colorValue)
	{
		super(token);
		inverted = false;
		this.colorValue = colorValue;
	}
	
	/** 
	 Gets the <see cref="T:java.awt.Color"/> represented
	 by this color.*/
	public Color getColor()
	{
		return this.colorValue.getColor();
	}

}
