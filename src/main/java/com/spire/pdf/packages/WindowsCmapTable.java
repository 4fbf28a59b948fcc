/*
 * Supplies two platform-3 cmap subtables, with encoding IDs 10 and 1, both built from the same
 * character map and language.
 */
package com.spire.pdf.packages;

public class WindowsCmapTable 
	      extends CmapTable3
{
	
	@Override
	public NameRecord[] getSubtables()
	{
		return new NameRecord[]
		{
			new CmapFormat4Subtable(3, 10, charMap, language),
			new BmpCmapSubtable(3, 1, charMap, language)
		};
	}

	public WindowsCmapTable(UsedCharSet charMap, int language)
	       
	{
		super(charMap, language);
	}

	@Override
	public boolean isUnicode() 
	{
		return false;
	}
}
