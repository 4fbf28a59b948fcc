/*
 * Colour value of kind 0x18 that sets its colour as the stroke colour on the encoder stream, then
 * lets the base class finish the transfer.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public final class SolidColorEffect extends ColorValue 
{
	public SolidColorEffect()
	{
	}	
	
	public SolidColorEffect(Color color)
	{
		this.color = color;
	}		
	
	
	
	@Override
	public int getKind() {
		return 0x18;
	}

	
	@Override
	public void transferTo(EncoderStream context, EncodingContext bitmap, int opacity) throws ParseException4
	{
		context.setStrokeColor(color);
		super.transferTo(context, bitmap, opacity);	
	}

}
