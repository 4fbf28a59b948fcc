/*
 * Keeps folder infos in order; one constructor starts empty, the other hands the base collection
 * the items of an iterable, turned into a list.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents collection of <see cref="ExchangeFolderInfo">ExchangeFolderInfo</see>
 * 
 */
public class ExchangeFolderInfoCollection extends Collection<ExchangeFolderInfo>
{
	public ExchangeFolderInfoCollection()
	{
	}

	public ExchangeFolderInfoCollection(Iterable<ExchangeFolderInfo> items)
	{
		super(IterableConverter.toList(items));
	}
}
