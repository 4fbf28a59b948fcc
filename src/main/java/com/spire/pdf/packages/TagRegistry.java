/*
 * Non-instantiable holder of sixteen int tag constants, 0 through 15, that a static block
 * registers with EnumBase so each value is paired with a text name. The name source alternates
 * between ResourceText for even values and PdfTextLayout for odd ones.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextLayout;

/**
 * 整型枚举值
 *
 */
public final class TagRegistry extends EnumBase
{

	private TagRegistry()
	{
	}

	public static final int TAG_11 = 11;

	public static final int TAG_2 = 2;

	public static final int TAG_12 = 12;

	public static final int TAG_13 = 13;

	public static final int TAG_15 = 15;

	public static final int TAG_14 = 14;

	public static final int TAG_3 = 3;

	public static final int TAG_6 = 6;

	public static final int TAG_0 = 0;

	public static final int TAG_4 = 4;

	public static final int TAG_1 = 1;

	public static final int TAG_8 = 8;

	public static final int TAG_10 = 10;

	public static final int TAG_7 = 7;

	public static final int TAG_5 = 5;

	public static final int TAG_9 = 9;
	
	/**
	 * 注册
	 */
	static
	{
		// Registration runs once when the class loads; the anonymous subclass's instance
		// initializer adds the entries.
		register( new EnumRegistration(TagRegistry.class, Integer.class)
		{
			{
				// Each entry's long value equals the TAG_ constant of the same number, so the
				// sixteen entries map the names onto 0 through 15 in order.
				addEntry(ResourceText.getText(""), 0x0000000000000000L);
				addEntry(PdfTextLayout.transformChars(""), 0x0000000000000001L);
				addEntry(ResourceText.getText(""), 0x0000000000000002L);
				addEntry(PdfTextLayout.transformChars(""), 0x0000000000000003L);
				addEntry(ResourceText.getText(""), 0x0000000000000004L);
				addEntry(PdfTextLayout.transformChars(""), 0x0000000000000005L);
				addEntry(ResourceText.getText(""), 0x0000000000000006L);
				addEntry(PdfTextLayout.transformChars(""), 0x0000000000000007L);
				addEntry(ResourceText.getText(""), 0x0000000000000008L);
				addEntry(PdfTextLayout.transformChars(""), 0x0000000000000009L);
				addEntry(ResourceText.getText(""), 0x000000000000000AL);
				addEntry(PdfTextLayout.transformChars(""), 0x000000000000000BL);
				addEntry(ResourceText.getText(""), 0x000000000000000CL);
				addEntry(PdfTextLayout.transformChars(""), 0x000000000000000DL);
				addEntry(ResourceText.getText(""), 0x000000000000000EL);
				addEntry(PdfTextLayout.transformChars(""), 0x000000000000000FL);
			}
		} );
	}
}
