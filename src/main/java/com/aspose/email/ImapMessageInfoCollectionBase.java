package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.objectmodel.Collection;

/// <summary>
/// The base of the collection of ImapMessageInfo objects: a list of them.
/// </summary>
public class ImapMessageInfoCollectionBase extends Collection<ImapMessageInfo>
{
	public ImapMessageInfoCollectionBase()
	{
	}

	/// <summary>
	/// Makes a collection over the list.
	/// </summary>
	public ImapMessageInfoCollectionBase(IGenericList<ImapMessageInfo> list)
	{
		super(list);
	}

	/// <summary>
	/// Gets the object to lock on to use the collection from several threads.
	/// </summary>
	public Object getSyncRoot()
	{
		// The collection itself is the lock, shared by every caller that locks on the sync root.
		return this;
	}
}
