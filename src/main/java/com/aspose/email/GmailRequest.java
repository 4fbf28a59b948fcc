/*
 * Sets fallbackUrl by joining an empty string array, and sets resourceId from a decoded constant.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class GmailRequest extends GmailMessageReader
{
	public GmailRequest(IBaseGmailClient client, String labelName)
	{
		super(client);
		fallbackUrl = StringHelper.join(new String[]{});
		resourceId = StringDecoder.decode(new byte[]{});
	}
}
