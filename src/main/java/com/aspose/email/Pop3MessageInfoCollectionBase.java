/*
 * Deprecated base that stores POP3 message entries in the generic Collection.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

@Deprecated
public class Pop3MessageInfoCollectionBase extends Collection<com.aspose.email.Pop3MessageInfo>
{
}
