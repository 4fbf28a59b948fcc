package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;

/**
 * Represents a SOCKS proxy.
 */
public class SocksProxy extends Proxy
{
	/**
	 * Initializes a new instance of the SocksProxy class.
	 * 
	 * @param address The proxy host name.
	 * @param port The proxy port.
	 */
	public SocksProxy(String address, int port)
	{
		this(address, port, null, null, SocksAuthenticationMethods.NoAuthentication, SocksVersion.SocksV4);
	}

	/**
	 * Initializes a new instance of the SocksProxy class.
	 * 
	 * @param address The proxy host name.
	 * @param port The proxy port.
	 * @param version Socks version.
	 */
	public SocksProxy(String address, int port, byte version)
	{
		this(address, port, null, null, SocksAuthenticationMethods.NoAuthentication, version);
	}

	/**
	 * Initializes a new instance of the SocksProxy class.
	 * 
	 * @param address The proxy host name.
	 * @param port The proxy port.
	 * @param userID The proxy user name.
	 */
	public SocksProxy(String address, int port, String userID)
	{
		this(address, port, userID, null, SocksAuthenticationMethods.NoAuthentication, SocksVersion.SocksV4);
	}

	/**
	 * Initializes a new instance of the SocksProxy class.
	 * 
	 * @param address The proxy host name.
	 * @param port The proxy port.
	 * @param username The proxy user name.
	 * @param password The proxy password.
	 */
	public SocksProxy(String address, int port, String username, String password)
	{
		this(address, port, username, password, (byte)(SocksAuthenticationMethods.NoAuthentication | SocksAuthenticationMethods.PlainText), SocksVersion.SocksV5);
	}

	private SocksProxy(String address, int port, String username, String password, byte supportedAuthenticationMethods, byte version)
	{
		super(address, port, username, password);
		setSupportedAuthenticationMethods(supportedAuthenticationMethods);
		setVersion(version);
	}

	// Gets or sets the version of the Soks protocol.
	private byte version;

	/**
	 * Gets or sets the version of the Soks protocol.
	 */
	
	public final byte getVersion()
	{
		return version;
	}
	/**
	 * Gets or sets the version of the Soks protocol.
	 */
	
	public final void setVersion(byte value)
	{
		version = value;
	}

	// Gets or sets the supported by this proxy authentication Methods.
	private byte supportedAuthenticationMethods = SocksAuthenticationMethods.NoAuthentication;

	/**
	 * Gets or sets the supported by this proxy authentication Methods.
	 */
	
	public final byte getSupportedAuthenticationMethods()
	{
		return supportedAuthenticationMethods;
	}
	/**
	 * Gets or sets the supported by this proxy authentication Methods.
	 */
	public final void setSupportedAuthenticationMethods(byte value)
	{
		supportedAuthenticationMethods = value;
		if ((value & SocksAuthenticationMethods.PlainText) == SocksAuthenticationMethods.PlainText)
		{
			setVersion(SocksVersion.SocksV5);
		}
	}

	/**
	 * Makes preliminary setup of the stream.
	 * @param stream The stream to process.
	 * @param address The remote host
	 * @param port The remote port.
	 */
	@Override
	public void setUpStream(com.aspose.email.system.io.Stream stream, String address, int port)
	{
		ArgumentValidator.validateNotNull(stream, StringDecoder.decode(new byte[]{}));

		switch (getVersion())
		{
			case SocksVersion.SocksV4:
				connectV4(stream, address, port);
				break;
			case SocksVersion.SocksV5:
				connectV5(stream, address, port);
				break;
		}
	}

	private void connectV4(com.aspose.email.system.io.Stream stream, String host, int port)
	{
		SocksAuthenticator authRequest = new SocksAuthenticator(this, stream, (port & 0xffff), host);
		authRequest.execute();
		if (authRequest.getStatus() != 0x5a)
		{
			throw new AsposeException(StringHelper.format("Connect request failed. Response status: {0}({1})", 
				new Object[]{EnumExtensions.toString(SocksReplyCode.class, authRequest.getStatus()), (int)(authRequest.getStatus() & 0xff)}));
		}

	}

	private void connectV5(com.aspose.email.system.io.Stream stream, String host, int port)
	{
		SocksAuthenticationRequest authRequest = new SocksAuthenticationRequest(this, stream);
		authRequest.execute();
		switch (authRequest.getSelectedMethod())
		{
			// the server selected "no authentication"
			case 0:
				break;
			case SocksAuthenticationMethods.PlainText:
				UsernamePasswordAuthentication authenticator = new UsernamePasswordAuthentication(this, stream);
				authenticator.execute();

				if (!authenticator.isAuthenticated())
				{
					throw new AsposeException("Authentication failed.");
				}
				break;
			default:
				throw new AsposeException("Authentication is not supported");
		}
		SocksV5ConnectRequest connect = new SocksV5ConnectRequest(this, stream, (port & 0xffff), host);
		connect.execute();
		if (connect.getReplyCode() != 0)
		{
			throw new AsposeException(StringHelper.format("Connect request failed. Response status: {0}({1})", 
				new Object[]{EnumExtensions.toString(SocksV5ResponseStatus.class, connect.getReplyCode()), (int)(connect.getReplyCode() & 0xff)}));
		}
	}
}
