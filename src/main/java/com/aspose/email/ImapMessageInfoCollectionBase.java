package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/// <summary>
/// The base of the collection of ImapMessageInfo objects: a list of them.
/// </summary>
public class ImapMessageInfoCollectionBase extends Collection<ImapMessageInfo>
{
}
