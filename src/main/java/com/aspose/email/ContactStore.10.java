package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class ContactStore
{
	protected int count;

	protected Iterable<NamedValue3> items;

	protected byte[] data = null;

	// Maps normalized vCard type parameters to switch keys
	private static final NameTable categoryMap;

	private MapiContact toMapiContact(VCardPropertyList VCard)
	{

		MapiContact contact = new MapiContact();
		MapiContactNamePropertySet namePropSet = new MapiContactNamePropertySet();
		contact.setNameInfo(namePropSet);

		if (VCard.hasName(""))
		{
			String [] nameValue = VCardProperty.splitValues(VCard.getByName("").getDecodedValue());

			if (nameValue.length > 0)
			{
				namePropSet.setSurname(nameValue[0]);

				if (nameValue.length > 1)
				{
					namePropSet.setGivenName(nameValue[1]);

					if (nameValue.length > 2)
					{
						namePropSet.setMiddleName(nameValue[2]);

						if (nameValue.length > 3)
						{
							namePropSet.setDisplayNamePrefix(nameValue[3]);

							if (nameValue.length > 4)
							{
								namePropSet.setGeneration(nameValue[4]);
							}
						}
					}
				}
			}
		}

		MapiContactPersonalInfoPropertySet personalPropSet = new MapiContactPersonalInfoPropertySet();
		contact.setPersonalInfo(personalPropSet);
		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setHobbies(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setHobbies(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue(), StringDecoder.decode(new byte[]{}), StringHelper.Empty), StringDecoder.decode(new byte[]{}), Newline.value()), StringDecoder.decode(new byte[]{}), "."), StringDecoder.decode(new byte[]{}), ","), StringDecoder.decode(new byte[]{}), ":"), StringDecoder.decode(new byte[]{}), ";"));
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setInstantMessagingAddress(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setInstantMessagingAddress(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			if (StringHelper.matchesAt(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue(), StringDecoder.decode(new byte[]{}), (short)5))
			{
				personalPropSet.setGender(2);
			}
			else
			{
				personalPropSet.setGender(1);
			}
		}

		VCardProperty [] urls = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (urls != null)
		{
			for (VCardProperty url :  urls)
			{
				if (url.getValues() != null)
				{
					boolean isPersonal = false;
					boolean isBusiness = false;

                    for (String value : VCardPropertyValues.collectValues(url))
					{
						switch (categoryMap.lookup(StringHelper.normalizeKey(value)))
						{
							case 167:
								isBusiness = true;
								break;
							case 168:
								isPersonal = true;
								break;
						}
					}

					if (isPersonal)
					{
						personalPropSet.setPersonalHomePage(url.getDecodedValue());
					}

					if (isBusiness)
					{
						personalPropSet.setBusinessHomePage(url.getDecodedValue());
					}

					if (!isBusiness && !isPersonal)
					{
						if (StringHelper.isNullOrEmpty(personalPropSet.getBusinessHomePage()))
						{
							personalPropSet.setBusinessHomePage(url.getDecodedValue());
						}
						else
						{
							personalPropSet.setPersonalHomePage(url.getDecodedValue());
						}
					}
				}
			}
		}

		MapiContactProfessionalPropertySet professionalPropSet = new MapiContactProfessionalPropertySet();
		contact.setProfessionalInfo(professionalPropSet);

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setTitle(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			String [] organizationValue = VCardProperty.splitValues(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());

			if (organizationValue.length > 0)
			{
				professionalPropSet.setCompanyName(organizationValue[0]);

				if (organizationValue.length > 1)
				{
					professionalPropSet.setDepartmentName(organizationValue[1]);
				}

			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setProfession(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setProfession(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		MapiContactTelephonePropertySet telephonePropSet = new MapiContactTelephonePropertySet();
		contact.setTelephones(telephonePropSet);
		VCardProperty [] phoneNumbers = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (phoneNumbers != null)
		{
			for (VCardProperty phoneNumber :  phoneNumbers)
			{
				List<String> elements = VCardPropertyValues.collectValues(phoneNumber);

				if (!elements.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String element : elements)
					{
						switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
						{
							case 167:
								if (StringHelper.isNullOrEmpty(telephonePropSet.getBusinessTelephoneNumber()))
								{
									telephonePropSet.setBusinessTelephoneNumber(phoneNumber.getDecodedValue());
								}
								else
								{
									telephonePropSet.setBusiness2TelephoneNumber(phoneNumber.getDecodedValue());
								}

								break;
							case 168:
								if (StringHelper.isNullOrEmpty(telephonePropSet.getHomeTelephoneNumber()))
								{
									telephonePropSet.setHomeTelephoneNumber(phoneNumber.getDecodedValue());
								}
								else
								{
									telephonePropSet.setHome2TelephoneNumber(phoneNumber.getDecodedValue());
								}

								break;
							case 180:
								telephonePropSet.setPrimaryTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 189:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 190:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 191:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 185:
								telephonePropSet.setMobileTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 187:
								telephonePropSet.setIsdnNumber(phoneNumber.getDecodedValue());
								break;
							case 186:
								telephonePropSet.setCarTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 188:
								telephonePropSet.setPagerTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 192:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 193:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
						}
					}
				}
			}
		}

		VCardProperty [] altPhones = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (altPhones != null)
		{
			for (VCardProperty altPhone :  altPhones)
			{
				List<String> elements = VCardPropertyValues.collectValues(altPhone);

				if (!elements.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String element : elements)
					{
						switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
						{
							case 353:
								telephonePropSet.setRadioTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 355:
								telephonePropSet.setCompanyMainTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 352:
								telephonePropSet.setAssistantTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 354:
								telephonePropSet.setCallbackTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 356:
								telephonePropSet.setTtyTddPhoneNumber(altPhone.getDecodedValue());
								break;
							case 357:
								telephonePropSet.setTelexNumber(altPhone.getDecodedValue());
								break;
						}
					}
				}
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setCallbackTelephoneNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setRadioTelephoneNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setTelexNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setTtyTddPhoneNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}
		MapiContactElectronicAddressPropertySet electronicAddressPropSet = new MapiContactElectronicAddressPropertySet();
		contact.setElectronicAddresses(electronicAddressPropSet);
		VCardProperty [] emailAddresses = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (emailAddresses.length > 0)
		{
			electronicAddressPropSet.setEmail1(new MapiContactElectronicAddress());
			electronicAddressPropSet.getEmail1().setEmailAddress(emailAddresses[0].getDecodedValue());

			if (emailAddresses.length > 1)
			{
				electronicAddressPropSet.setEmail2(new MapiContactElectronicAddress());
				electronicAddressPropSet.getEmail2().setEmailAddress(emailAddresses[1].getDecodedValue());

				if (emailAddresses.length > 2)
				{
					electronicAddressPropSet.setEmail3(new MapiContactElectronicAddress());
					electronicAddressPropSet.getEmail3().setEmailAddress(emailAddresses[2].getDecodedValue());
				}
			}
		}

		VCardProperty[] faxes = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (faxes != null)
		{
			for (VCardProperty fax :  faxes)
			{
				List<String> elements = VCardPropertyValues.collectValues(fax);

				if (elements.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String element : elements)
					{
						MapiContactElectronicAddress address = new MapiContactElectronicAddress();
						address.setFaxNumber(fax.getDecodedValue());

						switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
						{
							case 180:
								electronicAddressPropSet.setPrimaryFax(address);
								break;
							case 168:
								electronicAddressPropSet.setHomeFax(address);
								break;
							case 167:
								electronicAddressPropSet.setBusinessFax(address);
								break;
						}
					}
				}
			}
		}

		MapiContactPhysicalAddressPropertySet physicalAddressPropSet = new MapiContactPhysicalAddressPropertySet();
		contact.setPhysicalAddresses(physicalAddressPropSet);
		physicalAddressPropSet.setWorkAddress(new MapiContactPhysicalAddress());
		physicalAddressPropSet.setHomeAddress(new MapiContactPhysicalAddress());
		physicalAddressPropSet.setOtherAddress(new MapiContactPhysicalAddress());
		VCardProperty [] addresses = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (addresses != null)
		{
			for (VCardProperty address :  addresses)
			{
				boolean isMailingAddress = false;
				boolean isBusiness = false;
				boolean isPersonal = false;

				List<String> elements = VCardPropertyValues.collectValues(address);

				for (String element : elements)
				{
					switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
					{
						case 167:
							isBusiness = true;
							break;
						case 168:
							isPersonal = true;
							break;
						case 180:
							isMailingAddress = true;
							break;
					}
				}

				MapiContactPhysicalAddress addr = MapiContactPhysicalAddress.fromFormattedString(address.getDecodedValue());
				addr.setMailingAddress(isMailingAddress);
				if (isBusiness)
				{
					physicalAddressPropSet.setWorkAddress(addr);
				}
				if (isPersonal)
				{
					physicalAddressPropSet.setHomeAddress(addr);
				}
				if (!isBusiness && !isPersonal)
				{
					physicalAddressPropSet.setOtherAddress(addr);
				}
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			int[] ret = new int[]{0};
			boolean success = IntegerHelper.tryParseInt32(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue(), ret);

			if (success)
			{
				switch (ret[0])
				{
					case 1:
						physicalAddressPropSet.getHomeAddress().setMailingAddress(true);
						break;
					case 2:
						physicalAddressPropSet.getWorkAddress().setMailingAddress(true);
						break;
					case 3:
						physicalAddressPropSet.getOtherAddress().setMailingAddress(true);
						break;
				}
			}
		}

		MapiContactEventPropertySet eventPropSet = new MapiContactEventPropertySet();
		contact.setEvents(eventPropSet);
		DateTime birthday = new DateTime();
		DateTime [] result = new DateTime[] {birthday};

		boolean isBirthdagValid = (VCard.hasName(StringDecoder.decode(new byte[]{}))) && VCard.getByName(StringDecoder.decode(new byte[]{})).tryParseDate(result);

		result[0].CloneTo(birthday);
		if (isBirthdagValid)
		{
			eventPropSet.setBirthdayDateTime(birthday.Clone());
		}

		String weddingDate = StringHelper.Empty;
		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (!StringHelper.isNullOrEmpty(weddingDate))
		{
			result[0] = birthday;
			boolean validDate = DateTime.tryParse(weddingDate, result);
			result[0].CloneTo(birthday);

			if (validDate)
			{
				eventPropSet.setWeddingAnniversaryDateTime(birthday.Clone());
			}
			else
			{
				result[0] = birthday;
				validDate = DateTime.tryParseExact(weddingDate, StringDecoder.decode(new byte[]{}), null, 0, result);
				result[0].CloneTo(birthday);

				if (validDate)
				{
					eventPropSet.setWeddingAnniversaryDateTime(birthday.Clone());
				}
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			VCardPhoto photo = new VCardPhoto(VCard.getByName(StringDecoder.decode(new byte[]{})));

			if (photo.getValueLocation() == 0)
			{
				byte[] photo_data = ArrayHelper.cast(Array.boxing(photo.getData()).deepClone(), byte[].class);
				int code = mapTypeCode(photo.getPhotoType());

				if (code == -1)
				{
					code = HtmlNames.getFileTypeCode(photo_data);
				}

				contact.setPhoto(new MapiContactPhoto(photo_data, code));
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			if (VCard.getByName(StringDecoder.decode(new byte[]{})).getValueLocation() == 0)
			{
				String value = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
				value = StringHelper.replace(StringHelper.replace(value, "\n", StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), ";");

				VCardPropertyList vcardElements = null;
				MemoryStream mStream = new MemoryStream(EncodingProvider.getDefault().getBytes(value));

				try
				{
					vcardElements = VCardIO.load(mStream, EncodingProvider.getDefault());
				}
				finally
				{
					if (mStream != null)
						mStream.dispose();
				}

				if (vcardElements.hasName(""))
				{
					contact.getProfessionalInfo().setAssistant(vcardElements.getByName("").getDecodedValue());
				}

				if (vcardElements.hasName(StringDecoder.decode(new byte[]{})))
				{
					contact.getTelephones().setAssistantTelephoneNumber(vcardElements.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
				}
			}
		}

		contact.setsIMapiMessageItemMembers(MapiContact.messageClass, contact.getPersonalInfo().getNotes(), contact.getNameInfo().getDisplayName());

		return contact;
	}
}
