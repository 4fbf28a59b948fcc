package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;

// The list itself: requests hold it as their list of ItemChangeType and callers fill it either way.
public class NonEmptyArrayOfItemChangesType extends ArrayList<ItemChangeType>
{
	public List<ItemChangeType> getItemChange()
	{
		return this;
	}

	/**
	 * Clears and then copies in, so this same list object stays in use. Null leaves it empty.
	 */
	public void setItemChange(List<? extends ItemChangeType> value)
	{
		clear();
		if (value != null)
			addAll(value);
	}
}
