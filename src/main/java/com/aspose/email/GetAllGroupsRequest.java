/*
 * Feed request that fetches all contact groups and reads each entry of the response into a
 * GoogleContactGroup. It follows the same flow as the contacts request: the constructor fixes the
 * path and resource id, addQueryParams adds one parameter, and onResponseBody fills the collection
 * that getGroups returns.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.QueryParams;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlSubtreeReader;

class GetAllGroupsRequest extends GmailFeedCommand
{
    protected ContactGroupCollection groups;

    GetAllGroupsRequest(IBaseGmailClient client)
    {
        super(client);
        groups = new ContactGroupCollection();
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
        // Cleared so that each response replaces the earlier groups.
        groups.clear();
        reader.moveToElement(ConstantStrings2.string5);
        reader.read();
        while (reader.readToFollowing(ConstantStrings2.string4))
        {
            XmlSubtreeReader atomReader = reader.readSubtree();
            try
            {
                while (atomReader.read())
                {
                    XmlDocument atomEntry = new XmlDocument();
                    // Same cleanup as for contacts: text formatted from XmlSettings.KEY_C is
                    // removed before the entry is loaded.
                    atomEntry.loadXml(StringExtensions.replace(atomReader.readOuterXml(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] { XmlSettings.KEY_C }), ""));
                    GoogleContactGroupReader gcgreader = new GoogleContactGroupReader();
                    // The one-element array carries the group that fillGoogleContactGroup fills in
                    // back to this method.
                    GoogleContactGroup[] ref = new GoogleContactGroup[]{null};
                    gcgreader.fillGoogleContactGroup(atomEntry.getDocumentElement(), ref);
                    GoogleContactGroup group = ref[0];

                    groups.addItem(group);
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

    public final ContactGroupCollection getGroups()
    {
        // Returns the collection itself, so the caller sees the clear and refill done by any later
        // response.
        return groups;
    }
}
