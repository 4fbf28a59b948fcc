package com.aspose.email;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.system.DateTime;

class ContactStore
{
    protected int count;
    protected java.lang.Iterable<ContactProperty> items;
    private QueryNode encoder;
    private XmlNamespaceManager contactFilter;
    // Maps normalized category names to the keys used in the switches below
    private static final NameTable categoryMap;

    protected final Contact readVCard(QueryWriterBuffer queryBuilder)
    {
        Contact contact = new Contact();

        contactFilter = new XmlNamespaceManager(queryBuilder.getNameTable());
        contactFilter.addNamespace("", NamespaceUris.DEFAULT_URI);
        contactFilter.addNamespace(StringDecoder.decode(new byte[]{}), NamespaceUris.PREFIXED_URI);

        encoder = queryBuilder.getRootNode();
        String vcardId = getPropertyValue(encoder, VCardConstants.UID);

        java.lang.Iterable<QueryNode> emailsNode = encoder.selectNodes(VCardConstants.EMAIL, contactFilter);
        if (emailsNode != null)
        {
            for (QueryNode emailNode : emailsNode)
            {
                String typesValue = getPropertyValue(emailNode, VCardParameterNames.PREFERRED);
                EmailAddress address = new EmailAddress(getPropertyValue(emailNode, VCardParameterNames.ADDRESS),
                    getPropertyValue(emailNode, VCardParameterNames.DISPLAY_NAME));
                address.setPrefered(Base64Utils.parseBoolean(StringHelper.isNullOrEmpty(typesValue) ? StringDecoder.decode(new byte[]{}) : typesValue));
                address.setCategory(EmailAddressCategory.getCustom());

                contact.getEmailAddresses().add(address);
            }
        }

        java.lang.Iterable<QueryNode> addressNodes = encoder.selectNodes(VCardConstants.ADDRESS, contactFilter);
        if (addressNodes != null)
        {
            for (QueryNode addrNode : addressNodes)
            {
                PostalAddress postAddress = readPostalAddress(addrNode);
                postAddress.setPrefered(true);
                contact.getPhysicalAddresses().add(postAddress);
            }
        }

        java.lang.Iterable<QueryNode> telephoneNodes = encoder.selectNodes(VCardConstants.TELEPHONE, contactFilter);
        if (telephoneNodes != null)
        {
            for (QueryNode telNode : telephoneNodes)
            {
                PhoneNumber phone = new PhoneNumber();
                phone.setNumber(telNode.getInnerText());
                String phoneTypeValue = getPropertyValue(telNode, VCardParameterNames.TYPE);
                if (phoneTypeValue == null)
                {
                    phoneTypeValue = StringHelper.EMPTY;
                }

                String phoneType = phoneTypeValue;
                switch (categoryMap.get(StringHelper.normalize(phoneType)))
                {
                    case 194:
                        phone.setCategory(PhoneNumberCategory.getWork());
                        break;
                    case 195:
                        phone.setCategory(PhoneNumberCategory.getMobile());
                        break;
                    case 196:
                        phone.setCategory(PhoneNumberCategory.getHome());
                        break;
                    case 197:
                        phone.setCategory(PhoneNumberCategory.getPager());
                        break;
                    case 198:
                        phone.setCategory(PhoneNumberCategory.getCustom());
                        phone.setPrefered(true);
                        break;
                    case 199:
                        phone.setCategory(PhoneNumberCategory.getIsdn());
                        break;
                    case 200:
                        phone.setCategory(PhoneNumberCategory.getCar());
                        break;
                    case 201:
                        phone.setCategory(PhoneNumberCategory.getCallback());
                        break;
                    case 202:
                        phone.setCategory(PhoneNumberCategory.getCustom());
                        break;
                    case 203:
                        phone.setCategory(PhoneNumberCategory.getAssistant());
                        break;
                    case 204:
                        phone.setCategory(PhoneNumberCategory.getTtyTdd());
                        break;
                    case 205:
                        phone.setCategory(PhoneNumberCategory.getCompany());
                        break;
                    case 206:
                        phone.setCategory(PhoneNumberCategory.getTelex());
                        break;
                    case 207:
                        phone.setCategory(PhoneNumberCategory.getWorkFax());
                        break;
                    case 208:
                        phone.setCategory(PhoneNumberCategory.getHomeFax());
                        break;
                    default:
                        phone.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, phoneType));
                        break;
                }

                phone.setPrefered(true);
                contact.getPhoneNumbers().add(phone);
            }
        }

        java.lang.Iterable<QueryNode> urlNodes = encoder.selectNodes(VCardConstants.URL, contactFilter);
        if (urlNodes != null)
        {
            for (QueryNode urlNode : urlNodes)
            {
                Url url = new Url();
                url.setHref(getPropertyValue((urlNode), VCardParameterNames.HREF));
                String typeValue = getPropertyValue((urlNode), VCardParameterNames.TYPE);
                if (typeValue == null)
                {
                    typeValue = StringHelper.EMPTY;
                }
                String type = typeValue;

                switch (categoryMap.get(StringHelper.normalize(type)))
                {
                    case 209:
                        url.setCategory(UrlCategory.getProfile());
                        break;
                    case 210:
                        url.setCategory(UrlCategory.getWork());
                        break;
                    case 211:
                        url.setCategory(UrlCategory.getBlog());
                        break;
                    case 212:
                        url.setCategory(UrlCategory.getHome());
                        break;
                    case 213:
                        url.setCategory(UrlCategory.getHomePage());
                        break;
                    default:
                        url.setCategory(new UrlCategory(type));
                        break;
                }

                url.setPrefered(true);
                contact.getUrls().add(url);
            }
        }

        QueryNode bdayNode = encoder.selectSingleNode(VCardConstants.BIRTHDAY, contactFilter);
        if (bdayNode != null)
        {
            CustomerEvent event = new CustomerEvent();
            event.setCategory(EventCategory.getBirthday());
            event.setDateTime(DateTime.parse(getPropertyValue(bdayNode, VCardParameterNames.BIRTHDAY_DATE)).Clone());
            contact.getEvents().add(event);
        }

        java.lang.Iterable<QueryNode> extBdayNodes = encoder.selectNodes(VCardConstants.EVENT, contactFilter);
        if (extBdayNodes != null)
        {
            for (QueryNode rdayNode : extBdayNodes)
            {
                CustomerEvent event = new CustomerEvent();
                QueryNode dateNode = rdayNode.selectSingleNode(VCardConstants.DATE, contactFilter);
                if (dateNode == null) continue;
                event.setDateTime(DateTime.parse(getPropertyValue(dateNode, VCardParameterNames.EVENT_DATE)).Clone());
                String eventType = getPropertyValue((rdayNode), VCardParameterNames.TYPE);
                if (eventType == null)
                {
                    eventType = StringHelper.EMPTY;
                }
                switch (categoryMap.get(StringHelper.normalize(eventType)))
                {
                    case 214:
                        event.setCategory(EventCategory.getAnniversary());
                        break;
                    default:
                        event.setCategory(new EventCategory(eventType, StringHelper.EMPTY));
                        break;
                }

                contact.getEvents().add(event);
            }

        }

        java.lang.Iterable<QueryNode> extImAddressNodes = encoder.selectNodes(VCardConstants.INSTANT_MESSENGER, contactFilter);
        if (extImAddressNodes != null)
        {
            for (QueryNode iaNode : extImAddressNodes)
            {
                InstantMessengerAddress imAddress = new InstantMessengerAddress();
                imAddress.setAddress(getPropertyValue(iaNode, VCardParameterNames.ADDRESS));
                String value = getPropertyValue(iaNode, VCardParameterNames.PROTOCOL);
                if (value == null)
                {
                    value = StringHelper.EMPTY;
                }
                String type = value;
                switch (categoryMap.get(StringHelper.normalize(type)))
                {
                    case 215:
                        imAddress.setCategory(InstantMessengerCategory.getAIM());
                        break;
                    case 216:
                        imAddress.setCategory(InstantMessengerCategory.getGoogleTalk());
                        break;
                    case 217:
                        imAddress.setCategory(InstantMessengerCategory.getICQ());
                        break;
                    case 218:
                        imAddress.setCategory(InstantMessengerCategory.getJabber());
                        break;
                    case 219:
                        imAddress.setCategory(InstantMessengerCategory.getMSN());
                        break;
                    case 220:
                        imAddress.setCategory(InstantMessengerCategory.getQQ());
                        break;
                    case 221:
                        imAddress.setCategory(InstantMessengerCategory.getSkype());
                        break;
                    case 222:
                        imAddress.setCategory(InstantMessengerCategory.getYahoo());
                        break;
                    default:
                        imAddress.setCategory(new InstantMessengerCategory(type));
                        break;
                }
                imAddress.setPrefered(true);
                contact.getInstantMessengers().add(imAddress);
            }
        }

        java.lang.Iterable<QueryNode> extRelatedNodes = encoder.selectNodes(VCardConstants.RELATED, contactFilter);
        if (extRelatedNodes != null)
        {
            for (QueryNode rdayNode : extRelatedNodes)
            {
                AssociatedPerson person = new AssociatedPerson();
                person.setName(rdayNode.getInnerText());

                String eventType = getPropertyValue((rdayNode), VCardParameterNames.TYPE);
                if (eventType == null)
                {
                    eventType = StringHelper.EMPTY;
                }

                switch (categoryMap.get(StringHelper.normalize(eventType)))
                {
                    case 223:
                        person.setCategory(AssociatedPersonCategory.getAssistant());
                        break;
                    case 224:
                        person.setCategory(AssociatedPersonCategory.getBrother());
                        break;
                    case 225:
                        person.setCategory(AssociatedPersonCategory.getChild());
                        break;
                    case 226:
                    case 227:
                        person.setCategory(AssociatedPersonCategory.getDomesticPartner());
                        break;
                    case 228:
                        person.setCategory(AssociatedPersonCategory.getFather());
                        break;
                    case 229:
                        person.setCategory(AssociatedPersonCategory.getFriend());
                        break;
                    case 230:
                        person.setCategory(AssociatedPersonCategory.getManager());
                        break;
                    case 231:
                        person.setCategory(AssociatedPersonCategory.getMother());
                        break;
                    case 232:
                        person.setCategory(AssociatedPersonCategory.getParent());
                        break;
                    case 233:
                        person.setCategory(AssociatedPersonCategory.getPartner());
                        break;
                    case 234:
                    case 235:
                        person.setCategory(AssociatedPersonCategory.getReferredBy());
                        break;
                    case 236:
                        person.setCategory(AssociatedPersonCategory.getRelative());
                        break;
                    case 237:
                        person.setCategory(AssociatedPersonCategory.getSister());
                        break;
                    case 238:
                        person.setCategory(AssociatedPersonCategory.getSpouse());
                        break;
                    default:
                        person.setCategory(new AssociatedPersonCategory(eventType));
                        break;
                }

                person.setPrefered(true);
                contact.getAssociatedPersons().add(person);
            }
        }

        // Get Id of contact photo
        String photoName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{VCardConstants.PHOTO, VCardParameterNames.PHOTO_LINK});
        QueryNode photoNode = encoder.selectByPath(photoName);
        if (photoNode != null && photoNode.getAttributes() != null &&
           (photoNode.getAttributes().getItem(StringDecoder.decode(new byte[]{})) != null) &&
           photoNode.getAttributes().getItem(VCardParameterNames.HREF) != null)
        {
            contact.setPhoto(new ContactPhoto());
            contact.getPhoto().getId().setValue(getPropertyValue(photoNode, VCardParameterNames.HREF));
        }

        String firstName = getPropertyText(encoder, "");

        contact.getId().setValue(CompositeId.toText(new CompositeId(firstName, vcardId)));

        QueryNode nameProperty = encoder.selectSingleNode(VCardConstants.NAME, contactFilter);
        if (nameProperty != null)
        {
            contact.setPrefix(getFilteredPropertyText(nameProperty, VCardConstants.NAME_PREFIX, contactFilter));
            contact.setGivenName(getFilteredPropertyText(nameProperty, VCardConstants.GIVEN_NAME, contactFilter));
            contact.setSurname(getFilteredPropertyText(nameProperty, VCardConstants.SURNAME, contactFilter));
            contact.setMiddleName(getFilteredPropertyText(nameProperty, VCardConstants.MIDDLE_NAME, contactFilter));
            contact.setDisplayName(getFilteredPropertyText(nameProperty, VCardConstants.DISPLAY_NAME, contactFilter));
            contact.setSuffix(getFilteredPropertyText(nameProperty, VCardConstants.NAME_SUFFIX, contactFilter));
        }

        QueryNode jobProperty = encoder.selectSingleNode(VCardConstants.ORGANIZATION, contactFilter);
        if (jobProperty != null)
        {
            contact.setJobTitle(getFilteredPropertyText(jobProperty, VCardConstants.JOB_TITLE, contactFilter));
            contact.setDepartmentName(getFilteredPropertyText(jobProperty, VCardConstants.DEPARTMENT, contactFilter));
            contact.setCompanyName(getFilteredPropertyText(jobProperty, VCardConstants.COMPANY, contactFilter));
            contact.setProfession(getFilteredPropertyText(jobProperty, VCardConstants.PROFESSION, contactFilter));
        }

        contact.setNotes(getPropertyText(encoder, VCardConstants.NOTE));


        String notesFormatText = getPropertyValue(encoder, StringDecoder.decode(new byte[]{}));
        if (notesFormatText != null)
        {
            switch (categoryMap.get(StringHelper.normalize(notesFormatText)))
            {
                case 239:
                    contact.setNotesFormat(1);
                    break;
                case 240:
                    contact.setNotesFormat(0);
                    break;
                default:
                    break;
            }
        }

        return contact;
    }

    protected final Contact convertContactRecord(StringFieldSet record)
    {
        Contact contact = new Contact();
        contact.setGivenName(record.getGivenName());
        contact.setSurname(record.getSurname());
        contact.setDisplayName(record.getDisplayName());
        contact.setNickname(record.getNickname());
        contact.getPhoneNumbers().setWork(record.getWorkPhone());
        contact.setCompanyName(record.getCompanyName());
        contact.setDepartmentName(record.getDepartmentName());
        contact.setOfficeLocation(record.getOfficeLocation());
        contact.setJobTitle(record.getJobTitle());

        EmailAddress address = new EmailAddress();
        address.setCategory(EmailAddressCategory.getEmail1());
        address.setPrefered(true);
        address.setAddress(record.getEmailAddress());
        contact.getEmailAddresses().add(address);
        return contact;
    }

}
