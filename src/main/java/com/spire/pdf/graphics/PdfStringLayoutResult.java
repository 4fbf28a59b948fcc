package com.spire.pdf.graphics;

// Hidden-string holder: normalizeEntryName is a stand-in that returns the empty string.

import com.spire.pdf.packages.FloatSize;

import java.awt.geom.Dimension2D;

/** 
 Stores layout information about a string.
*/
public class PdfStringLayoutResult
{
	//fields
	public float lineHeight;
	public String remainder;
	public LineInfo[] lines;

	public LineInfo[] getLines()
	{
		return this.lines;
	}
	//field to store main layout information
	public FloatSize layoutSize = new FloatSize();
	

	private FloatSize getLayoutSize()
	{
		return this.layoutSize;
	}
	public Dimension2D getActualSize()
	{
		return FloatSize.toDimension(getLayoutSize());
	}

	public String getRemainder()
	{
		return this.remainder;
	}

	  
	public int getLineCount()
	{
		int count = 0;
		if (!this.isEmpty())
		{
			count = lines.length;
		}
	return count;
	}

	  
	public boolean isEmpty()
	{
		if (lines == null || lines.length == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	  
	public float getLineHeight()
	{
		return this.lineHeight;
	}

	  

	public static String xorString(String val)
	{
		char ckey1, ckey2;
		int key1 = 0x3 ^ 0x5;
		int key2 = (0x4 << 4) ^ 0x3;
		int len = val.length();
		char[] valc = new char[len];
		for (int i = len - 1; i >= 0; )
		{
			ckey1 = (char)((0x4 << 4) ^ (0x5 << 1));
			valc[i] = (char)(val.charAt(i) ^ ckey1);
			i--;
			if (i < 0)
				break;
			ckey2 = (char)key2;
			valc[i] = (char)(val.charAt(i) ^ ckey2);
			i--;
		}
			return new String(valc);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String normalizeEntryName(String s) {
        return "";
    }
}
