package com.aspose.email;

/**
 * Represents a proxy server that the email clients connect through.
 */
public abstract class Proxy
{
	private final String address;

	private final int port;

	private final String username;

	/**
	 * The user name and password may be null when the proxy needs no login.
	 */
	private final String password;

	/**
	 * Initializes a new instance of the Proxy class.
	 * 
	 * @param address The proxy host name.
	 * @param port The proxy port.
	 * @param username The proxy user name, or null.
	 * @param password The proxy password, or null.
	 */
	protected Proxy(String address, int port, String username, String password)
	{
		// No value is checked here. Address, port and credentials are kept exactly as given.
		this.address = address;
		this.port = port;
		this.username = username;
		this.password = password;
	}

	/**
	 * Gets the proxy host name.
	 */
	public final String getAddress()
	{
		return address;
	}

	/**
	 * Gets the proxy port.
	 */
	public final int getPort()
	{
		return port;
	}

	/**
	 * Gets the proxy user name.
	 */
	public final String getUsername()
	{
		return username;
	}

	/**
	 * Gets the proxy password.
	 */
	public final String getPassword()
	{
		return password;
	}

	/**
	 * Makes preliminary setup of the stream: asks the proxy, over the stream connected to it, to
	 * connect to the remote host.
	 * @param stream The stream to process.
	 * @param address The remote host
	 * @param port The remote port.
	 */
	public abstract void setUpStream(com.aspose.email.system.io.Stream stream, String address, int port);
}
