package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.VCardWriter;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class ContactStore {

    protected Iterable<NamedValue3> items;

    protected byte[] data = null;

    // Maps a phone number category to the id switched on when writing phone numbers.
    private static final NameTable categoryMap;

    protected final Stream writeVCard(Contact contact) {
        MemoryStream memoryStream = new MemoryStream();
        VCardWriter vWriter = new VCardWriter(memoryStream, EncodingProvider.getEncoding());
        try {
            vWriter.setFormatting(1);
            vWriter.writeStartDocument();
            vWriter.writeStartElement("", MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getDisplayName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getGivenName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getMiddleName());
            vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), contact.getSurname());
            vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), contact.getDisplayName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getFileAs());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getNotes());

            // Maps the FileAs mapping property to the index that is written out.
            int categorization;
            switch ((int) contact.getFileAsMapping())
            {
                case 14870:
                    categorization = 3;
                    break;
                case 32791:
                case 32816:
                case 32817:
                    categorization = 1;
                    break;
                case 32792:
                case 32818:
                case 32819:
                    categorization = 5;
                    break;
                case 32793:
                case 32820:
                case 32821:
                    categorization = 4;
                    break;
                case 32823:
                    categorization = 2;
                    break;
                default:
                    categorization = 0;
                    break;
            }
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(categorization));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getInitials());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getNickname());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getPrefix());
            if (contact.getPhysicalAddresses() != null)
            {
                int addressIndex = 0;
                PostalAddress address = contact.getPhysicalAddresses().getHomeAddress();
                if (address != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStreet());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostOfficeBox());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCity());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStateOrProvince());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostalCode());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCountry());
                    if (address.isMailingAddress())
                    {
                        addressIndex = 1;
                    }
                }
                address = contact.getPhysicalAddresses().getWorkAddress();
                if (address != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStreet());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostOfficeBox());
                    vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), address.getCity());
                    vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), address.getStateOrProvince());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostalCode());
                    vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), address.getCountry());
                    if (address.isMailingAddress())
                    {
                        addressIndex = 2;
                    }
                }
                address = contact.getPhysicalAddresses().getOtherAddress();
                if (address != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStreet());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostOfficeBox());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCity());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStateOrProvince());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostalCode());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCountry());
                    if (address.isMailingAddress())
                    {
                        addressIndex = 3;
                    }
                }
                if (addressIndex != 0)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(addressIndex));
                }
            }
            if (contact.getPropertyValues().containsKey(KnownPropertyList.POSTAL_ADDRESS_ID))
            {
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getPropertyValues().get_Item(KnownPropertyList.POSTAL_ADDRESS_ID).toString());
            }
            if (contact.getPhoneNumbers() != null)
            {
                // Counts how many numbers of each category have been seen so far.
                Dictionary index = new Dictionary<>();
                for (PhoneNumber num : contact.getPhoneNumbers())
                {
                    if (StringHelper.isNullOrEmpty(num.getNumber()))
                    {
                        continue;
                    }
                    if (index.containsKey(num.getCategory().getValue()))
                    {
                        index.set_Item(num.getCategory().getValue(), ((Integer) index.get_Item(num.getCategory().getValue())).intValue() + 1);
                    }
                    else
                    {
                        index.addItem(num.getCategory().getValue(), Integer.valueOf(0));
                    }
                    int ind = (Integer) index.get_Item(num.getCategory().getValue());
                    switch (categoryMap.lookup(num.getCategory().getValue()))
                    {
                        case 86:
                            switch (ind)
                            {
                                case 0:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                                case 1:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                            }
                            break;
                        case 87:
                            switch (ind)
                            {
                                case 0:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                                case 1:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                            }
                            break;
                        case 91:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 92:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 93:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 94:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 95:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 96:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 97:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 98:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 99:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 102:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 103:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 349:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        default:
                            break;
                    }
                }
            }
            if (contact.getEmailAddresses() != null)
            {
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "1");
                EmailAddress email1 = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail1());
                if (email1 != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email1.getAddress());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email1.getDisplayName());
                }
                EmailAddress email2 = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail2());
                if (email2 != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email2.getAddress());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email2.getDisplayName());
                }
                EmailAddress email3 = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail3());
                if (email3 != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email3.getAddress());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email3.getDisplayName());
                }
            }
            vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), contact.getCompanyName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getDepartmentName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getProfession());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getJobTitle());
            if (contact.getAssociatedPersons() != null)
            {
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getManager());
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getAssistant());
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getSpouse());
            }
            if (contact.getEvents() != null)
            {
                if (contact.getEvents().getBirthday() != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getEvents().getBirthdayDateTime().toString(MessageDecoder.decode(new byte[]{})));
                }
                if (contact.getEvents().getAnniversary() != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getEvents().getAnniversaryDateTime().toString(MessageDecoder.decode(new byte[]{})));
                }
            }
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getUrls().getHomePage());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getUrls().getBusinessHomePage());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getUrls().getFtp());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getHobbies());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getCustomerId());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAccount());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getLanguage());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getLocation());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getGovernmentIdNumber());
            vWriter.writeEndElement();
            vWriter.writeEndElement();
            vWriter.writeEndElement();
        }
        finally
        {
            if (vWriter != null) vWriter.dispose();
        }
        return memoryStream;
    }
}
