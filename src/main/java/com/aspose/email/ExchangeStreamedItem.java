package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.nio.charset.Charset;

/**
 * Provides methods and properties to create a data stream.
 * 
 */
public final class ExchangeStreamedItem
{
	/**
	 * Gets or sets the item identifier.
	 * 
	 * @return System.String
	 */
	private String itemId;

	public final String getItemId()
	{
		return itemId;
	}

	public final void setItemId(java.lang.String value)
	{
		itemId = value;
	}

	private byte[] data;

	public final Charset getDataEncoding()
	{
		return EncodingProvider.toCharset(getEncodingInfo());
	}

	EncodingProvider getEncodingInfo()
	{
		return encodingInfo;
	}

	private EncodingProvider encodingInfo = EncodingProvider.getDefault();

	public final void setDataEncoding(Charset value)
	{
		this.setEncodingInfo(EncodingProvider.fromCharset(value));
	}

	void setEncodingInfo(EncodingProvider value)
	{
		encodingInfo = value;
	}

	/**
	 * Gets or sets the data.
	 * 
	 * @return Byte[]
	 */
	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}

		data = value;
	}

	public ExchangeStreamedItem()
	{
	}
}
