package com.aspose.email;

import com.aspose.email.internal.collections.QueryParams;
import com.aspose.email.internal.f.QueryParameterCollection;
import com.aspose.email.internal.forms.FormWriter;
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
		if (form != null)
			return form.getContentType();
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

	// The address a JSON request is sent to; null for the command's own address.
	protected String url;

	// The HTTP method of a JSON request; null for the command's own method.
	protected String httpMethod;

	@Override
	public String getFallbackUrl()
	{
		return (url != null) ? url : super.getFallbackUrl();
	}

	@Override
	protected void executeCore()
	{
		if (httpMethod != null)
			requestMethod = httpMethod;
		super.executeCore();
	}

	// The JSON body of the request; null for none.
	protected byte[] getRequestBody()
	{
		return null;
	}

	@Override
	protected byte[] getBody()
	{
		byte[] body = getRequestBody();
		if (body == null)
		{
			FormWriter writer = new FormWriter();
			writeParameters(writer);
			form = writer.toString().length() > 0 ? writer : null;
			if (form != null)
				return form.toBytes();
		}
		return (body != null) ? body : super.getBody();
	}

	// The form fields of the request, sent as its body (form-encoded) when it has no JSON body.
	protected void writeParameters(FormWriter writer)
	{
	}

	// The form fields written for the body; null when the request sends none.
	private FormWriter form;

	@Override
	protected void addQueryParams(QueryParams query)
	{
		QueryParameterCollection queryParams = new QueryParameterCollection();
		addQueryParams(queryParams);
		for (String key : queryParams)
			query.add(key, queryParams.get(key));
	}

	// Adds the query parameters of the request.
	protected void addQueryParams(QueryParameterCollection queryParams)
	{
	}

	// Constructors
	public GmailMessageReader(IBaseGmailClient client)
	{
		super(client);
	}
}
