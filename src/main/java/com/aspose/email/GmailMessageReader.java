package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamReader;

class GmailMessageReader extends GmailCommand
{
	// Methods

	@Override
	public String getContentType()
	{
		return StringDecoder.decode(new byte[]{});
	}

	@Override
	protected void handleResponse(String url, byte[] response, TextBuilder messageBuilder)
	{
		MemoryStream msStream = new MemoryStream(response);
		StreamReader oReader = new StreamReader(msStream, EncodingProvider.getDefault());
		GoogleClientException ex = null;
		ResponseParser parser = new ResponseParser();
		{
			GoogleClientException[] tempVar = { ex };
			parser.readGoogleError(oReader, tempVar);
			ex = tempVar[0];
		}
		try
		{
			if (ex != null)
				throw new GoogleClientException(ex.getMessage(), ex);
			else
			{
				msStream = new MemoryStream(response);
				parseStream(new StreamReader(msStream, EncodingProvider.getDefault()), messageBuilder);
			}
		}
		finally
		{
		}
	}

	protected void parseStream(StreamReader reader, TextBuilder messageBuilder)
	{
	}

	// Constructors
	public GmailMessageReader(IBaseGmailClient client)
	{
		super(client);
	}
}
