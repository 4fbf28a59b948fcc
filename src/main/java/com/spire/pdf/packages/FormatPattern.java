package com.spire.pdf.packages;

import java.awt.Color;

public class FormatPattern
{
	private ColorSetting color;
	public Color getColor()
	{
		return color.getColor();
	}
	// Decodes from the end, XOR-ing characters alternately with two fixed keys.
	public static String decodeText(String s)
	{
		char[] c2 = new char[s.length()];
		for(int i=c2.length-1;i>=0;i--)
		{
			c2[i] = (char)(s.charAt(i) ^ ((0x3 ^ 0x5) << 4 ^ (0x3 ^ 0x5) << 1));
			i--;
			if(i<0)
			{
				break;
			}
			c2[i] = (char)(s.charAt(i) ^ ((0x2 ^ 0x5) << 3 ^ 0x4));
		}
		return new String(c2);
	}
	public FormatPattern(ColorSetting color, ComputedStyle ctx)
	{
		this.color = color;
		if (color != null && color.isAutomatic())
		{
			color.setCustomColor(ctx.getTransform());
		}
	}
}
