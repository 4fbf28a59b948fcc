package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;

/**
 * Helpers of the conversion of EWS items to MAPI messages.
 */
final class EwsMapiHelper
{
    private EwsMapiHelper()
    {
    }

    /**
     * A message with the item's class, subject and body.
     */
    static MapiMessage createMessage(ItemType item)
    {
        MapiMessage message = new MapiMessage();
        // A null or empty item class leaves the message's own class in place.
        if (!StringHelper.isNullOrEmpty(item.getItemClass()))
            message.setMessageClass(item.getItemClass());
        // Only null is skipped; an empty subject is still set.
        if (item.getSubject() != null)
            message.setSubject(item.getSubject());
        if (item.getBody() != null && item.getBody().getValue() != null)
        {
            // Only HTML is told apart: HTML passes 1, and every other body type passes 0.
            boolean html = item.getBody().getBodyType() == BodyTypeType.HTML;
            message.setBodyContent(item.getBody().getValue(), html ? 1 : 0);
        }
        return message;
    }

    /**
     * The flags with the flag set when the value is true, and cleared when it is false.
     */
    static long applyFlag(Boolean value, long flag, long flags)
    {
        // Null means the flag was not given, so the flags come back unchanged. E.g. flags 0x5 with
        // flag 0x4: true gives 0x5, false gives 0x1.
        if (value == null)
            return flags;
        return value.booleanValue() ? (flags | flag) : (flags & ~flag);
    }

    /**
     * The one-off entry id of the mailbox (its name, address type and address).
     */
    static byte[] createEntryId(EmailAddressType mailbox)
    {
        // With no name, the address is used as the display name too.
        String name = mailbox.getName() != null ? mailbox.getName() : mailbox.getEmailAddress();
        return new MapiDistributionListMember(name, mailbox.getEmailAddress()).buildOneOffEntryId();
    }

    /**
     * Sets the extended properties on the message.
     */
    static void setExtendedProperties(Iterable<ExtendedPropertyType> properties, MapiMessage message)
    {
        // A null iterable throws NullPointerException.
        for (ExtendedPropertyType property : properties)
        {
            PropertyDescriptor descriptor = AbstractEWSClient.toPropertyDescriptor(property.getExtendedFieldURI());
            Object value = AbstractEWSClient.convertValue(descriptor, property.getItem(), null);
            // Properties whose value converts to null are skipped rather than set.
            if (value != null)
                message.setProperty(descriptor, value);
        }
    }
}
