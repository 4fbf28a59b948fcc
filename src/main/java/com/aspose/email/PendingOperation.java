/*
 * Holds one pending socket operation's connector, owner, caller data and read and write sockets,
 * set by the constructor; buffers, offset, count, remaining and finished start null, zero or
 * false.
 */
package com.aspose.email;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.sockets.Socket;

class PendingOperation
{
	SocketConnector context;

	OperationContext owner;

	Socket readCallback;

	Socket writeCallback;

	Object state;

	ProxyAddress[] buffers;

	int offset;

	int count;

	int remaining;

	boolean finished;

	PendingOperation(SocketConnector context, OperationContext owner, Object data, Socket callback, Socket writeCallback)
	{
		this.context = context;
		this.owner = owner;
		this.state = data;
		this.readCallback = callback;
		this.writeCallback = writeCallback;
	}
}
