/*
 * Feed request that fetches all contacts and turns each entry of the response into a Contact. The
 * constructor fixes the request path and resource id, and addQueryParams adds one parameter.
 * onResponseBody fills the contacts list that getContacts hands out.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.QueryParams;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlSubtreeReader;
import com.aspose.email.system.collections.generic.List;

class GetAllContactsRequest extends GmailFeedCommand
{
    protected List<Contact> contacts;

    GetAllContactsRequest(IBaseGmailClient client)
    {
        super(client);
        contacts = new List<Contact>();
        requestUri = StringDecoder.decode(new byte[]{});
        resourceId = StringDecoder.decode(new byte[]{});
    }

    @Override
    protected void addQueryParams(QueryParams requestSent)
    {
        requestSent.addParameter(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    }

    @Override
    protected void onResponseBody(XmlReader reader, TextBuilder sb)
    {
        // Cleared first so that a repeated response replaces the list rather than appending to it.
        contacts.clear();
        reader.moveToElement(ConstantStrings2.string5);
        reader.read();
        // Each following ConstantStrings2.string4 element is read through its own subtree reader,
        // which the finally block disposes even when parsing throws.
        while (reader.readToFollowing(ConstantStrings2.string4))
        {
            XmlSubtreeReader atomReader = reader.readSubtree();
            try
            {
                while (atomReader.read())
                {
                    XmlDocument atomEntry = new XmlDocument();
                    // Text formatted from XmlSettings.KEY_C is removed from the entry's XML before
                    // loading; ContactStore then maps the document to a Contact.
                    atomEntry.loadXml(StringExtensions.replace(atomReader.readOuterXml(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { XmlSettings.KEY_C }), ""));
                    ContactStore store = new ContactStore(atomEntry, true);
                    contacts.addItem(store.toContact());
                }
            }
            finally
            {
                if (atomReader != null)
                {
                    atomReader.dispose();
                }
            }
        }
    }

    public final Contact[] getContacts()
    {
        // Returns the contacts as an array; before any response the list is empty, since the
        // constructor creates it that way.
        return contacts.toArray(new Contact[0]);
    }
}
