package com.aspose.email;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.system.AsyncCallback;

class PendingOperation
{
	SocketConnector context;

	OperationContext owner;

	AsyncCallback readCallback;

	AsyncCallback writeCallback;

	Object state;

	ProxyAddress[] buffers;

	int offset;

	int count;

	int remaining;

	boolean finished;

	PendingOperation(SocketConnector context, OperationContext owner, Object data, AsyncCallback callback, AsyncCallback writeCallback)
	{
		this.context = context;
		this.owner = owner;
		this.state = data;
		this.readCallback = callback;
		this.writeCallback = writeCallback;
	}
}
