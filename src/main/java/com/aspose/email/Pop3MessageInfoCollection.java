/*
 * Exposes a collection of POP3 message information entries through the generic collection,
 * enumerable and list interfaces, inheriting all its behaviour from the base class.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;

public final class Pop3MessageInfoCollection extends Pop3MessageInfoCollectionBase implements IGenericCollection<Pop3MessageInfo>, IGenericEnumerable<Pop3MessageInfo>, IGenericList<Pop3MessageInfo>
{
}
