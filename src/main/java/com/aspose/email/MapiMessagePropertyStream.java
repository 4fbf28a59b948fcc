/*
 * Serializes a MAPI property collection into the binary property stream layout: a 32-byte header
 * of reserved zeros and counts, followed by a 16-byte record per property. writePropertyStream
 * takes the counts from its caller and works with either constructor. _getContent derives the
 * counts from the wrapped message item, so it needs the first constructor. Both paths add an empty
 * property with tag 236650507 to the shared collection when attachments exist and it is absent.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.io.MemoryStream;

///** 
/// Provides convenience functions for <see cref="MapiMessage"/> MapiMessagePropertyStream.
///*/
public class MapiMessagePropertyStream extends MapiPropertyStream
{
    /**
     * Set only by the public constructor; _getContent reads recipients and attachments from it,
     * while the package constructor leaves it null.
     */
    private MapiMessageItemBase mapiMessageItemBase;

    ///** 
    /// Initializes a new instance of the MapiMessagePropertyStream class with the specified MapiMessageItemBase.
    ///*/
    public MapiMessagePropertyStream(MapiMessageItemBase msg)
    {
        mapiMessageItemBase = msg;
        // The collection is shared with the message item, not copied, so properties added while
        // writing also appear on the item.
        properties = msg.getProperties();
    }

     MapiMessagePropertyStream(MapiPropertyCollection mapiPropertyCollection)
    {
        properties = mapiPropertyCollection;
    }

     final com.aspose.email.system.io.MemoryStream writePropertyStream(int recipientCount, int attachmentCount)
    {
        MemoryStream prop = new MemoryStream();

        // Header layout: 8 reserved bytes, recipient and attachment counts, the same two counts
        // again, then 8 more reserved bytes, 32 bytes in all.
        prop.write(new byte[8], 0, 8); // Reserved blocks
        prop.write(HtmlNames.toLittleEndian32(recipientCount), 0, 4);
        prop.write(HtmlNames.toLittleEndian32(attachmentCount), 0, 4);
        prop.write(HtmlNames.toLittleEndian32(recipientCount), 0, 4);
        prop.write(HtmlNames.toLittleEndian32(attachmentCount), 0, 4);
        prop.write(new byte[8], 0, 8); // Reserved blocks

        // add an empty property 236650507L when there are attachments and it is missing
        long propertyTag = 236650507L;

        // Adding the property changes the collection itself, so it stays on the message after this
        // call.
        if (attachmentCount > 0 && properties.get_Item(propertyTag) == null)
        {
            byte[] value = new byte[]{};
            properties.add(propertyTag, MapiProperty.createMapiPropertyFromBytes(propertyTag, value));
        }

        IGenericEnumerator<MapiProperty> eaValues = ((IGenericCollection<MapiProperty>) properties.getValues()).iterator();
        while (eaValues.hasNext())
        {
            MapiProperty item = eaValues.next();
            byte[] propertyData = getEncodedValue(item);
            // Properties that have no fixed-size encoding are left out of the stream entirely.
            if (propertyData == null)
            {
                continue;
            }
            // Each record is 16 bytes: 4-byte little-endian tag, flag byte 6 for signed or 2
            // otherwise, three zero bytes, then the data padded with zeros to 8 bytes.
            prop.write(getLittleEndianBytes(item.getTag()), 0, 4);
            // Property flag (2-bytes)
            prop.writeByte(item.isSigned() ? (byte)6 : (byte)2);
            prop.writeByte((byte)0);
            // Property flag
            prop.writeByte((byte)0);
            prop.writeByte((byte)0);

            // Property data (8-bytes)
            prop.write(propertyData, 0, propertyData.length);
            StreamUtil.writeZeros(prop, 8 - propertyData.length);
        }

        return prop;
    }

    @Override
    protected com.aspose.email.system.io.MemoryStream _getContent()
    {
        MemoryStream streamProperty = new MemoryStream();
        streamProperty.write(new byte[8], 0, 8); // Reserved blocks
        streamProperty.write(HtmlNames.toLittleEndian32(mapiMessageItemBase.getRecipients().size()), 0, 4);

        // The third header field is the larger of the attachment count and the highest stored
        // attachment number plus one; e.g. two attachments numbered 0 and 5 give max(2, 6) = 6.
        int maxAttId = mapiMessageItemBase.getAttachments().size();
        for (MapiAttachment att : mapiMessageItemBase.getAttachments())
        {
            if (att.getProperties().containsKey(0x0E210003L))
            {
                int attId = att.getProperties().get_Item(0x0E210003L).getInt32() + 1;
                if (maxAttId < attId)
                {
                    maxAttId = attId;
                }
            }
        }

        streamProperty.write(HtmlNames.toLittleEndian32(maxAttId), 0, 4);
        // Unlike the third field, these two fields are the plain recipient and attachment counts.
        streamProperty.write(HtmlNames.toLittleEndian32(mapiMessageItemBase.getRecipients().size()), 0, 4);
        streamProperty.write(HtmlNames.toLittleEndian32(mapiMessageItemBase.getAttachments().size()), 0, 4);
        streamProperty.write(new byte[8], 0, 8); // Reserved blocks

        // add an empty property 236650507L when there are attachments and it is missing
        long propertyTag = 236650507L;

        // Same rule as in writePropertyStream, counted from the wrapped item's attachments.
        if (mapiMessageItemBase.getAttachments().size() > 0 && properties.get_Item(propertyTag) == null)
        {
            byte[] value = new byte[]{};
            properties.add(propertyTag, MapiProperty.createMapiPropertyFromBytes(propertyTag, value));
        }

        IGenericEnumerator<MapiProperty> eaValues = ((IGenericCollection<MapiProperty>) properties.getValues()).iterator();
        while (eaValues.hasNext())
        {
            MapiProperty item = eaValues.next();
            byte[] propertyData = getEncodedValue(item);
            if (propertyData == null)
            {
                continue;
            }
            streamProperty.write(getLittleEndianBytes(item.getTag()), 0, 4);
            // Property flag (2-bytes)
            streamProperty.writeByte(item.isSigned() ? (byte)6 : (byte)2);
            streamProperty.writeByte((byte)0);
            // Property flag
            streamProperty.writeByte((byte)0);
            streamProperty.writeByte((byte)0);
            // Property data (8-bytes)
            streamProperty.write(propertyData, 0, propertyData.length);
            StreamUtil.writeZeros(streamProperty, 8 - propertyData.length);
        }
        return streamProperty;
    }
}
