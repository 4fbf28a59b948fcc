/*
 * Image draw parameters of kind 0x54 that always report visible; the two-argument constructor
 * stores options and bounds with quality 2 and unit scale.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;

/**
 * PDF图片绘制参数
 * 
 */
public final class ImageDrawParams extends DrawParamsBase
{
	public ImageDrawParams()
	{
	}
	
	public ImageDrawParams(PackedRecord drawOptions, Rectangle bounds)
	{
		this.options = drawOptions;
		this.bounds = bounds;
		this.quality = 2;
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
	}
	
		
	@Override
	public int getKind() 
	{
		return 0x54;
	}

	@Override
	public boolean isVisible() 
	{
		return !!true;
	}
	
}
