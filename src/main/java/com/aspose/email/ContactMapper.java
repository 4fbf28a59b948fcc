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
        for (PropertyDescriptor descriptor : attributes.getKeys())
        {
            Object value = attributes.get_Item(descriptor);
            if (value != null)
                item.getExtendedProperty().add(ItemIdHelper.toExtendedProperty(descriptor, value));
        }
    }
}
