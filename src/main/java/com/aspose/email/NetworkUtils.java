package com.aspose.email;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.OutOfMemoryException;
import com.aspose.email.system.exceptions.ThreadAbortException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Helpers for the socket connector.
 */
final class NetworkUtils
{
	private NetworkUtils()
	{
	}

	/**
	 * Gets a value indicating whether the exception must not be caught and retried (the thread is
	 * being aborted, or memory has run out).
	 */
	static boolean isCritical(RuntimeException e)
	{
		return e instanceof ThreadAbortException || e instanceof OutOfMemoryException;
	}

	/**
	 * Gets the addresses of the network interfaces of this machine.
	 */
	static ProxyAddress[] getLocalAddresses()
	{
		List<ProxyAddress> result = new List<ProxyAddress>();
		try
		{
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// A null enumeration is taken as no interfaces, giving an empty array.
			while (interfaces != null && interfaces.hasMoreElements())
			{
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements())
				{
					// No interface or address is filtered out here, so loopback and IPv6 are
					// included; getAddress gives 4 or 16 raw bytes.
					result.addItem(new ProxyAddress(addresses.nextElement().getAddress()));
				}
			}
		}
		catch (SocketException e)
		{
			// The checked exception becomes the library's unchecked SocketException, with the
			// original kept as its cause.
			throw new com.aspose.email.system.exceptions.SocketException(e.getMessage(), e);
		}

		return result.toArray(new ProxyAddress[0]);
	}
}
