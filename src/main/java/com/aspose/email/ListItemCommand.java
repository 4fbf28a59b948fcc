/*
 * Command whose argument is the list id as text; once the base class has loaded its single result,
 * it completes the parent request.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;

class ListItemCommand extends SingleResultCommand
{
	public ListItemCommand(CompletableRequest request, int listId)
	{
		super(StringDecoder.decode(new byte[]{}), request, IntegerHelper.formatInt32(listId));
	}

	public void loadResult()
	{
		super.loadResult();
		getParent().complete();
	}
}
