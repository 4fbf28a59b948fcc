package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

/** 
 Represents an implementation of authentication against SOCKS proxy.
 
*/
class SocksAuthenticator extends CommandBase
{
	/** 
	 The SOCKS proxy.
	*/
	private final SocksProxy proxy;

	/** 
	 The connection stream.
	*/
	private final Stream stream;

	/** 
	 The port.
	*/
	private final int port;

	/** 
	 The destination address or host name.
	*/
	private final String password;

	/** 
	 Sets the bound port.
	 
	 @param value The bound port.
	*/
	public final void setboundPort(int value)
	{
		 boundPort = value;
	}

	private int boundPort;

	/** 
	 Sets the bound address.
	 
	 @param value The bound address.
	*/
	public final void setboundAddress(String value)
	{
		 boundAddress = value;
	}

	private String boundAddress;

	/** 
	 Gets the autentication status code.
	 
	 @return The status code.
	*/
	public final byte getStatus()
	{
		return status;
	}
	public final void setStatus(byte value)
	{
		 status = value;
	}

	private byte status = (byte)-1;

	/** 
	 Initializes a new instance of the {@link SocksAuthenticator} class.
	 
	 @param proxy The SOCKS proxy.
	 @param stream The stream.
	 @param port The port.
	 @param ip The ip address.
	*/
	public SocksAuthenticator(SocksProxy proxy, Stream stream, int port, String ip)
	{
		this.proxy = proxy;
		this.stream = stream;
		this.port = port;
		this.password = ip;
	}

	/** 
	 Performs a command execution.
	*/
	@Override
	protected void executeCore()
	{
		ArrayList buffer = new ArrayList();
		buffer.addItem(ArrayHelper.box((byte)0x04)); //VER field
		buffer.addItem(ArrayHelper.box((byte)1)); //CMD field

		byte[] portData = BitConverter.getBytesUInt16(port);
		buffer.addItem(ArrayHelper.box(portData[1])); //PORT field
		buffer.addItem(ArrayHelper.box(portData[0])); //PORT field

		//Parse ip address
		ProxyAddress[] result = new ProxyAddress[1];
		boolean isBroken = !ProxyAddress.tryParse(password, result);
		ProxyAddress address = result[0];
		if (isBroken)
		{
			address = null;
		}

		if (address != null && address.getFamily() == 2)
		{
			buffer.addRange(Array.boxing(address.getAddressBytes())); //DSTIP field
			String username = proxy.getUsername();
			if (username == null)
			{
				username = StringHelper.EMPTY;
			}

			buffer.addRange(Array.boxing(EncodingProvider.getEncoding().getBytes(username))); //USERID field
			buffer.addItem(ArrayHelper.box((byte)0x00)); //USERID field terminated with null
		}
		else
		{
			buffer.addRange(Array.boxing(new byte[] { 0x00, 0x00, 0x00, 0x01 })); //DSTIP field
			String username = proxy.getUsername();
			if (username == null)
			{
				username = StringHelper.EMPTY;
			}

			buffer.addRange(Array.boxing(EncodingProvider.getEncoding().getBytes(username))); //USERID field
			buffer.addItem(ArrayHelper.box((byte)0x00)); //USERID field terminated with null
			String password = this.password;
			if (password == null)
			{
				password = StringHelper.EMPTY;
			}

			buffer.addRange(Array.boxing(EncodingProvider.getEncoding().getBytes(password))); //HOSTNAME field
			buffer.addItem(ArrayHelper.box((byte)0x00)); //HOSTNAME field terminated with null
		}

		byte[] finalResult = ArrayHelper.convertArray(buffer.toArray(ArrayHelper.getArrayType(byte.class)), byte[].class);

		stream.write(finalResult, 0, finalResult.length);

		byte[] buff = new byte[1024];
		stream.read(buff, 0, buff.length);
		setStatus(buff[1]);

		if (address != null && address.getFamily() == 2)
		{
			setboundPort(0);
			setboundAddress(null);
		}
		else
		{
			setboundPort(BitConverter.toUInt16(new byte[] { buff[3], buff[2] }, 0));
			// Address octets are unsigned.
			setboundAddress(StringHelper.format(StringDecoder.decode(new byte[] {}),
					new Object[] { ArrayHelper.box(buff[4] & 0xFF), ArrayHelper.box(buff[5] & 0xFF),
							ArrayHelper.box(buff[6] & 0xFF), ArrayHelper.box(buff[7] & 0xFF) }));
		}
	}
}
