/*
 * Builds fallbackUrl from a decoded format filled with userName and the part of emailAddress
 * before its first '@', or the whole address when there is no '@'.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class GmailAccountRequest extends GmailMessageReader
{
	public GmailAccountRequest(IBaseGmailClient client, String userName, String emailAddress)
	{
		super(client);
		fallbackUrl = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{userName, StringHelper.split(emailAddress, '@')[0]});
		resourceId = StringDecoder.decode(new byte[]{});
	}
}
