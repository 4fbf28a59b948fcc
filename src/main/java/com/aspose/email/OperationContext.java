package com.aspose.email;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.sockets.Socket;

/**
 * The owner of a connection attempt that {@link SocketConnector} runs; it is told when the attempt ends.
 */
interface OperationContext
{
	/**
	 * Completes a connection attempt.
	 *
	 * @param state the state object given with the attempt
	 * @param error the error that ended the attempt, or null when it connected
	 * @param connection the connected socket, or null
	 * @param address the address connected to, or null
	 */
	void completeConnect(Object state, com.aspose.email.system.exceptions.Exception error, Socket connection, ProxyAddress address);
}
