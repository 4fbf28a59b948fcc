package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;

// The list itself: requests hold it as their list of BaseFolderIdType and callers fill it either way.
public class NonEmptyArrayOfBaseFolderIdsType extends ArrayList<BaseFolderIdType>
{
	public List<BaseFolderIdType> getFolderIdOrDistinguishedFolderId()
	{
		return this;
	}

	public void setFolderIdOrDistinguishedFolderId(List<? extends BaseFolderIdType> value)
	{
		clear();
		if (value != null)
			addAll(value);
	}
}
