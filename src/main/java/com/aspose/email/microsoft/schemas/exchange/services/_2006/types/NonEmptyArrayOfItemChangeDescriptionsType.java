package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;

// The list itself: requests hold it as their list of ItemChangeDescriptionType and callers fill it either way.
public class NonEmptyArrayOfItemChangeDescriptionsType extends ArrayList<ItemChangeDescriptionType>
{
	public List<ItemChangeDescriptionType> getAppendToItemFieldOrSetItemFieldOrDeleteItemField()
	{
		return this;
	}

	/**
	 * Copies the entries into this list, so requests holding it keep the same object. Null clears
	 * it.
	 */
	public void setAppendToItemFieldOrSetItemFieldOrDeleteItemField(List<? extends ItemChangeDescriptionType> value)
	{
		clear();
		if (value != null)
			addAll(value);
	}
}
