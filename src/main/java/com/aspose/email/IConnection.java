package com.aspose.email;

import com.aspose.email.system.IDisposable;

/** 
 Represents a connection of an email client to its server.
*/
public interface IConnection extends IDisposable
{
	/** 
	 Gets connection unique identifier.
	*/
	int getConnectionId();

	/** 
	 Gets a value indicating whether current IConnection is disposed.
	*/
	boolean isDisposed();
}
