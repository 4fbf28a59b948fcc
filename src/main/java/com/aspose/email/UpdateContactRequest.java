/*
 * Gmail feed request that updates a contact. The URL is the primary part of the contact's Google
 * id after two string replacements, and the body is the source contact written by
 * ContactXmlWriter. onResponseBody reads the returned element back through a QueryWriterBuffer and
 * ContactStore into a Contact, which getContact returns.
 */
package com.aspose.email;

import com.aspose.email.internal.net.RequestHeaders;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.internal.xml.XmlReader;

class UpdateContactRequest extends GmailFeedCommand
{
    private Contact resultContact;
    protected Contact sourceContact;

    private CompositeId googleIdKey;

    UpdateContactRequest(IBaseGmailClient client, Contact contact)
    {
        super(client);
        // The Google id is split into its composite parts here, and only the primary part is used
        // to build the URL.
        googleIdKey = CompositeId.fromString(contact.getId().getGoogleId());
        requestUrl = StringHelper.replace(StringHelper.replace(googleIdKey.getPrimary(), MessageDecoder.decode(new byte[]{ }), MessageDecoder.decode(new byte[]{ })), MessageDecoder.decode(new byte[]{ }), MessageDecoder.decode(new byte[]{ }));
        requestMethod = MessageDecoder.decode(new byte[]{ });
        this.sourceContact = contact;
    }

    @Override
    public String getContentType()
    {
		return MessageDecoder.decode(new byte[]{ });
    }

    @Override
    protected byte[] getBody()
    {
        ContactXmlWriter writer = new ContactXmlWriter(sourceContact);
        return writer.toBytes();
    }
    
    @Override
    protected void onResponseBody(XmlReader reader, TextBuilder result)
    {
        reader.moveToElement(ConstantStrings2.string4);

        QueryWriterBuffer queryBuffer = new QueryWriterBuffer();
        // Every occurrence of a string formatted from XmlSettings.KEY_C is removed from the
        // element's outer XML before it is loaded into the buffer.
        queryBuffer.loadXml(StringHelper.replace(reader.readOuterXml(), StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ XmlSettings.KEY_C }), ""));

        ContactStore store = new ContactStore(queryBuffer, true);
        resultContact = store.toContact();
    }

    @Override
    protected void addRequestHeaders(RequestHeaders request)
    {
        super.addRequestHeaders(request);
		request.setHeader(MessageDecoder.decode(new byte[]{ }), "");
    }
    
    /**
     * Returns null until onResponseBody has handled a response.
     */
    public final Contact getContact() {
        return this.resultContact;
    }
}
