package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

/**
 * Builds Contact objects from MAPI contacts; each converted contact starts empty and only receives
 * values that the MAPI side supplies.
 */
class ContactStore
{

	protected int count;

	/** Converts a MAPI contact into a Contact. */
	private Contact convertContact(MapiContact mf)
	{
		// mf must not be null, since its getters are called without a check. A null section leaves
		// the matching Contact fields and lists untouched.
		Contact c = new Contact();

		if (mf.getElectronicAddresses() != null)
		{

			// Email addresses are read from the electronic addresses first. Faxes from the same
			// object are appended at line 80, after all telephones, so faxes always come last in
			// the phone list.
			addEmailAddress(c.getEmailAddresses(), EmailAddressCategory.getEmail1(), mf.getElectronicAddresses().getEmail1());
			addEmailAddress(c.getEmailAddresses(), EmailAddressCategory.getEmail2(), mf.getElectronicAddresses().getEmail2());
			addEmailAddress(c.getEmailAddresses(), EmailAddressCategory.getEmail3(), mf.getElectronicAddresses().getEmail3());
		}

		if (mf.getPhysicalAddresses() != null)
		{

			if (mf.getPhysicalAddresses().getHomeAddress() != null)
			{
				c.getPhysicalAddresses().add(createPostalAddress(mf.getPhysicalAddresses().getHomeAddress(), PostalAddressCategory.getHome()));
			}
			if (mf.getPhysicalAddresses().getWorkAddress() != null)
			{
				c.getPhysicalAddresses().add(createPostalAddress(mf.getPhysicalAddresses().getWorkAddress(), PostalAddressCategory.getWork()));
			}
			if (mf.getPhysicalAddresses().getOtherAddress() != null)
			{
				c.getPhysicalAddresses().add(createPostalAddress(mf.getPhysicalAddresses().getOtherAddress(), PostalAddressCategory.getCustom()));
			}

		}
		if (mf.getTelephones() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getAssistantTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getAssistantTelephoneNumber(), PhoneNumberCategory.getAssistant()));
			// Business2 and Business share the work category and differ only in the flag: false
			// for Business2, true for Business. Home2 and Home at line 58 follow the same pattern.
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getBusiness2TelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getBusiness2TelephoneNumber(), PhoneNumberCategory.getWork(), false));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getBusinessTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getBusinessTelephoneNumber(), PhoneNumberCategory.getWork(), true));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getCallbackTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getCallbackTelephoneNumber(), PhoneNumberCategory.getCallback()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getCarTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getCarTelephoneNumber(), PhoneNumberCategory.getCar()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getCompanyMainTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getCompanyMainTelephoneNumber(), PhoneNumberCategory.getCompany()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getHome2TelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getHome2TelephoneNumber(), PhoneNumberCategory.getHome(), false));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getHomeTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getHomeTelephoneNumber(), PhoneNumberCategory.getHome(), true));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getIsdnNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getIsdnNumber(), PhoneNumberCategory.getIsdn()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getMobileTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getMobileTelephoneNumber(), PhoneNumberCategory.getMobile()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getOtherTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getOtherTelephoneNumber(), PhoneNumberCategory.getCustom()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getPrimaryTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getPrimaryTelephoneNumber(), PhoneNumberCategory.getPrimary()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getPagerTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getPagerTelephoneNumber(), PhoneNumberCategory.getPager()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getRadioTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getRadioTelephoneNumber(), PhoneNumberCategory.getRadio()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getTelexNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getTelexNumber(), PhoneNumberCategory.getTelex()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getTtyTddPhoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getTtyTddPhoneNumber(), PhoneNumberCategory.getTtyTdd()));
		}

		if (mf.getElectronicAddresses() != null)
		{
			// Faxes are checked only for a null object, not for an empty number, unlike the
			// telephones above.
			if (mf.getElectronicAddresses().getBusinessFax() != null)
				c.getPhoneNumbers().add(createPhoneNumber(mf.getElectronicAddresses().getBusinessFax().getFaxNumber(), PhoneNumberCategory.getWorkFax()));
			if (mf.getElectronicAddresses().getHomeFax() != null)
				c.getPhoneNumbers().add(createPhoneNumber(mf.getElectronicAddresses().getHomeFax().getFaxNumber(), PhoneNumberCategory.getHomeFax()));
			if (mf.getElectronicAddresses().getPrimaryFax() != null)
				c.getPhoneNumbers().add(createPhoneNumber(mf.getElectronicAddresses().getPrimaryFax().getFaxNumber(), PhoneNumberCategory.getFax()));
		}

		if (mf.getPersonalInfo() != null)
		{

			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getBusinessHomePage()) || !StringHelper.isNullOrEmpty(mf.getPersonalInfo().getHtml()))
			{
				String bh = mf.getPersonalInfo().getBusinessHomePage();
				// Html replaces the business home page only when that value is null. An empty
				// business home page is kept as it is.
				if (bh == null)
					bh = mf.getPersonalInfo().getHtml();
				c.getUrls().add(createUrl(bh, UrlCategory.getWork(), true));
			}
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getPersonalHomePage()))
				c.getUrls().add(createUrl(mf.getPersonalInfo().getPersonalHomePage(), UrlCategory.getHome(), true));
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getFtpSite()))
				c.getUrls().add(createUrl(mf.getPersonalInfo().getFtpSite(), UrlCategory.getFtp(), true));
		}

		if (mf.getEvents() != null)
		{

			// DateTime.MinValue counts as unset, so only dates strictly after it become events.
			// Clone keeps the event from sharing the source DateTime.
			if (DateTime.op_GreaterThan(mf.getEvents().getBirthdayDateTime(), DateTime.MinValue))
			{
				c.getEvents().add(createEvent(mf.getEvents().getBirthdayDateTime().Clone(), EventCategory.getBirthday()));
			}
			if (DateTime.op_GreaterThan(mf.getEvents().getAnniversaryDateTime(), DateTime.MinValue))
			{
				c.getEvents().add(createEvent(mf.getEvents().getAnniversaryDateTime().Clone(), EventCategory.getAnniversary()));
			}
		}

		if (mf.getPersonalInfo() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getInstantMessagingAddress()))
			{
				// A non-empty IM address is added here under the custom category. It is added
				// again at line 225 as a preferred ImAddress1 entry, so it yields two entries.
				c.getInstantMessengers().add(createInstantMessenger(mf.getPersonalInfo().getInstantMessagingAddress(), InstantMessengerCategory.getCustom()));
			}
		}

		if (mf.getAttachments() != null)
		{
			for (MapiAttachment attInfo : mf.getAttachments())
			{
				// Attachments that are null or have no bytes are skipped, so only attachments with
				// content are copied.
				if (attInfo == null || attInfo.getBinaryData() == null || attInfo.getBinaryData().length <= 0)
					continue;

				Attachment att = createAttachment(attInfo);
				c.getAttachments().addItem(att);

			}
		}
		if (mf.getPhoto() != null)
		{
			// A photo object with no data still produces a ContactPhoto with an empty array.
			// Non-empty data is copied into a new array, so the contact does not share the source
			// buffer.
			byte[] data = new byte[0];

			if (mf.getPhoto().getData() != null && mf.getPhoto().getData().length > 0)
			{
				data = new byte[mf.getPhoto().getData().length];
				Array.boxing(mf.getPhoto().getData()).copyTo(Array.boxing(data), 0);
			}
			c.setPhoto(new ContactPhoto(data, mf.getPhoto().getPhotoImageFormat()));
		}
		if (mf.getProfessionalInfo() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getProfessionalInfo().getAssistant()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getProfessionalInfo().getAssistant(), AssociatedPersonCategory.getAssistant()));
			}
			if (!StringHelper.isNullOrEmpty(mf.getProfessionalInfo().getManagerName()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getProfessionalInfo().getManagerName(), AssociatedPersonCategory.getManager()));
			}
		}
		if (mf.getPersonalInfo() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getSpouseName()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getPersonalInfo().getSpouseName(), AssociatedPersonCategory.getSpouse()));
			}
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getReferredByName()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getPersonalInfo().getReferredByName(), AssociatedPersonCategory.getReferredBy()));
			}
			if (mf.getPersonalInfo().getChildren() != null)
			{
				// Every child entry becomes an associated person, with no empty-string check.
				for (String ch : mf.getPersonalInfo().getChildren())
				{
					c.getAssociatedPersons().add(createAssociatedPerson(ch, AssociatedPersonCategory.getChild()));
				}
			}
		}

		if (mf.getNameInfo() != null)
		{
			c.setDisplayName(mf.getNameInfo().getDisplayName());
			c.setPrefix(mf.getNameInfo().getDisplayNamePrefix());
			c.setGivenName(mf.getNameInfo().getGivenName());
			c.setMiddleName(mf.getNameInfo().getMiddleName());
			c.setSurname(mf.getNameInfo().getSurname());
			c.setInitials(mf.getNameInfo().getInitials());
			c.setSuffix(mf.getNameInfo().getGeneration());
			c.setNickname(mf.getNameInfo().getNickname());
			c.setFileAs(mf.getNameInfo().getFileUnder());
			// Masking reads the int as unsigned 32-bit. For example, -1 becomes 4294967295 instead
			// of a negative long.
			c.setFileAsMapping(mf.getNameInfo().getFileUnderID() & 0xFFFFFFFFL);
		}

		if (mf.getPersonalInfo() != null)
		{
			c.setComputerNetworkName(mf.getPersonalInfo().getComputerNetworkName());
			c.setFreeBusyLocation(mf.getPersonalInfo().getFreeBusyLocation());
			c.setGender(mf.getPersonalInfo().getGender());
			c.setNotes(mf.getPersonalInfo().getNotes());

			// Codes other than 0, 1 and 2 leave the notes format at whatever Contact already
			// holds. Case 2 overwrites the notes set at line 199.
			switch (mf.getPersonalInfo().getNotesFormatCode())
			{
				case 1:
					c.setNotesFormat(1);
					break;
				case 0:
					c.setNotesFormat(0);
					break;
				case 2:
					// notes need converting before they are stored in format 1
					c.setNotesFormat(1);
					c.setNotes(TextCodec.decodeAscii(mf.getPersonalInfo().getNotes()));
					break;

			}

			c.setAccount(mf.getPersonalInfo().getAccount());
			c.setCustomerId(mf.getPersonalInfo().getCustomerId());
			c.setGovernmentIdNumber(mf.getPersonalInfo().getGovernmentIdNumber());
			c.setHobbies(mf.getPersonalInfo().getHobbies());
			c.setLanguage(mf.getPersonalInfo().getLanguage());
			c.setLocation(mf.getPersonalInfo().getLocation());
			c.setOrganizationalIdNumber(mf.getPersonalInfo().getOrganizationalIdNumber());

			// Null is mapped to an empty string here, so the check below rejects both null and
			// empty.
			String im1 = mf.getPersonalInfo().getInstantMessagingAddress();
			if (im1 == null)
				im1 = "";
			if (!StringHelper.isNullOrEmpty(im1))
			{
				InstantMessengerAddress ima = new InstantMessengerAddress();
				ima.setAddress(mf.getPersonalInfo().getInstantMessagingAddress());
				ima.setPrefered(true);
				ima.setCategory(InstantMessengerCategory.getImAddress1());
				c.getInstantMessengers().add(ima);
			}
		}

		if (mf.getProfessionalInfo() != null)
		{
			c.setCompanyName(mf.getProfessionalInfo().getCompanyName());
			c.setProfession(mf.getProfessionalInfo().getProfession());
			c.setJobTitle(mf.getProfessionalInfo().getTitle());
			c.setDepartmentName(mf.getProfessionalInfo().getDepartmentName());
			c.setOfficeLocation(mf.getProfessionalInfo().getOfficeLocation());
		}

		// Identifiers are copied whether or not any other section was present.
		c.getId().setItemId(mf.getItemId());
		c.getId().setChangeKey(mf.getChangeKey());
		c.getId().setEntryId(mf.getEntryId());
		return c;
	}

	/**
	 * Creates a preferred associated person.
	 *
	 * @param name Person name.
	 * @param category Category of associated person.
	 * @return Associated person structure.
	 */
	private AssociatedPerson createAssociatedPerson(String name, AssociatedPersonCategory category)
	{
		AssociatedPerson ap = new AssociatedPerson();
		ap.setCategory(category);
		ap.setName(name);
		ap.setPrefered(true);
		return ap;
	}

	/**
	 * The stream wraps the attachment's bytes. The attachment is named from the long file name.
	 */
	private Attachment createAttachment(MapiAttachment info)
	{
		MemoryStream contentStream = new MemoryStream(info.getBinaryData());
		return new Attachment(contentStream, info.getLongFileName());
	}

}
