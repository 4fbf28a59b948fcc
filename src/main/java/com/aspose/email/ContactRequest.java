/*
 * Sends a contact's updates and turns the XML reply into a new Contact. The URL carries the
 * URL-encoded etag argument, and ContactXmlWriter builds the body. ContactStore converts the
 * parsed reply into resultContact.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.ai.WebResponseReader;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.f.QueryParameterCollection;

class ContactRequest extends GoogleXmlRequest {
    ContactRequest(IBaseGmailClient oauth, Contact updates, String etag) {
        super(oauth);
        this.url = StringHelper.format(zbit.a(new byte[]{}), new Object[]{WebEncoder.urlEncode(etag)});
        this.httpMethod = zbit.a(new byte[]{});
        this.contact = updates;
    }

    @Override
    protected byte[] getRequestBody() {
        return new ContactXmlWriter(this.contact).toBytes();
    }

    @Override
    protected void onResponseBody(WebResponseReader response, TextBuilder errorString) {
        response.setCharset(ConstantStrings2.string4);
        XmlDocument reader = new XmlDocument();
        // The text formatted from XmlSettings.KEY_C is stripped from the reply before it is loaded
        // as XML.
        reader.loadXml(StringHelper.replace(response.readToEnd(),
                StringHelper.format(zbit.a(new byte[]{}), new Object[]{XmlSettings.KEY_C}), ""));

        ContactStore container = new ContactStore(reader, true);
        this.resultContact = container.toContact();
    }

    @Override
    public String getContentType() {
        return zbit.a(new byte[]{});
    }

    /**
     * Overrides without calling super, so none of the base class's query parameters are added.
     */
    @Override
    protected void addQueryParams(QueryParameterCollection queryParams) {
    }

    protected Contact contact;
    private Contact resultContact;

    /**
     * Stays null until onResponseBody has parsed a reply.
     */
    public final Contact getResultContact() {
        return resultContact;
    }
}
