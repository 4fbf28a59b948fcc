/*
 * A socket client that sets its socket's receive timeout to the given value; applyTimeout does
 * nothing until a socket exists.
 */
package com.aspose.email;

import com.aspose.email.internal.s.SocketClient;

class SocketTimeoutSettings extends SocketClient
{
	private final int timeout;

	SocketTimeoutSettings()
	{
		timeout = 3000;
	}

	final void applyTimeout(int timeout)
	{
		if (getSocket() != null)
		{
			// 65535 = socket option level, 4102 = receive timeout option
			super.getSocket().setSocketOption(65535, 4102, timeout);
		}
	}
}
