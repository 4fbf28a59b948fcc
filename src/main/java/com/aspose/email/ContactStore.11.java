package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.writers.VCardWriter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class ContactStore {
    protected Iterable<NamedValue3> items;

    protected Contact contact;

    protected byte[] data = null;

    private MapiContact createContact(Iterable<NamedValue3> properties) {
        MapiPropertyCollection props = buildMapiProperties(properties);

        MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(props));
        contact.setTelephones(new MapiContactTelephonePropertySet(props));
        contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
                props));
        contact.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet(
                props));
        contact.setEvents(new MapiContactEventPropertySet(props));
        contact.setPersonalInfo(new MapiContactPersonalInfoPropertySet(props));

        contact.setsIMapiMessageItemMembers(MapiContact.messageClass,
                StringHelper.EMPTY, StringHelper.EMPTY);

        if (props.get_Item(3604510L) != null) {
            contact.setSubject(props.get_Item(3604510L)
                    .getString());
        }

        if (props.get_Item(268435486L) != null) {
            contact.setBody(props.get_Item(268435486L).getString());
        }

        if (props.containsKey(1728512030L)) {
            contact.setFileAs(props.get_Item(1728512030L).getString());
        }

        return contact;
    }

    private MapiContact createContactFromData(StringFieldSet props) {
        MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(props.getGivenName(),
                StringHelper.EMPTY, props.getSurname()));
        contact.getNameInfo().setDisplayName(props.getDisplayName());
        contact.getNameInfo().setNickname(props.getNickname());

        if (!StringHelper.isNullOrEmpty(props.getBusinessTelephoneNumber())) {
            contact.setTelephones(new MapiContactTelephonePropertySet());
            contact.getTelephones().setBusinessTelephoneNumber(props.getBusinessTelephoneNumber());
        }

        if (!StringHelper.isNullOrEmpty(props.getTitle()) ||
                !StringHelper.isNullOrEmpty(props.getCompanyName()) ||
                !StringHelper.isNullOrEmpty(props.getDepartmentName()) ||
                !StringHelper.isNullOrEmpty(props.getOfficeLocation())) {
            contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
                    props.getTitle(), props.getCompanyName(),
                    props.getDepartmentName(), props.getOfficeLocation(),
                    null, null, null));
        }

        if (!StringHelper.isNullOrEmpty(props.getEmailAddress())) {
            contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet(props.getEmailAddress()));
        }

        contact.setsIMapiMessageItemMembers(MapiContact.messageClass,
                StringHelper.EMPTY, StringHelper.EMPTY);

        return contact;
    }

    private Stream writeContact(MapiContact contact) {
        MemoryStream stream = new MemoryStream();

        VCardWriter vCardWriter = null;
        try {
            vCardWriter = new VCardWriter(stream, EncodingProvider.getDefault());
            vCardWriter.writeVersion(1);
            vCardWriter.writeBegin();

            vCardWriter.writeProperty("", MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}), null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}), null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeParameter(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}), null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeSimpleValue(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeSimpleValue(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}),
                    contact.getSubject());

            if (contact.getNameInfo() != null) {
                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getGivenName());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getMiddleName());

                vCardWriter.writeValue("",
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getSurname());

                vCardWriter.writeValue("",
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getDisplayName());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getFileUnder());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getInitials());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getNickname());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getDisplayNamePrefix());
            }

            if (contact.getPhysicalAddresses() != null) {
                // first address marked as mailing address: 1 home, 2 work, 3 other, 0 none
                int mailingType = 0;

                if (contact.getPhysicalAddresses().getHomeAddress() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getStreet());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getPostOfficeBox());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getCity());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getStateOrProvince());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getPostalCode());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getCountry());

                    if (mailingType == 0 &&
                            contact.getPhysicalAddresses().getHomeAddress().isMailingAddress()) {
                        mailingType = 1;
                    }
                }

                if (contact.getPhysicalAddresses().getWorkAddress() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getStreet());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getPostOfficeBox());

                    vCardWriter.writeValue("",
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getCity());

                    vCardWriter.writeValue("",
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getStateOrProvince());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getPostalCode());

                    vCardWriter.writeValue("",
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getCountry());

                    if (mailingType == 0 &&
                            contact.getPhysicalAddresses().getWorkAddress().isMailingAddress()) {
                        mailingType = 2;
                    }
                }

                if (contact.getPhysicalAddresses().getOtherAddress() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getStreet());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getPostOfficeBox());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getCity());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getStateOrProvince());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getPostalCode());

                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getCountry());

                    if (mailingType == 0 &&
                            contact.getPhysicalAddresses().getOtherAddress()
                                    .isMailingAddress()) {
                        mailingType = 3;
                    }
                }

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        com.aspose.email.internal.numerics.IntegerHelper.formatInt32(mailingType));
            }

            if (contact.getTelephones() != null) {
                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getAssistantTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getBusinessTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getBusiness2TelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getHomeTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getHome2TelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getOtherTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getPagerTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getMobileTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getCarTelephoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getIsdnNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getTelexNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getTtyTddPhoneNumber());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getCallbackTelephoneNumber());
            }

            if (contact.getElectronicAddresses() != null) {
                if (contact.getElectronicAddresses().getBusinessFax() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getBusinessFax().getFaxNumber());
                }

                if (contact.getElectronicAddresses().getHomeFax() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getHomeFax().getFaxNumber());
                }

                if (contact.getElectronicAddresses().getPrimaryFax() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getPrimaryFax()
                                    .getFaxNumber());
                }

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}), "1");

                if (contact.getElectronicAddresses().getEmail1() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail1()
                                    .getEmailAddress());
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail1()
                                    .getDisplayName());
                }

                if (contact.getElectronicAddresses().getEmail2() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail2()
                                    .getEmailAddress());
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail2()
                                    .getDisplayName());
                }

                if (contact.getElectronicAddresses().getEmail3() != null) {
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail3()
                                    .getEmailAddress());
                    vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail3()
                                    .getDisplayName());
                }
            }

            if (contact.getProfessionalInfo() != null) {
                vCardWriter.writeValue("",
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getCompanyName());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getDepartmentName());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getTitle());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getManagerName());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getAssistant());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getProfession());
            }

            if (contact.getEvents() != null) {
                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getEvents().birthdayDateTime()
                                .toString(MessageDecoder.decode(new byte[]{})));

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getEvents().weddingAnniversaryDateTime()
                                .toString(MessageDecoder.decode(new byte[]{})));
            }

            if (contact.getPersonalInfo() != null) {
                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getSpouseName());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getPersonalHomePage());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getBusinessHomePage());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getHobbies());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        EnumExtensions.toString(MapiContactGender.class,
                                contact.getPersonalInfo().getGender()));

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getCustomerId());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getAccount());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getFtpSite());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getLanguage());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getLocation());

                vCardWriter.writeValue(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getGovernmentIdNumber());
            }

            vCardWriter.writeEnd();
            vCardWriter.writeEnd();
            vCardWriter.writeEnd();
        } finally {
            if (vCardWriter != null) {
                vCardWriter.dispose();
            }
        }

        return stream;
    }
}
