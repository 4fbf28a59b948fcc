package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class KerningTable extends Hashtable 
{
	/**
	 * Adds an entry into the kerning table under the given hash code,
	 * unless an entry with the same key is already there.
	 */
	public void addEntry(int glyphIDHashCode, com.spire.pdf.packages.KerningEntry kerningData)
	{
		if(!super.containsKey(glyphIDHashCode))
		{
			super.put(glyphIDHashCode, new Hashtable());
		}
		Hashtable fontTable = (Hashtable)super.get(glyphIDHashCode);
		if(!fontTable.containsKey(kerningData.glyphId))
		{
			fontTable.addItem(kerningData.glyphId, kerningData);
		}

	}

	/**
	 * Gets the kerning data stored under the given hash code,
	 * or null if there is none.
	 */
	public Hashtable getByHash(int glyphIDHashCode)
	{

		if(super.containsKey(glyphIDHashCode))
		{
			return (Hashtable)super.get(glyphIDHashCode);

		}
		return null;
	}
	}
