/*
 * Holds GoogleContactGroup items in a collection that refuses null, checking on both the replace
 * and the insert paths before the base collection stores anything.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

public class ContactGroupCollection extends com.aspose.email.system.collections.objectmodel.Collection<GoogleContactGroup>
{
	@Override
	protected void setItem(int index, GoogleContactGroup item)
	{
		if (item == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		super.setItem(index, item);
	}
	
	@Override
	public void insertItem(int index, GoogleContactGroup item)
	{
		// A null item is also rejected when items are added, not only when they are replaced.
		if (item == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		super.insertItem(index, item);
	}
}
