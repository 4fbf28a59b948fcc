package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class ContactStore
{
	protected int count=0;
	protected byte data[] = null;
	// Maps normalized vCard property names and parameter values to the case labels below
	private static final NameTable categoryMap;

	protected final Contact readContact(VCardPropertyList properties)
	{
		Contact contact = new Contact();

         for (VCardProperty p : properties)
         {
        	 int t;
             switch (categoryMap.lookup(StringHelper.foldCase(p.getName())))
             {
                 case 128:

                         contact.setDisplayName(p.getDecodedValue());

                         break;

                 case 129:

                         String[] parts = VCardProperty.splitValues(p.getDecodedValue());

                         if (parts.length > 0)
                         {
                             contact.setSurname(parts[0]);
                         }

                         if (parts.length > 1)
                         {
                             contact.setGivenName(parts[1]);
                         }

                         if (parts.length > 2)
                         {
                             contact.setMiddleName(parts[2]);
                         }

                         if (parts.length > 3)
                         {
                             contact.setPrefix(parts[3]);
                         }

                         if (parts.length > 4)
                         {
                             contact.setSuffix(parts[4]);
                         }
                         break;

                 case 130:

                         contact.setNickname(p.getDecodedValue());

                         break;

                 case 131:

                         contact.setFileAs(p.getDecodedValue());

                         break;

                 case 132:

                         // Unescape the note text
                         contact.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), StringHelper.EMPTY), EncodedStrings.decode(new byte[] { }), Newline.get()), EncodedStrings.decode(new byte[] { }), "."), EncodedStrings.decode(new byte[] { }), ","), EncodedStrings.decode(new byte[] { }), ":"), EncodedStrings.decode(new byte[] { }), ";"));

                         break;

                 case 133:

                     case 134:

                         contact.setHobbies(p.getDecodedValue());

                         break;

                 case 135:

                         String[] orgValues = VCardProperty.splitValues(p.getDecodedValue());

                         if (orgValues.length > 0)
                         {
                             contact.setCompanyName(orgValues[0]);
                         }

                         if (orgValues.length > 1)
                         {
                             contact.setDepartmentName(orgValues[1]);
                         }

                         break;

                 case 136:

                         contact.setJobTitle(p.getDecodedValue());

                         break;

                 case 137:

                     case 138:

                         contact.setProfession(p.getDecodedValue());

                         break;

                 case 139:

                         contact.setPhoto(MapiContactPhoto.fromVCardPhoto(new VCardPhoto(p)));

                         break;

                 case 140:

                         contact.setGender(StringHelper.equals(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), ((short) (5))) ? 2 : 1);

                         break;

                 case 141:

                         Url url = new Url();
                         url.setHref(p.getDecodedValue());

                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         url.setCategory(UrlCategory.getWork());

                                         break;

                                 case 168:

                                         url.setCategory(UrlCategory.getHomePage());

                                         break;
                             }
                         }
                         contact.getUrls().add(url);
                         break;

                 case 142:

                         contact.setLanguage(p.getDecodedValue());

                         break;

                 case 143:

                         DateTime date = new DateTime();
                         DateTime[] refAllBirthdayDate = new DateTime[] { date };
                         t = !(DateTime.tryParse(p.getDecodedValue(), refAllBirthdayDate)) ? 1 : 0; refAllBirthdayDate[0].CloneTo(date);

                         // Fall back to an exact format when the general parse fails
                         if (t != 0)
                         {
                             refAllBirthdayDate[0] = date; DateTime.tryParseExact(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), null, 0, refAllBirthdayDate); refAllBirthdayDate[0].CloneTo(date);
                         }
                         CustomerEvent event = new CustomerEvent();
                         event.setDateTime(date.Clone());
                         event.setCategory(EventCategory.getBirthday());
                         contact.getEvents().add(event);
                         break;

                 case 144:

                     case 145:

                     case 146:

                     case 147:

                         DateTime anniversaryDate = new DateTime();
                         DateTime[] refAllBirthdayDate1 = new DateTime[] { anniversaryDate };
                         t = !(DateTime.tryParse(p.getDecodedValue(), refAllBirthdayDate1)) ? 1 : 0; refAllBirthdayDate1[0].CloneTo(anniversaryDate);

                         if (t != 0)
                         {
                             refAllBirthdayDate1[0] = anniversaryDate; DateTime.tryParseExact(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), null, 0, refAllBirthdayDate1); refAllBirthdayDate1[0].CloneTo(anniversaryDate);
                         }
                         CustomerEvent anniversary = new CustomerEvent();
                         anniversary.setDateTime(anniversaryDate.Clone());
                         anniversary.setCategory(EventCategory.getAnniversary());
                         contact.getEvents().add(anniversary);
                         break;

                 case 148:

                     case 149:

                     case 150:

                     case 151:

                         AssociatedPerson assistant = new AssociatedPerson();
                         assistant.setName(p.getDecodedValue());
                         assistant.setCategory(AssociatedPersonCategory.getAssistant());
                         contact.getAssociatedPersons().add(assistant);

                         break;

                 case 152:

                     case 153:

                     case 154:

                     case 155:

                         AssociatedPerson manager = new AssociatedPerson();
                         manager.setName(p.getDecodedValue());
                         manager.setCategory(AssociatedPersonCategory.getManager());
                         contact.getAssociatedPersons().add(manager);

                         break;

                 case 156:

                     case 157:

                     case 158:

                     case 159:

                         AssociatedPerson spouse = new AssociatedPerson();
                         spouse.setName(p.getDecodedValue());
                         spouse.setCategory(AssociatedPersonCategory.getSpouse());
                         contact.getAssociatedPersons().add(spouse);

                         break;

                 case 160:

                         AssociatedPerson child = new AssociatedPerson();
                         child.setName(p.getDecodedValue());
                         child.setCategory(AssociatedPersonCategory.getChild());
                         contact.getAssociatedPersons().add(child);

                         break;

                 case 161:

                         // The value holds an embedded vCard; parse it for the assistant's name and phone
                         if (p.getValueLocation() == 0)
                         {
                             String vcard = StringHelper.replace(StringHelper.replace(p.getDecodedValue(), "\n", EncodedStrings.decode(new byte[] { })), EncodedStrings.decode(new byte[] { }), ";");
                             VCardPropertyList contactProperties = VCardIO.load(new MemoryStream(EncodingProvider.getDefault().getBytes(vcard)), EncodingProvider.getDefault());

                             if (contactProperties.hasName(""))
                             {
                                 AssociatedPerson contactName = new AssociatedPerson();
                                 contactName.setName(contactProperties.getByName("").getDecodedValue());
                                 contactName.setCategory(AssociatedPersonCategory.getAssistant());
                                 contact.getAssociatedPersons().add(contactName);
                             }

                             if (contactProperties.hasName(EncodedStrings.decode(new byte[] { })))
                             {
                                 PhoneNumber contactWorkPhone = new PhoneNumber();
                                 contactWorkPhone.setNumber(contactProperties.getByName(EncodedStrings.decode(new byte[] { })).getDecodedValue());
                                 contactWorkPhone.setCategory(PhoneNumberCategory.getAssistant());
                                 contact.getPhoneNumbers().add(contactWorkPhone);
                             }
                         }

                         break;

                 case 162:

                     case 163:

                         InstantMessengerAddress im = new InstantMessengerAddress();
                         im.setAddress(p.getDecodedValue());

                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 169:

                                         im.setCategory(InstantMessengerCategory.getImAddress1());

                                         break;

                                 case 170:

                                         im.setCategory(InstantMessengerCategory.getImAddress2());

                                         break;

                                 case 171:

                                         im.setCategory(InstantMessengerCategory.getImAddress3());

                                         break;

                                 case 172:

                                         im.setCategory(InstantMessengerCategory.getAIM());

                                         break;

                                 case 173:

                                         im.setCategory(InstantMessengerCategory.getGoogleTalk());

                                         break;

                                 case 174:

                                         im.setCategory(InstantMessengerCategory.getICQ());

                                         break;

                                 case 175:

                                         im.setCategory(InstantMessengerCategory.getJabber());

                                         break;

                                 case 176:

                                         im.setCategory(InstantMessengerCategory.getMSN());

                                         break;

                                 case 177:

                                         im.setCategory(InstantMessengerCategory.getQQ());

                                         break;

                                 case 178:

                                         im.setCategory(InstantMessengerCategory.getSkype());

                                         break;

                                 case 179:

                                         im.setCategory(InstantMessengerCategory.getYahoo());

                                         break;

                                 default:

                                         im.setCategory(new InstantMessengerCategory(InstantMessengerCategory.CUSTOM_VALUE, value));

                                         break;
                             }
                         }
                         contact.getInstantMessengers().add(im);
                         break;

                 case 164:

                         PostalAddress adr = new PostalAddress();
                         String[] address = VCardProperty.splitValues(p.getDecodedValue());

                         if (address.length > 0)
                         {
                             adr.setPostOfficeBox(address[0]);
                         }

                         if (address.length > 2)
                         {
                             adr.setStreet(address[2]);
                         }

                         if (address.length > 3)
                         {
                             adr.setCity(address[3]);
                         }

                         if (address.length > 4)
                         {
                             adr.setStateOrProvince(address[4]);
                         }

                         if (address.length > 5)
                         {
                             adr.setPostalCode(address[5]);
                         }

                         if (address.length > 6)
                         {
                             adr.setCountry(address[6]);
                         }

                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         adr.setCategory(PostalAddressCategory.getWork());

                                         break;

                                 case 168:

                                         adr.setCategory(PostalAddressCategory.getHome());

                                         break;

                                 case 180:

                                         adr.setPrefered(true);

                                         break;
                             }
                         }
                         contact.getPhysicalAddresses().add(adr);
                         break;

                 case 165:

                         EmailAddress email = new EmailAddress();
                         email.setAddress(p.getDecodedValue());

                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         email.setCategory(EmailAddressCategory.getWork());

                                         break;

                                 case 168:

                                         email.setCategory(EmailAddressCategory.getHome());

                                         break;

                                 case 181:

                                         email.setCategory(EmailAddressCategory.getEmail1());

                                         break;

                                 case 182:

                                         email.setCategory(EmailAddressCategory.getEmail2());

                                         break;

                                 case 183:

                                         email.setCategory(EmailAddressCategory.getEmail3());

                                         break;

                                 default:

                                         email.setCategory(new EmailAddressCategory(EmailAddressCategory.CUSTOM_VALUE, value));

                                         break;
                             }
                         }
                         contact.getEmailAddresses().add(email);
                         break;

                 case 166:

                         List<String> categories = new List<String>();
                         boolean isWork = false;
                         boolean isHome = false;
                         boolean isFax = false;
                         PhoneNumber phone = new PhoneNumber();
                         phone.setNumber(p.getDecodedValue());
                         List<String> tempParts = VCardPropertyValues.collectValues(p);

                         // First pass: collect the work/home/fax flags so that fax numbers get the right category
                         for (String value : tempParts)
                         {
                             if (value == null)
                             {
                                 value = "";
                             }
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         isWork = true;

                                         break;

                                 case 168:

                                         isHome = true;

                                         break;

                                 case 184:

                                         isFax = true;

                                         break;
                             }
                         }
                         categories.addRange(tempParts);

                         for (String value : categories)
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         if(!(isFax))
                                         {
                                         phone.setCategory(PhoneNumberCategory.getWork());
                                         }

                                         break;

                                 case 168:

                                         if(!(isFax))
                                         {
                                         phone.setCategory(PhoneNumberCategory.getHome());
                                         }

                                         break;

                                 case 180:

                                         phone.setCategory(PhoneNumberCategory.getPrimary());

                                         break;

                                 case 184:

                                         if (isHome)
                                         {
                                             phone.setCategory(PhoneNumberCategory.getHomeFax());
                                         }
                                         else if (isWork)
                                         {
                                             phone.setCategory(PhoneNumberCategory.getWorkFax());
                                         }
                                         else
                                         {
                                             phone.setCategory(PhoneNumberCategory.getFax());
                                         }

                                         break;

                                 case 185:

                                         phone.setCategory(PhoneNumberCategory.getMobile());

                                         break;

                                 case 186:

                                         phone.setCategory(PhoneNumberCategory.getCar());

                                         break;

                                 case 187:

                                         phone.setCategory(PhoneNumberCategory.getIsdn());

                                         break;

                                 case 188:

                                         phone.setCategory(PhoneNumberCategory.getPager());

                                         break;

                                 case 189:

                                     case 190:

                                     case 191:

                                     case 192:

                                     case 193:

                                         phone.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, value));

                                         break;
                             }
                         }
                         contact.getPhoneNumbers().add(phone);
                         break;
             }
         }
         return contact;
	}

}
