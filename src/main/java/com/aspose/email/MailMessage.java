/*
 * Models one email message and converts it to and from several stored forms. Headers and addresses
 * live in a MessageHeaderAccessor, the bodies in the plainTextBody and htmlBody fields, and the
 * parts in three collections: alternate views, attachments and linked resources. Event handlers
 * keep those collections in step with the body fields. The static load methods pick a reader per
 * format, and the EML path parses a MIME tree that loadFromEntity and the process methods sort,
 * part by part and by media type, into the collections. Saving runs the other way: writeTo picks
 * the output form, buildMimeBody rebuilds a MIME tree from the collections, and the accessor
 * writes headers and body. Signing, encryption and verification reuse that byte form through
 * writeMessageBytes and parse results back, while the mime-dirty flag and rawStream decide whether
 * loaded TNEF data or signed bytes are written back unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Date;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamReader;
import java.util.Arrays;
import com.aspose.email.internal.certificates.SignatureOptions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.codec.DataHandler;
import java.io.OutputStream;
import com.aspose.email.internal.codec.MemoryBuffer;
import com.aspose.email.internal.codec.CodecResult;
import com.aspose.email.system.exceptions.CryptographicException;
import com.aspose.email.system.security.RSACryptoServiceProvider;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.UriWrapper;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.d.NameCycle;
import java.util.Iterator;
import com.aspose.email.system.io.StreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

/// <summary>
/// Mail Message with header and body 
/// </summary>
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
	private static final String reservedText = StringDecoder.decode(new byte[] {});
	private static final String reservedLabel = StringDecoder.decode(new byte[] {});
	private static final String reservedValue = StringDecoder.decode(new byte[] {});
	private static final String reservedName = StringDecoder.decode(new byte[] {});
	private static final String reservedKey = StringDecoder.decode(new byte[] {});
	/**
	 * Name of the header that every public constructor adds with the value "1" and that both
	 * isDraft methods look for. Matching trims and lower-cases the stored key, so padding and case
	 * in the stored name do not matter.
	 */
	private static final String boundaryMarker = StringDecoder.decode(new byte[] {});
	/**
	 * Name of the header that isUnsent reads. Only its first match, compared after trimming and
	 * lower-casing, is looked at.
	 */
	private static final String endMarker = StringDecoder.decode(new byte[] {});

	/**
	 * Guard object that deepClone shares and setContent replaces. applyContentMetadata casts it to
	 * ChecksummedRecord, so any other type stored here makes that cast throw on the next save,
	 * import or load.
	 */
	private Object syncRoot = new ChecksummedRecord();
	/// <summary>
	/// Alternate Views
	/// </summary>
	AlternateViewCollection alternateViews = new AlternateViewCollection();

	/// <summary>
	/// Attachment collection
	/// </summary>
	AttachmentCollection attachments = new AttachmentCollection();

	/// <summary>
	/// Linked Resources
	/// </summary>
	LinkedResourceCollection linkedResources = new LinkedResourceCollection();
	
	/**
	 * Null means no plain body was set or loaded. getBody then falls back to text rendered from
	 * the HTML body, and buildMimeBody uses the HTML body instead.
	 */
	String plainTextBody;
	/**
	 * Null when absent, and getHtmlBody then returns an empty string. The handlers for a removed
	 * HTML view or for cleared views reset it to null.
	 */
	String htmlBody;
	/**
	 * Charset used when body views are built. setEncoding always overwrites it, while setBody and
	 * setHtmlBody fill it only for text outside seven-bit ASCII, so it can stay null for pure
	 * ASCII bodies.
	 */
	EncodingProvider bodyEncoding;
	/**
	 * Marks the HTML body as the main one. It is set when a loaded HTML part yields text, or
	 * through isBodyHtml(true), and it is read by getBodyType, buildMimeBody and
	 * applyContentMetadata.
	 */
	boolean bodyHtml;
	/**
	 * Set once by dispose(true). After that the three collection getters throw
	 * ObjectDisposedException; only resetFields clears it again.
	 */
	boolean disposed;
	/**
	 * Holds headers, addresses, subject, date and, after buildMimeBody, the MIME body to write.
	 * loadFromEntity, loadHeaders and setMailData replace the object, while setHeaders copies
	 * content into it.
	 */
	MessageHeaderAccessor headerSet;
	private String[] cachedHeaderNames;
	/**
	 * Bit set that setDeliveryNotificationOptions checks and getOptionsString turns into text.
	 */
	int deliveryNotificationFlags = 0;
	/**
	 * Null means getEncoding returns EncodingProvider.getDefault(). It is set by setEncoding, by
	 * the charset guess in setHtmlBody and by the fallback chain in loadFromEntity.
	 */
	EncodingProvider defaultEncoding;
	/**
	 * View that buildMimeBody creates when the body comes from the body strings rather than from
	 * the views collection. It is disposed and rebuilt on every build, and disposed by
	 * dispose(true).
	 */
	private AlternateView bodyView;
	/**
	 * The mime-dirty flag behind isMimeDirty. While it is false, TNEF parts are unpacked on load
	 * and TNEF data can be repacked on save. Any body setter turns it true, and then those paths
	 * are skipped.
	 */
	boolean headersChanged;
	/**
	 * TNEF document taken from a loaded TNEF part. When non-null, getOriginalIsTnef is true, and
	 * packAttachments and the TNEF write paths run.
	 */
	private TnefDocument bodyStore;
	/**
	 * Boundary strings met while loading, kept free of duplicates by addBoundary. buildMimeBody
	 * hands them to MultipartContent.setBoundaryNames, so rebuilt multiparts take these names
	 * again.
	 */
	List<String> boundaries = new List<String>();
	/**
	 * In-memory copy of the whole input, made only when a signed message is read from a seekable
	 * stream. writeEmlContent can write it back byte for byte; setting a body drops it.
	 */
	Stream rawStream;

	/**
	 * Identity used by equals and hashCode: a new GUID joined with the creation time and a random
	 * number. Every instance, including each deepClone copy and each loaded message, gets its own
	 * value, so in practice an instance equals only itself.
	 */
	private final String uniqueId = StringHelper.join(new String[] { Guid.newGuid().toString(),
			StringDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[] {}), DoubleHelper.formatGeneral(new RandomSource().nextDouble())});
	/**
	 * Copied from preserveEmbeddedMessageFormat by the loading constructor and passed to
	 * TnefDocument.extractAttachments when a TNEF body is unpacked.
	 */
	private boolean keepInlineFlag;
	/**
	 * While false, buildMimeBody gives attachments of one media type transfer encoding 3 before
	 * adding them to the container.
	 */
	boolean encodeNestedMessageForBinaryTransfer = false;

	/**
	 * Return-path mailbox. It is kept outside the header accessor, so setHeaders does not carry it
	 * and deepClone copies it explicitly.
	 */
	private MailAddress sender;

	// Progress event
	private ConversionProgressEventHandler conversionProgressHandler;

	/// <summary>
	/// Initializes a new instance of the <see cref="MailMessage"/> class with the specified from, to      
	/// </summary>
	/// <param name="from">From Address</param>
	/// <param name="to">To Address</param>
	public MailMessage(String from, String to)
	{
		// Runs first, so the header accessor, the draft header and the collection handlers exist
		// before any address is stored; it also reports the operation when licensed. Validation
		// follows afterwards, so a rejected call has already been reported.
		this(true);
		if (from == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (to == null)
		{
			throw new ArgumentNullException("");
		}

		// Nulls are checked before emptiness, so a null to with an empty from reports the null
		// argument.
		if (from.length() == 0)
		{
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[] { StringDecoder.decode(new byte[] {}) }), StringDecoder.decode(new byte[] {}));
		}
		else if (to.length() == 0)
		{
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[] { "" }), "");
		}

		// The from address goes into the single address slot that getFrom reads. The to text is
		// parsed and appended to the collection getTo returns, so both getters echo the arguments.
		headerSet.setReplyToAddress(new MailAddress(from));
		headerSet.getCcAddresses().add(to);
	}

	/// <summary>
	/// Initializes a new empty instance of the <see cref="MailMessage"/> class  
	/// </summary>
	public MailMessage()
	{
		this(true);
	}

	/// <summary>
	/// Initializes a new empty instance of the <see cref="MailMessage"/> class
	/// </summary>
	public MailMessage(boolean increaseCredit)
	{
		// Bound to this message, unlike the accessor that loadFromEntity builds from parsed
		// headers.
		this.headerSet = new MessageHeaderAccessor(this);
		// Every message made through this constructor starts with the draft header set to "1".
		// isDraft is therefore true until isDraft(false) is called, and hasNoHeaders is false.
		this.getHeaders().add(boundaryMarker, "1");
		// Attaches the body-sync handlers to the collections that the field initialisers created.
		initializeDefaults();
		// Internal copies and helper messages in this class pass false, so they are not reported.
		if (increaseCredit && LicenseChecker.isLicensed())
		{
			Metered.reportOperation();
		}
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MailMessage"/> class with the specified from, to, subject and body        
	/// </summary>
	/// <param name="from">From Address</param>
	/// <param name="to">To Address</param>
	/// <param name="subject">Subject</param>
	/// <param name="body">Body</param>
	public MailMessage(String from, String to, String subject, String body)
	{
		this(from, to);
		// Subject and body go through their setters, so a non-ASCII body picks a body encoding and
		// a plain view is created at once.
		setSubject(subject);
		setBody(body);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MailMessage"/> class with the specified from, to        
	/// </summary>
	/// <param name="from">From Address</param>
	/// <param name="to">To Address</param>
	public MailMessage(MailAddress from, MailAddress to)
	{
		this(true);
		if (from == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (to == null)
		{
			throw new ArgumentNullException("");
		}


		// Same slots as the string constructor, but the address objects are stored as given,
		// without parsing and without stamping the message encoding on them as setFrom does.
		headerSet.setReplyToAddress(from);
		headerSet.getCcAddresses().addMailAddress(to);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MailMessage"/> class from the MIME message
	/// </summary>
	/// <param name="mime">MimeEntity used as input</param>
	private MailMessage(MimeEntity mime, boolean checkLicense)
	{
		// No this(true) call here: no draft header and no metering, and the accessor comes from
		// the parsed headers inside loadFromEntity.
		this.loadMime(mime, checkLicense);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MailMessage"/> class from the MIME message 
	/// </summary>
	/// <param name="mime">MimeEntity used as input</param>
	/// <param name="preserveTnef">Value stored as the MIME dirty flag</param>
	/// <param name="checkLicense">Check license during construction</param>
	/// <param name="preserveEmbeddedMessageFormat">Whether to preserve the embedded message format</param>
	private MailMessage(MimeEntity mime, boolean preserveTnef, boolean checkLicense, boolean preserveEmbeddedMessageFormat)
	{
		// Stored before loading because TNEF extraction during loadMime reads this field.
		this.keepInlineFlag = preserveEmbeddedMessageFormat;
		// A true value marks the message dirty before parsing. processSinglePart and
		// addAttachmentPart then do not unpack TNEF parts, so those parts stay ordinary
		// attachments.
		setMimeDirty(preserveTnef);
		this.loadMime(mime, checkLicense);
	}

	private void loadMime(MimeEntity mime, boolean checkLicense)
	{
		// Parsing fills headers and collections before initializeDefaults attaches the handlers,
		// so collection events raised while loading reach no handler.
		this.loadFromEntity(mime);
		if (checkLicense)
		{
			// Only loads that asked for it apply content metadata here; loadMessage applies it
			// again through setContent for every format.
			this.applyContentMetadata();
		}
		initializeDefaults();
	}

	final Dictionary<PropertyDescriptor, Object> getPropertyValues() 
	{
		// Returns the live map, so callers that change it change this message.
		return propertyValues;
	}
	private final Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<PropertyDescriptor, Object>();

	final boolean isMimeDirty() 
	{
		// True after any body setter, after the loading constructor with preserveTnef set, or
		// after setMimeDirty(true).
		return headersChanged;
	}

	final void setMimeDirty(boolean value) 
	{
		headersChanged = value;
	}

	// Encoding properties
	/// <summary>
	/// Gets or sets the encoding that indicates how characters are represented in 
	/// a header field, substitution string and other text contained in the <see cref="MailMessage"/>. 
	/// This value may be overridden for different components of the MailMessage. 
	/// For instance, the Subject and Body have separate encoding properties.
	/// </summary>		
	@Override
	public final Charset getPreferredTextEncoding() 
	{
		// Converts the internal provider; with no encoding set, this reflects
		// EncodingProvider.getDefault().
		return EncodingProvider.toCharset(getEncoding());
	}

	@Override
	EncodingProvider getEncoding() 
	{
		// The null fallback means callers receive the library default whenever no encoding was
		// chosen.
		EncodingProvider tmp = defaultEncoding;
		if (tmp == null)
		{
			tmp = EncodingProvider.getDefault();
		}
		return tmp;
	}

	@Override
	public final void setPreferredTextEncoding(Charset value) 
	{
		setEncoding(EncodingProvider.fromCharset(value));
	}

	@Override
	void setEncoding(EncodingProvider value) 
	{
		// Updates the collections behind getTo, getCC and getBcc, but not the reply-to list or the
		// single From and Sender addresses. It always replaces bodyEncoding, which undoes a body
		// charset chosen earlier by setBody or setHtmlBody, and a null value resets getEncoding to
		// the default.
		defaultEncoding = value;
		headerSet.getCcAddresses().setEncoding(value);
		headerSet.getReplyToAddresses().setEncoding(value);
		headerSet.getFromAddresses().setEncoding(value);
		bodyEncoding = value;
	}

	// Internal fields
	final String[] getCachedHeaderNames() 
	{
		// The array is returned as stored and shared with the caller.
		return cachedHeaderNames;
	}

	final void setCachedHeaderNames(String[] value) 
	{
		cachedHeaderNames = value;
	}

	// Address properties
	/// <summary>
	///  Gets or sets sender's address.
	/// </summary>
	@Override
	public MailAddress getFrom() 
	{
		// Reads the accessor's single reply-to address slot, which the constructors and setFrom
		// fill.
		return headerSet.getReplyToAddress();
	}

	public void setFrom(MailAddress value) 
	{
		if (value == null)
		{
			// Unlike setSender and setReversePath, null is rejected here.
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// Stamps the message default encoding, possibly null, onto the caller's address object
		// itself before storing it.
		value.setEncoding(defaultEncoding);
		headerSet.setReplyToAddress(value);
	}

	/// <summary>
	/// Gets and sets the property that contains sender email address entered in "Sender" header.
	/// </summary>
	public MailAddress getSender() 
	{
		// Kept in its own accessor slot, separate from the one getFrom reads.
		return headerSet.getSender();
	}

	public void setSender(MailAddress value) 
	{
		// Null clears the slot; otherwise the address first gets the message default encoding.
		if (value != null)
		{
			value.setEncoding(defaultEncoding);
		}

		headerSet.setSender(value);
	}

	/// <summary>
	/// Represents the return-path mailbox.
	/// </summary>
	public MailAddress getReversePath() 
	{
		// Not held in the header accessor, so setHeaders copies do not carry it.
		return sender;
	}

	public void setReversePath(MailAddress value) 
	{
		if (value != null)
		{
			value.setEncoding(defaultEncoding);
		}

		this.sender = value;
	}

	/// <summary>
	/// Gets or sets reply to list.
	/// </summary>
	public MailAddressCollection getReplyToList() 
	{
		// The reply-to list lives in the accessor's to-address collection, which setEncoding does
		// not update.
		return headerSet.getToAddresses();
	}

	public void setReplyToList(MailAddressCollection value) 
	{
		// Null is passed on to the accessor as is; only a non-null collection gets the encoding.
		if (value != null)
		{
			value.setEncoding(defaultEncoding);
		}

		headerSet.setToAddresses(value);
	}

	/// <summary>
	/// Gets or sets recipients' addresses.
	/// </summary>
	@Override
	public MailAddressCollection getTo() 
	{
		// Recipients live in the accessor's cc-address collection; the string and address
		// constructors append to this same collection.
		return headerSet.getCcAddresses();
	}

	public void setTo(MailAddressCollection value) 
	{
		if (value != null)
		{
			// The collection object is stamped with the message encoding, which may be null,
			// before the accessor stores it.
			value.setEncoding(defaultEncoding);
		}

		headerSet.setCcAddresses(value);
	}

	/// <summary>
	/// Gets and sets bcc addresses 
	/// </summary>	
	@Override
	public MailAddressCollection getBcc() 
	{
		// Bcc addresses live in the accessor's from-address collection.
		return headerSet.getFromAddresses();
	}

	public void setBcc(MailAddressCollection value) 
	{
		if (value != null)
		{
			value.setEncoding(defaultEncoding);
		}

		headerSet.setFromAddresses(value);
	}

	/// <summary>
	/// Internal Property
	/// </summary>
	final void setMailDataFlag(boolean value) 
	{
		// Forwards the flag to the accessor's embedded setting.
		headerSet.setEmbedded(value);
	}

	/// <summary>
	/// Gets & sets CC addresses 
	/// </summary>
	@Override
	public MailAddressCollection getCC() 
	{
		// CC addresses live in the accessor's reply-to address collection.
		return headerSet.getReplyToAddresses();
	}

	public void setCC(MailAddressCollection value) 
	{
		if (value != null)
		{
			value.setEncoding(defaultEncoding);
		}

		headerSet.setReplyToAddresses(value);
	}

	/// <summary>
	/// Gets and sets the mail priority.
	/// </summary>	
	public MailPriority getPriority() 
	{
		return headerSet.getPriority();
	}

	public void setPriority(MailPriority value) 
	{
		headerSet.setPriority(value);
	}

	/// <summary>
	/// Gets and sets the sensitivity level.
	/// </summary>
	public MailSensitivity getSensitivity() 
	{
		return headerSet.getSensitivity();
	}

	public void setSensitivity(MailSensitivity value) 
	{
		headerSet.setSensitivity(value);
	}

	/// <summary>
	/// Gets and sets the options that indicate what type of delivery notification information is sent for this message.
	/// </summary>
	/// <exception cref="System.ArgumentOutOfRangeException" accessor="set"/>
	public int getDeliveryNotificationOptions() 
	{
		return deliveryNotificationFlags;
	}

	public void setDeliveryNotificationOptions(int value) 
	{
		// value & 0xffffffffL reads the int as unsigned, so any negative int is larger than 7 and
		// rejected. Accepted values are 0 through 7 and exactly 0x8000000: 5 passes, 8 throws, and
		// -1 becomes 4294967295 and throws. 0x8000000 can therefore never be combined with the low
		// bits.
		if (7 < (value & 0xffffffffL) && value != 0x8000000)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}

		deliveryNotificationFlags = value;
	}

	/// <summary>
	/// Gets and sets message subject.
	/// </summary>
	@Override
	public String getSubject() 
	{
		// The subject is the accessor's description slot. A missing one reads as an empty string,
		// so callers and applyContentMetadata never see null.
		String subjValue = headerSet.getDescription();
		if (subjValue == null)
		{
			subjValue = "";
		}

		return subjValue;
	}

	@Override
	public void setSubject(String value) 
	{
		headerSet.setDescription(value);
	}

	/// <summary>
	///  Gets time zone offset from GMT used in the message.
	/// </summary>
	public final double getTimeZoneOffset() 
	{
		// The offset is kept as a TimeSpan in the accessor's retention period and returned in
		// milliseconds, e.g. 3600000 for one hour.
		return TimeSpan.toMilliseconds(getTimeZoneSpan());
	}

	TimeSpan getTimeZoneSpan() 
	{
		return headerSet.getRetentionPeriod();
	}

	public final void setTimeZoneOffset(double value) 
	{
		// Takes milliseconds, so an offset of 5.5 hours is 19800000.
		setTimeZoneSpan(TimeSpan.fromMilliseconds(value));
	}

	void setTimeZoneSpan(TimeSpan value) 
	{
		headerSet.setRetentionPeriod(value.Clone());
	}

	/// <summary>
	/// Gets and sets date the message was sent.
	/// </summary>
	@Override
	public Date getDate() 
	{
		// Converts the accessor's retention date to java.util.Date as stored, without adjusting
		// the time zone.
		return DateTime.toJava(getDateTime());
	}

	DateTime getDateTime() 
	{
		return headerSet.getRetentionDate();
	}

	/// <summary>
	/// Converts to local time the Date property of the current email.
	/// </summary>
	public Date getLocalDate() 
	{
		DateTime gmtSendDate = getDateTime();
		// Kind 1 is converted to local time; any other kind is returned as stored.
		if (gmtSendDate.getKind() == 1L)
		{
			return DateTime.toJava(gmtSendDate.toLocalTime());
		}

		return DateTime.toJava(gmtSendDate);
	}

	/// <summary>
	/// Indicates if Date of current mail in local or UTC format.
	/// </summary>
	public boolean isLocalDate() 
	{
		// Uses the same kind test as getLocalDate: only kind 1 counts as not local.
		return getDateTime().getKind() != 1L;
	}

	public void setDate(Date value) 
	{
		setDateTime(DateTime.fromJava(value));
	}

	void setDateTime(DateTime value) 
	{
		headerSet.setRetentionDate(value.Clone());
	}

	/// <summary>
	///  Gets and sets this message identifier.
	/// </summary>
	public String getMessageId() 
	{
		// The identifier comes from the accessor's category slot; null reads as an empty string.
		String idValue = headerSet.getCategory();
		if (idValue == null)
		{
			idValue = "";
		}

		return idValue;
	}

	public void setMessageId(String value) 
	{
		headerSet.setCategory(value);
	}

	/// <summary>
	///  Gets and sets the X-Mailer value.
	/// </summary>
	public String getXMailer() 
	{
		// The value comes from the accessor's location slot; null reads as an empty string.
		String authorValue = headerSet.getLocation();
		if (authorValue == null)
		{
			authorValue = "";
		}

		return authorValue;
	}

	public void setXMailer(String value) 
	{
		headerSet.setLocation(value);
	}

	/// <summary>
	/// Gets and sets the encoding that indicates how characters are represented in 
	/// the <see cref="Subject"/> field.
	/// </summary>		
	public Charset getSubjectEncoding() 
	{
		return EncodingProvider.toCharset(getSubjectCharset());
	}

	EncodingProvider getSubjectCharset() 
	{
		// May be null when no subject charset was set or parsed; loadFromEntity and readPartText
		// test for exactly that case.
		return headerSet.getDescriptionType();
	}

	public void setSubjectEncoding(Charset value) 
	{
		setSubjectCharset(EncodingProvider.fromCharset(value));
	}

	void setSubjectCharset(EncodingProvider value) 
	{
		headerSet.setDescriptionType(value);
	}

	/// <summary>
	/// Gets message header collection.
	/// </summary>
	public HeaderCollection getHeaders() 
	{
		// Live collection of the accessor; changes through it are changes to this message.
		return headerSet.getHeaders();
	}

	/// <summary>
	/// Gets whether the message has no header at all.
	/// </summary>
	final boolean hasNoHeaders()
	{
		// Public constructors add the draft header, so this is true only for messages whose
		// headers came from parsing or from a replaced accessor.
		return getHeaders().size() == 0;
	}

	/// <summary>
	/// Gets and sets the body content using HTML format.
	/// </summary>
	@Override
	public String getHtmlBody() 
	{
		// Null is reported as an empty string, so callers cannot tell an absent HTML body from an
		// empty one here.
		String ret2 = htmlBody;
		if (ret2 == null)
		{
			ret2 = StringHelper.EMPTY;
		}

		return ret2;
	}

	@Override
	public void setHtmlBody(String value) 
	{
		htmlBody = value;

		// Marks the message dirty and drops rawStream before anything else, so a loaded TNEF body
		// or a signed original is no longer written back.
		clearBodyParts();

		// A charset is chosen here only for HTML with characters outside seven-bit ASCII, and only
		// while no specific body encoding is set; ASCII HTML keeps bodyEncoding as it was.
		if (htmlBody != null && !MailAddressParser.isSevenBitClean(htmlBody, true) && (bodyEncoding == null || CodePageUtils.areEncodingsEqual(bodyEncoding, EncodingProvider.getNeutral())))
		{
			// When the message encoding is the neutral one, a non-neutral subject charset wins,
			// otherwise the configured EncodingSettings default; setEncoding then also updates the
			// addresses and bodyEncoding.
			if (CodePageUtils.areEncodingsEqual(getEncoding(), EncodingProvider.getNeutral()))
			{
				if (getSubjectCharset() != null && !CodePageUtils.areEncodingsEqual(getSubjectCharset(), EncodingProvider.getNeutral()))
				{
					setEncoding(getSubjectCharset());
				}
				else
				{
					setEncoding(EncodingSettings.instance.getEncoding());
				}
			}
			else if (defaultEncoding == null && bodyEncoding == null)
			{
				// With neither a message nor a body encoding set, a sample of the HTML is fed to a
				// CharWriter and the value it reports is looked up as a code page. The sample is
				// capped at 5000 characters, so a 12000-character body contributes only its first
				// 5000.
				String profanitycheck = htmlBody.length() <= 5000 ? htmlBody : StringHelper.substring(htmlBody, 0, 5000);
				CharWriter charWriter = new CharWriter();
				charWriter.write(profanitycheck);
				int codePageIdentifier = charWriter.getLength();
				charWriter.clear();
				defaultEncoding = CodePageUtils.getEncodingByCodePage(codePageIdentifier);
			}

			// Whatever branch ran, the body encoding ends up equal to the message encoding,
			// including getEncoding's default fallback.
			bodyEncoding = getEncoding();
		}

		// The view is built from the stored text with bodyEncoding, which may still be null for
		// ASCII HTML; a null body is passed on as is.
		AlternateView htmlView = AlternateView.create(htmlBody, bodyEncoding, MediaTypeNames.Text.HTML);
		// Replaces an existing view of the same media type instead of adding a second one, and
		// carries that view's linked resources over.
		addAlternateView2(MediaTypeNames.Text.HTML, htmlView);
	}

	/// <summary>
	/// Gets and sets the body content. 
	/// </summary>
	@Override
	public String getBody() 
	{
		// A message with only HTML returns rendered text here, and one with no body at all returns
		// an empty string.
		String textualBody = plainTextBody;
		if (textualBody == null)
		{
			textualBody = getHtmlBodyText();
		}

		return textualBody;
	}

	@Override
	public void setBody(String value) 
	{
		plainTextBody = value;

		// Same invalidation as setHtmlBody: the dirty flag is set and the signed copy is dropped.
		clearBodyParts();

		// An encoding already set is kept, whatever the new text holds; only a null body encoding
		// is filled, and only for text outside seven-bit ASCII.
		if (bodyEncoding == null && plainTextBody != null && !MailAddressParser.isSevenBitClean(plainTextBody, true))
		{
			bodyEncoding = getEncoding();
		}

		AlternateView bodyPair = AlternateView.create(plainTextBody, bodyEncoding, MediaTypeNames.Text.PLAIN);
		// Replaces the plain view of the same media type or adds one, so repeated calls keep a
		// single plain view.
		addAlternateView2(MediaTypeNames.Text.PLAIN, bodyPair);
	}

	/// <summary>
	/// Specifies the body content of HTML format as pure text and converts it to plan text body.
	/// </summary>    
	public final String getHtmlBodyText() 
	{
		// Empty or null HTML gives an empty string without creating a renderer;
		// getHtmlBodyText(true) returns this same result.
		return !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlBodyRenderer().render(htmlBody, true) : StringHelper.EMPTY;
	}

	/// <summary>
	/// Represents the encoding of the message body.
	/// </summary>
	public Charset getBodyEncoding() 
	{
		// A null body encoding is passed straight to toCharset.
		return EncodingProvider.toCharset(getBodyCharset());
	}

	EncodingProvider getBodyCharset() 
	{
		return bodyEncoding;
	}

	public void setBodyEncoding(Charset value) 
	{
		setBodyCharset(EncodingProvider.fromCharset(value));
	}

	void setBodyCharset(EncodingProvider value) 
	{
		bodyEncoding = value;
	}

	/// <summary>
	/// Specifies whether format of message body text is HTML or plain text.
	/// </summary>        
	public boolean isBodyHtml() 
	{
		return bodyHtml;
	}

	public void isBodyHtml(boolean value) 
	{
		// Only flips the flag; bodies and views are left alone, but buildMimeBody,
		// removeRelatedView and applyContentMetadata read it.
		bodyHtml = value;
	}

	/// <summary>
	/// Validates if the mail message object has a digital signature or not 
	/// </summary>
	/// <returns>true if the mail message object has digital signature, false otherwise</returns>
	public boolean isSigned() 
	{
		// Reads the header named by ErrorCodeTable.nameAt(8), expecting a parsed ContentType
		// object.
		ContentType type = ArrayHelper.as(headerSet.getHeaders().get(ErrorCodeTable.nameAt(8)), ContentType.class);

		// && binds tighter than ||, so the result is true in two separate cases: the top media
		// type matches one of three constants and the named parameter has the expected value, or
		// hasInlineResources finds an attachment whose media type ends with pkcs7-signature,
		// whatever the top header says.
		if (type != null && (StringHelper.equalsWithMode(type.getMediaType(), StringDecoder.decode(new byte[] {}), (short)5) ||
				StringHelper.equalsWithMode(type.getMediaType(), StringDecoder.decode(new byte[] {}), (short)5) ||
				StringHelper.equalsWithMode(type.getMediaType(), StringDecoder.decode(new byte[] {}), (short)5)) &&
				type.getParameters().containsKey(StringDecoder.decode(new byte[] {})) &&
				StringHelper.equalsWithMode(type.getParameters().get_Item(StringDecoder.decode(new byte[] {})), StringDecoder.decode(new byte[] {}), (short)5) ||
				hasInlineResources())
		{
			return true;
		}

		return false;
	}

	/// <summary>
	/// Checks if the mail message is encrypted.
	/// </summary>
	/// <returns>True if the message is encrypted, false otherwise.</returns>
	public boolean isEncrypted() 
	{
		ContentType cType = ArrayHelper.as(headerSet.getHeaders().get(ErrorCodeTable.nameAt(8)), ContentType.class);
		// Same structure as isSigned: three media types plus a parameter check, or, on its own,
		// hasCharsetParameter finding an enveloped pkcs7-mime attachment.
		if (cType != null && (StringHelper.equalsWithMode(cType.getMediaType(), StringDecoder.decode(new byte[] {}), (short)5) ||
				StringHelper.equalsWithMode(cType.getMediaType(), StringDecoder.decode(new byte[] {}), (short)5) ||
				StringHelper.equalsWithMode(cType.getMediaType(), StringDecoder.decode(new byte[] {}), (short)5)) &&
				cType.getParameters().containsKey(StringDecoder.decode(new byte[] {})) &&
				StringHelper.equalsWithMode(cType.getParameters().get_Item(StringDecoder.decode(new byte[] {})), StringDecoder.decode(new byte[] {}), (short)5) ||
				hasCharsetParameter())
		{
			return true;
		}

		return false;
	}

	/// <summary>
	/// Indicates whether the current mail message is read-only
	/// </summary>
	/// <returns>True if the current mail message is read-only, false otherwise.</returns>
	public boolean isReadOnly() 
	{
		// Always false for this class, whatever the content.
		return false;
	}

	final boolean isUnsent() 
	{
		// An even numeric value of the header marks the message as unsent
		boolean readOnly = true;
		// Starts true and turns false only when the first matching header holds an even integer. A
		// missing header, an odd number or a non-number leaves it true, so "4" gives false while
		// "3" or "yes" gives true.
		for (String key : getHeaders().getAllKeys())
		{
			String tmp = key;
			tmp = key != null ? key : "";
			if (!StringHelper.equalsValue(StringHelper.trim(StringHelper.toLowerCase(tmp)), StringHelper.toLowerCase(endMarker)))
			{
				continue;
			}

			String tmp2 = ArrayHelper.as(getHeaders().get(key), String.class);
			tmp2 = tmp2 != null ? tmp2 : "";
			String draft = tmp2;
			int[] numinc = { 0 };
			boolean parsed = IntegerHelper.tryParseInt32(draft, numinc);
			// Bit 0 clear means even: 4 & 1 is 0, 3 & 1 is 1.
			if (parsed && (numinc[0] & 0x1) == 0)
			{
				readOnly = false;
			}

			// Only the first matching header is examined, even when several exist.
			break;
		}

		return readOnly;
	}

	/// <summary>
	/// Gets whether (true) or not (false) this instance is marked as a draft.
	/// </summary>
	/// <returns>true if current message is marked as a draft; false otherwise.</returns>
	public boolean isDraft() 
	{
		// Starts false, so a message without the header is not a draft.
		boolean readOnly = false;
		for (String key : getHeaders().getAllKeys())
		{
			String tmp = key;
			tmp = key != null ? key : "";
			if (!StringHelper.equalsValue(StringHelper.trim(StringHelper.toLowerCase(tmp)), StringHelper.toLowerCase(boundaryMarker)))
			{
				// Not the draft header
				continue;
			}

			String tmp2 = ArrayHelper.as(getHeaders().get(key), String.class);
			tmp2 = tmp2 != null ? tmp2 : "";
			String draft = tmp2;
			int[] numinc = { 0 };
			// A numeric value goes through Base64Utils.toBoolean. A value that parses neither as a
			// number nor as a boolean word leaves the result false, because the holder starts at
			// false.
			if (IntegerHelper.tryParseInt32(draft, numinc))
			{
				readOnly = Base64Utils.toBoolean(Integer.valueOf(numinc[0]));
			}
			else
			{
				boolean[] booleaninc = { readOnly };
				BoolConverter.tryParseBool(draft, booleaninc);
				readOnly = booleaninc[0];
			}

			// As in isUnsent, the first matching header alone decides.
			break;
		}

		return readOnly;
	}

	public void isDraft(boolean value) 
	{
		String keyForDraft = null;
		// Keeps the key as stored, so a differently cased or padded variant is the one removed.
		for (String key : getHeaders().getAllKeys())
		{
			String tmp = key;
			tmp = key != null ? key : "";
			if (StringHelper.equalsValue(StringHelper.trim(StringHelper.toLowerCase(tmp)), StringHelper.toLowerCase(boundaryMarker)))
			{
				keyForDraft = key;
				break;
			}
		}

		if (keyForDraft != null)
		{
			getHeaders().remove(keyForDraft);
		}

		// The new header always uses boundaryMarker's own spelling, with "1" for true and "0" for
		// false.
		getHeaders().add(boundaryMarker, value ? "1" : "0");
	}

	/// <summary>
	/// Attachment collection
	/// </summary>
	@Override
	public AttachmentCollection getAttachments() 
	{
		// A disposed message refuses to hand out its parts.
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectEquality.typeOf(this).getName());
		}

		AttachmentCollection tmp = this.attachments;
		// This branch builds a fresh collection, which carries none of the handlers
		// initializeDefaults attached to the original.
		if (tmp == null)
		{
			AttachmentCollection collection = new AttachmentCollection();
			this.attachments = collection;
			tmp = collection;
		}
		return tmp;
	}

	/// <summary>
	/// Linked resources list
	/// </summary>
	public LinkedResourceCollection getLinkedResources() 
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectEquality.typeOf(this).getName());
		}

		LinkedResourceCollection tmp = this.linkedResources;
		// Same lazy rebuild as getAttachments, with the same lack of handlers on a rebuilt
		// collection.
		if (tmp == null)
		{
			LinkedResourceCollection collection = new LinkedResourceCollection();
			this.linkedResources = collection;
			tmp = collection;
		}
		return tmp;
	}

	/// <summary>
	/// Alternate views
	/// </summary>
	public AlternateViewCollection getAlternateViews() 
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectEquality.typeOf(this).getName());
		}

		AlternateViewCollection tmp = this.alternateViews;
		// Same lazy rebuild; the views collection is the one most handlers hang on, and a rebuilt
		// one has none.
		if (tmp == null)
		{
			AlternateViewCollection collection = new AlternateViewCollection();
			this.alternateViews = collection;
			tmp = collection;
		}
		return tmp;
	}

	/// <summary>
	/// Returns body type: 1 for HTML, 0 for plain text
	/// </summary>
	@Override
	public final int getBodyType() 
	{
		// 1 when the HTML flag is set and 0 otherwise, whether or not the bodies exist;
		// removeRelatedView does nothing for 0.
		return isBodyHtml() ? 1 : 0;
	}

	/// <summary>
	/// Specifies whether the original body format was Tnef.
	/// </summary>        
	public boolean getOriginalIsTnef() 
	{
		// True whenever TNEF data is held, whether unpacked during load or set through
		// setTnefData.
		return bodyStore != null;
	}
	/**
	 * Interface view of the same CC collection that getCC returns.
	 */
	public final IGenericCollection<MailAddress> getCc() { return this.getCC(); }

	/// <summary>
	/// Sets address of the sender.
	/// </summary>      
	@Override
	public final void setFrom(IMailAddress value) 
	{
		// Any other IMailAddress implementation fails the instanceof test, and so does null, so
		// null gives an ArgumentException here rather than the ArgumentNullException of
		// setFrom(MailAddress).
		if (!(value instanceof MailAddress))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}

		setFrom(ArrayHelper.as(value, MailAddress.class));
	}

	final MessageHeaderAccessor getMailData() 
	{
		return headerSet;
	}

	final void setMailData(MessageHeaderAccessor value) 
	{
		headerSet = value;
	}

	final TnefDocument getTnefData() 
	{
		return bodyStore;
	}

	final void setTnefData(TnefDocument value) 
	{
		bodyStore = value;
	}

	/// <summary>
	/// Loads message from specified file.
	/// </summary>
	/// <param name="fileName">File name.</param>
	/// <returns>MailMessage object.</returns>
	/// <exception cref="ArgumentNullException"/>
	public static MailMessage load(String fileName)
	{
		// Null and the empty string both give ArgumentNullException.
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}

		MailMessage mailMessage = null;
		FileStream stream = null;
		try
		{
			stream = FileUtils.open(fileName);
			// loadFromStream reports an operation, and the lines below also report the stream
			// length, so one file load produces both reports.
			mailMessage = loadFromStream(stream);
			if (LicenseChecker.isLicensed())
			{
				Metered.reportStreamLength(stream);
			}
		}
		finally
		{
			// The stream is disposed even when parsing throws. A signed message keeps its own
			// in-memory copy in rawStream, so the result does not depend on the file staying open.
			if (stream != null)
			{
				stream.dispose();
			}
		}

		return mailMessage;
	}

	/// <summary>
	/// Reads the specified stream into MailMessage.
	/// </summary>
	/// <param name="inputStream">Input stream.</param>
	/// <returns>MailMessage object.</returns>
	public static MailMessage load(InputStream inputStream)
	{
		// Wraps the Java stream and loads with format detection, since no options are given.
		return loadFromStream(Stream.fromJava(inputStream));
	}

	static MailMessage loadFromStream(Stream inputStream)
	{
		// Null options let checkLoadOptions pick MSG or EML by probing the stream.
		MailMessage result = loadMessage(inputStream, (LoadOptions)null);
		if (LicenseChecker.isLicensed())
		{
			Metered.reportOperation();
		}

		return result;
	}

	static MailMessage loadFromStreamQuiet(Stream inputStream)
	{
		// Same load without metering; this class uses it when it re-reads its own output, such as
		// a signed original or a written copy.
		return loadMessage(inputStream, (LoadOptions)null);
	}

	/// <summary>
	/// Loads message from specified file.
	/// </summary>
	/// <param name="fileName">File name.</param>
	/// <param name="loadOptions">The load options.</param>
	/// <returns>MailMessage object.</returns>
	public static MailMessage load(String fileName, com.aspose.email.LoadOptions loadOptions)
	{
		// loadOptions must not be null, because its encodingOverride flag is written before the
		// file is read.
		FileStream stream = null;
		long bytesRead = 0;
		try {
			stream = FileUtils.open(fileName);
			// The flag makes loadMessage report the operation, and it stays set on the caller's
			// options object afterwards.
			loadOptions.encodingOverride = true;
			// The stream length is read before loading and later reported as consumed bytes.
			bytesRead = stream.getLength();
			MailMessage result = loadMessage(stream, loadOptions);
			if (LicenseChecker.isLicensed())
			{
				Metered.reportConsumedBytes(bytesRead);
			}
			return result;
		}
		finally {
			if (stream != null)
				stream.dispose();
		}
	}

	/// <summary>
	/// Reads the specified stream into MailMessage.
	/// </summary>
	/// <param name="inputStream">Input stream.</param>
	/// <param name="loadOptions">The load options.</param>
	/// <returns>MailMessage object.</returns>
	public static MailMessage load(InputStream inputStream, com.aspose.email.LoadOptions loadOptions)
	{
		return loadWithOptions(Stream.fromJava(inputStream), loadOptions);
	}

	static MailMessage loadWithOptions(Stream inputStream, com.aspose.email.LoadOptions loadOptions)
	{
		// Same flag as the file overload, with the same lasting change to the caller's options;
		// null options fail on this line.
		loadOptions.encodingOverride = true;
		return loadMessage(inputStream, loadOptions);
	}

	static MailMessage loadWithOptionsQuiet(Stream inputStream, com.aspose.email.LoadOptions loadOptions)
	{
		// Options pass through as given, so metering happens only if the caller's object already
		// has the flag set.
		return loadMessage(inputStream, loadOptions);
	}

	private static final String baseHrefTag = StringDecoder.decode(new byte[] {});

	private static final String blankValue = StringDecoder.decode(new byte[] {});

	private static final String contentIdPrefix = StringDecoder.decode(new byte[] {});

	/**
	 * Enumerates exactly one element, the owning message, so a MailMessage can stand where a
	 * sequence of messages is expected.
	 */
	private static class MessageEnumerator implements IGenericEnumerator {
		private boolean consumed;
		private final MailMessage owner;

		public MessageEnumerator(MailMessage owner) {
			this.owner = owner;
			consumed = false;
		}

		public final MailMessage getMessage() {
			return owner;
		}

		@Override
		public final boolean hasNext() {
			// hasNext itself consumes the single element. The first call returns true and marks it
			// consumed, and every later call returns false until reset, so calling hasNext twice
			// before next skips the element.
			if (consumed) {
				return false;
			}
			consumed = true;
			return true;
		}

		@Override
		public final void reset() {
			consumed = false;
		}

		@Override
		public final void dispose() {
		}

		@Override
		public Object next() {
			// Does not check consumed, so next returns the owner on every call.
			return getMessage();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	private static MailMessage loadMessage(Stream stream, LoadOptions loadOptions) {
		MailMessage message = null;

		// One-slot array, so checkLoadOptions can replace null options with defaults that it
		// creates.
		LoadOptions[] optionsHolder = { loadOptions };
		checkLoadOptions(stream, optionsHolder);
		loadOptions = optionsHolder[0];

		// The case number is the position of the format's string form in messageFormatIndexer; a
		// format whose text is not in the table reaches the default branch.
		switch (messageFormatIndexer.indexOf(loadOptions.getMessageFormat().toString())) {
			case 0:
				// The options are cast to the reader's own options type, while the EMLX and TNEF
				// readers take no options at all.
				message = loadEml(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, EmlLoadOptions.class));
				break;
			case 1:
				message = loadMsg(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, MsgLoadOptions.class));
				break;
			case 2:
				message = loadMhtml(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, MhtmlLoadOptions.class));
				break;
			case 3:
				message = loadEmlx(stream);
				break;
			case 4:
				message = loadHtml(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, HtmlLoadOptions.class));
				break;
			case 5:
				message = loadTnef(stream);
				break;
			default:
				throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		// Stores the settings object in syncRoot and runs applyContentMetadata, which casts that
		// object to ChecksummedRecord, for every format.
		message.setContent(loadOptions.getSettings());

		// Only the public overloads that set encodingOverride reach this metering call.
		if (loadOptions.encodingOverride && LicenseChecker.isLicensed()) {
			Metered.reportOperation();
		}
		// A message with a view under AmpMessage.ampViewKey is returned as an AmpMessage copy
		// rather than as itself.
		if (message.getAlternateViews().findByKey(AmpMessage.ampViewKey) != null) {
			return message.toAmpMessage();
		}
		return message;
	}

	private static void checkLoadOptions(Stream stream, LoadOptions[] loadOptions) {
		if (stream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		} else if (!stream.canRead()) {
			throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
		}

		// Probes the stream for MSG structure. The result decides the default options and is
		// checked against explicit ones.
		boolean isMsg = com.aspose.email.MapiMessage.isMsgStream(stream);

		if (loadOptions[0] == null && isMsg) {
			loadOptions[0] = new MsgLoadOptions();
		} else if (loadOptions[0] == null) {
			loadOptions[0] = new EmlLoadOptions();
		}

		// Options carrying any format other than the six handled ones are rejected before any
		// reading.
		if (loadOptions[0].getMessageFormat() != MessageFormat.getEml() && loadOptions[0].getMessageFormat() != MessageFormat.getMht() && loadOptions[0].getMessageFormat() != MessageFormat.getEmlx()
				&& loadOptions[0].getMessageFormat() != MessageFormat.getMsg() && loadOptions[0].getMessageFormat() != MessageFormat.getHtml() && loadOptions[0].getMessageFormat() != MessageFormat.getTnef()) {
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}

		// The probe and the chosen format must agree in both directions: MSG bytes with EML
		// options, or EML bytes with MSG options, give InvalidOperationException.
		if (isMsg && loadOptions[0].getMessageFormat() != MessageFormat.getMsg() || !isMsg && loadOptions[0].getMessageFormat() == MessageFormat.getMsg()) {
			throw new InvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { loadOptions[0].getMessageFormat() }));
		}
	}

	static MailMessage loadEml(Stream stream, EmlLoadOptions emlLoadOptions) {
		MimeEntity mime = parseEml(stream, emlLoadOptions);

		// Built through the loading constructor without the license step. preserveTnef becomes the
		// dirty flag and so decides whether TNEF parts are unpacked.
		MailMessage message = new MailMessage(mime, emlLoadOptions.getPreserveTnefAttachments(), false, emlLoadOptions.getPreserveEmbeddedMessageFormat());

		// Signed messages keep a copy of the whole stream from position 0, not from where reading
		// began, and only when the stream can seek back.
		if (stream.canSeek() && message.isSigned()) {
			message.rawStream = new MemoryStream();
			stream.setPosition(0L);
			StreamUtils.copy(stream, message.rawStream);
		}

		// An explicit encoding is applied after parsing and replaces the encoding that text parts
		// set while loading, bodyEncoding included.
		if (emlLoadOptions.getEncodingValue() != null) {
			message.setEncoding(emlLoadOptions.getEncodingValue());
		}
		return message;
	}

	private static MimeEntity parseEml(Stream stream, EmlLoadOptions emlLoadOptions) {
		CodePageUtils.touch(StringDecoder.decode(new byte[] {}));
		// Null options mean the reader gets no encoding hint, as for importStream and EMLX.
		MimeMessageReader parser = new MimeMessageReader(stream, (emlLoadOptions != null ? emlLoadOptions.getEncodingValue() : null));

		MimeEntity mime = parser.parseMessage();
		return mime;
	}

	private static MailMessage loadMsg(Stream stream, MsgLoadOptions msgLoadOptions) {
		MapiMessage map = null;
		MapiMessageReader reader = new MapiMessageReader(stream);

		try {
			reader.setPropertyStore(msgLoadOptions.getSettings());

			map = reader.readMessage();
			// applyCodePage is called on the MAPI message when the code page read is 20127.
			if (map.codePage == 20127) {
				map.applyCodePage();
			}
			if (msgLoadOptions.getEncodingValue() != null) {
				// An explicit encoding replaces the code page only after reading and after the
				// 20127 step.
				map.codePage = msgLoadOptions.getEncodingValue().getCodePage();
			}
		} finally {
			// The reader is released even when reading throws; the MAPI message itself is disposed
			// only after a successful conversion.
			if (reader != null) {
				reader.dispose();
			}
		}

		// The converter comes from the registry by message class and is configured from the
		// options before use.
		MapiMessageConverter converter = MimeEncodingRegistry.getInstance().getEncoder(map.getMessageClass());
		converter.setEmbedMessageAsMsg(msgLoadOptions.getPreserveEmbeddedMessageFormat());
		converter.setKeepHeaderRecipients(msgLoadOptions.getKeepOriginalEmailAddresses());
		// preserveTnef selects convertWithEmlBody instead of convert.
		MailMessage message = msgLoadOptions.getPreserveTnefAttachments() ? converter.convertWithEmlBody(map) : converter.convert(map);

		map.dispose();
		return message;
	}

	private static MailMessage loadMhtml(Stream stream, MhtmlLoadOptions mhtmlLoadOptions) {
		// Only the encoding and the TNEF flag are carried over; the embedded-format flag of the
		// MHTML options is not copied, so the new EML options keep their default for it.
		EmlLoadOptions loadOptions = new EmlLoadOptions();
		loadOptions.setEncodingValue(mhtmlLoadOptions.getEncodingValue());
		loadOptions.setPreserveTnefAttachments(mhtmlLoadOptions.getPreserveTnefAttachments());
		MailMessage message = loadEml(stream, loadOptions);
		MailMessage[] messageHolder = new MailMessage[1];
		messageHolder[0] = message;
		// The helper takes a one-slot holder; here it changes the message in place, and the slot
		// still holds the same object afterwards.
		linkResourcesInHtml(messageHolder);
		message = messageHolder[0];
		return message;
	}

	private static MailMessage loadHtml(Stream stream, HtmlLoadOptions loadOptions) {
		if (stream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// The whole HTML is read into one string before anything else.
		String htmlContent = new StreamReader(stream).readToEnd();
		// False, so this helper message is not reported, yet it gets the draft header and handlers
		// like any constructed message.
		MailMessage message = new MailMessage(false);
		String[] resources = null;
		// Resource files are used only when a path is set and names an existing directory;
		// otherwise the HTML is taken as is.
		if (!StringHelper.isNullOrEmpty(loadOptions.getPathToResources())) {
			if (com.aspose.email.internal.io.DirectoryHelper.exists(loadOptions.getPathToResources())) {
				resources = com.aspose.email.internal.io.DirectoryHelper.getFiles(loadOptions.getPathToResources());
			}
		}

		if (resources != null) {
			for (String resourceFile : resources) {
				String fileName = com.aspose.email.internal.io.PathHelper.getFileName(resourceFile);
				// Files with any of three given extensions are skipped entirely.
				if (StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName)) || StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName)) || StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName))) {
					continue;
				}
				// Files with a fourth extension, or with one exact name, have their text pasted
				// into the HTML instead of becoming resources.
				if (StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName)) || StringDecoder.decode(new byte[] {}).equals(fileName)) {
					// inline the file's text in place of its reference
					String fileContent = com.aspose.email.internal.io.FileUtils.readAllText(resourceFile);
					// The file name becomes part of a regular expression, so the characters that
					// escapeRegexSpecials handles are escaped first.
					String escapedName = escapeRegexSpecials(fileName);
					htmlContent = com.aspose.email.internal.regex.PathSplitter.replace(htmlContent, StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { escapedName }), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { fileContent }), 66);
					continue;
				}

				// Every other file becomes a candidate linked resource with a disposition that
				// carries its file name, and a content id of a fixed prefix plus a new GUID.
				LinkedResource resource = new LinkedResource(resourceFile);
                ContentDisposition cd = new ContentDisposition(StringDecoder.decode(new byte[] {}));
                cd.setFileName(fileName);
                resource.getContentPart().headers.addObject(StringDecoder.decode(new byte[] {}), cd);
				resource.setContentId(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), Guid.newGuid().format("") }));
				boolean[] replaced = { false };
				// replaceWithContext rewrites the reference to the file name, and the flag tells
				// whether it did.
				htmlContent = replaceWithContext(htmlContent, fileName, resource.getContentId(), replaced);
                // Only files actually referenced in the HTML are kept; the rest are dropped.
                if (replaced[0]) {
                    message.getLinkedResources().addItem(resource);
                }
			}
		}

		// Base64 images embedded in the HTML become linked resources before the HTML is stored,
		// and setHtmlBody also marks the message dirty.
		message.setHtmlBody(extractInlineImages(htmlContent, message));
		message.isBodyHtml(true);
		// The plain view, when asked for, is text rendered from the final HTML.
		if (loadOptions.shouldAddPlainTextView()) {
			message.setBody(message.getHtmlBodyText());
		}
		// Metadata is applied here directly, and loadMessage applies it again through setContent.
		message.applyContentMetadata();
		return message;
	}

	/**
	 * Loads a TNEF message from a stream.
	 * 
	 * @param stream
	 *            TNEF input stream
	 * @return MailMessage object
	 */
	private static MailMessage loadTnef(Stream stream) {
		// The TNEF stream becomes a MAPI message, which is then converted by the converter
		// registered for its message class, as for MSG files.
		TnefDocument document = new TnefDocument(stream);

		MapiMessage mapiMessage = document.toMapiMessage();
		MailMessage result = MimeEncodingRegistry.getInstance().getEncoder(mapiMessage.getMessageClass()).convert(mapiMessage);
		return result;
	}

	/**
	 * Loads an EMLX message from a stream.
	 * 
	 * @param emlxStream The EMLX input stream.
	 * @return Returns a MailMessage object that has been loaded.
	 */
	private static MailMessage loadEmlx(Stream emlxStream) {
		// The length line is collected byte by byte up to the first line feed or the end of the
		// stream, without the line feed itself.
		int len = -1;
		List<Byte> lenBytes = new List<Byte>();
		// the first line holds the message length
		while ((len = emlxStream.readByte()) != -1 && len != (int) '\n') {
			lenBytes.addItem((byte) len);
		}

		int[] parsedLength = new int[1];
		byte[] tempLenBytes = new byte[lenBytes.size()];
		Byte[] boxedBytes = lenBytes.toArray(new Byte[0]);
		Array.copy(Array.boxing(boxedBytes), 0, Array.boxing(tempLenBytes), 0, boxedBytes.length);
		// The digits are decoded as UTF-8 and parsed; a line that fails to parse leaves the holder
		// at 0, so "1234" gives 1234 and "abc" gives 0.
		com.aspose.email.internal.numerics.IntegerHelper.tryParseInt32(EncodingProvider.getUtf8().getString(tempLenBytes), parsedLength);
		int lenInBytes = parsedLength[0];

		// Zero, whether written or from a failed parse, rejects the stream; beyond this check the
		// parsed length is not used.
		if (lenInBytes == 0) {
			throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
		}

		// Copies the stream into memory so the trailer can be cut off by shortening the copy.
		MemoryStream memory = StreamUtils.toMemoryStream(emlxStream);

		int trailerLength = findTrailerOffset(memory);
		// Cuts the trailer found by scanning from the end; when none is found, nothing is cut.
		memory.setLength(memory.getLength() - trailerLength);

		// Positions the copy at an offset equal to the number of length-line bytes read, before
		// parsing.
		memory.seek(lenBytes.size(), 0);
		MimeEntity mime = parseEml(memory, null);

		// Loaded without the license step and without the TNEF or embedded-format options that
		// loadEml honours.
		MailMessage message = new MailMessage(mime, false);

		// As in loadEml, signed messages keep a copy of the whole stream from position 0.
		if (emlxStream.canSeek() && message.isSigned()) {
			message.rawStream = new MemoryStream();
			emlxStream.setPosition(0L);
			StreamUtils.copy(emlxStream, message.rawStream);
		}

		return message;
	}

	/**
	 * Returns the length of the trailer at the end of the stream, or 0 if none is found.
	 * The stream is read backwards line by line until the trailer's bounds are met.
	 */
	private static int findTrailerOffset(MemoryStream memory) {
		int length = 0;
		byte[] stream = memory.toArray();
		// Reversed bytes read under the default encoding give each original line with its
		// characters reversed, last line first.
		Array.reverse(Array.boxing(stream));
		StreamReader reader = new StreamReader(new MemoryStream(stream), EncodingProvider.getDefault());
		try {
			String line;
			boolean foundPlistEnd = false;
			while ((line = reader.readLine()) != null) {
				// Each line adds its length plus one for its line break, so lines of 8, 5 and 0
				// characters add 9, 6 and 1, in total 16.
				length += line.length() + 1;
				// The first constant line seen sets the flag. The scan then stops at the second
				// constant, or at any line that starts and ends with "--".
				if (StringHelper.equalsIgnoreCase(line, StringDecoder.decode(new byte[] {}))) {
					foundPlistEnd = true;
				}
				if ((foundPlistEnd && StringHelper.equalsIgnoreCase(line, StringDecoder.decode(new byte[] {}))) || (StringHelper.startsWith(line, "--") && StringHelper.endsWith(line, "--"))) {
					break;
				}
			}

			// Without the first constant, no trailer was found, so the count is discarded and 0 is
			// returned, even if a "--" line stopped the scan.
			if (!foundPlistEnd) {
				length = 0;
			}
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}
		return length;
	}

	/// <summary>
	/// Handles embedded inline base64-encoded images in HTML body of the message object.
	/// </summary>
	/// <param name="body">Message body.</param>
	/// <param name="message">Message object.</param>
	/// <returns>Message body.</returns>
	private static String extractInlineImages(String body, MailMessage message) {
		com.aspose.email.internal.regex.ParseResult match;

		String encoding = null;

		// Work starts only when the body contains a marker constant; otherwise the body is
		// returned unchanged.
		if (StringHelper.containsText(body, StringDecoder.decode(new byte[] {}))) {
			match = com.aspose.email.internal.regex.PathSplitter.match(body, StringDecoder.decode(new byte[] {}));

			// The first group of the first match is kept and that construct is replaced in the
			// body; the kept value is put back once the images are processed.
			if (match.hasMatch()) {
				encoding = match.getGroups().getGroup(1).getValue();
				body = com.aspose.email.internal.regex.PathSplitter.replace(body, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
			}

			// find embedded images
			String pattern = StringDecoder.decode(new byte[] {});
			com.aspose.email.internal.regex.PathSplitter findImage = new com.aspose.email.internal.regex.PathSplitter(pattern, 0);
			for (com.aspose.email.internal.regex.ParseResult result : findImage.findAll(body)) {
				// Groups 2 to 5 give content type, name, file and data, and all four must be
				// non-empty for a match to be converted.
				String contentType = result.getGroups().getGroup(2).getValue();
				String name = result.getGroups().getGroup(3).getValue();
				String file = result.getGroups().getGroup(4).getValue();
				String content = result.getGroups().getGroup(5).getValue();
				if (!StringHelper.isNullOrEmpty(contentType) && !StringHelper.isNullOrEmpty(name) && !StringHelper.isNullOrEmpty(file) && !StringHelper.isNullOrEmpty(content)) {
					// found inline embedded image
					byte[] bytes = Base64Utils.fromBase64(content);

					// convert to LinkedResource and replace with the resource
					// tag
					LinkedResource resource = new LinkedResource(new MemoryStream(bytes), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { contentType, name }));
					// The resource gets a fixed prefix plus a new GUID as content id, and its
					// content type is formatted from the matched type and name.
					resource.setContentId(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), Guid.newGuid().format("") }));
					message.getLinkedResources().addItem(resource);
					// The whole matched text is replaced by a reference built from the prefix and
					// the content id, so the base64 data no longer sits in the body.
					body = HtmlNames.replaceText(body, result.toString(), StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), resource.getContentId() }));

					// find attachments to clean
					int att = -1;
					// Looks for an attachment holding the same bytes: same media type, same stream
					// length and equal contents. The last such attachment wins, and at most one is
					// removed per image.
					for (Attachment attachment : message.getAttachments()) {
						if (attachment.getContentType() != null && StringHelper.equalsIgnoreCase(attachment.getContentType().getMediaType(),

								resource.getContentType().getMediaType())) {
							if (attachment.getContentPart().getContentStream() != null && resource.getContentPart().getContentStream() != null) {
								if (attachment.getContentPart().getContentStream().getLength() == resource.getContentPart().getContentStream().getLength()) {
									// Both streams are treated as MemoryStream instances so that
									// their full byte arrays can be compared.
									if (Arrays.equals(com.aspose.email.internal.runtime.ArrayHelper.cast(attachment.getContentPart().getContentStream(), MemoryStream.class).toArray(), com.aspose.email.internal.runtime.ArrayHelper.cast(resource.getContentPart().getContentStream(), MemoryStream.class).toArray())) {
										att = message.getAttachments().indexOfItem(attachment);
									}
								}
							}
						}
					}
					if (att >= 0) {
						message.getAttachments().removeAt(att);
					}
				}
			}

			// Restores the value captured from the first match, formatted back into the body.
			if (encoding != null) {
				body = com.aspose.email.internal.regex.PathSplitter.replace(body, StringDecoder.decode(new byte[] {}), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { encoding }));
			}
		}

		return body;
	}

	/**
	 * Validates EML file format
	 * 
	 * @param fileName
	 * 			
	 * @return List of errornous lines
	 */
	public static EmlValidationErrorCollection validateMessage(String fileName) {
		// An empty name is an argument error and a missing file a FileNotFoundException, both
		// raised before the file is opened.
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		} else if (!com.aspose.email.internal.io.FileUtils.exists(fileName)) {
			throw new FileNotFoundException(StringDecoder.decode(new byte[] {}), fileName);
		}

		FileStream fileStream = com.aspose.email.internal.io.FileUtils.openRead(fileName);
		try {
			// Metering happens only after validation returns without throwing.
			EmlValidationErrorCollection collection = validateStream(fileStream);
			if (LicenseChecker.isLicensed()) {
				Metered.reportStreamLength(fileStream);
			}
			return collection;
		} finally {
			if (fileStream != null) {
				fileStream.dispose();
			}
		}
	}

	/**
	 * Validates EML in a stream.
	 * 
	 * @param stream The stream.
	 * @return List of errornous lines.
	 */
	public static EmlValidationErrorCollection validateMessage(InputStream stream) {
		return validateStream(Stream.fromJava(stream));
	}

	/**
	 * Validates EML in a stream.
	 * 
	 * @param stream The stream.
	 * @return List of errornous lines.
	 */
	static EmlValidationErrorCollection validateStream(Stream stream) {
		if (stream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// The reader checks the stream's EML syntax and returns the collected errors instead of
		// throwing for them.
		EmlValidatingReader reader = new EmlValidatingReader(stream);
		return reader.validate();
	}

	/**
	 * Loads EML content from a stream.
	 * 
	 * @param inputStream The input stream.
	 */
	public void importMessage(InputStream inputStream) {
		importStream(Stream.fromJava(inputStream));
	}

	/**
	 * Loads EML content from a stream.
	 * 
	 * @param inputStream The input stream.
	 */
	void importStream(Stream inputStream) {
		// The null check runs before resetFields, so a rejected call leaves the message untouched.
		if (inputStream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// Replaces the collections and clears the bodies. The new collections have none of the
		// handlers initializeDefaults attached, and defaultEncoding, sender, boundaries and TNEF
		// data survive.
		resetFields();
		MimeEntity mime = parseEml(inputStream, null);

		// Temporary empty accessor; loadFromEntity replaces it with one built from the parsed
		// headers.
		headerSet = new MessageHeaderAccessor();
		loadFromEntity(mime);
		// Unlike the loading constructor, import always applies content metadata.
		applyContentMetadata();
	}

	/**
	 * Makes a deep clone of MailMessage object
	 * 
	 * @return Returns newly created clone object
	 */
	public MailMessage deepClone() {
		// Built without metering, and with its own uniqueId, so the copy never equals the
		// original.
		MailMessage message = new MailMessage(false);
		// Detaches the handlers that initializeDefaults attached to the copy's collections before
		// those collections are filled.
		message.unSubscribeFromEvents();

		// Copies this message's header content into the copy's own accessor, which stays bound to
		// the copy.
		message.setHeaders(headerSet);
		if (plainTextBody != null) {
			message.plainTextBody = StringHelper.copyString(plainTextBody);
		}
		if (htmlBody != null) {
			message.htmlBody = StringHelper.copyString(htmlBody);
		}
		if (rawStream != null) {
			// The original's stream is moved to the start and ends positioned after the copied
			// data; the copy gets its own memory stream.
			rawStream.setPosition(0L);
			message.rawStream = new MemoryStream();
			StreamUtils.copy(rawStream, message.rawStream);
		}
		message.bodyHtml = this.bodyHtml;
		message.bodyEncoding = bodyEncoding;
		message.deliveryNotificationFlags = deliveryNotificationFlags;
		message.setMimeDirty(isMimeDirty());
		// setEncoding also assigns bodyEncoding, so this call, not the assignment above it,
		// decides the copy's body encoding: this message's getEncoding, default included. Swapping
		// the two lines would change the result.
		message.setEncoding(getEncoding());
		// The guard object is shared, not copied.
		message.syncRoot = syncRoot;
		message.sender = sender;

		if (alternateViews.size() > 0) {
			int i = 0;
			while (i < alternateViews.size()) {
				// Views and linked resources are deep-copied one by one, while attachments go
				// through copy().
				message.alternateViews.addItem(alternateViews.get_Item(i).deepCopy());
				++i;
			}
		}
		if (linkedResources.size() > 0) {
			int i = 0;
			while (i < linkedResources.size()) {
				message.linkedResources.addItem(linkedResources.get_Item(i).deepCopy());
				++i;
			}
		}
		if (attachments.size() > 0) {
			int i = 0;
			while (i < attachments.size()) {
				message.attachments.addItem(attachments.get_Item(i).copy());
				++i;
			}
		}
		if (bodyStore != null) {
			// The TNEF document is shared by reference, so packing it through the copy also
			// changes the original's document.
			message.bodyStore = bodyStore;
		}
		// Boundaries are appended to the copy's list, which starts empty.
		message.boundaries.addRange(boundaries);
		return message;
	}

	/**
	 * Recomposes message's TNEF data of all contained TNEF attachments.
	 */
	public final void recomposeTnefContent() {
		// Only a message that still holds loaded TNEF data and has not been made dirty is
		// recomposed; otherwise nothing happens.
		if (!isMimeDirty() && this.getTnefData() != null) {
			packAttachments();
		}
	}

    private static final String primaryLiteral = StringDecoder.decode(new byte[]{});

    private static final String secondaryLiteral = StringDecoder.decode(new byte[]{});

    private static final String signatureTypeParameter = StringDecoder.decode(new byte[]{});

    private static final String removedHeaderName = StringDecoder.decode(new byte[]{});

    /**
     * 指示是否显示 URL。 True 表示显示 URL; 否则为 False。
     * <p>
     * 将 HTML 主体转换为纯文本格式。当目标邮件客户端不支持 HTML 邮件时，只需要纯文本内容。此方法可将 HTML 内容转换
     * 为文本；但提供了一个选项，使用户可以通过指定 showURL 参数来决定是否显示文本旁边的链接。 <br>此代码示例演示如何将
     * HTML 转换为纯文本。 </p><pre class="codehilite"><div class="hilite"><pre> <span class="kt">void</span>
     * ConvertHtmlToText() { <span class="n">MailMessage</span> <span class="n">Mailmsg</span> = <span
     * class="n">MailMessage</span>.<span class="na">load</span>(<span class="n">Path</span>.<span
     * class="na">combine</span>(<span class="n">MyDir</span>, <span class="s">&quot;Mail.eml&quot;</span>)); <span
     * class="n">String</span> <span class="n">Body</span> = <span class="n">Mailmsg</span>.getHtmlBodyText(); </pre></div>
     * </pre>
     *
     * @param showUrl 指示是否显示 URL。 True 表示显示 URL; 否则为 False。
     * @return 返回 URL 打印的 HTML 主体。
     */

    public String getHtmlBodyText(boolean showUrl) {
        // true gives the same text as getHtmlBodyText(); false goes through toPlainText with false
        // as its second argument.
        if (showUrl) {
            return getHtmlBodyText();
        }

        return !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlBodyRenderer().toPlainText(htmlBody, false) : StringHelper.EMPTY;
    }

    /**
     * 获取邮件的 HTML 内容，使用回调解析超链接。
     *
     * @param callback 超链接回调。
     * @return 消除超链接后的 HTML 内容。
     */
    public String getHtmlBodyText(HyperlinkRenderingCallback callback) {
        // The callback decides how each hyperlink is rendered, and empty HTML gives an empty
        // string without a renderer being created.
        return !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlBodyRenderer().toPlainText(htmlBody, callback) : StringHelper.EMPTY;
    }

    /**
     * 使用 EML 格式保存消息。
     *
     * @param file 文件名，如果文件存在，则覆盖文件。
     */
    @Override
    public void save(String file) {
        // A null or empty name is an ArgumentException here, unlike load, which uses
        // ArgumentNullException.
        if (StringHelper.isNullOrEmpty(file)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // The file stream is disposed in the finally block even when writing fails; its length is
        // reported only on success.
        FileStream stream = new FileStream(file, 2);
        try {
            this.writeEml(stream);
            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * 根据保存选项保存消息。
     *
     * @param file 文件名，如果文件存在，则覆盖文件。
     * @param options 保存选项。
     * @throws ArgumentException 当文件名为空时抛出。
     */
    public void save(String file, SaveOptions options) {
        if (StringHelper.isNullOrEmpty(file)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Same as save(String), but the options choose the format, and null options become default
        // EML inside writeTo.
        FileStream stream = new FileStream(file, 2);
        try {
            this.writeTo(stream, options);
            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * 使用 SaveOptions 将邮件保存到流。
     *
     * @param stream 要保存到的流。
     * @param options 传递给保存方法的额外信息。
     */
    public void save(final java.io.OutputStream stream, final SaveOptions options) {
        // Adapts the Java output stream to the internal Stream type and runs writeTo on it.
        ActionHelper.execute(new StreamAction(stream) {

            @Override
            public void run(Stream stream1) {
                MailMessage.this.writeTo(stream1, (SaveOptions) options);
            }
        });
    }

    void writeTo(Stream stm, SaveOptions options) {
        if ((stm == null)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        // Null options mean default EML.
        if ((options == null)) {
            options = SaveOptions.getDefaultEml();
        }

        // Content metadata is applied before every save, so subject, HTML and plain text can
        // change on this message itself, not only in the output.
        this.applyContentMetadata();
        // May switch the message encoding when the HTML body cannot be held by the current body
        // encoding.
        updateBodyEncoding(options);

        // EML/EMLX 格式直接写出 MIME 内容。
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            // Any options with an EML or EMLX save type must be EmlSaveOptions, or this cast
            // throws ClassCastException.
            EmlSaveOptions emlSaveOptions = (EmlSaveOptions) options;
            MimeHeaderWriter target = new MimeHeaderWriter(stm);
            if (emlSaveOptions.getMailMessageSaveType().equals(MailMessageSaveType.getEmlxFormat())) {
                // EMLX 在内容前预留固定字节，写完后回填内容长度
                long startPosition = stm.getPosition();
                // The ten reserved bytes, nine for the length and one for its line feed, are
                // skipped now and filled once the content length is known.
                int reservedBytes = 10;
                target.writeBytes(new byte[]{0x0A});
                stm.setPosition(stm.getPosition() + reservedBytes);
                writeEmlContent(stm, emlSaveOptions, target);
                // Counts everything written after the start position, minus the ten reserved
                // bytes.
                long emlStreamLength = stm.getPosition() - startPosition - reservedBytes;
                String value = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Long.valueOf(emlStreamLength)});
                stm.setPosition(startPosition);
                byte[] emlStreamLengthData = EncodingProvider.getDefault().getBytes(value);
                // Exactly nine bytes of the formatted length go to the start position and a line
                // feed goes to the tenth, so content of 1234 bytes is recorded in that nine-byte
                // field.
                stm.write(emlStreamLengthData, 0, reservedBytes - 1);
                stm.writeByte((byte) '\n');
                stm.seek(0L, 2);
            } else {
                writeEmlContent(stm, emlSaveOptions, target);
            }
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            // MHTML is produced from a prepared deep copy, so this message's body and headers are
            // not rewritten.
            MailMessage mht = prepareMhtMessage(ArrayHelper.tryCast(options, MhtSaveOptions.class));

            EmlSaveOptions eml = new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
            eml.setCustomProgressHandler(options.getCustomProgressHandler());
            // The copy is written as plain EML with the caller's progress handler, and writeTo on
            // the copy applies metadata again.
            mht.writeTo(stm, eml);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormat()) {
            try {
                // The handler lives in the field only while the conversion runs, so raiseProgress
                // can reach it; the finally block clears it even on failure.
                conversionProgressHandler = options.getCustomProgressHandler();
                MapiConversionOptions convOptions = MapiConversionOptions.getASCIIFormat();
                convOptions.setCustomProgressHandler(options.getCustomProgressHandler());
                // The save options are read as MsgSaveOptions for the dates, signature and
                // template settings.
                convOptions.setPreserveOriginalDates(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveOriginalDates());
                convOptions.setPreserveSignature(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveSignature());
                // The options choose between a template and a regular message file.
                if (ArrayHelper.tryCast(options, MsgSaveOptions.class).getSaveAsTemplate()) {
                    MapiMessage.fromMailMessage(this, convOptions).saveAsTemplateStream(stm);
                } else {
                    MapiMessage.fromMailMessage(this, convOptions).saveMsgStream(stm);
                }
                // Raises, after the file is written, the same event type that writeEmlContent
                // raises last.
                convOptions.getProgressInfo().setEventType(2);
                raiseProgress(convOptions.getProgressInfo());
            } finally {
                conversionProgressHandler = null;
            }
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormatUnicode()) {
            try {
                conversionProgressHandler = options.getCustomProgressHandler();
                // Same as the branch above, but with the Unicode conversion options.
                MapiConversionOptions convOptions = MapiConversionOptions.getUnicodeFormat();
                convOptions.setCustomProgressHandler(options.getCustomProgressHandler());
                convOptions.setPreserveOriginalDates(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveOriginalDates());
                convOptions.setPreserveSignature(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveSignature());
                if (ArrayHelper.tryCast(options, MsgSaveOptions.class).getSaveAsTemplate()) {
                    MapiMessage.fromMailMessage(this, convOptions).saveAsTemplateStream(stm);
                } else {
                    MapiMessage.fromMailMessage(this, convOptions).saveMsgStream(stm);
                }
                convOptions.getProgressInfo().setEventType(2);
                raiseProgress(convOptions.getProgressInfo());
            } finally {
                conversionProgressHandler = null;
            }
        } //HTML格式
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat()) {
            // HTML output is written directly from this message, without a MIME rebuild.
            HtmlSaveOptions htmlOptions = ArrayHelper.tryCast(options, HtmlSaveOptions.class);
            writeHtml(stm, htmlOptions);
        } else {
            // Any other save type is rejected.
            throw new MailException(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public String toString() {
        // The subject, empty when none is set.
        return getSubject();
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        MailMessage subject = ArrayHelper.tryCast(obj, MailMessage.class);
        // Compares the unique ids ordinally; a null or non-MailMessage argument gives false.
        return subject != null && StringHelper.equalsOrdinal(uniqueId, subject.uniqueId);
    }

    private void writeEmlContent(Stream stm, EmlSaveOptions emlSaveOptions, MimeHeaderWriter target) {
        try {
            // Held for the duration of the EML write and cleared in finally.
            conversionProgressHandler = emlSaveOptions.getCustomProgressHandler();
            ProgressEventHandlerInfo progressEventArgs = new ProgressEventHandlerInfo();
            // With signed content preserved and an original copy present, the original bytes are
            // written instead of a rebuilt MIME tree.
            if (emlSaveOptions.getPreserveSignedContent() && this.rawStream != null) {
                // The original copy is parsed only to learn which headers it already carries.
                MailMessage signedMessage = loadFromStreamQuiet(this.rawStream);
                for (String headerKey : getHeaders().getKeys()) {
                    // Headers that the signed content already carries with a value are not written again
                    if (signedMessage.getHeaders().contains(headerKey) && !StringHelper.isNullOrEmpty(signedMessage.getHeaders().get_Item(headerKey))) {
                        continue;
                    }
                    // Headers of this message that the original lacks, or holds empty, are written
                    // ahead of the original bytes.
                    target.addHeader(headerKey, getHeaders().get_Item(headerKey));
                }
                // The buffered headers must reach the stream before writeSignedContent copies the
                // raw bytes, or they would land after them.
                target.flushBuffer();
                progressEventArgs.setEventType(0);
                // The original counts as a single part, reported before and after the copy.
                progressEventArgs.setTotalMimePartCount(1);
                raiseProgress(progressEventArgs);
                writeSignedContent(stm);
                progressEventArgs.setEventType(2);
                progressEventArgs.setSavedMimePartCount(1);
                raiseProgress(progressEventArgs);
            } else if ((emlSaveOptions.getFileCompatibilityMode() & 2) == 2 && !isMimeDirty() && getTnefData() != null) {
                MailMessage message = deepClone();
                message.bodyStore = getTnefData();
                message.packAttachments();
                message.saveTo(target, progressEventArgs);
                target.finish(true);
            } else {
                // The usual path: rebuild the MIME tree, write it, then finish the writer.
                saveTo(target, progressEventArgs);
                target.finish(true);
            }
            // Raised on every path, so the signed path reports the end event twice.
            progressEventArgs.setEventType(2);
            raiseProgress(progressEventArgs);
        } finally {
            conversionProgressHandler = null;
        }
    }

    private void updateBodyEncoding(SaveOptions options) {
        // Check if body content is present or not
        if (this.htmlBody == null) {
            return;
        }

        boolean checkBodyContentEncoding = false;
        // Without an HTML body nothing is checked. Only EML, EMLX, MHTML and HTML saves can ask
        // for the check, so MSG saves never change the encoding here.
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            checkBodyContentEncoding = ArrayHelper.tryCast(options, EmlSaveOptions.class).getCheckBodyContentEncoding();
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            checkBodyContentEncoding = ArrayHelper.tryCast(options, MhtSaveOptions.class).getCheckBodyContentEncoding();
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat()) {
            checkBodyContentEncoding = ArrayHelper.tryCast(options, HtmlSaveOptions.class).getCheckBodyContentEncoding();
        }

        if (checkBodyContentEncoding) // Checking body content encoding
        {
            // Nothing changes when the current body encoding already round-trips the HTML; a null
            // body encoding never does.
            if (canRoundTrip(this.htmlBody, this.bodyEncoding)) {
                return;
            }

            // Use the subject charset when it differs from the body encoding and can encode the body,
            // otherwise fall back to the default encoding
            if (!CodePageUtils.areEncodingsEqual(this.bodyEncoding, this.getSubjectCharset()) && this.canRoundTrip(this.htmlBody, this.getSubjectCharset())) {
                this.setEncoding(this.getSubjectCharset());
            } else {
                this.setEncoding(EncodingSettings.instance.getEncoding());
            }

            // If setEncoding received null, getEncoding falls back to the default, so bodyEncoding
            // is never null after this line.
            this.bodyEncoding = this.getEncoding();
        }
    }

    /**
     * Encodes and decodes the text in chunks of up to 100 characters and compares each result
     * ordinally; any difference means the encoding loses characters.
     */
    private boolean canRoundTrip(String data, EncodingProvider encoding) {
        if (encoding == null) {
            return false;
        }

        String temp;
        // ignore the encoding if the body can't round trip
        int size = 100;
        // An empty string runs no chunk and so counts as round-tripping.
        int length = data.length();
        int offset = 0;
        while (offset < length) {
            // The last chunk is shortened to what is left, so a 250-character text is checked as
            // 0-100, 100-200 and 200-250.
            if (offset + size > length) {
                size = length - offset;
            }

            temp = StringHelper.substring(data, offset, size);
            // Making sure encoding is appropriate for each chunk
            if (!StringHelper.equalsOrdinal(temp, encoding.getString(encoding.getBytes(temp)))) {
                return false;
            }
            offset += size;
        }
        return true;
    }

    private void writeSignedContent(Stream stm) {
        // Starts from the beginning every time, so the original can be written more than once.
        this.rawStream.setPosition(0L);
        StreamUtils.copy(this.rawStream, stm);
    }

    /**
     * 使用 EML 格式保存消息。
     *
     * @param stream 要将邮件写入的流。
     */
    @Override
    public void save(final java.io.OutputStream stream) {
        // EML with default options, through the same stream adapter as save(OutputStream,
        // SaveOptions).
        ActionHelper.execute(new StreamAction(stream) {

            @Override
            public void run(Stream stream) {
                MailMessage.this.writeEml(stream);
            }
        });
    }

    void writeEml(Stream stm) {
        // Default EML options, so preserveSignedContent and the other flags keep their default
        // values.
        writeTo(stm, SaveOptions.getDefaultEml());
    }

    // Writes the message as EML, the default format.
    void writeTo(Stream stm) {
        writeEml(stm);
    }

    // Reads only the header block of a message, as a validator needs it.
    static MailMessage read(Stream stream) {
        // Only headers are parsed; the result has no bodies or parts and is not reported.
        MailMessage message = new MailMessage(false);
        message.loadHeaders(stream);
        return message;
    }

    // The detector's guess as the plain encoding of its code page (a guess made from a byte order
    // mark would otherwise write that mark again); null where nothing was detected.
    private static EncodingProvider toDetectedEncoding(EncodingProvider detected) {
        return detected == null ? null : EncodingProvider.getByCodePage(detected.getCodePage());
    }

    /**
     * 获取邮件的附加地址。
     *
     * @return 地址集合。
     */
    public final MailAddressCollection getReadReceiptTo() {
        // The accessor's extra-address collection; createReadReceipt addresses the receipt to
        // these.
        return headerSet.getExtraAddresses();
    }

    /**
     * 设置附加地址。
     *
     * @param value 将附加地址设置为邮件。
     */
    public final void setReadReceiptTo(MailAddressCollection value) {
        headerSet.setExtraAddresses(value);
    }

    final Object getSyncRoot() {
        return syncRoot;
    }

    // True when the content type matches and the message has no addresses, date, attachments or linked resources
    final boolean isReadReceipt() {
        // The top header must hold a multipart ContentType, and DateTime.MinValue counts as an
        // unset date.
        ContentType contentType = ArrayHelper.tryCast(this.getHeaders().getObject(ErrorCodeTable.nameAt(8)), ContentType.class);
        if ((contentType != null && contentType.isMultipart()) && this.headerSet.getCcAddresses().size() == 0 && this.headerSet.getReplyToAddresses().size() == 0 && this.headerSet.getFromAddresses().size() == 0 && this.headerSet.getToAddresses().size() == 0 && DateTime.op_Equality(this.headerSet.getRetentionDate(), DateTime.MinValue) && this.headerSet.getReplyToAddress() == null && this.headerSet.getSender() == null && this.headerSet.getDescription() == null && this.getAttachments().size() == 0 && this.getLinkedResources().size() == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 创建所选消息的回复收据。
     *
     * @param readAddress 应该发送回执的主地址。
     * @param body 阅读回执的消息主体。
     * @return 表示创建的阅读回执的 MailMessage 对象。
     * @throws ArgumentNullException 如果读取地址为 null。
     */
    public final MailMessage createReadReceipt(String readAddress, String body) {
        // A null or empty address is rejected.
        if (StringHelper.isNullOrEmpty(readAddress)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{})
                    , StringDecoder.decode(new byte[]{}));
        }

        String parameter = StringDecoder.decode(new byte[]{});
        // The new subject is a format constant around this message's subject.
        String newSubject = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getSubject()});

        // The outer part and the text part each get their own content type header.
        HeaderCollection firstHeader = new HeaderCollection();
        firstHeader.addObject(ErrorCodeTable.nameAt(8), new ContentType(parameter));
        String message = StringDecoder.decode(new byte[]{});
        HeaderCollection secondHeader = new HeaderCollection();
        secondHeader.addObject(ErrorCodeTable.nameAt(8), new ContentType(message));

        // If no body as been provided, create a default one
        if (StringHelper.isNullOrEmpty(body)) {
            // Empty or missing body text is replaced by a default built around the reading
            // address.
            body = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{readAddress});
        }

        List reports = new List<>();

        // The body text is stored as bytes in the default encoding.
        MemoryStream ms = new MemoryStream(EncodingProvider.getDefault().getBytes(body));
        // send the email body
        MimeContentEntity bodyPart = new MimeContentEntity(secondHeader);
        bodyPart.setContentStream(ms);
        // Both the text part and the report part use transfer encoding 2.
        bodyPart.setTransferEncoding(2);
        reports.addItem(bodyPart);


        // prepare and send delivery status notification
        String deliveryContentType = StringDecoder.decode(new byte[]{});
        String deliveryReport = StringDecoder.decode(new byte[]{});
        HeaderCollection dsnHeaders = new HeaderCollection();
        dsnHeaders.addObject(ErrorCodeTable.nameAt(8), new ContentType(deliveryContentType));
        dsnHeaders.addObject(ErrorCodeTable.nameAt(4), deliveryReport);

        // prepare DSN
        TextBuilder dsnBodyBuilder = new TextBuilder();
        // The report lists the reading address, this message's id and a closing constant line, one
        // per line.
        dsnBodyBuilder.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{readAddress}));
        dsnBodyBuilder.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getMessageId()}));
        dsnBodyBuilder.appendLine(StringDecoder.decode(new byte[]{}));

        MimeContentEntity dsnPart = new MimeContentEntity(dsnHeaders);
        dsnPart.setContentStream(new MemoryStream(EncodingProvider.getDefault().getBytes(dsnBodyBuilder.toString())));
        dsnPart.setTransferEncoding(2);
        reports.addItem(dsnPart);


        // Text part first, report second, under the outer content type.
        MimeEntity alternate = new MultipartContent(firstHeader, reports);

        // Uses the private loading constructor with the license step, so metadata is applied, but
        // the receipt has no draft header and is not reported.
        MailMessage receipt = new MailMessage(alternate, true);
        receipt.setFrom(MailAddress.to_MailAddress(readAddress));
        // The receipt goes to this message's read-receipt addresses.
        receipt.setTo(getReadReceiptTo());
        receipt.setSubject(newSubject);

        return receipt;
    }

    /**
     * 将指定的 AlternateView 对象添加到此 MailMessage 的 AlternateViews 集合中。
     *
     * @param view 要添加到此邮件的 AlternateView 对象。
     * @throws ArgumentNullException 如果逻辑视图为 null。
     */
    public void addAlternateView(AlternateView view) {
        // Goes through getAlternateViews, so a disposed message throws.
        if (view == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        this.getAlternateViews().addItem(view);
    }

    /**
     * 将附件添加到此 MailMessage。
     *
     * @param attachment 要添加的附件。
     * @throws ArgumentNullException 如果附件为 null。
     */
    public void addAttachment(Attachment attachment) {
        if (attachment == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        // Goes through getAttachments, so a disposed message throws as well.
        this.getAttachments().addItem(attachment);
    }

    @Override
    public final void dispose() {
        // A second call returns at once.
        if (disposed) {
            return;
        }
        // Handlers are detached before the collections are disposed.
        unSubscribeFromEvents();
        dispose(true);
    }

    /**
     * 使用给定的证书对邮件进行数字签名。
     *
     * @param certificate 证书的原始数据。
     * @param password 证书密码。
     * @return MailMessage 实例。
     */
    public MailMessage attachSignature(final byte[] certificate, final String password) {

        // Wraps the raw certificate and password for signWith.
        return attachSignatureInternal(new SignatureOptions(certificate, password));

    }

    MailMessage attachSignatureInternal(SignatureOptions info) {
        DataHandler ctx = new DataHandler(info);
        return signWith(ctx);
    }

    MailMessage signWith(DataHandler ctx) {
        // Builds and serializes the MIME body, which the codec then signs. Building also replaces
        // the body tree stored in this message's accessor.
        byte[] signedBinaryContent = BinaryCodec.processBytes(writeMessageBytes(new Object[]{null}), ctx, false);

        // The result is a new read-only message with copied headers and one attachment holding the
        // signed bytes; this message keeps its own parts.
        ReadOnlyMailMessage message = new ReadOnlyMailMessage();
        message.setHeaders(this.headerSet);
        // Content type and disposition are replaced for the signed form.
        MailMessage.setContentHeaders(message, MailMessage.signatureTypeParameter);
        message.attachments = new AttachmentCollection();
        Attachment attachment = new Attachment(new MemoryStream(signedBinaryContent), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        // Handlers are detached before the signed attachment is added.
        message.unSubscribeFromEvents();
        message.attachments.addItem(attachment);
        return message;

    }

    private static void setContentHeaders(MailMessage message, String name) {
        // Set-or-add keeps a single content type header, whether or not one existed.
        ContentType contentType = new ContentType(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{name}));
        if (message.getHeaders().contains(StringDecoder.decode(new byte[]{}))) {
            message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), contentType);
        } else {
            message.getHeaders().addObject(StringDecoder.decode(new byte[]{}), contentType);
        }

        ContentDisposition disposition = new ContentDisposition(StringDecoder.decode(new byte[]{}));
        disposition.setFileName(StringDecoder.decode(new byte[]{}));

        if (message.getHeaders().contains(StringDecoder.decode(new byte[]{}))) {
            message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), disposition);
        } else {
            message.getHeaders().addObject(StringDecoder.decode(new byte[]{}), disposition);
        }

        // One header is removed from the result.
        message.getHeaders().remove(removedHeaderName);
    }

	// Verifies CMS signatures found in a message stream and collects the signer certificates.
	private static class SignatureVerifier {
		/**
		 * The failure of the last verification that ended in false; checkSignature() rethrows it.
		 */
		private com.aspose.email.system.exceptions.Exception exception;
		private com.aspose.email.internal.certificates.SignatureOptions[] signatures;

		public final com.aspose.email.system.exceptions.Exception getException() {
			return this.exception;
		}

		public final void setException(com.aspose.email.system.exceptions.Exception value) {
			this.exception = value;
		}

		public final void setSignatures(com.aspose.email.internal.certificates.SignatureOptions[] value) {
			this.signatures = value;
		}

		/**
		 * One slot per signature in the same order. Null entries, and entries whose text
		 * conversion throws, leave null slots, so the array can hold nulls.
		 */
		public final String[] getSignatureStrings() {
			if ((this.signatures == null) || (this.signatures.length == 0)) {
				return new String[0];
			}

			String[] result = new String[this.signatures.length];
			int j = 0;
			for (com.aspose.email.internal.certificates.SignatureOptions st : this.signatures) {
				if (st != null) {
					try {
						result[j] = st.toString(true);
					} catch (com.aspose.email.system.exceptions.Exception ignored) {
					}
				}

				j++;
			}

			return result;
		}

		/**
		 * Signers without signature options are skipped, and null input gives an empty array.
		 */
		private void collectSignatures(CodecResult signerInfos) {
			List<com.aspose.email.internal.certificates.SignatureOptions> signList = new List<com.aspose.email.internal.certificates.SignatureOptions>();
			if (signerInfos != null) {
				for (CodecResult.Signer signerInfo : signerInfos) {
					if (signerInfo.getSignatureOptions() != null) {
						signList.addItem(signerInfo.getSignatureOptions());
					}
				}
			}

			setSignatures(signList.toArray(new com.aspose.email.internal.certificates.SignatureOptions[0]));
		}

		/**
		 * Verifies a CMS structure carried as a part of the message.
		 */
		private boolean verifyEmbeddedMessage(MailMessage message) {
			MemoryStream attachStream = new MemoryStream();
			try {
				// Views come before attachments; the first part of either of two media types is
				// written out and the search stops.
				for (AttachmentBase attachment : message.getAllAttachmentBases()) {
					if (StringHelper.equals(attachment.getContentType().getMediaType(),
							MessageDecoder.decode(new byte[]{}), (short) 5) ||
							StringHelper.equals(attachment.getContentType().getMediaType(),
									MessageDecoder.decode(new byte[]{}), (short) 5)) {
						attachment.writeContent(attachStream);
						break;
					}
				}

				// No such part, or an empty one, records an InvalidOperationException and returns
				// false.
				if (attachStream.getLength() == 0L) {
					this.setException(new InvalidOperationException(
							MessageDecoder.decode(new byte[]{})
					));

					return false;
				} else {
					// No detached data is passed, unlike the multipart case below.
					this.collectSignatures(BinaryCodec.decodeBytes(attachStream.toArray(), (MemoryBuffer) null));
					return true;
				}
			} finally {
				if (attachStream != null) {
					attachStream.dispose();
				}
			}
		}

		/**
		 * Some failures are thrown and others are recorded and reported as false, so callers must
		 * handle both.
		 */
		public final boolean verifyStream(Stream stream) {
			if (stream == null) {
				throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
			}

			// Only the top headers are read first, to decide how to verify.
			MimeMessageReader parser = new MimeMessageReader(stream);
			ContentType headerContentType = ArrayHelper.castAs(
					parser.readHeaders().getParsedValue(ErrorCodeTable.nameAt(8)), ContentType.class
			);

			// A missing or empty top media type is thrown, not recorded.
			if ((headerContentType == null) || StringHelper.isNullOrEmpty(headerContentType.getMediaType())) {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}

			// Case numbers are positions of the normalized media type in headerIndexer.
			switch (headerIndexer.indexOf(StringHelper.normalize(headerContentType.getMediaType()))) {
				case 6:
				case 7: {
					// These two media types need the whole message, so the stream is rewound and
					// loaded again; it must be seekable.
					stream.seek(0L, 0);
					MailMessage message = MailMessage.loadFromStreamQuiet(stream);
					try {
						return verifyEmbeddedMessage(message);
					} catch (CryptographicException cryptException) {
						// Only cryptographic failures are recorded; other exceptions propagate to
						// the caller.
						setException(cryptException);
						return false;
					}
				}
				case 8: {
					// InvalidOperationException is thrown when the reader reports pending data at
					// this point.
					if (parser.getStreamReader().hasPendingData()) {
						throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
					}

					// A parameter named by a constant gives the protocol; without it the message
					// cannot be checked.
					String multipartType = headerContentType.getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
					if (StringHelper.isNullOrEmpty(multipartType)) {
						throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
					}

					switch (headerIndexer.indexOf(StringHelper.normalize(multipartType))) {
						case 9:
						case 10: {
							// The signed data is the raw bytes between the first and the second
							// boundary, and the entity that follows is parsed as the signature.
							byte[] boundary = EncodingProvider.getDefaultEncoding().getBytes(headerContentType.getBoundary());
							parser.getStreamReader().readUntil(boundary); // skip till begin boundary
							byte[] data = ((MemoryStream) parser.getStreamReader().readUntil(boundary)).toArray(); // extract data till end boundary
							byte[] signature = ((MemoryStream) ((MimeContentEntity) parser.parseEntity(boundary)).getContentStream()).toArray();

							try {
								// The signature is checked against the extracted data bytes.
								collectSignatures(BinaryCodec.decodeBytes(signature, new MemoryBuffer(data)));
								return true;
							} catch (CryptographicException exception) {
								setException(exception);
								return false;
							}
						}
						default: {
							// Other protocols are thrown as not supported.
							throw new NotSupportedException(
									StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ multipartType })
							);
						}
					}
				}
				default: {
					// Other top media types are recorded and reported as false.
					setException(new InvalidOperationException(
							MessageDecoder.decode(new byte[]{})
					));

					return false;
				}
			}
		}
	}

	private static final String smimeMediaType = MessageDecoder.decode(new byte[]{});

	private static final String smimeAltMediaType = MessageDecoder.decode(new byte[]{});

	private static final String headerOnlyMediaType = MessageDecoder.decode(new byte[]{});

	private static final String signedEnvelopeContentType = MessageDecoder.decode(new byte[]{});

	private static final String encryptedContentType = MessageDecoder.decode(new byte[]{});

	// <summary>
	// Detects whether a file contains a signed message with attached or detached CMS signature.
	// </summary>
	// <param name="fileName">Path to the file with the signed message.</param>
	// <returns>'true' if the message is signed with a valid CMS signature.</returns>
	public static boolean checkSignature(String fileName) {
		// Same argument checks as validateMessage: empty name first, then missing file.
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new ArgumentException(
					MessageDecoder.decode(new byte[]{}),
					MessageDecoder.decode(new byte[]{})
			);
		}

		if (!FileUtils.exists(fileName)) {
			throw new FileNotFoundException(MessageDecoder.decode(new byte[]{}), fileName);
		}

		FileStream streamToRead = FileUtils.openRead(fileName);
		try {
			// Reported only after verification finishes without throwing.
			boolean result = verifySignature(streamToRead);
			if (LicenseChecker.isLicensed()) {
				Metered.reportStreamLength(streamToRead);
			}

			return result;
		} finally {
			if (streamToRead != null) {
				streamToRead.dispose();
			}
		}
	}

	// <summary>
	// Detects whether a stream contains a signed message with attached or detached CMS signature.
	// </summary>
	// <param name="stream">Input stream to read the signed message from.</param>
	// <returns>'true' if the message is signed with a valid CMS signature.</returns>
	public static boolean checkSignature(InputStream stream) {
		return verifySignature(Stream.fromJava(stream));
	}

	static boolean verifySignature(Stream stream) {
		// A new verifier per call, so recorded exceptions never carry over between calls.
		return new SignatureVerifier().verifyStream(stream);
	}

	// <summary>
	// Returns the array with signature information if the message is digitally signed.
	// </summary>
	// <returns>Signature information as strings</returns>
	public String[] checkSignature() {
		// save message to stream
		MemoryStream attachStream = new MemoryStream();
		try {
			// Default EML options. Preserving signed content writes the original bytes when a copy
			// exists, but not for TNEF originals.
			EmlSaveOptions options = SaveOptions.getDefaultEml();
			if (!this.getOriginalIsTnef()) {
				options.setPreserveSignedContent(true);
			}

			// Saving runs applyContentMetadata and can rebuild this message's MIME body.
			this.writeTo(attachStream, options);
			// Rewound so the verifier reads from the start.
			attachStream.setPosition(0L);
			SignatureVerifier verifier = new SignatureVerifier();
			if (verifier.verifyStream(attachStream)) {
				// Returns the signer texts; otherwise the recorded exception, or a generic
				// InvalidOperationException, is thrown.
				return verifier.getSignatureStrings();
			} else if (verifier.getException() != null) {
				throw verifier.getException();
			} else {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}
		} finally {
			if (attachStream != null) {
				attachStream.dispose();
			}
		}
	}

	// <summary>
	// Removes the attached digital signature from the message and returns it as unsigned message.
	// </summary>
	// <returns>Unsigned message</returns>
	public MailMessage removeSignature() {
		MemoryStream mem = new MemoryStream();
		try {
			// definite whether we have detached sign
			boolean isDetachedSign = false;
			// The top header is parsed from text into a ContentType, and a missing header gives an
			// empty ContentType.
			ContentType contentType = this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})) != null
					? new ContentType(this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})))
					: new ContentType();

			// First form: an attachment of either of two media types with a fixed name is the
			// signature.
			if (StringHelper.equals(contentType.getMediaType(), MessageDecoder.decode(new byte[]{}), (short) 5)) {
				for (int i = 0; i < this.getAttachments().size(); i++) {
					Attachment mailAttach = this.getAttachments().get_Item(i);
					if ((StringHelper.equals(
							mailAttach.getContentType().getMediaType(),
							MessageDecoder.decode(new byte[]{}), (short) 5
					) || StringHelper.equals(
							mailAttach.getContentType().getMediaType(),
							MessageDecoder.decode(new byte[]{}), (short) 5
					)) && StringHelper.equals(mailAttach.getName(), MessageDecoder.decode(new byte[]{}), (short) 5)) {
						// The message is written as EML into the buffer and read back, and the
						// attachment at the same index i is removed from that copy.
						this.writeEml(mem);
						MailMessage msg = loadFromStreamQuiet(mem);
						// The copy gets a fresh ContentType under the top header.
						msg.getHeaders().setObject(MessageDecoder.decode(new byte[]{}), new ContentType());
						msg.getAttachments().removeAt(i);
						return msg;
					}
				}
			}

			// Second form: a view or attachment of two media types, with a given parameter or
			// name, holds the signed data, which is written into the buffer.
			for (AlternateView av : this.getAlternateViews()) {
				if ((MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getMediaType()) ||
						MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getMediaType())) &&
						(MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getParameters().get_Item(MessageDecoder.decode(new byte[]{}))) ||
								MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getName()))) {
					av.writeContent(mem);
					isDetachedSign = true;
					break;
				}
			}

			for (Attachment at : this.getAttachments()) {
				if ((MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getMediaType()) ||
						MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getMediaType())) &&
						(MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getParameters().get_Item(MessageDecoder.decode(new byte[]{}))) ||
								MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getName()))) {
					at.writeContent(mem);
					isDetachedSign = true;
					break;
				}
			}

			// Neither form was found, so the message is treated as unsigned.
			if (!isDetachedSign) {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}

			// The bytes that encodeBytes returns are parsed as a MIME message into a new,
			// unreported message.
			byte[] messageBytes = BinaryCodec.encodeBytes(mem.toArray(), (MemoryBuffer) null);
			MailMessage retMessage = new MailMessage(false);
			retMessage.setHeaders(this.headerSet);
			retMessage.getHeaders().setObject(MessageDecoder.decode(new byte[]{}), new ContentType());
			MimeMessageReader parser = new MimeMessageReader(new MemoryStream(messageBytes));

			try {
				retMessage.loadFromEntity((MimeMessage) parser.parseMessage());
			} finally {
				if (parser != null) {
					parser.dispose();
				}
			}

			return retMessage;
		} finally {
			if (mem != null) {
				mem.dispose();
			}
		}
	}

	// <summary>
	// Decrypts the message.
	// </summary>
	// <returns>Decrypted message</returns>
	public MailMessage decrypt() {
		// No certificate options: the codec receives null.
		return this.decryptWith((com.aspose.email.internal.certificates.SignatureOptions) null);
	}

	// <summary>
	// Decrypts the message using the specified certificate.
	// </summary>
	// <param name="certificateRawData">The raw data of the certificate to decrypt the message with.</param>
	// <param name="certificatePassword">The certificate password.</param>
	// <returns>Decrypted message</returns>
	public MailMessage decrypt(byte[] certificateRawData, String certificatePassword) {
		return this.decryptWith(
				new com.aspose.email.internal.certificates.SignatureOptions(certificateRawData, certificatePassword)
		);
	}

	MailMessage decryptWith(com.aspose.email.internal.certificates.SignatureOptions signatureOptions) {
		byte[] messageBytes = null;
		MemoryStream mem = new MemoryStream();
		try {
			ContentType contentType = this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})) != null
					? new ContentType(this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})))
					: new ContentType();

			// First search: for one of three top media types, the attachment with a fixed name
			// holds the data.
			if ((smimeMediaType.equals(contentType.getMediaType()) || smimeAltMediaType.equals(contentType.getMediaType()) || headerOnlyMediaType.equals(contentType.getMediaType()))) {
				for (Attachment attachment : this.getAttachments()) {
					if (MessageDecoder.decode(new byte[]{}).equals(attachment.getName())) {
						attachment.writeContent(mem);
						// Its parameter picks the operation: position 11 in headerIndexer uses
						// encodeBytes without a key, and position 12 uses compressBytes with the
						// certificate options.
						switch (headerIndexer.indexOf(contentType.getParameters().get_Item(MessageDecoder.decode(new byte[]{})))) {
							case 11: {
								messageBytes = BinaryCodec.encodeBytes(mem.toArray(), (MemoryBuffer) null);
								break;
							}
							case 12: {
								messageBytes = BinaryCodec.compressBytes(mem.toArray(), signatureOptions);
								break;
							}
						}

						break;
					}
				}
			}

			// Second search over all views and attachments of two media types, with the same
			// parameter switch; it runs when the first search produced no bytes.
			if (messageBytes == null) {
				for (AttachmentBase attachment : this.getAllAttachmentBases()) {
					if (smimeMediaType.equals(attachment.getContentType().getMediaType())
							|| smimeAltMediaType.equals(attachment.getContentType().getMediaType())) {
						attachment.writeContent(mem);
						switch (headerIndexer.indexOf(attachment.getContentType().getParameters().get_Item(MessageDecoder.decode(new byte[]{})))) {
							case 11: {
								messageBytes = BinaryCodec.encodeBytes(mem.toArray(), (MemoryBuffer) null);
								break;
							}
							case 12: {
								messageBytes = BinaryCodec.compressBytes(mem.toArray(), signatureOptions);
								break;
							}
						}

						break;
					}
				}
			}

			// When neither search produced bytes, InvalidOperationException is thrown.
			if (messageBytes == null) {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}

			MailMessage returnMessage = new MailMessage(false);
			returnMessage.setHeaders(this.headerSet);
			returnMessage.getHeaders().remove(MessageDecoder.decode(new byte[]{}));
			MimeMessageReader parser = new MimeMessageReader(new MemoryStream(messageBytes));

			try {
				returnMessage.loadFromEntity((MimeMessage) parser.parseMessage());
			} finally {
				if (parser != null) {
					parser.dispose();
				}
			}

			// We have signed message within an envelope
			if (returnMessage.isSigned()) {
				// Decrypted content that is itself signed gets the signed envelope content type
				// and disposition.
				this.setContentHeaders(returnMessage, signedEnvelopeContentType);
			}

			return returnMessage;
		} finally {
			if (mem != null) {
				mem.dispose();
			}
		}
	}

	// <summary>
	// Encrypts the message using the specified certificate.
	// </summary>
	// <param name="certificateRawData">The raw data of the certificate to encrypt the message with.</param>
	// <param name="certificatePassword">The certificate password.</param>
	// <returns>Encrypted message</returns>
	public MailMessage encrypt(byte[] certificateRawData, String certificatePassword) {
		return encryptWith(new com.aspose.email.internal.certificates.SignatureOptions(certificateRawData, certificatePassword));
	}

	MailMessage encryptWith(com.aspose.email.internal.certificates.SignatureOptions signatureOptions) {
		// Null options are rejected before anything is built.
		if (signatureOptions == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}

		Object[] outputs = {null};
		// Builds and serializes the MIME body; the out slot receives the boundary list from
		// buildMimeBody.
		byte[] messageBytes = this.writeMessageBytes(outputs);
		List partList = (List) outputs[0];

		// decompressBytes with the certificate options produces the encrypted bytes.
		byte[] encryptedBytes = BinaryCodec.decompressBytes(messageBytes, signatureOptions);

		// add new part to message
		ReadOnlyMailMessage returnMessage = new ReadOnlyMailMessage();
		// As in signWith: a new read-only message with copied headers, replaced content headers
		// and a single attachment.
		returnMessage.setHeaders(this.headerSet);
		setContentHeaders(returnMessage, encryptedContentType);
		returnMessage.attachments = new AttachmentCollection();
		Attachment at = new Attachment(
				new MemoryStream(encryptedBytes),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{})
		);
		returnMessage.attachments.addItem(at);
		return returnMessage;
	}

	// <summary>
	// Returns a version of the message signed with DKIM signature using the specified RSA key and signature info.
	// </summary>
	// <param name="rsa">RSA key to be used for signing.</param>
	// <param name="signatureInfo">Signature options.</param>
	// <returns>Signed message</returns>
	public MailMessage dKIMSign(RSACryptoServiceProvider rsa, DKIMSignatureInfo signatureInfo) {
		// Delegates to DkimSigner with the key and signature options.
		return new DkimSigner(rsa, signatureInfo).sign(this);
	}

	public BounceResult checkBounced() {
		// Delegates to BounceAnalyzer.
		return new BounceAnalyzer().analyze(this);
	}

	@Override
	public final IGenericEnumerator<MailMessage> iterator() {
		// A new one-shot enumerator per call.
		return new MessageEnumerator(this);
	}

	final void raiseProgress(ProgressEventHandlerInfo eventInfo) {
		// The field is read once, so the null check and the call use the same handler.
		ConversionProgressEventHandler handler = this.conversionProgressHandler;
		if (handler != null) {
			handler.invoke(eventInfo);
		}
	}

	final void setHeaders(MessageHeaderAccessor headerAccessor) {
		// Null is rejected; content is copied into the existing accessor, which keeps its link to
		// this message.
		ArgumentGuard.requireNonNull(headerAccessor, MessageDecoder.decode(new byte[]{}));
		this.headerSet.copyFrom(headerAccessor);
	}

	final void loadHeaders(Stream stream) {
		// Parses the message but keeps only its headers; a null result gives empty headers.
		MimeContentEntity message = new MimeMessageReader(stream).parseMessage();
		this.headerSet = new MessageHeaderAccessor(
				message != null ? message.getHeaders() : new HeaderCollection()
		);
	}

	// <summary>
	// Returns the string in format of MIME headers.
	// </summary>
	// <returns>String containing the headers of this message in MIME format.</returns>
	final String toHeaderString() {
		// Writes only the export headers through the header writer and returns them as text.
		GrowableMemoryStream stream = new GrowableMemoryStream();
		try {
			MimeHeaderWriter mimewriter = new MimeHeaderWriter(stream);
			mimewriter.writeHeaders(headerSet.getExportHeaders());
			mimewriter.flushBuffer();
			mimewriter.begin();
			return stream.toString();
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}

	final void noOp() {
	}

    private static final String presetLabel = MessageDecoder.decode(new byte[] {});

    private static final String presetToken = MessageDecoder.decode(new byte[] {});

    private static final String presetMarker = MessageDecoder.decode(new byte[] {});

    private static final String presetKey = MessageDecoder.decode(new byte[] {});

    private static final String presetTag = MessageDecoder.decode(new byte[] {});

    private static final String presetWord = MessageDecoder.decode(new byte[] {});

    /** 
     Writes the message to the given part, reporting conversion progress when progress info is given.
	*/
    final void saveTo(MessagePart output, ProgressEventHandlerInfo progressInfo) {
        // The tree is rebuilt first, so the part count and the written body reflect the current
        // collections.
        buildMimeBody();
        if (progressInfo != null) {
            progressInfo.setEventType(0);
            // The total is the number of leaf parts, see countMimeParts.
            progressInfo.setTotalMimePartCount(countMimeParts(headerSet.getBody()));

            raiseProgress(progressInfo);
        }

        // The message encoding is the writer context for header text.
        output.setContext(getEncoding());
        // Inner progress events are forwarded to raiseProgress, so they reach whatever handler the
        // calling save stored.
        headerSet.writeTo(output, progressInfo, new ConversionProgressEventHandler() {
            @Override
            public void invoke(ProgressEventHandlerInfo info) {
                MailMessage.this.raiseProgress(info);
            }
        });
    }

    // writes the message to a part, as the SMTP sender and the pickup folder writer call it
    final void writeTo(MessagePart output, ProgressEventHandlerInfo progressInfo) {
        saveTo(output, progressInfo);
    }

    // drops the HTML body, as when setting it failed
    final void resetBody() {
        htmlBody = null;
        bodyHtml = false;
    }

    /**
     * Counts leaves: a multipart adds its children's counts, and any other entity counts one. A
     * multipart holding a text part and a multipart of two images gives 3; an empty multipart
     * gives 0.
     */
    private static int countMimeParts(MimeEntity pe) {
        int result = 0;
        if (ArrayHelper.isInstanceOf(pe, MultipartContent.class)) {
            for (Object n : ((MultipartContent) pe).getParts())
                result += countMimeParts((MimeEntity) n);
        } else
            result++;
        return result;
    }

    final String getOptionsString() {
        String resultStr = StringHelper.EMPTY;
        // No flags give an empty string.
        if (deliveryNotificationFlags != 0) {
            TextBuilder sb = new TextBuilder(MessageDecoder.decode(new byte[] {}));
            boolean appended = false;
            // The single high flag returns at once; setDeliveryNotificationOptions never lets it
            // combine with the low bits.
            if (deliveryNotificationFlags == 0x8000000) {
                sb.append(MessageDecoder.decode(new byte[] {}));
                return sb.toString();
            }
            // Bits 1, 2 and 4 each add a constant, comma-separated after the prefix, so 5 gives
            // the first and third and 6 the second and third.
            if ((deliveryNotificationFlags & 1) > 0) {
                sb.append(MessageDecoder.decode(new byte[] {}));
                appended = true;
            }
            if ((deliveryNotificationFlags & 2) > 0) {
                if (appended)
                    sb.append(",");

                sb.append(MessageDecoder.decode(new byte[] {}));
                appended = true;
            }
            if ((deliveryNotificationFlags & 4) > 0) {
                if (appended)
                    sb.append(",");

                sb.append(MessageDecoder.decode(new byte[] {}));
            }
            resultStr = sb.toString();
        }

        return resultStr;
    }

    final void setContent(Object value) {
        // Replaces the guard object and reapplies metadata at once, so the value must be a
        // ChecksummedRecord.
        syncRoot = value;
        applyContentMetadata();
    }

    /** 
     Dispose MailMessage<br>
     Does not close the rawStream.
	*/
    protected void dispose(boolean disposing) {
        // Only the first call with disposing true does anything; false is a no-op.
        if (disposing && !disposed) {
            disposed = true;
            if (alternateViews != null) {
                alternateViews.dispose();
            }

            if (attachments != null) {
                attachments.dispose();
            }

            if (bodyView != null) {
                bodyView.dispose();
            }

            if (linkedResources != null) {
                linkedResources.dispose();
            }

            // Bodies and encodings are cleared, while headers, TNEF data and boundaries remain.
            plainTextBody = null;
            htmlBody = null;
            defaultEncoding = null;
            bodyEncoding = null;
        }
    }

    private AmpMessage toAmpMessage() {
        // Copies fields like deepClone, but headersChanged and defaultEncoding are assigned
        // directly rather than through setEncoding, and syncRoot, sender and TNEF data are not
        // carried over.
        AmpMessage ampMessage = new AmpMessage();

        ampMessage.setHeaders(headerSet);

        if (plainTextBody != null) {
            ampMessage.plainTextBody = StringHelper.copyOf(plainTextBody);
        }

        if (htmlBody != null) {
            ampMessage.htmlBody = StringHelper.copyOf(htmlBody);
        }

        if (rawStream != null) {
            rawStream.setPosition(0);
            ampMessage.rawStream = new MemoryStream();
            StreamUtils.copy(rawStream, ampMessage.rawStream);
        }

        ampMessage.bodyHtml = this.bodyHtml;
        ampMessage.bodyEncoding = bodyEncoding;
        ampMessage.deliveryNotificationFlags = this.deliveryNotificationFlags;

        ampMessage.headersChanged = this.headersChanged;
        ampMessage.defaultEncoding = this.defaultEncoding;

        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                ampMessage.alternateViews.addItem(alternateViews.get_Item(i).deepCopy());
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                ampMessage.linkedResources.addItem(linkedResources.get_Item(i).deepCopy());
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                ampMessage.attachments.addItem(attachments.get_Item(i).copy());
            }
        }

        ampMessage.boundaries.addRange(boundaries);

        // The AMP HTML text comes from the copied view of the AMP media type, when there is one.
        AlternateView altView = ampMessage.getAlternateViews().findByMediaType(AmpMessage.ampMediaType);
        if (altView != null) {
            ampMessage.ampHtmlBody = altView.getMimePart().getBodyText();
        }

        return ampMessage;

    }

    private static void linkResourcesInHtml(MailMessage[] mailMessage) {
        String htmlBody = mailMessage[0].getHtmlBody();

        // Links are found once, before the loop, so later rewrites of the body do not change this
        // list.
        Iterable<ParseResult> matches = PathSplitter.findAll(htmlBody, MessageDecoder.decode(new byte[] {}), 0);

        for (LinkedResource resource : mailMessage[0].linkedResources) {
            if (resource.getContentLinkPart() != null) {

                // resource can be linked to the body
                if (resource.getContentLinkPart().isAbsoluteUri()) {
                    // Absolute links with a given scheme prefix get a new content id built from
                    // the link.
                    if (StringHelper.startsWith(resource.getContentLinkPart().getScheme(), MessageDecoder.decode(new byte[] {}))) {
                        String contentId = StringHelper.EMPTY;

                        // look for the link in the html matches
                        for (ParseResult match : matches) {
                            if (StringHelper.isNullOrEmpty(match.getValue()))
                                continue;
                            // The inner text of a match drops its first five characters and its
                            // last one, so for a 12-character match characters 5 to 10 remain.
                            contentId = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
                            //find first resource in html matches first linked resource
                            if (StringHelper.indexOf(resource.getContentLinkPart().getOriginalString(), contentId) != -1)
                                break;
                            // A match that does not fit the link is forgotten, so contentId is
                            // empty after the loop unless a match broke out of it.
                            contentId = StringHelper.EMPTY;
                        }

                        String hash = StringHelper.normalize(resource.getContentId());
                        hash = StringHelper.replace(hash, "-", StringHelper.EMPTY);

                        // The new content id is the link's last path segment, "@", the first eight
                        // characters of the old id without dashes, ".", and the eight starting at
                        // index 9, so that id needs at least 17 characters once dashes are gone.
                        resource.setContentId(StringHelper.concat(new String[] {resource.getContentLinkPart().getSegments()[resource.getContentLinkPart().getSegments().length - 1], "@", StringHelper.substring(hash, 0, 8), ".", StringHelper.substring(hash, 9, 8)}));
                        if (!StringHelper.areEqual(contentId, StringHelper.EMPTY)) {
                            htmlBody = mailMessage[0].replaceInlineReference(htmlBody, resource, contentId);
                        }

                        // The link is cleared once handled.
                        resource.setContentLinkPart((UriWrapper) null);
                    }
                }
                else if (resource.getMimePart() != null) {
                    // Relative links count only when the part's disposition file name equals the
                    // link text, and then every fitting match is rewritten.
                    if (resource.getMimePart().getContentDisposition() != null) {
                        if (StringHelper.areEqual(resource.getMimePart().getContentDisposition().getFileName(), resource.getContentLinkPart().getOriginalString())) {
                            for (ParseResult match : matches) {
                                if (StringHelper.isNullOrEmpty(match.getValue()))
                                    continue;
                                String fileName = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
                                if (StringHelper.indexOfCompared(resource.getContentLinkPart().getOriginalString(), fileName, (short)5) != -1) {
                                    htmlBody = mailMessage[0].replaceInlineReference(htmlBody, resource, fileName);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Base64 images are extracted, and the result is stored through setHtmlBody, which marks
        // the message dirty.
        htmlBody = extractInlineImages(htmlBody, mailMessage[0]);
        mailMessage[0].setHtmlBody(htmlBody);
    }

    private static void copyHeaders(MimeContentEntity src, HeaderCollection dest) {
        if (src == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (dest == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        // Copies every header except the one at position 13 of headerIndexer.
        for (String key : src.getHeaders().getAllKeys()) {
            switch (headerIndexer.lookup(StringHelper.toLowerInvariant(key))) {
                case 13:
                    continue;  // skip this header
            }
            for (String value : src.getHeaders().getValues(key)) {
                // Keys flagged by ErrorCodeTable keep all their values; for other keys each value
                // overwrites the previous one, so a key with two values keeps only the second.
                if (ErrorCodeTable.isFlagged(key))
                    dest.add(key, value);
                else
                    dest.set(key, value);
            }
        }
    }

    private void packAttachments() {
        if (getTnefData() != null) {
            // Collect attachments, linked resources and the linked resources of the alternate views
            List parts = new List<>();
            // Attachments, linked resources and the views' linked resources all go into the TNEF
            // attachment list, and the views supply the body.
            for (Attachment att : attachments)
                parts.addItem(att);

            for (LinkedResource lr : linkedResources)
                parts.addItem(lr);

            for (AlternateView av : alternateViews) {
                for (LinkedResource lrc : av.getLinkedResources())
                    parts.addItem(lrc);
            }

            getTnefData().updateAttachments(parts);
            getTnefData().updateBody(alternateViews);

            // Clean up mail message:
            attachments.clear();
            // The collections are emptied because their content now lives in the TNEF data.
            alternateViews.clear();
            linkedResources.clear();

            // store the TNEF data as a plain attachment
            if (!getTnefData().hasContent) {
                // A TNEF document that did not come from the message body is stored as an ordinary
                // attachment under its file name.
                MemoryStream tnefStream = new MemoryStream();
                getTnefData().writeTo(tnefStream);
                attachments.addItem(new Attachment(tnefStream, getTnefData().fileName, TnefDocument.MEDIA_TYPE));
            }
        }

    }

    private void resetFields() {
        // Fresh collections replace the old ones; defaultEncoding, rawStream, sender, boundaries
        // and TNEF data are not reset.
        alternateViews = new AlternateViewCollection();
        attachments = new AttachmentCollection();
        linkedResources = new LinkedResourceCollection();

        bodyView = null;
        plainTextBody = null;
        htmlBody = null;

        bodyEncoding = null;

        bodyHtml = false;
        disposed = false;
        // Null accessor, so callers must assign one before use, as importStream does.
        headerSet = null;
        deliveryNotificationFlags = 0;
    }

    private void applyContentMetadata() {
        // reset vars
        String contentSubject = null;
        String contentPlaintext = null;
        String contentHtml = null;

        byte[][] arBytes = new byte[][] { null };

        int state = ChecksummedRecord.unpack((ChecksummedRecord) syncRoot, arBytes);
        byte[] contentRaw = arBytes[0];

        String body = getBody();

        if (state == 1) {
            String uid = ByteStringConverter.fromBytes(contentRaw);
            if (uid == null) {
                uid = StringHelper.EMPTY;
            }

            contentSubject = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { uid });
            contentHtml = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { uid });
            if (body != null && !StringHelper.contains(body, uid)) {
                contentPlaintext = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(uid, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})), Newline.value() });
            }
        }
        else if (state == 0 && LicenseChecker.getLicenseState() == 0) {
            contentSubject = ByteStringConverter.getSubjectSuffix();
            String disclaimer = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ByteStringConverter.getNoticeText(), ByteStringConverter.getFooterText() });

            contentHtml = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ByteStringConverter.getHeaderText(), disclaimer });

            if (body != null && !StringHelper.contains(body, ByteStringConverter.getHeaderText())) {
                disclaimer = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ByteStringConverter.getNoticeText(), ByteStringConverter.getFooterText() });
                contentPlaintext = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(ByteStringConverter.getHeaderText(), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})), Newline.value(), disclaimer });
            }
        }

        // * Subject *
        if (contentSubject != null) {
            if (!StringHelper.endsWith(getSubject(), contentSubject)) {
                // only modify if different
                if (!StringHelper.isNullOrEmpty(getSubject())) {
                    setSubject(StringHelper.concat(new String[] { getSubject(), contentSubject }));
                }
            }
        }

        // * Html *
        if (contentHtml != null) {
            // we are dealing with an HTML message
            if (this.bodyHtml) {
                if (htmlBody != null) {
                    // find body index:
                    int curIndex = StringHelper.indexOfCompared(htmlBody, MessageDecoder.decode(new byte[] {}), (short)5);
                    int closeIndex;

                    // we found body tag:
                    if (curIndex > 0) {
                        // if html string doesn't contain eval line do injection:
                        if (!StringHelper.contains(htmlBody, contentHtml)) {

                            // look for the closing '>' of the tag
                            closeIndex = StringHelper.indexOfFromCompared(htmlBody, ">", curIndex, (short)5);
                            // we found > symbol
                            if (closeIndex > 0) {
                                setHtmlBody(StringHelper.insert(htmlBody, closeIndex + 1, contentHtml));
                            }
                            // no '>' found
                            else
                                setHtmlBody(StringHelper.insert(htmlBody, curIndex + 6, contentHtml));
                        }
                    }
                    // if doesn't found body tag and didn't contain eval then add:
                    else if (curIndex == -1 && !StringHelper.contains(htmlBody, contentHtml)) {
                        setHtmlBody(StringHelper.insert(htmlBody, 0, contentHtml));
                    }
                    // empty html body: set the text alone
                    else if (htmlBody.length() == 0) {
                        setHtmlBody(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { contentHtml }));
                    }
                }
            }
        }

        // * Plain Text *
        if (contentPlaintext != null) {
            this.plainTextBody = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { contentPlaintext, Newline.value(), body });

            for (AlternateView av : getAlternateViews()) {
                if (av.getContentType() != null) {
                    if (StringHelper.equalsCompared(av.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5)) {
                        EncodingProvider[] hv = new EncodingProvider[] { null };
                        boolean needRecode = false;

                        if (av.getContentType().getCharSet() != null) {
                            if (!CodePageHandler.tryGetEncodingByName(av.getContentType().getCharSet(), hv)) {
                                needRecode = true;
                            }
                        }

                        EncodingProvider he = hv[0];

                        // we can't get required codepage through its name
                        if (needRecode) {
                            av.getContentType().setCharSet(MimeEntity.fallbackCharset);
                        }

                        av.setText(this.plainTextBody, av.getContentType());
                    }
                }
            }
        }
    }

    private void loadFromEntity(MimeEntity entity) {
        headerSet = new MessageHeaderAccessor(entity != null ? entity.getHeaders() : new HeaderCollection());

        // get message parts and process them
        if (entity != null) {
            processRootEntity((MultipartContent) entity);
        }

        if (defaultEncoding == null) {
            if (getSubjectCharset() != null) {
                defaultEncoding = getSubjectCharset();
            }
            else if (entity != null) {
                defaultEncoding = entity.getEncoding();
            } else {
                defaultEncoding = CharsetDefaults.defaultCharset;
            }
        }

        // recode subject only when no explicit charset was set for it
        if (getSubjectCharset() == null && defaultEncoding != null) {
            EncodedText2 et = ArrayHelper.asType(headerSet.getHeaders().getObject(ErrorCodeTable.nameAt(30)), EncodedText2.class);
            if (et != null) {
                et.reencode(defaultEncoding);
            }
        }
    }

    private void loadParts(MimeEntity pe) {
        // load parts only if contain child part's
        if (pe == null || ArrayHelper.asType(pe, MultipartContent.class) == null)
            return;

        addBoundary((MimeEntity) ArrayHelper.asType(pe, MultipartContent.class));
        List parts = ((MultipartContent) pe).getParts();

        if (parts == null)
            return;

        if (parts.size() < 1)
            return;

        for (Object po : parts) {
            MimeContentEntity p = (MimeContentEntity) (MimeEntity) po;

            // check type
            ContentType ct = p.getContentType();
            if (ct == null) {
                ct = new ContentType(MessageDecoder.decode(new byte[] {}));
                p.setContentType(ct);
            }
            String miType = StringHelper.toLowerInvariant(ct.getMediaType());
            switch (headerIndexer.lookup(miType)) {
                case 14:
                    processRootEntity((MultipartContent) ArrayHelper.asType(p, MultipartContent.class));
                    break;
                case 15:
                    loadNestedPart((MimeEntity) p, true);
                    break;
                case 17:
                case 16:
                    AlternateView view = new AlternateView();
                    readPartText(p, false, view);
                    if (view.getStream() != null && view.getStream().getLength() > 0) {
                        getAlternateViews().addItem(view);
                    }
                    break;
                case 18:
                    if (this.plainTextBody == null) {
                        processTextPart(p, false, null);
                    }
                    break;
                case 19:
                    processHtmlPart(p, false, null);
                    break;
                default: {
                    if (p.getHeaders().contains(MessageDecoder.decode(new byte[] {})) && MessageDecoder.decode(new byte[] {}).equals(p.getHeaders().get_Item(MessageDecoder.decode(new byte[] {}))) || StringHelper.startsWith(miType, MessageDecoder.decode(new byte[] {})) && !StringHelper.isNullOrEmpty(ct.getName())) {
                        Attachment att = new Attachment(p);
                        getAttachments().addItem(att);
                    }
                    else {
                        AlternateView av = new AlternateView(p);
                        getAlternateViews().addItem(av);
                    }

                    break;
                }
            }
        }
    }

    private String readPartText(MimeContentEntity part, boolean signedPart, AlternateView currentView) {
        // check header
        String text = null;

        // we are dealing with an attachment
        if (currentView == null) {
            ContentDisposition disposition = part.getContentDisposition();
            if (disposition != null && StringHelper.equalsCompared(disposition.getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5)) {
                // add attachment
                addAttachmentPart(part, signedPart);
                return text;
            }
        }

        if (part.getStream() == null || part.getStream().getLength() == 0) {
            return text;
        }

        // make text part
        ContentType contentType = part.getContentType();

        EncodingProvider[] he = new EncodingProvider[] { null };
        boolean reset = false;
        if (contentType == null || !CodePageHandler.tryGetEncodingByName(contentType.getCharSet(), he)) {
            reset = true;
        }
        EncodingProvider encoding = he[0];

        if (reset) {
            if (contentType != null && MessageDecoder.decode(new byte[] {}).equals(contentType.getMediaType())) {
                // try to detect encoding using universal detector
                MemoryStream ms = (MemoryStream) part.getStream();
                EncodingProvider detected = toDetectedEncoding(EncodingProvider.getDetector().detect(ms.toArray()));
                // if encoding detected using universal detector is not null
                if (detected != null) {
                    encoding = detected;
                    // re-decode the subject with the detected encoding
                    if (getSubjectCharset() == null && !StringHelper.isNullOrEmpty(getSubject())) {
                        EncodedText2 et2 = ArrayHelper.asType(headerSet.getHeaders().getObject(ErrorCodeTable.nameAt(30)),
                                EncodedText2.class);
                        if (et2 != null && et2.getData() != null && et2.getData().length > 0) {
                            setSubject(encoding.getString(et2.getData()));
                        }
                    }
                }
            }

            // fall back to the encoding named in a message header
            if (encoding == null && getHeaders() != null && getHeaders().contains(MessageDecoder.decode(new byte[] {}))) {
                encoding = MimeEntity.parseEncoding(getHeaders().get_Item(MessageDecoder.decode(new byte[] {})));
            }

            if (encoding == null && part != null && part.getStream() != null && part.getStream().getLength() > 2) {
                try {
                    part.rewind();
                    CharWriter writer = new CharWriter();
                    int c;
                    while ((c = part.getStream().readByte()) != -1)
                        writer.write((char) c);
                    int codePage = writer.detectCodePage();
                    writer.clear();
                    encoding = CodePageUtils.getEncodingByCodePage(codePage);
                } catch (RuntimeException e) {
                }
            }

            if (encoding == null) {
                encoding = CharsetDefaults.defaultCharset;
            }
        }

        if (encoding.getCodePage() == 50220 && containsNonAscii(part.getStream()))
            encoding = CodePageUtils.getEncodingByCodePage(932);

        part.rewind();
        StreamReader sr = new StreamReader(part.getStream(), encoding);
        try {
            text = sr.readToEnd();
            text = StringHelper.replace(text, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
            if (signedPart) {
                // we cut the part ending for signed messages, because last CRLF is CRLF of part and not of content
                if (!StringHelper.isNullOrEmpty(text)) {
                    if (StringHelper.endsWith(text, MessageDecoder.decode(new byte[] {}))) {
                        text = StringHelper.substring(text, 0, text.length() - 2);
                    }
                    else if (text.charAt(text.length() - 1) == '\n') {
                        text = StringHelper.substring(text, 0, text.length() - 1);
                    }
                }
            }
        } finally {
            if (sr != null)
                sr.dispose();
        }

        if (!StringHelper.isNullOrEmpty(text)) {
            if (currentView == null) {
                AlternateView av = AlternateView.createAlternateViewFromString(text, contentType);
                copyHeaders(part, av.getMimePart().getHeaders());
                getAlternateViews().addItem(av);
            }
            else {
                currentView.setText(text, contentType);
                copyHeaders(part, currentView.getMimePart().getHeaders());
            }
        }

        // set message encoding
        setEncoding(encoding);
        return text;
    }

    private boolean containsNonAscii(Stream value) {
        int c;
        while ((c = value.readByte()) != -1) {
            if (c == (byte) '$') {
                c = value.readByte();
                if ((c == (byte) '@') || (c == (byte) 'B')) {
                    value.setPosition(0);
                    return false;
                }
            }
            if ((c & 0x80) > 0) {
                value.setPosition(0);
                return true;
            }
        }

        value.setPosition(0);
        return false;
    }

    
    private void processRootEntity(MultipartContent multipart)
    {
        if (multipart == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        addBoundary(multipart);
        
        ContentType type = multipart.getContentType();
        if (type == null)
        {
            ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}), true);
            multipart.setContentType(contentType1);
            type = contentType1;
        }
        
        ContentType contentType = type;
        String mediaType = StringExtensions.toLower(contentType.getMediaType());
        switch (headerIndexer.getIndex(mediaType))
        {
            case 7:
                addAttachmentPart(multipart, true);
                break;
            case 14:
                processNestedEntity(multipart);
                break;
            case 15:
            case 20:
                if (multipart.getParts() != null && multipart.getParts().size() == 0 && multipart.getContentDisposition() != null && MessageDecoder.decode(new byte[] {}).equals(multipart.getContentDisposition().getDispositionType()))
                {
                    addAttachmentPart(multipart, true);
                }
                else
                {
                    processMultipartEntity(multipart, true);
                }
                
                break;
            case 16:
                processEmbeddedParts(multipart);
                break;
            case 18:
                processTextPart(multipart, true, null);
                break;
            case 19:
                processHtmlPart(multipart, true, null);
                break;
            case 21:
                processSinglePart(multipart);
                break;
            case 22:
                if (multipart.getParts().size() > 0)
                {
                    processMultipartEntity(multipart, true);
                }
                else
                {
                    AlternateView view = new AlternateView(multipart.getContentStream(), contentType);
                    if (multipart.getTransferEncoding() != -1)
                    {
                        view.setTransferEncoding(multipart.getTransferEncoding());
                    }
                    
                    getAlternateViews().addItem(view);
                }
                
                break;
            default:
                if (StringExtensions.equals(mediaType, MessageDecoder.decode(new byte[] {})))
                {
                    processMultipartEntity(multipart, true);
                }
                else if (StringExtensions.equals(mediaType, MessageDecoder.decode(new byte[] {})))
                {
                    processTextPart(multipart, true, null);
                }
                else
                {
                    addAttachmentPart(multipart, true);
                } 

                break;
        }

        if (plainTextBody == null)
        {
            extractPlainTextFromViews();
        }
    }

    
    private void extractPlainTextFromViews()
    {
        for (AlternateView alternateView : getAlternateViews())
        {
            if (alternateView.getContentType() != null && MessageDecoder.decode(new byte[] {}).equals(alternateView.getContentType().getMediaType()))
            {
                alternateView.prepare();
                MessageObject messageContent = MessageObject.parse(alternateView.getMimePart().getContentStream());
                if (messageContent != null)
                {
                    HeaderBlock textPart = (HeaderBlock) messageContent.getComponent(NamedNode2.separatorToken);
                    
                    if (textPart != null && textPart.getRecipients() != null && !StringExtensions.isNullOrEmpty(textPart.getRecipients().getValue()))
                    {
                        this.plainTextBody = textPart.getRecipients().getValue();
                    }
                    
                }
                else
                {
                    readPartText(alternateView.getMimePart(), false, null);
                }
                
            }
            
        }
        
    }

    
    private void processHtmlPart(MimeContentEntity part, boolean isTnef, AlternateView view)
    {
        if (part == null)
        {
            return;
        }
        
        if (htmlBody == null)
        {
            htmlBody = readPartText(part, isTnef, view);
            if (!StringExtensions.isNullOrEmpty(htmlBody))
            {
                this.bodyHtml = true;
            }
            
        }
        else
        {
            addAttachmentPart(part, isTnef);
        }
        
    }

    
    private void processTextPart(MimeContentEntity part, boolean determineInline, AlternateView view)
    {
        if (part == null)
        {
            return;
        }
        
        if (plainTextBody == null)
        {
            // A part holding a message object is read but not kept as the plain text body
            if (MessageObject.isValid(part.getContentStream()))
                readPartText(part, determineInline, view);
            else
                plainTextBody = readPartText(part, determineInline, view);
            
        }
        else
        {
            addAttachmentPart(part, determineInline);
        }
        
    }

    
    private void processSinglePart(MimeContentEntity part)
    {
        if (part == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (part.getContentStream() != null && part.getContentStream().getLength() != 0)
        {
            // Skip a part that holds only CR LF
            if (part.getContentStream().getLength() == 2 && part.getContentStream().readByte() == 13 && part.getContentStream().readByte() == 10)
            {
                return;
            }
            
            // Since we have read from body text/content stream, rewind is required to read nested parts correct
            part.rewind();
            List<MimeEntity> parts = MimeMessageReader.readParts(part.getContentStream(), null);
            if (parts != null && parts.size() > 0)
            {
                part.getHeaders().set_Item(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
                processRootEntity(new MimeMessage(part.getHeaders(), parts));
                return;
            }
            
            part.rewind();
            if (TnefDocument.isTnefContentType(part) && !isMimeDirty())
            {
                MapiStreamReader reader = new MapiStreamReader(part.getContentStream());
                try
                {
                    byte[] content = new byte[(int) reader.getBaseStream().getLength()];
                    reader.read(content, 0, content.length);
                    
                    TnefDocument tnef = new TnefDocument(new MemoryStream(content));
                    if (tnef.isEmpty())
                        return;
                    
                    applyPendingAttachment(tnef);
                    tnef.hasContent = true;
                    bodyStore = tnef;
                }
                finally
                {
                    if (reader != null)
                        reader.dispose();
                    
                }
                
                return;
            }
            
            addAttachmentPart(part, true);
        }
        
    }

    
    private void addBoundary(MimeEntity entity)
    {
        if (entity.getContentType() != null && !StringExtensions.isNullOrEmpty(entity.getContentType().getBoundary()))
        {
            if (!boundaries.containsItem(entity.getContentType().getBoundary()))
            {
                boundaries.addItem(entity.getContentType().getBoundary());
            }
            
        }
        
    }

    
    private void processRelatedParts(List<MimeEntity> topLevelParts)
    {
        if (topLevelParts == null || topLevelParts.size() == 0)
        {
            return;
        }
        
        MimeEntity mainBody = topLevelParts.get_Item(0);
        if (mainBody == null || (ArrayHelper.as(mainBody, MultipartContent.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(mainBody, MultipartContent.class));
        
        List<MimeEntity> mainParts = ((MultipartContent) mainBody).getParts();
        if (mainParts == null || mainParts.size() < 1)
        {
            return;
        }
        
        // Begin from the first part of internal main body and process it accordingly
        for (MimeEntity item : mainParts)
        {
            processBodyPart(item);
        }
        
        // Process body parts one by one
        for (int index = 1; index < topLevelParts.size(); index++)
        {
            processBodyPart(topLevelParts.get_Item(index));
        }
        
    }

    
    private void processBodyPart(MimeEntity subject)
    {
        ContentType contentType = subject.getContentType();
        if (contentType == null)
        {
            ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}));
            subject.setContentType(contentType1);
            contentType = contentType1;
        }
        
        String mediaType = StringExtensions.toLower(contentType.getMediaType());
        switch (headerIndexer.getIndex(mediaType))
        {
            case 18:
                processTextPart(ArrayHelper.as(subject, MimeContentEntity.class), false, null);
                break;
            case 19:
                processHtmlPart(ArrayHelper.as(subject, MimeContentEntity.class), false, null);
                break;
            default:
                if (ArrayHelper.is(subject, MultipartContent.class))
                {
                    for (MimeEntity _item : (((MultipartContent) subject).getParts()))
                    {
                        processBodyPart(_item);
                    }
                }
                else
                {
                    addAttachmentPart(ArrayHelper.as(subject, MimeContentEntity.class), false);
                }
                
                break;
        }
        
    }

    
    private void processMultipartEntity(MimeEntity multipart, boolean isTnef)
    {
        if (multipart == null || (ArrayHelper.as(multipart, MultipartContent.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(multipart, MultipartContent.class));
        
        List<MimeEntity> parts = ((MultipartContent) multipart).getParts();
        if (parts == null || parts.size() < 1)
        {
            return;
        }
        
        if (parts.size() == 2 && (parts.get_Item(0).getContentType() == null) && parts.get_Item(1).getContentType() != null && MessageDecoder.decode(new byte[] {}).equals(parts.get_Item(1).getContentType().getMediaType()))
        {
            // An untyped first part followed by a part of this media type is given a content type and read as body text
            parts.get_Item(0).setContentType(new ContentType(MessageDecoder.decode(new byte[] {})));
            MimeContentEntity part = ArrayHelper.as(parts.get_Item(0), MimeContentEntity.class);
            if (part != null)
            {
                part.setTransferEncoding(3);
            }
            
            processTextPart(ArrayHelper.as(parts.get_Item(0), MimeContentEntity.class), false, null);
        }
        else
        {
            ContentType innerType = parts.get_Item(0).getContentType();
            
            if (innerType == null)
            {
                ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}));
                parts.get_Item(0).setContentType(contentType1);
                innerType = contentType1;
            }
            
            String mediaType = StringExtensions.toLower(innerType.getMediaType());
            switch (headerIndexer.getIndex(mediaType))
            {
                case 8:
                case 15:
                    processMultipartEntity(parts.get_Item(0), false);
                    break;
                case 14:
                    processNestedEntity(parts.get_Item(0));
                    break;
                case 16:
                    processEmbeddedParts(parts.get_Item(0));
                    break;
                case 18:
                    processTextPart(ArrayHelper.as(parts.get_Item(0), MimeContentEntity.class), false, null);
                    break;
                case 19:
                    processHtmlPart(ArrayHelper.as(parts.get_Item(0), MimeContentEntity.class), false, null);
                    break;
                case 23:
                    processRelatedParts(parts);
                    return;
                case 24:
                    List<MimeEntity> mainChildren = (((MultipartContent) parts.get_Item(0)).getParts());
                    if (mainChildren == null || mainChildren.size() < 1)
                    {
                        break;
                    }
                    
                    for (MimeEntity item : mainChildren)
                    {
                        MimeContentEntity part = (MimeContentEntity) item;
                        // Parts of this media type are skipped
                        if (MessageDecoder.decode(new byte[] {}).equals(part.getContentType().getMediaType()))
                        {
                            continue;
                        }
                        
                        addAttachmentPart(part, false);
                    }
                    
                    break;
                default:
                    if (StringExtensions.equals(mediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        processTextPart(ArrayHelper.as(parts.get_Item(0), MimeContentEntity.class), false, null);
                    }
                    else
                    {
                        addAttachmentPart((MimeContentEntity) ArrayHelper.as(parts.get_Item(0), MimeContentEntity.class), isTnef);
                    }
                    
                    break;
            }
        }
        
        for (int index = 1; index < parts.size(); index++)
        {
            ContentType contentType1 = parts.get_Item(index).getContentType();
            
            if (contentType1 == null)
            {
                ContentType type = new ContentType(MessageDecoder.decode(new byte[] {}));
                parts.get_Item(index).setContentType(type);
                contentType1 = type;
            }
            
            String mediaType = StringExtensions.toLower(contentType1.getMediaType());
            switch (headerIndexer.getIndex(mediaType))
            {
                case 14:
                    processNestedEntity((MultipartContent) (parts.get_Item(index)));
                    break;
                case 15:
                    processMultipartEntity(parts.get_Item(index), false);
                    break;
                case 16:
                    processEmbeddedParts(parts.get_Item(index));
                    break;
                case 18:
                    if (parts.get_Item(index).getHeaders().contains(MessageDecoder.decode(new byte[] {})) && MessageDecoder.decode(new byte[] {}).equals(parts.get_Item(index).getHeaders().get_Item(MessageDecoder.decode(new byte[] {}))) || !StringExtensions.isNullOrEmpty(parts.get_Item(index).getContentType().getName()))
                    {
                        getAttachments().addItem(new Attachment(ArrayHelper.as(parts.get_Item(index), MimeContentEntity.class)));
                    }
                    else
                    {
                        processTextPart(ArrayHelper.as(parts.get_Item(index), MimeContentEntity.class), false, null);
                    }
                    
                    break;
                case 19:
                    processHtmlPart(ArrayHelper.as(parts.get_Item(index), MimeContentEntity.class), false, null);
                    break;
                case 20:
                case 24:
                    List<MimeEntity> subParts = null;
                    if (ArrayHelper.is(parts.get_Item(index), MultipartContent.class))
                    {
                        subParts = (((MultipartContent) parts.get_Item(index)).getParts());
                    }
                    else
                    {
                        subParts = new List<MimeEntity>();
                        subParts.addItem(parts.get_Item(index));
                    }
                    
                    if (subParts == null || subParts.size() < 1)
                    {
                        break;
                    }
                    
                    for (MimeEntity item : subParts)
                    {
                        MimeContentEntity part = (MimeContentEntity) item;
                        if ((parts.get_Item(index).getHeaders().contains(MessageDecoder.decode(new byte[] {}))) && MessageDecoder.decode(new byte[] {}).equals(parts.get_Item(index).getHeaders().get(MessageDecoder.decode(new byte[] {}))) && MessageDecoder.decode(new byte[] {}).equals((part.getContentType().getMediaType())))
                        {
                            part.setContentDisposition(new ContentDisposition(MessageDecoder.decode(new byte[] {})));
                        }
                        
                        addAttachmentPart(part, false);
                    }
                    
                    break;
                default:
                    MimeContentEntity subPart = ArrayHelper.as(parts.get_Item(index), MimeContentEntity.class);
                    
                    if (subPart != null)
                    {
                        boolean isLinKedItem = isLinkedResource(subPart);
                        if (isLinKedItem || (subPart.getContentId() != null && subPart.getContentDisposition() != null && subPart.getContentDisposition().getInline() && isLinKedItem))
                        {
                            getLinkedResources().addItem(new LinkedResource(subPart));
                        }
                        else
                        {
                            addAttachmentPart((MimeContentEntity) ArrayHelper.as(parts.get_Item(index), MimeContentEntity.class), false);
                        }
                        
                    }
                    
                    break;
            }
        }
        
    }

    
    private void processAlternateViewParts(MimeEntity parts, AlternateView alternateView)
    {
        if (parts == null || (ArrayHelper.as(parts, MultipartContent.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(parts, MultipartContent.class));
        
        List<MimeEntity> internalParts = ((MultipartContent) parts).getParts();
        if (internalParts == null || internalParts.size() < 1)
        {
            return;
        }
        
        for (MimeEntity item : internalParts)
        {
            MimeContentEntity subPart = (MimeContentEntity) item;
            ContentType contentType1 = subPart.getContentType();
            
            if (contentType1 == null)
            {
                ContentType contentType2 = new ContentType(MessageDecoder.decode(new byte[] {}));
                subPart.setContentType(contentType2);
                contentType1 = contentType2;
            }
            
            ContentType contentType = contentType1;
            String subMime = StringExtensions.toLower(contentType.getMediaType());
            switch (headerIndexer.getIndex(subMime))
            {
                case 14:
                    processNestedEntity(subPart);
                    break;
                case 15:
                    processMultipartEntity(subPart, false);
                    break;
                case 18:
                    processTextPart(subPart, false, alternateView);
                    break;
                case 19:
                    processHtmlPart(subPart, false, alternateView);
                    break;
                default:
                    if (StringExtensions.startsWith(contentType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short) 5) && StringExtensions.equals(contentType.getName(), MessageDecoder.decode(new byte[] {}), (short) 5))
                    {
                        addAttachmentPart(subPart, false);
                    }
                    else
                    {
                        if (alternateView.getDataStream() != null && alternateView.getDataStream().getLength() > 0)
                        {
                            alternateView.getLinkedResources().addItem(new LinkedResource(subPart));
                        }
                        else
                        {
                            getLinkedResources().addItem(new LinkedResource(subPart));
                        }
                        
                    }
                    
                    break;
            }
        }
        
    }

    
    private void removeAlternateView()
    {
        // Removes the first alternate view of one media type from the list
        AlternateView toRemove = null;
        for (AlternateView view : getAlternateViews())
        {
            if (view != null)
            {
                if (StringExtensions.compare(view.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}), (short) 5) == 0)
                {
                    toRemove = view;
                    break;
                }
                
            }
            
        }
        
        if (toRemove != null)
            getAlternateViews().removeItem(toRemove);
        
    }

    
    private void processEmbeddedParts(MimeEntity entity)
    {
        if (entity == null || (ArrayHelper.as(entity, MultipartContent.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(entity, MultipartContent.class));
        
        List<MimeEntity> parts = ((MultipartContent) entity).getParts();
        if (parts == null || parts.size() < 1)
        {
            return;
        }
        
        // Each part is routed by its content type and disposition
        for (MimeEntity item : parts)
        {
            MimeContentEntity part = (MimeContentEntity) item;
            ContentType type = part.getContentType();
            if (type == null)
            {
                ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}));
                part.setContentType(contentType1);
                type = contentType1;
            }
            
            ContentType contentType = type;
            
            ContentDisposition disposition = ArrayHelper.as(part.getHeaders().getParsedValue(MessageDecoder.decode(new byte[] {})), ContentDisposition.class);
            
            String toLowerMediaType = StringExtensions.toLower(contentType.getMediaType());
            
            switch (headerIndexer.getIndex(toLowerMediaType))
            {
                case 14:
                    processNestedEntity(part);
                    break;
                case 16:
                    processEmbeddedParts(part);
                    break;
                case 18:
                    if (disposition != null && disposition.getFileName() != null && StringExtensions.endsWith(disposition.getFileName(), MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachmentPart(part, false);
                    }
                    else if (!StringExtensions.isNullOrEmpty(contentType.getName()) && StringExtensions.contains(contentType.getName(), MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachmentPart(part, false);
                    }
                    else
                    {
                        processTextPart(part, false, null);
                    }
                    
                    break;
                case 19:
                    processHtmlPart(part, false, null);
                    break;
                default:
                    if (isLinkedResource(part))
                    {
                        getLinkedResources().addItem(new LinkedResource(part));
                        break;
                    }
                    
                    if (disposition == null && StringExtensions.equals(toLowerMediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachmentPart(part, false);
                    }
                    else if (disposition == null && StringExtensions.equals(toLowerMediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachmentPart(part, false);
                    }
                    else if (StringExtensions.endsWith(toLowerMediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachmentPart(part, false);
                    }
                    else if (disposition != null && !StringExtensions.isNullOrEmpty(disposition.getFileName()) && StringExtensions.equals(disposition.getFileName(), MessageDecoder.decode(new byte[] {}), (short) 5))
                    {
                        addAttachmentPart(part, false);
                    }
                    else if (disposition != null && StringExtensions.startsWith(disposition.getDispositionType(), MessageDecoder.decode(new byte[] {}), (short) 5))
                    {
                        addAttachmentPart(part, false);
                    }
                    else
                    {
                        getLinkedResources().addItem(new LinkedResource(part));
                    }
                    
                    break;
            }
        }
        
    }

    
    private boolean isLinkedResource(MimeContentEntity linkedItem)
    {
        if (StringExtensions.isNullOrEmpty(htmlBody))
            return false;
        
        if (StringExtensions.isNullOrEmpty(linkedItem.getContentId()))
        {
            if (!StringExtensions.isNullOrEmpty(linkedItem.getContentLocation()))
            {
                // Match links found in the HTML body against the content location
                for (ParseResult result : PathSplitter.matches(htmlBody, MessageDecoder.decode(new byte[] {}), 0))
                {
                    if (!StringExtensions.isNullOrEmpty(result.getValue()))
                    {
                        String linkResult = StringExtensions.trimChars(StringExtensions.substring(result.getValue(), 5, result.getValue().length() - 6), new char[] {});
                        if (StringExtensions.indexOf(linkedItem.getContentLocation(), linkResult) != -1)
                        {
                            return true;
                        }
                        
                    }
                    
                }
                
            }
            
            return false;
        }
        
        return StringExtensions.includes(htmlBody, StringExtensions.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringExtensions.trimEndChars(StringExtensions.trimChars(linkedItem.getContentId(), new char[] {}), new char[] {}) }));
    }

    private static final String sharedLiteral = MessageDecoder.decode(new byte[] {});

    private static final String auxiliaryLiteral = MessageDecoder.decode(new byte[] {});

    private static final String reserveLiteral = MessageDecoder.decode(new byte[] {});

    // a part without a text encoding of its own takes the message's, which its header texts are read in
    private void processPartHeaders(MimeEntity part) {
        if (part.getEncoding() == null) {
            part.setEncoding(getEncoding());
        }
    }

    private void addAttachmentPart(MimeContentEntity part, boolean copyObject) {
        if (part == null) {
            return;
        }

        processPartHeaders(part);

        Attachment attach;
        if (copyObject) {
            attach = new Attachment(part.getContentStream(), part.getContentType().copy());
            if (part.getContentDisposition() != null) {
                attach.contentPart.setContentDisposition(part.getContentDisposition().copy());
            }
        } else {
            attach = new Attachment(part);
        }

        // only for part-copy cases
        if (copyObject) {
            String paginationBreak = part.getHeaders().get_Item(ErrorCodeTable.nameAt(7));
            if (StringHelper.isNullOrEmpty(attach.getName())) {
                ContentDisposition cdisp = part.getContentDisposition();

                if (cdisp != null && !StringHelper.isNullOrEmpty(cdisp.getFileName())) {
                    attach.setName(cdisp.getFileName());
                }
            }
            if (!StringHelper.isNullOrEmpty(paginationBreak)) {
                attach.getMimeContent().getHeaders().set_Item(ErrorCodeTable.nameAt(7), paginationBreak);
            }
        }

        if (StringHelper.isNullOrEmpty(attach.getName()) && !isInlineWithContent(part)) {
            if (part.getContentType() == null || !MessageDecoder.decode(new byte[] {}).equals(part.getContentType().getMediaType())) {
                String fileName = decodeFileName(part.getContentDisposition());
                if (StringHelper.isNullOrEmpty(fileName)) {
                    attach.setName((part != null && part.getContentType() != null) ? attach.generateName(getAttachments().size() + 1) : null);
                } else {
                    attach.setName(fileName);
                }
            } else {
                // For an attached message, take the name from one of its own headers
                if (part.getContentStream() != null && part.getContentStream().getLength() > 0) {
                    part.rewind();
                    EncodedText2 subjectHeader = null;
                    try {
                        MimeReader reader = new MimeReader(part.getContentStream());
                        HeaderCollection headers = reader.readHeaders();
                        part.rewind();
                        subjectHeader = ArrayHelper.as(headers.getParsedValue(ErrorCodeTable.nameAt(30)), EncodedText2.class);
                    } catch (RuntimeException ex) {
                    }

                    if (subjectHeader != null && !StringHelper.isNullOrEmpty(subjectHeader.getText())) {
                        attach.setNameFromText(subjectHeader.getText());
                    }
                }
            }
        }

        if (TnefDocument.isTnefContentType(part)) {
            if (!isMimeDirty() && (part.getContentStream() != null && part.getContentStream().getLength() > 0)) {
                TnefDocument tnef = new TnefDocument(attach);

                applyPendingAttachment(tnef);
                bodyStore = tnef;
                return;
            }
        }

        getAttachments().addItem(attach);
    }

    private boolean isInlineWithContent(MimeContentEntity part) {
        // inline parts count only when they carry a content id
        ContentDisposition cd = part.getContentDisposition();
        if (cd != null && StringHelper.equalsIgnoreCase(DispositionTypeNames.INLINE, cd.getDispositionType())) {
            return !StringHelper.isNullOrEmpty(part.getContentId());
        }

        return false;
    }

    private String decodeFileName(ContentDisposition cd) {
        String fileName = null;
        if (cd != null && cd.getParameters().containsKey(MessageDecoder.decode(new byte[] {}))) {
            // the first segment names the charset, the last one holds the encoded name
            String extValue = cd.getParameters().get_Item(MessageDecoder.decode(new byte[] {}));
            String[] sparts = StringHelper.split(extValue, '\'');
            EncodingProvider encoding = null;
            try {
                encoding = CodePageUtils.getEncodingByName(sparts[0]);
            } catch (RuntimeException ex) {
                encoding = this.getEncoding();
            }
            fileName = WebEncoder.urlDecode(sparts[sparts.length - 1], encoding);
        }

        return fileName;
    }

    private void applyPendingAttachment(TnefDocument tnef) {
        if (tnef == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        String messageClass = tnef.getMessageClass();
        MapiMessage mapi = tnef.toMapiMessage();

        if (MessageDecoder.decode(new byte[] {}).equals(messageClass) || MessageDecoder.decode(new byte[] {}).equals(messageClass)) {
            // Encode to MimeMessage
            MapiMessageConverter encoder = MimeEncodingRegistry.getInstance().getEncoder(mapi.getMessageClass());
            MailMessage message = encoder.convert(mapi);

            // keep the current headers and take the attachments from the TNEF
            HeaderCollection headers = this.getHeaders();

            MemoryStream tmpAtt = new MemoryStream();
            try {
                message.writeEml(tmpAtt);
                importStream(tmpAtt);
            } finally {
                if (tmpAtt != null) {
                    tmpAtt.dispose();
                }
            }
            headerSet.setHeaders(headers);
            getAttachments().clear();
            tnef.extractAttachments(getAttachments(), false);

        } else if (MessageDecoder.decode(new byte[] {}).equals(messageClass)) {
            // Encode to MimeMessage
            MapiMessageConverter encoder = MimeEncodingRegistry.getInstance().getEncoder(mapi.getMessageClass());
            MailMessage message = encoder.convert(mapi);

            HeaderCollection headers = this.getHeaders();

            MemoryStream tmpAtt = new MemoryStream();
            try {
                message.writeEml(tmpAtt);
                importStream(tmpAtt);
            } finally {
                if (tmpAtt != null) {
                    tmpAtt.dispose();
                }
            }

            ContentType ct = ArrayHelper.as(headerSet.getHeaders().getParsedValue(ErrorCodeTable.nameAt(8)), ContentType.class);
            headers.setObject(ErrorCodeTable.nameAt(8), ct);
            headerSet.setHeaders(headers);
        } else {
            // Read Rtf Body
            byte[] rtfBody = tnef.getRtfBody();
            // Read Attachments
            tnef.extractAttachments(getAttachments(), this.keepInlineFlag);

            // With rtfBody, Add Default Alternative View.
            if (rtfBody != null && mapi.getBodyType() == 2) {
                MemoryStream contentStream = new MemoryStream(rtfBody);

                AlternateView alternateView = new AlternateView(contentStream, MessageDecoder.decode(new byte[] {}));
                getAlternateViews().addItem(alternateView);
            }

            int[] codepage = new int[] { 0 };
            byte[] bodyDataByte = tnef.getBodyBytes(codepage);
            int cpCode = codepage[0];
            EncodingProvider encoding = EncodingProvider.getDefault();
            if (cpCode != 0) {
                try {
                    encoding = CodePageUtils.getEncodingByCodePage(cpCode);
                } catch (RuntimeException ex) {
                    encoding = EncodingProvider.getDefault();
                }
            }
            if (bodyDataByte == null && rtfBody != null) {
                MemoryStream inputStream = new MemoryStream(
                        rtfBody);
                bodyDataByte = encoding.toCanonical(TextCodec.decodeStream(inputStream, encoding));
            }

            if (bodyDataByte != null) {
                htmlBody = encoding.getString(bodyDataByte);

                if (!StringHelper.isNullOrEmpty(htmlBody)) {
                    // Get inline attachments referenced in the HTML body
                    List<LinkedResource> inlinedItems = new List<LinkedResource>();
                    if (getAttachments().size() > 0) {
                        Attachment[] foreachAttachments;
                        {
                            foreachAttachments = new Attachment[getAttachments().size()];
                            getAttachments().copyToTArray(foreachAttachments, 0);
                        }
                        for (Attachment fleAttachment : foreachAttachments) {
                            {
                                boolean isInline = false;

                                // Make sure the attachment as referenced inside the HTML body
                                String extendedName = StringHelper.format(MessageDecoder.decode(new byte[] {}), fleAttachment.getName());
                                if (htmlBody.contains(StringHelper.format(MessageDecoder.decode(new byte[] {}), fleAttachment.getContentId()))) {
                                    isInline = true;
                                } else if (StringHelper.contains(htmlBody, extendedName)) {
                                    isInline = true;
                                    htmlBody = htmlBody.replace(extendedName, StringHelper.format(MessageDecoder.decode(new byte[] {}), fleAttachment.getContentId()));
                                }

                                if (isInline) {
                                    // Create a linked resource for the attachment
                                    LinkedResource lr = new LinkedResource(
                                            new MemoryStream(
                                                    ((MemoryStream) fleAttachment.getMimeContent().getContentStream()).toArray()));

                                    // Set properties of the linked resource
                                    lr.setContentId(fleAttachment.getContentId());
                                    lr.setContentType(fleAttachment.getContentType());
                                    lr.sourceRef = fleAttachment.sourceRef;

                                    inlinedItems.addItem(lr);

                                    // The attachment an inline attachment, so remove it from the attachment list
                                    this.getAttachments().removeItem(fleAttachment);
                                }

                                // rewrite further references in the body to this attachment's content id
                                if (StringHelper.contains(htmlBody, MessageDecoder.decode(new byte[] {}))) {
                                    htmlBody = HtmlNames.replaceText(htmlBody, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}) + fleAttachment.getContentId());

                                    // Only attachments of a recognized file type become inline resources
                                    byte[] fileContent = ((MemoryStream) fleAttachment.getMimeContent().getContentStream()).toArray();
                                    long fileTypeCode = com.aspose.email.HtmlNames.getFileTypeCode(fileContent);
                                    if (fileTypeCode != -1) {
                                        // Create a linked resource for the attachment
                                        LinkedResource lr = new LinkedResource(
                                                new MemoryStream(fileContent));

                                        // Set properties of the linked resource
                                        lr.setContentId(fleAttachment.getContentId());
                                        lr.setContentType(fleAttachment.getContentType());
                                        lr.sourceRef = fleAttachment.sourceRef;

                                        inlinedItems.addItem(lr);

                                        // The attachment an inline attachment, so remove it from the attachment list
                                        this.getAttachments().removeItem(fleAttachment);
                                    }
                                }
                            }
                        }
                    }

                    // Generate HTML alternateView with proper encoding and linked resources
                    ContentType ct = new ContentType(StringHelper.format(MessageDecoder.decode(new byte[] {}), CodePageUtils.getWebName(encoding)));
                    AlternateView view = AlternateView.createAlternateViewFromString(htmlBody, ct);

                    // Add the inlined attachments to the alternate view.
                    for (LinkedResource inlinedAttachment : inlinedItems) {
                        view.getLinkedResources().addItem(inlinedAttachment);
                    }

                    getAlternateViews().addItem(view);

                }
            }
        }
    }

    private String replaceInlineReference(String body, LinkedResource inlined, String contentID) {
        if (inlined.getContentLinkPart() != null) {
            if (inlined.getContentLinkPart().isEmbedded()) {
                if (StringHelper.startsWith(inlined.getContentLinkPart().getLinkValue(), MessageDecoder.decode(new byte[] {}))
                        && !StringHelper.isNullOrEmpty(body)) {
                    body = StringHelper.replace(body, contentID, StringHelper.join(new String[] { MessageDecoder.decode(new byte[] {}), inlined.getContentId() }));
                }

            } else {
                if (!StringHelper.isNullOrEmpty(body) && !StringHelper.contains(body, StringHelper.join(new String[] { MessageDecoder.decode(new byte[] {}), contentID }))) {
                    // the body has no reference to this resource yet: give it the content id and reference it
                    inlined.setContentId(contentID);
                    body = StringHelper.replace(body, contentID, StringHelper.join(new String[] { MessageDecoder.decode(new byte[] {}), inlined.getContentId() }));

                }
            }
        }
        return body;
    }

    private void addBoundary(MimeContentEntity part, List<String> unique) {
        if (part != null && part.getContentType() != null && part.getContentType().getBoundary() != null && !unique.containsItem(part.getContentType().getBoundary())) {
            // don't allow duplicates
            unique.insertItem(0, part.getContentType().getBoundary());
        }
    }

    private boolean hasMediaType(String mediaType) {
        ContentType contentType = (ContentType) headerSet.getHeaders().getParsedValue(MessageDecoder.decode(new byte[] {}));

        return (contentType != null && contentType.getMediaType() != null && StringHelper.indexOf(contentType.getMediaType(), mediaType, (short) 5) >= 0);
    }

    private String getContentTypeParameter() {
        ContentType contentType = (ContentType) headerSet.getHeaders().getParsedValue(MessageDecoder.decode(new byte[] {}));

        if (contentType != null && contentType.getParameters().containsKey(MessageDecoder.decode(new byte[] {}))) {
            return contentType.getParameters().get_Item(MessageDecoder.decode(new byte[] {}));
        }

        return null;
    }

    
    private static final String staticLabel;

    
    private static final String staticMarker;

    
    static
    {
        staticLabel = MessageDecoder.decode(new byte[] {});
        staticMarker = MessageDecoder.decode(new byte[] {});
    }

    
    /**
    <p>Builds mime body parts for the mail message.</p>
    */
    List<String> buildMimeBody()
    {
        List<String> mimeBody = new List<String>();
    
        if (getAttachments().size() == 0 && getHeaders().contains(MessageDecoder.decode(new byte[] {})))
        {
            ContentDisposition contentDisposition = new ContentDisposition(
                    getHeaders().get_Item(MessageDecoder.decode(new byte[] {})));
    
            if (MessageDecoder.decode(new byte[] {}).equals(contentDisposition.getDispositionType()))
            {
                getHeaders().remove(MessageDecoder.decode(new byte[] {}));
                getHeaders().remove(MessageDecoder.decode(new byte[] {}));
            }
        }
    
        if (bodyView != null)
        {
            bodyView.dispose();
            bodyView = null;
        }
    
        ContentType mainContType = (ContentType)headerSet.getHeaders().getParsedValue(MessageDecoder.decode(new byte[] {}));
        
        MultipartContent.setBoundaryNames(new NameCycle<String>(boundaries));
    
        if (isMimeDirty() && mainContType != null && MessageDecoder.decode(new byte[] {}).equals(mainContType.getMediaType()) && getAttachments().size() == 1 && MessageDecoder.decode(new byte[] {}).equals(getAttachments().get_Item(0).getName()))
        {
            headerSet.setBody(getAttachments().get_Item(0).getMimePart());
            return mimeBody;
        }
    
        if (getAlternateViews().size() == 0 && getAttachments().size() == 0)
        {
            if (!isMimeDirty() && getTnefData() != null && getTnefData().hasContent)
            {
                AlternateView mainAlternateView = new AlternateView();
                MemoryStream memStream = new MemoryStream();
                getTnefData().writeTo(memStream);
                mainAlternateView.setContentBytes(memStream.toArray());
    
                bodyView = mainAlternateView;
            }
            else if (plainTextBody != null && !isBodyHtml())
            {
                bodyView = AlternateView.createFromText(plainTextBody, bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (htmlBody != null)
            {
                bodyView = AlternateView.createFromText(htmlBody, bodyEncoding, MediaTypeNames.Text.HTML);
            }
    
            if (linkedResources.size() > 0)
            {
                if (bodyView == null)
                {
                    MultipartContent multiPartMixed = new MultipartContent(0);
    
                    addBoundary(multiPartMixed, mimeBody);
    
                    for (LinkedResource linkedResource : linkedResources)
                    {
                        if (linkedResource != null)
                        {
                            linkedResource.prepare();
    
                            multiPartMixed.getParts().addItem(linkedResource.getMimePart());
                        }
                    }
    
                    headerSet.setBody(multiPartMixed);
                }
                else
                {
                    MultipartContent multiPartRelated = new MultipartContent(3);
    
                    addBoundary(multiPartRelated, mimeBody);
    
                    multiPartRelated.getParts().addItem(bodyView.getMimePart());
    
                    for (LinkedResource linkedResource : linkedResources)
                    {
                        linkedResource.prepare();
    
                        multiPartRelated.getParts().addItem(linkedResource.getMimePart());
                    }
    
                    headerSet.setBody(multiPartRelated);
                }
            }
            else if (bodyView != null)
            {
                headerSet.setBody(bodyView.getMimePart());
            }
            else if (mainContType == null)
            {
                headerSet.getHeaders().addObject(ErrorCodeTable.nameAt(8), new ContentType(MessageDecoder.decode(new byte[] {})));
            }
        }
        else if (getAlternateViews().size() == 0 && getAttachments().size() > 0)
        {
            String attachment = headerSet.getHeaders().get_Item(MessageDecoder.decode(new byte[] {}));
            if (mainContType != null && attachment != null && (StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)4) != -1 || StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)4) != -1) && StringHelper.indexOf(attachment, MessageDecoder.decode(new byte[] {}), (short)4) != -1)
            {
                Iterator attIter = getAttachments().iterator();
    
                while (attIter.hasNext() == true)
                {
                    Attachment att = (Attachment)attIter.next();
    
                    if (att != null && (MessageDecoder.decode(new byte[] {}).equals(att.getContentType().getMediaType()) || MessageDecoder.decode(new byte[] {}).equals(att.getContentType().getMediaType())))
                    {
                        headerSet.setBody(att.getMimePart());
                        return mimeBody;
                    }
                }
            }
    
            MultipartContent multiPartMixed = new MultipartContent(0);
    
            addBoundary(multiPartMixed, mimeBody);
    
            if (plainTextBody != null && !isBodyHtml())
            {
                bodyView = AlternateView.createFromText(plainTextBody, bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (htmlBody != null)
            {
                bodyView = AlternateView.createFromText(htmlBody, bodyEncoding, MediaTypeNames.Text.HTML);
            }
            else
            {
                bodyView = AlternateView.createAlternateViewFromString(StringHelper.EMPTY);
            }
    
            if (linkedResources.size() > 0)
            {
                MultipartContent multiPartRelated = new MultipartContent(3);
    
                multiPartRelated.getParts().addItem(bodyView.getMimePart());
                addBoundary(multiPartRelated, mimeBody);
                for (LinkedResource linkedResource : linkedResources)
                {
                    linkedResource.prepare();
                    multiPartRelated.getParts().addItem(linkedResource.getMimePart());
                }
                multiPartMixed.getParts().addItem(multiPartRelated);
            }
            else
            {
                multiPartMixed.getParts().addItem(bodyView.getMimePart());
            }
    
            for (Attachment attch : getAttachments())
            {
                if (attch == null)
                {
                    continue;
                }
    
                attch.prepare();
    
                multiPartMixed.getParts().addItem(attch.getMimePart());
            }
    
            headerSet.setBody(multiPartMixed);
        }
        else
        {
            boolean alterView = getAlternateViews().size() == 1 && getAlternateViews().get_Item(0).getLinkedResources().size() == 0;
    
            // checking if required to write as a single part or as multi part
            boolean writeMainContentType = (mainContType != null && StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)4) == 0) ||
                    !alterView ||
                    getAttachments().size() != 0 ||
                    getLinkedResources().size() != 0 ||
                    (!hasAlternateView(MediaTypeNames.Text.PLAIN) &&
                            !hasAlternateView(MediaTypeNames.Text.HTML) &&
                            !StringHelper.areEqual(getAlternateViews().get_Item(0).getContentType().getMediaType(), MessageDecoder.decode(new byte[] {})));
    
            if (!writeMainContentType)
            {
                // the single alternate view becomes the message body
                headerSet.setBody(new MimeContentEntity(headerSet.getHeaders()));
                headerSet.getBody().setContentType(getAlternateViews().get_Item(0).getMimePart().getContentType());
    
                ArrayHelper.as(headerSet.getBody(), MimeContentEntity.class).setContentStream(
                        getAlternateViews().get_Item(0).getMimePart().getContentStream());
    
                ArrayHelper.as(headerSet.getBody(), MimeContentEntity.class).setContentId(getAlternateViews().get_Item(0).getMimePart().getContentId());
                ArrayHelper.as(headerSet.getBody(), MimeContentEntity.class).setContentDisposition(getAlternateViews().get_Item(0).getMimePart().getContentDisposition());
            }
            else
            {
                MultipartContent multi = null;
                String boundaryTemp;
                MultipartContent mainPart;
    
                if (hasMediaType(MessageDecoder.decode(new byte[] {})) && !MessageDecoder.decode(new byte[] {}).equals(getContentTypeParameter()))
                {
                    // remove related views from body
                    removeRelatedView();
    
                    mainPart = new MultipartContent(3);
                }
                else if ((getAttachments().size() == 0 && getLinkedResources().size() == 0 && !hasMediaType(MessageDecoder.decode(new byte[] {}))) ||
                        (this.boundaries.size() == 1 &&
                                (getAlternateViews().size() == 0 ||
                                        getAlternateViews().size() == 1)))
                {
                    mainPart = new MultipartContent(1, true);
                }
                else
                {
                    mainPart = new MultipartContent(1);
                }
    
                addBoundary(mainPart, mimeBody);
                for (AlternateView alterView1 : getAlternateViews())
                {
                    if (alterView1 == null)
                    {
                        continue;
                    }
    
                    alterView1.prepare();
    
                    if (alterView1.getLinkedResources().size() > 0)
                    {
                        MultipartContent multiPartRelated = new MultipartContent(3);
    
                        addBoundary(multiPartRelated, mimeBody);
    
                        // swap the boundaries of the two parts
                        boundaryTemp = mainPart.getContentType().getBoundary();
                        mainPart.getContentType().setBoundary(multiPartRelated.getContentType().getBoundary());
                        multiPartRelated.getContentType().setBoundary(boundaryTemp);
    
                        multiPartRelated.setContentLocation(
                                alterView1.getMimePart().getContentLocation());
    
                        // add created view and other linked resources
                        multiPartRelated.getParts().addItem(alterView1.getMimePart());
                        for (LinkedResource linkedRes : alterView1.getLinkedResources())
                        {
                            linkedRes.prepare();
    
                            multiPartRelated.getParts().addItem(linkedRes.getMimePart());
                        }
                        mainPart.getParts().addItem(multiPartRelated);
                    }
                    else
                    {
                        mainPart.getParts().addItem(alterView1.getMimePart());
                    }
                }
    
                if (linkedResources.size() > 0)
                {
                    if (StringHelper.indexOf(mainPart.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5) >= 0)
                    {
                        // write linked resources
                        for (LinkedResource linkedResource : linkedResources)
                        {
                            linkedResource.prepare();
    
                            mainPart.getParts().addItem(linkedResource.getMimePart());
                        }
                    }
                    else
                    {
                        MultipartContent multiPartRelated2 = new MultipartContent(3);
    
                        addBoundary(multiPartRelated2, mimeBody);
                        if (mainPart.getParts().size() == 1)
                        {
                            multiPartRelated2.getParts().addItem(mainPart.getParts().get_Item(0));
                        }
                        else
                        {
                            multiPartRelated2.getParts().addItem(mainPart);
                        }
    
                        for (LinkedResource linkedResource : linkedResources)
                        {
                            linkedResource.prepare();
    
                            multiPartRelated2.getParts().addItem(linkedResource.getMimePart());
                        }
                        mainPart = multiPartRelated2;
                    }
                }
    
                if (getAttachments().size() <= 0 && !hasMediaType(MessageDecoder.decode(new byte[] {})))
                {
                    if (mainPart.getParts().size() == 1 && StringHelper.isNullOrEmpty(plainTextBody))
                    {
                        if (bodyHtml && !StringHelper.equals(plainTextBody, StringHelper.EMPTY))
                        {
                            headerSet.setBody(mainPart);
                        }
                        else if (!StringHelper.isNullOrEmpty(htmlBody))
                        {
                            headerSet.setBody(mainPart);
                        }
                        else
                        {
                            headerSet.setBody((MimeEntity)mainPart.getParts().get_Item(0));
                        }
                    }
                    else
                    {
                        headerSet.setBody(mainPart);
                    }
                }
                else
                {
                    MimeContentEntity voiceMessage = null;
    
                    if (hasMediaType(MessageDecoder.decode(new byte[] {})) && hasMediaType(MessageDecoder.decode(new byte[] {})))
                    {
                        multi = new MultipartContent(4);
    
                        String boundary = multi.getContentType().getBoundary();
                        multi.setContentType(new ContentType(MessageDecoder.decode(new byte[] {})));
                        multi.getContentType().setBoundary(boundary);
                    }
                    else if (mainContType == null || StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5) == -1 || (mainContType.getParameters().get_Item(MessageDecoder.decode(new byte[] {})) != null && MessageDecoder.decode(new byte[] {}).equals(mainContType.getParameters().get_Item(MessageDecoder.decode(new byte[] {})))))
                    {
                        multi = new MultipartContent(0, false);
                        addBoundary(multi, mimeBody);
                    }
    
                    MultipartContent outerPart = null;
                    if (hasMediaType(MessageDecoder.decode(new byte[] {})))
                    {
                        outerPart = new MultipartContent(0, false);
                        outerPart.applyContentType(null, mainContType);
                        if (getAttachments().size() == 1)
                        {
                            outerPart.getParts().addItem(mainPart.getParts().size() == 1 ? (MimeEntity)mainPart.getParts().get_Item(0) : mainPart);
                            if (StringHelper.equals(getAttachments().get_Item(0).getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}))
                                    || StringHelper.equals(getAttachments().get_Item(0).getContentType().getMediaType(), MessageDecoder.decode(new byte[] {})))
                            {
                                getAttachments().get_Item(0).prepare();
                                outerPart.getParts().addItem(getAttachments().get_Item(0).getMimePart());
                            }
                            headerSet.setBody(outerPart);
                            return mimeBody;
                        }
                    }
    
                    if (hasMediaType(MessageDecoder.decode(new byte[] {})) &&
                            multi == null)
                    {
                        multi = mainPart;
                    }
                    else
                    {
                        multi.getParts().addItem(mainPart.getParts().size() == 1 ? (MimeEntity)mainPart.getParts().get_Item(0) : mainPart);
                    }
    
                    for (Attachment attch : getAttachments())
                    {
                        if (attch == null)
                        {
                            continue;
                        }
    
                        if (!StringHelper.equals(attch.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}))
                                && !StringHelper.equals(attch.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {})))
                        {
                            attch.prepare();
                            if (MessageDecoder.decode(new byte[] {}).equals(attch.getMimePart().getContentType().getMediaType()) && !encodeNestedMessageForBinaryTransfer)
                            {
                                attch.getMimePart().setTransferEncoding(3);
                            }
    
                            multi.getParts().addItem(attch.getMimePart());
                            continue;
                        }
    
                        voiceMessage = attch.getMimePart();
                    }
    
                    if (outerPart != null && voiceMessage != null)
                    {
                        outerPart.getParts().addItem(multi);
                        outerPart.getParts().addItem(voiceMessage);
                        headerSet.setBody(outerPart);
                    }
                    else
                    {
                        if (voiceMessage != null)
                        {
                            multi.getParts().addItem(voiceMessage);
                        }
                        headerSet.setBody(multi);
                    }
                }
            }
        }
        return mimeBody;
    }

    
    private void removeRelatedView()
    {
        if (getBodyType() == 0)
        {
            return;
        }
        for (int i = 0; i < getAlternateViews().size(); i++)
        {
            ContentType cType = getAlternateViews().get_Item(i).getContentType();
            if (cType != null && StringHelper.indexOf(cType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5) >= 0)
            {
                getAlternateViews().removeAt(i);
                break;
            }
        }
    }

    
    /**
    <p>Writes the message content to an array of bytes.</p>
    */
    final byte[] writeMessageBytes(Object[] mimeBody)
    {
        mimeBody[0] = buildMimeBody();
    
        MemoryStream memoryStream = new MemoryStream();
    
        try
        {
            MimePartWriter writer = new MimePartWriter(memoryStream);
    
            headerSet.getBody().convertWithProgress(writer, false, false, null, null);
    
            writer.flushBuffer();
    
            return memoryStream.toArray();
        }
        finally
        {
            if (memoryStream != null)
            {
                memoryStream.dispose();
            }
        }
    }

    
    /**
    <p>Writes the message content to an array of bytes, using the message's encoding (see {@link #getEncoding()}).</p>
    */
    final byte[] writeEncodedBytes(Object[] mimeBody)
    {
        mimeBody[0] = buildMimeBody();
        
        MemoryStream memoryStream = new MemoryStream();
    
        try
        {
            MimeHeaderWriter writer = new MimeHeaderWriter(memoryStream);
            
            writer.setContext(getEncoding());
            
            headerSet.getBody().convertWithProgress(writer, true, true, null, null);
    
            writer.flushBuffer();
    
            return memoryStream.toArray();
        }
        finally
        {
            if (memoryStream != null)
            {
                memoryStream.dispose();
            }
        }
    }

    
    final void addAlternateView2(String mediaType, AlternateView view)
    {
        for (int i = 0; i < alternateViews.size(); i++)
        {
            if (StringHelper.compare(alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                if (alternateViews.get_Item(i).getLinkedResources() != null)
                {
                    for (LinkedResource lnkresource : alternateViews.get_Item(i).getLinkedResources())
                    {
                        view.getLinkedResources().addItem(lnkresource);
                    }
                }
                alternateViews.set_Item(i, view);
                return;
            }
        }
        alternateViews.addItem(view);
    }

    
    private boolean hasAlternateView(String mediaType)
    {
        for (int i = 0; i < alternateViews.size(); i++)
        {
            if (StringHelper.compare(alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                return true;
            }
        }
        return false;
    }

    
    final void collectBodyParts(MimeContainerPart containerPart, MimePart[] mainDoc, MimePart[] textDoc)
    {
        String containerTypeMayBe = containerPart.getContentType().getMediaType();
    
        // dispatch on the index of the container's media type
        switch (headerIndexer.indexOf(containerTypeMayBe))
        {
            case 14:
            {
                collectAlternativeParts(containerPart, mainDoc, textDoc);
                break;
            }
            case 16:
            {
                collectMimeParts(containerPart, mainDoc, textDoc);
                break;
            }
            default:
            {
                collectNestedParts(containerPart, mainDoc, textDoc);
                break;
            }
        }
    }

    
    private void collectNestedParts(MimeContainerPart containerPart, MimePart[] mainDoc, MimePart[] textDoc)
    {
        if (containerPart.getChildren().size() < 1)
        {
            return;
        }
    
        // get first part
        String firstPartType = containerPart.getChildren().get_Item(0).getContentType().getMediaType();
        switch (headerIndexer.indexOf(firstPartType))
        {
            case 14:
            {
                collectAlternativeParts((MimeContainerPart)containerPart.getChildren().get_Item(0), mainDoc, textDoc);
                break;
            }
            case 16:
            {
                collectMimeParts((MimeContainerPart)containerPart.getChildren().get_Item(0), mainDoc, textDoc);
                break;
            }
            case 19:
            {
                if (textDoc[0] == null)
                {
                    if (containerPart.getChildren().get_Item(0).getContentDisposition() == null || !StringHelper.equalsWithComparison(containerPart.getChildren().get_Item(0).getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                    {
                        textDoc[0] = containerPart.getChildren().get_Item(0);
                        break;
                    }
                }
    
                addPartAsAttachment(containerPart.getChildren().get_Item(0));
                break;
            }
            default:
            {
                if (StringHelper.startsWith(firstPartType, MessageDecoder.decode(new byte[] {}), (short)5))
                {
                    if (mainDoc[0] == null)
                    {
                        if (containerPart.getChildren().get_Item(0).getContentDisposition() == null || !StringHelper.equalsWithComparison(containerPart.getChildren().get_Item(0).getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                        {
                            mainDoc[0] = containerPart.getChildren().get_Item(0);
                            break;
                        }
                    }
    
                    addPartAsAttachment(containerPart.getChildren().get_Item(0));
                }
                else
                {
                    addPartAsAttachment(containerPart.getChildren().get_Item(0));
                }
                break;
            }
        }
    
        // and any other content store it as attachment
        for (int i = 1; i < containerPart.getChildren().size(); i++)
        {
            MimeContainerPart child = ArrayHelper.as(containerPart.getChildren().get_Item(i), MimeContainerPart.class);
    
            if (child != null)
            {
                for (MimePart part : child.getChildren())
                {
                    addPartAsAttachment(part);
                }
            }
            else
            {
                addPartAsAttachment(containerPart.getChildren().get_Item(i));
            }
        }
    }

    
    private void collectAlternativeParts(MimeContainerPart altContainerPart, MimePart[] mainDoc, MimePart[] textDoc)
    {
        for (MimePart child : altContainerPart.getChildren())
        {
            String childContentType = child.getContentType().getMediaType();
            switch (headerIndexer.indexOf(childContentType))
            {
                case 15:
                {
                    collectNestedParts((MimeContainerPart)child, mainDoc, textDoc);
                    break;
                }
                case 16:
                {
                    AlternateView relatedView = new AlternateView();
                    relatedView.setContentType(child.getContentType());
                    relatedView.setContentId(child.getFileName());
                    relatedView.setTransferEncoding(child.getEncodingType());
    
                    collectAlternateViewParts((MimeContainerPart)child, relatedView, mainDoc, textDoc);
    
                    getAlternateViews().addItem(relatedView);
                    break;
                }
                case 18:
                {
                    if (mainDoc[0] == null)
                    {
                        if (child.getContentDisposition() == null || !StringHelper.equalsWithComparison(child.getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                        {
                            mainDoc[0] = child;
                            break;
                        }
                    }
    
                    addPartAsAttachment(child);
                    break;
                }
                case 19:
                {
                    if (textDoc[0] == null)
                    {
                        if (child.getContentDisposition() == null || !StringHelper.equalsWithComparison(child.getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                        {
                            textDoc[0] = child;
                            break;
                        }
                    }
    
                    addPartAsAttachment(child);
                    break;
                }
                default:
                {
                    AlternateView altView = new AlternateView();
                    altView.setContentType(child.getContentType());
                    altView.setContentId(child.getFileName());
                    altView.setTransferEncoding(child.getEncodingType());
    
                    getAlternateViews().addItem(altView);
                    break;
                }
            }
        }
    }

	private static final String tertiaryLiteral = EncodedStrings.decode(new byte[]{});

	
	private void collectAlternateViewParts(
			MimeContainerPart parts, 
			AlternateView view, 
			MimePart[] firstParts, 
			MimePart[] secondParts) 
	{
		for ( MimePart part : parts.getChildren() )
		{
		    String mediaType = part.getContentType().getMediaType();
			switch (headerIndexer.indexOf(mediaType))
			{
				case 18:
				{
					if (firstParts[0] == null)
					{
						firstParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				case 19:
				{
					if (secondParts[0] == null)
					{
						secondParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				default:
	            {
					this.addLinkedResource(part, view.getLinkedResources());
					continue;
				}
			}
		}
	}

	/**
	 * Adds linked resource
	 * @param part The wrapped Mail Part
	 * @param collection The collection of LinkedResource classes
	 */
	private void addLinkedResource(MimePart part, LinkedResourceCollection collection) 
	{
		LinkedResource resource = new LinkedResource();
		resource.setContentId(part.getContentId());
		resource.setContentType(part.getContentType());
		resource.setTransferEncoding(part.getEncodingType());
		collection.addItem(resource);
	}

	/**
	 * Adds the MIME part to the attachments of the message
	 * @param part The wrapped MimePart
	 */
	private void addPartAsAttachment(MimePart part) 
	{
		Attachment attachment = new Attachment();
		attachment.setContentType(part.getContentType());
		attachment.getPart().setContentDisposition(part.getContentDisposition());
		attachment.setTransferEncoding(part.getEncodingType());
		if (StringHelper.isNullOrEmpty(attachment.getName()))
		{
			attachment.setName(part.getFileName());
		}
		this.getAttachments().addItem(attachment);
	}

	/**
	 * Collects alternative mime parts. 
	 * @param parts The top mime part to collect the mime parts.
	 * @param firstParts The first part score holder.
	 * @param secondParts The second part score holder.
	 */
	private void collectMimeParts(MimeContainerPart parts, 
			MimePart[] firstParts, 
			MimePart[] secondParts) 
	{
		for (MimePart part : parts.getChildren() )
		{
		    String mediaType = part.getContentType().getMediaType();
			switch (headerIndexer.indexOf(mediaType))
			{
				case 14:
				{
					this.collectAlternativeParts((MimeContainerPart)part, firstParts, secondParts);
					continue;
				}
				case 18:
				{
					if (firstParts[0] == null && (part.getContentDisposition() == null || !StringHelper.matchesType(part.getContentDisposition().getDispositionType(),
							EncodedStrings.decode(new byte[]{}),
							(short) 5)))
					{
						firstParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				case 19:
				{
					if (secondParts[0] == null && (part.getContentDisposition() == null || !StringHelper.matchesType(part.getContentDisposition().getDispositionType(),
							EncodedStrings.decode(new byte[]{}),
							(short) 5)))
					{
						secondParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				default:
				{
					if (part.getContentDisposition() == null && StringHelper.startsWith(mediaType, EncodedStrings.decode(new byte[]{})) || (part.getContentDisposition() != null && StringHelper.matchesType(part.getContentDisposition().getDispositionType(),
							EncodedStrings.decode(new byte[]{}),
							(short) 5)))
					{
						this.addPartAsAttachment(part);
					}
					else
					{
						this.addLinkedResource(part, this.getLinkedResources());
					}
					continue;
				}
			}
		}
	}

	/**
	 * Prepares a message by applying the header and then 
	 * generates mht message by applying various combinations of dynamic options and collections
	 * @param options The MhtSaveOptions
	 * @return The prepared copy of the message
	 */
	private MailMessage prepareMhtMessage(MhtSaveOptions options) 
	{
		int mhtFormatOptions = options.getMhtFormatOptions();
		MailMessage message = this.deepClone();
		
		if (options.getSkipInlineImages()) 
		{
			String regex = EncodedStrings.decode(new byte[]{});
			PathSplitter regexObj = new PathSplitter(regex);
			ParseResult.Collection matches = regexObj.findAll(message.getHtmlBody());
			if (matches.size() > 0) 
			{
				TextBuilder builder = new TextBuilder(message.getHtmlBody());
				Iterator iterator = matches.iterator();
				while( iterator.hasNext() )
				{
					String imgPath = ((ParseResult)iterator.next()).getGroups().getGroup(1).getValue();
					if ((imgPath != null) && !StringHelper.areEqual(imgPath, StringHelper.EMPTY)) 
					{
						builder.replace(imgPath, StringHelper.EMPTY);
					}
				}
				
				message.setHtmlBody(builder.toString());
			}
		}
		
		if (!StringHelper.isNullOrEmpty(message.getHtmlBody()))
		{
			message.setHtmlBody(StringHelper.replace(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}), StringHelper.EMPTY));
			if (StringHelper.contains(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}))) 
			{
				String pattern = EncodedStrings.decode(new byte[]{});
				TextBuilder builder = new TextBuilder(message.getHtmlBody());
				// The pattern is applied to the reversed body, so each match is reversed back
				Matcher matches = Pattern.compile( (
						new StringBuilder(pattern)).reverse().toString(), 
						32).matcher((new StringBuilder(message.getHtmlBody())).reverse());
				while(matches.find()) 
				{
					String content = (new StringBuilder(matches.group())).reverse().toString();
					if (!StringHelper.areEqual(content, StringHelper.EMPTY) && PathSplitter.isPath(content, EncodedStrings.decode(new byte[]{})))
					{
						builder.replace(content, StringHelper.replace(content, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{})));
					}
				}
				message.setHtmlBody(builder.toString());
			}
			
			if (StringHelper.indexOf(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()) == -1)
			{   
                int tagIndex = StringHelper.indexOf(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()); 
                if (tagIndex > 0) 
				{
					TextBuilder builder = new TextBuilder(1024);
					builder.appendFormat(EncodedStrings.decode(new byte[]{}), new Object [] { message.defaultEncoding.getName() });
					builder.append(StringHelper.substring(message.getHtmlBody(), tagIndex, message.getHtmlBody().length() - tagIndex));
					message.setHtmlBody(builder.toString());
				}
			}
			else if ((message.getSubjectCharset() != null && message.defaultEncoding != null) && 
				CodePageUtils.areEncodingsEqual(message.defaultEncoding, EncodingProvider.getDefaultInstance())) 
			{
				String bodyTmp = this.withEncodingName(message.getHtmlBody(), message.getSubjectCharset() );
				if (!StringHelper.isNullOrEmpty(bodyTmp))
				{
					message.setHtmlBody(bodyTmp);
				}
			}
			else if (message.defaultEncoding != null) 
			{
				String bodyStr = this.withEncodingName(message.getHtmlBody(), message.defaultEncoding);
				if (!StringHelper.isNullOrEmpty(bodyStr))
				{
					message.setHtmlBody(bodyStr);
				}
			}
		}
		else if (message.plainTextBody != null) 
		{
			String bodyStr = message.getEncoding() != null?TextCodec.decodeTextWith(message.plainTextBody, message.getEncoding().equals(EncodingProvider.getDefaultInstance()) ? EncodingProvider.getFallback() : message.getEncoding()): TextCodec.decodeText(message.plainTextBody);
			message.setHtmlBody(bodyStr);
		}
		else 
		{
			message.setHtmlBody(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[] { message.defaultEncoding.getName() }));
		}
		if ((mhtFormatOptions & 1) == 1) 
		{
			MhtBodyFormatter formatter = new MhtBodyFormatter(options);
			formatter.formatWithFlags(message, mhtFormatOptions);
		}
		else 
		{
			message.setHtmlBody(MhtBodyFormatter.insertIntoBody(message.getHtmlBody(), options.getCssStyles()));
		}
		
		if ((mhtFormatOptions & 2) != 2)
		{
			for (int i = message.getAttachments().size() - 1; i >= 0; i--)
			{
			    if (!message.getAttachments().get_Item(i).getContentDisposition().getInline()) 
				{
					message.getAttachments().removeAt(i);
				}
			}
		}
		
		if ((mhtFormatOptions & 8) == 8) 
		{
			for( AlternateView view : message.getAlternateViews() )
			{
				view.setTransferEncoding(3);
				Iterator i$ = view.getLinkedResources().iterator();
				while(i$.hasNext()) 
				{
					LinkedResource resource = (LinkedResource)i$.next();
					resource.setTransferEncoding(3);
				}
			}
			
			for(  Attachment attachment : message.getAttachments() )
			{
				attachment.setTransferEncoding(3);
			}
			
			for(  LinkedResource resource2 : message.getLinkedResources() )
			{
				resource2.setTransferEncoding(3);
			}
		}
		
		String headerValue = message.getHeaders().get_Item(EncodedStrings.decode(new byte[]{}));
		message.getHeaders().clear();
		if (!StringHelper.isNullOrEmpty(headerValue))
		{
			message.getHeaders().set_Item(EncodedStrings.decode(new byte[]{}), headerValue);
		}
		
		message.getHeaders().set_Item(ErrorCodeTable.nameAt(16), EncodedStrings.decode(new byte[]{}));
		return message;
	}

	private String withEncodingName(String htmlContent, EncodingProvider encoding) 
	{
		String retContent = StringHelper.EMPTY;
		int markerIndex = StringHelper.indexOf(htmlContent, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize());
		if (markerIndex != -1) 
		{
			int separatorIndex = StringHelper.indexOfFrom(htmlContent, ">", markerIndex);
			
			retContent = StringHelper.replace(
					htmlContent, 
					StringHelper.substring(htmlContent, 
							markerIndex + EncodedStrings.decode(new byte[]{}).length(),
							separatorIndex - (markerIndex + EncodedStrings.decode(new byte[]{}).length())),
							StringHelper.concatValues(new Object[] { encoding.getName(), Character.valueOf('"') })); 
		}
		return retContent;
	}

	static EncodingProvider getCharsetFromHtml(String htmlContent) 
	{
		if (StringHelper.isNullOrEmpty(htmlContent)) 
		{
			return null;
		}
		EncodingProvider encoding = null;
		int separatorIndex = StringHelper.lastIndexOf(htmlContent, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize());
		if (separatorIndex != -1) 
		{
			int baseContentIndex = StringHelper.indexOfFrom(htmlContent, ">", separatorIndex);
			String baseContent = StringHelper.substring(
					htmlContent, 
					separatorIndex + EncodedStrings.decode(new byte[]{}).length(),
					baseContentIndex - (separatorIndex + EncodedStrings.decode(new byte[]{}).length()));
			
			try 
			{
				String charsetName = StringHelper.replace(baseContent,"\"",StringHelper.EMPTY );
				encoding = CodePageUtils.getEncodingByName(charsetName);
			}
			catch (RuntimeException ex) {}
		}
		return encoding;
	}

	
	/**
	 * Saves message to specified stream
	 * @param stream The stream
	 * @param options The HtmlSaveOptions
	 */
	private void writeHtml(Stream stream, HtmlSaveOptions options) 
	{
		try 
		{
			this.conversionProgressHandler = options.getCustomProgressHandler();
			ProgressEventHandlerInfo eventHandlerEventArgs = new ProgressEventHandlerInfo();
			String htmlBody = StringHelper.EMPTY;
			if (this.defaultEncoding != null)
			{
				htmlBody = this.withEncodingName(this.getHtmlBody(), this.defaultEncoding);
			}
			
			htmlBody = StringHelper.isNullOrEmpty(htmlBody) ? this.getHtmlBody() : htmlBody;
			
			if ((options.getHtmlFormatOptions() & 1) == 1) 
			{
				BooleanFlags flags = new BooleanFlags();
				flags.setFlag1((options.getHtmlFormatOptions() & 2) == 2);
				flags.setFlag4((options.getHtmlFormatOptions() & 4) == 4);
				flags.setFlag2((options.getHtmlFormatOptions() & 8) == 8);
				flags.setFlag5((options.getHtmlFormatOptions() & 16) == 16);
				flags.setFlag6((options.getHtmlFormatOptions() & 32) == 32);
				flags.setFlag7((options.getHtmlFormatOptions() & 64) == 64);
				flags.setFlag3(true);
				
				MhtBodyFormatter formatter = new MhtBodyFormatter();
				TextBuilder headerHtml = formatter.buildHeader(this, flags.copy()); 
				
				if (headerHtml.length() > 0) 
				{
					headerHtml.append(EncodedStrings.decode(new byte[]{}));
				}
				
				if (StringHelper.isNullOrEmpty(htmlBody) && !StringHelper.isNullOrEmpty(this.plainTextBody)) 
				{
					htmlBody = TextCodec.decodeTextWith(this.plainTextBody, this.getEncoding());
				}
				
				HtmlDocument doc = new HtmlDocument();
				doc.setText(MhtBodyFormatter.insertIntoBody(htmlBody, formatter.getCssStyles()));
				htmlBody = doc.transform(headerHtml.toString()); 
			}
			
			List<AttachmentBase> resourcesList = new List<AttachmentBase>();
			
			for( LinkedResource linkedResource: this.getLinkedResources() )
			{
				resourcesList.addItem( linkedResource );
			}
			for( Attachment attachment : this.getAttachments() )
			{
				resourcesList.addItem( attachment );
			}
			
			AlternateView view = this.getHtmlAlternateView();
			if(view  != null )
			{
			    for(LinkedResource linkedResource : view.getLinkedResources() )
				{
					resourcesList.addItem( linkedResource );
				}
			}
			
			eventHandlerEventArgs.setEventType(0);
			eventHandlerEventArgs.setTotalMimePartCount(options.getEmbedResources() && resourcesList.size() != 0 ? resourcesList.size() + 1 : 1);
			raiseProgress(eventHandlerEventArgs);
			
			if (!StringHelper.isNullOrEmpty(htmlBody)) 
			{
				eventHandlerEventArgs.setEventType(1);
				eventHandlerEventArgs.setSavedMimePartCount(1);
				raiseProgress(eventHandlerEventArgs);
			}
			
			if (options.getEmbedResources()) 
			{
				for( AttachmentBase emb : resourcesList)
				{
				    htmlBody = embedResource(htmlBody, emb);
					if (!StringHelper.isNullOrEmpty(htmlBody)) 
					{
						 eventHandlerEventArgs.setEventType(1);
						 eventHandlerEventArgs.setSavedMimePartCount( eventHandlerEventArgs.getSavedMimePartCount() + 1);
						 raiseProgress(eventHandlerEventArgs);
					}
				}
			}
			else if (options.getSaveResourceHandler() != null) 
			{
				for( AttachmentBase emb : resourcesList)
				{
					String[] content = new String[] {null};
					options.getSaveResourceHandler().invoke(emb, content);
					htmlBody = replaceResourceReference(htmlBody, emb, content[0]);
					if (!StringHelper.isNullOrEmpty(htmlBody)) 
					{
						eventHandlerEventArgs.setEventType(1);
						eventHandlerEventArgs.setSavedMimePartCount( eventHandlerEventArgs.getSavedMimePartCount() + 1);
						raiseProgress(eventHandlerEventArgs);
					}
				}
			}
			
			if (StringHelper.isNullOrEmpty(htmlBody) && !StringHelper.isNullOrEmpty(this.plainTextBody)) 
			{
				htmlBody = TextCodec.decodeTextWith(this.plainTextBody, this.getEncoding());
			}
			
			if (StringHelper.indexOf(htmlBody, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()) < 0 && 
				StringHelper.indexOf(htmlBody, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()) < 0) 
			{
				htmlBody = StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[] { htmlBody });
			}

			if( eventHandlerEventArgs.getSavedMimePartCount() == 0 )
			{
				eventHandlerEventArgs.setEventType(1);
				eventHandlerEventArgs.setSavedMimePartCount( 1 );
				raiseProgress(eventHandlerEventArgs);
			}
			
			EncodingProvider outputEncoding = this.getBodyCharset();
			if(outputEncoding == null)
			{
				outputEncoding = this.getEncoding();
			}
			
			StreamWriter writer = new StreamWriter(stream, outputEncoding);
			writer.write(htmlBody);
			writer.flush();
			
			eventHandlerEventArgs.setEventType(2);
			raiseProgress(eventHandlerEventArgs);
	    } 
		finally 
		{
			this.conversionProgressHandler = null;
	    }
	}

	/**
	 * Returns html body and replace references to MailMessage's attachments with actual contents (base64-encoded). 
	 * @param htmlBody The html body
	 * @param attachment The specified attachment.
	 * @return The new string.
	 */
	private static String embedResource(String htmlBody, AttachmentBase attachment) 
	{
		String mediaType = (attachment.getContentType() != null && !StringHelper.isNullOrEmpty(attachment.getContentType().getMediaType())) 
				? attachment.getContentType().getMediaType() : EncodedStrings.decode(new byte[]{});
		String replacement = StringHelper.format(
				EncodedStrings.decode(new byte[]{}),
				new Object[] { mediaType });
		
		String base64Str = Base64Utils.encode(((MemoryStream)attachment.getStream()).toArray());
		String replaceHtmlBody = StringHelper.format(
				EncodedStrings.decode(new byte[]{}), 
				new Object[] { attachment.getContentId() });
		
		if (!StringHelper.contains(htmlBody, replaceHtmlBody) && attachment.getSourcePart() != null) 
		{
			replaceHtmlBody = attachment.getSourcePart().getContentLocation();
		}
		return StringHelper.replace(htmlBody, replaceHtmlBody, StringHelper.concat(new String[] { replacement, base64Str }));
	}

	/**
	 * Replaces the reference to the resource with the given location
	 * @param htmlBody The specified htmlBody needs to be processed
	 * @param attachment The resource whose reference is replaced
	 * @param replacement The new location
	 * @return The new string
	 */
	private static String replaceResourceReference(
			String htmlBody, 
			AttachmentBase attachment, 
			String replacement) 
	{
		String replaceHtmlBody = StringHelper.format(
				EncodedStrings.decode(new byte[]{}), 
				new Object[] { attachment.getContentId() });
		
		return StringHelper.replace(htmlBody, replaceHtmlBody, replacement);
	}

		
	/**
	 * Gets the HTML alternate view.
	 * @return The HTML alternate view.
	 */
	final AlternateView getHtmlAlternateView() 
	{
		for( AlternateView view : this.getAlternateViews() )
		{
			if (view.getContentType() != null && 
					!StringHelper.isNullOrEmpty( view.getContentType().getMediaType() ) && StringHelper.matchesType(view.getContentType().getMediaType(), 
							MediaTypeNames.Text.HTML,
							(short) 5))
			{
				return view;
			}
			
		}
		return null;
	}

	/**
	 *  Gets the plain text alternate view.
	 * @return The plain text alternate view.
	 */
	final AlternateView getPlainTextAlternateView() 
	{
		for( AlternateView view : this.getAlternateViews() )
		{
			if (view.getContentType() != null && 
					!StringHelper.isNullOrEmpty(view.getContentType().getMediaType()) 
					&& StringHelper.matchesType(view.getContentType().getMediaType(), 
							MediaTypeNames.Text.PLAIN,
							(short) 5))
			{
				return view;
			}
		}
		return null;
	}

	/**
	 * Checks whether any alternate view or attachment has a content type matching the checked values
	 * @return true if such an alternate view or attachment exists
	 */
	private boolean hasMatchingAttachment() 
	{
		
		for( AttachmentBase attachment : this.getAllAttachmentBases() )
		{
			if (attachment.getContentType() != null && (StringHelper.endsWith(attachment.getContentType().getMediaType(), EncodedStrings.decode(new byte[]{})) ||
					(attachment.getContentType().getParameters().containsKey(EncodedStrings.decode(new byte[]{})) && StringHelper.matchesType(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{})), 
							EncodedStrings.decode(new byte[]{}),
							(short) 5))) || 
							((EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getMediaType()) || 
							EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getMediaType())) &&  
							(EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{}))) || 
							(EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getName()) &&  
							!EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{})))))))
			{
				return true; 
			}
		}
		
		return false;
	}

	
	/**
	 * Checks whether any alternate view or attachment has a content type parameter with the checked value
	 * @return true if such an alternate view or attachment exists
	 */
	private boolean hasMatchingParameter() 
	{
		for( AttachmentBase attachment : this.getAllAttachmentBases() )
		{
			if (attachment.getContentType() != null && 
					attachment.getContentType().getParameters().containsKey(EncodedStrings.decode(new byte[]{})) && 
					StringHelper.matchesType(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{})),
							EncodedStrings.decode(new byte[]{}),
							(short) 5))
			{
				return true;
			}
			
		}
		return false;
	}

	
	/**
	 * Gets the list of all attachment bases. The list including alternate views 
	 * @return The list of attachment bases.
	 */
	private List<AttachmentBase> getAllAttachmentBases() 
	{
		List<AttachmentBase> allAttachments = new List<AttachmentBase>();
		
		for( AttachmentBase attachment : this.getAlternateViews() )
		{
			allAttachments.addItem( attachment );
		}

		for( AttachmentBase attachment : this.getAttachments() )
		{
			allAttachments.addItem( attachment );
		}
			
		return allAttachments;
	}

	
	/**
	 * Replaces the old value, together with the text before it back to the last start marker,
	 * with the formatted new value when that marker comes after the last end marker
	 * @param body The HTML body.
	 * @param oldValue The old value to check.
	 * @param newValue The new value 
	 * @param isReplaced The replaced checker
	 * @return The replaced string
	 */
	private static String replaceWithContext(String body, String oldValue, String newValue, boolean[] isReplaced) 
	{
		isReplaced[0] = true;
		if (!StringHelper.isNullOrEmpty(body) && !StringHelper.isNullOrEmpty(oldValue) && !StringHelper.isNullOrEmpty(newValue)) 
		{
			int matchStart = StringHelper.indexOfOrdinal(body, oldValue);
			if (matchStart == -1) 
			{
				isReplaced[0] = false;
				return body;
			}
			
			String lastNonMatchedBody = StringHelper.substring(body, 0, matchStart);
			int multiReplaceStartPattern = StringHelper.lastIndexOf(lastNonMatchedBody, EncodedStrings.decode(new byte[]{}), (short)5 );
			int multiReplaceEndPattern = StringHelper.lastIndexOf(lastNonMatchedBody, EncodedStrings.decode(new byte[]{}), (short)5 );
			int tagStart = 0;
			String tagFormat = StringHelper.EMPTY;
			if (multiReplaceStartPattern > multiReplaceEndPattern) 
			{
				tagStart = multiReplaceStartPattern;
				tagFormat = EncodedStrings.decode(new byte[]{});
				String beforeRefTagString = StringHelper.substring(body, tagStart, matchStart + oldValue.length() - tagStart);
				return StringHelper.replace(body, beforeRefTagString, StringHelper.format(tagFormat, new Object[] { newValue }));
			}
			
			isReplaced[0] = false;
			return body;
		}
		return body;
	}

    private static final String PRIMARY_TEXT = StringDecoder.decode(new byte[] {});

    private static final String SECONDARY_TEXT = StringDecoder.decode(new byte[] {});

    private static String escapeRegexSpecials(String s) {
        s = StringHelper.replace(s, ".", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "+", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "[", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "]", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "$", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "^", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "(", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, ")", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "{", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "}", StringDecoder.decode(new byte[] {}));
        return s;
    }

    private String removeContentId(String contentId, String html) {
        String pattern = StringHelper.concat(new String[] {});
        PathSplitter splitter = new PathSplitter(pattern, 66);
        String regex = splitter.replace(html, StringHelper.EMPTY);
        return regex;
    }

    private void initializeDefaults() {
        this.getAlternateViews().clearedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsCleared(sender, e);
                }
            }

        });
        this.getAlternateViews().removedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, AlternateViewRemovedEventArgs e) {
                onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (AlternateViewRemovedEventArgs) e);
                }
            }

        });
        this.getAlternateViews().linkedResourceRemovedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getLinkedResources().removedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getAttachments().changedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAttachmentsChanged(sender, e);
                }
            }

        });
        this.getAlternateViews().changedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsChanged(sender, e);
                }
            }

        });
    }

    protected void unSubscribeFromEvents() {
        this.getAlternateViews().clearedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsCleared(sender, e);
                }
            }

        });
        this.getAlternateViews().removedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, AlternateViewRemovedEventArgs e) {
                onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (AlternateViewRemovedEventArgs) e);
                }
            }

        });
        this.getAlternateViews().linkedResourceRemovedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getLinkedResources().removedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getAttachments().changedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAttachmentsChanged(sender, e);
                }
            }

        });
        this.getAlternateViews().changedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsChanged(sender, e);
                }
            }

        });
    }

    private void onAlternateViewsChanged(Object sender, EventArgs e) {
        this.getHeaders().remove(StringDecoder.decode(new byte[] {}));
    }

    private void onAttachmentsChanged(Object sender, EventArgs e) {
        this.getHeaders().remove(StringDecoder.decode(new byte[] {}));
    }

    private void onAlternateViewRemoved(Object sender, AlternateViewRemovedEventArgs e) {
        if ((e.getAlternateView() == null) || (e.getAlternateView().getContentType() == null) || (StringHelper.isNullOrEmpty(e.getAlternateView().getContentType().getMediaType()))) {
            return;
        }
        String mediaType = e.getAlternateView().getContentType().getMediaType();
        {
            switch (mediaTypeSwitch.indexOf(mediaType)) {
                case 18:
                    plainTextBody = null;
                    break;
                case 19:
                    htmlBody = null;
                    break;
            }
        }
    }

    private void onAlternateViewsCleared(Object sender, EventArgs e) {
        plainTextBody = null;
        htmlBody = null;
    }

    private void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e) {
        String html = this.getHtmlBody();
        for (String contentId : e.getListContentId()) {
             {
                html = removeContentId(contentId, html);
            }
        }
        this.setHtmlBody(html);
    }

    private static final NameTable mediaTypeSwitch = new NameTable(
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}));


	// the media types and header names the load code switches on (hidden strings)
	private static final NameTable headerIndexer = new NameTable(
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}));

	// the message formats that load selects a reader by: EML, MSG, MHTML, EMLX, HTML, TNEF (hidden strings)
	private static final NameTable messageFormatIndexer = new NameTable(
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}),
		StringDecoder.decode(new byte[] {}));

	// a new body invalidates the MIME form that was loaded: the message is written anew
	private void clearBodyParts()
	{
		setMimeDirty(true);
		rawStream = null;
	}

	// whether an attachment is a detached signature (the second form of a signed message)
	private boolean hasInlineResources()
	{
		for (Attachment attachment : getAttachments())
		{
			String mediaType = attachment.getContentType() != null ? attachment.getContentType().getMediaType() : null;
			if (mediaType != null && (StringHelper.endsWith(StringHelper.toLowerInvariant(mediaType), "pkcs7-signature")))
			{
				return true;
			}
		}
		return false;
	}

	// whether an attachment is enveloped data (the second form of an encrypted message)
	private boolean hasCharsetParameter()
	{
		for (Attachment attachment : getAttachments())
		{
			ContentType type = attachment.getContentType();
			if (type != null && type.getMediaType() != null && StringHelper.endsWith(StringHelper.toLowerInvariant(type.getMediaType()), "pkcs7-mime"))
			{
				String smimeType = type.getParameters().get_Item("smime-type");
				if (smimeType == null || StringHelper.toLowerInvariant(smimeType).equals("enveloped-data"))
				{
					return true;
				}
			}
		}
		return false;
	}

	// a nested entity: a multipart is read part by part, anything else becomes an attachment
	private void processNestedEntity(MimeEntity entity)
	{
		if (ArrayHelper.as(entity, MultipartContent.class) != null)
		{
			processMultipartEntity(entity, false);
		}
		else if (ArrayHelper.as(entity, MimeContentEntity.class) != null)
		{
			addAttachmentPart((MimeContentEntity) entity, false);
		}
	}

	// a nested part met while loading: a multipart is loaded as a root, anything else becomes an attachment
	private void loadNestedPart(MimeEntity entity, boolean copyObject)
	{
		if (ArrayHelper.as(entity, MultipartContent.class) != null)
		{
			processRootEntity((MultipartContent) entity);
		}
		else if (ArrayHelper.as(entity, MimeContentEntity.class) != null)
		{
			addAttachmentPart((MimeContentEntity) entity, copyObject);
		}
	}
}
