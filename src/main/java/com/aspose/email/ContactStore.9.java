package com.aspose.email;

import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.internal.nodes.NodeFilter;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

class ContactStore
{
    protected int count;
    protected Iterable<NamedValue3> items;
    protected Contact contact;            // represents Contact instance

    private NodeFilter contactFilter;

    // maps category names to the case numbers used in the switches below
    private static final StringSwitchMap categoryMap;

    private InstantMessengerAddress createInstantMessenger(String address, InstantMessengerCategory category)
    {
        InstantMessengerAddress result = new InstantMessengerAddress();
        result.setCategory(category);
        result.setAddress(address);
        result.setPrefered(true);
        return result;
    }

    private CustomerEvent createEvent(DateTime value, EventCategory category)
    {
        CustomerEvent result = new CustomerEvent();
        result.setDateTime(value.Clone());
        result.setCategory(category);
        return result;
    }

    private Url createUrl(String value, UrlCategory category, boolean prefered)
    {
        Url result = new Url();
        result.setHref(value);
        result.setCategory(category);
        result.setPrefered(prefered);
        return result;
    }

    private PhoneNumber createPhoneNumber(String value, PhoneNumberCategory category)
    {
        return createPhoneNumber(value, category, true);
    }

    private PhoneNumber createPhoneNumber(String value, PhoneNumberCategory category, boolean prefered)
    {
        PhoneNumber result = new PhoneNumber();
        result.setCategory(category);
        result.setNumber(value);
        result.setPrefered(prefered);
        return result;
    }

    private PostalAddress createPostalAddress(MapiContactPhysicalAddress address, PostalAddressCategory type)
    {
        PostalAddress result = new PostalAddress();
        result.setAddress(address.getAddress());
        result.setCity(address.getCity());
        result.setCountry(address.getCountry());
        result.setCountryCode(address.getCountryCode());
        result.setPostOfficeBox(address.getPostOfficeBox());
        result.setPostalCode(address.getPostalCode());
        result.setStateOrProvince(address.getStateOrProvince());
        result.setStreet(address.getStreet());
        result.setMailingAddress(address.isMailingAddress());
        result.setCategory(type);
        result.setPrefered(true);
        return result;
    }

    private void addEmailAddress(EmailAddressList list, EmailAddressCategory category, MapiContactElectronicAddress address)
    {
        addEmailAddress(list, category, address, true);
    }

    private void addEmailAddress(EmailAddressList list, EmailAddressCategory category, MapiContactElectronicAddress address, boolean prefered)
    {
        if (address != null && !StringHelper.isNullOrEmpty(address.getDisplayName()) && !StringHelper.isNullOrEmpty(address.getEmailAddress()))
        {
            EmailAddress em1 = new EmailAddress(address.getEmailAddress(), address.getDisplayName());
            em1.setRoutingType(address.getAddressType());
            em1.setCategory(category);
            em1.setPrefered(prefered);
            list.add(em1);
        }
    }

    private String getPropertyText(com.aspose.email.internal.xml.QueryNode node, String name)
    {
        return getFilteredPropertyText(node, name, null);
    }

    private String getFilteredPropertyText(com.aspose.email.internal.xml.QueryNode node, String name, NodeFilter filter)
    {
        com.aspose.email.internal.xml.QueryNode propertyNode = (filter != null) ? node.findNode(name, filter) : node.findNode(name);
        return (propertyNode == null) ? "" : WebEncoder.decodeEntities(propertyNode.getText());
    }

    static String getPropertyValue(com.aspose.email.internal.xml.QueryNode node, String name)
    {
        if (node == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (node.getFields() == null)
            return StringHelper.EMPTY;
        com.aspose.email.internal.nodes.NodeField field = node.getFields().getField(name);
        return (field != null) ? field.getValue() : StringHelper.EMPTY;
    }

    private PostalAddress readPostalAddress(com.aspose.email.internal.xml.QueryNode node)
    {
        PostalAddress ret = new PostalAddress();
        String value = getPropertyValue(node, VCardParameterNames.CONSTANT_02);
        if (value == null)
            value = StringHelper.EMPTY;
        String str = value;
        value = getPropertyValue(node, VCardParameterNames.CONSTANT_03);
        ret.setPrefered(Base64Utils.parseBoolean((StringHelper.isNullOrEmpty(value)) ? MessageDecoder.decode(new byte[] {}) : value));
        switch (this.categoryMap.lookup(StringHelper.toLowerCase(str)))
        {
            case 194:
                {
                    ret.setCategory(PostalAddressCategory.getWork());
                    break;
                }
            case 196:
                {
                    ret.setCategory(PostalAddressCategory.getHome());
                    break;
                }
            default:
                {
                    ret.setCategory(PostalAddressCategory.getCustom());
                    break;
                }
        }
        ret.setStreet(getFilteredPropertyText(node, ConstantStrings2.string17, this.contactFilter));
        ret.setPostOfficeBox(getFilteredPropertyText(node, ConstantStrings2.string18, this.contactFilter));
        ret.setCity(getFilteredPropertyText(node, ConstantStrings2.string20, this.contactFilter));
        ret.setStateOrProvince(getFilteredPropertyText(node, ConstantStrings2.string22, this.contactFilter));
        ret.setPostalCode(getFilteredPropertyText(node, ConstantStrings2.string23, this.contactFilter));
        ret.setCountry(getFilteredPropertyText(node, ConstantStrings2.string24, this.contactFilter));
        ret.setAddress(getFilteredPropertyText(node, ConstantStrings2.string25, this.contactFilter));
        return ret;
    }

    private MapiContact toMapiContact(Contact contact)
    {
        MapiAttachment mapiAttachment;
        MapiContact mapiContact = new MapiContact();
        MapiContactNamePropertySet namePropertySet = new MapiContactNamePropertySet();
        namePropertySet.setDisplayName(contact.getDisplayName());
        namePropertySet.setDisplayNamePrefix(contact.getPrefix());
        namePropertySet.setGeneration(contact.getSuffix());
        namePropertySet.setFileUnder(contact.getFileAs());
        namePropertySet.setFileUnderID((long)contact.getFileAsMapping() & 0xFFFFFFFFL);
        namePropertySet.setGivenName(contact.getGivenName());
        namePropertySet.setMiddleName(contact.getMiddleName());
        namePropertySet.setSurname(contact.getSurname());
        namePropertySet.setNickname(contact.getNickname());
        namePropertySet.setInitials(contact.getInitials());
        mapiContact.setNameInfo(namePropertySet);
        MapiContactTelephonePropertySet telephonePropertySet = new MapiContactTelephonePropertySet();
        for (PhoneNumber phone1 : contact.getPhoneNumbers())
        {
            switch (this.categoryMap.lookup(phone1.getCategory().getValue()))
            {
                case 86:
                    {
                        //home
                        if (phone1.getPrefered())
                            telephonePropertySet.setHomeTelephoneNumber(phone1.getNumber());
                        else
                            telephonePropertySet.setHome2TelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 87:
                    {
                        //work
                        if (phone1.getPrefered())
                            telephonePropertySet.setBusinessTelephoneNumber(phone1.getNumber());
                        else
                            telephonePropertySet.setBusiness2TelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 94:
                    {
                        //ISDN
                        telephonePropertySet.setIsdnNumber(phone1.getNumber());
                        break;
                    }
                case 95:
                    {
                        //cell
                        telephonePropertySet.setMobileTelephoneNumber(phone1.getNumber());
                        break;
                    }

                case 96:
                    {
                        //pager
                        telephonePropertySet.setPagerTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 97:
                    {
                        //car
                        telephonePropertySet.setCarTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 98:
                    {
                        //assistant phone
                        telephonePropertySet.setAssistantTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 99:
                    {
                        //callback 
                        telephonePropertySet.setCallbackTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 100:
                    {
                        //company main
                        telephonePropertySet.setCompanyMainTelephoneNumber(phone1.getNumber());

                        break;
                    }
                case 101:
                    {
                        //radio
                        telephonePropertySet.setRadioTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 102:
                    {
                        //telex
                        telephonePropertySet.setTelexNumber(phone1.getNumber());
                        break;
                    }
                case 103:
                    {
                        //Tty TDD
                        telephonePropertySet.setTtyTddPhoneNumber(phone1.getNumber());
                        break;
                    }
                case 349:
                    {
                        //other
                        telephonePropertySet.setOtherTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 350:
                    {
                        //primary
                        telephonePropertySet.setPrimaryTelephoneNumber(phone1.getNumber());
                        break;
                    }
            }
        }
        mapiContact.setTelephones(telephonePropertySet);
        MapiContactProfessionalPropertySet professionalPropertySet = new MapiContactProfessionalPropertySet();
        professionalPropertySet.setAssistant(contact.getAssociatedPersons().getAssistant());
        professionalPropertySet.setManagerName(contact.getAssociatedPersons().getManager());
        professionalPropertySet.setCompanyName(contact.getCompanyName());
        professionalPropertySet.setProfession(contact.getProfession());
        professionalPropertySet.setTitle(contact.getJobTitle());
        professionalPropertySet.setDepartmentName(contact.getDepartmentName());
        professionalPropertySet.setOfficeLocation(contact.getOfficeLocation());
        mapiContact.setProfessionalInfo(professionalPropertySet);
        MapiContactElectronicAddressPropertySet electronicPropertySet = new MapiContactElectronicAddressPropertySet();
        for (EmailAddress email1 : contact.getEmailAddresses())
        {
            MapiContactElectronicAddress address = new MapiContactElectronicAddress();
            address.setEmailAddress(email1.getAddress());
            address.setDisplayName(email1.getDisplayName());
            address.setAddressType(email1.getRoutingType());

            switch (this.categoryMap.lookup(email1.getCategory().getValue()))
            {
                case 88:
                    {
                        //Email1
                        electronicPropertySet.setEmail1(address);
                        break;
                    }
                case 89:
                    {
                        //Email2
                        electronicPropertySet.setEmail2(address);
                        break;
                    }
                case 90:
                    {
                        //Email3
                        electronicPropertySet.setEmail3(address);
                        break;
                    }
            }
        }
        for (PhoneNumber phone1 : contact.getPhoneNumbers())
        {
            MapiContactElectronicAddress address = new MapiContactElectronicAddress();
            address.setFaxNumber(phone1.getNumber());
            switch (this.categoryMap.lookup(phone1.getCategory().getValue()))
            {
                case 91:
                    {
                        //primary fax

                        electronicPropertySet.setPrimaryFax(address);
                        break;
                    }
                case 92:
                    {
                        //home fax

                        electronicPropertySet.setHomeFax(address);
                        break;
                    }
                case 93:
                    {
                        //business fax
                        electronicPropertySet.setBusinessFax(address);
                        break;
                    }
            }
        }
        mapiContact.setElectronicAddresses(electronicPropertySet);
        MapiContactPhysicalAddressPropertySet physicalPropertySet = new MapiContactPhysicalAddressPropertySet();
        for (PostalAddress postalAddress1 : contact.getPhysicalAddresses())
        {
            MapiContactPhysicalAddress address = new MapiContactPhysicalAddress();
            address.setAddress(postalAddress1.getAddress());
            address.setCity(postalAddress1.getCity());
            address.setCountry(postalAddress1.getCountry());
            address.setCountryCode(postalAddress1.getCountryCode());
            address.setPostOfficeBox(postalAddress1.getPostOfficeBox());
            address.setPostalCode(postalAddress1.getPostalCode());
            address.setStateOrProvince(postalAddress1.getStateOrProvince());
            address.setStreet(postalAddress1.getStreet());
            address.setMailingAddress(postalAddress1.isMailingAddress());

            switch (this.categoryMap.lookup(postalAddress1.getCategory().getValue()))
            {
                case 86:
                    {
                        //Home address
                        physicalPropertySet.setHomeAddress(address);
                        break;
                    }
                case 87:
                    {
                        //Work address
                        physicalPropertySet.setWorkAddress(address);
                        break;
                    }
                case 349:
                    {
                        //Other address
                        physicalPropertySet.setOtherAddress(address);
                        break;
                    }
            }
        }
        mapiContact.setPhysicalAddresses(physicalPropertySet);
        MapiContactEventPropertySet eventPropertySet = new MapiContactEventPropertySet();
        DateTime wedding = contact.getEvents().getWeddingAnniversary();
        if (wedding != null)
            eventPropertySet.setWeddingAnniversaryDateTime(wedding.Clone());

        DateTime birthday = contact.getEvents().getBirthday();
        if (birthday != null)
            eventPropertySet.setBirthdayDateTime(birthday.Clone());
        mapiContact.setEvents(eventPropertySet);
        MapiContactPersonalInfoPropertySet personalPropertySet = new MapiContactPersonalInfoPropertySet();
        List<String> children = new List<String>();
        for (AssociatedPerson person : contact.getAssociatedPersons())
        {
            switch (this.categoryMap.lookup(person.getCategory().getValue()))
            {
                case 104:
                    {
                        //spouse
                        personalPropertySet.setSpouseName(person.getName());
                        break;
                    }
                case 106:
                    {
                        //child
                        children.addItem(person.getName());
                        break;
                    }
                case 112:
                    {
                        //referred by
                        personalPropertySet.setReferredByName(person.getName());
                        break;
                    }
            }
        }
        personalPropertySet.setChildren(children.toArray(new String[0]));
        for (Url url1 : contact.getUrls())
        {
            switch (this.categoryMap.lookup(url1.getCategory().getValue()))
            {
                case 86:
                    {
                        //home page
                        personalPropertySet.setPersonalHomePage(url1.getHref());
                        break;
                    }
                case 87:
                    {
                        //work
                        personalPropertySet.setHtml(url1.getHref());
                        personalPropertySet.setBusinessHomePage(url1.getHref());
                        break;
                    }
                case 351:
                    {
                        //ftp site
                        personalPropertySet.setFtpSite(url1.getHref());
                        break;
                    }
            }
        }
        for (InstantMessengerAddress im1 : contact.getInstantMessengers())
        {
            switch (this.categoryMap.lookup(im1.getCategory().getValue()))
            {
                case 117:
                    {
                        personalPropertySet.setInstantMessagingAddress(im1.getAddress());
                        break;
                    }
            }
        }
        personalPropertySet.setNotes(contact.getNotes());

        switch (contact.getNotesFormat())
        {
            case 0:
                {
                    personalPropertySet.setBodyType(0);
                    break;
                }
            case 1:
                {
                    personalPropertySet.setBodyType(1);
                    break;
                }
        }

        personalPropertySet.setAccount(contact.getAccount());
        personalPropertySet.setCustomerId(contact.getCustomerId());
        personalPropertySet.setGovernmentIdNumber(contact.getGovernmentIdNumber());
        personalPropertySet.setHobbies(contact.getHobbies());
        personalPropertySet.setLanguage(contact.getLanguage());
        personalPropertySet.setGender(contact.getGender());
        personalPropertySet.setLocation(contact.getLocation());
        personalPropertySet.setOrganizationalIdNumber(contact.getOrganizationalIdNumber());
        personalPropertySet.setComputerNetworkName(contact.getComputerNetworkName());
        personalPropertySet.setFreeBusyLocation(contact.getFreeBusyLocation());

        mapiContact.setPersonalInfo(personalPropertySet);
        if (contact.getPhoto() != null)
        {
            byte[] photo = new byte[0];
            if (contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0)
            {
                photo = new byte[contact.getPhoto().getData().length];
                Array.boxing(contact.getPhoto().getData()).copyTo(Array.boxing(photo), 0);
            }
            mapiContact.setPhoto(new MapiContactPhoto(photo, contact.getPhoto().getPhotoImageFormat()));
        }

        Iterator iterator = contact.getAttachments().iterator();
        while (iterator.hasNext())
        {
            mapiAttachment = toMapiAttachment((Attachment) iterator.next(), contact.getAttachments().size());
            if (mapiAttachment != null)
                mapiContact.getAttachments().addMapiAttachment(mapiAttachment);
        }
        if (contact.getId() != null)
        {
            mapiContact.setItemId(contact.getId().getEWSId());
            mapiContact.setFileAs(contact.getId().getWebDavId());
            mapiContact.setContactGuid(contact.getId().getGoogleId());
        }


        return mapiContact;
    }
}
