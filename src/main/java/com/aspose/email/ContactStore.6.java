package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;

class ContactStore{

	private static final Dictionary< KeyValuePair2, Long> errorCodes = new Dictionary<KeyValuePair2, Long>();
	protected int count;
	/// <summary>
	/// Build contact from property values
	/// </summary>
	/// <param name="collection">property values</param>
	/// <returns>Contact built from the values</returns>
	protected final Contact buildContact(Iterable<NamedValue3> collection) {
		Contact contact = new Contact();

		PostalAddress home = null;
		PostalAddress work = null;
		PostalAddress other = null;
		int prefAddress = 0;

		for (NamedValue3 mapi : collection) {
			String val = com.aspose.email.WebEncoder.decodeEntities(mapi.getType());

			switch(categoryMap.getIndex(StringHelper.normalize(mapi.getValue())))
			{
				case 241:
					switch(categoryMap.getIndex(StringHelper.normalize(mapi.getName())))
					{
						case 244:
							contact.getId().setValue(val);
							
							break;
						case 245:
							if (!(MessageDecoder.decode(new byte[]{}).equals(StringHelper.normalize(mapi.getType())) || MessageDecoder.decode(new byte[]{}).equals(StringHelper.normalize(mapi.getType()))))
								throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
							break;
						default:
							break;
					}
					break;
				case 242:
					switch(categoryMap.getIndex(StringHelper.normalize(mapi.getName())))
					{
						case 246:
							contact.setNotes(val);
							
							break;
						default:
							break;
					}
					break;
				case 243:
					DateTime dt = new DateTime();
					switch(categoryMap.getIndex(StringHelper.normalize(mapi.getName())))
					{
						case 230:
							contact.getAssociatedPersons().setManager(val);
							break;
						case 235:
							contact.getAssociatedPersons().setReferredBy(val);
							break;
						case 247:
						case 248:
						case 249:
							MailAddressCollection ma = new MailAddressCollection();
							ma.addParsedAddresses(val);
							if (ma.size() == 0)
								continue;
							MailAddress address = ma.get_Item(0);
							EmailAddress email = new EmailAddress(address.getAddress(), address.getDisplayName());

							// the sixth character of the name holds the e-mail slot number
							switch(mapi.getName().charAt(5))
							{
								case '1':
									contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail1(), email);
									break;
								case '2':
									contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail2(), email);
									break;
								case '3':
									contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail3(), email);
									break;
								default:
									break;
							}
							break;
						case 250:
							contact.setFileAs(val);
							
							break;
						case 251:
							int[] tmpNumber = {0};
							boolean check = com.aspose.email.internal.numerics.IntegerHelper.tryParseInt32(val, tmpNumber);
							if (!check)
								continue;
							switch (tmpNumber[0])
							{
								case 1:
									contact.setFileAsMapping(32791l);
									break;
								case 2:
									contact.setFileAsMapping(32823l);
									break;
								case 3:
									contact.setFileAsMapping(14870l);
									break;
								case 4:
									contact.setFileAsMapping(32793l);
									break;
								case 5:
									contact.setFileAsMapping(32792l);
									break;
								default:
									contact.setFileAsMapping(4294967295l);
									break;
							}
							
							break;
						case 252:
							contact.setAccount(val);
							
							break;
						case 253:
							contact.getUrls().setBusinessHomePage(val);
							
							break;
						case 254:
							contact.setDisplayName(val);
							
							break;
						case 255:
							contact.setCustomerId(val);
							
							break;
						case 256:
							contact.setDepartmentName(val);
							
							break;
						case 257:
							contact.getUrls().setFtp(val);
							
							break;
						case 258:
							contact.setGender(Base64Utils.toInt32(val));
							
							break;
						case 259:
							contact.setGivenName(val);
							
							break;
						case 260:
							contact.setGovernmentIdNumber(val);
							
							break;
						case 261:
							contact.setHobbies(val);
							
							break;
						case 262:
							contact.setInitials(val);
							
							break;
						case 263:
							contact.setLanguage(val);
							
							break;
						case 264:
							contact.setLocation(val);
							
							break;
						case 265:
							contact.getUrls().setProfile(val);
							
							break;
						case 266:
							contact.setMiddleName(val);
							
							break;
						case 267:
							contact.setSuffix(val);
							
							break;
						case 268:
							contact.setNickname(val);
							
							break;
						case 269:
							contact.setCompanyName(val);
							
							break;
						case 270:
							contact.getUrls().setHomePage(val);
							
							break;
						case 271:
							contact.setPrefix(val);
							
							break;
						case 272:
							contact.setProfession(val);
							
							break;
						case 273:
							contact.setOfficeLocation(val);
							
							break;
						case 274:
							contact.getAssociatedPersons().setAssistant(val);
							
							break;
						case 275:
							contact.setSurname(val);
							
							break;
						case 276:
							contact.getAssociatedPersons().setSpouse(val);
							
							break;
						case 277:
							contact.setJobTitle(val);
							
							break;
						case 278:
							DateTime[] parsedBirthday = {dt};
							if (DateTime.tryParse(val, parsedBirthday))
							{
								parsedBirthday[0].toUniversalTime().CloneTo(dt);
								contact.getEvents().setBirthday(dt);
							}
							else
								contact.getEvents().setBirthday((DateTime) null);
							
							break;
						case 279:
							DateTime[] parsedAnniversary = {dt};
							if (DateTime.tryParse(val, parsedAnniversary))
							{
								parsedAnniversary[0].toUniversalTime().CloneTo(dt);
								contact.getEvents().setAnniversary(dt);
							}
							else
								contact.getEvents().setAnniversary(null);
							
							break;
						case 280:
							if (work == null)
							{
								work = new PostalAddress();
								contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setAddress(val);
							break;
						case 281:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setCountryCode(val);
							
							break;
						case 282:
							if (work == null)
							{
								work = new PostalAddress();
								contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setCountry(val);
							
							break;
						case 283:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setCity(val);
							
							break;
						case 284:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setPostalCode(val);
							
							break;
						case 285:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setPostOfficeBox(val);
							
							break;
						case 286:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}

							work.setStateOrProvince(val);

							break;
						case 287:
							if (work == null)
							{
								work = new PostalAddress();
								contact.getPhysicalAddresses().setWorkAddress(work);
							}

							work.setStreet(val);
							
							break;
						case 288:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setCity(val);

							break;
						case 289:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setCountry(val);

							break;
						case 290:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setAddress(val);
							break;
						case 291:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setPostalCode(val);

							break;
						case 292:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setPostOfficeBox(val);
							
							break;
						case 293:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setStateOrProvince(val);

							break;
						case 294:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setStreet(val);

							break;
						case 295:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setCountryCode(val);
							
							break;
						case 296:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setCity(val);

							break;
						case 297:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setCountry(val);

							break;
						case 298:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setAddress(val);

							break;
						case 299:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setPostalCode(val);

							break;
						case 300:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setPostOfficeBox(val);
							
							break;
						case 301:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setStateOrProvince(val);

							break;
						case 302:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setStreet(val);

							break;
						case 303:
							contact.getPhoneNumbers().setCustom(val);
							
							break;
						case 304:
							contact.getPropertyValues().addItem(KnownPropertyList.LOCALITY, val);
							break;
						case 305:
							contact.getPropertyValues().addItem(KnownPropertyList.COUNTRY, val);
							break;
						case 306:
							contact.getPropertyValues().addItem(KnownPropertyList.POSTAL_ADDRESS, val);
							break;
						case 307:
							contact.getPropertyValues().addItem(KnownPropertyList.POSTAL_CODE, val);
							break;
						case 308:
							contact.getPropertyValues().addItem(KnownPropertyList.POST_OFFICE_BOX, val);
							break;
						case 309:
							contact.getPropertyValues().addItem(KnownPropertyList.STATE_OR_PROVINCE, val);
							break;
						case 310:
							contact.getPropertyValues().addItem(KnownPropertyList.STREET_ADDRESS, val);
							break;
						case 311:
							prefAddress = Base64Utils.toInt32(val);
							contact.getPropertyValues().addItem(KnownPropertyList.POSTAL_ADDRESS_ID, com.aspose.email.internal.runtime.ArrayHelper.toBytes(prefAddress));
							break;
						case 312:
							contact.getPropertyValues().addItem(KnownPropertyList.ORIGINAL_AUTHOR_NAME, val);
							break;
						case 313:
							contact.getPropertyValues().addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, val);
							break;
						case 314:
							contact.getPropertyValues().addItem(KnownPropertyList.BILLING, val);
							break;
						case 315:
							contact.getPropertyValues().addItem(KnownPropertyList.MESSAGE_HANDLING_SYSTEM_COMMON_NAME, val);
							break;
						case 316:
							contact.setOrganizationalIdNumber(val);
							contact.getPropertyValues().addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, val);
							break;
						case 317:
							long[] longTmp = {0L};
							boolean isLongTmp = com.aspose.email.internal.numerics.LongHelper.tryParse(val, longTmp);
							if (isLongTmp)
								contact.getPropertyValues().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, com.aspose.email.internal.runtime.ArrayHelper.toBytes(longTmp[0]));
							break;
						case 318:
							long[] longTmp2 = {0L};
							boolean isLongTmp2 = com.aspose.email.internal.numerics.LongHelper.tryParse(val, longTmp2);
							if (isLongTmp2)
								contact.getPropertyValues().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, com.aspose.email.internal.runtime.ArrayHelper.toBytes(longTmp2[0]));
							break;
						case 326:
							contact.getPropertyValues().addItem(KnownPropertyList.USER_CERTIFICATE, val);
							break;
						case 330:
							contact.getPhoneNumbers().setCallback(val);
							break;
						case 331:
							contact.getPhoneNumbers().setWorkFax(val);
							break;
						case 332:
							contact.getPhoneNumbers().setHomeFax(val);
							break;
						case 333:
							contact.getPhoneNumbers().setHome(val);
							break;
						case 334:
							PhoneNumber phoneHome2 = new PhoneNumber();
							phoneHome2.setNumber(val);
							phoneHome2.setCategory(PhoneNumberCategory.getHome());
							phoneHome2.setPrefered(false);
							contact.getPhoneNumbers().add(phoneHome2);
							break;
						case 335:
							contact.getPhoneNumbers().setIsdn(val);
							break;
						case 336:
							contact.getPhoneNumbers().setMobile(val);
							break;
						case 337:
							PhoneNumber phoneOff = new PhoneNumber();
							phoneOff.setNumber(val);
							phoneOff.setCategory(PhoneNumberCategory.getOffice());
							contact.getPhoneNumbers().add(phoneOff);
							break;
						case 338:
							PhoneNumber prefPhone = new PhoneNumber();
							prefPhone.setNumber(val);
							prefPhone.setCategory(PhoneNumberCategory.getOffice());
							prefPhone.setPrefered(true);
							contact.getPhoneNumbers().add(prefPhone);
							break;
						case 339:
							contact.getPhoneNumbers().setCompany(val);
							break;
						case 340:
							contact.getPhoneNumbers().setFax(val);
							break;
						case 341:
							contact.getPhoneNumbers().setCar(val);
							break;
						case 342:
							PhoneNumber phonePager = new PhoneNumber();
							phonePager.setCategory(PhoneNumberCategory.getPager());
							phonePager.setNumber(val);
							contact.getPhoneNumbers().add(phonePager);
							break;
						case 343:
							contact.getPhoneNumbers().setPager(val);
							break;
						case 344:
							contact.getPhoneNumbers().setAssistant(val);
							break;
						case 345:
							contact.getPhoneNumbers().setWork(val);
							break;
						case 346:
							PhoneNumber workNum = new PhoneNumber();
							workNum.setCategory(PhoneNumberCategory.getWork());
							workNum.setNumber(val);
							contact.getPhoneNumbers().add(workNum);
							break;
						case 347:
							contact.getPhoneNumbers().setTelex(val);
							break;
						case 348:
							contact.getPhoneNumbers().setTtyTdd(val);
							break;
						default:
							break;
						}
					break;
				default:
					break;
					
			}

		}

		PostalAddress dest = null;
		switch(prefAddress)
		{
			case 1://Home
				dest = contact.getPhysicalAddresses().getHomeAddress();
				break;
			case 2://Work
				dest = contact.getPhysicalAddresses().getWorkAddress();
				break;
			case 3://Other
				dest = contact.getPhysicalAddresses().getOtherAddress();
				break;
			default:
				break;
		}

		if (dest != null)
			dest.setMailingAddress(true);
		return contact;
	}
	private static final com.aspose.email.internal.util.NameTable categoryMap;
}
