/*
 * Fetches a contact photo: the constructor adjusts the given uri into the request path, and
 * handleResponse wraps the raw response bytes in a ContactPhoto.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;

class GetPhotoRequest extends GmailFeedCommand
{
    protected ContactPhoto photo;

    GetPhotoRequest(IBaseGmailClient client, String uri)
    {
        super(client);
        requestUri = StringExtensions.replace(uri, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        resourceId = StringDecoder.decode(new byte[]{});
    }

    @Override
    protected void handleResponse(String uri, byte[] bytes, TextBuilder sb)
    {
        photo = new ContactPhoto(bytes, -1);
    }

    public final ContactPhoto getPhoto()
    {
        // Null until a response has arrived.
        return photo;
    }
}
