/*
 * Uploads a contact photo's raw bytes and keeps the etag returned for it. The photo's Google id
 * supplies both the URL and the starting etag. The etag goes out as a request header when it is
 * non-blank, and the etag read from the response XML replaces it.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.ai.WebResponseReader;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.net.RequestHeaders;

class ContactPhotoRequest extends GoogleXmlRequest {
    ContactPhotoRequest(IBaseGmailClient oauth, ContactPhoto photo) {
        super(oauth);
        // CompositeId splits the stored id into a primary part, used as the URL, and a secondary
        // part, used as the etag.
        CompositeId googleId = CompositeId.fromString(photo.getId().getGoogleId());
        this.url = googleId.getPrimary();
        this.etag = googleId.getSecondary();
        this.httpMethod = zbit.a(new byte[]{});
        this.data = photo.getData();
    }

    @Override
    public final String getBaseUrl() {
        return etag;
    }

    @Override
    protected byte[] getRequestBody() {
        return this.data;
    }

    @Override
    public String getContentType() {
        return zbit.a(new byte[]{});
    }

    @Override
    protected void onResponseBody(WebResponseReader response, TextBuilder errorString) {
        response.setCharset(ConstantStrings2.string4);
        XmlDocument reader = new XmlDocument();
        // The text formatted from XmlSettings.KEY_C is removed from the reply before it is parsed
        // as XML.
        reader.loadXml(StringHelper.replace(response.readToEnd(),
                StringHelper.format(zbit.a(new byte[]{}), new Object[]{XmlSettings.KEY_C}), ""));
        etag = ContactStore.getPropertyValue(reader.getDocumentElement(),
                ConstantStrings2.string10);
    }

    @Override
    protected void addRequestHeaders(RequestHeaders headers) {
        super.addRequestHeaders(headers);
        // A null etag counts as empty, so a null, empty or whitespace-only etag adds no header.
        String value = (etag == null) ? "" : etag;
        if (!"".equals(StringHelper.trim(value))) {
            headers.add(zbit.a(new byte[]{}), etag);
        }
    }

    private final byte[] data;
}
