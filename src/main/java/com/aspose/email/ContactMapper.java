package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.collections.generic.IGenericCollection;

/**
 * Copies the values that have no field of their own between EWS items and MAPI items,
 * as extended properties.
 */
final class ContactMapper
{
    private ContactMapper()
    {
    }

    /**
     * Sets the item's extended properties on the contact.
     */
    static void copyToMapiContact(ContactItemType item, MapiContact contact)
    {
        // Without extended properties the contact is left as it is.
        if (item.getExtendedProperty() == null)
            return;

        for (ExtendedPropertyType property : item.getExtendedProperty())
        {
            PropertyDescriptor descriptor = AbstractEWSClient.toPropertyDescriptor(property.getExtendedFieldURI());
            // Values that do not convert (null) are skipped, so the contact keeps its existing
            // value for them.
            Object value = AbstractEWSClient.convertValue(descriptor, property.getItem(), null);
            if (value != null)
                contact.setProperty(descriptor, value);
        }
    }

    // The contact values that have no field of their own in an EWS contact item
    // (those that the Contact's conversion sends as extended properties too).
    private static final PropertyDescriptor[] EXTENDED_CONTACT_PROPERTIES = new PropertyDescriptor[]
    {
        KnownPropertyList.ACCOUNT, KnownPropertyList.DISPLAY_NAME_PREFIX,
        KnownPropertyList.HOME_ADDRESS_COUNTRY_CODE, KnownPropertyList.HOME_ADDRESS, KnownPropertyList.HOME_ADDRESS_POST_OFFICE_BOX,
        KnownPropertyList.WORK_ADDRESS_COUNTRY_CODE, KnownPropertyList.WORK_ADDRESS, KnownPropertyList.WORK_ADDRESS_POST_OFFICE_BOX,
        KnownPropertyList.OTHER_ADDRESS_COUNTRY_CODE, KnownPropertyList.OTHER_ADDRESS, KnownPropertyList.OTHER_ADDRESS_POST_OFFICE_BOX,
        KnownPropertyList.GENDER, KnownPropertyList.LANGUAGE, KnownPropertyList.FTP_SITE, KnownPropertyList.PERSONAL_HOME_PAGE,
        KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, KnownPropertyList.COMPUTER_NETWORK_NAME, KnownPropertyList.FREE_BUSY_LOCATION
    };

    /**
     * Adds the contact's values that have no field of their own to the item as extended properties
     * (the reverse of copyToMapiContact).
     */
    static void copyToItem(MapiContact contact, ContactItemType item)
    {
        // Properties that are absent or null on the contact are not written.
        for (PropertyDescriptor descriptor : EXTENDED_CONTACT_PROPERTIES)
        {
            MapiProperty property = contact.getProperty(descriptor);
            Object value = property != null ? property.getValue() : null;
            if (value != null)
                item.getExtendedProperty().add(ItemIdHelper.toExtendedProperty(descriptor, value));
        }
    }

    /**
     * Adds the note's collected attribute values to the item as extended properties.
     */
    static void applyProperties(MapiNote note, Dictionary<PropertyDescriptor, Object> attributes, ItemType item)
    {
        // Only the attribute values are used; each non-null value becomes one extended property.
        for (PropertyDescriptor descriptor : attributes.getKeys())
        {
            Object value = attributes.get_Item(descriptor);
            if (value != null)
                item.getExtendedProperty().add(ItemIdHelper.toExtendedProperty(descriptor, value));
        }
    }

    /**
     * Creates the distribution list message of the EWS distribution list: its name and its members.
     */
    static MapiMessage createMessage(DistributionListType distributionList)
    {
        MapiDistributionListMemberCollection members = new MapiDistributionListMemberCollection();
        if (distributionList.getMembers() != null)
        {
            for (MemberType member : distributionList.getMembers().getMember())
            {
                // Members without a mailbox are skipped.
                if (member.getMailbox() == null)
                    continue;
                // The display name falls back to the email address when the mailbox has no name.
                String name = member.getMailbox().getName() != null ? member.getMailbox().getName() : member.getMailbox().getEmailAddress();
                members.addItem(new MapiDistributionListMember(name, member.getMailbox().getEmailAddress()));
            }
        }
        return new MapiDistributionList(distributionList.getDisplayName(), members).toMapiMessage();
    }

    /**
     * Converts an item fetched with all its properties and its attachments' content to a MAPI message.
     * The client that fetched the item is not needed by the conversion.
     */
    static MapiMessage toMapiMessage(ItemType item, EWSClientBase client)
    {
        MapiMessage message = new EwsItemToMapiConverter(item).build();
        for (Object attachment : item.getAttachmentsEx())
        {
            // The index is the current count, so each attachment takes the next position after the
            // converter's own attachments.
            int index = message.getAttachments().size();
            FileAttachmentType fileAttachment = ArrayHelper.castOrNull(attachment, FileAttachmentType.class);
            if (fileAttachment != null)
            {
                // A file attachment without content is added with an empty array.
                byte[] content = fileAttachment.getContent() != null ? fileAttachment.getContent() : new byte[0];
                message.getAttachments().addMapiAttachment(new MapiAttachment(attachmentId((AttachmentType)attachment),
                        fileAttachment.getName(), content, fileAttachment.getContentType(), index));
                continue;
            }

            // Attachments that are neither file nor item attachments are skipped.
            ItemAttachmentType itemAttachment = ArrayHelper.castOrNull(attachment, ItemAttachmentType.class);
            if (itemAttachment != null)
            {
                byte[] content = new byte[0];
                // The content is the embedded item's base64 MIME content, decoded. It is empty
                // when any level is missing.
                if (itemAttachment.getItem() != null && itemAttachment.getItem().getMimeContent() != null
                        && itemAttachment.getItem().getMimeContent().getValue() != null)
                    content = Base64Utils.decode(itemAttachment.getItem().getMimeContent().getValue());
                message.getAttachments().addMapiAttachment(new MapiAttachment(attachmentId(itemAttachment),
                        itemAttachment.getName(), content, index));
            }
        }
        return message;
    }

    private static String attachmentId(AttachmentType attachment)
    {
        // An attachment without an id gets the empty string.
        return attachment.getAttachmentId() != null ? attachment.getAttachmentId().getId() : StringHelper.EMPTY;
    }

    /**
     * The changes that overwrite an item with the streamed item: its data as the item's MIME content,
     * in the item's encoding.
     */
    static ItemChangeDescriptionType[] buildUpdates(ExchangeStreamedItem streamedItem)
    {
        MimeContentType mimeContent = new MimeContentType();
        // The charset names the encoding of the streamed bytes. Base64 of 3 bytes gives 4
        // characters.
        mimeContent.setCharacterSet(streamedItem.getEncodingInfo().getWebName());
        mimeContent.setValue(Base64Utils.toBase64String(streamedItem.getData()));

        ItemType item = new ItemType();
        item.setMimeContent(mimeContent);

        PathToUnindexedFieldType path = new PathToUnindexedFieldType();
        // A single SetItemField that replaces only the item's MIME content.
        path.setFieldURI(UnindexedFieldURIType.ITEM_MIME_CONTENT);

        SetItemFieldType setField = new SetItemFieldType();
        setField.setItem(path);
        setField.setItem1(item);
        return new ItemChangeDescriptionType[] { setField };
    }

    /**
     * Adds the message's properties to the item as extended properties: the properties of the
     * selection when one is given, otherwise all of them, except those the filter matches
     * (the ones the item already holds in fields of its own).
     */
    static void copyProperties(MapiMessage message, Iterable<PropertyDescriptor> selection, ItemType item, MapiPropertyFilter skip)
    {
        // Standard and named properties go into one list, with the named ones after the standard
        // ones.
        java.util.List<MapiProperty> properties = new java.util.ArrayList<MapiProperty>();
        for (MapiProperty property : (IGenericCollection<MapiProperty>) message.getProperties().getValues())
            properties.add(property);
        for (MapiProperty property : (IGenericCollection<MapiProperty>) message.getNamedProperties().getValues())
            properties.add(property);

        for (MapiProperty property : properties)
        {
            PropertyDescriptor descriptor = property.getDescriptor();
            // The filter is checked before the selection. A property the filter matches is never
            // written, even when it is selected.
            if (descriptor == null || (skip != null && skip.matches(descriptor)))
                continue;
            // A null selection means every property. Each check walks the whole selection.
            if (selection != null && !contains(selection, descriptor))
                continue;
            Object value = property.getValue();
            if (value != null)
                item.getExtendedProperty().add(ItemIdHelper.toExtendedProperty(descriptor, value));
        }
    }

    private static boolean contains(Iterable<PropertyDescriptor> descriptors, PropertyDescriptor descriptor)
    {
        for (PropertyDescriptor d : descriptors)
        {
            // Descriptors are matched with op_Equality, not equals.
            if (PropertyDescriptor.op_Equality(d, descriptor))
                return true;
        }
        return false;
    }

    /**
     * Sets the item's extended properties on the MAPI message (nothing without an item).
     */
    static void applyItemProperties(ItemType item, MapiMessageItemBase message)
    {
        // A null charset is passed on to the value conversion.
        applyItemProperties(item, message, null);
    }

    private static void applyItemProperties(ItemType item, MapiMessageItemBase message, String charsetName)
    {
        // A null item or one without extended properties changes nothing.
        if (item == null || item.getExtendedProperty() == null)
            return;

        for (ExtendedPropertyType property : item.getExtendedProperty())
        {
            PropertyDescriptor descriptor = AbstractEWSClient.toPropertyDescriptor(property.getExtendedFieldURI());
            Object value = AbstractEWSClient.convertValue(descriptor, property.getItem(), charsetName);
            if (value != null)
                message.setProperty(descriptor, value);
        }
    }
}
