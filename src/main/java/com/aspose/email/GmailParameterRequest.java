/*
 * Splits a composite id: fallbackUrl takes the primary part, and the secondary part is kept to be
 * sent as a request header.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.net.RequestHeaders;

class GmailParameterRequest extends GmailFeedCommand
{
	GmailParameterRequest(IBaseGmailClient client, String compositeId)
	{
		super(client);
		CompositeId id = CompositeId.fromString(compositeId);
		fallbackUrl = id.getPrimary();
		parameterValue = id.getSecondary();
		resourceId = StringDecoder.decode(new byte[]{});
	}

	private String parameterValue = null;

	/**
	 * After the base headers, adds one header carrying parameterValue, but only when it is
	 * non-null and not blank after trimming, so an empty secondary part adds nothing.
	 */
	protected void addRequestHeaders(RequestHeaders headers)
	{
		super.addRequestHeaders(headers);

		String paramVal = parameterValue == null ? "" : parameterValue;
		if (!"".equals(StringHelper.trim(paramVal)))
		{
			headers.setHeader(StringDecoder.decode(new byte[]{}), parameterValue);
		}
	}
}
