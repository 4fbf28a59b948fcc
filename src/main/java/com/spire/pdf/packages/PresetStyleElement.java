/*
 * Builds a chart element whose root style is looked up by the context's style id in a shared
 * table. The static initializer fills that table once.
 */
package com.spire.pdf.packages;

public class PresetStyleElement extends ChartElement 
{
	private static GlyphMap glyphs;
	
	public PresetStyleElement(RenderContext2 context) 
	{
		super(context);
		
		StyleDefaults style = glyphs.get(context.getStyleId());
		
		setRoot(style);
	}
	
	static
	{
		glyphs = new GlyphMap();
		
		FillStyle newPen = new FillStyle(0,
				14, PercentPresets.fromPercent(20D));
		
		StyleDefaults style = new StyleDefaults(null, newPen, null);
		
		glyphs.put(1, style);
		
		style = new StyleDefaults(null,
				new FillStyle(0, 
						0, PercentPresets.fromPercent(20D)), null);
		
		glyphs.put(33, style);
		
		// Each entry of orderIndexes gets id 35 plus its index. Id 41 is written again after every
		// indexed put, so when the array is non-empty, 41 ends up holding the 95% style.
		for (int i = 0; i < PercentPresets.orderIndexes.length; i++) 
		{
			style = new StyleDefaults(null,
					new FillStyle(0,
					PercentPresets.orderIndexes[i], PercentPresets.fromPercent(20D)), null);
			
			glyphs.put(i + 35, style);
			
			newPen = new FillStyle(0,
					0, PercentPresets.fromPercent(95D));
			
			style = new StyleDefaults(null, newPen, null);
			
			glyphs.put(41, style);
		}

	}
}
