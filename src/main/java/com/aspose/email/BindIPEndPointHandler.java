package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

import java.net.InetSocketAddress;

/**
 * Chooses the end point a connection is made to, in place of the one the client resolved.
 */
public abstract class BindIPEndPointHandler extends MulticastDelegate
{
	/**
	 * Gets the end point to connect to.
	 *
	 * @param remoteEndPoint the end point the client resolved
	 * @return the end point to use, or null to keep remoteEndPoint
	 */
	public abstract InetSocketAddress invoke(InetSocketAddress remoteEndPoint);
}
