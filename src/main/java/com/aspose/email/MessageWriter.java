/*
 * Serializes a MessageObject into a compound file. save builds a root PropertyDictionary, and
 * writeMessage fills it with a header properties stream and one storage per recipient and per
 * attachment, recursing into embedded messages. Every message in the tree adds its named
 * properties to one shared list. Only after the whole tree is written does writePropertyTables
 * turn that list into the root's name-id, GUID, string and hash-bucket streams. The finished
 * dictionary then goes to CompoundFile, which writes it to the target stream.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MessageWriter extends MessageWriterBase
{

    public void save(Stream stream, MessageObject message) 
    {
        if (stream == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (message == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        // When checkLicense returns 0, both properties read as subject are changed through
        // setValue before anything is written, each value becoming the single format argument of
        // the decoded prefix.
        if (LicenseManager.checkLicense() == 0)
        {
            MessageObjectProperty subject = message.getProperties().tryGetValue(3604511L);
            String prefix = MessageDecoder.decode(new byte[]{});
            if (subject != null)
                subject.setValue(StringHelper.format(prefix, new Object[]{subject.getValue()}));

            MessageObjectProperty subjectAnsi = message.getProperties().tryGetValue(3604510L);

            if (subjectAnsi != null)
                subjectAnsi.setValue(StringHelper.format(prefix, new Object[]{subjectAnsi.getValue()}));
        }
        PropertyDictionary root = new PropertyDictionary(new Guid(MessageDecoder.decode(new byte[]{})));
        // One list per save call, so that embedded messages and the root share their named
        // properties.
        List<MessageObjectProperty> namedProperties = new List<MessageObjectProperty>();
        writeMessage(root, message, namedProperties, true);
        // CompoundFile is built only after writeMessage returns, so it sees the complete tree,
        // property tables included.
        CompoundFile data = new CompoundFile(root);
        data.write(stream);
    }

    private void writeMessage(PropertyDictionary root, MessageObject message, List<MessageObjectProperty> namedProperties, boolean isRoot) 
    {
        EncodingContext encoding = new EncodingContext();
        // Each message, embedded ones included, gets its own encoding from its own code page.
        encoding.setEncoding(CodePageUtils.getEncodingByCodePage(message.getCodepage()));
        writeMessageHeader(root, namedProperties, encoding, message, isRoot);
        writeRecipients(root, namedProperties, encoding, message.getRecipients());
        writeAttachments(root, namedProperties, encoding, message.getAttachments());
        // Only the root writes property tables, and only after its attachments, so the list
        // already holds named properties collected from embedded messages by the recursive calls.
        if (isRoot)
        {
            PropertyDictionary propertyTables = new PropertyDictionary();
            writePropertyTables(propertyTables, namedProperties);
            root.addSubProperties(MessageTexts.getNamedPropertyStorageName(), propertyTables);
        }
    }

    private void writePropertyTables(PropertyDictionary root, List<MessageObjectProperty> namedProperties) 
    {
        MemoryStream nameIdMap = new MemoryStream();
        MemoryStream streamMap = new MemoryStream();
        MemoryStream entryStream = new MemoryStream();
        // The three streams are registered before the empty-list return, so a message without
        // named properties still gets them, empty.
        root.addStream(MessageTexts.getEntryStreamName(), nameIdMap);
        root.addStream(MessageTexts.getGuidStreamName(), entryStream);
        root.addStream(MessageTexts.getStringStreamName(), streamMap);
        if (namedProperties.size() == 0)
            return;
        // After sorting, the highest id must equal 0x8000 + count - 1, otherwise
        // InvalidOperationException is thrown; three properties must end at 0x8002. The ids are
        // distinct because writeProperties keeps one property per id.
        namedProperties.sort(new PropertyIdComparer());
        if (namedProperties.get_Item(namedProperties.size() - 1).getId() - 0x8000 != namedProperties.size() - 1)
        {
            throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
        }
        // Indices 1 and 2 are fixed and never written out. Any other GUID gets the next index (3,
        // 4, ...) and its 16 bytes are appended to entryStream, so index n sits at byte (n - 3) *
        // 16.
        Dictionary guidList = new Dictionary();
        guidList.addItem(MapiGuidConstants.PS_MAPI.getKey(), Integer.valueOf(1));
        guidList.addItem(MapiGuidConstants.PS_PUBLIC_STRINGS.getKey(), Integer.valueOf(2));

        for (int i = 0; i < namedProperties.size(); i++)
        {
            MessageObjectProperty property = namedProperties.get_Item(i);
            int guidIndex;
            Integer[] tempVar = {0};
            if (guidList.tryGetValue(property.getRawGuid().getKey(), tempVar))
                guidIndex = tempVar[0];
            else
            {
                guidIndex = tempVar[0];
                guidIndex = guidList.size() + 1;
                guidList.addItem(property.getRawGuid().getKey(), Integer.valueOf(guidIndex));
                entryStream.write(property.getRawGuid().toByteArray(), 0, 16);
            }
            long offset = property.getNameId();
            long hashValue = 0;
            // Bucket for numeric names; for example, nameId 0x8005 with guidIndex 2 gives 0x8005 ^
            // 4 = 32769, and 32769 % 31 = 2, so the bucket is 0x1002.
            long mapIndex = (0x1000L + (((property.getNameId() & 0xffffffffL) ^ (guidIndex << 1)) % 0x1FL));

            // kind 1: property identified by a string name
            if (property.getPropertyKind() == 1)
            {
                // For string names, offset switches from the numeric id to the string's position
                // in streamMap.
                offset = streamMap.getPosition();
                String name = property.getName() == null ? (StringHelper.EMPTY) : property.getName();
                byte[] strData = EncodingProvider.getInstance().getBytes(name);
                // Each name is stored as its Int32 byte length, then the bytes, then 4 - length %
                // 4 zero bytes, so a 6-byte name gets 2 bytes of padding and an 8-byte name gets a
                // full 4.
                streamMap.write(BitConverter.getBytesInt32(strData.length), 0, 4);
                streamMap.write(strData, 0, strData.length);
                for (int k = 0; k < 4 - strData.length % 4; k++)
                    streamMap.writeByte((byte)0);
                hashValue = MapiPropertyUtils.computeHash(strData);
                // String names bucket on the hash of the encoded bytes, with the low bit set in
                // the GUID term.
                mapIndex = (0x1000L + (((hashValue & 0xffffffffL) ^ ((guidIndex << 1) | 1)) % 0x1FL));
            }

            // indexBlock packs the GUID index above the kind bit, so index 3 with kind 1 gives 7.
            // propId is the position in the sorted list, and each name-id entry is 8 bytes:
            // offset, indexBlock, propId.
            byte[] indexBlock = BitConverter.getBytesUInt16((guidIndex << 1) | property.getPropertyKind());
            byte[] propId = BitConverter.getBytesUInt16(i);
            //write the name and id map entry
            nameIdMap.write(BitConverter.getBytesUInt32(offset), 0, 4);
            nameIdMap.write(indexBlock, 0, 2);
            nameIdMap.write(propId, 0, 2);
            //write the hash map entry
            String indexStream = MessageTexts.getStreamName((1 << 8) | 2 | (mapIndex << 16));
            // The bucket stream name carries mapIndex in its upper 16 bits over 0x0102. Properties
            // landing in the same bucket therefore share one stream, with their 8-byte entries one
            // after another.
            MemoryStream mapEntryStream = root.getStream(indexStream);

            if (mapEntryStream != null)
            {
                // append to the existing entry stream
                mapEntryStream.seek(0L, 2);
            }
            else
            {
                mapEntryStream = new MemoryStream();
                root.addStream(indexStream, mapEntryStream);
            }

            // Bucket entries key on the numeric id for kind 0 and on the string hash otherwise,
            // followed by the same indexBlock and propId as the name-id entry.
            mapEntryStream.write(BitConverter.getBytesUInt32(property.getPropertyKind() == 0 ? property.getNameId() & 0xffffffffL : hashValue & 0xffffffffL), 0, 4);
            mapEntryStream.write(indexBlock, 0, 2);
            mapEntryStream.write(propId, 0, 2);
        }
    }

    private void writeAttachments(PropertyDictionary root, List<MessageObjectProperty> namedProperties, EncodingContext encoding, MessageObjectAttachmentsCollection attachments) 
    {
        for (int i = 0; i < attachments.size(); i++)
        {
            PropertyDictionary attachment = new PropertyDictionary();
            // Attachment storages are named by position, so the collection's order fixes their
            // names.
            root.addSubProperties(MessageTexts.getAttachmentStorageName(i), attachment);
            MemoryStream propsStream = new MemoryStream();
            attachment.addStream(MessageTexts.getPropertiesStreamName(), propsStream);
            // Recipient and attachment property streams start with 8 zero bytes ahead of the
            // property records.
            propsStream.write(new byte[8], 0, 8);
            writeProperties(attachment, propsStream, namedProperties, encoding, attachments.get_Item(i));
            propsStream.setPosition(0);
            // An embedded message wins over custom storage data. It goes through writeMessage with
            // isRoot false, so it gets a 24-byte header and no property tables.
            if (attachments.get_Item(i).getEmbeddedMessage() != null)
            {
                PropertyDictionary embedded = new PropertyDictionary();
                attachment.addSubProperties(MessageTexts.getEmbeddedStorageName(), embedded);
                writeMessage(embedded, attachments.get_Item(i).getEmbeddedMessage(), namedProperties, false);
            }
            else if (attachments.get_Item(i).getCustomAttachmentStorageData() != null)
            {
                PropertyDictionary embedded = new PropertyDictionary();
                attachment.addSubProperties(MessageTexts.getEmbeddedStorageName(), embedded);
                // Custom storage data is copied key by key into streams of the embedded storage; a
                // value that is not a byte array fails the cast.
                for (String key : attachments.get_Item(i).getCustomAttachmentStorageData().getDataSet().getKeys())
                    embedded.addStream(key, new MemoryStream((byte[]) attachments.get_Item(i).getCustomAttachmentStorageData().getDataSet().get_Item(key)));
            }
        }
    }

    private void writeRecipients(PropertyDictionary root, List<MessageObjectProperty> namedProperties, EncodingContext encoding, MessageObjectRecipientsCollection recipients) 
    {
        for (int i = 0; i < recipients.size(); i++)
        {
            PropertyDictionary recipient = new PropertyDictionary();
            MemoryStream propsStream = new MemoryStream();
            recipient.addStream(MessageTexts.getPropertiesStreamName(), propsStream);
            propsStream.write(new byte[8], 0, 8);
            writeProperties(recipient, propsStream, namedProperties, encoding, recipients.get_Item(i));
            propsStream.setPosition(0);
            // Unlike attachments, a recipient storage is attached to its parent only after its
            // properties are written.
            root.addSubProperties(MessageTexts.getRecipientStorageName(i), recipient);
        }
    }

    private void writeMessageHeader(PropertyDictionary root, List<MessageObjectProperty> namedProperties, EncodingContext encoding, MessageObject message, boolean isRoot) 
    {
        MemoryStream propertiesStream = new MemoryStream();
        root.addStream(MessageTexts.getPropertiesStreamName(), propertiesStream);
        // The header is 8 zero bytes, then the recipient and attachment counts as Int32, each pair
        // written twice, giving 24 bytes. The root adds 8 more zero bytes, giving 32.
        propertiesStream.write(new byte[8], 0, 8);
        propertiesStream.write(BitConverter.getBytesInt32(message.getRecipients().size()), 0, 4);
        propertiesStream.write(BitConverter.getBytesInt32(message.getAttachments().size()), 0, 4);
        propertiesStream.write(BitConverter.getBytesInt32(message.getRecipients().size()), 0, 4);
        propertiesStream.write(BitConverter.getBytesInt32(message.getAttachments().size()), 0, 4);

        if (isRoot)
            propertiesStream.write(new byte[8], 0, 8);

        writeProperties(root, propertiesStream, namedProperties, encoding, message);
        propertiesStream.setPosition(0);
    }

    private void writeProperties(PropertyDictionary root, Stream propertiesStream, List<MessageObjectProperty> namedProperties, EncodingContext encoding, IMessageObjectPropertyContainer parent) 
    {
        // A property whose type has no writer produces no data but can still enter the named list.
        for (final MessageObjectProperty property : parent.getProperties())
        {
            MapiPropertyWriter writer = MapiPropertyWriterFactory.forType(property.getPropertyType());
            if (writer != null)
                writer.writeProperty(root, propertiesStream, property, encoding);

            // Named properties are collected once per id across the whole message tree, and the
            // first one seen with a given id is kept.
            if (property.getNamed() && !namedProperties.exists(new Predicate<MessageObjectProperty>()
            {
                public boolean invoke(MessageObjectProperty item)
                {
                    return property.getId() == item.getId();
                }
            }))
            {
                namedProperties.addItem(property);
            }
        }
    }
}
