/*
 * Delegate for a callback that takes an attachment and a one-element path array it may rewrite.
 * beginInvoke runs invoke asynchronously, and endInvoke copies the rewritten path back to the
 * caller.
 */
package com.aspose.email;

import com.aspose.email.internal.delegates.AsyncInvocation;
import com.aspose.email.internal.async.AsyncInvoker;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

public abstract class SaveResourceHandler extends MulticastDelegate
{
	public abstract void invoke(AttachmentBase attachment, String[] pathToResource);

	public final IAsyncResult beginInvoke(final AttachmentBase attachment, final String[] pathToResource, AsyncCallback callback, Object state)
	{
		return AsyncInvoker.beginInvoke(new AsyncInvocation(this, callback, state)
		{
			@Override
			public void execute()
			{
				SaveResourceHandler.this.invoke(attachment, pathToResource);
				// Saves the array after invoke has run, so endInvoke can read the path the handler
				// chose.
				SaveResourceHandler.this.pushOutRefParams(new Object[] { pathToResource});
			}
		});
	}

	public final void endInvoke(String[] pathToResource, IAsyncResult result)
	{
		AsyncInvoker.endInvoke(this, result);
		// Copies element 0 into the caller's array, which needs at least one slot.
		pathToResource[0] = ((String[]) peekOutRefParam(0))[0];
	}
}
