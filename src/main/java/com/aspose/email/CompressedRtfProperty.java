package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

class CompressedRtfProperty extends MapiProperty
{
	private String sourceText;

	/** 
	 Raw property bytes before compression.
	*/
	private byte[] rawBytes;

	private boolean compressed = true;

	private CompressedRtfProperty()
	{
		super(269025538L);
	}

	/** 
	 Initializes a new instance with bytes that are stored without compression.
	 
	 @param data Property bytes.
	*/
	public CompressedRtfProperty(byte[] data)
	{
		this(data, false);
	}

	/** 
	 Initializes a new instance of the CompressedRtfProperty class.
	 
	 @param multiValues Property bytes.
	 @param verify Whether the bytes get compressed.
	*/
	public CompressedRtfProperty(byte[] multiValues, boolean verify)
	{
		this();
		rawBytes = multiValues;
		compressed = verify;
	}

	public CompressedRtfProperty(String values)
	{
		this();
		sourceText = values;
		signedFlag = 6L;
	}

	public CompressedRtfProperty(byte[] data, byte[] mvdata)
	{
		this(data, false);
		this.data = mvdata;
	}

	public final byte[] formatMultiValue()
	{
		return rawBytes;
	}

	/**
	 * Gets the RTF bytes before compression, or null when the property was read compressed.
	 */
	final byte[] getRtfBytes()
	{
		return rawBytes;
	}

	@Override
	public byte[] getData()
	{
		// check if this hasn't been filled
		if (data != null)
		{
			return data;
		}

		// convert the source text to bytes
		if (sourceText != null)
		{
			String value = TextCodec.encodeHeader(sourceText);

			EncodingProvider encoding = null;
			try
			{
				// detect the code page of the text
				CharWriter buffer = new CharWriter();
				buffer.write(value);
				encoding = CodePageUtils.getEncodingByCodePage(buffer.getLength());
				buffer.clear();
			}
			catch (RuntimeException ex)
			{
				encoding = EncodingProvider.getDefault();
			}

			// encode the text
			rawBytes = encoding.getBytes(value);
		}

		// check for null
		if (rawBytes == null)
		{
			return null;
		}

		// compress the data
		data = compressed ? new RtfCompressor().compress(rawBytes) : RtfCompressor.storeUncompressed(rawBytes);
		return data;
	}

	@Override
	MapiProperty copy()
	{
		CompressedRtfProperty item = new CompressedRtfProperty();
		item.signedFlag = signedFlag;
		item.sourceText = sourceText;
		item.rawBytes = rawBytes;
		item.data = data;
		item.compressed = compressed;
		return item;
	}
}
