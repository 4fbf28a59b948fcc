package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/// <summary>
/// The base of the collection of ImapFolderInfo objects: a list of them.
/// </summary>
public class ImapFolderInfoCollectionBase extends Collection<ImapFolderInfo>
{
}
