/*
 * Builds one process-wide catalogue of MAPI property descriptors and answers lookups against it.
 * Each constant is made through tag, lid or name, and each of these also appends the new
 * descriptor to the shared list all, so the list holds them in field order once class
 * initialization ends. The static block then attaches a hexadecimal string coder to ten entry-id
 * properties and enumeration types to four properties. Lookups go through the single instance from
 * getValues: each find overload builds a probe descriptor of its kind and scans the list for the
 * first equal entry, returning the catalogue's own object or null. The Guid[] overload instead
 * gathers every PidLid and PidName entry whose property set is among those asked for.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 * The table of known MAPI property descriptors: PidTag properties by their tag,
 * PidLid properties by their long id, data type and property set, PidName properties by their
 * name, data type and property set (MS-OXPROPS values).
 * Names of properties the code keeps hidden come from StringDecoder (its stand-in returns the empty string).
 */
final class KnownPropertyList
{
	/**
	 * Every known descriptor, in declaration order (filled while the constants below are created).
	 */
	private static final List<PropertyDescriptor> all = new List<PropertyDescriptor>();

	/**
	 * The server's id (URI) of an item; a named string property whose name is hidden.
	 */
	static final PidNamePropertyDescriptor OBJECT_URI = name(StringDecoder.decode(new byte[]{}), 0x001F, KnownPropertySets.PUBLIC_STRINGS);
	/**
	 * Each tag(...) call from here creates a descriptor and appends it to all while the class
	 * initializes, in field order. This works only because all is declared and built above these
	 * fields: static initializers run top to bottom, so a later declaration would still be null
	 * here. A tag packs the property id into its high 16 bits and the type into its low 16, so
	 * 0x0037001F is id 0x0037 with type 0x001F, a Unicode string.
	 */
	static final PidTagPropertyDescriptor TAG_SUBJECT = tag(0x0037001FL);
	static final PidTagPropertyDescriptor MESSAGE_CLASS = tag(0x001A001FL);
	/**
	 * Type 0x0003 is a 32-bit integer, so MESSAGE_SIZE and MESSAGE_FLAGS carry int values.
	 */
	static final PidTagPropertyDescriptor MESSAGE_SIZE = tag(0x0E080003L);
	static final PidTagPropertyDescriptor MESSAGE_FLAGS = tag(0x0E070003L);
	static final PidTagPropertyDescriptor INTERNET_MESSAGE_ID = tag(0x1035001FL);
	/**
	 * Type 0x0040 is a SYSTIME value; the four time tags here share it with IMAP_INTERNAL_DATE
	 * below.
	 */
	static final PidTagPropertyDescriptor MESSAGE_DELIVERY_TIME = tag(0x0E060040L);
	static final PidTagPropertyDescriptor CLIENT_SUBMIT_TIME = tag(0x00390040L);
	static final PidTagPropertyDescriptor CREATION_TIME = tag(0x30070040L);
	static final PidTagPropertyDescriptor LAST_MODIFICATION_TIME = tag(0x30080040L);
	/**
	 * The IMAP INTERNALDATE kept in message info. It has no published tag and never leaves the process:
	 * a SYSTIME tag in the non-transmittable range that message classes define (0x7C00-0x7FFF).
	 */
	static final PidTagPropertyDescriptor IMAP_INTERNAL_DATE = tag(0x7C000040L);
	/**
	 * Field order, not tag value, decides where each entry lands in all. That order is the order
	 * find scans and the order find(Guid[]) returns its results.
	 */
	static final PidTagPropertyDescriptor TRANSPORT_MESSAGE_HEADERS = tag(0x007D001FL);
	static final PidTagPropertyDescriptor LIST_UNSUBSCRIBE = tag(0x1045001FL);
	static final PidTagPropertyDescriptor BODY = tag(0x1000001FL);
	static final PidTagPropertyDescriptor BODY_HTML = tag(0x1013001FL);
	static final PidTagPropertyDescriptor IMPORTANCE = tag(0x00170003L);
	static final PidTagPropertyDescriptor PRIORITY = tag(0x00260003L);
	/**
	 * Type 0x000B is a Boolean; READ, HAS_ATTACHMENTS, RESPONSE_REQUESTED and ATTRIBUTE_HIDDEN use
	 * it.
	 */
	static final PidTagPropertyDescriptor READ = tag(0x0E69000BL);
	static final PidTagPropertyDescriptor HAS_ATTACHMENTS = tag(0x0E1B000BL);
	static final PidTagPropertyDescriptor FLAG_STATUS = tag(0x10900003L);
	static final PidTagPropertyDescriptor TO_DO_ITEM_FLAGS = tag(0x0E2B0003L);
	/**
	 * Type 0x0102 is binary, the same type SENDER_ENTRY_ID and its sent-representing and
	 * received-by counterparts use below.
	 */
	static final PidTagPropertyDescriptor SWAPPED_TO_DO_DATA = tag(0x0E2D0102L);
	static final PidTagPropertyDescriptor RESPONSE_REQUESTED = tag(0x0063000BL);
	static final PidTagPropertyDescriptor REPLY_TIME = tag(0x00300040L);
	static final PidTagPropertyDescriptor REPLY_RECIPIENT_NAMES = tag(0x0050001FL);
	/**
	 * This tag is binary like the single entry ids, but the static block gives it no hexadecimal
	 * string coder, so coderTables has no entry for it.
	 */
	static final PidTagPropertyDescriptor REPLY_RECIPIENT_ENTRIES = tag(0x004F0102L);
	static final PidTagPropertyDescriptor CONVERSATION_TOPIC = tag(0x0070001FL);
	static final PidTagPropertyDescriptor CONVERSATION_INDEX = tag(0x00710102L);
	static final PidTagPropertyDescriptor ORIGINAL_AUTHOR_NAME = tag(0x004D001FL);
	static final PidTagPropertyDescriptor ORIGINAL_DISPLAY_TO = tag(0x0074001FL);
	static final PidTagPropertyDescriptor DISPLAY_TO = tag(0x0E04001FL);
	static final PidTagPropertyDescriptor DISPLAY_CC = tag(0x0E03001FL);
	static final PidTagPropertyDescriptor DISPLAY_BCC = tag(0x0E02001FL);
	static final PidTagPropertyDescriptor DISPLAY_NAME = tag(0x3001001FL);
	static final PidTagPropertyDescriptor DISPLAY_NAME_PREFIX = tag(0x3A45001FL);
	static final PidTagPropertyDescriptor SENDER_NAME = tag(0x0C1A001FL);
	static final PidTagPropertyDescriptor SENDER_EMAIL_ADDRESS = tag(0x0C1F001FL);
	static final PidTagPropertyDescriptor SENDER_ADDRESS_TYPE = tag(0x0C1E001FL);
	/**
	 * SENDER_ENTRY_ID is one of the ten descriptors the static block registers with the
	 * hexadecimal string coder. The SENT_REPRESENTING, RECEIVED_BY and RECEIVED_REPRESENTING entry
	 * ids below are three more in that set.
	 */
	static final PidTagPropertyDescriptor SENDER_ENTRY_ID = tag(0x0C190102L);
	static final PidTagPropertyDescriptor SENDER_SMTP_ADDRESS = tag(0x5D01001FL);
	static final PidTagPropertyDescriptor SENT_REPRESENTING_NAME = tag(0x0042001FL);
	static final PidTagPropertyDescriptor SENT_REPRESENTING_EMAIL_ADDRESS = tag(0x0065001FL);
	static final PidTagPropertyDescriptor SENT_REPRESENTING_ADDRESS_TYPE = tag(0x0064001FL);
	static final PidTagPropertyDescriptor SENT_REPRESENTING_ENTRY_ID = tag(0x00410102L);
	static final PidTagPropertyDescriptor SENT_REPRESENTING_SMTP_ADDRESS = tag(0x5D02001FL);
	static final PidTagPropertyDescriptor RECEIVED_BY_NAME = tag(0x0040001FL);
	static final PidTagPropertyDescriptor RECEIVED_BY_EMAIL_ADDRESS = tag(0x0076001FL);
	static final PidTagPropertyDescriptor RECEIVED_BY_ADDRESS_TYPE = tag(0x0075001FL);
	static final PidTagPropertyDescriptor RECEIVED_BY_ENTRY_ID = tag(0x003F0102L);
	static final PidTagPropertyDescriptor RECEIVED_BY_SMTP_ADDRESS = tag(0x5D07001FL);
	static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_NAME = tag(0x0044001FL);
	static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_EMAIL_ADDRESS = tag(0x0078001FL);
	static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_ADDRESS_TYPE = tag(0x0077001FL);
	static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_ENTRY_ID = tag(0x00430102L);
	static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_SMTP_ADDRESS = tag(0x5D08001FL);
	static final PidTagPropertyDescriptor ATTRIBUTE_HIDDEN = tag(0x10F4000BL);
	static final PidTagPropertyDescriptor FLAT_URL_NAME = tag(0x670E001FL);
	/**
	 * Type 0x1102 sets the multi-value bit 0x1000 on binary, so this property holds a list of
	 * binary entry ids. It is not among the descriptors given a hexadecimal coder.
	 */
	static final PidTagPropertyDescriptor ADDITIONAL_REN_ENTRY_IDS = tag(0x36D81102L);
	/**
	 * Type 0x00FB is a server-id value, distinct from the binary type the other entry ids use, and
	 * this property also gets no coder entry.
	 */
	static final PidTagPropertyDescriptor SENT_MAIL_SVR_EID = tag(0x674000FBL);
	static final PidTagPropertyDescriptor ATTACH_SIZE = tag(0x0E200003L);
	static final PidTagPropertyDescriptor ATTACH_MIME_TAG = tag(0x370E001FL);
	static final PidTagPropertyDescriptor ATTACH_EXTENSION = tag(0x3703001FL);
	static final PidTagPropertyDescriptor ATTACH_DATA_BINARY = tag(0x37010102L);
	static final PidTagPropertyDescriptor ATTACH_CONTENT_ID = tag(0x3712001FL);
	/**
	 * Id 0x7FFF is the top of the 0x7C00-0x7FFF range noted for IMAP_INTERNAL_DATE; this tag uses
	 * it with Boolean type.
	 */
	static final PidTagPropertyDescriptor ATTACHMENT_CONTACT_PHOTO = tag(0x7FFF000BL);
	static final PidTagPropertyDescriptor ACCOUNT = tag(0x3A00001FL);
	static final PidTagPropertyDescriptor CALLBACK_TELEPHONE_NUMBER = tag(0x3A02001FL);
	static final PidTagPropertyDescriptor GENERATION = tag(0x3A05001FL);
	static final PidTagPropertyDescriptor GIVEN_NAME = tag(0x3A06001FL);
	static final PidTagPropertyDescriptor BUSINESS_TELEPHONE_NUMBER = tag(0x3A08001FL);
	static final PidTagPropertyDescriptor HOME_TELEPHONE_NUMBER = tag(0x3A09001FL);
	static final PidTagPropertyDescriptor INITIALS = tag(0x3A0A001FL);
	static final PidTagPropertyDescriptor LANGUAGE = tag(0x3A0C001FL);
	static final PidTagPropertyDescriptor MESSAGE_HANDLING_SYSTEM_COMMON_NAME = tag(0x3A0F001FL);
	static final PidTagPropertyDescriptor ORGANIZATIONAL_ID_NUMBER = tag(0x3A10001FL);
	static final PidTagPropertyDescriptor SURNAME = tag(0x3A11001FL);
	static final PidTagPropertyDescriptor POSTAL_ADDRESS = tag(0x3A15001FL);
	static final PidTagPropertyDescriptor COMPANY_NAME = tag(0x3A16001FL);
	static final PidTagPropertyDescriptor TITLE = tag(0x3A17001FL);
	static final PidTagPropertyDescriptor DEPARTMENT_NAME = tag(0x3A18001FL);
	static final PidTagPropertyDescriptor OFFICE_LOCATION = tag(0x3A19001FL);
	static final PidTagPropertyDescriptor PRIMARY_TELEPHONE_NUMBER = tag(0x3A1A001FL);
	static final PidTagPropertyDescriptor BUSINESS_2_TELEPHONE_NUMBER = tag(0x3A1B001FL);
	static final PidTagPropertyDescriptor MOBILE_TELEPHONE_NUMBER = tag(0x3A1C001FL);
	static final PidTagPropertyDescriptor RADIO_TELEPHONE_NUMBER = tag(0x3A1D001FL);
	static final PidTagPropertyDescriptor CAR_TELEPHONE_NUMBER = tag(0x3A1E001FL);
	static final PidTagPropertyDescriptor OTHER_TELEPHONE_NUMBER = tag(0x3A1F001FL);
	static final PidTagPropertyDescriptor PAGER_TELEPHONE_NUMBER = tag(0x3A21001FL);
	/**
	 * USER_CERTIFICATE is binary (0x0102) among the string-typed contact tags around it.
	 */
	static final PidTagPropertyDescriptor USER_CERTIFICATE = tag(0x3A220102L);
	static final PidTagPropertyDescriptor BUSINESS_FAX_NUMBER = tag(0x3A24001FL);
	static final PidTagPropertyDescriptor HOME_FAX_NUMBER = tag(0x3A25001FL);
	static final PidTagPropertyDescriptor COUNTRY = tag(0x3A26001FL);
	static final PidTagPropertyDescriptor LOCALITY = tag(0x3A27001FL);
	static final PidTagPropertyDescriptor STATE_OR_PROVINCE = tag(0x3A28001FL);
	static final PidTagPropertyDescriptor STREET_ADDRESS = tag(0x3A29001FL);
	static final PidTagPropertyDescriptor POSTAL_CODE = tag(0x3A2A001FL);
	static final PidTagPropertyDescriptor POST_OFFICE_BOX = tag(0x3A2B001FL);
	static final PidTagPropertyDescriptor TELEX_NUMBER = tag(0x3A2C001FL);
	static final PidTagPropertyDescriptor ISDN_NUMBER = tag(0x3A2D001FL);
	static final PidTagPropertyDescriptor ASSISTANT_TELEPHONE_NUMBER = tag(0x3A2E001FL);
	static final PidTagPropertyDescriptor HOME_2_TELEPHONE_NUMBER = tag(0x3A2F001FL);
	static final PidTagPropertyDescriptor ASSISTANT = tag(0x3A30001FL);
	/**
	 * The two date tags, WEDDING_ANNIVERSARY and BIRTHDAY, are SYSTIME like the message times
	 * above.
	 */
	static final PidTagPropertyDescriptor WEDDING_ANNIVERSARY = tag(0x3A410040L);
	static final PidTagPropertyDescriptor BIRTHDAY = tag(0x3A420040L);
	static final PidTagPropertyDescriptor MIDDLE_NAME = tag(0x3A44001FL);
	static final PidTagPropertyDescriptor PROFESSION = tag(0x3A46001FL);
	static final PidTagPropertyDescriptor SPOUSE_NAME = tag(0x3A48001FL);
	static final PidTagPropertyDescriptor COMPUTER_NETWORK_NAME = tag(0x3A49001FL);
	static final PidTagPropertyDescriptor TELECOMMUNICATIONS_DEVICE_FOR_DEAF_TELEPHONE_NUMBER = tag(0x3A4B001FL);
	static final PidTagPropertyDescriptor FTP_SITE = tag(0x3A4C001FL);
	/**
	 * GENDER alone in this list has type 0x0002, a 16-bit integer. The static block maps it to
	 * MapiContactGender, so its value may be given by constant name.
	 */
	static final PidTagPropertyDescriptor GENDER = tag(0x3A4D0002L);
	/**
	 * MANAGER is bound to this same object rather than made through tag(), so all holds it only
	 * once and either field name refers to the one entry find returns.
	 */
	static final PidTagPropertyDescriptor MANAGER_NAME = tag(0x3A4E001FL);
	static final PidTagPropertyDescriptor NICKNAME = tag(0x3A4F001FL);
	static final PidTagPropertyDescriptor PERSONAL_HOME_PAGE = tag(0x3A50001FL);
	static final PidTagPropertyDescriptor BUSINESS_HOME_PAGE = tag(0x3A51001FL);
	static final PidTagPropertyDescriptor COMPANY_MAIN_TELEPHONE_NUMBER = tag(0x3A57001FL);
	static final PidTagPropertyDescriptor HOME_ADDRESS_CITY = tag(0x3A59001FL);
	static final PidTagPropertyDescriptor HOME_ADDRESS_COUNTRY = tag(0x3A5A001FL);
	static final PidTagPropertyDescriptor HOME_ADDRESS_POSTAL_CODE = tag(0x3A5B001FL);
	static final PidTagPropertyDescriptor HOME_ADDRESS_STATE_OR_PROVINCE = tag(0x3A5C001FL);
	static final PidTagPropertyDescriptor HOME_ADDRESS_STREET = tag(0x3A5D001FL);
	static final PidTagPropertyDescriptor HOME_ADDRESS_POST_OFFICE_BOX = tag(0x3A5E001FL);
	static final PidTagPropertyDescriptor OTHER_ADDRESS_CITY = tag(0x3A5F001FL);
	static final PidTagPropertyDescriptor OTHER_ADDRESS_COUNTRY = tag(0x3A60001FL);
	static final PidTagPropertyDescriptor OTHER_ADDRESS_POSTAL_CODE = tag(0x3A61001FL);
	static final PidTagPropertyDescriptor OTHER_ADDRESS_STATE_OR_PROVINCE = tag(0x3A62001FL);
	static final PidTagPropertyDescriptor OTHER_ADDRESS_STREET = tag(0x3A63001FL);
	static final PidTagPropertyDescriptor OTHER_ADDRESS_POST_OFFICE_BOX = tag(0x3A64001FL);
	/**
	 * PidLid descriptors take a long id, a data type and a property set as separate values,
	 * whereas a tag packs id and type into one number. FILE_UNDER, for example, is long id 0x8005
	 * in the Address set with string type 0x001F. The find(long, int, Guid) overload builds its
	 * probe from the same three values.
	 */
	static final PidLidPropertyDescriptor FILE_UNDER = lid(0x8005L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FILE_UNDER_ID = lid(0x8006L, 0x0003, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor DEPARTMENT = lid(0x8010L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor HAS_PICTURE = lid(0x8015L, 0x000B, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor HOME_ADDRESS = lid(0x801AL, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS = lid(0x801BL, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor OTHER_ADDRESS = lid(0x801CL, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor POSTAL_ADDRESS_ID = lid(0x8022L, 0x0003, KnownPropertySets.ADDRESS);
	/**
	 * Type 0x1003 is a multi-valued 32-bit integer, so FILE_UNDER_LIST holds a list of ints.
	 */
	static final PidLidPropertyDescriptor FILE_UNDER_LIST = lid(0x8026L, 0x1003, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_STREET = lid(0x8045L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_CITY = lid(0x8046L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_STATE = lid(0x8047L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_POSTAL_CODE = lid(0x8048L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_COUNTRY = lid(0x8049L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_POST_OFFICE_BOX = lid(0x804AL, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor INSTANT_MESSAGING_ADDRESS = lid(0x8062L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_1_DISPLAY_NAME = lid(0x8080L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_1_ADDRESS_TYPE = lid(0x8082L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_1_EMAIL_ADDRESS = lid(0x8083L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_1_ORIGINAL_DISPLAY_NAME = lid(0x8084L, 0x001F, KnownPropertySets.ADDRESS);
	/**
	 * The original entry ids of the three e-mail slots and the three fax slots are binary, and the
	 * static block gives all six the hexadecimal string coder.
	 */
	static final PidLidPropertyDescriptor EMAIL_1_ORIGINAL_ENTRY_ID = lid(0x8085L, 0x0102, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_2_DISPLAY_NAME = lid(0x8090L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_2_ADDRESS_TYPE = lid(0x8092L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_2_EMAIL_ADDRESS = lid(0x8093L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_2_ORIGINAL_DISPLAY_NAME = lid(0x8094L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_2_ORIGINAL_ENTRY_ID = lid(0x8095L, 0x0102, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_3_DISPLAY_NAME = lid(0x80A0L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_3_ADDRESS_TYPE = lid(0x80A2L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_3_EMAIL_ADDRESS = lid(0x80A3L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_3_ORIGINAL_DISPLAY_NAME = lid(0x80A4L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor EMAIL_3_ORIGINAL_ENTRY_ID = lid(0x80A5L, 0x0102, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_1_ADDRESS_TYPE = lid(0x80B2L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_1_EMAIL_ADDRESS = lid(0x80B3L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_1_ORIGINAL_DISPLAY_NAME = lid(0x80B4L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_1_ORIGINAL_ENTRY_ID = lid(0x80B5L, 0x0102, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_2_ADDRESS_TYPE = lid(0x80C2L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_2_EMAIL_ADDRESS = lid(0x80C3L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_2_ORIGINAL_DISPLAY_NAME = lid(0x80C4L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_2_ORIGINAL_ENTRY_ID = lid(0x80C5L, 0x0102, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_3_ADDRESS_TYPE = lid(0x80D2L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_3_EMAIL_ADDRESS = lid(0x80D3L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_3_ORIGINAL_DISPLAY_NAME = lid(0x80D4L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FAX_3_ORIGINAL_ENTRY_ID = lid(0x80D5L, 0x0102, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor FREE_BUSY_LOCATION = lid(0x80D8L, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor HOME_ADDRESS_COUNTRY_CODE = lid(0x80DAL, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor WORK_ADDRESS_COUNTRY_CODE = lid(0x80DBL, 0x001F, KnownPropertySets.ADDRESS);
	static final PidLidPropertyDescriptor OTHER_ADDRESS_COUNTRY_CODE = lid(0x80DCL, 0x001F, KnownPropertySets.ADDRESS);
	/**
	 * Named contact properties whose names are hidden: the default address index (LONG) and the
	 * geographic latitude read from a contact card (I8).
	 */
	static final PidNamePropertyDescriptor CONTACT_DEFAULT_ADDRESS_INDEX = name(StringDecoder.decode(new byte[]{}), 0x0003, KnownPropertySets.PUBLIC_STRINGS);
	/**
	 * Type 0x0014 is a 64-bit integer. This entry and CONTACT_DEFAULT_ADDRESS_INDEX are PidName
	 * descriptors like OBJECT_URI, so they are matched by name rather than by a numeric id.
	 */
	static final PidNamePropertyDescriptor CALENDAR_GEO_LATITUDE = name(StringDecoder.decode(new byte[]{}), 0x0014, KnownPropertySets.PUBLIC_STRINGS);
	/**
	 * TASK_STATUS is the only PidLid key in enumTypes, so its int value may be given as a
	 * MapiTaskStatus constant name.
	 */
	static final PidLidPropertyDescriptor TASK_STATUS = lid(0x8101L, 0x0003, KnownPropertySets.TASK);
	/**
	 * Type 0x0005 is a 64-bit floating-point value, so PERCENT_COMPLETE is stored as a double
	 * rather than an int.
	 */
	static final PidLidPropertyDescriptor PERCENT_COMPLETE = lid(0x8102L, 0x0005, KnownPropertySets.TASK);
	static final PidLidPropertyDescriptor TASK_START_DATE = lid(0x8104L, 0x0040, KnownPropertySets.TASK);
	static final PidLidPropertyDescriptor TASK_DUE_DATE = lid(0x8105L, 0x0040, KnownPropertySets.TASK);
	static final PidLidPropertyDescriptor TASK_DATE_COMPLETED = lid(0x810FL, 0x0040, KnownPropertySets.TASK);
	static final PidLidPropertyDescriptor TASK_ESTIMATED_EFFORT = lid(0x8110L, 0x0003, KnownPropertySets.TASK);
	static final PidLidPropertyDescriptor TASK_ACTUAL_EFFORT = lid(0x8111L, 0x0003, KnownPropertySets.TASK);
	/**
	 * Long ids need not be 0x8000 or above: GLOBAL_OBJECT_ID is long id 0x0003 in the Meeting set.
	 */
	static final PidLidPropertyDescriptor GLOBAL_OBJECT_ID = lid(0x0003L, 0x0102, KnownPropertySets.MEETING);
	static final PidLidPropertyDescriptor LOCATION = lid(0x8208L, 0x001F, KnownPropertySets.APPOINTMENT);
	static final PidLidPropertyDescriptor APPOINTMENT_START_WHOLE = lid(0x820DL, 0x0040, KnownPropertySets.APPOINTMENT);
	static final PidLidPropertyDescriptor APPOINTMENT_END_WHOLE = lid(0x820EL, 0x0040, KnownPropertySets.APPOINTMENT);
	static final PidLidPropertyDescriptor RECURRING = lid(0x8223L, 0x000B, KnownPropertySets.APPOINTMENT);
	static final PidLidPropertyDescriptor RECURRENCE_PATTERN = lid(0x8232L, 0x001F, KnownPropertySets.APPOINTMENT);
	static final PidLidPropertyDescriptor TIME_ZONE_DESCRIPTION = lid(0x8234L, 0x001F, KnownPropertySets.APPOINTMENT);
	/**
	 * The Common set entries from here through FLAG_STRING are the only ones in that set. find(new
	 * Guid[]{ KnownPropertySets.COMMON }) returns these eleven, in field order.
	 */
	static final PidLidPropertyDescriptor REMINDER_DELTA = lid(0x8501L, 0x0003, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor REMINDER_TIME = lid(0x8502L, 0x0040, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor REMINDER_SET = lid(0x8503L, 0x000B, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor COMMON_START = lid(0x8516L, 0x0040, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor COMMON_END = lid(0x8517L, 0x0040, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor VERB_STREAM = lid(0x8520L, 0x0102, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor FLAG_REQUEST = lid(0x8530L, 0x001F, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor MILEAGE = lid(0x8534L, 0x001F, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor BILLING = lid(0x8535L, 0x001F, KnownPropertySets.COMMON);
	/**
	 * Type 0x101F is a multi-valued Unicode string, the same type KEYWORDS uses.
	 */
	static final PidLidPropertyDescriptor COMPANIES = lid(0x8539L, 0x101F, KnownPropertySets.COMMON);
	static final PidLidPropertyDescriptor FLAG_STRING = lid(0x85C0L, 0x0003, KnownPropertySets.COMMON);
	/**
	 * All five Note set entries hold 32-bit integers.
	 */
	static final PidLidPropertyDescriptor NOTE_COLOR = lid(0x8B00L, 0x0003, KnownPropertySets.NOTE);
	static final PidLidPropertyDescriptor NOTE_WIDTH = lid(0x8B02L, 0x0003, KnownPropertySets.NOTE);
	static final PidLidPropertyDescriptor NOTE_HEIGHT = lid(0x8B03L, 0x0003, KnownPropertySets.NOTE);
	static final PidLidPropertyDescriptor NOTE_X = lid(0x8B04L, 0x0003, KnownPropertySets.NOTE);
	static final PidLidPropertyDescriptor NOTE_Y = lid(0x8B05L, 0x0003, KnownPropertySets.NOTE);
	/**
	 * The find(String, int, Guid) overload builds its probe from the same three arguments name()
	 * takes here: the literal name, the type and the set.
	 */
	static final PidNamePropertyDescriptor KEYWORDS = name("Keywords", 0x101F, KnownPropertySets.PUBLIC_STRINGS);
	/**
	 * CALENDAR_UID ends the list, so it is the last entry that find and find(Guid[]) reach.
	 */
	static final PidNamePropertyDescriptor CALENDAR_UID = name("urn:schemas:calendar:uid", 0x001F, KnownPropertySets.PUBLIC_STRINGS);

	/**
	 * Same property as MANAGER_NAME (the contact's manager).
	 */
	static final PidTagPropertyDescriptor MANAGER = MANAGER_NAME;

	/**
	 * Serializers by value type for known properties whose values need their own coding:
	 * entry ids given as strings are hexadecimal.
	 */
	static final Dictionary<PropertyDescriptor, Dictionary<TypeDescriptor, Serializer>> coderTables =
			new Dictionary<PropertyDescriptor, Dictionary<TypeDescriptor, Serializer>>();

	/**
	 * Enumeration types of known properties whose values may be given by enumeration constant names.
	 */
	static final Dictionary<PropertyDescriptor, TypeDescriptor> enumTypes = new Dictionary<PropertyDescriptor, TypeDescriptor>();

	/**
	 * The same table as enumTypes, under the name the EWS client uses.
	 */
	static final Dictionary<PropertyDescriptor, TypeDescriptor> enumPropertyTypes = enumTypes;

	/**
	 * This is the one instance getValues hands out. It has no fields of its own, since every
	 * lookup reads the static list, so creating it before the static block runs does no harm.
	 */
	private static final KnownPropertyList values = new KnownPropertyList();

	/**
	 * Runs after every field initializer above, so all the descriptors and both dictionaries
	 * already exist when it fills the tables.
	 */
	static
	{
		// One dictionary object is shared by all ten entry-id keys, so adding a coder to it
		// changes the coding for every one of them.
		Dictionary<TypeDescriptor, Serializer> hexCoders = new Dictionary<TypeDescriptor, Serializer>();
		// Only the String value type gets a coder; a lookup in this dictionary for any other value
		// type, such as a byte array, finds no entry.
		hexCoders.addItem(TypeDescriptor.of(String.class), new HexStringDecoder());
		for (PropertyDescriptor pd : new PropertyDescriptor[] {
				EMAIL_1_ORIGINAL_ENTRY_ID, EMAIL_2_ORIGINAL_ENTRY_ID, EMAIL_3_ORIGINAL_ENTRY_ID,
				FAX_1_ORIGINAL_ENTRY_ID, FAX_2_ORIGINAL_ENTRY_ID, FAX_3_ORIGINAL_ENTRY_ID,
				SENDER_ENTRY_ID, SENT_REPRESENTING_ENTRY_ID, RECEIVED_BY_ENTRY_ID, RECEIVED_REPRESENTING_ENTRY_ID })
		{
			coderTables.addItem(pd, hexCoders);
		}

		// Filling enumTypes also fills enumPropertyTypes, because both fields hold one dictionary.
		// Its keys mix PidTag and PidLid descriptors, since the table is keyed by
		// PropertyDescriptor.
		enumTypes.addItem(IMPORTANCE, TypeDescriptor.of(MapiImportance.class));
		enumTypes.addItem(GENDER, TypeDescriptor.of(MapiContactGender.class));
		enumTypes.addItem(TASK_STATUS, TypeDescriptor.of(MapiTaskStatus.class));
		enumTypes.addItem(MESSAGE_FLAGS, TypeDescriptor.of(MapiMessageFlags.class));
	}

	/**
	 * Being private, the constructor leaves values as the only instance.
	 */
	private KnownPropertyList()
	{
	}

	/**
	 * Gets the table of known properties.
	 */
	static KnownPropertyList getValues()
	{
		// Returns the same object on every call. It is built during class initialization, which
		// the JVM runs once, so no locking is needed.
		return values;
	}

	/**
	 * Creates and registers a descriptor in one step. A descriptor built directly with new is not
	 * added to all, so find can never return it; the probes in the find overloads are built that
	 * way.
	 */
	private static PidTagPropertyDescriptor tag(long tag)
	{
		PidTagPropertyDescriptor result = new PidTagPropertyDescriptor(tag);
		// Appends without checking for an equal entry, so two fields with equal descriptors would
		// both be stored, and find would return the earlier one.
		all.addItem(result);
		return result;
	}

	private static PidLidPropertyDescriptor lid(long longId, int dataType, Guid propertySet)
	{
		// Follows the same pattern as tag: build, append to all, and return the instance the
		// constant field keeps.
		PidLidPropertyDescriptor result = new PidLidPropertyDescriptor(longId, dataType, propertySet);
		all.addItem(result);
		return result;
	}

	private static PidNamePropertyDescriptor name(String name, int dataType, Guid propertySet)
	{
		// The name is used as given, including names produced by StringDecoder.decode, and the
		// descriptor is appended like the others.
		PidNamePropertyDescriptor result = new PidNamePropertyDescriptor(name, dataType, propertySet);
		all.addItem(result);
		return result;
	}

	/**
	 * Finds the known descriptor equal to the given one.
	 * @return The known descriptor, or null when the property is not known.
	 */
	PropertyDescriptor find(PropertyDescriptor descriptor)
	{
		// A null probe yields null here, so findOrGetCurrent(null) also returns null.
		if (descriptor == null)
			return null;
		// A linear scan in field order: its cost grows with the list, and the first equal entry
		// wins.
		for (PropertyDescriptor known : all)
		{
			// Uses the known entry's equals with the probe as argument. The object returned is the
			// catalogue's own, not the probe.
			if (known.equals(descriptor))
				return known;
		}
		// When no entry is equal, the typed overloads that wrap this method return null as well.
		return null;
	}

	/**
	 * Returns the known descriptor equal to the given one, or the given one when it is not known.
	 */
	PropertyDescriptor findOrGetCurrent(PropertyDescriptor descriptor)
	{
		PropertyDescriptor known = find(descriptor);
		// For an unknown descriptor the caller gets its own object back, so the result is null
		// only when the argument was null.
		return known != null ? known : descriptor;
	}

	/**
	 * Finds a known PidTag descriptor by property id and data type.
	 */
	PidTagPropertyDescriptor find(int id, int dataType)
	{
		// Builds a throwaway probe from id and type, which is never stored in all, and casts the
		// match back to PidTagPropertyDescriptor; a null result casts to null.
		return (PidTagPropertyDescriptor)find(new PidTagPropertyDescriptor(id, dataType));
	}

	/**
	 * Finds a known PidTag descriptor by property tag.
	 */
	PidTagPropertyDescriptor find(long tag)
	{
		// Works like the overload above but starts from a full tag. Given 0x0E080003L, the probe
		// is built exactly as MESSAGE_SIZE was.
		return (PidTagPropertyDescriptor)find(new PidTagPropertyDescriptor(tag));
	}

	/**
	 * Finds a known PidLid descriptor by long id, data type and property set.
	 */
	PidLidPropertyDescriptor find(long longId, int dataType, Guid propertySet)
	{
		// The probe is built from the same three values lid() takes; 0x8005L, 0x001F and
		// KnownPropertySets.ADDRESS are the arguments FILE_UNDER was created with.
		return (PidLidPropertyDescriptor)find(new PidLidPropertyDescriptor(longId, dataType, propertySet));
	}

	/**
	 * Finds a known PidName descriptor by name, data type and property set.
	 */
	PidNamePropertyDescriptor find(String name, int dataType, Guid propertySet)
	{
		// The same probe-and-cast pattern, here with a PidName probe.
		return (PidNamePropertyDescriptor)find(new PidNamePropertyDescriptor(name, dataType, propertySet));
	}

	/**
	 * Finds the known named (PidLid and PidName) descriptors of the given property sets.
	 */
	PropertyDescriptor[] find(Guid[] propertySets)
	{
		// A new list on each call, which keeps field order in the result.
		List<PropertyDescriptor> result = new List<PropertyDescriptor>();
		for (PropertyDescriptor known : all)
		{
			Guid set;
			// PidTag entries, and any other kind of descriptor, fall through to continue, so they
			// never appear in the result.
			if (known instanceof PidLidPropertyDescriptor)
				set = ((PidLidPropertyDescriptor)known).getPropertySetInternal();
			else if (known instanceof PidNamePropertyDescriptor)
				set = ((PidNamePropertyDescriptor)known).getPropertySetHandle();
			else
				continue;
			// propertySets must not be null, since the for-each loop would throw
			// NullPointerException at the first named entry. An empty array yields an empty
			// result.
			for (Guid wanted : propertySets)
			{
				// Guid.areEqual compares each wanted set with the entry's set, for example ADDRESS
				// against the set of FILE_UNDER.
				if (Guid.areEqual(set, wanted))
				{
					result.addItem(known);
					// Stops after the first matching set, so an entry is added only once even when
					// propertySets contains the same Guid twice.
					break;
				}
			}
		}
		// For {PUBLIC_STRINGS} the result has five entries: OBJECT_URI, the two hidden-name
		// contact entries, KEYWORDS and CALENDAR_UID.
		return result.toArray(new PropertyDescriptor[0]);
	}
}
