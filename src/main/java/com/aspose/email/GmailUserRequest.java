/*
 * Sets fallbackUrl from a decoded format string filled with userName and password, and sets
 * resourceId from a decoded constant.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class GmailUserRequest extends GmailMessageReader
{
	public GmailUserRequest(IBaseGmailClient client, String userName, String password)
	{
		super(client);
		fallbackUrl = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{userName, password});
		resourceId = StringDecoder.decode(new byte[]{});
	}
}
