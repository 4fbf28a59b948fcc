/*
 * Converts contact data between an EWS ContactItemType and the library's Contact and MapiContact
 * models, in both directions. The inherited count field records which source the converter was
 * built from. It is 1 for an EWS item held in the item field, 0 for a Contact, 3 for a
 * MapiContact, and 2, 4, 5 or 6 for sources kept in other inherited fields. Each conversion method
 * checks that mode first. The EWS-item paths convert the item here, while the others defer to
 * ContactStore or, for getItem, obtain a Contact or MapiContact and map it onto a new item.
 * Category-based branches resolve names through the shared nameTable, and the literal case numbers
 * used throughout the class are positions in that table.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressIndexType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressKeyType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Holds one active source, chosen by the constructor through the inherited count field plus one
 * reference. Every conversion method reads count again rather than caching a result, so the
 * item-backed paths build a fresh object on each call.
 */
class ContactConverter extends ContactStore
{
	private int sourceVersion = 1;
	/**
	 * Source EWS contact item. It is set only by the item constructor and read only on the paths
	 * taken when count is 1.
	 */
	private com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType item;

	//
	// Construction
	//

	public ContactConverter(Contact contact)
	{
		// Wraps an existing Contact. A null argument is rejected before any state is set.
		if (contact == null)
			throw new AsposeArgumentNullException("Parameter can not be null");

		// Mode 0 makes getItem map this Contact directly and sends toContact, toMapiContact,
		// toVCard and toStream to the ContactStore implementations.
		count = 0;
		this.contact = contact;
	}

	/**
	 * Wraps a MapiContact, with the same null rule as the Contact constructor.
	 */
	public ContactConverter(MapiContact mapiContact)
	{
		if (mapiContact == null)
			throw new AsposeArgumentNullException("Parameter can not be null");

		// Mode 3 makes getItem use the MapiContact overload of toItem, which copies MAPI property
		// sets field by field.
		count = 3;
		this.mapiContact = mapiContact;
	}

	/**
	 * Wraps an EWS contact item after checking that it is non-null and that its item class begins
	 * with the MAPI contact message class.
	 */
	public ContactConverter(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType item)
	{
		// The mode is assigned before validation. If either check throws, the constructor does not
		// complete and the value is never observed.
		count = 1;

		if (item == null)
			throw new AsposeArgumentNullException("Parameter can not be null");

		// This is a prefix test, not an equality test, so item classes that extend
		// MapiContact.messageClass with a suffix are accepted. Any other item class raises an
		// invalid-operation error.
		if (StringHelper.startsWith(item.getItemClass(), MapiContact.messageClass, StringComparisonHelper.getDefaultComparison()) == false)
			throw new AsposeInvalidOperationException("Message class does not meet IPM.Contact");

		this.item = item;
	}

	//
	// Converting
	//
	/// <summary>
	/// Gets the Contact representing the instance of this Converter.
	/// </summary>
	@Override
	Contact toContact()
	{
		// Only the EWS-backed mode is converted here; every other mode uses the base
		// implementation.
		return count == 1 ? toContact(item) : super.toContact();
	}

	/**
	 * Builds a new Contact from the EWS item in fixed stages: email, postal addresses, mailing
	 * flag, phones, web page, dates, instant messengers, attachments, photo, associated persons,
	 * names, notes, work fields, file-as mapping, id and extended properties. Later stages depend
	 * on earlier ones. The mailing flag and the extended address fields look up addresses added by
	 * the postal stage, and extended properties can overwrite values such as the account set from
	 * the alias.
	 */
	private Contact toContact(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType item)
	{
		Contact contact = new Contact();

		/**
		Copy all simple mappings.
		*/
		//
		// Email addresses
		//
		if (item.getEmailAddresses() != null)
		{
			// Each non-empty entry becomes one preferred EmailAddress, and the dictionary key
			// decides its category. Prefix stripping writes back into the source entry, so the
			// item given to the constructor is altered and a later conversion of the same item
			// sees the shortened value.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType emailItem : item.getEmailAddresses().getEntry())
			{
				// Null or empty values are dropped entirely, so their display names and routing
				// types are not carried over either.
				if (StringHelper.isNullOrEmpty(emailItem.getValue()))
					continue;

				//
				// Drop the leading characters when the value starts with one of the known prefixes.
				//
				if (StringHelper.startsWith(emailItem.getValue(), StringDecoder.decode(new byte[]{}), (short) 3))
					emailItem.setValue(StringHelper.remove(emailItem.getValue(), 0, 5));
				// This check runs after the five-character removal, so a value can be shortened
				// twice if what remains starts with either of these prefixes. Here four characters
				// go, so a 20-character value matching both steps ends up with 11.
				if (StringHelper.startsWith(emailItem.getValue(), StringDecoder.decode(new byte[]{}), (short) 3)
					|| StringHelper.startsWith(emailItem.getValue(), StringDecoder.decode(new byte[]{}), (short) 3))
					emailItem.setValue(StringHelper.remove(emailItem.getValue(), 0, 4));

				// The address comes from the stripped value and the display name from the entry
				// name. The routing type is copied as given, even when it is null.
				EmailAddress emailAddress = new EmailAddress(emailItem.getValue(), emailItem.getName());
				emailAddress.setRoutingType(emailItem.getRoutingType());
				// Every imported address is marked preferred, whatever its key.
				emailAddress.setPrefered(true);

				// EMAIL_ADDRESS_1 to 3 map onto Email1 to Email3, and any other key gives the
				// custom category. toItem writes only categories found at name-table positions 27
				// to 29, so custom addresses are not exported again.
				switch (emailItem.getKey())
				{
				case EMAIL_ADDRESS_1:
					emailAddress.setCategory(EmailAddressCategory.getEmail1());
					break;
				case EMAIL_ADDRESS_2:
					emailAddress.setCategory(EmailAddressCategory.getEmail2());
					break;
				case EMAIL_ADDRESS_3:
					emailAddress.setCategory(EmailAddressCategory.getEmail3());
					break;
				default:
					emailAddress.setCategory(EmailAddressCategory.getCustom());
					break;
				}

				contact.getEmailAddresses().add(emailAddress);
			}
		}

		//
		//Postal address 
		//
		if (item.getPhysicalAddresses() != null)
		{
			// Each entry is copied to a new PostalAddress with city, country, postal code, state
			// and street. Country code, full address text and post-office box can arrive later
			// through extended properties.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType physicalAddress : item.getPhysicalAddresses().getEntry())
			{
				PostalAddress address = new PostalAddress();

				address.setCity(physicalAddress.getCity());
				address.setCountry(physicalAddress.getCountryOrRegion());
				address.setPostalCode(physicalAddress.getPostalCode());
				address.setStateOrProvince(physicalAddress.getState());
				address.setStreet(physicalAddress.getStreet());

				// Each address is preferred. Whether it is the mailing address is decided after
				// the loop from PostalAddressIndex.
				address.setPrefered(true);

				// An unrecognised key throws and aborts the whole conversion, unlike the email and
				// phone loops, which fall back to a default.
				switch (physicalAddress.getKey())
				{
				case BUSINESS:
					address.setCategory(PostalAddressCategory.getWork());
					break;
				case HOME:
					address.setCategory(PostalAddressCategory.getHome());
					break;
				case OTHER:
					address.setCategory(PostalAddressCategory.getCustom());
					break;
				default:
					throw new ArgumentOutOfRangeException();
				}

				contact.getPhysicalAddresses().add(address);
			}
		}

		//
		// If the postal address index is set, mark that address as the mailing address.
		//
		PostalAddress postalAddressItem = null;

		// This step must come after the postal loop, because it finds the address through the
		// collection's work, home and other accessors. The result is null-checked before the flag
		// is set.
		if (item.getPostalAddressIndex() != null)
		{
			switch (item.getPostalAddressIndex())
			{
			case BUSINESS:
				postalAddressItem = contact.getPhysicalAddresses().getWorkAddress();
				break;
			case HOME:
				postalAddressItem = contact.getPhysicalAddresses().getHomeAddress();
				break;
			case OTHER:
				postalAddressItem = contact.getPhysicalAddresses().getOtherAddress();
				break;
			// NONE and any unlisted index leave postalAddressItem null, so no address is flagged.
			case NONE:
			default:
				break;
			}
		}

		if (postalAddressItem != null)
			postalAddressItem.setMailingAddress(true);

		//
		// Phone nos.
		//
		if (item.getPhoneNumbers() != null)
		{
			// Every entry is added, even one whose key has no case below. Such a number keeps
			// whatever category a new PhoneNumber starts with.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneNumber : item.getPhoneNumbers().getEntry())
			{
				// The value is copied even when it is null. Category and preference then follow
				// from the key.
				PhoneNumber at = new PhoneNumber();
				at.setNumber(phoneNumber.getValue());
				at.setPrefered(true);

				switch (phoneNumber.getKey())
				{
				case ASSISTANT_PHONE:
					at.setCategory(PhoneNumberCategory.getAssistant());
					break;
				case BUSINESS_PHONE:
					at.setCategory(PhoneNumberCategory.getWork());
					break;
				// Second business and home numbers reuse the main category and are marked not
				// preferred. toItem reads this flag back and picks BUSINESS_PHONE_2 or
				// HOME_PHONE_2 for a non-preferred work or home number, so the pair survives a
				// round trip.
				case BUSINESS_PHONE_2:
					at.setCategory(PhoneNumberCategory.getWork());
					at.setPrefered(false);
					break;
				case CALLBACK:
					at.setCategory(PhoneNumberCategory.getCallback());
					break;
				case CAR_PHONE:
					at.setCategory(PhoneNumberCategory.getCar());
					break;
				case COMPANY_MAIN_PHONE:
					at.setCategory(PhoneNumberCategory.getCompany());
					break;
				case HOME_PHONE:
					at.setCategory(PhoneNumberCategory.getHome());
					break;
				case HOME_PHONE_2:
					at.setCategory(PhoneNumberCategory.getHome());
					at.setPrefered(false);
					break;
				case ISDN:
					at.setCategory(PhoneNumberCategory.getIsdn());
					break;
				case MOBILE_PHONE:
					at.setCategory(PhoneNumberCategory.getMobile());
					break;
				// OTHER_TELEPHONE becomes the custom category. On the way back, toItem also treats
				// a missing category as custom before its lookup.
				case OTHER_TELEPHONE:
					at.setCategory(PhoneNumberCategory.getCustom());
					break;
				case PAGER:
					at.setCategory(PhoneNumberCategory.getPager());
					break;
				case PRIMARY_PHONE:
					at.setCategory(PhoneNumberCategory.getPrimary());
					break;
				case RADIO_PHONE:
					at.setCategory(PhoneNumberCategory.getRadio());
					break;
				case TELEX:
					at.setCategory(PhoneNumberCategory.getTelex());
					break;
				case TTY_TDD_PHONE:
					at.setCategory(PhoneNumberCategory.getTtyTdd());
					break;
				case BUSINESS_FAX:
					at.setCategory(PhoneNumberCategory.getWorkFax());
					break;
				case HOME_FAX:
					at.setCategory(PhoneNumberCategory.getHomeFax());
					break;
				case OTHER_FAX:
					at.setCategory(PhoneNumberCategory.getFax());
					break;
				default:
					break;
				}

				contact.getPhoneNumbers().add(at);
			}
		}

		//
		// Url
		//
		contact.getUrls().setBusinessHomePage(item.getBusinessHomePage());

		//
		// Dates
		//
		if (item.getBirthday() != null)
			contact.getEvents().setBirthday(DateConverter2.toDateTime(item.getBirthday()));

		// Dates are converted only when present, leaving the Contact's own values otherwise. On
		// the way back, toItem skips any event still equal to DateTime.MinValue.
		if (item.getWeddingAnniversary() != null)
			contact.getEvents().setWeddingAnniversary(DateConverter2.toDateTime(item.getWeddingAnniversary()));

		//
		// Instant Messengers
		//
		if (item.getImAddresses() != null)
		{
			// Each IM entry becomes a preferred InstantMessengerAddress. A key outside
			// IM_ADDRESS_1 to 3 leaves the category unset, but the entry is still added.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType im : item.getImAddresses().getEntry())
			{
				InstantMessengerAddress address = new InstantMessengerAddress();

				address.setAddress(im.getValue());
				address.setPrefered(true);

				switch (im.getKey())
				{
				case IM_ADDRESS_1:
					address.setCategory(InstantMessengerCategory.getImAddress1());
					break;
				case IM_ADDRESS_2:
					address.setCategory(InstantMessengerCategory.getImAddress2());
					break;
				case IM_ADDRESS_3:
					address.setCategory(InstantMessengerCategory.getImAddress3());
					break;
				default:
					break;
				}

				contact.getInstantMessengers().add(address);
			}
		}

		// First attachment pass: regular file attachments and item attachments become Attachment
		// objects. Attachments flagged as the contact photo are skipped here and handled by the
		// second pass.
		if (item.getAttachments() != null)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType attachmentType : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				//
				// Extract file attachments.
				//
				FileAttachmentType fileAttachment = ArrayHelper.castOrNull(attachmentType, FileAttachmentType.class);
				if (fileAttachment != null)
				{
					// IsContactPhoto is a nullable Boolean, so null is checked first and treated
					// as false before unboxing.
					if (fileAttachment.isIsContactPhoto() != null && fileAttachment.isIsContactPhoto())
						continue;

					byte[] content = fileAttachment.getContent();
					// A file attachment without content is stored as an empty stream rather than
					// dropped.
					if (content == null)
						content = new byte[0];

					Attachment attachment = new Attachment(new MemoryStream(content), fileAttachment.getName(),
						fileAttachment.getContentType());

					// When present, the EWS attachment id is recorded on the attachment's id;
					// otherwise that id is left as constructed.
					if (fileAttachment.getAttachmentId() != null)
						attachment.getAttachmentId().setEWSId(fileAttachment.getAttachmentId().getId());

					// Attachments are added in the item's own order, with photo attachments left
					// out.
					contact.getAttachments().addItem(attachment);

				}
				else
				{

					// Item attachments carry their item's MIME content as Base64 text, which is
					// decoded to bytes. Any missing link in the item, MIME content or value chain
					// leaves an empty stream.
					if (attachmentType instanceof ItemAttachmentType)
					{
						ItemAttachmentType itemAttachment = (ItemAttachmentType)attachmentType;

						byte[] content = new byte[0];
						if (itemAttachment.getItem() != null && itemAttachment.getItem().getMimeContent() != null
							&& itemAttachment.getItem().getMimeContent().getValue() != null)
							content = Base64Utils.decode(itemAttachment.getItem().getMimeContent().getValue());

						Attachment attachment = new Attachment(new MemoryStream(content), itemAttachment.getName(),
							itemAttachment.getContentType());

						if (itemAttachment.getAttachmentId() != null)
							attachment.getAttachmentId().setEWSId(itemAttachment.getAttachmentId().getId());

						contact.getAttachments().addItem(attachment);

					}
					else
					{
						// Any attachment that is neither a file nor an item attachment stops the
						// conversion with an exception.
						throw new InvalidOperationException("Unknown attachment type.");
					}
				}
			}
		}

		//
		// Extract all the file attachments to see if one of them is the photo
		// attachment.
		//
		if (item.getAttachments() != null)
		{
			// This second pass looks only at file attachments flagged as the contact photo. If
			// several are flagged, each replaces the previous photo and the last one wins.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType attachmentType : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				FileAttachmentType fileAttachment = ArrayHelper.castOrNull(attachmentType, FileAttachmentType.class);
				if (fileAttachment == null)
					continue;
				if (!(fileAttachment.isIsContactPhoto() != null && fileAttachment.isIsContactPhoto()))
					continue;

				byte[] content = fileAttachment.getContent();
				if (content == null)
					content = new byte[0];

				String contentType = fileAttachment.getContentType();
				// Without a content type, the media type is derived from the file name, and
				// parseImageFormat turns it into the photo's image format.
				if (contentType == null)
					contentType = MediaTypeNames.parseName(fileAttachment.getName());

				contact.setPhoto(new ContactPhoto(content, MapiContactPhoto.parseImageFormat(contentType)));
				// A photo without an attachment id gets an empty EWS id rather than null.
				contact.getPhoto().getId().setEWSId(fileAttachment.getAttachmentId() != null ? fileAttachment.getAttachmentId().getId() : StringHelper.EMPTY);
			}
		}

		//
		// Assoc Persons
		//
		contact.getAssociatedPersons().setSpouse(item.getSpouseName());
		contact.getAssociatedPersons().setAssistant(item.getAssistantName());
		contact.getAssociatedPersons().setManager(item.getManager());

		// Each child name becomes a separate AssociatedPerson with the child category. toItem
		// collects these back into a single Children list.
		if (item.getChildren() != null)
		{
			for (String child : item.getChildren().getString())
			{
				AssociatedPerson ap = new AssociatedPerson();
				ap.setCategory(AssociatedPersonCategory.getChild());
				ap.setName(child);
				contact.getAssociatedPersons().add(ap);
			}
		}

		//
		// Name parts
		//
		contact.setGivenName(item.getGivenName());
		contact.setMiddleName(item.getMiddleName());
		contact.setSurname(item.getSurname());
		contact.setInitials(item.getInitials());
		// The EWS generation field maps to the Contact suffix, and toItem writes the suffix back
		// to generation.
		contact.setSuffix(item.getGeneration());

		//
		// Note
		//
		if (item.getBody() != null)
		{
			// Notes format codes are 0 for text and 1 for HTML, the same codes toItem reads. Any
			// other body type leaves the format untouched.
			contact.setNotes(item.getBody().getValue());

			switch (item.getBody().getBodyType())
			{
			case TEXT:
				contact.setNotesFormat(0);
				break;
			case HTML:
				contact.setNotesFormat(1);
				break;
			default:
				break;
			}
		}

		contact.setCompanyName(item.getCompanyName());
		contact.setProfession(item.getProfession());
		contact.setFileAs(item.getFileAs());
		contact.setNickname(item.getNickname());
		// The alias fills the account first. An extended property matching name-table position 9,
		// processed later in this method, replaces it.
		contact.setAccount(item.getAlias());
		contact.setJobTitle(item.getJobTitle());
		contact.setDisplayName(item.getDisplayName());
		contact.setDepartmentName(item.getDepartment());

		//
		// File under
		//
		if (item.getFileAsMapping() != null)
		{
			// Translates the EWS file-as mapping into the numeric codes held by Contact, and
			// toItem performs the inverse switch. For example, LAST_COMMA_FIRST becomes 0x8017
			// here, and 0x8017 maps back to LAST_COMMA_FIRST.
			switch (item.getFileAsMapping())
			{
			case NONE:
				// NONE stores 0xFFFFFFFF, which toItem narrows to the int -1. That value has no
				// case there, so it falls to the default branch and returns as NONE.
				contact.setFileAsMapping(0xFFFFFFFFL);
				break;
			case COMPANY:
				contact.setFileAsMapping(0x3A16L);
				break;

			case LAST_COMMA_FIRST:
				contact.setFileAsMapping(0x8017L);
				break;
			case LAST_FIRST:
				contact.setFileAsMapping(0x8030L);
				break;
			case LAST_SPACE_FIRST:
				contact.setFileAsMapping(0x8031L);
				break;
			case LAST_COMMA_FIRST_COMPANY:
				contact.setFileAsMapping(0x8019L);
				break;
			case LAST_FIRST_COMPANY:
				contact.setFileAsMapping(0x8034L);
				break;
			case LAST_SPACE_FIRST_COMPANY:
				contact.setFileAsMapping(0x8035L);
				break;
			case COMPANY_LAST_COMMA_FIRST:
				contact.setFileAsMapping(0x8018L);
				break;
			case COMPANY_LAST_FIRST:
				contact.setFileAsMapping(0x8032L);
				break;
			case COMPANY_LAST_SPACE_FIRST:
				contact.setFileAsMapping(0x8033L);
				break;
			case FIRST_SPACE_LAST:
				contact.setFileAsMapping(0x8037L);
				break;
			case LAST_FIRST_SUFFIX:
				contact.setFileAsMapping(0x8036L);
				break;
			case DISPLAY_NAME:
				contact.setFileAsMapping(0x3001L);
				break;
			case EMPTY:
				// EMPTY stores 0. toItem maps 0 back to EMPTY but then leaves out FileAs, because
				// it copies FileAs only when the mapping is non-zero.
				contact.setFileAsMapping(0);
				break;
			default:
				// Any other mapping value throws and ends the conversion.
				throw new AsposeArgumentOutOfRangeException();
			}
		}

		//
		// IDs
		//
		contact.getId().setEWSId(item.getItemId() != null ? item.getItemId().getId() : null);

		//
		// Other
		//
		contact.setOfficeLocation(item.getOfficeLocation());

		//
		// Extended properties.
		//
		if (item.getExtendedProperty() != null)
		{
			// Each extended property is decoded into a descriptor and a typed value, and its
			// canonical name is looked up in nameTable. The position chooses a dedicated Contact
			// field; all other names are kept in the contact's property bag.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType exp : item.getExtendedProperty())
			{
				PropertyDescriptor descriptor = ItemIdHelper.toPropertyDescriptor(exp.getExtendedFieldURI());
				java.lang.Object value = ItemIdHelper.toValue(descriptor, exp.getItem(), null);

				// Positions 0 to 17 of nameTable correspond one-to-one to the cases below.
				// Reordering or inserting table entries therefore changes which field receives
				// each property.
				switch (nameTable.indexOf(descriptor.getCanonicalName()))
				{
				case 0:
					// Address extras apply only to an address created by the postal stage. With no
					// home address, the value is discarded and is not stored in the property bag
					// either. Work (3 to 5) and other (6 to 8) follow the same rule.
					if (contact.getPhysicalAddresses().getHomeAddress() != null)
						contact.getPhysicalAddresses().getHomeAddress().setCountryCode(ArrayHelper.castOrNull(value, String.class));
					break;
				case 1:
					if (contact.getPhysicalAddresses().getHomeAddress() != null)
						contact.getPhysicalAddresses().getHomeAddress().setAddress(ArrayHelper.castOrNull(value, String.class));
					break;
				case 2:
					if (contact.getPhysicalAddresses().getHomeAddress() != null)
						contact.getPhysicalAddresses().getHomeAddress().setPostOfficeBox(ArrayHelper.castOrNull(value, String.class));
					break;

				case 3:
					if (contact.getPhysicalAddresses().getWorkAddress() != null)
						contact.getPhysicalAddresses().getWorkAddress().setCountryCode(ArrayHelper.castOrNull(value, String.class));
					break;
				case 4:
					if (contact.getPhysicalAddresses().getWorkAddress() != null)
						contact.getPhysicalAddresses().getWorkAddress().setAddress(ArrayHelper.castOrNull(value, String.class));
					break;
				case 5:
					if (contact.getPhysicalAddresses().getWorkAddress() != null)
						contact.getPhysicalAddresses().getWorkAddress().setPostOfficeBox(ArrayHelper.castOrNull(value, String.class));
					break;

				case 6:
					if (contact.getPhysicalAddresses().getOtherAddress() != null)
						contact.getPhysicalAddresses().getOtherAddress().setCountryCode(ArrayHelper.castOrNull(value, String.class));
					break;
				case 7:
					if (contact.getPhysicalAddresses().getOtherAddress() != null)
						contact.getPhysicalAddresses().getOtherAddress().setAddress(ArrayHelper.castOrNull(value, String.class));
					break;
				case 8:
					if (contact.getPhysicalAddresses().getOtherAddress() != null)
						contact.getPhysicalAddresses().getOtherAddress().setPostOfficeBox(ArrayHelper.castOrNull(value, String.class));
					break;
				case 9:
					// castOrNull gives null for a value that is not a String, so a value of
					// another type clears the account rather than throwing.
					contact.setAccount(ArrayHelper.castOrNull(value, String.class));
					break;
				case 10:
					contact.setPrefix(ArrayHelper.castOrNull(value, String.class));
					break;
				case 11:
					// Gender is read as an integer through Base64Utils.toInt, and toItem writes it
					// back as a string through IntegerHelper.formatInt32.
					contact.setGender(Base64Utils.toInt(value));
					break;
				case 12:
					contact.setLanguage(ArrayHelper.castOrNull(value, String.class));
					break;
				case 13:
					contact.getUrls().setFtp(ArrayHelper.castOrNull(value, String.class));
					break;
				case 14:
					contact.getUrls().setHomePage(ArrayHelper.castOrNull(value, String.class));
					break;
				case 15:
					contact.setOrganizationalIdNumber(ArrayHelper.castOrNull(value, String.class));
					break;
				case 16:
					contact.setComputerNetworkName(ArrayHelper.castOrNull(value, String.class));
					break;
				case 17:
					contact.setFreeBusyLocation(ArrayHelper.castOrNull(value, String.class));
					break;
				default:
					// Unmatched descriptors keep their decoded value. toItem later reads these
					// from the property bag to rebuild extended properties.
					contact.getPropertyValues().addItem(descriptor, value);
					break;
				}
			}
		}
		return contact;
	}

	//
	// Reverse convert
	//

	/// <summary>
	/// Gets the Exchange ContactItemType representing the instance of this Converter.
	/// </summary>
	public final com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType getItem()
	{
		// Modes 0 and 3 map the stored Contact or MapiContact. Mode 1, the EWS-item mode, has no
		// case here and reaches the default branch.
		switch (count)
		{
		case 0: // Contact to contact item type.
			// Mode 0: the wrapped Contact is mapped directly.
			return toItem(contact);

		case 2:
			// Modes 2, 4, 5 and 6 first obtain a Contact from an inherited source through
			// buildContact, readContact, readVCard or convertContactRecord, then map it as in mode
			// 0.
			return toItem(buildContact(this.items));

		case 3: // map to contact item.
			// Mode 3 uses the MapiContact overload, which ends by letting ContactMapper.copyToItem
			// copy further values.
			return toItem(mapiContact);

		case 4:
			return toItem(readContact(this.context));

		case 5:
			return toItem(readVCard(this.contactStream));

		case 6:
			return toItem(convertContactRecord(this.contactData));

		// The message names the unexpected mode by formatting count through ContactMode.
		default:
			throw new AsposeArgumentOutOfRangeException(
				"Unexpected value is discovered: {0}",
				EnumExtensions.toString(ContactMode.class, count));
		}
	}

	/**
	 * Builds a new EWS contact item from a Contact. It maps names and file-as data, notes, work
	 * fields, dates, associated persons, IM slots, postal addresses, email addresses, phones and,
	 * last, extended properties. Dictionary-valued fields are gathered into local lists and
	 * attached only when non-empty, so a contact without such data leaves them null.
	 */
	private com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType toItem(Contact contact)
	{
		com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType ret = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType();

		//
		// basic  names
		//
		ret.setSubject(contact.getDisplayName());
		// Subject and display name both take the contact's display name.
		ret.setDisplayName(contact.getDisplayName());
		ret.setGivenName(contact.getGivenName());
		ret.setInitials(contact.getInitials());
		ret.setMiddleName(contact.getMiddleName());
		ret.setNickname(contact.getNickname());
		ret.setSurname(contact.getSurname());
		ret.setGeneration(contact.getSuffix());

		// FileAs is copied only when it holds non-whitespace text and the mapping code is
		// non-zero, so a mapping of 0 (EMPTY) suppresses it.
		if (contact.getFileAs() != null && contact.getFileAs().trim().length() > 0 && contact.getFileAsMapping() != 0)
			ret.setFileAs(contact.getFileAs());
		// The long code is narrowed to int for the switch. Any code not listed, including
		// 0xFFFFFFFF, which narrows to -1, falls to NONE.
		switch ((int)contact.getFileAsMapping())
		{
		case 0x0:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.EMPTY);
			break;
		case 0x3001:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.DISPLAY_NAME);
			break;
		case 0x3A16:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.COMPANY);
			break;
		case 0x8017:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_COMMA_FIRST);
			break;
		case 0x8018:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.COMPANY_LAST_COMMA_FIRST);
			break;
		case 0x8019:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_COMMA_FIRST_COMPANY);
			break;
		case 0x8030:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_FIRST);
			break;
		case 0x8031:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_SPACE_FIRST);
			break;
		case 0x8032:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.COMPANY_LAST_FIRST);
			break;
		case 0x8033:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.COMPANY_LAST_SPACE_FIRST);
			break;
		case 0x8034:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_FIRST_COMPANY);
			break;
		case 0x8035:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_SPACE_FIRST_COMPANY);
			break;
		case 0x8036:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.LAST_FIRST_SUFFIX);
			break;
		case 0x8037:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.FIRST_SPACE_LAST);
			break;
		default:
			ret.setFileAsMapping(com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType.NONE);
			;
			break;
		}

		//
		// Body
		//
		if (StringHelper.isNullOrEmpty(contact.getNotes()) == false)
		{
			// A body is created only for non-empty notes. A notes format other than 0 or 1 leaves
			// the body type unset.
			ret.setBody(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType());
			ret.getBody().setValue(contact.getNotes());
			switch (contact.getNotesFormat())
			{
			case 0:
				ret.getBody()
					.setBodyType(
					com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType.TEXT);
				break;
			case 1:
				ret.getBody()
					.setBodyType(
					com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType.HTML);
				break;
			default:
				break;
			}
		}

		//
		// Professional stuff
		//
		ret.setCompanyName(contact.getCompanyName());
		ret.setDepartment(contact.getDepartmentName());
		ret.setOfficeLocation(contact.getOfficeLocation());
		ret.setProfession(contact.getProfession());
		ret.setJobTitle(contact.getJobTitle());

		//
		// Prof stuff
		//
		ret.setBusinessHomePage(contact.getUrls().getBusinessHomePage());

		//
		// Dates
		//
		for (CustomerEvent dv : contact.getEvents())
		{
			// Events are identified by the position of their category value in nameTable.
			// Positions 18 and 19 fill the birthday and the wedding anniversary, and other
			// categories are ignored.
			switch (nameTable.indexOf(dv.getCategory().getValue()))
			{
			case 18: // "Birthday":
				// Events still at DateTime.MinValue are skipped, so no EWS date is written for
				// them.
				if (DateTime.op_Inequality(dv.getDateTime(), DateTime.MinValue))
					ret.setBirthday(DateConverter2.fromDateTime(dv.getDateTime()));
				break;
			case 19:
				if (DateTime.op_Inequality(dv.getDateTime(), DateTime.MinValue))
					ret.setWeddingAnniversary(DateConverter2.fromDateTime(dv.getDateTime()));
				break;
			default:
				break;
			}
		}

		//
		// Custom
		//
		List<String> childs = new List<String>();
		for (AssociatedPerson ap : contact.getAssociatedPersons())
		{
			// Associated persons are sorted by category position. Position 20 collects children
			// into a list, and 21 to 23 set spouse, assistant and manager. If two persons share
			// one of those single-valued roles, the later one wins.
			switch (nameTable.indexOf(ap.getCategory().getValue()))
			{
			case 20: // "Child":
				childs.addItem(ap.getName());
				break;
			case 21:
				ret.setSpouseName(ap.getName());
				break;
			case 22:
				ret.setAssistantName(ap.getName());
				break;
			case 23:
				ret.setManager(ap.getName());
				break;
			default:
				break;
			}
		}

		//
		// Map children.
		//
		if (childs.size() > 0)
		{
			// Children is attached only when at least one child was found, and stays null
			// otherwise.
			ret.setChildren(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType());
			ret.getChildren().getString().addAll(childs);
		}

		//
		// Map IM.
		//
		List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType> imAddressEntries = new List
			<com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType>();

		// The three IM slots are read by category, and a slot whose address is null or empty is
		// left out. The keys in the output can therefore have gaps, for example only IM_ADDRESS_1
		// and IM_ADDRESS_3.
		String imAddress = contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress1());
		if (!StringHelper.isNullOrEmpty(imAddress))
		{
			com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType ade = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType();
			ade.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressKeyType.IM_ADDRESS_1);
			ade.setValue(imAddress);
			imAddressEntries.addItem(ade);
		}

		String imAddressValue = contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress2());
		if (!StringHelper.isNullOrEmpty(imAddressValue))
		{
			com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType ade = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType();
			ade.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressKeyType.IM_ADDRESS_2);
			ade.setValue(imAddressValue);
			imAddressEntries.addItem(ade);
		}

		String imAddressAddress = contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress3());
		if (!StringHelper.isNullOrEmpty(imAddressAddress))
		{
			com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType ade = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType();
			ade.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressKeyType.IM_ADDRESS_3);
			ade.setValue(imAddressAddress);
			imAddressEntries.addItem(ade);
		}

		if (imAddressEntries.size() > 0)
		{
			// ImAddresses is created only when at least one slot had an address.
			ret.setImAddresses(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryType());
			ret.getImAddresses().getEntry().addAll(imAddressEntries);
		}

		//
		// Map physical addresses
		//
		List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType> addressEntries = new List
			<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType>();

		// Only categories at positions 24 to 26 (home, work and other) are exported. Any other
		// category is skipped by continue before its entry joins the list.
		for (PostalAddress address : contact.getPhysicalAddresses())
		{
			com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType exalt = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType();
			// addressIndex starts at NONE but is read only after one of the three cases has
			// replaced it.
			com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressIndexType addressIndex = PhysicalAddressIndexType.NONE;

			switch (nameTable.indexOf(address.getCategory().getValue()))
			{
			case 24: // "Home":
				addressIndex = PhysicalAddressIndexType.HOME;
				exalt.setKey(PhysicalAddressKeyType.HOME);
				break;
			case 25:
				addressIndex = PhysicalAddressIndexType.BUSINESS;
				exalt.setKey(PhysicalAddressKeyType.BUSINESS);
				break;
			case 26:
				addressIndex = PhysicalAddressIndexType.OTHER;
				exalt.setKey(PhysicalAddressKeyType.OTHER);
				break;
			default:
				continue;
			}

			// Only street, city, country, postal code and state go into the entry. Country codes,
			// full address text and post-office boxes go out as extended properties further down.
			exalt.setStreet(address.getStreet());
			exalt.setCity(address.getCity());
			exalt.setCountryOrRegion(address.getCountry());
			exalt.setPostalCode(address.getPostalCode());
			exalt.setState(address.getStateOrProvince());
			addressEntries.addItem(exalt);

			// A mailing address sets PostalAddressIndex to that address's kind. When several are
			// marked, the last one in collection order wins; when none is marked, the index stays
			// unset.
			if (address.isMailingAddress())
				ret.setPostalAddressIndex(addressIndex);
		}

		if (addressEntries.size() > 0)
		{
			ret.setPhysicalAddresses(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryType());
			ret.getPhysicalAddresses().getEntry().addAll(addressEntries);
		}

		//
		// Map emails
		//
		List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType> emailEntries = new List
			<com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType>();

		// Emails are walked by index, and null entries and entries without a category are skipped
		// before the category lookup would dereference them.
		for (int i = 0; i < contact.getEmailAddresses().size(); ++i)
		{
			EmailAddress addEntry = contact.getEmailAddresses().get_Item(i);

			// Skip entries without a category
			if (addEntry == null || addEntry.getCategory() == null)
				continue;

			com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType exalt = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType();

			switch (nameTable.indexOf(addEntry.getCategory().getValue()))
			{
			case 27: // "Email1":
				exalt.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType.EMAIL_ADDRESS_1);
				break;
			case 28:
				exalt.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType.EMAIL_ADDRESS_2);
				break;
			case 29:
				exalt.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType.EMAIL_ADDRESS_3);
				break;
			// Categories outside positions 27 to 29 are not exported, including the custom
			// category that toContact gives to unknown keys.
			default:
				continue;
			}

			// Only the address is written. The display name and routing type kept on the
			// EmailAddress are not copied into the EWS entry.
			exalt.setValue(addEntry.getAddress());
			emailEntries.addItem(exalt);
		}

		// EmailAddresses stays null when no address had an exportable category.
		if (emailEntries.size() > 0)
		{
			ret.setEmailAddresses(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryType());
			ret.getEmailAddresses().getEntry().addAll(emailEntries);
		}

		//
		// Map phone numbers
		//
		List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType> phoneEntries = new List
			<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType>();

		// Every phone produces an entry, even one whose category matches no case; such an entry is
		// added without a key.
		for (PhoneNumber phone : contact.getPhoneNumbers())
		{
			com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType exalt = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

			PhoneNumberCategory category = phone.getCategory();
			// A missing category is looked up as custom, so the lookup below always has a category
			// value to work with.
			if (category == null)
				category = PhoneNumberCategory.getCustom();

			// This lookup shares positions with the other category lookups. Position 22 serves
			// both the assistant person and the assistant phone, and 24 to 26 are the same home,
			// work and other entries used for postal addresses.
			switch (nameTable.indexOf(category.getValue()))
			{
			case 22:
				exalt.setKey(PhoneNumberKeyType.ASSISTANT_PHONE);
				break;
			case 24: // "Home":
				// A preferred home number becomes HOME_PHONE and any other home number
				// HOME_PHONE_2. Two non-preferred home numbers would both get HOME_PHONE_2.
				exalt.setKey(phone.getPrefered() ? PhoneNumberKeyType.HOME_PHONE : PhoneNumberKeyType.HOME_PHONE_2);
				break;
			case 25:
				exalt.setKey(phone.getPrefered() ? PhoneNumberKeyType.BUSINESS_PHONE : PhoneNumberKeyType.BUSINESS_PHONE_2);
				break;
			case 26:
				exalt.setKey(PhoneNumberKeyType.OTHER_TELEPHONE);
				break;
			case 30: // "Callback":
				exalt.setKey(PhoneNumberKeyType.CALLBACK);
				break;
			case 31:
				exalt.setKey(PhoneNumberKeyType.CAR_PHONE);
				break;
			case 32:
				exalt.setKey(PhoneNumberKeyType.COMPANY_MAIN_PHONE);
				break;
			case 33:
				exalt.setKey(PhoneNumberKeyType.PRIMARY_PHONE);
				break;
			case 34:
				exalt.setKey(PhoneNumberKeyType.OTHER_FAX);
				break;
			case 35:
				exalt.setKey(PhoneNumberKeyType.HOME_FAX);
				break;
			case 36:
				exalt.setKey(PhoneNumberKeyType.BUSINESS_FAX);
				break;
			case 37:
				exalt.setKey(PhoneNumberKeyType.ISDN);
				break;
			case 38:
				exalt.setKey(PhoneNumberKeyType.MOBILE_PHONE);
				break;
			case 39: // "Pager":
				exalt.setKey(PhoneNumberKeyType.PAGER);
				break;
			case 40:
				exalt.setKey(PhoneNumberKeyType.RADIO_PHONE);
				break;
			case 41:
				exalt.setKey(PhoneNumberKeyType.TELEX);
				break;
			case 42:
				exalt.setKey(PhoneNumberKeyType.TTY_TDD_PHONE);
				break;
			default:
				break;
			}

			// The number is copied as it is, whatever category branch was taken.
			exalt.setValue(phone.getNumber());
			phoneEntries.addItem(exalt);
		}

		if (phoneEntries.size() > 0)
		{
			ret.setPhoneNumbers(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryType());
			ret.getPhoneNumbers().getEntry().addAll(phoneEntries);
		}

		//
		// Map extended properties.
		//
		List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType> EXP_list = new List
			<com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType>();
		// values collects descriptor-to-value pairs, first everything kept in the contact's
		// property bag and then the well-known fields below.
		Dictionary<PropertyDescriptor, java.lang.Object> values = new Dictionary<PropertyDescriptor, java.lang.Object>();

		//
		// Add the previously load properties.
		//
		for (java.lang.Object pd : contact.getPropertyValues().getKeys())
		{
			// Property-bag keys that are not PropertyDescriptor instances are ignored.
			PropertyDescriptor value = ArrayHelper.castOrNull(pd, PropertyDescriptor.class);
			if (value != null)
				values.addItem(value, contact.getPropertyValues().get_Item(value));
		}

		//
		// Supply non-null defaults for values that are not set.
		//
		String property = contact.getAccount();
		if (property == null)
			property = "";
		// Account and prefix are added for every contact, as empty strings when unset, so these
		// two extended properties are present on every item built here.
		values.addItem(KnownPropertyList.ACCOUNT, property);

		property = contact.getPrefix();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.DISPLAY_NAME_PREFIX, property);

		//
		// Physical addresses.
		//
		// HOME.
		//
		PostalAddress home = contact.getPhysicalAddresses().getHomeAddress();
		// Address extras are written only for address kinds the contact has. A missing home
		// address produces no home country code, address or post-office-box property at all.
		if (home != null)
		{
			property = home.getCountryCode();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.HOME_ADDRESS_COUNTRY_CODE, property);

			property = home.getAddress();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.HOME_ADDRESS, property);

			property = home.getPostOfficeBox();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.HOME_ADDRESS_POST_OFFICE_BOX, property);
		}

		//
		//WORK.
		//
		PostalAddress work = contact.getPhysicalAddresses().getWorkAddress();
		if (work != null)
		{
			property = work.getCountryCode();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.WORK_ADDRESS_COUNTRY_CODE, property);

			property = work.getAddress();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.WORK_ADDRESS, property);

			property = work.getPostOfficeBox();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.WORK_ADDRESS_POST_OFFICE_BOX, property);
		}

		//
		//OTHER.
		//
		PostalAddress other = contact.getPhysicalAddresses().getOtherAddress();
		if (other != null)
		{
			property = other.getCountryCode();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.OTHER_ADDRESS_COUNTRY_CODE, property);

			property = other.getAddress();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.OTHER_ADDRESS, property);

			property = other.getPostOfficeBox();
			if (property == null)
				property = "";
			values.addItem(KnownPropertyList.OTHER_ADDRESS_POST_OFFICE_BOX, property);
		}

		// Gender is added for every contact, formatted as a string by IntegerHelper.formatInt32,
		// and toContact reads it back as an integer.
		property = IntegerHelper.formatInt32(contact.getGender());
		values.addItem(KnownPropertyList.GENDER, property);

		property = contact.getLanguage();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.LANGUAGE, property);

		property = contact.getUrls().getFtp();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.FTP_SITE, property);

		property = contact.getUrls().getHomePage();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.PERSONAL_HOME_PAGE, property);

		property = contact.getOrganizationalIdNumber();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, property);

		property = contact.getComputerNetworkName();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, property);

		property = contact.getFreeBusyLocation();
		if (property == null)
			property = "";
		values.addItem(KnownPropertyList.FREE_BUSY_LOCATION, property);

		//
		// Convert every collected value into an extended property.
		//
		for (PropertyDescriptor descriptor : values.getKeys())
		{
			// Each pair becomes one EWS extended property through ItemIdHelper.toExtendedProperty.
			java.lang.Object value = values.get_Item(descriptor);
			EXP_list.addItem(ItemIdHelper.toExtendedProperty(descriptor, value));
		}

		// The list is never empty at this point, because the account and prefix entries were added
		// unconditionally.
		if (EXP_list.size() > 0)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType extendedProperty : EXP_list)
				ret.getExtendedProperty().add(extendedProperty);
		}

		return ret;
	}

	/**
	 * Builds a new EWS contact item from a MapiContact, reading each optional property set only
	 * when it is present. It then lets ContactMapper.copyToItem copy further values onto the same
	 * item.
	 */
	private com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType toItem(MapiContact contact)
	{
		com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType ret = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType();

		// Unlike the Contact overload, the subject comes from the MAPI subject rather than the
		// display name.
		ret.setSubject(contact.getSubject());

		if (contact.getNameInfo() != null)
		{
			ret.setDisplayName(contact.getNameInfo().getDisplayName());
			ret.setGeneration(contact.getNameInfo().getGeneration());
			ret.setGivenName(contact.getNameInfo().getGivenName());
			ret.setInitials(contact.getNameInfo().getInitials());
			ret.setMiddleName(contact.getNameInfo().getMiddleName());
			ret.setNickname(contact.getNameInfo().getNickname());
			ret.setSurname(contact.getNameInfo().getSurname());
			// FileUnder is copied to FileAs, but this method sets no file-as mapping.
			ret.setFileAs(contact.getNameInfo().getFileUnder());
		}

		if (contact.getPersonalInfo() != null)
		{
			ret.setBusinessHomePage(contact.getPersonalInfo().getBusinessHomePage());

			// The MAPI side has a single IM address, so at most an IM_ADDRESS_1 entry is produced.
			if (!StringHelper.isNullOrEmpty(contact.getPersonalInfo().getInstantMessagingAddress()))
			{
				ret.setImAddresses(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType[1]);
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType imAddress = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType();

				imAddress.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressKeyType.IM_ADDRESS_1);
				imAddress.setValue(contact.getPersonalInfo().getInstantMessagingAddress());

				ret.getImAddresses().add(imAddress);
			}

			// Non-empty notes are always sent as a text body.
			if (!StringHelper.isNullOrEmpty(contact.getPersonalInfo().getNotes()))
			{
				ret.setBody(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType());
				ret.getBody().setBodyType1(
					com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType.TEXT);
				ret.getBody().setValue(contact.getPersonalInfo().getNotes());
			}

			ret.setSpouseName(contact.getPersonalInfo().getSpouseName());
		}

		if (contact.getProfessionalInfo() != null)
		{
			ret.setAssistantName(contact.getProfessionalInfo().getAssistant());
			ret.setCompanyName(contact.getProfessionalInfo().getCompanyName());
			ret.setDepartment(contact.getProfessionalInfo().getDepartmentName());
			ret.setManager(contact.getProfessionalInfo().getManagerName());
			ret.setOfficeLocation(contact.getProfessionalInfo().getOfficeLocation());
			ret.setProfession(contact.getProfessionalInfo().getProfession());
			ret.setJobTitle(contact.getProfessionalInfo().getTitle());
		}

		if (contact.getEvents() != null)
		{
			// Dates equal to MinValue are treated as absent. Present dates are cloned before
			// DateConverter2 converts them.
			if (DateTime.op_Inequality(contact.getEvents().birthdayDateTime(), DateTime.MinValue))
				ret.setBirthday(DateConverter2.fromDateTime(contact.getEvents().birthdayDateTime().Clone()));

			if (DateTime.op_Inequality(contact.getEvents().weddingAnniversaryDateTime(), DateTime.MinValue))
				ret.setWeddingAnniversary(DateConverter2.fromDateTime(contact.getEvents().weddingAnniversaryDateTime()
					.Clone()));
		}

		// Home, work and other addresses are added in that order when present. The mailing-address
		// flag is not turned into PostalAddressIndex here.
		if (contact.getPhysicalAddresses() != null)
		{
			List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType> addresses = new List
				<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType>();

			if (contact.getPhysicalAddresses().getHomeAddress() != null)
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType addressItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType();

				addressItem.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressKeyType.HOME);

				addressItem.setStreet(contact.getPhysicalAddresses().getHomeAddress().getStreet());
				addressItem.setCity(contact.getPhysicalAddresses().getHomeAddress().getCity());
				addressItem.setCountryOrRegion(contact.getPhysicalAddresses().getHomeAddress().getCountry());
				addressItem.setPostalCode(contact.getPhysicalAddresses().getHomeAddress().getPostalCode());
				addressItem
					.setState(contact.getPhysicalAddresses().getHomeAddress().getStateOrProvince());

				addresses.addItem(addressItem);
			}

			if (contact.getPhysicalAddresses().getWorkAddress() != null)
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType addressItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType();

				addressItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressKeyType.BUSINESS);

				addressItem.setStreet(contact.getPhysicalAddresses().getWorkAddress().getStreet());
				addressItem.setCity(contact.getPhysicalAddresses().getWorkAddress().getCity());
				addressItem.setCountryOrRegion(contact.getPhysicalAddresses().getWorkAddress().getCountry());
				addressItem.setPostalCode(contact.getPhysicalAddresses().getWorkAddress().getPostalCode());
				addressItem
					.setState(contact.getPhysicalAddresses().getWorkAddress().getStateOrProvince());

				addresses.addItem(addressItem);
			}

			if (contact.getPhysicalAddresses().getOtherAddress() != null)
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType addressItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType();
				addressItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressKeyType.OTHER);

				addressItem.setStreet(contact.getPhysicalAddresses().getOtherAddress().getStreet());
				addressItem.setCity(contact.getPhysicalAddresses().getOtherAddress().getCity());
				addressItem.setCountryOrRegion(contact.getPhysicalAddresses().getOtherAddress().getCountry());
				addressItem.setPostalCode(contact.getPhysicalAddresses().getOtherAddress().getPostalCode());
				addressItem
					.setState(contact.getPhysicalAddresses().getOtherAddress().getStateOrProvince());

				addresses.addItem(addressItem);
			}

			ret.setPhysicalAddresses(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType[addresses
				.size()]);
			for (int i = 0; i < addresses.size(); i++)
				ret.getPhysicalAddresses().add(addresses.get_Item(i));
		}

		// Email1 to Email3 are exported only when both the slot and its address are non-null.
		// Display names and address types are not copied.
		if (contact.getElectronicAddresses() != null)
		{
			List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType> addresses = new List
				<com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType>();

			if (contact.getElectronicAddresses().getEmail1() != null
				&& contact.getElectronicAddresses().getEmail1().getEmailAddress() != null)
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType addressItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType();
				addressItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType.EMAIL_ADDRESS_1);
				addressItem.setValue(contact.getElectronicAddresses().getEmail1().getEmailAddress());

				addresses.addItem(addressItem);
			}

			if (contact.getElectronicAddresses().getEmail2() != null
				&& contact.getElectronicAddresses().getEmail2().getEmailAddress() != null)
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType addressItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType();
				addressItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType.EMAIL_ADDRESS_2);
				addressItem.setValue(contact.getElectronicAddresses().getEmail2().getEmailAddress());

				addresses.addItem(addressItem);
			}

			if (contact.getElectronicAddresses().getEmail3() != null
				&& contact.getElectronicAddresses().getEmail3().getEmailAddress() != null)
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType addressItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType();
				addressItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType.EMAIL_ADDRESS_3);
				addressItem.setValue(contact.getElectronicAddresses().getEmail3().getEmailAddress());

				addresses.addItem(addressItem);
			}

			ret.setEmailAddresses(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType[addresses
				.size()]);
			for (int i = 0; i < addresses.size(); i++)
				ret.getEmailAddresses().add(addresses.get_Item(i));
		}

		// This block runs when either property set exists, because fax numbers live in the
		// electronic addresses and the other numbers in the telephones. Each number is added only
		// when non-empty.
		if (contact.getTelephones() != null || contact.getElectronicAddresses() != null)
		{
			List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType> addresses = new List
				<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType>();

			if (contact.getElectronicAddresses() != null && contact.getElectronicAddresses().getBusinessFax() != null
				&& !StringHelper.isNullOrEmpty(contact.getElectronicAddresses().getBusinessFax().getFaxNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.BUSINESS_FAX);
				phoneItem.setValue(contact.getElectronicAddresses().getBusinessFax().getFaxNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getElectronicAddresses() != null && contact.getElectronicAddresses().getHomeFax() != null
				&& !StringHelper.isNullOrEmpty(contact.getElectronicAddresses().getHomeFax().getFaxNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.HOME_FAX);
				phoneItem.setValue(contact.getElectronicAddresses().getHomeFax().getFaxNumber());

				addresses.addItem(phoneItem);
			}

			// The primary fax is written under OTHER_FAX, matching toMapiContact, which reads
			// OTHER_FAX back into the primary fax.
			if (contact.getElectronicAddresses() != null && contact.getElectronicAddresses().getPrimaryFax() != null
				&& !StringHelper.isNullOrEmpty(contact.getElectronicAddresses().getPrimaryFax().getFaxNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.OTHER_FAX);
				phoneItem.setValue(contact.getElectronicAddresses().getPrimaryFax().getFaxNumber());
				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getAssistantTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.ASSISTANT_PHONE);
				phoneItem.setValue(contact.getTelephones().getAssistantTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getBusiness2TelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.BUSINESS_PHONE_2);
				phoneItem.setValue(contact.getTelephones().getBusiness2TelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getBusinessTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.BUSINESS_PHONE);
				phoneItem.setValue(contact.getTelephones().getBusinessTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getCallbackTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.CALLBACK);
				phoneItem.setValue(contact.getTelephones().getCallbackTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getCarTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.CAR_PHONE);
				phoneItem.setValue(contact.getTelephones().getCarTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getCompanyMainTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.COMPANY_MAIN_PHONE);
				phoneItem.setValue(contact.getTelephones().getCompanyMainTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getHome2TelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.HOME_PHONE_2);
				phoneItem.setValue(contact.getTelephones().getHome2TelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getHomeTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.HOME_PHONE);
				phoneItem.setValue(contact.getTelephones().getHomeTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones().getIsdnNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.ISDN);
				phoneItem.setValue(contact.getTelephones().getIsdnNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getMobileTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.MOBILE_PHONE);
				phoneItem.setValue(contact.getTelephones().getMobileTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getOtherTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.OTHER_TELEPHONE);
				phoneItem.setValue(contact.getTelephones().getOtherTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getPagerTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.PAGER);
				phoneItem.setValue(contact.getTelephones().getPagerTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getPrimaryTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.PRIMARY_PHONE);
				phoneItem.setValue(contact.getTelephones().getPrimaryTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getRadioTelephoneNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.RADIO_PHONE);
				phoneItem.setValue(contact.getTelephones().getRadioTelephoneNumber());

				addresses.addItem(phoneItem);
			}

			if (contact.getTelephones() != null && !StringHelper.isNullOrEmpty(contact.getTelephones()
				.getTelexNumber()))
			{
				com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType phoneItem = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType();

				phoneItem
					.setKey(com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType.TELEX);
				phoneItem.setValue(contact.getTelephones().getTelexNumber());

				addresses.addItem(phoneItem);
			}

			ret.setPhoneNumbers(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType[addresses
				.size()]);
			for (int i = 0; i < addresses.size(); i++)
				ret.getPhoneNumbers().add(addresses.get_Item(i));
		}

		//
		// Map the other values.
		//
		ContactMapper.copyToItem(contact, ret);
		return ret;
	}

	//
	//To Mapi contact
	//
	@Override
	MapiContact toMapiContact()
	{
		// Mode 1 builds the MAPI contact from the EWS item; other modes use ContactStore.
		return count == 1 ? toMapiContact(item) : super.toMapiContact();
	}

	@Override
	final MapiMessage toMapiMessage()
	{
		// In mode 1 the message is built directly from the item's fields; otherwise the base
		// class's MapiContact is turned into a message.
		return count == 1 ? buildMessage() : super.toMapiContact().toMapiMessage();
	}

	/**
	 * Starts from the message EwsMapiHelper creates for the item. It then writes address, phone
	 * and scalar contact fields as MAPI properties and applies the item's extended properties
	 * last.
	 */
	private MapiMessage buildMessage()
	{
		MapiMessage ret = EwsMapiHelper.createMessage(item);

		if (item.getPhysicalAddresses() != null && item.getPhysicalAddresses().getEntry() != null)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType entry : item.getPhysicalAddresses()
				.getEntry())
			{
				// Keys other than business, home and other are ignored here, unlike toMapiContact,
				// which throws for them.
				switch (entry.getKey())
				{
				case BUSINESS:
					// Business address parts are set through HtmlNames.setStringProperty with
					// numeric property tags. Home and other parts use KnownPropertyList
					// descriptors with setProperty.
					HtmlNames.setStringProperty(975634463L, entry.getCity(), ret);
					HtmlNames.setStringProperty(975568927L, entry.getCountryOrRegion(), ret);
					HtmlNames.setStringProperty(975831071L, entry.getPostalCode(), ret);
					HtmlNames.setStringProperty(975699999L, entry.getState(), ret);
					HtmlNames.setStringProperty(975765535L, entry.getStreet(), ret);
					break;
				case HOME:
					ret.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, entry.getCity());
					ret.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY, entry.getCountryOrRegion());
					ret.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE, entry.getPostalCode());
					ret.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE, entry.getState());
					ret.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, entry.getStreet());
					break;
				case OTHER:
					ret.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY, entry.getCity());
					ret.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY, entry.getCountryOrRegion());
					ret.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE, entry.getPostalCode());
					ret.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE, entry.getState());
					ret.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET, entry.getStreet());
					break;
				default:
					break;
				}
			}
		}

		if (item.getPhoneNumbers() != null && item.getPhoneNumbers().getEntry() != null)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType entry : item.getPhoneNumbers().getEntry())
			{
				// OTHER_FAX has no case in this switch, so such a number is not written to the
				// message.
				switch (entry.getKey())
				{
				case ASSISTANT_PHONE:
					ret.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, entry.getValue());
					break;
				case BUSINESS_PHONE:
					ret.setProperty(KnownPropertyList.BUSINESS_TELEPHONE_NUMBER, entry.getValue());
					break;
				case BUSINESS_PHONE_2:
					ret.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER, entry.getValue());
					break;
				case CALLBACK:
					ret.setProperty(KnownPropertyList.CALLBACK_TELEPHONE_NUMBER, entry.getValue());
					break;
				case CAR_PHONE:
					ret.setProperty(KnownPropertyList.CAR_TELEPHONE_NUMBER, entry.getValue());
					break;
				case COMPANY_MAIN_PHONE:
					ret.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER, entry.getValue());
					break;
				case HOME_PHONE:
					ret.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, entry.getValue());
					break;
				case HOME_PHONE_2:
					ret.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, entry.getValue());
					break;
				case ISDN:
					ret.setProperty(KnownPropertyList.ISDN_NUMBER, entry.getValue());
					break;
				case MOBILE_PHONE:
					ret.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, entry.getValue());
					break;
				case OTHER_TELEPHONE:
					ret.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER, entry.getValue());
					break;
				case PAGER:
					ret.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, entry.getValue());
					break;
				case PRIMARY_PHONE:
					ret.setProperty(KnownPropertyList.PRIMARY_TELEPHONE_NUMBER, entry.getValue());
					break;
				case RADIO_PHONE:
					ret.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, entry.getValue());
					break;
				case TELEX:
					ret.setProperty(KnownPropertyList.TELEX_NUMBER, entry.getValue());
					break;
				case TTY_TDD_PHONE:
					ret.setProperty(KnownPropertyList.TELECOMMUNICATIONS_DEVICE_FOR_DEAF_TELEPHONE_NUMBER,
						entry.getValue());
					break;
				case BUSINESS_FAX:
					ret.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, entry.getValue());
					break;
				case HOME_FAX:
					ret.setProperty(KnownPropertyList.HOME_FAX_NUMBER, entry.getValue());
					break;
				default:
					break;
				}
			}
		}

		// Each scalar field is written only when non-null, so absent item values add no property
		// here.
		if (item.getBusinessHomePage() != null)
			ret.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE, item.getBusinessHomePage());

		if (item.getAssistantName() != null)
			ret.setProperty(KnownPropertyList.ASSISTANT, item.getAssistantName());

		// Birthday and wedding anniversary are converted with DateConverter2 before being stored.
		if (item.getBirthday() != null)
			ret.setProperty(KnownPropertyList.BIRTHDAY, DateConverter2.toDateTime(item.getBirthday()));

		if (item.getCompanyName() != null)
			ret.setProperty(KnownPropertyList.COMPANY_NAME, item.getCompanyName());

		if (item.getDepartment() != null)
			ret.setProperty(KnownPropertyList.DEPARTMENT_NAME, item.getDepartment());

		if (item.getGeneration() != null)
			ret.setProperty(KnownPropertyList.GENERATION, item.getGeneration());

		if (item.getGivenName() != null)
			ret.setProperty(KnownPropertyList.GIVEN_NAME, item.getGivenName());

		if (item.getInitials() != null)
			ret.setProperty(KnownPropertyList.INITIALS, item.getInitials());

		if (item.getJobTitle() != null)
			ret.setProperty(KnownPropertyList.TITLE, item.getJobTitle());

		if (item.getManager() != null)
			ret.setProperty(KnownPropertyList.MANAGER_NAME, item.getManager());

		if (item.getMiddleName() != null)
			ret.setProperty(KnownPropertyList.MIDDLE_NAME, item.getMiddleName());

		if (item.getNickname() != null)
			ret.setProperty(KnownPropertyList.NICKNAME, item.getNickname());

		if (item.getOfficeLocation() != null)
			ret.setProperty(KnownPropertyList.OFFICE_LOCATION, item.getOfficeLocation());

		if (item.getPostalAddressIndex() != null)
			ret.setProperty(KnownPropertyList.POSTAL_ADDRESS_ID, Integer.valueOf(0));

		if (item.getProfession() != null)
			ret.setProperty(KnownPropertyList.PROFESSION, item.getProfession());

		if (item.getSpouseName() != null)
			ret.setProperty(KnownPropertyList.SPOUSE_NAME, item.getSpouseName());

		if (item.getSurname() != null)
			ret.setProperty(KnownPropertyList.SURNAME, item.getSurname());

		if (item.getWeddingAnniversary() != null)
			ret.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY, DateConverter2.toDateTime(item.getWeddingAnniversary()));

		if (item.getDisplayName() != null)
			ret.setProperty(KnownPropertyList.DISPLAY_NAME, item.getDisplayName());

		// The display-name prefix is taken from the complete name's title, only when both are
		// present.
		if (item.getCompleteName() != null && item.getCompleteName().getTitle() != null)
			ret.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, item.getCompleteName().getTitle());

		// Extended properties are applied after all named fields, through
		// EwsMapiHelper.setExtendedProperties.
		if (item.getExtendedProperty() != null)
			EwsMapiHelper.setExtendedProperties(item.getExtendedProperty(), ret);

		return ret;
	}

	/**
	 * Builds a MapiContact from the EWS item one property set at a time: name, telephones,
	 * professional info, electronic addresses, physical addresses, events and personal info. It
	 * then adds the photo, the attachments, message-level members, ContactMapper values, the
	 * object URI and the item id.
	 */
	private MapiContact toMapiContact(com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType item)
	{
		MapiContact ret = new MapiContact();

		// fileAs stays 0 when the item has no file-as mapping.
		long fileAs = 0;
		if (item.getFileAsMapping() != null)
		{
			switch (item.getFileAsMapping())
			{
			// This mapping is coarser than the one in toContact. NONE and EMPTY share 0xFFFFFFFF,
			// COMPANY also covers FIRST_NAME and LAST_FIRST_MIDDLE_SUFFIX, and all the listed
			// name-order layouts collapse to 0xFFFFFFFD. For example, LAST_COMMA_FIRST becomes
			// 0xFFFFFFFD here but 0x8017 in toContact.
			case NONE:
			case EMPTY:
				fileAs = 0xFFFFFFFFL;
				break;
			case COMPANY:
			case FIRST_NAME:
			case LAST_FIRST_MIDDLE_SUFFIX:
				fileAs = 0x3A16L;
				break;
			case LAST_COMMA_FIRST:
			case LAST_FIRST:
			case LAST_SPACE_FIRST:
			case LAST_COMMA_FIRST_COMPANY:
			case LAST_FIRST_COMPANY:
			case LAST_SPACE_FIRST_COMPANY:
			case COMPANY_LAST_COMMA_FIRST:
			case COMPANY_LAST_FIRST:
			case COMPANY_LAST_SPACE_FIRST:
			case FIRST_SPACE_LAST:
			case LAST_FIRST_SUFFIX:
				fileAs = 0xFFFFFFFDL;
				break;
			case DISPLAY_NAME:
				fileAs = 0x3001L;
				break;
			default:
				// Mapping values not listed throw and end the conversion.
				throw new ArgumentOutOfRangeException();
			}
		}

		//
		// Set the name.
		//
		MapiContactNamePropertySet namePropertySet = new MapiContactNamePropertySet();
		namePropertySet.setNickname(item.getNickname());
		namePropertySet.setGeneration(item.getGeneration());
		namePropertySet.setSurname(item.getSurname());
		namePropertySet.setMiddleName(item.getMiddleName());
		namePropertySet.setGivenName(item.getGivenName());
		namePropertySet.setInitials(item.getInitials());
		namePropertySet.setDisplayName(item.getDisplayName());
		namePropertySet.setFileUnder(item.getFileAs());

		// The numeric code computed above becomes the name set's file-under id.
		namePropertySet.setFileUnderID(fileAs);
		ret.setNameInfo(namePropertySet);

		//
		// Phones.
		//
		MapiContactTelephonePropertySet telephones = new MapiContactTelephonePropertySet();
		// Voice numbers go into the telephone set. Fax keys fall to the default here and are
		// handled by the fax loop further down.
		if (item.getPhoneNumbers() != null)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType t : item.getPhoneNumbers()
				.getEntry())
			{
				switch (t.getKey())
				{
				case ASSISTANT_PHONE:
					telephones.setAssistantTelephoneNumber(t.getValue());
					break;
				case BUSINESS_PHONE:
					telephones.setBusinessTelephoneNumber(t.getValue());
					break;
				case BUSINESS_PHONE_2:
					telephones.setBusiness2TelephoneNumber(t.getValue());
					break;
				case CALLBACK:
					telephones.setCallbackTelephoneNumber(t.getValue());
					break;
				case CAR_PHONE:
					telephones.setCarTelephoneNumber(t.getValue());
					break;
				case COMPANY_MAIN_PHONE:
					telephones.setCompanyMainTelephoneNumber(t.getValue());
					break;
				case HOME_PHONE:
					telephones.setHomeTelephoneNumber(t.getValue());
					break;
				case HOME_PHONE_2:
					telephones.setHome2TelephoneNumber(t.getValue());
					break;
				case ISDN:
					telephones.setIsdnNumber(t.getValue());
					break;
				case MOBILE_PHONE:
					telephones.setMobileTelephoneNumber(t.getValue());
					break;
				case OTHER_TELEPHONE:
					telephones.setOtherTelephoneNumber(t.getValue());
					break;
				case PAGER:
					telephones.setPagerTelephoneNumber(t.getValue());
					break;
				case PRIMARY_PHONE:
					telephones.setPrimaryTelephoneNumber(t.getValue());
					break;
				case RADIO_PHONE:
					telephones.setRadioTelephoneNumber(t.getValue());
					break;
				case TELEX:
					telephones.setTelexNumber(t.getValue());
					break;
				case TTY_TDD_PHONE:
					telephones.setTtyTddPhoneNumber(t.getValue());
					break;
				default:
					break;
				}
			}
		}
		ret.setTelephones(telephones);

		//
		// Professional info
		//
		MapiContactProfessionalPropertySet professionalInfo = new MapiContactProfessionalPropertySet();
		professionalInfo.setCompanyName(item.getCompanyName());
		professionalInfo.setDepartmentName(item.getDepartment());
		professionalInfo.setOfficeLocation(item.getOfficeLocation());
		professionalInfo.setTitle(item.getJobTitle());
		professionalInfo.setManagerName(item.getManager());
		professionalInfo.setAssistant(item.getAssistantName());
		professionalInfo.setProfession(item.getProfession());
		ret.setProfessionalInfo(professionalInfo);

		//
		// Electronic addresses
		//
		MapiContactElectronicAddressPropertySet electronicAddresses = new MapiContactElectronicAddressPropertySet();
		// Keys other than EMAIL_ADDRESS_1 to 3 throw an out-of-range error, and a repeated key
		// replaces the address stored earlier.
		if (item.getEmailAddresses() != null)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType ea : item.getEmailAddresses()
				.getEntry())
			{
				// Each entry starts as an empty electronic address and is filled by one of the two
				// branches below.
				MapiContactElectronicAddress address = new MapiContactElectronicAddress();
				if (!"".equals(StringHelper.trim(ea.getValue() == null ? "" : ea.getValue())))
				{
					address = StringHelper.startsWith(ea.getValue(), StringDecoder.decode(new byte[]{}), (short) 3) ? new MapiContactElectronicAddress(
						ea.getName(), ea.getRoutingType() == null ? StringDecoder.decode(new byte[]{}) : ea.getRoutingType(), StringHelper.remove(ea.getValue(), 0, 5))
						: new MapiContactElectronicAddress(ea.getName(), ea.getRoutingType(),
							ea.getValue());
					address = new MapiContactElectronicAddress(ea.getName(), ea.getRoutingType(), ea.getValue());
				}
				else
				{
					// A blank or null value still yields an address object carrying the display
					// name and routing type, so a named slot without an address is kept.
					address.setDisplayName(ea.getName());
					address.setAddressType(ea.getRoutingType());
				}

				switch (ea.getKey())
				{
				case EMAIL_ADDRESS_1:
					electronicAddresses.setEmail1(address);
					break;
				case EMAIL_ADDRESS_2:
					electronicAddresses.setEmail2(address);
					break;
				case EMAIL_ADDRESS_3:
					electronicAddresses.setEmail3(address);
					break;
				default:
					throw new ArgumentOutOfRangeException();
				}
			}
		}

		//
		// Fax nos.
		//
		if (item.getPhoneNumbers() != null)
		{
			// This second pass over the phone entries picks out the three fax keys and stores each
			// as an electronic address holding only a fax number. A repeated key replaces the
			// earlier one.
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType entry : item.getPhoneNumbers()
				.getEntry())
			{
				switch (entry.getKey())
				{
				case BUSINESS_FAX:
					electronicAddresses.setBusinessFax(new MapiContactElectronicAddress());
					electronicAddresses.getBusinessFax().setFaxNumber(entry.getValue());
					break;
				case HOME_FAX:
					electronicAddresses.setHomeFax(new MapiContactElectronicAddress());
					electronicAddresses.getHomeFax().setFaxNumber(entry.getValue());
					break;
				case OTHER_FAX:
					electronicAddresses.setPrimaryFax(new MapiContactElectronicAddress());
					electronicAddresses.getPrimaryFax().setFaxNumber(entry.getValue());
					break;
				default:
					break;
				}
			}
		}

		// The electronic address set is attached only after both the email and the fax loops have
		// filled it.
		ret.setElectronicAddresses(electronicAddresses);

		//
		//Postal addresses
		//
		MapiContactPhysicalAddressPropertySet physicalAddresses = new MapiContactPhysicalAddressPropertySet();
		// Unknown address keys throw, and a repeated key replaces the address set earlier.
		if (item.getPhysicalAddresses() != null)
		{
			for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType entry : item.getPhysicalAddresses()
				.getEntry())
			{
				switch (entry.getKey())
				{
				case BUSINESS:
					physicalAddresses.setWorkAddress(toPhysicalAddress(entry));
					break;
				case HOME:
					physicalAddresses.setHomeAddress(toPhysicalAddress(entry));
					break;
				case OTHER:
					physicalAddresses.setOtherAddress(toPhysicalAddress(entry));
					break;
				default:
					throw new ArgumentOutOfRangeException();
				}
			}
		}

		//
		// Set mailing index flag.
		//
		if (item.getPostalAddressIndex() != null)
		{
			// Runs after the address loop and reads the address of the indexed kind from the set
			// just filled.
			switch (item.getPostalAddressIndex())
			{
			case BUSINESS:
				physicalAddresses.getWorkAddress().setMailingAddress(true);
				break;
			case HOME:
				physicalAddresses.getHomeAddress().setMailingAddress(true);
				break;
			case OTHER:
				physicalAddresses.getOtherAddress().setMailingAddress(true);
				break;
			case NONE:
			default:
				break;
			}
		}
		ret.setPhysicalAddresses(physicalAddresses);

		//
		// Dates.
		//
		MapiContactEventPropertySet events = new MapiContactEventPropertySet();
		if (item.getBirthday() != null)
			events.setBirthdayDateTime(DateConverter2.toDateTime(item.getBirthday()));
		if (item.getWeddingAnniversary() != null)
			events.setWeddingAnniversaryDateTime(DateConverter2.toDateTime(item.getWeddingAnniversary()));
		// Events are attached even when neither date is present.
		ret.setEvents(events);

		//
		//Other special stuff.
		//
		MapiContactPersonalInfoPropertySet personalInfo = new MapiContactPersonalInfoPropertySet();
		// The alias becomes the MAPI account, as it becomes the account in toContact.
		personalInfo.setSpouseName(item.getSpouseName());
		personalInfo.setAccount(item.getAlias());
		if (item.getBody() != null)
		{
			personalInfo.setNotes(item.getBody().getValue());
			// Body type codes 0 and 1 mirror the text and HTML codes used for Contact notes.
			switch (item.getBody().getBodyType())
			{
			case TEXT:
				personalInfo.setBodyType(0);
				break;
			case HTML:
				personalInfo.setBodyType(1);
				break;
			default:
				break;
			}
		}

		//
		// Only the first im address is loaded into MAPI.
		//
		personalInfo.setInstantMessagingAddress(item.getImAddresses() != null
			&& item.getImAddresses().getEntry().size() > 0 ? item.getImAddresses().getEntry().get(0).getValue()
				: null);
		personalInfo.setBusinessHomePage(item.getBusinessHomePage());
		ret.setPersonalInfo(personalInfo);

		//
		// Look for the contact photo among the file attachments.
		//
		if (item.getAttachments() != null)
		{
			// Unlike toContact, this method takes the photo before the other attachments. If
			// several file attachments are flagged as the photo, the last one replaces the others.
			for (AttachmentType attachmentType : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				FileAttachmentType fileAttachment = ArrayHelper.castOrNull(attachmentType, FileAttachmentType.class);
				if (fileAttachment == null)
					continue;
				if (!(fileAttachment.isIsContactPhoto() != null && fileAttachment.isIsContactPhoto()))
					continue;

				byte[] content = fileAttachment.getContent();
				if (content == null)
					content = new byte[0];

				String contentType = fileAttachment.getContentType();
				if (contentType == null)
					contentType = MediaTypeNames.parseName(fileAttachment.getName());

				ret.setPhoto(new MapiContactPhoto(content, MapiContactPhoto.parseImageFormat(contentType)));
				ret.getPhoto().getId().setEWSId(fileAttachment.getAttachmentId() != null ? fileAttachment.getAttachmentId().getId() : StringHelper.EMPTY);
			}
		}

		// Non-photo file attachments and item attachments become MapiAttachment objects. Each
		// constructor call also receives the total number of attachments on the item.
		if (item.getAttachments() != null)
		{
			for (AttachmentType attachmentType : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				//
				// Extract file attachments.
				//
				FileAttachmentType fileAttachment = ArrayHelper.castOrNull(attachmentType, FileAttachmentType.class);
				if (fileAttachment != null)
				{
					if (fileAttachment.isIsContactPhoto() != null && fileAttachment.isIsContactPhoto())
						continue;

					byte[] content = fileAttachment.getContent();
					if (content == null)
						content = new byte[0];

					// A missing attachment id becomes an empty string.
					MapiAttachment attachment = new MapiAttachment(
						(fileAttachment.getAttachmentId() != null ? fileAttachment.getAttachmentId().getId()
							: StringHelper.EMPTY), fileAttachment.getName(), content, fileAttachment.getContentType(),
						item.getAttachments().getItemAttachmentOrFileAttachment().size());
					ret.getAttachments().addMapiAttachment(attachment);

				}
				else
				{
					// Item attachments carry Base64 MIME text that is decoded to bytes, and the
					// constructor used here takes no content type.
					if (ArrayHelper.isInstanceOf(attachmentType, ItemAttachmentType.class))
					{
						ItemAttachmentType itemAttachment = (ItemAttachmentType)attachmentType;

						byte[] content = new byte[0];
						if (itemAttachment.getItem() != null && itemAttachment.getItem().getMimeContent() != null
							&& itemAttachment.getItem().getMimeContent().getValue() != null)
							content = Base64Utils.decode(itemAttachment.getItem().getMimeContent().getValue());

						MapiAttachment attachment = new MapiAttachment(
							(itemAttachment.getAttachmentId() != null ? itemAttachment.getAttachmentId().getId()
								: StringHelper.EMPTY), itemAttachment.getName(), content, item.getAttachments()
								.getItemAttachmentOrFileAttachment().size());
						ret.getAttachments().addMapiAttachment(attachment);

					}
					else
					{
						// Any other attachment type throws.
						throw new InvalidOperationException("Unknown attachment type.");
					}
				}
			}
		}

		// Set the message class and related stuff.
		ret.setsIMapiMessageItemMembers(
			MapiContact.messageClass,
			item.getBody() != null ? item.getBody().getValue() : null,
			item.getSubject());
		// Message class, body text and subject are set first; ContactMapper then copies further
		// item values onto the contact.
		ContactMapper.copyToMapiContact(item, ret);

		// 
		// Support the back reference for retrieve the object URI.
		String id = ItemIdHelper.toObjectUri(item.getItemId());
		// The URI is stored only when ItemIdHelper returns a non-null value.
		if (id != null)
			ret.setProperty(KnownPropertyList.OBJECT_URI, id);

		//
		// Indicate the id.
		//
		ret.setItemId(item.getItemId() != null ? item.getItemId().getId() : null);
		return ret;
	}

	/**
	 * Copies the five address parts of an EWS entry into a new MAPI physical address. The caller
	 * handles the key and the mailing flag.
	 */
	private MapiContactPhysicalAddress toPhysicalAddress(
		com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType entry)
	{
		MapiContactPhysicalAddress ret = new MapiContactPhysicalAddress();

		ret.setCity(entry.getCity());
		ret.setCountry(entry.getCountryOrRegion());
		ret.setPostalCode(entry.getPostalCode());
		ret.setStateOrProvince(entry.getState());
		ret.setStreet(entry.getStreet());

		return ret;
	}

	@Override
	VCardPropertyList toVCard()
	{
		// In mode 1 the item is first turned into a Contact, whose properties are then built into
		// a vCard list; other modes use ContactStore.
		return count == 1 ? buildProperties(toContact(item)) : super.toVCard();
	}

	@Override
	Stream toStream()
	{
		// Follows the same route as toVCard but writes the Contact out as a vCard stream.
		return count == 1 ? writeVCard(toContact(item)) : super.toStream();
	}

	/** 
	 Lookup table of category and property names.
	*/
	private static final NameTable nameTable = new NameTable(StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), "Birthday", StringDecoder.decode(new byte[]{}), "Child",
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), "Home", StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), "Email1", StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), "Callback", StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "Pager",
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}));
}
