/*
 * Fetches one contact by id. The constructor derives the request path from the id's primary part,
 * and onResponseBody parses the single entry in the response into the Contact that getContact
 * returns.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;

class GetContactRequest extends GmailFeedCommand
{
    private Contact contact;

    public GetContactRequest(IBaseGmailClient client, String id)
    {
        super(client);
        // The primary part of the composite id is normalized and then passed through two fixed
        // replacements to form the path.
        requestUri = StringExtensions.replace(StringExtensions.replace(StringExtensions.normalize(CompositeId.fromString(id).getPrimary()), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        resourceId = StringDecoder.decode(new byte[]{});
    }

    @Override
    protected void onResponseBody(XmlReader reader, TextBuilder sb)
    {
        reader.moveToElement(ConstantStrings2.string4);
        XmlDocument reference = new XmlDocument();
        // The same XmlSettings.KEY_C-based text as in the list requests is removed before loading.
        reference.loadXml(StringExtensions.replace(reader.readOuterXml(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { XmlSettings.KEY_C }), ""));

        ContactStore store = new ContactStore(reference, true);
        contact = store.toContact();
    }

    public final Contact getContact()
    {
        // Null until a response body has been handled.
        return contact;
    }

}
