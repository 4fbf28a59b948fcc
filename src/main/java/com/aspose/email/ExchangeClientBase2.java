package com.aspose.email;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.internal.numerics.ConvertHelper;
import com.aspose.email.internal.o.CredentialsHelper;
import com.aspose.email.internal.net.NtlmAuthHandler;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneContextType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.Iterator;
import java.util.List;

/**
 * Exchange Web Services client.
 * 
 */
abstract class ExchangeClientBase2 extends EWSClient {
	protected String mailboxAddress;
	protected boolean useSsl;
	protected String userName;
	protected String password;
	private ExchangeMailboxInfo cachedMailboxInfo;
	protected ServerVersionInfo serverVersion;
	private ExchangeImpersonationType impersonation;
	String charsetName;
	String currentCalendarFolderUri;
	TimeZoneDefinitionType timeZone;
	private boolean initialized;

	ExchangeClientBase2(String mailboxUri, ICredentials credentials, WebProxy proxy) {

		super(mailboxUri, credentials, proxy);
	}

	protected abstract void updateItemField(ObjectIdentifier objectId, String fieldName, String fieldValue);

	/**
	 * Updates appointment item in calendar folder.
	 * 
	 * @param appointment
	 *            Appointment to update.
	 * @param itemUri
	 *            Item to update.
	 */
	public abstract void updateAppointment(Appointment appointment, String itemUri);

	/**
	 * Creates new appointment in calendar folder.
	 * 
	 * @param appointment
	 *            Appointment to create.
	 * @param folderUri
	 *            Calendar folder URI.
	 */
	public abstract String createAppointment(Appointment appointment, String folderUri);

	protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

	static final KnownPropertyList knownProperties = KnownPropertyList.getValues();

	private boolean useSlashAsFolderSeparator;

	protected com.aspose.email.internal.threading.ManualResetEvent connectionResources = new com.aspose.email.internal.threading.ManualResetEvent(false);

	protected Dictionary<String, Integer> indexByName;

	private int nextIndex = 1;

	/**
	 * Timezone to use for all date and time related requests or responses.
	 */
	public String getTimezoneId() {
		synchronized (lock) {
			return charsetName;
		}
	}

	public void setTimezoneId(String value) {
		synchronized (lock) {
			charsetName = value;
		}
	}

	/**
	 * Gets URI of the calendar folder.
	 */
	public String getCurrentCalendarFolderUri() {
		synchronized (lock) {
			return currentCalendarFolderUri;
		}
	}

	/**
	 * Sets URI of the calendar folder.
	 * 
	 * @param value Value to set.
	 */
	public void setCurrentCalendarFolderUri(String value) {
		synchronized (lock) {
			currentCalendarFolderUri = value;
		}
	}

	/**
	 * Determines if slash ("/") should be used as folder separator.
	 */
	public boolean getUseSlashAsFolderSeparator() {
		synchronized (lock) {
			return useSlashAsFolderSeparator;
		}
	}

	/**
	 * Determines if slash ("/") should be used as folder separator.
	 * 
	 * @param value Value to set.
	 */
	public void setUseSlashAsFolderSeparator(boolean value) {
		synchronized (lock) {
			useSlashAsFolderSeparator = value;
		}
	}

	/**
	 * Gets a value indicating whether decompression is enabled.
	 */
	public boolean getEnableDecompression() {
		synchronized (lock) {
			return initialized;
		}
	}

	/**
	 * Sets a value indicating whether decompression is enabled.
	 * 
	 * @param value Value to set.
	 */
	public void setEnableDecompression(boolean value) {
		synchronized (lock) {
			initialized = value;
		}
	}

	private ExchangeImpersonationType getImpersonation() {
		synchronized (lock) {
			return impersonation;
		}
	}

	private void setImpersonation(ExchangeImpersonationType value) {
		synchronized (lock) {
			impersonation = value;
		}
	}

	protected ServerVersionInfo getServerVersion2() {
		return serverVersion;
	}

	/**
	 * Gets current mailbox info. This property is cached.
	 * 
	 * @return Mailbox info.
	 */
	public ExchangeMailboxInfo getMailboxInfo() {
		ExchangeMailboxInfo mailboxInfo = null;
		synchronized (lock) {
			mailboxInfo = cachedMailboxInfo;
		}
		if (mailboxInfo == null)
			cachedMailboxInfo = fetchMailboxInfo();

		return cachedMailboxInfo;
	}

	/**
	 * Service binding to access the Exchange server is initialized.
	 */
	protected SoapMessageProcessor createServiceBinding() {
		if (serviceBinding == null)
			serviceBinding = new SoapMessageProcessor();

		serviceBinding.setHeaders(getHeaders());
		serviceBinding.setCookieContainer(cookieContainer);
		serviceBinding.setCredentials(getCredentials());
		serviceBinding.setMailboxUri(getMailboxUri());
		serviceBinding.setSaajUrl(saajUrl);
		serviceBinding.setTimeout(getTimeout());
		serviceBinding.setRequestServerVersion(buildRequestServerVersion(getServerVersion2()));
		if (getProxy() != null)
			serviceBinding.setProxy(getProxy());

		serviceBinding.setImpersonation(getImpersonation());
		serviceBinding.setEnableDecompression(initialized);
		serviceBinding.setRequestOptions(getRequestOptions());

		if (timeZone != null) {
			TimeZoneContextType timeContext = new TimeZoneContextType();
			timeContext.setTimeZoneDefinition(timeZone);
			serviceBinding.setTimeZoneContext(timeContext);
		}

		if (useSsl) {
			CredentialsHelper helper = createCredentialsHelper(mailboxAddress, getCredentials().getCredential(null, null));
			serviceBinding.getAuthenticationSettings().setAuthHandler(new NtlmAuthHandler());
			serviceBinding.getAuthenticationSettings().getAuthHandler().setCredentialsHelper(helper);
		}
		serviceBinding.setReconnectCount(this.getReconnectCount());
		return serviceBinding;
	}

	/**
	 * Fetches current mailbox info.
	 * 
	 * @return Mailbox info.
	 */
	public ExchangeMailboxInfo fetchMailboxInfo() {
		MailboxFolderUris mailbox = null;
		long size = 0L;
		MailboxFolderUris[] mailboxArray = new MailboxFolderUris[] { mailbox };
		long[] sizeArray = new long[] { size };
		loadFolderUris(null, mailboxArray, sizeArray);
		mailbox = mailboxArray[0];
		size = sizeArray[0];

		synchronized (lock) {
			cachedMailboxInfo = mailbox;
			return cachedMailboxInfo;
		}
	}

	/**
	 * Gets URI information of the specified mailbox.
	 * 
	 * @param mailboxEmail
	 *            Mailbox email address.
	 * @return Mailbox info.
	 */
	public ExchangeMailboxInfo getMailboxInfo(String mailboxEmail) {
		if (StringHelper.isNullOrEmpty(mailboxEmail))
			return getMailboxInfo();

		MailboxFolderUris mailbox = null;
		long size = 0;
		MailboxFolderUris[] mailboxArray = new MailboxFolderUris[] { mailbox };
		long[] sizeArray = new long[] { size };
		loadFolderUris(mailboxEmail, mailboxArray, sizeArray);

		mailbox = mailboxArray[0];
		size = sizeArray[0];

		return mailbox;
	}

	private void loadFolderUris(String mailboxName, MailboxFolderUris[] mailbox, long[] size) {
		mailbox[0] = new MailboxFolderUris();

		DistinguishedFolderIdType[] distinguishedFolderIds = new DistinguishedFolderIdType[12];

		for (int i = 0; i < distinguishedFolderIds.length; i++) {
			distinguishedFolderIds[i] = new DistinguishedFolderIdType();
			if (!StringHelper.isNullOrEmpty(mailboxName)) {
				distinguishedFolderIds[i].setMailbox(new EmailAddressType());
				distinguishedFolderIds[i].getMailbox().setEmailAddress(mailboxName);
			}
		}

		distinguishedFolderIds[0].setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
		distinguishedFolderIds[1].setId(DistinguishedFolderIdNameType.CALENDAR);
		distinguishedFolderIds[2].setId(DistinguishedFolderIdNameType.CONTACTS);
		distinguishedFolderIds[3].setId(DistinguishedFolderIdNameType.DELETEDITEMS);
		distinguishedFolderIds[4].setId(DistinguishedFolderIdNameType.DRAFTS);
		distinguishedFolderIds[5].setId(DistinguishedFolderIdNameType.INBOX);
		distinguishedFolderIds[6].setId(DistinguishedFolderIdNameType.JOURNAL);
		distinguishedFolderIds[7].setId(DistinguishedFolderIdNameType.NOTES);
		distinguishedFolderIds[8].setId(DistinguishedFolderIdNameType.OUTBOX);
		distinguishedFolderIds[9].setId(DistinguishedFolderIdNameType.SENTITEMS);
		distinguishedFolderIds[10].setId(DistinguishedFolderIdNameType.TASKS);
		distinguishedFolderIds[11].setId(DistinguishedFolderIdNameType.JUNKEMAIL);

		GetFolderType getFolder = new GetFolderType();
		getFolder.setFolderIds(distinguishedFolderIds);
		getFolder.setFolderShape(new FolderResponseShapeType());
		getFolder.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
		getFolder.getFolderShape().setAdditionalProperties(
				new BasePathToElementType[] { toExtendedFieldType(KnownPropertyList.MESSAGE_SIZE) });

		GetFolderResponseType response = createServiceBinding().getFolder(getFolder);

		int errors = 0;
		size[0] = 0L;

		TextBuilder errorMessage = new TextBuilder(MessageDecoder.decode(new byte[] {}));
		int count = -1;

		if (response.getResponseMessages().getItems() != null) {
			for (FolderInfoResponseMessageType itemType : (List<FolderInfoResponseMessageType>) (List) response
					.getResponseMessages().getItems()) {
				count += 1;

				DistinguishedFolderIdNameType distinguishedId = distinguishedFolderIds[count].getId();

				if (itemType.getResponseClass() != ResponseClassType.SUCCESS) {
					errorMessage.appendFormat(MessageDecoder.decode(new byte[] {}),
							new Object[] { ConvertHelper.toDisplayString(distinguishedId), itemType.getMessageText() });
					errors += 1;
					continue;
				}

				if (itemType.getFolders() == null || itemType.getFoldersArray().length <= 0)
					continue;

				BaseFolderType folder = itemType.getFoldersArray()[0];
				String folderUri = describeFolderId(folder.getFolderId());

				if (folder.getExtendedProperty() != null && folder.getExtendedPropertyArray().length > 0) {
					size[0] += LongHelper.parse(folder.getExtendedPropertyArray()[0].getItem().toString());
				}

				switch (distinguishedId) {
				case MSGFOLDERROOT:
					mailbox[0].setRootUri(folderUri);
					break;
				case CALENDAR:
					mailbox[0].setCalendarUri(folderUri);
					break;
				case CONTACTS:
					mailbox[0].setContactsUri(folderUri);
					break;
				case DELETEDITEMS:
					mailbox[0].setDeletedItemsUri(folderUri);
					break;
				case DRAFTS:
					mailbox[0].setDraftsUri(folderUri);
					break;
				case INBOX:
					mailbox[0].setInboxUri(folderUri);
					if (folder.getExtendedProperty() != null && folder.getExtendedPropertyArray().length > 0) {
						size[0] = LongHelper.parse(folder.getExtendedPropertyArray()[0].getItem().toString());
					}
					break;
				case JOURNAL:
					mailbox[0].setJournalUri(folderUri);
					break;
				case NOTES:
					mailbox[0].setNotesUri(folderUri);
					break;
				case OUTBOX:
					mailbox[0].setOutboxUri(folderUri);
					break;
				case SENTITEMS:
					mailbox[0].setSentItemsUri(folderUri);
					break;
				case TASKS:
					mailbox[0].setTasksUri(folderUri);
					break;
				case JUNKEMAIL:
					mailbox[0].setJunkeMailsUri(folderUri);
					break;
				default:
					break;
				}
			}
		}

		// fails only when none of the folders could be resolved
		if (errors == distinguishedFolderIds.length)
			throw new ExchangeException(errorMessage.toString());
	}

	private RequestServerVersion buildRequestServerVersion(ServerVersionInfo serverVersion2) {
		ExchangeVersionType version = null;

		if (serverVersion2.getMajorVersionSpecified()) {
			switch (serverVersion2.getMajorVersion()) {
			case 8:
				if (serverVersion2.getMinorVersionSpecified()) {
					switch (serverVersion2.getMinorVersion()) {
					case 0:
						version = ExchangeVersionType.EXCHANGE_2007;
						break;
					default:
						version = ExchangeVersionType.EXCHANGE_2007_SP_1;
						break;
					}
				}
				break;
			case 14:
				if (serverVersion2.getMinorVersionSpecified()) {
					switch (serverVersion2.getMinorVersion()) {
					case 0:
						version = ExchangeVersionType.EXCHANGE_2010;
						break;
					case 1:
						version = ExchangeVersionType.EXCHANGE_2010_SP_1;
						break;
					default:
						version = ExchangeVersionType.EXCHANGE_2010_SP_2;
						break;
					}
				}
				break;
			case 15:
				if (serverVersion2.getMinorVersionSpecified()) {
					switch (serverVersion2.getMinorVersion()) {
					default:
						version = ExchangeVersionType.EXCHANGE_2013;
						break;
					}

				}
				break;
			}
		}

		RequestServerVersion requestVersion = new RequestServerVersion();
		requestVersion.setVersion(version);

		return requestVersion;
	}

	/**
	 * Moves item to another folder.
	 * 
	 * @param itemUri
	 *            Item URI.
	 * @param destinationFolderUri
	 *            Folder URI.
	 * @return ItemId for moved item in the destination folder.
	 */
	public String moveItem(String itemUri, String destinationFolderUri) {
		if (StringHelper.isNullOrEmpty(itemUri))
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));

		if (StringHelper.isNullOrEmpty(destinationFolderUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));

		ItemIdType itemIdType = new ItemIdType();
		itemIdType.setId(itemUri);

		MoveItemType moveItem = new MoveItemType();
		moveItem.setItemIds(new ItemIdType[] { itemIdType });
		moveItem.setToFolderId(new TargetFolderIdType());
		moveItem.getToFolderId().setItem(toBaseFolderId(destinationFolderUri));

		Iterator iterator = createServiceBinding().moveItem(moveItem).getResponseMessages().getItems().iterator();

		if (iterator.hasNext()) {
			ItemInfoResponseMessageType message = (ItemInfoResponseMessageType) iterator.next();
			if (message.getResponseClass() == ResponseClassType.ERROR
					|| (message.getResponseCodeSpecified() && message.getResponseCode() != ResponseCodeType.NO_ERROR))
				throw new AsposeInvalidOperationException(StringHelper.concat(new String[] {}));

			return message.getItems() != null && message.getItems().getItems() != null
					&& message.getItems().getItems().length >= 1 ? message.getItems().getItems()[0].getItemId()
							.getId() : null;
		}

		throw new AsposeInvalidOperationException(MessageDecoder.decode(new byte[] {}));
	}

	private com.aspose.email.system.collections.generic.List<ExtendedPropertyType> buildFollowUpProperties(
			FollowUpOptions followUpOptions) {
		com.aspose.email.system.collections.generic.List<ExtendedPropertyType> result = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();

		long flags = 0L;

		if (followUpOptions.getFlagRequest() != null)
			flags = ConvertHelper.convert(ConvertHelper.convert(flags, 10) | 1L, 10);

		if (followUpOptions.getRecipientsFlagRequest() != null)
			flags = ConvertHelper.convert(ConvertHelper.convert(flags, 10) | 8L, 10);

		if (ConvertHelper.convert(Long.valueOf(flags), 10) != 0L) {
			if (followUpOptions.getFlagRequest() != null)
				result.addItem(toExtendedPropertyType(KnownPropertyList.SWAPPED_TO_DO_DATA,
						Base64Utils.encode(followUpOptions.toFlagBytes(flags))));
			if (followUpOptions.getRecipientsFlagRequest() != null)
				result.addItem(toExtendedPropertyType(KnownPropertyList.FLAG_REQUEST,
						followUpOptions.getRecipientsFlagRequest()));

			result.addItem(toExtendedPropertyType(KnownPropertyList.FLAG_STRING, "0"));
			result.addItem(toExtendedPropertyType(KnownPropertyList.TO_DO_ITEM_FLAGS, UInt32Helper.format(flags, "")));
			result.addItem(toExtendedPropertyType(KnownPropertyList.FLAG_STATUS, "2"));

			if (DateTime.op_Inequality(followUpOptions.getRecipientsReminderDateTime(), DateTime.MinValue)) {
				result.addItem(toExtendedPropertyType(KnownPropertyList.REMINDER_SET, "1"));
				result.addItem(toExtendedPropertyType(KnownPropertyList.REMINDER_TIME, followUpOptions
						.formatDateTime(followUpOptions.getRecipientsReminderDateTime().Clone())));
				result.addItem(toExtendedPropertyType(KnownPropertyList.REPLY_TIME, followUpOptions
						.formatDateTime(followUpOptions.getRecipientsReminderDateTime().Clone())));
			} else
				result.addItem(toExtendedPropertyType(KnownPropertyList.REMINDER_SET, "0"));
		}

		if (!StringHelper.isNullOrEmpty(followUpOptions.getVotingButtons()))
			result.addItem(toExtendedPropertyType(KnownPropertyList.VERB_STREAM,
					Base64Utils.encode(followUpOptions.serializeVotingButtons())));

		if (!StringHelper.isNullOrEmpty(followUpOptions.getCategories()))
			result.addItem(toExtendedPropertyType(KnownPropertyList.KEYWORDS, followUpOptions.getCategories()));

		return result;
	}

	ItemType convertMailMessage(MailMessage message, boolean optimizeAppointmentRecording) {
		return createItemType(message, optimizeAppointmentRecording, 2);
	}

}
