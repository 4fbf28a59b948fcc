/*
 * Splits a composite unique id. The secondary part becomes baseUrl; the primary part is
 * lower-cased, put through two replace passes with decoded strings, and becomes fallbackUrl.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class GmailMessageRequest extends GmailFeedCommand
{
	GmailMessageRequest(IBaseGmailClient client, String uniqueId)
	{
		super(client);
		CompositeId id = CompositeId.fromString(uniqueId);
		baseUrl = id.getSecondary();
		fallbackUrl = StringHelper.replace(StringHelper.replace(StringHelper.toLower(id.getPrimary()), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		resourceId = StringDecoder.decode(new byte[]{});
	}
}
