package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.system.collections.generic.Dictionary;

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
}
