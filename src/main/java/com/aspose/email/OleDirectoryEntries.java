package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

final class OleDirectoryEntries extends List<DirectoryEntry>
{
	/** 
	 Adds a new entry to the internal collection.
	 
	 @param value Value to be added.
	*/
	public final void addEntry(DirectoryEntry value)
	{
		addItem(value);
	}

	/** 
	 Tests if an entry with the given name is contained in this collection.
	 
	 @param key The name to look for.
	 
	 @return Returns <c>true</c> if the value is contained.
	*/
	public final boolean containsName(String key)
	{
		for (DirectoryEntry pair : this)
		{
			if (StringHelper.areEqual(pair.getName(), key))
			{
				return true;
			}
		}

		return false;
	}
}
