package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;

// The list itself: requests hold it as their list of BaseItemIdType and callers fill it either way.
public class NonEmptyArrayOfBaseItemIdsType extends ArrayList<BaseItemIdType>
{
	public List<BaseItemIdType> getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()
	{
		return this;
	}

	/**
	 * Replaces the contents in place, so the object stays the same list. Null leaves it empty.
	 */
	public void setItemIdOrOccurrenceItemIdOrRecurringMasterItemId(List<? extends BaseItemIdType> value)
	{
		clear();
		if (value != null)
			addAll(value);
	}
}
