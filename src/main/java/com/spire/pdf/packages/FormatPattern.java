package com.spire.pdf.packages;

// Hidden-string holder: decodeFormat, format, of are stand-ins that return the empty string.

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

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeFormat(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String format(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        return "";
    }
}
