package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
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
        if (item.getExtendedProperty() == null)
            return;

        for (ExtendedPropertyType property : item.getExtendedProperty())
        {
            PropertyDescriptor descriptor = AbstractEWSClient.toPropertyDescriptor(property.getExtendedFieldURI());
            Object value = AbstractEWSClient.convertValue(descriptor, property.getItem(), null);
            if (value != null)
                contact.setProperty(descriptor, value);
        }
    }

    /**
     * Adds the note's collected attribute values to the item as extended properties.
     */
    static void applyProperties(MapiNote note, Dictionary<PropertyDescriptor, Object> attributes, ItemType item)
    {
        for (PropertyDescriptor descriptor : attributes.getKeys())
        {
            Object value = attributes.get_Item(descriptor);
            if (value != null)
                item.getExtendedProperty().add(ItemIdHelper.toExtendedProperty(descriptor, value));
        }
    }

    /**
     * Adds the message's properties to the item as extended properties: the properties of the
     * selection when one is given, otherwise all of them, except those the filter matches
     * (the ones the item already holds in fields of its own).
     */
    static void copyProperties(MapiMessage message, Iterable<PropertyDescriptor> selection, ItemType item, MapiPropertyFilter skip)
    {
        java.util.List<MapiProperty> properties = new java.util.ArrayList<MapiProperty>();
        for (MapiProperty property : (IGenericCollection<MapiProperty>) message.getProperties().getValues())
            properties.add(property);
        for (MapiProperty property : (IGenericCollection<MapiProperty>) message.getNamedProperties().getValues())
            properties.add(property);

        for (MapiProperty property : properties)
        {
            PropertyDescriptor descriptor = property.getDescriptor();
            if (descriptor == null || (skip != null && skip.matches(descriptor)))
                continue;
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
        applyItemProperties(item, message, null);
    }

    private static void applyItemProperties(ItemType item, MapiMessageItemBase message, String charsetName)
    {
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

    /**
     * Makes the MAPI message of an item read in full: its MIME content, with the item's extended
     * properties on top.
     */
    static MapiMessage toMapiMessage(ItemType item, EWSClientBase client)
    {
        if (item == null)
            throw new AsposeArgumentNullException("item");
        MapiMessage message;
        if (item.getMimeContent() != null && item.getMimeContent().getValue() != null)
        {
            MemoryStream stream = new MemoryStream(Base64Utils.fromBase64String(item.getMimeContent().getValue()));
            message = MapiMessage.fromMailMessage(MailMessage.loadFromStream(stream));
        }
        else
        {
            message = new MapiMessage();
            message.setSubject(item.getSubject());
        }
        applyItemProperties(item, message, client == null ? null : client.charsetName);
        return message;
    }

    /**
     * The change that overwrites an item with the streamed item's content (its MIME content, in the
     * stream's character set).
     */
    static ItemChangeDescriptionType[] buildUpdates(ExchangeStreamedItem item)
    {
        MimeContentType mime = new MimeContentType();
        mime.setValue(Base64Utils.toBase64String(item.getData()));
        mime.setCharacterSet(item.getDataEncoding().name());
        ItemType value = new ItemType();
        value.setMimeContent(mime);
        PathToUnindexedFieldType path = new PathToUnindexedFieldType();
        path.setFieldURI(UnindexedFieldURIType.ITEM_MIME_CONTENT);
        SetItemFieldType set = new SetItemFieldType();
        set.setItem(path);
        set.setItem1(value);
        return new ItemChangeDescriptionType[] { set };
    }
}
