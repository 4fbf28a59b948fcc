/*
 * Contacts request limited to one group, reusing the parent's response parsing.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.QueryParams;

class GetGroupContactsRequest extends GetAllContactsRequest
{
    protected String groupId;

    public GetGroupContactsRequest(IBaseGmailClient client, String groupId)
    {
        super(client);
        this.groupId = groupId;
    }

    @Override
    protected void addQueryParams(QueryParams requestSent)
    {
        // The parent's addQueryParams is not called, so these two parameters, the second carrying
        // groupId, are the only ones added.
        requestSent.addParameter(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        requestSent.addParameter(StringDecoder.decode(new byte[]{}), groupId);
    }
}
