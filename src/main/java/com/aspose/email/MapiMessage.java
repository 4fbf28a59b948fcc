package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents an Outlook message (MSG): its MAPI properties, recipients, attachments and named
 * properties, and the loading and saving of the OLE compound file that holds it.
 */
public class MapiMessage extends MapiMessageItemBase
{
	// MS-OXMSG storage and stream names
	static final String PROPERTY_STREAM_NAME = MessageTexts.getPropertiesStreamName();
	/**
	 * Storage holding the named property mapping. Only a top-level message writes it; see
	 * toStorage.
	 */
	static final String NAMEID_STORAGE_NAME = "__nameid_version1.0";
	/**
	 * One stream per variable-size property, named by its tag in eight hex digits. Tag 0x1035001E
	 * gives "__substg1.0_1035001E".
	 */
	private static final String SUBSTORAGE_FORMAT = "__substg1.0_%08X";
	/**
	 * Entry streams of a multi-valued property are named from the main stream name, a dash and the
	 * entry index, as in "...-00000001".
	 */
	private static final String MULTI_VALUE_FORMAT = "%s-%08X";

	// class id of the root storage of a message file
	private static final String MESSAGE_CLASS_ID = "00020D0B-0000-0000-C000-000000000046";

	// signature of an OLE compound file
	private static final byte[] OLE_SIGNATURE = new byte[] {
		(byte)0xD0, (byte)0xCF, (byte)0x11, (byte)0xE0, (byte)0xA1, (byte)0xB1, (byte)0x1A, (byte)0xE1 };

	private static final String DEFAULT_MESSAGE_CLASS = "IPM.Note";
	/**
	 * Equal to DEFAULT_MESSAGE_CLASS. saveAsTemplateStream writes it over whatever class the
	 * message had.
	 */
	private static final String TEMPLATE_MESSAGE_CLASS = "IPM.Note";
	private static final String SMTP_ADDRESS_TYPE = "SMTP";

	// property tags used by the message
	private static final long PR_STORE_SUPPORT_MASK = 0x340D0003L;
	/**
	 * A tag holds the property id in its high 16 bits and the value type in the low 16, as
	 * toPropertyBytes and convertString split it.
	 */
	private static final long PR_MESSAGE_CODEPAGE = 0x3FFD0003L;
	private static final long PR_INTERNET_CPID = 0x3FDE0003L;
	private static final long PR_MESSAGE_FLAGS = 0x0E070003L;
	private static final long PR_MESSAGE_CLASS = 0x001A001EL;
	private static final long PR_SENDER_NAME = 0x0C1A001EL;
	private static final long PR_SENDER_ADDRTYPE = 0x0C1E001EL;
	private static final long PR_SENDER_EMAIL_ADDRESS = 0x0C1F001EL;
	private static final long PR_SENDER_SMTP_ADDRESS = 0x5D01001EL;
	private static final long PR_SENT_REPRESENTING_NAME = 0x0042001EL;
	private static final long PR_SENT_REPRESENTING_ADDRTYPE = 0x0064001EL;
	private static final long PR_SENT_REPRESENTING_EMAIL_ADDRESS = 0x0065001EL;
	private static final long PR_CLIENT_SUBMIT_TIME = 0x00390040L;
	private static final long PR_MESSAGE_DELIVERY_TIME = 0x0E060040L;
	private static final long PR_CREATION_TIME = 0x30070040L;
	private static final long PR_LAST_MODIFICATION_TIME = 0x30080040L;
	private static final long PR_INTERNET_MESSAGE_ID = 0x1035001EL;
	private static final long PR_NORMALIZED_SUBJECT = 0x0E1D001EL;
	private static final long PR_CONVERSATION_TOPIC = 0x0070001EL;
	private static final long PR_TRANSPORT_MESSAGE_HEADERS = 0x007D001EL;
	private static final long PR_READ_RECEIPT_REQUESTED = 0x0029000BL;
	private static final long PR_REPLY_RECIPIENT_NAMES = 0x0050001EL;
	private static final long PR_BODY_HTML = 0x10130102L;

	private static final long MSGFLAG_READ = 0x1L;
	private static final long MSGFLAG_UNSENT = 0x8L;
	private static final long STORE_UNICODE_OK = 0x00040000L;

	/**
	 * Code page the message strings are read with.
	 */
	int codePage;

	/**
	 * Code page of the body (PR_INTERNET_CPID, else the message code page).
	 */
	int bodyCodePage;

	/**
	 * OEM code page written into a TNEF stream.
	 */
	int oemCodePage = 437;

	/**
	 * Whether the message keeps its strings as Unicode.
	 */
	boolean storeUnicodeOk;

	/**
	 * MIME boundaries kept from a converted message.
	 */
	List<String> boundaries = new List<String>();

	/**
	 * The property collection of the message, for code that adds properties directly.
	 */
	MapiPropertyCollection internalProperties;

	private ChecksummedRecord propertyStore;

	/**
	 * Initializes a new empty Unicode message.
	 */
	public MapiMessage()
	{
		this(OutlookMessageFormat.Unicode);
	}

	/**
	 * Initializes a new empty message.
	 *
	 * @param unicode Whether the message keeps its strings as Unicode.
	 */
	public MapiMessage(boolean unicode)
	{
		this(unicode ? OutlookMessageFormat.Unicode : OutlookMessageFormat.ASCII);
	}

	/**
	 * Initializes a new empty message of the given {@link OutlookMessageFormat}.
	 *
	 * @param format 1 for a Unicode message, 0 for an ANSI one.
	 */
	public MapiMessage(int format)
	{
		super();
		// Must stay the same collection as properties; fromPropertyCollection reassigns both
		// together.
		this.internalProperties = this.properties;
		this.initNewMessage(format == OutlookMessageFormat.Unicode, true);
	}

	/**
	 * Initializes a new message with the sender, the recipients, the subject and the body.
	 *
	 * @param from Sender address.
	 * @param to Recipient addresses, separated by ';' or ','.
	 * @param subject Message subject.
	 * @param body Plain text body.
	 */
	public MapiMessage(String from, String to, String subject, String body)
	{
		this(from, to, subject, body, OutlookMessageFormat.Unicode);
	}

	/**
	 * Initializes a new message with the sender, the recipients, the subject and the body.
	 *
	 * @param from Sender address.
	 * @param to Recipient addresses, separated by ';' or ','.
	 * @param subject Message subject.
	 * @param body Plain text body.
	 * @param format 1 for a Unicode message, 0 for an ANSI one.
	 */
	public MapiMessage(String from, String to, String subject, String body, int format)
	{
		this(from, to, subject, body, format, true);
	}

	/**
	 * Initializes a new message with the sender, the recipients, the subject and the body.
	 *
	 * @param from Sender address.
	 * @param to Recipient addresses, separated by ';' or ','.
	 * @param subject Message subject.
	 * @param body Plain text body.
	 * @param format 1 for a Unicode message, 0 for an ANSI one.
	 * @param isDraft Whether the message is marked as unsent.
	 */
	public MapiMessage(String from, String to, String subject, String body, int format, boolean isDraft)
	{
		super();
		this.internalProperties = this.properties;
		this.initNewMessage(format == OutlookMessageFormat.Unicode, isDraft);

		if (!StringHelper.isNullOrEmpty(from))
		{
			this.setSenderEmailAddress(from);
			this.setSenderAddressType(SMTP_ADDRESS_TYPE);
			this.setSentRepresentingEmailAddress(from);
			this.setSentRepresentingAddressType(SMTP_ADDRESS_TYPE);
		}

		if (!StringHelper.isNullOrEmpty(to))
		{
			// Splits on ';' and ',' and drops blank pieces. "a@x; ;b@x" gives two recipients, each
			// with its address as display name.
			for (String address : to.split("[;,]"))
			{
				String trimmed = address.trim();
				if (trimmed.length() > 0)
				{
					this.getRecipients().add(trimmed, trimmed, MapiRecipientType.MAPI_TO);
				}
			}
			// Run once after all recipients are added, so the summary holds every To name.
			this.setRecipientDisplayNames(MapiRecipientType.MAPI_TO);
		}

		this.setSubject(subject == null ? StringHelper.EMPTY : subject);
		// An empty body leaves no body property at all.
		if (!StringHelper.isNullOrEmpty(body))
		{
			this.setBody(body);
		}
	}

	/**
	 * Initializes a message over an existing property collection.
	 */
	MapiMessage(MapiPropertyCollection properties)
	{
		super(properties);
		this.internalProperties = this.properties;
		// codePage must be read before bodyCodePage, because bodyCodePage falls back to it when
		// PR_INTERNET_CPID is missing or not positive.
		this.codePage = this.getCodePage();
		this.bodyCodePage = this.readBodyCodePage();
		this.storeUnicodeOk = this.isStoreUnicodeOk();
		// properties read later must not find the code page of an empty collection cached
		this.cachedCodePage = 0;
	}

	private void initNewMessage(boolean unicode, boolean isDraft)
	{
		this.storeUnicodeOk = unicode;
		this.setLongProperty(PR_STORE_SUPPORT_MASK, unicode ? STORE_UNICODE_OK : 0L);
		// A Unicode message uses code page 65001 (UTF-8); an ANSI one takes the platform's default
		// code page.
		int defaultCodePage = unicode ? 65001 : EncodingProvider.getDefault().getCodePage();
		this.setLongProperty(PR_MESSAGE_CODEPAGE, defaultCodePage);
		this.setLongProperty(PR_INTERNET_CPID, defaultCodePage);
		// Clear the cache so getCodePage reads the value just written instead of a stale one.
		this.cachedCodePage = 0;
		this.codePage = this.getCodePage();
		this.bodyCodePage = this.codePage;
		this.setStringProperty(PR_MESSAGE_CLASS, DEFAULT_MESSAGE_CLASS);
		this.setMessageFlags(isDraft ? MSGFLAG_UNSENT : MSGFLAG_READ);
		// One timestamp serves both, so creation and last modification are equal; each property
		// gets its own clone.
		DateTime now = DateTime.getUtcNow();
		this.setDateTimeProperty(PR_CREATION_TIME, now.Clone());
		this.setDateTimeProperty(PR_LAST_MODIFICATION_TIME, now.Clone());
	}

	private int readBodyCodePage()
	{
		int[] value = {0};
		// Zero or negative CPID values are ignored. codePage must already be set, since it is the
		// fallback.
		if (this.tryGetPropertyInt32(PR_INTERNET_CPID, value) && value[0] > 0)
		{
			return value[0];
		}
		return this.codePage;
	}

	// ----------------------------------------------------------------------------------------
	// creation and loading

	/**
	 * Creates a message that reads with the given property store settings.
	 */
	static MapiMessage createWithStorage(ChecksummedRecord propertyStore)
	{
		MapiMessage message = new MapiMessage(new MapiPropertyCollection());
		message.propertyStore = propertyStore;
		return message;
	}

	/**
	 * Creates a message over the given properties.
	 *
	 * @param properties The properties of the message.
	 * @param copy Whether the properties are copied (true) or taken over (false).
	 */
	static MapiMessage fromPropertyCollection(MapiPropertyCollection properties, boolean copy)
	{
		if (properties == null)
		{
			throw new ArgumentNullException("properties");
		}

		MapiMessage message;
		if (copy)
		{
			message = new MapiMessage(properties);
		}
		else
		{
			message = new MapiMessage(new MapiPropertyCollection());
			// The caller's collection itself becomes the message's, so later changes on either
			// side show in both.
			message.properties = properties;
			message.internalProperties = properties;
			// The constructor read its code pages from the empty collection. Clear the cache and
			// read them again from the taken-over one.
			message.cachedCodePage = 0;
			message.codePage = message.getCodePage();
			message.bodyCodePage = message.readBodyCodePage();
			message.storeUnicodeOk = message.isStoreUnicodeOk();
		}
		return message;
	}

	/**
	 * Creates a message over the given properties (a TNEF or PST source).
	 */
	static MapiMessage fromProperties(MapiPropertyCollection properties, boolean copy)
	{
		return fromPropertyCollection(properties, copy);
	}

	/**
	 * The calendar item of the event of an iCalendar object, as a message: its place, summary,
	 * description, start and end. The converter asks for kind 1 with no organizer text; where
	 * the event names no organizer, the organizer given stands in its place.
	 */
	static MapiMessage fromAppointment(MessageObject component, int kind, String organizer)
	{
		Appointment appointment = new AppointmentConverter(component, null).getComponentAppointment();
		// When the event has an organizer, its address is used even if empty. The given text is
		// used only when the event has none.
		String organizerAddress = appointment.getOrganizer() != null ? appointment.getOrganizer().getAddress() : organizer;
		// With no organizer address at all, the constructor without organizer and recipients is
		// used.
		MapiCalendar calendar = StringHelper.isNullOrEmpty(organizerAddress)
				? new MapiCalendar(appointment.getLocation(), appointment.getSummary(), appointment.getDescription(),
						appointment.getStartDateTime(), appointment.getEndDateTime())
				: new MapiCalendar(appointment.getLocation(), appointment.getSummary(), appointment.getDescription(),
						appointment.getStartDateTime(), appointment.getEndDateTime(), organizerAddress, new MapiRecipientCollection());
		return calendar.toMapiMessage();
	}

	/**
	 * Loads a message from the file at the given path.
	 */
	public static MapiMessage load(String fileName)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException("fileName");
		}

		FileStream stream = FileUtils.openRead(fileName);
		try
		{
			return fromStreamMetered(stream);
		}
		finally
		{
			if (stream != null)
			{
				// Disposed even when loading throws, so the file is not left open.
				stream.dispose();
			}
		}
	}

	/**
	 * Loads a message from the given stream.
	 */
	public static MapiMessage load(InputStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		return fromStreamMetered(Stream.fromJava(stream));
	}

	/**
	 * Loads a message from the given stream and reports the operation when metered.
	 */
	static MapiMessage fromStreamMetered(Stream stream)
	{
		MapiMessage message = loadFromStream(stream);
		// Reported only after a successful read and only when licensed. A load that throws reports
		// nothing.
		if (LicenseChecker.isLicensed())
		{
			Metered.reportOperation();
		}
		return message;
	}

	/**
	 * Reads a message from an OLE compound file stream.
	 */
	static MapiMessage loadFromStream(Stream stream)
	{
		return loadFromStream(stream, null);
	}

	/**
	 * Reads a message from an OLE compound file stream with the given load options.
	 */
	static MapiMessage loadFromStream(Stream stream, LoadOptions options)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		// Reads from the start whatever the current position, so a stream handed over midway is
		// still read in full.
		stream.setPosition(0);
		MapiMessageReader reader = new MapiMessageReader(stream);
		MapiMessage message;
		try
		{
			message = reader.readMessage();
		}
		finally
		{
			// Disposed even when readMessage throws.
			reader.dispose();
		}

		message.completeLoad();
		// Applied after completeLoad, so the encoding option overrides the code page read from the
		// file. bodyCodePage keeps the file's value.
		if (options != null && options.getEncodingValue() != null)
		{
			message.codePage = options.getEncodingValue().getCodePage();
		}
		return message;
	}

	/**
	 * Reads the message embedded in an attachment's object data.
	 */
	static MapiMessage readEmbeddedMessage(MapiObjectProperty objectData)
	{
		if (objectData == null)
		{
			throw new ArgumentNullException("objectData");
		}

		MapiMessage message = objectData.toMapiMessage();
		if (message == null)
		{
			// A null conversion result means the object data holds no message; callers get
			// ArgumentException, not null.
			throw new ArgumentException("The attachment holds no message.");
		}
		message.completeLoad();
		return message;
	}

	/**
	 * Reads the message embedded in an attachment's object data.
	 */
	static MapiMessage fromObjectData(MapiObjectProperty objectData)
	{
		return readEmbeddedMessage(objectData);
	}

	/**
	 * Tells whether the stream holds an OLE compound file; the position is kept.
	 */
	static boolean isMsgStream(Stream stream)
	{
		// A stream that cannot seek is refused without reading, since its position could not be
		// put back.
		if (stream == null || !stream.canSeek())
		{
			return false;
		}

		long position = stream.getPosition();
		try
		{
			byte[] signature = new byte[OLE_SIGNATURE.length];
			// Only one read call is made. Fewer than eight bytes back counts as not a compound
			// file.
			int read = stream.read(signature, 0, signature.length);
			if (read != signature.length)
			{
				return false;
			}
			for (int i = 0; i < signature.length; i++)
			{
				if (signature[i] != OLE_SIGNATURE[i])
				{
					return false;
				}
			}
			return true;
		}
		finally
		{
			// Runs even when read throws, so the caller's position is always kept.
			stream.setPosition(position);
		}
	}

	/**
	 * Finishes a load: caches the code pages and links the recipients and attachments to the
	 * message.
	 */
	final void completeLoad()
	{
		// The cache is cleared first so the code pages come from the loaded properties. codePage
		// is read before bodyCodePage, which falls back to it.
		this.cachedCodePage = 0;
		this.codePage = this.getCodePage();
		this.bodyCodePage = this.readBodyCodePage();
		this.storeUnicodeOk = this.isStoreUnicodeOk();

		// Points each recipient and attachment at this message; convertStrings relies on this for
		// the parts it rebuilds.
		for (MapiRecipient recipient : this.getRecipients())
		{
			recipient.setMessageItem(this);
		}
		for (MapiAttachment attachment : this.getAttachments())
		{
			attachment.setParentItem(this);
		}
	}

	/**
	 * Switches a message read as US-ASCII to the code page of its body.
	 */
	final void applyCodePage()
	{
		int[] value = {0};
		// A CPID of 20127 is passed over so that PR_MESSAGE_CODEPAGE is tried. If neither property
		// is usable, codePage stays as it was.
		if (this.tryGetPropertyInt32(PR_INTERNET_CPID, value) && value[0] > 0 && value[0] != 20127)
		{
			this.codePage = value[0];
			this.cachedCodePage = value[0];
		}
		else if (this.tryGetPropertyInt32(PR_MESSAGE_CODEPAGE, value) && value[0] > 0)
		{
			this.codePage = value[0];
			this.cachedCodePage = value[0];
		}
		// After this call the body code page always equals the message code page.
		this.bodyCodePage = this.codePage;
	}

	/**
	 * Creates a message from a {@link MailMessage}, as a Unicode message.
	 */
	public static MapiMessage fromMailMessage(MailMessage message)
	{
		return fromMailMessage(message, MapiConversionOptions.getUnicodeFormat());
	}

	/**
	 * Creates a message from a {@link MailMessage}.
	 *
	 * @param message The mail message.
	 * @param options The conversion options; null converts to a Unicode message.
	 */
	public static MapiMessage fromMailMessage(MailMessage message, MapiConversionOptions options)
	{
		if (message == null)
		{
			throw new ArgumentNullException("message");
		}

		// Null options give a Unicode message, as fromMailMessage(message) does.
		int format = options != null ? options.getFormat() : OutlookMessageFormat.Unicode;
		MapiMessage result = new MapiMessage(format);

		MailAddress from = message.getFrom();
		if (from != null)
		{
			result.setSenderEmailAddress(from.getAddress());
			result.setSenderAddressType(SMTP_ADDRESS_TYPE);
			result.setStringProperty(PR_SENDER_SMTP_ADDRESS, from.getAddress());
			// With no display name, the address also serves as sender and sent-representing name.
			if (!StringHelper.isNullOrEmpty(from.getDisplayName()))
			{
				result.setSenderName(from.getDisplayName());
				result.setSentRepresentingName(from.getDisplayName());
			}
			else
			{
				result.setSenderName(from.getAddress());
				result.setSentRepresentingName(from.getAddress());
			}
			result.setSentRepresentingEmailAddress(from.getAddress());
			result.setSentRepresentingAddressType(SMTP_ADDRESS_TYPE);
		}

		// Recipients are added To first, then Cc, then Bcc. toStorage numbers their storages in
		// collection order.
		addRecipients(result, message.getTo(), MapiRecipientType.MAPI_TO);
		addRecipients(result, message.getCC(), MapiRecipientType.MAPI_CC);
		addRecipients(result, message.getBcc(), MapiRecipientType.MAPI_BCC);

		result.setSubject(message.getSubject() == null ? StringHelper.EMPTY : message.getSubject());

		if (!StringHelper.isNullOrEmpty(message.getMessageId()))
		{
			result.setStringProperty(PR_INTERNET_MESSAGE_ID, message.getMessageId());
		}

		if (message.getDate() != null)
		{
			// Submit and delivery time both get the message date, each as its own clone.
			DateTime date = DateTime.fromJava(message.getDate());
			result.setDateTimeProperty(PR_CLIENT_SUBMIT_TIME, date.Clone());
			result.setDateTimeProperty(PR_MESSAGE_DELIVERY_TIME, date.Clone());
		}

		if (message.getHeaders() != null)
		{
			String headers = message.getHeaders().toString();
			if (!StringHelper.isNullOrEmpty(headers))
			{
				result.setStringProperty(PR_TRANSPORT_MESSAGE_HEADERS, headers);
			}
		}

		String plainBody = message.getBody();
		if (!StringHelper.isNullOrEmpty(plainBody))
		{
			// Plain text is set before HTML, so an HTML body is always written last.
			result.setBodyContent(plainBody, 0);
		}
		if (message.isBodyHtml() && !StringHelper.isNullOrEmpty(message.getHtmlBody()))
		{
			String html = message.getHtmlBody();
			result.setBodyContent(html, 1);
			// PR_BODY_HTML holds UTF-8 bytes, so the CPID and bodyCodePage are set to 65001 to
			// match, whatever the message format.
			result.setProperty(new MapiProperty(PR_BODY_HTML, EncodingProvider.getUtf8().getBytes(html)));
			result.setLongProperty(PR_INTERNET_CPID, 65001);
			result.bodyCodePage = 65001;
		}

		boolean preserveDates = options != null && options.getPreserveOriginalDates();
		// One index runs over attachments and then linked resources: two attachments and one
		// resource get 0, 1 and 2.
		int index = 0;
		for (Attachment attachment : message.getAttachments())
		{
			result.getAttachments().addMapiAttachment(attachment.toMapiAttachment(format, result.getCodePage(), index++, preserveDates));
		}
		if (message.getLinkedResources() != null)
		{
			// the resources an HTML body shows inline
			for (LinkedResource resource : message.getLinkedResources())
			{
				result.getAttachments().addMapiAttachment(resource.toMapiAttachment(format, result.getCodePage(), index++, preserveDates));
			}
		}

		// Set once, after every attachment and resource has been added.
		result.updateHasAttachmentFlag();
		return result;
	}

	private static void addRecipients(MapiMessage message, MailAddressCollection addresses, int recipientType)
	{
		// Null or empty collections add nothing and leave the summary property of that type
		// untouched.
		if (addresses == null || addresses.size() == 0)
		{
			return;
		}

		for (MailAddress address : addresses)
		{
			String displayName = StringHelper.isNullOrEmpty(address.getDisplayName()) ? address.getAddress() : address.getDisplayName();
			message.getRecipients().add(address.getAddress(), SMTP_ADDRESS_TYPE, displayName, recipientType);
		}
		// Runs once per type, after all addresses of that type are added.
		message.setRecipientDisplayNames(recipientType);
	}

	/**
	 * Converts the message to a {@link MailMessage}.
	 */
	public final MailMessage toMailMessage(MailConversionOptions options)
	{
		MapiMessageConverter converter = MimeEncodingRegistry.getInstance().getEncoder(this.getMessageClass());
		// Null options use the plain converter.
		if (options != null && options.getConvertAsTnef())
		{
			return converter.convertWithEmlBody(this);
		}
		return converter.convert(this);
	}

	// ----------------------------------------------------------------------------------------
	// saving

	/**
	 * Saves the message as an MSG file at the given path.
	 */
	public final void save(String fileName)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException("fileName");
		}

		FileStream stream = FileUtils.createFile(fileName);
		try
		{
			this.saveMsgStream(stream);
			// Reported after the write succeeds and before dispose, while the stream still has its
			// length.
			if (LicenseChecker.isLicensed())
			{
				Metered.reportStreamLength(stream);
			}
		}
		finally
		{
			if (stream != null)
			{
				// Disposed even when writing fails.
				stream.dispose();
			}
		}
	}

	/**
	 * Saves the message as an MSG file to the given stream.
	 */
	public final void save(OutputStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		ActionHelper.execute(new StreamAction(stream)
		{
			@Override
			public void perform(Stream objectStream)
			{
				MapiMessage.this.saveMsgStream(objectStream);
			}
		});
	}

	/**
	 * Writes the message as an OLE compound file.
	 */
	final void saveMsgStream(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		this.checkIsDisposed();
		// Refreshed on every save so the flag matches the attachments as they are now.
		this.updateHasAttachmentFlag();
		CompoundFile file = new CompoundFile(this.toStorage(false));
		file.write(stream);
	}

	/**
	 * Writes the message as an OLE compound file.
	 */
	final void saveToStream(Stream stream)
	{
		this.saveMsgStream(stream);
	}

	/**
	 * Writes the message as an OLE compound file.
	 */
	final void saveToStreamInternal(Stream stream)
	{
		this.saveMsgStream(stream);
	}

	/**
	 * Writes the message as an OLE compound file.
	 */
	final void writeMsgStream(Stream stream)
	{
		this.saveMsgStream(stream);
	}

	/**
	 * Writes the message as an OLE compound file.
	 */
	final void writeMsgTo(Stream stream)
	{
		this.saveMsgStream(stream);
	}

	/**
	 * Writes the message as an Outlook template: an unsent message of the note class.
	 */
	final void saveAsTemplateStream(Stream stream)
	{
		// Works on a round-tripped copy, so the flags and class of this message are left
		// unchanged.
		MapiMessage template = this.deepClone();
		// The unsent bit is added; all other flags are kept.
		template.setMessageFlags(template.getFlags() | MSGFLAG_UNSENT);
		template.setStringProperty(PR_MESSAGE_CLASS, TEMPLATE_MESSAGE_CLASS);
		template.saveMsgStream(stream);
	}

	/**
	 * Builds the storage tree of the message: the property streams, the property stream table,
	 * the recipient and attachment storages and, for a top-level message, the named property
	 * mapping.
	 *
	 * @param embedded Whether the message is embedded in an attachment.
	 */
	final PropertyDictionary toStorage(boolean embedded)
	{
		PropertyDictionary root = new PropertyDictionary(new Guid(MESSAGE_CLASS_ID));

		// Fixed-size properties and ones with no data get no stream here; addPropertyStreams
		// returns early for them.
		for (MapiProperty property : (IGenericCollection<MapiProperty>) this.getProperties().getValues())
		{
			addPropertyStreams(root, property);
		}

		MapiMessagePropertyStream propertyStream = new MapiMessagePropertyStream(this);
		MemoryStream table = (MemoryStream) propertyStream.getContent();
		if (embedded)
		{
			// an embedded message has a 24 bytes header instead of 32
			byte[] data = table.toArray();
			// Keep bytes 0-23, drop 24-31 and shift the rest down, so a 48-byte table becomes 40
			// bytes. The table must be at least 32 bytes long.
			byte[] shortened = new byte[data.length - 8];
			System.arraycopy(data, 0, shortened, 0, 24);
			System.arraycopy(data, 32, shortened, 24, data.length - 32);
			table = new MemoryStream(shortened);
		}
		root.addStream(PROPERTY_STREAM_NAME, table);

		int index = 0;
		// Recipient storages are numbered from 0 in collection order.
		for (MapiRecipient recipient : this.getRecipients())
		{
			root.addSubProperties(MessageTexts.getRecipientStorageName(index++), (PropertyDictionary) recipient.getContent());
		}

		// Attachment numbering starts again at 0, separate from the recipients.
		index = 0;
		for (MapiAttachment attachment : this.getAttachments())
		{
			PropertyDictionary content = (PropertyDictionary) attachment.getContent();
			MapiObjectProperty objectData = attachment.getObjectData();
			if (objectData != null && objectData.isOutlookMessage())
			{
				// an attached message is kept as a storage of its own
				MapiMessage embeddedMessage = objectData.toMapiMessage();
				if (embeddedMessage != null)
				{
					String name = MessageTexts.getEmbeddedStorageName();
					// A storage left from an earlier save is removed first, so the fresh copy does
					// not clash with it.
					if (content.containsKey(name))
					{
						content.removeItemByKey(name);
					}
					// The embedded message writes no mapping storage of its own, so it takes the
					// parent's mapping.
					embeddedMessage.setNamedPropertyMapping(this.getNamedPropertyMapping());
					content.addSubProperties(name, embeddedMessage.toStorage(true));
				}
			}
			root.addSubProperties(MessageTexts.getAttachmentStorageName(index++), content);
		}

		// Only the top-level message writes the mapping, and only when one exists.
		if (!embedded && this.namedPropertyMappingStorage != null)
		{
			root.addSubProperties(NAMEID_STORAGE_NAME, (PropertyDictionary) this.namedPropertyMappingStorage.getContent());
		}

		return root;
	}

	private static void addPropertyStreams(PropertyDictionary root, MapiProperty property)
	{
		if (!property.isVariableSize() || property.getData() == null)
		{
			return;
		}

		long tag = property.getTag();
		String key = String.format(SUBSTORAGE_FORMAT, tag);
		int type = (int) (tag & 0xFFFF);
		// Bit 0x1000 of the type marks a multi-valued property.
		boolean multiValued = (type & 0x1000) != 0;
		// A multi-valued property with no entries falls through and is written as one stream of
		// its raw data.
		if (multiValued && property.getMVEntries() != null && property.getMVEntries().size() > 0)
		{
			// the main stream holds the lengths, one stream a value holds the data
			MemoryStream lengths = new MemoryStream();
			int i = 0;
			for (Object entry : property.getMVEntries())
			{
				byte[] value = multiValueBytes(entry, type);
				// Type 0x1102 takes 8 bytes per entry, its length followed by four zero bytes;
				// other types take 4. Two entries of 6 and 10 bytes give 16 bytes or 8 bytes.
				if (type == 0x1102)
				{
					lengths.write(BitConverter.getBytesInt32(value.length), 0, 4);
					lengths.write(new byte[4], 0, 4);
				}
				else
				{
					lengths.write(BitConverter.getBytesInt32(value.length), 0, 4);
				}
				// Entry streams are written before the length stream and numbered from 0 under the
				// main key.
				root.addStream(String.format(MULTI_VALUE_FORMAT, key, i++), new MemoryStream(value));
			}
			root.addStream(key, new MemoryStream(lengths.toArray()));
			return;
		}

		root.addStream(key, new MemoryStream(property.getData()));
	}

	private static byte[] multiValueBytes(Object entry, int type)
	{
		if (entry instanceof byte[])
		{
			return (byte[]) entry;
		}

		// A null entry becomes the empty string, so it is written as the terminator alone.
		String text = entry == null ? StringHelper.EMPTY : entry.toString();
		// Strings get a NUL before encoding, so "ab" is encoded as "ab\0". 0x101F uses the Unicode
		// encoding; any other type uses the platform default, not the message code page.
		if (type == 0x101F)
		{
			return EncodingProvider.getUnicode().getBytes(text + '\0');
		}
		return EncodingProvider.getDefault().getBytes(text + '\0');
	}

	/**
	 * Returns a copy of the message made by writing and reading it back.
	 */
	final MapiMessage deepClone()
	{
		MemoryStream stream = new MemoryStream();
		try
		{
			this.saveMsgStream(stream);
			// Rewound so the read sees the whole saved message.
			stream.setPosition(0);
			MapiMessage copy = loadFromStream(stream);
			// Boundaries do not go through the saved stream, so they are copied across directly.
			copy.boundaries.addRange(this.boundaries);
			return copy;
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * Returns the message with its strings kept as Unicode; an ANSI message is converted.
	 */
	final MapiMessage toUnicodeMessage()
	{
		if (this.isStoreUnicodeOk())
		{
			// Returns this same instance when already Unicode; only an ANSI message yields a new
			// one.
			return this;
		}
		return this.convertStrings(true);
	}

	/**
	 * Returns a copy of the message with its strings in the other store format: a Unicode
	 * message becomes an ANSI one in its code page, an ANSI one becomes Unicode.
	 */
	final MapiMessage convertEncoding()
	{
		return this.convertStrings(!this.isStoreUnicodeOk());
	}

	private MapiMessage convertStrings(boolean toUnicode)
	{
		// The ANSI side always uses the message's own code page, in both directions.
		EncodingProvider ansi = CodePageUtils.getEncodingByCodePage(this.getCodePage());
		EncodingProvider source = this.isStoreUnicodeOk() ? EncodingProvider.getUnicode() : ansi;
		EncodingProvider target = toUnicode ? EncodingProvider.getUnicode() : ansi;

		// initNewMessage is not run, so no defaults of a new message are added here.
		MapiMessage result = new MapiMessage(new MapiPropertyCollection());
		for (MapiProperty property : (IGenericCollection<MapiProperty>) this.getProperties().getValues())
		{
			MapiProperty converted = convertString(property, source, target, toUnicode);
			result.getProperties().add(converted.getTag(), converted);
		}

		long mask = 0;
		MapiProperty supportMask = this.getProperties().get_Item(PR_STORE_SUPPORT_MASK);
		if (supportMask != null)
		{
			mask = supportMask.getLong();
		}
		// Only the Unicode bit changes. Other mask bits are kept, and a missing mask counts as 0.
		result.setLongProperty(PR_STORE_SUPPORT_MASK, toUnicode ? mask | STORE_UNICODE_OK : mask & ~STORE_UNICODE_OK);

		for (MapiRecipient recipient : this.getRecipients())
		{
			// Recipients are rebuilt from address, address type, display name and type only; their
			// other properties are not carried over.
			result.getRecipients().add(recipient.getEmailAddress(), recipient.getAddressType(), recipient.getDisplayName(), recipient.getRecipientType());
		}
		for (MapiAttachment attachment : this.getAttachments())
		{
			result.getAttachments().addMapiAttachment(attachment.copy());
		}

		result.setNamedPropertyMapping(this.getNamedPropertyMapping());
		// Reads the code pages of the converted properties and links the new parts.
		result.completeLoad();
		return result;
	}

	private static MapiProperty convertString(MapiProperty property, EncodingProvider source, EncodingProvider target, boolean toUnicode)
	{
		int type = (int) (property.getTag() & 0xFFFF);
		// Clearing bit 0x1000 lets 0x101E and 0x101F pass as their single-valued forms.
		int single = type & 0xEFFF;
		if (single != 0x001E && single != 0x001F)
		{
			return property;
		}

		// The multi-value bit is kept. Towards Unicode, 0x1035001E becomes 0x1035001F and 0x101E
		// becomes 0x101F.
		int newType = (type & 0x1000) | (toUnicode ? 0x001F : 0x001E);
		// & binds tighter than |, so the id half is kept and only the type is replaced.
		long tag = property.getTag() & 0xFFFF0000L | newType;
		if ((type & 0x1000) != 0)
		{
			// Multi-valued entries are carried over as strings and are not re-encoded here.
			List<Object> values = new List<Object>();
			for (Object entry : property.getMVEntries())
			{
				values.addItem(entry == null ? null : entry.toString());
			}
			return new MapiProperty(tag, values);
		}

		String value = source.getString(property.getData());
		return new MapiProperty(tag, target.getBytes(value));
	}

	/**
	 * Returns the item the message class names: a calendar item, a contact, a task, a note, a
	 * journal entry or a distribution list; the message itself for other classes.
	 */
	final MapiMessageItemBase toMapiMessageItem()
	{
		String messageClass = this.getMessageClass();
		if (StringHelper.isNullOrEmpty(messageClass))
		{
			return this;
		}

		// Locale.ROOT keeps the case mapping independent of the default locale, such as the
		// Turkish dotted and dotless i.
		String upper = messageClass.toUpperCase(java.util.Locale.ROOT);
		// This is a prefix match, so "IPM.Appointment.Custom" also becomes a calendar item. Any
		// unknown class returns this message.
		if (upper.startsWith("IPM.APPOINTMENT") || upper.startsWith("IPM.SCHEDULE.MEETING"))
		{
			return new MapiCalendar(this);
		}
		if (upper.startsWith("IPM.CONTACT"))
		{
			return new MapiContact(this);
		}
		if (upper.startsWith("IPM.DISTLIST"))
		{
			return new MapiDistributionList(this);
		}
		if (upper.startsWith("IPM.TASK"))
		{
			return new MapiTask(this);
		}
		if (upper.startsWith("IPM.STICKYNOTE"))
		{
			return new MapiNote(this);
		}
		if (upper.startsWith("IPM.ACTIVITY"))
		{
			return new MapiJournal(this);
		}
		return this;
	}

	/**
	 * Gets the Internet headers of the message, read from its transport headers.
	 */
	final HeaderCollection getHeaders()
	{
		HeaderCollection headers = new HeaderCollection();
		String text = this.getTransportMessageHeaders();
		if (StringHelper.isNullOrEmpty(text))
		{
			return headers;
		}

		String name = null;
		StringBuilder value = new StringBuilder();
		// Lines may end in CRLF or in LF alone.
		for (String line : text.split("\\r?\\n"))
		{
			// A folded line is kept with its CRLF. A folded line before any header name is
			// dropped.
			if (line.length() > 0 && (line.charAt(0) == ' ' || line.charAt(0) == '\t'))
			{
				// a folded line continues the value
				if (name != null)
				{
					value.append("\r\n").append(line);
				}
				continue;
			}

			// Any unfolded line closes the pending header, even a line with no colon.
			if (name != null)
			{
				headers.add(name, value.toString().trim());
				name = null;
			}

			int colon = line.indexOf(':');
			// Lines with no colon, or starting with one, are skipped. "Subject: a" followed by "
			// b" gives Subject "a\r\n b".
			if (colon > 0)
			{
				name = line.substring(0, colon).trim();
				value.setLength(0);
				value.append(line.substring(colon + 1));
			}
		}
		// The last header has no following line to close it.
		if (name != null)
		{
			headers.add(name, value.toString().trim());
		}
		return headers;
	}

	// ----------------------------------------------------------------------------------------
	// properties of the message

	/**
	 * Gets the message flags (PR_MESSAGE_FLAGS).
	 */
	public final long getFlags()
	{
		MapiProperty property = this.getProperties().get_Item(PR_MESSAGE_FLAGS);
		// Masked to 32 bits so a negative stored value does not sign-extend: -1 reads as
		// 0xFFFFFFFF.
		return property != null ? property.getLong() & 0xFFFFFFFFL : 0L;
	}

	/**
	 * Gets whether the message is unsent.
	 */
	public final boolean isDraft()
	{
		return (this.getFlags() & MSGFLAG_UNSENT) == MSGFLAG_UNSENT;
	}

	/**
	 * Sets whether the message is unsent.
	 */
	public final void isDraft(boolean value)
	{
		long flags = this.getFlags();
		// Only the unsent bit changes; other flags are kept.
		this.setMessageFlags(value ? flags | MSGFLAG_UNSENT : flags & ~MSGFLAG_UNSENT);
	}

	/**
	 * Sets the message class.
	 */
	final void setMessageClassProperty(String value)
	{
		this.setStringProperty(PR_MESSAGE_CLASS, value);
	}

	/**
	 * Sets the message class of a recipient-type dependent item (a report); the value is the
	 * class string or a recipient type.
	 */
	final void setMessageClassProperty(int recipientType)
	{
		// The class is always the default; recipientType only picks which summary property is
		// refreshed.
		this.setStringProperty(PR_MESSAGE_CLASS, DEFAULT_MESSAGE_CLASS);
		this.normalizeRecipients(recipientType);
	}

	public final String getSenderName()
	{
		return this.tryGetPropertyString(PR_SENDER_NAME);
	}

	/**
	 * Null is stored as the empty string, so the getter then returns "" rather than null. The same
	 * holds for the setters below.
	 */
	public final void setSenderName(String value)
	{
		this.setStringProperty(PR_SENDER_NAME, value == null ? StringHelper.EMPTY : value);
	}

	public final String getSenderEmailAddress()
	{
		return this.tryGetPropertyString(PR_SENDER_EMAIL_ADDRESS);
	}

	public final void setSenderEmailAddress(String value)
	{
		this.setStringProperty(PR_SENDER_EMAIL_ADDRESS, value == null ? StringHelper.EMPTY : value);
	}

	public final String getSenderAddressType()
	{
		return this.tryGetPropertyString(PR_SENDER_ADDRTYPE);
	}

	public final void setSenderAddressType(String value)
	{
		this.setStringProperty(PR_SENDER_ADDRTYPE, value == null ? StringHelper.EMPTY : value);
	}

	/**
	 * Gets the SMTP address of the sender, or the sender address when it is an SMTP one.
	 */
	public final String getSenderSmtpAddress()
	{
		String smtp = this.tryGetPropertyString(PR_SENDER_SMTP_ADDRESS);
		// The fallback applies only when the sender address type is SMTP, compared ignoring case.
		// Otherwise the result may be null or empty.
		if (StringHelper.isNullOrEmpty(smtp) && SMTP_ADDRESS_TYPE.equalsIgnoreCase(this.getSenderAddressType()))
		{
			smtp = this.getSenderEmailAddress();
		}
		return smtp;
	}

	public final String getSentRepresentingName()
	{
		return this.tryGetPropertyString(PR_SENT_REPRESENTING_NAME);
	}

	public final void setSentRepresentingName(String value)
	{
		this.setStringProperty(PR_SENT_REPRESENTING_NAME, value == null ? StringHelper.EMPTY : value);
	}

	public final String getSentRepresentingEmailAddress()
	{
		return this.tryGetPropertyString(PR_SENT_REPRESENTING_EMAIL_ADDRESS);
	}

	public final void setSentRepresentingEmailAddress(String value)
	{
		this.setStringProperty(PR_SENT_REPRESENTING_EMAIL_ADDRESS, value == null ? StringHelper.EMPTY : value);
	}

	public final String getSentRepresentingAddressType()
	{
		return this.tryGetPropertyString(PR_SENT_REPRESENTING_ADDRTYPE);
	}

	public final void setSentRepresentingAddressType(String value)
	{
		this.setStringProperty(PR_SENT_REPRESENTING_ADDRTYPE, value == null ? StringHelper.EMPTY : value);
	}

	public final String getInternetMessageId()
	{
		return this.tryGetPropertyString(PR_INTERNET_MESSAGE_ID);
	}

	public final String getNormalizedSubject()
	{
		return this.tryGetPropertyString(PR_NORMALIZED_SUBJECT);
	}

	public final String getConversationTopic()
	{
		return this.tryGetPropertyString(PR_CONVERSATION_TOPIC);
	}

	public final String getTransportMessageHeaders()
	{
		return this.tryGetPropertyString(PR_TRANSPORT_MESSAGE_HEADERS);
	}

	/**
	 * Gets the display names of the reply recipients.
	 */
	public final String getReplyTo()
	{
		return this.tryGetPropertyString(PR_REPLY_RECIPIENT_NAMES);
	}

	public final boolean getReadReceiptRequested()
	{
		MapiProperty property = this.getProperties().get_Item(PR_READ_RECEIPT_REQUESTED);
		// A missing property reads as false.
		return property != null && property.getBoolean();
	}

	/**
	 * Reads the client submit time, or DateTime.MinValue.
	 */
	final DateTime readClientSubmitTime()
	{
		return this.readDateProperty(PR_CLIENT_SUBMIT_TIME);
	}

	/**
	 * Reads the delivery time, or DateTime.MinValue.
	 */
	final DateTime readDeliveryTime()
	{
		return this.readDateProperty(PR_MESSAGE_DELIVERY_TIME);
	}

	/**
	 * Gets the date of the message: the delivery time, else the submit time, else the creation
	 * time; DateTime.MinValue when none is set.
	 */
	final DateTime getDateInternal()
	{
		// The order is delivery time, then submit time, then creation time; the first one set
		// wins.
		DateTime date = this.readDeliveryTime();
		if (DateTime.op_Equality(date, DateTime.MinValue))
		{
			date = this.readClientSubmitTime();
		}
		if (DateTime.op_Equality(date, DateTime.MinValue))
		{
			date = this.readDateProperty(PR_CREATION_TIME);
		}
		return date;
	}

	public final DateTime getDateTime()
	{
		return this.getDateInternal();
	}

	final DateTime getMessageDate()
	{
		return this.getDateInternal();
	}

	final DateTime getMessageDateTime()
	{
		return this.getDateInternal();
	}

	/**
	 * Tells whether the date is unset (MinValue or the MAPI zero date).
	 */
	final boolean isDefaultDate(DateTime date)
	{
		// Any year up to 1601 counts as unset, so the MAPI zero date of 1601-01-01 reads as no
		// date.
		return date == null || DateTime.op_Equality(date, DateTime.MinValue) || date.getYear() <= 1601;
	}

	/**
	 * Reads a date property, or DateTime.MinValue when it is missing.
	 */
	final DateTime readDateProperty(long tag)
	{
		// MinValue is cloned on both paths, so callers never receive the shared MinValue object.
		DateTime[] value = {DateTime.MinValue.Clone()};
		if (this.tryGetDateTimeProperty(tag, value))
		{
			return value[0];
		}
		return DateTime.MinValue.Clone();
	}

	/**
	 * Reads a date property, or DateTime.MinValue when it is missing.
	 */
	final DateTime getDateTimeValue(long tag)
	{
		return this.readDateProperty(tag);
	}

	/**
	 * The encoding of the string properties of the message.
	 */
	final EncodingProvider getStringEncoding()
	{
		return this.getEncoding();
	}

	final EncodingProvider getEncodingProvider()
	{
		return this.getEncoding();
	}

	final EncodingProvider getTextEncoding()
	{
		return this.getEncoding();
	}

	final EncodingProvider getStringEncoder()
	{
		return this.getEncoding();
	}

	/**
	 * Sets the display-name summary property (To, Cc or Bcc) of a recipient type.
	 */
	final void normalizeRecipients(int recipientType)
	{
		this.setRecipientDisplayNames(recipientType);
	}

	/**
	 * Size of the properties of the message and its attachments.
	 */
	final int calculateSize()
	{
		int size = this.getProperties().getTotalSize();
		for (MapiAttachment attachment : this.getAttachments())
		{
			size += attachment.getPropertiesSize();
		}
		return size;
	}

	/**
	 * The MAPI address type of an address: SMTP for an Internet address, EX otherwise.
	 */
	static String resolveAddressType(String emailAddress)
	{
		if (StringHelper.isNullOrEmpty(emailAddress))
		{
			return StringHelper.EMPTY;
		}
		return emailAddress.indexOf('@') > 0 && !emailAddress.startsWith("/") ? SMTP_ADDRESS_TYPE : "EX";
	}

	/**
	 * Builds the transition rule of a time zone from a STANDARD or DAYLIGHT observance: the
	 * month, the day of the week and its position in the month, and the time of its start.
	 *
	 * @param observance The observance, or null for a time zone without transitions.
	 */
	static MapiCalendarTimeZoneRule createTimeZoneRule(ProtocolCommand observance)
	{
		MapiCalendarTimeZoneRule rule = new MapiCalendarTimeZoneRule();
		// A null observance, or one without an entry, gives an empty rule.
		if (observance == null || observance.getEntryId() == null)
		{
			return rule;
		}

		DateTime start = observance.getEntryId().getDate().getTime();
		// Uses UTC so the fields are not shifted by the local time zone.
		java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		calendar.setTime(DateTime.toJava(start));

		int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
		// In a 31-day month, day 25 gives 5 since 32 > 31, day 24 gives 23 / 7 + 1 = 4, and day 10
		// gives 2.
		int daysInMonth = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		// the last occurrence of a weekday in the month is position 5
		int position = day + 7 > daysInMonth ? 5 : (day - 1) / 7 + 1;

		// Calendar months count from 0, so January becomes 1.
		rule.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
		// Calendar weekdays count Sunday as 1, so Sunday becomes 0.
		rule.setDayOfWeek(calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1);
		rule.setPosition(position);
		rule.setHour(calendar.get(java.util.Calendar.HOUR_OF_DAY));
		rule.setMinute(calendar.get(java.util.Calendar.MINUTE));
		rule.setSeconds(calendar.get(java.util.Calendar.SECOND));
		return rule;
	}

	// ----------------------------------------------------------------------------------------
	// plain property setters

	/**
	 * Sets a property from a value: a long or an int is stored as the tag's integer type, a
	 * boolean, a date, a string or bytes by their type.
	 */
	public final void setProperty(long tag, Object value)
	{
		if (value == null)
		{
			// Null is refused up front, since toPropertyBytes could not pick a type for it.
			throw new ArgumentNullException("value");
		}
		this.setProperty(MapiProperty.createMapiPropertyFromBytes(tag, toPropertyBytes(tag, value, this.getEncoding())));
	}

	/**
	 * Sets a string property by tag.
	 */
	final void setStringPropertyValue(long tag, String value)
	{
		this.setStringProperty(tag, value == null ? StringHelper.EMPTY : value);
	}

	/**
	 * Converts a value to the bytes of a property of the tag's type.
	 */
	static byte[] toPropertyBytes(long tag, Object value, EncodingProvider encoding)
	{
		int type = (int) (tag & 0xFFFF);
		// Order matters here: Double and Float are Numbers too, so they must be tested before the
		// integer case.
		if (value instanceof byte[])
		{
			return (byte[]) value;
		}
		if (value instanceof DateTime)
		{
			return MapiProperty.dateTimeToBytes((DateTime) value);
		}
		if (value instanceof java.util.Date)
		{
			return MapiProperty.dateTimeToBytes(DateTime.fromJava((java.util.Date) value));
		}
		if (value instanceof Boolean)
		{
			// A Boolean is always 8 bytes, whatever the type of the tag.
			return BitConverter.getBytesInt64(((Boolean) value).booleanValue() ? 1 : 0);
		}
		if (value instanceof Double || value instanceof Float)
		{
			return BitConverter.getBytesDouble(((Number) value).doubleValue());
		}
		if (value instanceof Number)
		{
			// Truncated to fit: 0x0014 keeps 8 bytes, 0x0002 2 bytes and any other type 4.
			// 4294967297 as 4 bytes is 1; 70000 as 2 bytes is 4464.
			long number = ((Number) value).longValue();
			if (type == 0x0014)
			{
				return BitConverter.getBytesInt64(number);
			}
			if (type == 0x0002)
			{
				return BitConverter.getBytesInt16((short) number);
			}
			return BitConverter.getBytesInt32((int) number);
		}
		if (value instanceof String)
		{
			String text = (String) value;
			// 0x001F always uses the Unicode encoding; any other type uses the encoding given.
			if (type == 0x001F)
			{
				return EncodingProvider.getUnicode().getBytes(text);
			}
			return encoding.getBytes(text);
		}
		// Value types not handled above, such as a List, are refused.
		throw new ArgumentException("Unsupported property value type: " + value.getClass().getName());
	}

	// ----------------------------------------------------------------------------------------
	// named properties

	final void setNamedInt32Property(int value, int lid, Guid propertySet)
	{
		this.setNamedBinaryPropertyById(0x0003, BitConverter.getBytesInt32(value), lid, propertySet.copy());
	}

	final void setNamedLongProperty(long value, long lid, Guid propertySet)
	{
		// The value is narrowed to 32 bits, so 0x100000005 is stored as 5.
		this.setNamedBinaryPropertyById(0x0003, BitConverter.getBytesInt32((int) value), lid, propertySet.copy());
	}

	/**
	 * Sets a multi-valued named property: the data is the whole value and the list its entries.
	 */
	final void setNamedBinaryArrayProperty(int type, byte[] data, long lid, Guid propertySet, IGenericList<Object> values)
	{
		this.setNamedListPropertyById(type, data, lid, propertySet.copy(), values);
	}

	final void setDateTimeProperty(DateTime value, long lid, byte[] propertySet)
	{
		this.setDateTimeProperty(value, lid, new Guid(propertySet));
	}

	final void setDateTimePropertyById(DateTime value, int lid, byte[] propertySet)
	{
		this.setDateTimePropertyById(value, lid, new Guid(propertySet));
	}

	final void setBooleanProperty(boolean value, long lid, byte[] propertySet)
	{
		this.setBooleanProperty(value, lid, new Guid(propertySet));
	}

	final void setBooleanPropertyById(boolean value, int lid, byte[] propertySet)
	{
		this.setBooleanPropertyById(value, lid, new Guid(propertySet));
	}

	final void setInt64PropertyById(long value, int lid, byte[] propertySet)
	{
		this.setInt64PropertyById(value, lid, new Guid(propertySet));
	}

	final void setStringPropertyUnicode(String value, int lid, byte[] propertySet)
	{
		this.setStringPropertyUnicode(value, lid, new Guid(propertySet));
	}

	/**
	 * Adds a named property with a numeric name under a new property id and returns its tag.
	 */
	final long addNamedProperty(int type, byte[] data, long lid, Guid propertySet)
	{
		return this.addNamedPropertyToMessage(this, type, data, Long.valueOf(lid), propertySet.copy());
	}

	/**
	 * Adds a named property with a string name under a new property id and returns its tag.
	 */
	final long addNamedProperty(int type, byte[] data, String name, Guid propertySet)
	{
		return this.addNamedPropertyToMessage(this, type, data, name, propertySet.copy());
	}

	/**
	 * Adds a named property with a numeric name and the given property flags.
	 */
	final long addNamedProperty(int type, byte[] data, long lid, Guid propertySet, long flags)
	{
		long tag = this.addNamedProperty(type, data, lid, propertySet);
		// Applied after the add, on the tag the add returned. Only bit 0x4 of the flags is read.
		this.applyPropertyFlags(tag, flags);
		return tag;
	}

	/**
	 * Adds a named property with a string name and the given property flags.
	 */
	final long addNamedProperty(int type, byte[] data, String name, Guid propertySet, long flags)
	{
		long tag = this.addNamedProperty(type, data, name, propertySet);
		this.applyPropertyFlags(tag, flags);
		return tag;
	}

	private void applyPropertyFlags(long tag, long flags)
	{
		MapiProperty property = this.getProperties().get_Item(tag);
		// An unknown tag leaves everything as it is.
		if (property != null)
		{
			// flag 4 marks a signed (readable) property in the property stream
			property.setSigned((flags & 0x4L) == 0x4L);
		}
	}
}
