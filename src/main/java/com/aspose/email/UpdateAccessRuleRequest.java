/*
 * Access-control request whose constructor fills the URL format with the user id and the new
 * rule's id, sets the request method and stores the new rule.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class UpdateAccessRuleRequest extends AccessControlRuleRequest
{
    public UpdateAccessRuleRequest(IBaseGmailClient client, String userId, AccessControlRule newRule) 
    {
        super(client);
	requestUrl = StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ userId, newRule.getId() });
	requestMethod = MessageDecoder.decode(new byte[]{ });
        this.newRule = newRule;
    }
}
