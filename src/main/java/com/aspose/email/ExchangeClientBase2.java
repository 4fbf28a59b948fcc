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
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.ActionRunner;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectingSIDType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetFolderFieldType;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateFolderPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegatePermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FreeBusyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DayOfWeekType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.Duration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyViewOptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.LegacyFreeBusyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MeetingAttendeeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZone;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZoneTime;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.WorkingPeriod;
import com.aspose.email.system.TimeSpan;
import java.io.InputStream;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactsFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SmartResponseType;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentComparisonType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentModeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainsExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExistsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OrType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AffectedTaskOccurrencesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.internal.runtime.Boxing;
import com.aspose.email.internal.numerics.IntegerExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.internal.numerics.Decimal;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import java.io.ByteArrayOutputStream;
import com.aspose.email.internal.cryptography.Base64DecodeTransform;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import javax.xml.bind.JAXBElement;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindItemParentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotificationEventTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PullSubscriptionRequestType;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsReadFlagType;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseNotificationEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseObjectChangedEventType;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exchange Web Services client.
 * 
 */
abstract class ExchangeClientBase2 extends EWSClientBase {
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
    protected boolean initialized;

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
	
	protected com.aspose.email.system.collections.generic.Dictionary<String, String> customHeaders =
		new com.aspose.email.system.collections.generic.Dictionary<String, String>();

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

	@Override
	protected ServerVersionInfo getServerVersionInfo() {
		return getServerVersion2();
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
	 * The service binding to the Exchange server, set up for the current settings.
	 */
	protected SoapMessageProcessor getService() {
		return createServiceBinding();
	}

	protected SoapMessageProcessor getSoapMessageProcessor() {
		return createServiceBinding();
	}

	protected SoapMessageProcessor getSoapProcessor() {
		return createServiceBinding();
	}

	protected SoapMessageProcessor getBinding() {
		return createServiceBinding();
	}

	/**
	 * Service binding to access the Exchange server is initialized.
	 */
	protected SoapMessageProcessor createServiceBinding() {
		if (serviceBinding == null)
			serviceBinding = new SoapMessageProcessor();

		serviceBinding.setHeaders(getHeaders());
		serviceBinding.setServiceSettings(cookieContainer);
		serviceBinding.setCredentials(getCredentials());
		serviceBinding.setServerAddress(getMailboxUri());
		serviceBinding.setUrl(saajUrl);
		serviceBinding.setTimeout(getTimeout());
		serviceBinding.setRequestServerVersion(buildRequestServerVersion(getServerVersion2()));
		if (getProxy() != null)
			serviceBinding.setProxy(getProxy());

		serviceBinding.setImpersonation(getImpersonation());
		serviceBinding.setEnableDecompression(initialized);
		serviceBinding.setLogger(currentLogger());

		if (timeZone != null) {
			TimeZoneContextType timeContext = new TimeZoneContextType();
			timeContext.setTimeZoneDefinition(timeZone);
			serviceBinding.setTimeZoneContext(timeContext);
		}

		if (useSsl) {
			serviceBinding.getServiceSettings().setSettings(new NtlmAuthHandler());
			serviceBinding.getServiceSettings().getSettings().setCredentials(getCredentials());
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
	
	private ItemType createItemType(MailMessage message, boolean encodeHeaders, int itemSubmit) {
	    ItemType item = null;
	    switch (itemSubmit) {
	        case 0:
	            item = new ReplyToItemType();
	            break;
	        case 1:
	            item = new ReplyAllToItemType();
	            break;
	        case 2:
	            item = new MessageType();
	            break;
	        case 3:
	            item = new ForwardItemType();
	            break;
	        default:
	            throw new AsposeArgumentOutOfRangeException(CharUtils.decode(new byte[]{}), EnumExtensions.toString(ExchangeItemSubmitType.class, itemSubmit));
	    }
	    MemoryStream TempVar0 = new MemoryStream();
	    try {
	        MemoryStream ms = TempVar0;
	        message.writeTo(ms);
	        item.setMimeContent(new MimeContentType());
	        item.getMimeContent().setValue(Base64Utils.encode(ms.toArray()));
	    } finally {
	        if (TempVar0 != null) {
	            TempVar0.dispose();
	        }
	    }
	    MapiMessage mapiMessage;
	    if (message.attachments.size() == 1 && CharUtils.decode(new byte[]{}).equals(message.attachments.get_Item(0).getContentType().getMediaType()) && CharUtils.decode(new byte[]{}).equals(message.attachments.get_Item(0).getName())) {
	        mapiMessage = new TnefDocument(message.attachments.get_Item(0).getDataStream()).toMapiMessage();
	    } else {
	        mapiMessage = MapiMessage.fromMailMessage(message);
	    }
	    item.setItemClass(mapiMessage.getMessageClass());
	    MessageType itemMessageType = ArrayHelper.tryCast(item, MessageType.class);
	    if (itemMessageType != null) {
	        if (message.getFrom() != null && encodeHeaders == true) {
	            itemMessageType.setFrom(new SingleRecipientType());
	            itemMessageType.getFrom().setItem(new EmailAddressType());
	            itemMessageType.getFrom().getItem().setEmailAddress(message.getFrom().getAddress());
	            if (itemMessageType.getSender() == null) {
	                itemMessageType.setSender(new SingleRecipientType());
	                itemMessageType.getSender().setItem(new EmailAddressType());
	                itemMessageType.getSender().getItem().setEmailAddress(message.getFrom().getAddress());
	            }
	        }
	        if (message.getTo() != null && message.getTo().size() > 0 && encodeHeaders == true) {
	            itemMessageType.setToRecipients(new EmailAddressType[message.getTo().size()]);
	            for (int i = 0; i < message.getTo().size(); i++) {
	                itemMessageType.getToRecipients().add(new EmailAddressType());
	                if (StringHelper.isNullOrEmpty(message.getTo().get_Item(i).getId().getEWSId())) {
	                    itemMessageType.getToRecipients(i).setEmailAddress(message.getTo().get_Item(i).getAddress());
	                    itemMessageType.getToRecipients(i).setRoutingType(CharUtils.decode(new byte[]{}));
	                } else {
	                    itemMessageType.getToRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
	                    ItemIdType itemIdType = new ItemIdType();
	                    itemIdType.setId(message.getTo().get_Item(i).getId().getEWSId());
	                    itemMessageType.getToRecipients(i).setItemId(itemIdType);
	                }
	            }
	        }
	        if (message.getCC() != null && message.getCC().size() > 0 && encodeHeaders == true) {
	            itemMessageType.setCcRecipients(new EmailAddressType[message.getCC().size()]);
	            for (int i = 0; i < message.getCC().size(); i++) {
	                itemMessageType.getCcRecipients().add(new EmailAddressType());
	                if (StringHelper.isNullOrEmpty(message.getCC().get_Item(i).getId().getEWSId())) {
	                    itemMessageType.getCcRecipients(i).setEmailAddress(message.getCC().get_Item(i).getAddress());
	                    itemMessageType.getCcRecipients(i).setRoutingType(CharUtils.decode(new byte[]{}));
	                } else {
	                    itemMessageType.getCcRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
	                    ItemIdType itemIdType = new ItemIdType();
	                    itemIdType.setId(message.getCC().get_Item(i).getId().getEWSId());
	                    itemMessageType.getCcRecipients(i).setItemId(itemIdType);
	                }
	            }
	        }
	        if (message.getBcc() != null && message.getBcc().size() > 0 && encodeHeaders == true) {
	            itemMessageType.setBccRecipients(new EmailAddressType[message.getBcc().size()]);
	            for (int i = 0; i < message.getBcc().size(); i++) {
	                itemMessageType.getBccRecipients().add(new EmailAddressType());
	                if (StringHelper.isNullOrEmpty(message.getBcc().get_Item(i).getId().getEWSId())) {
	                    itemMessageType.getBccRecipients(i).setEmailAddress(message.getBcc().get_Item(i).getAddress());
	                    itemMessageType.getBccRecipients(i).setRoutingType(CharUtils.decode(new byte[]{}));
	                } else {
	                    itemMessageType.getBccRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
	                    ItemIdType itemIdType = new ItemIdType();
	                    itemIdType.setId(message.getBcc().get_Item(i).getId().getEWSId());
	                    itemMessageType.getBccRecipients(i).setItemId(itemIdType);
	                }
	            }
	        }
	    }
	    com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedPropertyListType = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
	    for (String key : message.getHeaders().getAllKeys()) {
	        String headerValue = ArrayHelper.tryCast(message.getHeaders().get_Item(key), String.class);
	        if (!StringHelper.isNullOrEmpty(headerValue)) {
	            PathToExtendedFieldType pathToExtIntelligentidentifier = new PathToExtendedFieldType();
	            pathToExtIntelligentidentifier.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
	            pathToExtIntelligentidentifier.setPropertyName(key);
	            pathToExtIntelligentidentifier.setPropertyType(MapiPropertyTypeType.STRING);
	            ExtendedPropertyType extendedTypeIntelligentidentifier = new ExtendedPropertyType();
	            extendedTypeIntelligentidentifier.setExtendedFieldURI(pathToExtIntelligentidentifier);
	            extendedTypeIntelligentidentifier.setItem(headerValue);
	            extendedPropertyListType.addItem(extendedTypeIntelligentidentifier);
	        }
	    }
	    for (Object intelligentidentifier : message.getPropertyValues().getKeys()) {
	        PropertyDescriptor messageClientExtIntelligentidentifier = ArrayHelper.tryCast(intelligentidentifier, PropertyDescriptor.class);
	        if (messageClientExtIntelligentidentifier != null) {
	            extendedPropertyListType.addItem(toExtendedPropertyType(messageClientExtIntelligentidentifier, message.getPropertyValues().get_Item(messageClientExtIntelligentidentifier)));
	        }
	    }
	    if (extendedPropertyListType.size() > 0) {
	        item.setExtendedProperty(extendedPropertyListType.toArray(new ExtendedPropertyType[0]));
	    }
	    return item;
	}
	
	/**
	 * Deletes the specified folder.
	 *
	 * @param folderUri
	 */
	public void deleteFolder(String folderUri) {
	    deleteFolder(folderUri, false);
	}

	/**
	 * Deletes the specified folder.
	 *
	 * @param folderUri
	 * @param deletePermanently
	 */
	public void deleteFolder(String folderUri, boolean deletePermanently) {
	    if (folderUri == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (StringHelper.areEqual(StringHelper.trim(folderUri), StringHelper.EMPTY)) {
	        throw new AsposeArgumentException(CharUtils.decode(new byte[]{}));
	    }
	    StringCollection folderUris = new StringCollection();
	    folderUris.addItem(folderUri);
	    deleteFolders(folderUris, deletePermanently);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folders
	 */
	public void deleteFolders(ExchangeFolderInfoCollection folders) {
	    if (folders == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (folders.size() == 0) {
	        return;
	    }
	    deleteFolders(folders, false);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folders
	 * @param deletePermanently
	 */
	public void deleteFolders(ExchangeFolderInfoCollection folders, boolean deletePermanently) {
	    if (folders == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (folders.size() == 0) {
	        return;
	    }
	    StringCollection folderUris = new StringCollection();
	    for (ExchangeFolderInfo folderInfo : folders) {
	        folderUris.addItem(folderInfo.getUri());
	    }
	    deleteFolders(folderUris, deletePermanently);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folderUris
	 */
	public void deleteFolders(StringCollection folderUris) {
	    if (folderUris == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (folderUris.size() == 0) {
	        return;
	    }
	    deleteFolders(folderUris, false);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folderUris
	 * @param deletePermanently
	 */
	public void deleteFolders(StringCollection folderUris, boolean deletePermanently) {
	    if (folderUris == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}), CharUtils.decode(new byte[]{}));
	    }
	    if (folderUris.size() == 0) {
	        return;
	    }
	    DeleteFolderType deleteFolder = new DeleteFolderType();
	    deleteFolder.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
	    deleteFolder.setFolderIds(new BaseFolderIdType[folderUris.size()]);
	    for (int i = 0; i < folderUris.size(); i++) {
	        deleteFolder.getFolderIds().add(toBaseFolderId(folderUris.get_Item(i)));
	    }
	    for (ResponseMessageType response : createServiceBinding().deleteFolder(deleteFolder).getResponseMessages().getItems()) {
	        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
	            throw new ExchangeException(StringHelper.format(CharUtils.decode(new byte[]{}), new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
	        }
	    }
	}

	private static String describeFolderId(FolderIdType folderId) {
	    return StringHelper.format(CharUtils.decode(new byte[]{}), new Object[]{ArrayHelper.box(folderId.getId().length()), folderId.getId(), folderId.getChangeKey()});
	}

	/**
	 * Returns the mailbox size.
	 *
	 * @return Mailbox size.
	 */
	@Deprecated
	public long getMailboxSize(String mailbox) {
	    long mailboxSize = 0;
	    // single-element arrays act as out parameters
	    MailboxFolderUris[] tempOut_mailboxFolderUris = {null};
	    long[] tempOut_mailboxSize = {mailboxSize};
	    loadFolderUris(mailbox, tempOut_mailboxFolderUris, tempOut_mailboxSize);
	MailboxFolderUris mailboxFolderUris = tempOut_mailboxFolderUris[0];
	mailboxSize = tempOut_mailboxSize[0];
	    return mailboxSize;
	}

	public long getMailboxSizeEx(String folderUri) {
	    return getFolderSize(folderUri);
	}
	  
	/**
	 * Returns the mailbox size.
	 *
	 * @return Mailbox size.
	 */
	public long getMailboxSize() {
	    return getFolderSize(getMailboxInfo().getRootUri());
	}

	public long getFolderSize(String folderUri) {
	    String uri = folderUri;
	    if (uri == null) {
	        uri = getMailboxInfo().getRootUri();
	    }
	    ExchangeFolderInfo currentFolderInfo = getFolderInfo(uri);
	    long size = currentFolderInfo.getSize();
	    ExchangeFolderInfoCollection folders = listSubFolders(currentFolderInfo.getUri());
	    for (ExchangeFolderInfo folderInfo : folders) {
	        size += getFolderSize(folderInfo.getUri());
	    }
	    return size;
	}

	private static MailAddressCollection toMailAddresses(EmailAddressType email, String defaultValue) {
	    EmailAddressType[] emails = null;
	    if (email != null) {
	        emails = new EmailAddressType[] { email };
	    }
	    return toMailAddresses(emails, defaultValue);
	}

	private static MailAddressCollection toMailAddresses(EmailAddressType[] emails, String defaultValue) {
	    MailAddressCollection addresses = new MailAddressCollection();
	    if (emails == null || emails.length == 0) {
	        if (defaultValue != null) {
	            addresses.addMailAddress(new MailAddress("", defaultValue, true));
	        }
	    } else {
	        for (int i = 0; i < emails.length; i++) {
	            addresses.addMailAddress(new MailAddress(emails[i].getEmailAddress(), emails[i].getName(), true));
	        }
	    }
	    return addresses;
	}

	private ExchangeMessageSummary toMailItemInfo(ItemType itemType) {
	    ExchangeMessageSummary mailItemInfo = new ExchangeMessageSummary();
	    //Read the headers
	    if (itemType.getInternetMessageHeaders() != null) {
	        for (InternetHeaderType headerValue : itemType.getInternetMessageHeaders().getInternetMessageHeader()) {
	            mailItemInfo.getHeaders().add(headerValue.getHeaderName(), headerValue.getValue());
	        }
	    }
	    if (StringHelper.isNullOrEmpty(mailItemInfo.getSubject())) {
	        mailItemInfo.setSubject(itemType.getSubject());
	    }
	    MessageType messageType = ArrayHelper.tryCast(itemType, MessageType.class);
	    PostItemType postItemType = ArrayHelper.tryCast(itemType, PostItemType.class);
	    mailItemInfo.setId((ArrayHelper.isInstance(itemType, TaskType.class)) ? formatItemId(itemType.getItemId()) : itemType.getItemId().getId());
	    mailItemInfo.setChangeKey(itemType.getItemId().getChangeKey());
	    mailItemInfo.setHasAttachments((itemType.hasAttachmentsSpecified()) && itemType.hasAttachments());
	    mailItemInfo.setSize((itemType.getSizeSpecified()) ? itemType.getSize().intValue() : 0L);
	    mailItemInfo.setLastModifiedTime((itemType.getLastModifiedTimeSpecified()) ? DateConverter2.toDateTime(itemType.getLastModifiedTime()) : DateTime.MinValue.Clone());
	    if (ArrayHelper.isInstance(itemType, TaskType.class)) {
	        mailItemInfo.setItemKind(3);
	    } else if (ArrayHelper.isInstance(itemType, CalendarItemType.class)) {
	        mailItemInfo.setItemKind(2);
	    } else if (ArrayHelper.isInstance(itemType, MessageType.class)) {
	        mailItemInfo.setItemKind(1);
	    } else if (ArrayHelper.isInstance(itemType, PostItemType.class)) {
	        mailItemInfo.setItemKind(4);
	    } else if (ArrayHelper.isInstance(itemType, ContactItemType.class)) {
	        mailItemInfo.setItemKind(5);
	    } else {
	        mailItemInfo.setItemKind(0);
	    }
	    if (messageType != null) {
	        if (messageType.getFrom() != null) {
	            mailItemInfo.setFrom(new MailAddress(messageType.getFrom().getItem().getEmailAddress(), messageType.getFrom().getItem().getName(), true));
	        }
	        mailItemInfo.setCc(toMailAddresses(messageType.getCcRecipientsArray(), messageType.getDisplayCc()));
	        mailItemInfo.setBcc(toMailAddresses(messageType.getBccRecipientsArray(), (String) null));
	        mailItemInfo.setTo(toMailAddresses(messageType.getToRecipientsArray(), messageType.getDisplayTo()));
	        if (messageType.getSender() != null && messageType.getSender().getItem() != null) {
	            mailItemInfo.setSender(MailAddress.to_MailAddress(toMailAddresses(messageType.getSender().getItem(), (String) null)));
	        }
	        mailItemInfo.setDateSent((messageType.getDateTimeSentSpecified()) ? DateConverter2.toDateTime(messageType.getDateTimeSent()) : DateTime.MinValue.Clone());
	        mailItemInfo.setDateReceived((messageType.getDateTimeReceivedSpecified()) ? DateConverter2.toDateTime(messageType.getDateTimeReceived()) : DateTime.MinValue.Clone());
	        mailItemInfo.setInternetMessageId(messageType.getInternetMessageId());
	        mailItemInfo.setRead(messageType.isRead());
	        mailItemInfo.setSubmitted(messageType.isSubmitted());
	        mailItemInfo.setDraft(messageType.isDraft());
	        mailItemInfo.setFromMe(messageType.isFromMe());
	        mailItemInfo.setResend(messageType.isResend());
	        mailItemInfo.setUnmodified(messageType.isUnmodified());
	    } else if (postItemType != null) {
	        if (postItemType.getFrom() != null && postItemType.getFrom().getItem() != null) {
	            mailItemInfo.setFrom(new MailAddress(postItemType.getFrom().getItem().getEmailAddress(), postItemType.getFrom().getItem().getName(), true));
	        }
	        mailItemInfo.setCc(toMailAddresses(ArrayHelper.cast(null, EmailAddressType[].class), postItemType.getDisplayCc()));
	        mailItemInfo.setTo(toMailAddresses(ArrayHelper.cast(null, EmailAddressType[].class), postItemType.getDisplayTo()));
	        mailItemInfo.setDateSent(DateConverter2.toDateTime(postItemType.getDateTimeSent()));
	        mailItemInfo.setInternetMessageId(postItemType.getInternetMessageId());
	        mailItemInfo.setRead(postItemType.isRead());
	        mailItemInfo.setSubmitted(postItemType.isSubmitted());
	        mailItemInfo.setDraft(postItemType.isDraft());
	        mailItemInfo.setFromMe(postItemType.isFromMe());
	        mailItemInfo.setResend(postItemType.isResend());
	        mailItemInfo.setUnmodified(postItemType.isUnmodified());
	    }
	    if (itemType.getExtendedProperty() != null && itemType.getExtendedProperty().size() > 0) {
	        for (ExtendedPropertyType extendedPropertyTypeIntelligentidentifier : itemType.getExtendedProperty()) {
	            PropertyDescriptor propertyDescriptor = toPropertyDescriptor(extendedPropertyTypeIntelligentidentifier.getExtendedFieldURI());
	            Object value = convertValue(propertyDescriptor, extendedPropertyTypeIntelligentidentifier.getItem(), this.charsetName);
	            mailItemInfo.getProperties().setProperty(propertyDescriptor, value);
	        }
	    }
	    if (itemType.getAttachments() != null && itemType.getAttachments().size() > 0) {
	        for (AttachmentType attachment : itemType.getAttachments().getItemAttachmentOrFileAttachment()) {
	            ExchangeAttachmentInfo[] tempOut_attachmentInfo = {null};
	            boolean add = fillAttachmentInfo(attachment, tempOut_attachmentInfo);
	        ExchangeAttachmentInfo attachmentInfo = tempOut_attachmentInfo[0];
	            if (add) {
	                mailItemInfo.getAttachments().addItem(attachmentInfo);
	            }
	        }
	    }
	    return mailItemInfo;
	}

	private static boolean fillAttachmentInfo(AttachmentType attachment, ExchangeAttachmentInfo[] attachmentInfo) {
	    if ((attachment == null)) {
	        attachmentInfo[0] = null;
	        return false;
	    }
	    attachmentInfo[0] = new ExchangeAttachmentInfo();
	    attachmentInfo[0].attachmentUri = attachment.getAttachmentId().getId();
	    attachmentInfo[0].name = attachment.getName();
	    if (attachment.getSizeSpecified()) {
	        attachmentInfo[0].size = attachment.getSize();
	    }
	    return true;
	}

	/**
	 * The type of the Exchange server
	 *
	 * @return The type of the Exchange server
	 */
	public int getExchangeType() {
	    switch (buildRequestServerVersion(getServerVersion2()).getVersion()) {
	        case EXCHANGE_2007:
	            return 0;
	        case EXCHANGE_2007_SP_1:
	            return 1;
	        case EXCHANGE_2010:
	            return 2;
	        case EXCHANGE_2010_SP_1:
	            return 3;
	        case EXCHANGE_2010_SP_2:
	            return 4;
	        case EXCHANGE_2013:
	            return 5;
	        default:
	            throw new AsposeException(CharUtils.decode(new byte[]{}));
	    }
	}

	/**
	 * Gets the server version.
	 *
	 * @return The server version.
	 */
	public int getServerVersion() {
	    return getExchangeType();
	}
	/**
	 * Gets the version info of the Exchange server.
	 *
	 * @return The version info.
	 */
	public String getVersionInfo() {
	    if (getServerVersion2() == null) {
	        getMailboxInfo();
	    }
	    return formatVersion(getServerVersion2());
	}
	private int nextRequestId = 1;

	/**
	 * Gets the number of reconnects.
	 *
	 * @return The number of reconnects.
	 */
	public int getReconnectCount() {
	    return nextRequestId;
	}
	/**
	 * Sets the number of reconnects.
	 *
	 * @param value The number of reconnects.
	 */
	public void setReconnectCount(int value) {
	    nextRequestId = IntMath.max(1, value);
	}
    
    protected java.lang.Object lock3 = new java.lang.Object();

	private String formatVersion(ServerVersionInfo info)
	{
		String version = StringHelper.EMPTY;
		if (info.getMajorVersionSpecified())
		{
			if (!info.getMinorVersionSpecified())
			{
				version = (IntegerHelper.formatInt32(info.getMajorVersion().intValue(), CultureHelper.getCulture()));
			}
			else if (!info.getMajorBuildNumberSpecified())
			{
				version = (StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(info.getMajorVersion()), ArrayHelper.box(info.getMinorVersion())}));
			}
			else if (!info.getMinorBuildNumberSpecified())
			{
				version = (StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(info.getMajorVersion()), ArrayHelper.box(info.getMinorVersion()), ArrayHelper.box(info.getMajorBuildNumber())}));
			}
			else
			{
				version = (StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(info.getMajorVersion()), ArrayHelper.box(info.getMinorVersion()), ArrayHelper.box(info.getMajorBuildNumber()), ArrayHelper.box(info.getMinorBuildNumber())}));
			}
		}
		return version;
	}

	public void saveMessage(final String messageUri, OutputStream stream)
	{
		ActionRunner.run(new StreamAction(stream)
		{
			@Override
			public void execute(Stream wrappedStream)
			{
				ExchangeClientBase2.this.saveMessageInternal(messageUri, wrappedStream);
			}
		});
	}

	public void saveMessageInternal(String messageUri, Stream stream)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		if (stream == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		MailMessage message = fetchMessage(messageUri);
		if (message != null)
			message.writeEml(stream);
	}

	public void saveMessage(String messageUri, String path)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(path))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		FileStream fileStream = new FileStream(path, 2, 2);
		try
		{
			saveMessageInternal(messageUri, fileStream);
			if (LicenseChecker.isLicensed())
				Metered.reportStreamLength(fileStream);
		}
		finally
		{
			if (fileStream != null) fileStream.dispose();
		}
	}

	private ItemType[] getItemsIdOnly(Iterable<ItemIdType> itemIds)
	{
		return fetchItems(itemIds,DefaultShapeNamesType.ID_ONLY);
	}

	private ItemType[] fetchItems(Iterable<ItemIdType> itemIds, DefaultShapeNamesType shape)
	{
		if (itemIds == null) return new ItemType[0];
		com.aspose.email.system.collections.generic.List<ItemIdType> ids = new com.aspose.email.system.collections.generic.List<ItemIdType>();
		for (ItemIdType itemId : itemIds)
		{
			itemId.setChangeKey(null);
			ids.addItem(itemId);
		}
		if (ids.size() == 0) return new ItemType[0];

		GetItemType request = new GetItemType();
		request.setItemIds((BaseItemIdType[])ids.toArray(new BaseItemIdType[0]));
		request.setItemShape(new ItemResponseShapeType());
		request.getItemShape().setBaseShape(shape);
		GetItemResponseType response = createServiceBinding().getItem(request);
		com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
		TextBuilder errors = new TextBuilder();
		for (ItemInfoResponseMessageType message : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
		{
			if (message.getResponseClass() == ResponseClassType.ERROR)
			{
				if (errors.getLength() > 0) errors.appendLine();
				errors.appendFormat("Object(s) retrieving failed. Response code: {0}, Message text: {1}", new Object[] {ArrayHelper.box(message.getResponseCode()), message.getMessageText()});
				continue;
			}
			items.addItem(message.getItems().getItems()[0]);
		}
		if (errors.getLength() > 0) throw new ExchangeException(errors.toString());

		return (ItemType[])items.toArray(new ItemType[0]);
	}

	/** Marks the message as read.
	 * @param messageUri The message URI.
	 * <exception cref="ArgumentException">Parameter is null or empty string.</exception>*/
	public void setReadFlag(String messageUri)
	{
		setReadFlag(messageUri,true);
	}

	/** Marks the message as read or undread.
	 * @param messageUri The message URI.
	 * @param isRead Is read
	 * <exception cref="ArgumentException">Parameter is null or empty string.</exception>*/
	public void setReadFlag(String messageUri, boolean isRead)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		ItemIdType itemId = getItemsIdOnly(Array.toGenericList(new ItemIdType[]{toItemIdOrThrow(messageUri)}))[0].getItemId();
		SetItemFieldType setField = new SetItemFieldType();
		PathToUnindexedFieldType fieldPath = new PathToUnindexedFieldType();
		MessageType message = new MessageType();
		message.setRead(isRead);
		setField.setItem1(message);
		fieldPath.setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
		setField.setItem(fieldPath);
		ItemChangeType[] changes = new ItemChangeType[1];
		changes[0] = new ItemChangeType();
		changes[0].setUpdates(new ItemChangeDescriptionType[1]);
		changes[0].getUpdates().add(setField);
		changes[0].setItem(new ItemIdType());
		changes[0].getItem().setId(itemId.getId());
		changes[0].getItem().setChangeKey(itemId.getChangeKey());
		UpdateItemType request = new UpdateItemType();
		request.setItemChanges(changes);
		request.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
		request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
		UpdateItemResponseType response = createServiceBinding().updateItem(request);
		if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
	}

	public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public MailTips[] getMailTips(GetMailTipsOptions options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void createUserConfiguration(UserConfiguration userConfiguration)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void updateUserConfiguration(UserConfiguration userConfiguration)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void createInboxRule(InboxRule rule)
	{
		createInboxRule(rule,null);
	}

	public void createInboxRule(InboxRule rule, String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void updateInboxRule(InboxRule rule)
	{
		updateInboxRule(rule,null);
	}

	public void updateInboxRule(InboxRule rule, String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	protected EmailAddressType toEmailAddressType(MailAddress address)
	{
		EmailAddressType emailAddress = new EmailAddressType();
		if (StringHelper.isNullOrEmpty(address.getId().getEWSId()))
		{
			emailAddress.setEmailAddress(address.getAddress());
			emailAddress.setName(address.getDisplayName());
		}
		else
		{
			emailAddress.setMailboxType(MailboxTypeType.PRIVATE_DL);
			ItemIdType itemId = new ItemIdType();
			itemId.setId(address.getId().getEWSId());
			emailAddress.setItemId(itemId);
		}
		return emailAddress;
	}

	public void deleteInboxRule(String ruleId)
	{
		deleteInboxRule(ruleId,null);
	}

	public void deleteInboxRule(String ruleId, String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public InboxRule[] getInboxRules()
	{
		return getInboxRules(null);
	}

	public InboxRule[] getInboxRules(String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeStreamedItem[] exportItems(String... itemIds)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeConversation[] findConversations(String folderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void deleteConversationItems(String conversationId)
	{
		deleteConversationItems(conversationId,null);
	}

	public void deleteConversationItems(String conversationId, String contextFolderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void moveConversationItems(String conversationId, String destinationFolderId)
	{
		moveConversationItems(conversationId,null,destinationFolderId);
	}

	public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void copyConversationItems(String conversationId, String destinationFolderId)
	{
		copyConversationItems(conversationId,null,destinationFolderId);
	}

	public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void setConversationReadState(String conversationId, boolean isRead)
	{
		setConversationReadState(conversationId,null,isRead);
	}

	public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	/**
	 * Copies the item to the destination folder and returns the identifier of the new item.
	 */
	public String copyItem(String itemUri, String destinationFolderUri)
	{
		if (StringHelper.isNullOrEmpty(itemUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(destinationFolderUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		ItemIdType[] itemIds = new ItemIdType[1];
		itemIds[0] = new ItemIdType();
		itemIds[0].setId(itemUri);
		CopyItemType request = new CopyItemType();
		request.setItemIds(itemIds);
		request.setToFolderId(new TargetFolderIdType());
		request.getToFolderId().setItem(toBaseFolderId(destinationFolderUri));
		List responseMessages = createServiceBinding().copyItem(request).getResponseMessages().getItems();
		MessageType copiedMessage = null;
		for (ItemInfoResponseMessageType responseMessage : (List<ItemInfoResponseMessageType>) responseMessages)
		{
			if (responseMessage.getResponseClass() != ResponseClassType.ERROR && responseMessage.getItems() != null && responseMessage.getItems().getItems() != null && responseMessage.getItems().getItems().length >= 1)
			{
				copiedMessage = ArrayHelper.castAs(responseMessage.getItems().getItems()[0], MessageType.class);
			}
			else
				throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
		}
		if (copiedMessage == null)
			throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
		return copiedMessage.getItemId().getId();
	}

	public void emptyFolder(String folderUri)
	{
		emptyFolder(folderUri,0);
	}

	public void emptyFolder(String folderUri, int options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	/**
	 * Retrieves attachment data from the server.
	 * <param name="attachmentUri">Attachment ID</param>
	 * <returns>An attachment object, or null if none was returned.</returns>
	 */
	public Attachment fetchAttachment(String attachmentUri)
	{
		AttachmentCollection attachments = fetchAttachments(Array.toGenericList(new String[]{attachmentUri}),true);
		return attachments.size() > 0 ? attachments.get_Item(0) : null;
	}

	/**
	 * Retrieves multiple attachments from the server by their IDs.
	 * <exception cref="ArgumentNullException">attachment IDs are null</exception>
	 */
	public AttachmentCollection fetchAttachments(Iterable<String> attachmentIds, boolean includeContent)
	{
		if (attachmentIds == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> requestIds = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();
		for (String id : attachmentIds)
		{
			RequestAttachmentIdType requestId = new RequestAttachmentIdType();
			requestId.setId(id);
			requestIds.addItem(requestId);
		}
		RequestAttachmentIdType[] ids = (RequestAttachmentIdType[])requestIds.toArray(new RequestAttachmentIdType[0]);
		return ids.length < 1 ? new AttachmentCollection() : fetchAttachmentsById(ids, includeContent);
	}

	protected AttachmentCollection fetchAttachmentsById(RequestAttachmentIdType[] ids, boolean includeContent)
	{
		AttachmentCollection collection = new AttachmentCollection();
		Iterator<KeyValuePair<String, Attachment>> iterator = fetchAttachments(ids, includeContent).iterator();
		while (iterator.hasNext())
			collection.addItem(iterator.next().getValue());
		return collection;
	}

    /**
     * Fetches the given attachments from the server, keyed by their EWS id.
     **/
    private Dictionary<String, Attachment> fetchAttachments(RequestAttachmentIdType[] attachments, boolean loadMIMEContents) {
        if (attachments == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (attachments.length < 1) {
            return new Dictionary<String, Attachment>();
        }

        GetAttachmentType request = new GetAttachmentType();
        request.setAttachmentIds(attachments);
        request.setAttachmentShape(new AttachmentResponseShapeType());
        request.getAttachmentShape().setIncludeMimeContent(true);

        GetAttachmentResponseType response = this.createServiceBinding().getAttachment(request);
        Dictionary<String, Attachment> dic = new Dictionary<String, Attachment>();
        for (ResponseMessageType m : response.getResponseMessages().getItems()) {
            if ((m.getResponseClass() == ResponseClassType.SUCCESS) && (com.aspose.email.internal.runtime.ArrayHelper.isInstance(m, AttachmentInfoResponseMessageType.class))) {
                AttachmentInfoResponseMessageType msg = (AttachmentInfoResponseMessageType) ((m instanceof AttachmentInfoResponseMessageType) ? m : null);
                for (AttachmentType att : msg.getAttachments().getItemAttachmentOrFileAttachment()) {
                    if (att != null) {
                        Attachment attachment = toAttachment(att, loadMIMEContents);
                        if (attachment != null) {
                            if (!dic.containsKey(attachment.getAttachmentId().getEWSId())) {
                                dic.addItem(attachment.getAttachmentId().getEWSId(), attachment);
                            }
                        }
                    }
                }
            }
        }
        return dic;
    }

    private static Attachment toAttachment(AttachmentType at, boolean loadMIMEContents) {
        if (at == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        ContentType ct = null;
        MemoryStream stream = new MemoryStream();

        ct = (StringHelper.isNullOrEmpty(at.getContentType())) ? null : new ContentType(at.getContentType());

        FileAttachmentType att = com.aspose.email.internal.runtime.ArrayHelper.safeCast(at, FileAttachmentType.class);
        if (att != null) {
            // contact photos are skipped when requested
            if (att.isContactPhotoSpecified() && att.isContactPhoto() && loadMIMEContents) {
                return null;
            }

            if (att.getContent() != null) {
                stream = new MemoryStream(att.getContent());
            }
        } else if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(at, ItemAttachmentType.class)) {
            ItemType it = ((ItemAttachmentType) at).getItem();
            if (it.getMimeContent() != null) {
                stream = new MemoryStream(Base64Utils.fromBase64String(it.getMimeContent().getValue()));
            }

            if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(it, MessageType.class)) {
                ct = new ContentType(MessageDecoder.decode(new byte[] {}));
                if ((it.getMimeContent() != null) && (!StringHelper.isNullOrEmpty(it.getMimeContent().getCharacterSet()))) {
                    ct.setCharSet(it.getMimeContent().getCharacterSet());
                }

                if (!StringHelper.isNullOrEmpty(it.getSubject())) {
                    ct.setName(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringHelper.trim(it.getSubject(), new char[] {}) }));
                }
            }
        }

        Attachment attachment = new Attachment(stream, ct, at.getName(), at.getContentLocation(), at.getContentId());
        attachment.getAttachmentId().setEWSId(at.getAttachmentId().getId());
        return attachment;
    }

    /**
     * For the associated client this method loads the contents of the given attachments and contact photos.
     **/
    public void loadAttachmentContents(java.lang.Iterable<ContactPhoto> contactPhotos, java.lang.Iterable<Attachment> attachments) {
        com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> attachIds = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();

        for (ContactPhoto photo : contactPhotos) {
            if (photo == null) {
                continue;
            }

            RequestAttachmentIdType rat = new RequestAttachmentIdType();
            rat.setId(photo.getId().getEWSId());
            attachIds.addItem(rat);
        }

        for (Attachment att : attachments) {
            if (att == null) {
                continue;
            }

            RequestAttachmentIdType rat = new RequestAttachmentIdType();
            rat.setId(att.getAttachmentId().getEWSId());
            attachIds.addItem(rat);
        }

        RequestAttachmentIdType[] attachmentIds = (RequestAttachmentIdType[]) attachIds.toArray(new RequestAttachmentIdType[] {});
        if (attachmentIds.length < 1) {
            return;
        }

        Dictionary<String, Attachment> dic = this.fetchAttachments(attachmentIds, false);
        for (KeyValuePair<String, Attachment> kvp : dic) {
            for (ContactPhoto photo : contactPhotos) {
                if (photo != null && StringHelper.areEqual(kvp.getKey(), photo.getId().getEWSId())) {
                    photo.setData(((MemoryStream) kvp.getValue().getDataStream()).toArray());
                }
            }
            for (Attachment att : attachments) {
                if (att != null && StringHelper.areEqual(kvp.getKey(), att.getAttachmentId().getEWSId())) {
                    att.setDataStream(kvp.getValue().getDataStream());
                }
            }
        }
    }

    /**
     * For the associated client this method loads the contents of the given MAPI attachments and contact photos.
     **/
    public void loadMapiAttachmentContents(java.lang.Iterable<ContactPhoto> contactPhotos, java.lang.Iterable<MapiAttachment> attachments) {
        com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> attachIds = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();

        for (ContactPhoto photo : contactPhotos) {
            if (photo == null) {
                continue;
            }

            RequestAttachmentIdType rat = new RequestAttachmentIdType();
            rat.setId(photo.getId().getEWSId());
            attachIds.addItem(rat);
        }

        for (MapiAttachment att : attachments) {
            if (att == null) {
                continue;
            }

            RequestAttachmentIdType rat = new RequestAttachmentIdType();
            rat.setId(att.getItemId());
            attachIds.addItem(rat);
        }

        RequestAttachmentIdType[] attachmentIds = (RequestAttachmentIdType[]) attachIds.toArray(new RequestAttachmentIdType[] {});
        if (attachmentIds.length < 1) {
            return;
        }

        Dictionary<String, Attachment> dic = this.fetchAttachments(attachmentIds, false);
        for (KeyValuePair<String, Attachment> kvp : dic) {
            for (ContactPhoto photo : contactPhotos) {
                if (photo != null && StringHelper.areEqual(kvp.getKey(), photo.getId().getEWSId())) {
                    photo.setData(((MemoryStream) kvp.getValue().getDataStream()).toArray());
                }
            }
            for (MapiAttachment att : attachments) {
                if (att != null && StringHelper.areEqual(kvp.getKey(), att.getItemId())) {
                    MemoryStream ms = new MemoryStream();

                    byte[] buf = new byte[1024 * 1024];
                    int count = 0;
                    while ((count = kvp.getValue().getDataStream().read(buf, 0, buf.length)) > 0) {
                        ms.write(buf, 0, count);
                    }

                    att.setBinaryData(ms.toArray());
                }
            }
        }
    }

    // ------------------------ Public Folder Mailbox Related Methods ----------------------------------------------------
    /**
     * Sets the Public Folder to be enabled for mails.
     * 
     * @param folderUri The URI of the Public Folder.
     **/
    public void mailEnablePublicFolder(String folderUri) {
        this.setPublicFolderMailEnabled(folderUri, true);
    }

    /**
     * Sets the Public Folder to be disabled for mails.
     * 
     * @param folderUri The URI of the Public Folder.
     **/
    public void mailDisablePublicFolder(String folderUri) {
        this.setPublicFolderMailEnabled(folderUri, false);
    }

    private void setPublicFolderMailEnabled(String folderUri, boolean enabled) {
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        PathToExtendedFieldType field = new PathToExtendedFieldType();
        field.setPropertyTag(MessageDecoder.decode(new byte[] {}));
        field.setPropertyType(MapiPropertyTypeType.BOOLEAN);

        ExtendedPropertyType ep = new ExtendedPropertyType();
        ep.setExtendedFieldURI(field);
        ep.setItem(enabled ? "1" : "0");

        FolderType folder = new FolderType();
        folder.setExtendedProperty(new ExtendedPropertyType[] { ep });


        SetFolderFieldType sf = new SetFolderFieldType();
        sf.setItem(field);
        sf.setItem1(folder);

        PathToExtendedFieldType field2 = new PathToExtendedFieldType();
        field2.setPropertyTag(MessageDecoder.decode(new byte[] {}));
        field2.setPropertyType(MapiPropertyTypeType.BOOLEAN);

        ExtendedPropertyType ep2 = new ExtendedPropertyType();
        ep2.setExtendedFieldURI(field2);
        ep2.setItem(enabled ? "1" : "0");

        FolderType folder2 = new FolderType();
        folder2.setExtendedProperty(new ExtendedPropertyType[] { ep2 });

        SetFolderFieldType sf2 = new SetFolderFieldType();
        sf2.setItem(field2);
        sf2.setItem1(folder2);

        FolderChangeType change = new FolderChangeType();
        change.setItem(toBaseFolderId(folderUri));
        change.setUpdates(new FolderChangeDescriptionType[] { sf2, sf });

        UpdateFolderType request = new UpdateFolderType();
        request.setFolderChanges(new FolderChangeType[] { change });

        UpdateFolderResponseType response = this.createServiceBinding().updateFolder(request);
        if (response.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { com.aspose.email.internal.runtime.ArrayHelper.box(response.getResponseMessages().getItems().get(0).getResponseCode()), response.getResponseMessages().getItems().get(0).getMessageText() }));
        }
    }

    // ------------------------ Public Folder Mailbox Related Methods End----------------------------------------------------
    /**
     * Gets the detail information of the specified folder.
     * 
     * @param folder The path of the folder.
     * @return The folder information.
     **/
    public ExchangeFolderInfo getFolderInfo(String folder) {
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        GetFolderType request = new GetFolderType();
        request.setFolderIds(new BaseFolderIdType[] { toBaseFolderId(folder) });
        request.setFolderShape(new FolderResponseShapeType());
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getFolderShape().setAdditionalProperties(new BasePathToElementType[] {  });
        request.getFolderShape().getAdditionalProperties().add(toExtendedFieldType(KnownPropertyList.MESSAGE_SIZE));

        GetFolderResponseType response = this.createServiceBinding().getFolder(request);
        if (response.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { com.aspose.email.internal.runtime.ArrayHelper.box(response.getResponseMessages().getItems().get(0).getResponseCode()), response.getResponseMessages().getItems().get(0).getMessageText() }));
        }

        FolderInfoResponseMessageType folderResult = (FolderInfoResponseMessageType) ((response.getResponseMessages().getItems().get(0) instanceof FolderInfoResponseMessageType) ? response.getResponseMessages().getItems().get(0) : null);
        return this.toExchangeFolderInfo(folderResult.getFoldersArray()[0]);
    }

    /**
     * Adds the impersonation to the request. This impersonation will be applied until reset explicitly using the
     * resetImpersonation function.
     * 
     * @param valueType The kind of value that identifies the impersonated user.
     * @param value The value that identifies the impersonated user.
     **/
    public void impersonateUser(int valueType, String value) {
        ExchangeImpersonationType exImp = new ExchangeImpersonationType();
        exImp.setConnectingSID(new ConnectingSIDType());
        switch (valueType) {
            case 0:
                exImp.getConnectingSID().setPrimarySmtpAddress(value);
                break;
            case 1:
                exImp.getConnectingSID().setPrincipalName(value);
                break;
            case 2:
                exImp.getConnectingSID().setSID(value);
                break;
            case 3:
                exImp.getConnectingSID().setSmtpAddress(value);
                break;
            default:
                throw new AsposeException(MessageDecoder.decode(new byte[] {}));
        }

        this.setImpersonation(exImp);
    }

    /**
     * Resets the impersonation.
     **/
    public void resetImpersonation() {
        this.setImpersonation((ExchangeImpersonationType) null);
    }

    // ------------------------ Delegate Access Related Methods ----------------------------------------------------
    /**
     * Delegate access to the mailbox to the specified delegate.
     * 
     * @param delegateSmtpAddress The SMTP Email ID of the delegate.
     * @param permissionLevel The additional permission the user has.
     * @param mailbox The mailbox to which access is delegated.
     **/
    public void delegateAccess(String delegateSmtpAddress, int permissionLevel, String mailbox) {
        if (StringHelper.isNullOrEmpty(delegateSmtpAddress)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        this.delegateAccess(new ExchangeDelegateUser(delegateSmtpAddress, permissionLevel), mailbox);
    }

    /**
     * Delegate access to the mailbox to the specified delegate.
     * 
     * @param delegateUser The delegate.
     * @param mailbox The mailbox to which access is delegated.
     **/
    public void delegateAccess(ExchangeDelegateUser delegateUser, String mailbox) {
        if (delegateUser == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        ExchangeDelegateUserCollection del = new ExchangeDelegateUserCollection();
        del.addItem(delegateUser);
        this.delegateAccess(del, mailbox);
    }

    /**
     * Delegate access to the mailbox to the specified delegates with additional permissions.
     * 
     * @param delegateUsers The list of delegates, which would be given access to the mailbox with the additional permissions.
     * @param mailbox The mailbox to which access is delegated.
     **/
    public void delegateAccess(ExchangeDelegateUserCollection delegateUsers, String mailbox) {
        if (delegateUsers == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (StringHelper.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        if (delegateUsers.size() == 0) {
            return;
        }

        if (this.createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(MessageDecoder.decode(new byte[] {}));
        }

        AddDelegateType request = new AddDelegateType();
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setDelegateUsers(new DelegateUserType[delegateUsers.size()]);
        for (int i = 0; i < delegateUsers.size(); i++) {
            request.getDelegateUsers().add(toDelegateUserType(delegateUsers.get_Item(i)));
        }

        AddDelegateResponseMessageType response = this.createServiceBinding().addDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { com.aspose.email.internal.runtime.ArrayHelper.box(response.getResponseCode()), response.getMessageText() }));
        }

        checkDelegateResponses(response.getResponseMessagesArray(), request.getDelegateUsersArray());
    }

    /**
     * Gets the list of delegates of the specified mailbox.
     * 
     * @param mailbox The mailbox whose delegates are listed.
     * @return The delegates of the mailbox.
     **/
    public ExchangeDelegateUserCollection listDelegates(String mailbox) {
        if (StringHelper.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        if (this.createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(MessageDecoder.decode(new byte[] {}));
        }

        GetDelegateType request = new GetDelegateType();
        request.setIncludePermissions(true);
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        GetDelegateResponseMessageType response = this.createServiceBinding().getDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { com.aspose.email.internal.runtime.ArrayHelper.box(response.getResponseCode()), response.getMessageText() }));
        }

        ExchangeDelegateUserCollection userList = new ExchangeDelegateUserCollection();
        if ((response.getResponseMessages() != null) && (response.getResponseMessages().size() >= 0)) {
            for (DelegateUserResponseMessageType msg : response.getResponseMessagesArray()) {
                if (msg.getDelegateUser() != null) {
                    userList.addItem(toExchangeDelegateUser(msg.getDelegateUser()));
                }
            }

            return userList;
        } else {
            return userList;
        }
    }

    private ExchangeDelegateUser toExchangeDelegateUser(
            com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType delegateUserType) {
        if (delegateUserType == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUser delegateUser = new ExchangeDelegateUser();

        if (delegateUserType.getUserId() != null) {
            delegateUser.setUserInfo(toExchangeFolderUserInfo(delegateUserType.getUserId()));
        }

        if (delegateUserType.getDelegatePermissions() != null) {
            delegateUser.setFolderPermissions(toExchangeDelegatePermissions(
                    delegateUserType.getDelegatePermissions()));
        }

        // Option bits: 1 - receive copies of meeting messages, 2 - view private items
        if (delegateUserType.getReceiveCopiesOfMeetingMessagesSpecified()
                && delegateUserType.getReceiveCopiesOfMeetingMessages()) {
            delegateUser.setOptions(delegateUser.getOptions() | 1);
        }
        if (delegateUserType.getViewPrivateItemsSpecified() && delegateUserType.getViewPrivateItems()) {
            delegateUser.setOptions(delegateUser.getOptions() | 2);
        }

        return delegateUser;
    }

    private ExchangeDelegatePermissions toExchangeDelegatePermissions(
            DelegatePermissionsType delegatePermissionsType) {
        if (delegatePermissionsType == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegatePermissions permissions = new ExchangeDelegatePermissions();

        if (delegatePermissionsType.getCalendarFolderPermissionLevelSpecified()) {
            permissions.setCalendarFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getCalendarFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getContactsFolderPermissionLevelSpecified()) {
            permissions.setContactsFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getContactsFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getInboxFolderPermissionLevelSpecified()) {
            permissions.setInboxFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getInboxFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getJournalFolderPermissionLevelSpecified()) {
            permissions.setJournalFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getJournalFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getNotesFolderPermissionLevelSpecified()) {
            permissions.setNotesFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getNotesFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getTasksFolderPermissionLevelSpecified()) {
            permissions.setTasksFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getTasksFolderPermissionLevel()));
        }

        return permissions;
    }

    // Levels: 0 - none, 1 - reviewer, 2 - author, 3 - editor, 4 - custom
    private int toPermissionLevelValue(
            DelegateFolderPermissionLevelType delegateFolderPermissionLevelType) {
        switch (delegateFolderPermissionLevelType) {
            case AUTHOR:
                return 2;
            case CUSTOM:
                return 4;
            case EDITOR:
                return 3;
            case NONE:
                return 0;
            case REVIEWER:
                return 1;
            default:
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}),
                        new Object[]{ArrayHelper.box(delegateFolderPermissionLevelType)}));
        }
    }

    /**
     * Updates the specified delegate user of the mailbox.
     *
     * @param delegateUser Delegate user.
     * @param mailbox      Mailbox address.
     */
    public void updateDelegate(ExchangeDelegateUser delegateUser, String mailbox) {
        if (delegateUser == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUserCollection delegateUsers = new ExchangeDelegateUserCollection();
        delegateUsers.addItem(delegateUser);
        updateDelegates(delegateUsers, mailbox);
    }

    /**
     * Updates the specified delegate users of the mailbox.
     *
     * @param delegateUsers Delegate users.
     * @param mailbox       Mailbox address.
     */
    public void updateDelegates(ExchangeDelegateUserCollection delegateUsers, String mailbox) {
        if (delegateUsers == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }

        if (delegateUsers.size() == 0) {
            return;
        }

        if (createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(zbit.a(new byte[]{}));
        }

        UpdateDelegateType request = new UpdateDelegateType();

        if (!StringExtensions.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setDelegateUsers(new DelegateUserType[delegateUsers.size()]);

        for (int i = 0; i < delegateUsers.size(); i++) {
            request.getDelegateUsers().add(toDelegateUserType(delegateUsers.get_Item(i)));
        }

        UpdateDelegateResponseMessageType response = createServiceBinding().updateDelegate(request);

        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(zbit.a(new byte[]{}),
                    new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        checkDelegateResponses(response.getResponseMessagesArray(), request.getDelegateUsersArray());
    }

    private void checkDelegateResponses(DelegateUserResponseMessageType[] responseMessages,
                                        DelegateUserType[] delegateUsers) {
        TextBuilder errorMsgs = new TextBuilder();
        if (responseMessages != null && responseMessages.length > 0) {
            for (int i = 0; i < responseMessages.length; i++) {
                DelegateUserResponseMessageType responseMessage = responseMessages[i];
                if (responseMessage.getResponseClass() == ResponseClassType.ERROR) {
                    DelegateUserType delegateUser = responseMessage.getDelegateUser();
                    if (delegateUser == null) {
                        delegateUser = delegateUsers[i];
                    }
                    String user;
                    if (!StringExtensions.isNullOrEmpty(delegateUser.getUserId().getPrimarySmtpAddress())) {
                        user = delegateUser.getUserId().getPrimarySmtpAddress();
                    } else if (!StringExtensions.isNullOrEmpty(delegateUser.getUserId().getDisplayName())) {
                        user = delegateUser.getUserId().getDisplayName();
                    } else if (!StringExtensions.isNullOrEmpty(delegateUser.getUserId().getSID())) {
                        user = delegateUser.getUserId().getSID();
                    } else if (delegateUser.getUserId().getDistinguishedUserSpecified()) {
                        user = delegateUser.getUserId().getDistinguishedUser().value();
                    } else {
                        user = StringExtensions.Empty;
                    }
                    errorMsgs.appendFormat(zbit.a(new byte[]{}),
                            new Object[]{user, ArrayHelper.box(i)});
                    errorMsgs.appendFormat(zbit.a(new byte[]{}),
                            new Object[]{ArrayHelper.box(responseMessage.getResponseCode()),
                            responseMessage.getMessageText()});
                }
            }
        }

        if (errorMsgs.getLength() > 0) {
            throw new ExchangeException(errorMsgs.toString());
        }
    }

    private DelegateUserType toDelegateUserType(ExchangeDelegateUser delegateUser) {
        DelegateUserType delegateUserType = new DelegateUserType();
        delegateUserType.setUserId(delegateUser.getUserInfo() == null
                ? null
                : toUserIdType(delegateUser.getUserInfo()));

        delegateUserType.setDelegatePermissions(delegateUser.getFolderPermissions() == null
                ? null
                : toDelegatePermissionsType(delegateUser.getFolderPermissions()));

        delegateUserType.setReceiveCopiesOfMeetingMessages(
                (delegateUser.getOptions() & 1) == 1);
        delegateUserType.setViewPrivateItems(
                (delegateUser.getOptions() & 2) == 2);

        return delegateUserType;
    }

    // Returns null when no folder permission level is set (-1 means "not set")
    private DelegatePermissionsType toDelegatePermissionsType(
            ExchangeDelegatePermissions delegatePermissions) {
        if (delegatePermissions.getCalendarFolderPermissionLevel() == -1
                && delegatePermissions.getContactsFolderPermissionLevel() == -1
                && delegatePermissions.getInboxFolderPermissionLevel() == -1
                && delegatePermissions.getJournalFolderPermissionLevel() == -1
                && delegatePermissions.getNotesFolderPermissionLevel() == -1
                && delegatePermissions.getTasksFolderPermissionLevel() == -1) {
            return null;
        }

        DelegatePermissionsType permissions = new DelegatePermissionsType();

        if (delegatePermissions.getCalendarFolderPermissionLevel() != -1) {
            permissions.setCalendarFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getCalendarFolderPermissionLevel()));
        }
        if (delegatePermissions.getContactsFolderPermissionLevel() != -1) {
            permissions.setContactsFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getContactsFolderPermissionLevel()));
        }
        if (delegatePermissions.getInboxFolderPermissionLevel() != -1) {
            permissions.setInboxFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getInboxFolderPermissionLevel()));
        }
        if (delegatePermissions.getJournalFolderPermissionLevel() != -1) {
            permissions.setJournalFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getJournalFolderPermissionLevel()));
        }
        if (delegatePermissions.getNotesFolderPermissionLevel() != -1) {
            permissions.setNotesFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getNotesFolderPermissionLevel()));
        }
        if (delegatePermissions.getTasksFolderPermissionLevel() != -1) {
            permissions.setTasksFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getTasksFolderPermissionLevel()));
        }
        return permissions;
    }

    private DelegateFolderPermissionLevelType toFolderPermissionLevelType(
            int exchangeDelegateFolderPermissionLevel) {
        switch (exchangeDelegateFolderPermissionLevel) {
            case -1:
            case 0:
                return DelegateFolderPermissionLevelType.NONE;
            case 1:
                return DelegateFolderPermissionLevelType.REVIEWER;
            case 2:
                return DelegateFolderPermissionLevelType.AUTHOR;
            case 3:
                return DelegateFolderPermissionLevelType.EDITOR;
            case 4:
                return DelegateFolderPermissionLevelType.CUSTOM;
            default:
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}),
                        new Object[]{ArrayHelper.box(exchangeDelegateFolderPermissionLevel)}));
        }
    }

    /**
     * Removes the specified delegate user from the mailbox.
     *
     * @param delegateSmtpAddress Address of delegate user.
     * @param mailbox             Mailbox address.
     */
    public void closeAccess(String delegateSmtpAddress, String mailbox) {
        if (StringExtensions.isNullOrEmpty(delegateSmtpAddress)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }

        ExchangeFolderUserInfo delegateUserInfo = new ExchangeFolderUserInfo();
        delegateUserInfo.setPrimarySmtpAddress(delegateSmtpAddress);

        closeAccess(delegateUserInfo, mailbox);
    }

    /**
     * Removes the specified delegate user from the mailbox.
     *
     * @param userInfo Delegate user info.
     * @param mailbox  Mailbox address.
     */
    public void closeAccess(ExchangeFolderUserInfo userInfo, String mailbox) {
        if (userInfo == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUser delegateUser = new ExchangeDelegateUser();
        delegateUser.setUserInfo(userInfo);

        closeAccess(delegateUser, mailbox);
    }

    /**
     * Removes the specified delegate user from the mailbox.
     *
     * @param delegateUser Delegate user.
     * @param mailbox      Mailbox address.
     */
    public void closeAccess(ExchangeDelegateUser delegateUser, String mailbox) {
        if (delegateUser == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUserCollection delegateUsers = new ExchangeDelegateUserCollection();
        delegateUsers.addItem(delegateUser);
        closeAccess(delegateUsers, mailbox);
    }

    /**
     * Removes the specified delegate users from the mailbox.
     *
     * @param delegateUsers Delegate users.
     * @param mailbox       Mailbox address.
     */
    public void closeAccess(ExchangeDelegateUserCollection delegateUsers,
                            String mailbox) {
        if (delegateUsers == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }
        if (delegateUsers.size() == 0) {
            return;
        }

        if (createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(zbit.a(new byte[]{}));
        }

        RemoveDelegateType request = new RemoveDelegateType();

        if (!StringExtensions.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setUserIds(new UserIdType[delegateUsers.size()]);
        for (int i = 0; i < delegateUsers.size(); i++) {
            request.getUserIds().add(
                    toUserIdType(delegateUsers.get_Item(i).getUserInfo()));
        }

        RemoveDelegateResponseMessageType response = createServiceBinding().removeDelegate(request);

        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(zbit.a(new byte[]{}),
                    new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
        }
    }

    /**
     * Backups information to pst file
     *
     * @param folders  Folders info which need to be backed up.
     * @param fileName Name of output pst file.
     * @param options  Backup options.
     */
    public void backup(ExchangeFolderInfoCollection folders, String fileName, int options) {
        if (StringExtensions.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }

        final PersonalStorage storage = PersonalStorage.create(fileName, 0);
        try {
            backupFolders(folders, storage, options);
        } finally {
            if (storage != null) {
                storage.dispose();
            }
        }
    }

    private void backupFolders(ExchangeFolderInfoCollection folders, PersonalStorage storage,
                               int exportType) {

        if (folders == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (storage == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        if (folders.size() == 0) {
            return;
        }

        Iterator it = folders.iterator();
        while (it.hasNext()) {
            ExchangeFolderInfo folderInfo = (ExchangeFolderInfo) it.next();
            backupFolder(folderInfo, storage, null, exportType);
        }
    }

    /**
     * Backups information to stream
     *
     * @param folders Folders info which need to be backed up.
     * @param stream  Output stream.
     * @param options Backup options.
     */
    public void backup(ExchangeFolderInfoCollection folders, final OutputStream stream,
                       final int options) {
        ActionHelper.run(new StreamAction(stream) {
            @Override
            public void invoke(Stream res) {
                backupFoldersToStream(folders, res, options);
            }
        });
    }

    public void backupFoldersToStream(ExchangeFolderInfoCollection folders, Stream stream, int exportType) {
        if (folders == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (stream == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (!stream.canWrite()) {
            throw new NotSupportedException(zbit.a(new byte[]{}));
        }

        PersonalStorage storage = PersonalStorage.createStorage(stream, 0);
        try {
            backupFolders(folders, storage, exportType);
        } finally {
            if (storage != null) {
                storage.dispose();
            }
        }

    }

    private void backupFolder(ExchangeFolderInfo folder, PersonalStorage storage,
                              FolderInfo parentFolder, int exportType) {

        if (folder == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (storage == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        FolderInfo currentFolder;
        StringCollection folderStackNames = new StringCollection();

        if (parentFolder == null) {
            folderStackNames.addItem(folder.getDisplayName());

            // Collect the names of the folder's ancestors up to the mailbox root
            ExchangeFolderInfo tempFolder = folder;
            String rootFolder = getMailboxInfo().getRootUri();
            while (!StringExtensions.isNullOrEmpty(tempFolder.getParentUri())) {
                String tempFolderParentUri = tempFolder.getParentUri();
                tempFolder = getFolderInfo(tempFolder.getParentUri());
                if (StringExtensions.areEqual(rootFolder, tempFolder.getUri())
                        || StringExtensions.areEqual(tempFolder.getUri(), tempFolder.getParentUri())
                        || StringExtensions.areEqual(tempFolderParentUri, tempFolder.getParentUri())) {
                    break;
                }
                folderStackNames.addItem(tempFolder.getDisplayName());
            }

            FolderInfo tempStorageFolder = storage.getRootFolder();

            for (int i = folderStackNames.size() - 1; i >= 0; i--) {
                FolderInfo subFolder = tempStorageFolder.getSubFolder(folderStackNames.get_Item(i));
                if (subFolder == null) {
                    subFolder = tempStorageFolder.addSubFolder(folderStackNames.get_Item(i));
                }
                tempStorageFolder = subFolder;
            }
            currentFolder = tempStorageFolder;
        } else {
            FolderInfo subFolder = parentFolder.getSubFolder(folder.getDisplayName());
            if (subFolder == null) {
                subFolder = parentFolder.addSubFolder(folder.getDisplayName());
            }
            currentFolder = subFolder;
        }

        int listMessagesByPageSize = 100;
        ExchangeMessagePageInfo messagesPageInfo;

        messagesPageInfo = listMessagesByPage(folder.getUri(), listMessagesByPageSize);
        while (true) {
            if (messagesPageInfo.getItems() != null && messagesPageInfo.getItems().size() > 0) {
                Iterator it = fetchMessagesByInfo(messagesPageInfo.getItems()).iterator();
                while (it.hasNext()) {
                    MailMessage mailMessage = (MailMessage) it.next();
                    currentFolder.addMessage(MapiMessage.fromMailMessage(mailMessage,
                            MapiConversionOptions.getUnicodeFormat()));
                }
            }

            if (messagesPageInfo.getLastPage()) {
                // Bit 1 of the options requests backing up subfolders as well
                if ((exportType & 1) == 1) {
                    Iterator it = listSubFolders(folder.getUri()).iterator();
                    while (it.hasNext()) {
                        ExchangeFolderInfo subFolder = (ExchangeFolderInfo) it.next();
                        backupFolder(subFolder, storage, currentFolder, exportType);
                    }
                }
                break;
            }

            messagesPageInfo = listMessagesByPage(folder.getUri(), listMessagesByPageSize,
                    messagesPageInfo.getPageOffset() + 1);
        }
    }

    public boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folder) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(folderName)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        ExchangeFolderInfoCollection f = listSubFoldersByPath(parentFolderUri, folderName);
        folder[0] = (f.size() == 0) ? null : f.get_Item(0);
        return f.size() > 0;
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param fileName The name of the PST file.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(String fileName, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        try {
            restore(pst, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param stream The PST file stream.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(InputStream stream, int options) {
        restoreFromStream(Stream.fromJava(stream), options);
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param stream The PST file stream.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restoreFromStream(Stream stream, int options) {
        if (stream == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        if (!stream.canRead()) throw new NotSupportedException(MessageDecoder.decode(new byte[]{}));
        PersonalStorage pst = PersonalStorage.openStorage(stream, false);
        try {
            restore(pst, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param pst The PST object.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(PersonalStorage pst, int options) {
        RestoreSettings settings = new RestoreSettings();
        settings.setOptions(options);
        restore(pst, settings);
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param fileName The name of the PST file.
     * @param folders The Exchange folders to restore.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(String fileName, ExchangeFolderInfoCollection folders, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        try {
            restore(pst, folders, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param stream The PST file stream.
     * @param folders The Exchange folders to restore.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(InputStream stream, ExchangeFolderInfoCollection folders, int options) {
        restoreFromStream(Stream.fromJava(stream), options);
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param pst The PST object.
     * @param folders The Exchange folders to restore.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(PersonalStorage pst, ExchangeFolderInfoCollection folders, int options) {
        RestoreSettings settings = new RestoreSettings();
        settings.setFolders(folders);
        settings.setOptions(options);
        restore(pst, settings);
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param pst The PST object.
     * @param settings The restore settings which includes several parameters to configure a restoring task.
     */
    public void restore(PersonalStorage pst, RestoreSettings settings) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (settings == null) settings = new RestoreSettings();

        if (settings.getFolders() != null) {
            for (ExchangeFolderInfo clientFolder : settings.getFolders())
                restoreFolder(pst, clientFolder, settings.getOptions(), settings.getBeforeItemCallback());
        } else {
            for (FolderInfo folder : pst.getRootFolder().getSubFolders()) {
                if (!StringHelper.equalsWith(folder.getDisplayName(), MessageDecoder.decode(new byte[]{}), (short) 5))
                    restoreFolderAt(pst, folder, getMailboxInfo().getRootUri(), settings.getOptions(), settings.getBeforeItemCallback());
            }
        }
    }

    private void restoreFolder(PersonalStorage pst, ExchangeFolderInfo clientFolder, int options, BeforeItemCallback itemCallback) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        StringCollection parts = new StringCollection();
        parts.addItem(clientFolder.getDisplayName());
        ExchangeFolderInfo parent = clientFolder;
        String rootFolderUri = getMailboxInfo().getRootUri();
        while (!StringHelper.isNullOrEmpty(parent.getParentUri())) {
            parent = getFolderInfo(parent.getParentUri());
            if (StringHelper.areEqual(rootFolderUri, parent.getUri()))
                break;
            parts.addItem(parent.getDisplayName());
        }
        FolderInfo rootPstFolder = pst.getRootFolder();
        for (int i = parts.size() - 1; i >= 0; i--) {
            rootPstFolder = rootPstFolder.getSubFolder(parts.get_Item(i));
            if (rootPstFolder == null)
                return;
        }
        restoreFolderItems(pst, rootPstFolder, clientFolder, options, false, itemCallback);
    }

    private void restoreFolderAt(PersonalStorage pst, FolderInfo pstFolder, String baseRemoteUri, int options, BeforeItemCallback itemCallback) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (pstFolder == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        ExchangeFolderInfo[] remotePstFolderRef = {null};

        boolean needsCreate = !folderExists(baseRemoteUri, pstFolder.getDisplayName(), remotePstFolderRef);
        ExchangeFolderInfo remotePstFolder = remotePstFolderRef[0];
        if (needsCreate) {
            createFolder(baseRemoteUri, pstFolder.getDisplayName());
            remotePstFolderRef[0] = remotePstFolder;
            folderExists(baseRemoteUri, pstFolder.getDisplayName(), remotePstFolderRef);
            remotePstFolder = remotePstFolderRef[0];
        }

        restoreFolderItems(pst, pstFolder, remotePstFolder, options, true, itemCallback);
    }

    private void restoreFolderItems(PersonalStorage pst, FolderInfo pstFolder, ExchangeFolderInfo remotePstFolder, int options, boolean restoreSubFolders, BeforeItemCallback itemCallback) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (pstFolder == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (itemCallback != null) itemCallback.invoke(new ItemCallbackArgs(pstFolder));
        FolderInfoCollection remoteChildPstFolders = pstFolder.getSubFolders();
        if ((options & 2) == 2)
            deleteMissingFolders(remoteChildPstFolders, listSubFolders(remotePstFolder.getUri()));
        if (restoreSubFolders || (options & 1) == 1) {
            for (FolderInfo childFolder : remoteChildPstFolders)
                restoreFolderAt(pst, childFolder, remotePstFolder.getUri(), options, itemCallback);
        }
        Iterable pstMessages = pstFolder.getContents();
        Iterable remoteMessages = listMessages(remotePstFolder.getUri());
        for (MessageInfo messageInfo : (Iterable<MessageInfo>) pstMessages) {
            boolean skipMessage = false;
            MapiMessage message = pst.extractMessage(messageInfo);
            for (ExchangeMessageInfo e : (Iterable<ExchangeMessageInfo>) remoteMessages) {
                if (StringHelper.areEqual(e.getSubject(), message.getSubject()) && (DateTime.op_Equality(e.getMessageDate().toUniversalTime(), message.getMessageDate().toUniversalTime()) || DateTime.op_Equality(e.getMessageDate(), DateTime.MinValue))) {
                    skipMessage = true;
                    break;
                }
            }
            MailConversionOptions mailConversionOptions = new MailConversionOptions();
            mailConversionOptions.setConvertAsTnef(true);
            if (!skipMessage) {
                MailMessage msg = message.toMailMessage(mailConversionOptions);
                if (itemCallback != null) itemCallback.invoke(new ItemCallbackArgs(msg));
                appendMessage(remotePstFolder.getUri(), msg);
            }
        }
        if ((options & 4) == 4) {
            ExchangeMessageInfoCollection messagesToDelete = new ExchangeMessageInfoCollection();
            for (ExchangeMessageInfo remoteMessage : (Iterable<ExchangeMessageInfo>) remoteMessages) {
                boolean skipMessage = false;
                for (MessageInfo messageInfo : (Iterable<MessageInfo>) pstMessages) {
                    MapiMessage message = pst.extractMessage(messageInfo);
                    if (StringHelper.areEqual(remoteMessage.getSubject(), message.getSubject()) && (DateTime.op_Equality(remoteMessage.getMessageDate().toUniversalTime(), message.getMessageDate().toUniversalTime()) || DateTime.op_Equality(remoteMessage.getMessageDate(), DateTime.MinValue))) {
                        skipMessage = true;
                        break;
                    }
                }
                if (!skipMessage)
                    messagesToDelete.addItem(remoteMessage);
            }
            deleteMessages(messagesToDelete);
        }
    }

    private void deleteMissingFolders(FolderInfoCollection pstFolders, ExchangeFolderInfoCollection remoteFolders) {
        ExchangeFolderInfoCollection foldersToDelete = new ExchangeFolderInfoCollection();
        for (ExchangeFolderInfo remoteFolder : remoteFolders) {
            boolean skipFolder = false;
            for (FolderInfo pstFolder : pstFolders) {
                if (StringHelper.areEqual(remoteFolder.getDisplayName(), pstFolder.getDisplayName())) {
                    skipFolder = true;
                    break;
                }
            }
            if (!skipFolder)
                foldersToDelete.addItem(remoteFolder);
        }
        deleteFolders(foldersToDelete, true);
    }

    /**
     * Checks availability information for only one user.
     * 
     * @param user The email address.
     * @param timeWindow Valid time period for which the availability information is requested.
     * @return Returns an user availability object.
     */
    public ExchangeUserAvailability checkUserAvailability(String user, DateRange timeWindow) {
        if (StringHelper.isNullOrEmpty(user)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        StringCollection emailAddresses = new StringCollection();
        emailAddresses.addItem(user);
        return checkUserAvailability(emailAddresses, timeWindow).get_Item(0);
    }

    /**
     * Checks availability information for multiple users.
     * 
     * @param users List of email addresses that need to be checked for their user availability information.
     * @param timeWindow Valid time period for which the availability information is requested.
     * @return Returns an user availability collection.
     */
    public ExchangeUserAvailabilityCollection checkUserAvailability(StringCollection users, DateRange timeWindow) {
        if (users == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (timeWindow == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (users.size() == 0) return new ExchangeUserAvailabilityCollection();

        GetUserAvailabilityRequestType request = new GetUserAvailabilityRequestType();
        request.setMailboxDataArray(new MailboxData[users.size()]);
        for (int i = 0; i < users.size(); i++) {
            MailboxData mailbox = new MailboxData();
            request.getMailboxDataArray().add(mailbox);
            mailbox.setEmail(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddress());
            mailbox.getEmail().setAddress(users.get_Item(i));
            mailbox.getEmail().setRoutingType(MessageDecoder.decode(new byte[]{}));
            mailbox.setAttendeeType(MeetingAttendeeType.ORGANIZER);
        }
        request.setTimeZone(new SerializableTimeZone());
        request.getTimeZone().setDaylightTime(new SerializableTimeZoneTime());
        request.getTimeZone().getDaylightTime().setTime(MessageDecoder.decode(new byte[]{}));
        request.getTimeZone().getDaylightTime().setDayOfWeek(DayOfWeekType.SUNDAY);
        request.getTimeZone().setStandardTime(new SerializableTimeZoneTime());
        request.getTimeZone().getStandardTime().setTime(MessageDecoder.decode(new byte[]{}));
        request.getTimeZone().getStandardTime().setDayOfWeek(DayOfWeekType.SUNDAY);
        request.setFreeBusyViewOptions(new FreeBusyViewOptionsType());
        request.getFreeBusyViewOptions().setTimeWindow(this.toDuration(timeWindow));
        request.getFreeBusyViewOptions().getRequestedView().add(MessageDecoder.decode(new byte[]{}));

        GetUserAvailabilityResponseType response = createServiceBinding().sendSoapMessage(request);

        if (response.getFreeBusyResponseArray() != null && response.getFreeBusyResponseArray().size() >= 1) {
            TextBuilder errorInfo = null;
            ExchangeUserAvailabilityCollection freeBusyCollection = new ExchangeUserAvailabilityCollection();

            for (int i = 0; i < response.getFreeBusyResponseArray().size(); i++) {
                FreeBusyResponseType freeBusyResponse = (FreeBusyResponseType) response.getFreeBusyResponseArray().getFreeBusyResponse().get(i);
                if (freeBusyResponse == null) continue;
                if (freeBusyResponse.getResponseMessage().getResponseClass() == ResponseClassType.SUCCESS) {
                    freeBusyCollection.addItem(createUserAvailability(users.get_Item(i), freeBusyResponse.getFreeBusyView()));
                } else {
                    if (errorInfo == null) errorInfo = new TextBuilder(MessageDecoder.decode(new byte[]{}));
                    errorInfo.appendFormat(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.enumName(freeBusyResponse.getResponseMessage().getResponseCode()), freeBusyResponse.getResponseMessage().getMessageText()});
                }
            }

            if (errorInfo != null) throw new ExchangeException(errorInfo.toString());

            return freeBusyCollection;
        }
        throw new ExchangeException(MessageDecoder.decode(new byte[]{}));
    }

    private ExchangeUserAvailability createUserAvailability(String email, FreeBusyView frbView) {
        ExchangeUserAvailability userAvailability = new ExchangeUserAvailability();
        if (StringHelper.isNullOrEmpty(email)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        if (frbView == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        userAvailability.setUser(email);

        if (frbView.getCalendarEventArray() != null) {
            for (CalendarEvent calendarEvent : frbView.getCalendarEventArray().getCalendarEvent()) {
                ExchangeCalendarEvent calEvent = createCalendarEvent(calendarEvent);
                userAvailability.getCalendarAppointments().addItem(calEvent);
            }
        }

        if (frbView.getWorkingHours() != null) {
            SerializableTimeZone timeZone = frbView.getWorkingHours().getTimeZone();
            userAvailability.setStandardTime(new TransitionRule(timeZone.getStandardTime().getBias(),
                    timeZone.getStandardTime().getTime(),
                    timeZone.getStandardTime().getDayOrder(),
                    timeZone.getStandardTime().getMonth(),
                    timeZone.getStandardTime().getDayOfWeek().value(),
                    timeZone.getStandardTime().getYear()));

            userAvailability.setDaylightTime(new TransitionRule(timeZone.getDaylightTime().getBias(),
                    timeZone.getDaylightTime().getTime(),
                    timeZone.getDaylightTime().getDayOrder(),
                    timeZone.getDaylightTime().getMonth(),
                    timeZone.getDaylightTime().getDayOfWeek().value(),
                    timeZone.getDaylightTime().getYear()));
            userAvailability.setBias(timeZone.getBias());

            for (WorkingPeriod period : frbView.getWorkingHours().getWorkingPeriodArray().getWorkingPeriod()) {
                TimeSpan start = TimeSpan.fromMinutes(period.getStartTimeInMinutes()).Clone();
                TimeSpan end = TimeSpan.fromMinutes(period.getEndTimeInMinutes()).Clone();

                for (DayOfWeekType day : period.getDayOfWeek()) {
                    // Each day name maps to one or more day-of-week indexes
                    switch (SEARCH_OPERATORS.indexOf(StringHelper.normalize(day.value()))) {
                        case 0:
                            for (int i = 0; i <= 6; i++) {
                                userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(i, start.Clone(), end.Clone()));
                            }
                            break;
                        case 1:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(5, start.Clone(), end.Clone()));
                            break;
                        case 2:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(1, start.Clone(), end.Clone()));
                            break;
                        case 3:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(6, start.Clone(), end.Clone()));
                            break;
                        case 4:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(0, start.Clone(), end.Clone()));
                            break;
                        case 5:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(4, start.Clone(), end.Clone()));
                            break;
                        case 6:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(2, start.Clone(), end.Clone()));
                            break;
                        case 7:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(3, start.Clone(), end.Clone()));
                            break;
                        case 8:
                            for (int i = 1; i < 6; i++) {
                                userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(i, start.Clone(), end.Clone()));
                            }
                            break;
                        case 9:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(6, start.Clone(), end.Clone()));
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(0, start.Clone(), end.Clone()));
                            break;
                    }
                }
            }
        }
        return userAvailability;
    }

    private ExchangeCalendarEvent createCalendarEvent(CalendarEvent calendarEvent) {
        if (calendarEvent == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        ExchangeCalendarEvent clientCalendarEvent = new ExchangeCalendarEvent();
        clientCalendarEvent.setDuration(new DateRange());
        clientCalendarEvent.getDuration().setStartDateTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getStartTime()), 1L).toLocalTime().Clone());
        clientCalendarEvent.getDuration().setEndDateTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getEndTime()), 1L).toLocalTime().Clone());

        clientCalendarEvent.setBusyType(toBusyTypeCode(calendarEvent.getBusyType()));
        if (calendarEvent.getCalendarEventDetails() != null) {
            clientCalendarEvent.setSubject(calendarEvent.getCalendarEventDetails().getSubject());
            clientCalendarEvent.setLocation(calendarEvent.getCalendarEventDetails().getLocation());
        }
        return clientCalendarEvent;
    }

    private int toBusyTypeCode(LegacyFreeBusyType busyType) {
        switch (busyType) {
            case FREE:
                return 1;
            case TENTATIVE:
                return 4;
            case BUSY:
                return 0;
            case OOF:
                return 3;
            case NO_DATA:
                return 2;
            case WORKING_ELSEWHERE:
                return 5;
            default:
                throw new AsposeException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.enumName(busyType)}));
        }
    }

    private Duration toDuration(DateRange validRange) {
        Duration duration = new Duration();
        duration.setStartTime(DateConverter2.fromDateTime(validRange.getStartDateTime().toUniversalTime().Clone()));
        duration.setEndTime(DateConverter2.fromDateTime(validRange.getEndDateTime().toUniversalTime().Clone()));
        return duration;
    }

    public ExchangePermissionCollection getFolderPermissions(String folderUrl) {
        if (StringExtensions.isNullOrEmpty(folderUrl)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        ExchangePermissionCollection permissions = new ExchangePermissionCollection();

        GetFolderType getFolder = new GetFolderType();
        getFolder.setFolderIds(new BaseFolderIdType[]{toBaseFolderId(folderUrl)});
        getFolder.setFolderShape(new FolderResponseShapeType());
        getFolder.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

        GetFolderResponseType getFolderResponse = createServiceBinding().getFolder(getFolder);
        if (getFolderResponse.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.enumName(getFolderResponse.getResponseMessages().getItems().get(0).getResponseCode()), getFolderResponse.getResponseMessages().getItems().get(0).getMessageText()}));
        }
        FolderInfoResponseMessageType responseMessage = (FolderInfoResponseMessageType) getFolderResponse.getResponseMessages().getItems().get(0);
        if (responseMessage.getFolders() == null || responseMessage.getFolders().size() == 0) {
            return permissions;
        }
        BaseFolderType folder = responseMessage.getFolders().get(0);

        if (ArrayHelper.typesEqual(folder, FolderType.class) || ArrayHelper.typesEqual(folder, ContactsFolderType.class)) {
            PermissionSetType permissionSet = null;
            if (ArrayHelper.typesEqual(responseMessage.getFolders().get(0), FolderType.class)) {
                permissionSet = ArrayHelper.as(folder, FolderType.class).getPermissionSet();
            }

            if (permissionSet == null && ArrayHelper.typesEqual(folder, ContactsFolderType.class)) {
                permissionSet = ArrayHelper.as(folder, ContactsFolderType.class).getPermissionSet();
            }

            if (permissionSet == null || permissionSet.getPermissions() == null)
                //return empty exchange permission collection
                return permissions;
            else {
                for (PermissionType permission : permissionSet.getPermissions().getPermission()) {
                    permissions.addItem(toExchangeFolderPermission(permission));
                }
            }
        } else if (ArrayHelper.typesEqual(folder, CalendarFolderType.class)) {
            CalendarPermissionSetType permissionSet = ArrayHelper.as(folder, CalendarFolderType.class).getPermissionSet();
            if (permissionSet == null || permissionSet.getCalendarPermissions() == null)
                //return empty exchange permission collection
                return permissions;
            else {
                for (CalendarPermissionType permission : permissionSet.getCalendarPermissions().getCalendarPermission()) {
                    permissions.addItem(toExchangeCalendarPermission(permission));
                }
            }

        }


        return permissions;
    }

    private int getCalendarPermissionLevelValue(CalendarPermissionLevelType permissionLevel) {
        switch (permissionLevel) {
            case AUTHOR:
                return 47;
            case CONTRIBUTOR:
                return 5;
            case CUSTOM:
                return 1073741824;
            case EDITOR:
                return 87;
            case NONE:
                return 0;
            case NONEDITING_AUTHOR:
                return 15;
            case OWNER:
                return 983;
            case PUBLISHING_AUTHOR:
                return 175;
            case PUBLISHING_EDITOR:
                return 215;
            case REVIEWER:
                return 3;
            case FREE_BUSY_TIME_ONLY:
                return 1024;
            case FREE_BUSY_TIME_AND_SUBJECT_AND_LOCATION:
                return 2048;
        }

        return 1073741824;
    }

    private ExchangeCalendarPermission toExchangeCalendarPermission(CalendarPermissionType permission) {
        if (permission == null)
            return null;

        ExchangeFolderUserInfo userId = (permission.getUserId() != null) ? toExchangeFolderUserInfo(permission.getUserId()) : new ExchangeFolderUserInfo();
        ExchangeCalendarPermission exchanagePermission = new ExchangeCalendarPermission(userId);
        exchanagePermission.setPermissionLevel(getCalendarPermissionLevelValue(permission.getCalendarPermissionLevel()));
        if (permission.canCreateItemsSpecified()) {
            exchanagePermission.canCreateItems(permission.canCreateItems());
        }
        if (permission.canCreateSubFoldersSpecified()) {
            exchanagePermission.canCreateSubFolders(permission.canCreateSubFolders());
        }
        if (permission.getDeleteItemsSpecified()) {
            exchanagePermission.setDeleteItems(getPermissionActionValue(permission.getDeleteItems()));
        }
        if (permission.getEditItemsSpecified()) {
            exchanagePermission.setEditItems(getPermissionActionValue(permission.getEditItems()));
        }
        if (permission.isFolderContactSpecified()) {
            exchanagePermission.setFolderContact(permission.isFolderContact());
        }
        if (permission.isFolderOwnerSpecified()) {
            exchanagePermission.setFolderOwner(permission.isFolderOwner());
        }
        if (permission.isFolderVisibleSpecified()) {
            exchanagePermission.setFolderVisible(permission.isFolderVisible());
        }
        if (permission.getReadItemsSpecified()) {
            exchanagePermission.setReadItems(getCalendarReadAccessValue(permission.getReadItems()));
        }

        return exchanagePermission;
    }

    private int getCalendarReadAccessValue(CalendarPermissionReadAccessType readItems) {
        switch (readItems) {
            case FULL_DETAILS:
                return 1;
            case NONE:
                return 0;
            case TIME_AND_SUBJECT_AND_LOCATION:
                return 4;
            case TIME_ONLY:
                return 2;
        }
        throw new AsposeException(MessageDecoder.decode(new byte[]{}));
    }

    @Override
    protected void dispose(boolean disposing) {
        shutdownNotifications();
        connectionResources.close();
        super.dispose(disposing);
    }

    private int getReadAccessValue(PermissionReadAccessType readItems) {
        switch (readItems) {
            case FULL_DETAILS:
                return 1;
            case NONE:
                return 0;
        }
        throw new AsposeException(MessageDecoder.decode(new byte[]{}));
    }

    private int getPermissionLevelValue(PermissionLevelType permissionLevel) {
        switch (permissionLevel) {
            case AUTHOR:
                return 47;
            case CONTRIBUTOR:
                return 5;
            case CUSTOM:
                return 1073741824;
            case EDITOR:
                return 87;
            case NONE:
                return 0;
            case NONEDITING_AUTHOR:
                return 15;
            case OWNER:
                return 983;
            case PUBLISHING_AUTHOR:
                return 175;
            case PUBLISHING_EDITOR:
                return 215;
            case REVIEWER:
                return 3;
        }
        return 1073741824;
    }

    public ExchangeFolderPermission toExchangeFolderPermission(PermissionType permission) {
        if (permission == null)
            return null;
        ExchangeFolderUserInfo userId;
        if (permission.getUserId() != null) {
            userId = toExchangeFolderUserInfo(permission.getUserId());
        } else {
            userId = new ExchangeFolderUserInfo();
        }
        ExchangeFolderPermission exchanagePermission = new ExchangeFolderPermission(userId);
        exchanagePermission.setPermissionLevel(getPermissionLevelValue(permission.getPermissionLevel()));
        if (permission.canCreateItemsSpecified()) {
            exchanagePermission.canCreateItems(permission.canCreateItems());
        }
        if (permission.canCreateSubFoldersSpecified()) {
            exchanagePermission.canCreateSubFolders(permission.canCreateSubFolders());
        }
        if (permission.getDeleteItemsSpecified()) {
            exchanagePermission.setDeleteItems(getPermissionActionValue(permission.getDeleteItems()));
        }
        if (permission.getEditItemsSpecified()) {
            exchanagePermission.setEditItems(getPermissionActionValue(permission.getEditItems()));
        }
        if (permission.isFolderContactSpecified()) {
            exchanagePermission.setFolderContact(permission.isFolderContact());
        }
        if (permission.isFolderOwnerSpecified()) {
            exchanagePermission.setFolderOwner(permission.isFolderOwner());
        }
        if (permission.isFolderVisibleSpecified()) {
            exchanagePermission.setFolderVisible(permission.isFolderVisible());
        }
        if (permission.getReadItemsSpecified()) {
            exchanagePermission.setReadItems(getReadAccessValue(permission.getReadItems()));
        }
        return exchanagePermission;
    }

    private int getPermissionActionValue(PermissionActionType deleteItems) {
        switch (deleteItems) {
            case ALL:
                return 2;
            case NONE:
                return 0;
            case OWNED:
                return 1;
        }
        throw new AsposeException(MessageDecoder.decode(new byte[]{}));
    }

    protected PermissionType toPermissionType(ExchangeFolderPermission permission) {
        PermissionType result = new PermissionType();
        result.setUserId(toUserIdType(permission.getUserInfo()));
        switch (permission.getPermissionLevel()) {
            case 0:
                result.setPermissionLevel(PermissionLevelType.NONE);
                return result;
            case 47:
                result.setPermissionLevel(PermissionLevelType.AUTHOR);
                return result;
            case 1073741824:
                break;
            case 3:
                result.setPermissionLevel(PermissionLevelType.REVIEWER);
                return result;
            case 5:
                result.setPermissionLevel(PermissionLevelType.CONTRIBUTOR);
                return result;
            case 15:
                result.setPermissionLevel(PermissionLevelType.NONEDITING_AUTHOR);
                return result;
            case 87:
                result.setPermissionLevel(PermissionLevelType.EDITOR);
                return result;
            case 175:
                result.setPermissionLevel(PermissionLevelType.PUBLISHING_AUTHOR);
                return result;
            case 215:
                result.setPermissionLevel(PermissionLevelType.PUBLISHING_EDITOR);
                return result;
            case 983:
                result.setPermissionLevel(PermissionLevelType.OWNER);
                return result;
        }

        result.setPermissionLevel(PermissionLevelType.CUSTOM);
        result.setCanCreateItems(permission.canCreateItems());
        result.setCanCreateSubFolders(permission.canCreateSubFolders());
        result.setDeleteItems(toPermissionActionType(permission.getDeleteItems()));
        result.setEditItems(toPermissionActionType(permission.getEditItems()));
        result.setFolderContact(permission.isFolderContact());
        result.setFolderOwner(permission.isFolderOwner());
        result.setFolderVisible(permission.isFolderVisible());
        result.setReadItems(toPermissionReadAccessType(permission.getReadItems()));

        return result;
    }

    private PermissionActionType toPermissionActionType(int deleteItems) {
        switch (deleteItems) {
            case 0:
                return PermissionActionType.NONE;
            case 1:
                return PermissionActionType.OWNED;
            case 2:
                return PermissionActionType.ALL;
        }
        return PermissionActionType.NONE;
    }

    private PermissionReadAccessType toPermissionReadAccessType(int readItems) {
        switch (readItems) {
            case 0:
                return PermissionReadAccessType.NONE;
            case 1:
                return PermissionReadAccessType.FULL_DETAILS;
        }
        return PermissionReadAccessType.NONE;
    }

    private ExchangeFolderUserInfo toExchangeFolderUserInfo(UserIdType item) {
        if (item == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        ExchangeFolderUserInfo folderUserInfo = new ExchangeFolderUserInfo();
        if (item.getDistinguishedUserSpecified()) {
            folderUserInfo.setUserAccountType(getDistinguishedUserValue(item.getDistinguishedUser()));
        }
        folderUserInfo.setSid(item.getSID());
        folderUserInfo.setPrimarySmtpAddress(item.getPrimarySmtpAddress());
        folderUserInfo.setDisplayName(item.getDisplayName());
        return folderUserInfo;
    }

    private int getDistinguishedUserValue(DistinguishedUserType distinguishedUser) {
        switch (distinguishedUser) {
            case ANONYMOUS:
                return 1;
            case DEFAULT:
                return 0;
        }
        return 0;
    }

    private DistinguishedUserType toDistinguishedUserType(int userAccountType) {
        switch (userAccountType) {
            case 0:
                return DistinguishedUserType.DEFAULT;
            case 1:
                return DistinguishedUserType.ANONYMOUS;
        }
        return DistinguishedUserType.DEFAULT;
    }

    private UserIdType toUserIdType(ExchangeFolderUserInfo userInfo) {
        UserIdType result = new UserIdType();

        switch (userInfo.getUserAccountType()) {
            case 0:
                result.setDistinguishedUser(toDistinguishedUserType(userInfo.getUserAccountType()));
                break;
            case 1:
                result.setDistinguishedUser(toDistinguishedUserType(userInfo.getUserAccountType()));
                break;
        }

        if (!StringExtensions.isNullOrEmpty(userInfo.getDisplayName()))
            result.setDisplayName(userInfo.getDisplayName());
        if (!StringExtensions.isNullOrEmpty(userInfo.getPrimarySmtpAddress()))
            result.setPrimarySmtpAddress(userInfo.getPrimarySmtpAddress());
        if (!StringExtensions.isNullOrEmpty(userInfo.getSid()))
            result.setSID(userInfo.getSid());
        return result;
    }

    protected ExchangeFolderInfo toExchangeFolderInfo(BaseFolderType folder) {
        ExchangeFolderInfo result = new ExchangeFolderInfo();

        if (folder == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        if (folder.getFolderId() == null) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }
        result.setDisplayName(folder.getDisplayName());
        result.setFolderType(folderClassToFolderType(folder.getFolderClass()));
        result.setFolderClass(folder.getFolderClass());

        result.setChildFolderCount(folder.getChildFolderCountEx().intValue());
        result.setTotalCount(folder.getTotalCountEx().intValue());

        result.setId(formatFolderId(folder.getFolderId()));
        result.setParentId(folder.getParentFolderId() != null ? formatFolderId(folder.getParentFolderId()) : StringExtensions.empty);

        FolderType typedFolder = ArrayHelper.as(folder, FolderType.class);

        // the unread count is only known for plain folders, -1 when not reported
        if (typedFolder != null) {
            result.setUnreadCount((typedFolder.getUnreadCountSpecified()) ? typedFolder.getUnreadCount().intValue() : -1);
        }

        if (folder.getExtendedProperty() != null) {
            for (ExtendedPropertyType prop : folder.getExtendedProperty()) {
                PropertyDescriptor desc = toPropertyDescriptor(prop.getExtendedFieldURI());
                Object val = convertValue(desc, prop.getItem(), charsetName);

                if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.ATTRIBUTE_HIDDEN)) {
                    result.setHidden(Base64Utils.toBoolean(val));
                }
                if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.MESSAGE_SIZE)) {
                    result.setSize(Base64Utils.toInt32(val));
                }

            }
        }


        return result;
    }

    public UnifiedMessagingConfiguration getUMConfiguration() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String playOnPhone(String messageId, String dialString) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void disconnectPhoneCall(String callId) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public CallInformation getCallInfo(String callId) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds(String... timeZoneIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds(Iterable<String> timeZoneIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, String... messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, boolean moveItem, String... messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, Iterable<String> messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn, String[][] movedMessageIds
            , String[][] failedMessageIds, String[][] errorMessages) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItemsAsUnread() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead(String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItemsAsUnread(String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead(Iterable<String> folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsUnread(Iterable<String> folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItems(boolean read, String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItems(boolean read, boolean suppressReadReceipts, String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Mark multiple items in a folder as read or unread. The operation was introduced only in
     * Exchange 2013 (build number 15). Exception is thrown if operation is invoked for previous version
     * Exchange server.
     *
     * @param read                 Specifies whether to mark an item as read or unread.
     * @param suppressReadReceipts Specifies whether to suppress the delivery of read receipts.
     * @param folderIds            The folders whose items are marked
     */
    public void markAllItems(boolean read, boolean suppressReadReceipts, Iterable<String> folderIds) {
        throw new ExchangeException(
                StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                        new Object[]{getVersionInfo()}));
    }


    /**
     * Replies to the message
     *
     * @param message           The message to send
     * @param referencedMessage The id of the message to reply
     */
    public void reply(MailMessage message, ExchangeMessageInfo referencedMessage) {
        sendReferencedItem(new ReplyToItemType(), message, referencedMessage, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Replies to all recipients of the message
     *
     * @param message           The message to send
     * @param referencedMessage The id of the message to reply
     */
    public void replyAll(MailMessage message, ExchangeMessageInfo referencedMessage) {
        sendReferencedItem(new ReplyAllToItemType(), message, referencedMessage, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Forwards the message
     *
     * @param message           The message to send
     * @param referencedMessage The id of the message to forward
     */
    public void forward(MailMessage message, ExchangeMessageInfo referencedMessage) {
        ForwardItemType forwardItem = new ForwardItemType();
        forwardItem.setSubject(message.getSubject());

        forwardItem.setToRecipients(new EmailAddressType[message.getTo().size()]);

        {
            int i = 0;
            for (MailAddress address : message.getTo()) {
                forwardItem.getToRecipients().add(toEmailAddressType(address));
            }

        }

        forwardItem.setCcRecipients(new EmailAddressType[message.getCC().size()]);
        {
            int i = 0;
            for (MailAddress address : message.getCC()) {
                forwardItem.getCcRecipients().add(toEmailAddressType(address));
            }
        }

        forwardItem.setBccRecipients(new EmailAddressType[message.getBcc().size()]);

        {
            int i = 0;
            for (MailAddress address : message.getBcc()) {
                forwardItem.getBccRecipients().add(toEmailAddressType(address));
            }
        }

        forwardItem.setFrom(new SingleRecipientType());
        forwardItem.getFrom().setItem(toEmailAddressType(message.getFrom()));

        sendReferencedItem(forwardItem, message, referencedMessage, StringDecoder.decode(new byte[]{}));
    }

    private void sendReferencedItem(SmartResponseType itemType, MailMessage message,
                                    ExchangeMessageInfo referenceMessage, String errorMessage) {
        message.isDraft(false);
        SoapMessageProcessor soapBuilder = createServiceBinding();

        ExchangeMessageSummary summary = com.aspose.email.internal.runtime.ArrayHelper.castAs(referenceMessage,
                ExchangeMessageSummary.class);
        itemType.setReferenceItemId(new ItemIdType());
        itemType.getReferenceItemId().setId(summary.getUniqueUri());
        itemType.getReferenceItemId().setChangeKey(summary.getText());
        itemType.setNewBodyContent(new BodyType());
        itemType.getNewBodyContent().setBodyType(message.isBodyHtml() ? BodyTypeType.HTML : BodyTypeType.TEXT);
        itemType.getNewBodyContent().setValue(message.getBody());
        if (message.getDeliveryNotificationOptions() == 1) {
            itemType.setIsReadReceiptRequested(true);
            itemType.setIsDeliveryReceiptRequested(true);
        }

        com.aspose.email.system.collections.generic.List<ExtendedPropertyType> headers =
                new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
        for (String key : message.getHeaders().getAllKeys()) {
            Object t = message.getHeaders().get_Item(key);
            if (com.aspose.email.internal.runtime.ArrayHelper.isInstanceOf(t, String.class)) {
                PathToExtendedFieldType path = new PathToExtendedFieldType();
                path.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
                path.setPropertyName(key);

                path.setPropertyType(MapiPropertyTypeType.STRING);
                ExtendedPropertyType property = new ExtendedPropertyType();
                property.setExtendedFieldURI(path);
                property.setValue((String) t);
                headers.addItem(property);
            }
        }

        if (headers.size() > 0 && !com.aspose.email.internal.runtime.ArrayHelper.isInstanceOf(itemType, ForwardItemType.class) &&
                !com.aspose.email.internal.runtime.ArrayHelper.isInstanceOf(itemType, ReplyToItemType.class) &&
                !com.aspose.email.internal.runtime.ArrayHelper.isInstanceOf(itemType, ReplyAllToItemType.class)) {
            itemType.setExtendedProperty
                    ((ExtendedPropertyType[]) headers.toArray
                            (new ExtendedPropertyType[0]));
        }


        CreateItemType createItem = new CreateItemType();
        createItem.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        createItem.setItems(new NonEmptyArrayOfAllItemsType());
        createItem.getItems().setItems(new ItemType[]{itemType});

        ItemInfoResponseMessageType info = (ItemInfoResponseMessageType) soapBuilder.createItem(createItem)
                .getResponseMessages().getItems().get(0);

        if (info.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(
                    StringHelper.format(errorMessage,
                            new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(info.getResponseCode()), info.getMessageText()}));
        }


        ItemIdType id = new ItemIdType();

        if (message.getAttachments() != null && message.getAttachments().size() > 0) {
            ArrayList attachments = new ArrayList();

            for (Attachment objAttachment : message.getAttachments()) {
                FileAttachmentType typeAttach = new FileAttachmentType();

                MemoryStream ms = new MemoryStream();
                try {
                    objAttachment.writeContentTo(ms);
                    typeAttach.setContent(ms.toArray());
                } finally {
                    if (ms != null) {
                        ms.dispose();
                    }
                }

                typeAttach.setName(objAttachment.getName());
                typeAttach.setContentType(objAttachment.getContentType().getMediaType());

                attachments.addItem(typeAttach);
            }

            CreateAttachmentType ca = new CreateAttachmentType();
            ca.setAttachments(new NonEmptyArrayOfAttachmentsType());
            ca.getAttachments().getItemAttachmentOrFileAttachment().addAll(attachments);
            ca.setParentItemId(info.getItems().getItems()[0].getItemId());

            CreateAttachmentResponseType carm = soapBuilder.createAttachment(ca);


            for (AttachmentInfoResponseMessageType ati : (List<AttachmentInfoResponseMessageType>) (List) carm
                    .getResponseMessages().getItems()) {
                if (ati.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(
                            StringHelper.format(errorMessage,
                                    new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(ati.getResponseCode()), ati.getMessageText()}));
                }
            }

            AttachmentInfoResponseMessageType a1 = (AttachmentInfoResponseMessageType) carm.getResponseMessages().getItems().get(
                    carm.getResponseMessages().getItems().size() - 1);
            AttachmentType attachment = (AttachmentType) a1.getAttachments().getItemAttachmentOrFileAttachment().get
                    (a1.getAttachments().getItemAttachmentOrFileAttachment().size() - 1);

            id.setChangeKey(attachment.getAttachmentId().getRootItemChangeKey());
            id.setId(attachment.getAttachmentId().getRootItemId());
            // message was created with attachment
        } else {
            id = info.getItems().getItems()[0].getItemId();
        }


        DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
        folder.setId(DistinguishedFolderIdNameType.SENTITEMS);

        SendItemType sendItem = new SendItemType();
        sendItem.setSavedItemFolderId(new TargetFolderIdType());
        sendItem.getSavedItemFolderId().setItem(folder);
        sendItem.setSaveItemToFolder(true);
        sendItem.setItemIds(new BaseItemIdType[1]);

        sendItem.getItemIds().add(id);

        ResponseMessageType respm = (ResponseMessageType) soapBuilder.sendItem(sendItem)
                .getResponseMessages().getItems().get(0);

        if (respm.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(
                    StringHelper.format(errorMessage,
                            new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(respm.getResponseCode()), respm.getMessageText()}));
        }
    }

    /**
     * Returns custom headers
     *
     * @return the Custom headers
     */
    public com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>> getHeaders() {
        com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>> output;
        synchronized (customHeaders) {
            output = new com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>>();
            for (KeyValuePair<String, String> pair : customHeaders) {
                output.addItem(pair.Clone());
            }
        }
        return output;
    }

    /**
     * Adds a custom SMTP header to the message
     *
     * @param name  The name of the header
     * @param value The value of the header
     */
    public void addHeader(String name, String value) {
        synchronized (customHeaders) {
            if (customHeaders.containsKey(name))
                customHeaders.removeItemByKey(name);
            customHeaders.addItem(name, value);
        }
    }

    /**
     * Removes a custom SMTP header
     *
     * @param name The name of the header
     */
    public void removeHeader(String name) {
        synchronized (customHeaders) {
            if (customHeaders.containsKey(name))
                customHeaders.removeItemByKey(name);
        }
    }

    /// <summary>
    /// Creates distribution list.
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <param name = "distributionList">List to be added</param>
    /// <param name = "members">List of emails</param>
    /// <returns>Distribution list item identifier</returns>

    public String createDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );

    }

    /// <summary>
    /// Adds mail addresses to the existing distribution list
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <param name = "distributionList">List to be updated</param>
    /// <param name = "members">List of emails</param>

    public void addToDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );

    }

    /// <summary>
    /// Delete mail addresses from the existing distribution list
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <param name = "distributionList">List to be updated</param>
    /// <param name = "members">List of emails</param>

    public void deleteFromDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );

    }

    /// <summary>
    /// Delete specified distribution list from mailbox
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <param name = "distributionList">List to be deleted</param>
    /// <param name = "deletePermanently">Flag indicated if item must be deleted permanentely or moved to "DeletedItems" folder</param>

    public void deleteDistributionList(ExchangeDistributionList distributionList, boolean deletePermanently) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );
    }

    /// <summary>
    /// List all distribution lists from user mailbox
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <returns>Array of distribution lists</returns>

    public ExchangeDistributionList[] listDistributionLists() {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );
    }

    /// <summary>
    /// Fetch members of specified distribution list
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <param name = "distributionList">Distribution list</param>
    /// <returns>List of emails</returns>

    public MailAddressCollection fetchDistributionList(ExchangeDistributionList distributionList) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );
    }

    /// <summary>
    /// Expand distribution list
    /// <remarks>The operation was introduced only in
    /// Exchange 2010 (build number 14). Exception is thrown if operation is invoked for previous Exchange server
    /// versions.</remarks>
    /// </summary>
    /// <param name = "mailAddress">Mail address of distribution list</param>
    /// <returns>List of emails</returns>

    public MailAddressCollection expandDistributionList(MailAddress mailAddress) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
                new Object[]{getVersionInfo()})
        );
    }

    /// <summary>
    /// Builds a message that shares the mailbox calendar with the given recipient.
    /// </summary>
    /// <param name = "recipient">Recipient of the invitation</param>
    /// <returns>The invitation message</returns>

    public MapiMessage createCalendarSharingInvitationMessage(String recipient) {
        MapiMessageBuilder builder = new MapiMessageBuilder();
        FolderIdType id = (FolderIdType) toBaseFolderId(getMailboxInfo().getCalendarUri());
        EmailAddressType type = resolveCurrentUser();
        builder.setSubject(recipient);
        builder.setMailAddress(new MailAddress(type.getEmailAddress(), type.getName(), true));
        builder.setLegacyDn(getInboxEntryId());
        builder.setSmtpAddress(convertToEntryId(id.getId(), type.getEmailAddress()));
        return builder.toMapiMessage();
    }

    private EmailAddressType resolveCurrentUser() {
        ResolveNamesType resolveNames = new ResolveNamesType();
        resolveNames.setReturnFullContactData(true);
        resolveNames.setUnresolvedEntry(((NetworkCredential) getCredentials()).getUserName());
        ResolveNamesResponseMessageType namesMessage = (ResolveNamesResponseMessageType) createServiceBinding()
                .resolveNames(resolveNames).getResponseMessages().getItems().get(0);

        if (namesMessage.getResponseClass() == ResponseClassType.ERROR) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(namesMessage.getResponseCode()),
                            namesMessage.getMessageText()}));
        }
        if (namesMessage.getResolutionSet() == null || namesMessage.getResolutionSet().getResolution() == null || namesMessage.getResolutionSet().getResolution().size() < 1) {
            throw new ExchangeException("Empty response was received");
        }
        for (ResolutionType type : namesMessage.getResolutionSet().getResolution()) {
            if (type.getMailbox() != null && type.getMailbox().getMailboxType() == MailboxTypeType.MAILBOX) {
                return type.getMailbox();
            }
        }
        throw new ExchangeException("Empty response was received");
    }

    private String getInboxEntryId() {
        GetFolderType folders = new GetFolderType();
        DistinguishedFolderIdType distinguishedFolderId = new DistinguishedFolderIdType();
        distinguishedFolderId.setId(DistinguishedFolderIdNameType.INBOX);
        BaseFolderIdType[] folderIds = new BaseFolderIdType[1];
        folderIds[0] = distinguishedFolderId;
        folders.setFolderIds(folderIds);
        folders.setFolderShape(new FolderResponseShapeType());
        folders.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
        BasePathToElementType[] additionalProperties = new BasePathToElementType[1];
        PathToExtendedFieldType property = new PathToExtendedFieldType();
        property.setPropertyTag(StringDecoder.decode(new byte[]{}));
        property.setPropertyType(MapiPropertyTypeType.BINARY);
        additionalProperties[0] = property;
        folders.getFolderShape().setAdditionalProperties(additionalProperties);
        FolderInfoResponseMessageType message = (FolderInfoResponseMessageType) createServiceBinding()
                .getFolder(folders).getResponseMessages().getItems().get(0);
        if (message.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(message.getResponseCode()),
                            message.getMessageText()}));
        }
        return StringHelper.replace(BitConverter.toString(
                Base64Utils.decode(((ExtendedPropertyType) message.getFolders().get(0).getExtendedProperty()
                        .get(0)).getItem().toString())), "-", "");
    }

    private String convertToEntryId(String uri, String email) {
        ConvertIdType convertId = new ConvertIdType();
        convertId.setSourceIds(new AlternateIdBaseType[1]);
        AlternateIdType value2 = new AlternateIdType();
        value2.setFormat(IdFormatType.EWS_ID);
        value2.setId(uri);
        value2.setMailbox(email);
        convertId.getSourceIds().add(value2);
        convertId.setDestinationFormat(IdFormatType.HEX_ENTRY_ID);
        ConvertIdResponseMessageType message = (ConvertIdResponseMessageType) createServiceBinding().convertId(convertId).getResponseMessages().getItems().get(0);
        if (message.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(message.getResponseCode()),
                            message.getMessageText()}));
        }
        return ((AlternateIdType) message.getAlternateId()).getId();
    }

    /**
     * Returns Restriction based on MailQuery.
     */
    RestrictionType buildRestriction(MailQuery conditions) {
        String field = StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{ImapKeywords.rootElementName, ImapKeywords.rootElementNamespace});

        RestrictionType output = new RestrictionType();
        QueryWriterBuffer queryWriter = new QueryWriterBuffer();
        MemoryStream memoryStream = new MemoryStream();
        try {
            XmlWriter xmlWriter = XmlWriter.create(memoryStream);

            xmlWriter.writeStartElement(ImapKeywords.rootElementName);
            conditions.writeTo(xmlWriter);
            xmlWriter.writeEndElement();
            xmlWriter.flush();
            // Need to seek to begin of the stream
            memoryStream.seek(0, 0);
            queryWriter.load(memoryStream);
            xmlWriter.close();
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }

        output.setItem(toSearchExpression(queryWriter.selectNode(field)));
        return output;
    }

    private static final PathToUnindexedFieldType dateTimeReceivedPath = toFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);

    SearchExpressionType toSearchExpression(QueryNode qn) {
        if (qn == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

        SearchExpressionType expr = null;
        QueryNode cqn;

        if (qn.getAttributes() != null) {
            if (qn.getAttributes().get(ImapKeywords.logicalOperator) != null) {
                String operation = qn.getAttributes().get(ImapKeywords.logicalOperator).getValue();
                com.aspose.email.system.collections.generic.List expressions = new com.aspose.email.system.collections.generic.List();

                if (ImapKeywords.andOperator.equals(operation)) {
                    expr = new AndType();
                    Iterator qsn = qn.getChildNodes().iterator();

                    while (qsn.hasNext()) {
                        cqn = (QueryNode) qsn.next();

                        expressions.addItem(toSearchExpression(cqn));
                    }

                    ((AndType)expr).setItems((SearchExpressionType[]) expressions.toArray(new SearchExpressionType[0]));
                }
                if ("".equals(operation)) {
                    expr = new OrType();
                    Iterator qsn = qn.getChildNodes().iterator();

                    while (qsn.hasNext()) {
                        cqn = (QueryNode) qsn.next();
                        expressions.addItem(toSearchExpression(cqn));
                    }

                    ((OrType)expr).setItems((SearchExpressionType[]) expressions.toArray(new SearchExpressionType[0]));
                }
            }
            else if (qn.getAttributes().get(ImapKeywords.field) != null) {
                expr = buildComparisonExpression(qn);

                if (expr == null)
                    throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }
        }

        return expr;
    }

    private SearchExpressionType buildComparisonExpression(QueryNode qn)
{
    if (qn == null)
        throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

    if (qn.getAttributes() != null) {
        String fieldName = StringHelper.Empty;
        String operation = StringHelper.Empty;
        String value = StringHelper.Empty;
        boolean ignoreCase = true;

        if (qn.getAttributes().get(ImapKeywords.ignoreCase) != null) {
            boolean[] parsed = {ignoreCase};
            com.aspose.email.internal.numerics.BoolConverter.tryParse(qn.getAttributes().get(ImapKeywords.ignoreCase).getValue(), parsed);
            ignoreCase = parsed[0];
        }
        if (qn.getAttributes().get(ImapKeywords.field) != null)
            fieldName = qn.getAttributes().get(ImapKeywords.field).getValue();
        if (qn.getAttributes().get(ImapKeywords.operation) != null)
            operation = qn.getAttributes().get(ImapKeywords.operation).getValue();
        if (qn.getAttributes().get(ImapKeywords.value) != null)
            value = qn.getAttributes().get(ImapKeywords.value).getValue();

        if (StringHelper.isNullOrEmpty(fieldName) || StringHelper.isNullOrEmpty(operation))
            return null;

        // String fields
        switch (SEARCH_OPERATORS.indexOf(fieldName)) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 48:
                return buildStringFieldExpression(fieldName, operation, value,
                                ignoreCase);
            // Date fields
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 47:
                DateTime d = DateTime.parse(value, com.aspose.email.internal.globalization.CultureHelper.getFormatProvider())
                                     .Clone();
                int dateTimeSpecified = value.length() > 12 ? 1 : 0;

                return buildDateExpression(fieldName, operation, d.Clone(),
                                dateTimeSpecified);
            // Boolean flags
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                return buildCalendarFlagExpression(fieldName, operation, value);
            case 35:
                return createTaskStatusExpression(fieldName, operation, value);
            case 36:
                return buildItemSizeExpression(fieldName, operation, value);
        }

        if (StringHelper.startsWith(fieldName, ExtendedPropertiesComparisonField.prefix)) {
            String b64propDescriptor = WebEncoder.decodeEntities(StringHelper.replace(fieldName, ExtendedPropertiesComparisonField.prefix, ""));
            byte[] propDescriptorBytes = com.aspose.email.internal.numerics.Base64Utils.fromBase64(b64propDescriptor);
            PropertyDescriptor descr = PropertyDescriptor.parse(EncodingProvider.getEncoding().getString(propDescriptorBytes));
            PathToExtendedFieldType xpath = toExtendedFieldType(descr);

            if (MailConstants.headerNameF.equals(operation)) {
                ExistsType existsPart = new ExistsType();
                existsPart.setItem(ObjectFactory.getFactoryPath(xpath));

                if (StringDecoder.decode(new byte[]{}).equals(value))
                    return existsPart;
                NotType notPart = new NotType();
                notPart.setItem(existsPart);
                return notPart;
            }

            switch (descr.getDataType()) {
                case 2 /* Int16 */:
                case 3 /* Int32 */:
                case 4 /* Float */:
                case 5 /* Double */:
                case 20 /* Int64 */:
                    return buildRelationalExpression(xpath, operation, value);
                case 11 /* Boolean */:
                    return buildBooleanExpression(xpath, operation, value);
                /* string types */
                case 30 /* String8 */:
                case 31 /* Unicode string */:
                    return buildContainsExpression(xpath, operation, value,
                                ignoreCase);

                case 258 /* Binary */:
                    return buildIsEqualOrNotEqual(xpath, operation, value);

                case 64 /* SystemTime */:
                    DateTime d = DateTime.parse(value, com.aspose.email.internal.globalization.CultureHelper.getFormatProvider())
                                         .Clone();

                    int dateTimeSpecified = value.length() > 12 ? 1 : 0;
                    return createDateComparison(xpath, operation, d.Clone(),
                                dateTimeSpecified);
                default:
                    throw new AsposeNotSupportedException();
            }
        }

        throw new InvalidOperationException(
                StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
    }
    return null;
}

    private SearchExpressionType buildItemSizeExpression(String fieldName,
            String operator, String value) {
    PathToUnindexedFieldType path = new PathToUnindexedFieldType();

    switch (SEARCH_OPERATORS.indexOf(fieldName)) {
        case 36:
            path.setFieldURI(UnindexedFieldURIType.ITEM_SIZE);
            return buildRelationalExpression(path, operator, value);
        default:
            break;
    }
    throw new InvalidOperationException(
            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
}

    private SearchExpressionType buildRelationalExpression(
            BasePathToElementType ce, String operator, String value) {
    ConstantValueType cv = new ConstantValueType();
    cv.setValue(value);

    FieldURIOrConstantType fc = new FieldURIOrConstantType();
    fc.setItem(cv);

    // Ordering operators use the IsLessThan/IsGreaterThan types, equality goes through IsEqualTo
    switch (SEARCH_OPERATORS.indexOf(operator)) {
        case 37 /* LesserThan */:
            IsLessThanType icm = new IsLessThanType();
            icm.setItem(ce);
            icm.setFieldURIOrConstant(fc);

            return icm;

        case 38 /* LesserThanOrEqualTo */:
            IsLessThanOrEqualToType ilt = new IsLessThanOrEqualToType();
            ilt.setItem(ce);
            ilt.setFieldURIOrConstant(fc);
            return ilt;

        case 39 /* GreaterThan */:
            IsGreaterThanType igt = new IsGreaterThanType();
            igt.setItem(ce);
            igt.setFieldURIOrConstant(fc);

            return igt;

        case 40 /* GreaterThanOrEqualTo */:
            IsGreaterThanOrEqualToType igte = new IsGreaterThanOrEqualToType();
            igte.setItem(ce);
            igte.setFieldURIOrConstant(fc);

            return igte;

        case 41 /* Equals */:
            return buildEqualityExpression(operator, ce, fc);

        case 42 /* NotEquals */:
            return negateOrCompare(null, operator, ce, fc);
    }

    throw new AsposeNotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operator}));
}

    private SearchExpressionType negateOrCompare(SearchExpressionType expression,
        String operator, BasePathToElementType ce, FieldURIOrConstantType fc) {
        if (expression == null)
            return buildEqualityExpression(operator, ce, fc);
        else {
            NotType not = new NotType();
            not.setItem(expression);

            return not;
        }
    }


    private SearchExpressionType buildEqualityExpression(String operation, BasePathToElementType path, FieldURIOrConstantType constant) {
        IsEqualToType isEqual = new IsEqualToType();
        isEqual.setItem(path);
        isEqual.setFieldURIOrConstant(constant);
        return "=".equals(operation)
                ? isEqual : negateOrCompare(isEqual, operation, path, constant);
    }


    private SearchExpressionType buildCalendarFlagExpression(String fieldName,
            String operator, String value) {
        PathToUnindexedFieldType path = new PathToUnindexedFieldType();

        switch (SEARCH_OPERATORS.indexOf(fieldName)) {
            case 27:
                path
                   .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_RECURRING);
                break;
            case 28:
                path
                       .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_CANCELLED);
                break;
            case 29:
                path
                       .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ORGANIZER);
                break;
            case 30:
                path
                   .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ALL_DAY_EVENT);
                break;
            case 31:
                path
                       .setFieldURI(UnindexedFieldURIType.CALENDAR_IS_MEETING);
                break;
            case 32:
                path
                       .setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
                break;
            case 33:
                path.setFieldURI(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
                break;
        case 34:
            path
                   .setFieldURI(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
            break;
        default:
            throw new InvalidOperationException(
                    StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
    }

    return buildBooleanExpression(path, operator, value);
}

    private SearchExpressionType buildBooleanExpression(BasePathToElementType e,
                                                        String operator, String value) {
    ConstantValueType cv = new ConstantValueType();

    cv.setValue(
        StringHelper.equalsIgnoreCase(StringDecoder.decode(new byte[]{}), value)
        ? "1" : "0");

    switch (SEARCH_OPERATORS.indexOf(operator)) {
    case 41 /* Equals */:
        IsEqualToType isEqual = new IsEqualToType();
        isEqual.setItem(e);

        FieldURIOrConstantType fc = new FieldURIOrConstantType();
        fc.setItem(cv);
        isEqual.setFieldURIOrConstant(fc);
        return isEqual;

    default:
            break;
    }

    throw new NotSupportedException(
            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operator}));
}

    private SearchExpressionType buildIsEqualOrNotEqual(BasePathToElementType e,
            String operator, String value) {
    ConstantValueType cv = new ConstantValueType();

    cv.setValue(value);

    FieldURIOrConstantType fc = new FieldURIOrConstantType();
    fc.setItem(cv);

    switch (SEARCH_OPERATORS.indexOf(operator)) {
        case 41 /* Equals */:
            IsEqualToType isEqual = new IsEqualToType();
            isEqual.setItem(e);

            isEqual.setFieldURIOrConstant(fc);
            return isEqual;

        case 42 /* NotEquals */:
            isEqual = new IsEqualToType();
            isEqual.setItem(e);
            isEqual.setFieldURIOrConstant(fc);

            NotType not = new NotType();
            not.setItem(isEqual);

            return not;
    }

    throw new AsposeNotSupportedException("Operation '{0}' is not supported",
            operator);
}

    private SearchExpressionType buildStringFieldExpression(String fieldName,
            String operator, String value, boolean ignoreCase) {
    PathToUnindexedFieldType path = new PathToUnindexedFieldType();

    switch (SEARCH_OPERATORS.indexOf(fieldName)) {
        case 10:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_START_TIME_ZONE_ID);
            break;

        case 11:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_END_TIME_ZONE_ID);
            break;

        case 12:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_LOCATION);
            break;

        case 13:
            path
                   .setFieldURI(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
            break;

        case 14:
            path.setFieldURI(UnindexedFieldURIType.ITEM_DISPLAY_TO);
            break;

        case 15:
            path.setFieldURI(UnindexedFieldURIType.ITEM_BODY);
            break;

        case 16:
            path.setFieldURI(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
            break;

        case 17:
            path.setFieldURI(UnindexedFieldURIType.ITEM_BODY);
            break;

        case 18:
            path.setFieldURI(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
            break;

        case 19:
            path.setFieldURI(UnindexedFieldURIType.MESSAGE_FROM);
            break;

        case 20:
            path.setFieldURI(UnindexedFieldURIType.ITEM_SUBJECT);
            break;

        case 21:
            path.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
            break;

        case 48:
            path.setFieldURI(UnindexedFieldURIType.PERSONA_DISPLAY_NAME);
            break;

        default:
            throw new InvalidOperationException(
                    StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}));
    }

    return buildContainsExpression(path, operator, value, ignoreCase);
}

    private SearchExpressionType buildContainsExpression(BasePathToElementType e,
            String operator, String value, boolean ignoreCase) {
    ConstantValueType cv = new ConstantValueType();
    cv.setValue(value);

    switch (SEARCH_OPERATORS.indexOf(operator)) {
        case 41 /* Equals */:
            ContainsExpressionType fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ignoreCase
                                                      ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                      : ContainmentComparisonType.EXACT);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            return fullMatch;

        case 42 /* NotEquals */:
            fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ignoreCase
                                                      ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                      : ContainmentComparisonType.EXACT);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            NotType not = new NotType();
            not.setItem(fullMatch);

            return not;

        case 43 /* Contains */:
            ContainsExpressionType contains = new ContainsExpressionType();
            contains.setItem(ObjectFactory.getFactoryPath(e));
            contains.setConstant(cv);
            contains
                    .setContainmentComparison(ignoreCase
                                                       ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                       : ContainmentComparisonType.EXACT);
            contains.setContainmentMode(ContainmentModeType.SUBSTRING);

            return contains;

        case 44 /* NotContains */:
            contains = new ContainsExpressionType();
            contains.setItem(ObjectFactory.getFactoryPath(e));

            contains.setConstant(cv);
            contains
                    .setContainmentComparison(ignoreCase
                                                       ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                                       : ContainmentComparisonType.EXACT);
            contains.setContainmentMode(ContainmentModeType.SUBSTRING);

            not = new NotType();
            not.setItem(contains);

            return not;

        case 45 /* IsNull */:

            cv.setValue(StringHelper.Empty);
            fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            return fullMatch;

        case 46 /* IsNotNull */:
            cv.setValue(StringHelper.Empty);

            fullMatch = new ContainsExpressionType();
            fullMatch.setItem(ObjectFactory.getFactoryPath(e));
            fullMatch.setConstant(cv);
            fullMatch
                   .setContainmentComparison(ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
            fullMatch.setContainmentMode(ContainmentModeType.FULL_STRING);

            not = new NotType();
            not.setItem(fullMatch);

            return not;
    }

    throw new NotSupportedException(
            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operator}));
}

    private SearchExpressionType buildDateExpression(String fieldName,
            String operator, DateTime value, int dateTimeSpecified) {
    PathToUnindexedFieldType path = new PathToUnindexedFieldType();

    switch (SEARCH_OPERATORS.indexOf(fieldName)) {
        case 22:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_START);
            break;

        case 23:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_ORIGINAL_START);
            break;

        case 24:
            path.setFieldURI(UnindexedFieldURIType.CALENDAR_END);
            break;

        case 25:
            path.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
            break;

        case 26:
            path.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
            break;

        case 47:
            path.setFieldURI(UnindexedFieldURIType.PERSONA_CREATION_TIME);
            break;

        default:
            break;
    }

    return createDateComparison(path, operator, value.Clone(),
            dateTimeSpecified);
}
	
	// granularity 0 compares by date only, otherwise by date and time to the minute
	private SearchExpressionType createDateComparison(BasePathToElementType fieldPath,
		String opr, DateTime value, int granularity)
	{
		Object search = null;
		
		switch (SEARCH_OPERATORS.indexOf(opr))
		{
			case 37 :
				{
					ConstantValueType cvt = new ConstantValueType();
					if (granularity == 0)
					{
						cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
					}
					else
					{
						cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
					}
					
					FieldURIOrConstantType fuct = new FieldURIOrConstantType();
					fuct.setItem(cvt);
					IsLessThanType nat = new IsLessThanType();
					nat.setItem(fieldPath);
					nat.setFieldURIOrConstant(fuct);
					search = nat;
					
					break;
				}
			case 38 :
				{
					{
						ConstantValueType cvt = new ConstantValueType();
						if (granularity == 0)
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						}
						else
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						}
						
						FieldURIOrConstantType fuct = new FieldURIOrConstantType();
						fuct.setItem(cvt);
						IsLessThanOrEqualToType nat = new IsLessThanOrEqualToType();
						nat.setItem(fieldPath);
						nat.setFieldURIOrConstant(fuct);
						search = nat;
					}
					
					break;
				}
			case 39 : {
				ConstantValueType exVal = new ConstantValueType();
				if (granularity == 0)
					exVal.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
				else
					exVal.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
								com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
				FieldURIOrConstantType furict = new FieldURIOrConstantType();
				furict.setItem (exVal);
				IsGreaterThanType igtt = new IsGreaterThanType();
				igtt.setItem (fieldPath);
				igtt.setFieldURIOrConstant (furict);
				search = igtt;
				
				break;
			}
			case 40 :
				{
					{
						ConstantValueType cvt = new ConstantValueType();
						
						if (granularity == 0)
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						}
						else
						{
							cvt.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
									com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						}
						
						FieldURIOrConstantType fuct = new FieldURIOrConstantType();
						fuct.setItem(cvt);
						IsGreaterThanOrEqualToType nat = new IsGreaterThanOrEqualToType();
						nat.setItem(fieldPath);
						nat.setFieldURIOrConstant(fuct);
						search = nat;
					}
					
					break;
				}
			case 41 :
			case 42 :
				{
					{
						ConstantValueType begin = new ConstantValueType();
						if (granularity == 0)
							begin.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						else
							begin.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						FieldURIOrConstantType beginFuct = new FieldURIOrConstantType ();
						beginFuct.setConstant(begin);
						IsGreaterThanOrEqualToType egenst = new IsGreaterThanOrEqualToType ();
						egenst.setItem (fieldPath);
						egenst.setFieldURIOrConstant(beginFuct);
						
						ConstantValueType end = new ConstantValueType();
						if (granularity == 0)
						{
							end.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()) }));
						}
						else
						{
							end.setValue(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getYear()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMonth()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getDay()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getHour()),
										com.aspose.email.internal.runtime.ArrayHelper.boxInt(value.getMinute()) }));
						}
						FieldURIOrConstantType endFuct = new FieldURIOrConstantType();
						endFuct.setConstant(end);
						IsLessThanOrEqualToType eleqt = new IsLessThanOrEqualToType();
						eleqt.setItem(fieldPath);
						eleqt.setFieldURIOrConstant(endFuct);
				
				
						AndType at = new AndType();
						at.getExistsOrExcludesOrIsEqualTo().add(egenst);
						at.getExistsOrExcludesOrIsEqualTo().add(eleqt);
						
						if ("=".equals(opr))
						{
							search = at;
						}
						else
						{
							NotType notType = new NotType();
							notType.getExistsOrExcludesOrIsEqualTo().add(at);
							search = notType;
						}
					}
					
					break;
				}
			default :
				throw new NotSupportedException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
								opr }));
		}
		
		return (SearchExpressionType)search;
	}

	private SearchExpressionType createTaskStatusExpression(String name, String opr, String value)
	{
		Object search = null;
		PathToUnindexedFieldType ptuft = new PathToUnindexedFieldType();
		ConstantValueType cvt = new ConstantValueType();
		FieldURIOrConstantType furot = new FieldURIOrConstantType();
		
		switch (SEARCH_OPERATORS.indexOf(name))
		{
			case 35 :
				{
					ptuft.setFieldURI(UnindexedFieldURIType.TASK_STATUS);
					
					TaskStatusType status = TaskConverter.toTaskStatusType((int)com.aspose.email.system.Enum.parse(com.aspose.email.internal.runtime.ArrayHelper.typeOf(ExchangeTaskStatus.class), value));
					cvt.setValue(status.ordinal() + "");
					furot.setItem(cvt);
					
					switch (SEARCH_OPERATORS.indexOf(opr))
					{
						case 41 :
							{
								IsEqualToType isEqualType = new IsEqualToType();
								isEqualType.setItem(ptuft);
								isEqualType.setFieldURIOrConstant(furot);
								search = isEqualType;
								break;
							}
						case 42 :
							{
								IsEqualToType isEqualType = new IsEqualToType();
								isEqualType.setItem(ptuft);
								isEqualType.setFieldURIOrConstant(furot);
								
								NotType notType = new NotType();
								notType.setItem(isEqualType);
								
								search = notType;
								
								break;
							}
						default :
							throw new NotSupportedException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
										opr }));
					}
					
					break;
				}
			default :
				throw new InvalidOperationException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {
							name }));
		}
		
		return (SearchExpressionType)search;
	}
	
	protected BaseFolderIdType resolveFolderId(String id)
	{
		if (!StringHelper.isNullOrEmpty (id))
			return toBaseFolderId (id);
		
		if (!StringHelper.isNullOrEmpty (currentCalendarFolderUri))
			return toBaseFolderId (currentCalendarFolderUri);
		
		DistinguishedFolderIdType folderType = new DistinguishedFolderIdType();
		folderType.setId (DistinguishedFolderIdNameType.CALENDAR);
		return folderType;
	}

	public ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder) {
		return listSubFolders(parentFolder.getUri());
	}

	public ExchangeMessageInfoCollection listMessages(String folder) {
		return listMessagesByOption(folder, 0);
	}

	public ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages) {
		return listMessagesByOption(folder, maxNumberOfMessages, 0);
	}

	public ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(
			String folder,
			int maxNumberOfMessages)
	{
		return listMessagesByOption(folder, maxNumberOfMessages, 0);
	}

	public boolean folderExists(String parentFolderUri, String folderName) {
		
		return folderExists(parentFolderUri, folderName, new com.aspose.email.ExchangeFolderInfo[] { null });
	}

	
	public void deleteItem(String itemUri, DeletionOptions options)
	{
		if (StringHelper.isNullOrEmpty (itemUri))
			throw new AsposeArgumentNullException ("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
		deleteItems (Array.toGenericList(new String[] {itemUri}), options);
	}
	
	
	public void deleteItems(Iterable<String> itemUris, DeletionOptions options)
	{
		// check not null param
		if (itemUris == null)
			throw new AsposeArgumentNullException ("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
		
		com.aspose.email.system.collections.generic.List<ItemIdType> items = new com.aspose.email.system.collections.generic.List<ItemIdType> ();
		for (String id : itemUris)
			items.addItem (toItemIdOrThrow (id));
		
		if (items.size () == 0)
			return;
		
		DeletionOptions optionss = options;
		if (optionss == null)
			optionss = DeletionOptions.getDefault ();
		options = optionss;
		
		SoapMessageProcessor processor = createServiceBinding ();
		
		DeleteItemType request = new DeleteItemType ();
		DeleteItemResponseType response;
		
		// set deletion type
		switch (options.getType ())
		{
			case 0 :
			case 2 :
				request.setDeleteType (DisposalType.HARD_DELETE);
				break;
				
			case 1 :
				request.setDeleteType (DisposalType.MOVE_TO_DELETED_ITEMS);
				break;
				
			default :
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", com.aspose.email.internal.runtime.ArrayHelper.boxInt(options.getType ()));
		}
		
		request.setItemIds ( (ItemIdType[])items.toArray (new ItemIdType[]{}) );
		request.setAffectedTaskOccurrences( AffectedTaskOccurrencesType.ALL_OCCURRENCES );
		

		// check for CalendarDeletionOptions
		CalendarDeletionOptions calOptions = com.aspose.email.internal.runtime.ArrayHelper.safeCast(options, CalendarDeletionOptions.class);
		
		if (calOptions != null)
			switch (calOptions.getNotyficationType ())
			{
				case 0 :
					break;
					
				case 1 :
					request.setSendMeetingCancellations( CalendarItemCreateOrDeleteOperationType.SEND_TO_NONE );
					break;
					
				case 2 :
					request.setSendMeetingCancellations( CalendarItemCreateOrDeleteOperationType.SEND_ONLY_TO_ALL );
					break;
					
				case 3 :
					request.setSendMeetingCancellations( CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY );
					break;
					
				default :
					throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", com.aspose.email.internal.runtime.ArrayHelper.boxInt(calOptions.getNotyficationType ()));
			}
		
		// send request
		response = processor.deleteItem( request );
		
		for (int it = 0; it < response.getResponseMessages ().getItems ().size (); it++)
		{
			ResponseMessageType responseMessage = (ResponseMessageType) response.getResponseMessages ().getItems ().get (it);

			if (responseMessage.getResponseClass () != ResponseClassType.SUCCESS)
				throw new ExchangeException(StringHelper.format("Deletion failed. Response code: {0}, Message text: {1}", new Object[] {
					com.aspose.email.internal.runtime.ArrayHelper.box(responseMessage.getResponseCode ()), responseMessage.getMessageText ()
				}));
		}
	}

	
	public String appendMessage(MailMessage message) {
		
		return appendMessage(getMailboxInfo().getInboxUri(), message);
	}

	public String appendMessage(String folder, MailMessage message) {
		return appendMessages(folder, message)[0];
	}

	@Deprecated
	public String appendMessage(String folder, MailMessage message, boolean markAsSent)
	{
		message.isDraft (! markAsSent);
		return appendMessages(folder, message)[0];
	}

	public String[] appendMessages(MailMessage... messages) {
		return appendMessages(getMailboxInfo().getInboxUri(), Array.toGenericList(messages));
	}

	public String[] appendMessages(Iterable<MailMessage> messages) {
		return appendMessages(getMailboxInfo().getInboxUri(), messages);
	}

	public String[] appendMessages(String folder, MailMessage... messages) {
		return appendMessages(folder, Array.toGenericList(messages));
	}
    protected Dictionary<String, Integer> folderIndexes;

    public String appendMessage(MapiMessage message) {
        return appendMessage(getMailboxInfo().getInboxUri(), message, false);
    }

    public String appendMessage(MapiMessage message, boolean markAsSent) {
        return appendMessage(getMailboxInfo().getInboxUri(), message, markAsSent);
    }

    public String appendMessage(String folderUri, MapiMessage message, boolean markAsSent) {
        if (StringExtensions.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", EncodedStrings.decode(new byte[]{}));
        }
        if (message == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        MailMessage emlMessage = message.toMailMessage(new MailConversionOptions());

        if (emlMessage.isDraft() != !markAsSent) {
            emlMessage = emlMessage.deepClone();
            emlMessage.isDraft(!markAsSent);
        }

        ItemType item = convertMailMessage(emlMessage, false);
        ContactMapper.copyProperties(message, null, item, new MapiPropertyFilter() 
        {
            @Override
            public String getDelegateId()
            {
                return EncodedStrings.decode(new byte[]{});
            }
            @Override
            public boolean matches(PropertyDescriptor pd)
            {
                return ExchangeClientBase2.this.isCoreMessageProperty(pd);
            }
        });

        long flags = markAsSent ? 4L : 8L;
        
        toExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, LongHelper.format(flags), charsetName);
        
        String delTime = (DateTime.op_Inequality(emlMessage.getDateTime(), DateTime.MinValue) ? emlMessage.getDateTime() : DateTime.getNow())
                .toUniversalTime()
				.toString(EncodedStrings.decode(new byte[]{}));

        toExtendedPropertyType(KnownPropertyList.MESSAGE_DELIVERY_TIME, delTime);

        CreateItemType request = createItemRequest(folderUri);

        request.getItems().setItems(new ItemType[] { item });

        CreateItemResponseType response = createServiceBinding().createItem(request);

        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{Boxing.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                    ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }

        return ((ItemInfoResponseMessageType) response.getResponseMessages().getItems().get(0)).getItems().getItems()[0].getItemId().getId();
    }
/**
 * adds a collection of messages on the specified folder on the server
 * @param folderUri Uri that identifies the folder
 * @param messages messages to add
 * @return ids of the newly added messages
 */
    public String[] appendMessages(String folderUri, Iterable<MailMessage> messages) {
        if (StringExtensions.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", EncodedStrings.decode(new byte[]{}));
        }
        if (messages == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        com.aspose.email.system.collections.generic.List<MailMessage> packet = new com.aspose.email.system.collections.generic.List<MailMessage>();
        com.aspose.email.system.collections.generic.List<MailMessage> msgs = new com.aspose.email.system.collections.generic.List<MailMessage>();
        for (MailMessage message : messages)
        {
            msgs.add(message);
        }
        com.aspose.email.system.collections.generic.List<String> ids = new com.aspose.email.system.collections.generic.List<String>();
        
        // messages are sent to the server in batches of this size
        final int itemsPerRequest = 500;
        for (int i = 0; i < msgs.size(); i++)
        {
            packet.addItem(msgs.get_Item(i));

            if (packet.size() < itemsPerRequest && i + 1 < msgs.size())
            {
                continue;
            }
            
            CreateItemType request = createItemRequest(folderUri);
            
            for (MailMessage message : packet)
            {
                ItemType item = convertMailMessage(message, false);
                
                List<ExtendedPropertyType> extendedProperty1 = item.getExtendedProperty();
                if (extendedProperty1 == null)
                   extendedProperty1 = new java.util.ArrayList<ExtendedPropertyType>();

                com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedProps = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
                extendedProps.addAll(extendedProperty1);

                long flags = 4L;
                if (message.isDraft())
                {
                    flags = 8L;
                }

                extendedProps.addItem(toExtendedPropertyType(KnownPropertyList.MESSAGE_FLAGS, LongHelper.format(flags)));

                String delTime = (DateTime.op_Inequality(message.getDateTime(), DateTime.MinValue) ? message.getDateTime() : DateTime.getNow())
                        .toUniversalTime()
						.toString(EncodedStrings.decode(new byte[]{}));

                extendedProps.addItem(toExtendedPropertyType(KnownPropertyList.MESSAGE_DELIVERY_TIME, delTime));

                item.setExtendedProperty(extendedProps.toArray(new ExtendedPropertyType[0]));

                items.addItem(item);
                request.getItems().setItems(items.toArray(new ItemType[0]));
            }
            CreateItemResponseType response = createServiceBinding().createItem(request);
            TextBuilder txt = new TextBuilder();

            for (ItemInfoResponseMessageType responseData : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
            {
                if (responseData.getResponseClass() != ResponseClassType.SUCCESS)
                {
                    txt.appendFormat(StringExtensions.concat(new String[]{"Operation failed. Response code: {0}, Message text: {1}",
                            EncodedStrings.decode(new byte[]{})}),
                            new Object[]{Boxing.box(responseData.getResponseCode()), responseData.getMessageText()});
                    continue;
                }
                ids.addItem(responseData.getItems().getItems()[0].getItemId().getId());
            }
            if (txt.getLength() > 0)
            {
                throw new ExchangeException(StringExtensions.trim(txt.toString()));
            }

            packet.clear(); // Clear for the next request
            items.clear(); // Clear for the next request

        }
        return ids.toArray(new String[0]);
    }

    protected final boolean isCoreMessageProperty(PropertyDescriptor descriptor) {
        return PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MESSAGE_CLASS) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TAG_SUBJECT) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY_HTML);
    }

    private CreateItemType createItemRequest(String folderUri) {
        CreateItemType createType = new CreateItemType();
       
        createType.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
        createType.setSavedItemFolderId(new TargetFolderIdType());
        createType.getSavedItemFolderId().setItem(toBaseFolderId(folderUri));

        createType.setItems(new NonEmptyArrayOfAllItemsType());
        return createType;
    }

    protected BaseFolderIdType toBaseFolderId(String folderUri) {
        return parseFolderId((String) null, folderUri);
    }

    protected BaseFolderIdType parseFolderId(String mailboxAddress, String folderUri) {
        if (StringExtensions.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        String uri = StringExtensions.replace(folderUri, " ", "");

        if (StringExtensions.areEqual(StringExtensions.toLower(uri), EncodedStrings.decode(new byte[]{}))) {
            DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
            folder.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
            String address = mailboxAddress;
            if (address == null) {
                address = "";
            }
            if (StringExtensions.trim(address).length() > 0) {
                folder.setMailbox(new EmailAddressType());
                folder.getMailbox().setEmailAddress(mailboxAddress);
            }

            return folder;
        }

        int pos;
        if (DistinguishedFolderIdNameType.isDefined(StringExtensions.toLower(uri))) {
            DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
            folder.setId(DistinguishedFolderIdNameType.fromValue(uri.toLowerCase()));
            String address = mailboxAddress;
            if (address == null) {
                address = "";
            }
            if (StringExtensions.trim(address).length() > 0) {
                folder.setMailbox(new EmailAddressType());
                folder.getMailbox().setEmailAddress(mailboxAddress);
            }
            return folder;
        } else {
            // the uri holds the id length, a colon, then the id followed by the change key
            FolderIdType folder = new FolderIdType();
            pos = StringExtensions.lastIndexOf(uri,':');
            if (pos < 0) {
                throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
            }
            int idSize = 0;
            int[] idSize_OutParam = { idSize };
            if (!IntegerExtensions.tryParse(StringExtensions.substring(uri, 0, pos), idSize_OutParam)) {
                throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
            }
            idSize = idSize_OutParam[0];
            folder.setId(StringExtensions.substring(uri, pos + 1, idSize));
            folder.setChangeKey(StringExtensions.substring(uri, pos + 1 + idSize));

            return folder;
        }
    }

    protected String formatFolderId(FolderIdType folderId) {
        if (folderId == null || StringExtensions.isNullOrEmpty(folderId.getId())) {
            return null;
        }

        return StringExtensions.format(EncodedStrings.decode(new byte[]{}), new Object[]{Boxing.box(folderId.getId().length()), folderId.getId(), folderId.getChangeKey()});
    }

// <summary>
    // creates a new public folder
    // </summary>
    // <param name="name">folder name</param>
    // <param name="permissions">folder permissions</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (permissions == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        DistinguishedFolderIdType parentFolderId = new DistinguishedFolderIdType();

        parentFolderId.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        return createFolderInternal(parentFolderId, name, permissions, null);
    }

// <summary>
    // creates a new public folder
    // </summary>
    // <param name="name">folder name</param>
    // <param name="permissions">folder permissions</param>
    // <param name="folderType">folder type</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions, int folderType) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (permissions == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        DistinguishedFolderIdType parentFolderId = new DistinguishedFolderIdType();

        parentFolderId.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        return createFolderInternal(parentFolderId, name, permissions, folderTypeToFolderClass(folderType));
    }

// <summary>
    // creates a new public folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="permissions">folder permissions</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createPublicFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (permissions == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolderInternal(toBaseFolderId(parentFolderUri), name, permissions, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="name">folder name</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String name) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(getMailboxInfo().getRootUri(), name, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="name">folder name</param>
    // <param name="folderType">folder type</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String name, int folderType) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(getMailboxInfo().getRootUri(), name, null, folderTypeToFolderClass(folderType));
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(parentFolderUri, name, null, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="folderType">folder type</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, int folderType) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(parentFolderUri, name, null, folderTypeToFolderClass(folderType));
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="permissions">folder permissions</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolderInternal(toBaseFolderId(parentFolderUri), name, permissions, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="permissions">folder permissions</param>
    // <param name="folderClass">folder class</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions, String folderClass) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        return createFolderInternal(toBaseFolderId(parentFolderUri), name, permissions, folderClass);
    }

	static boolean hasElementOfType(Object value, Class<?> type)
	{
		if (value.getClass().isArray())
		{
			// Check array component type.
			return value.getClass().getComponentType() == type;
		}
		
		if (value instanceof Iterable)
		{
			// Iterate and check the type of the first non-null element. An empty sequence matches any type.
			int i = 0;
			for(Object o : (Iterable) value)
			{
				if (o != null)
				{
					return type.isInstance(o);
				}

				i++;
			}

			return i == 0;
		}
		
		// Value is not supported.
		return false;
	}

	private static Iterable<?> toIterable(Object value)
	{
		// If value represents array then create list wrapper.
		if (value.getClass().isArray())
		{
			return ArrayIterables.fromArray(value);
		}
		else
		{
			// Value represents sequence already.
			return ((Iterable) value);
		}
	}

	static ExtendedPropertyType toExtendedProperty(PropertyDescriptor descriptor, Object value, String timeZoneId)
	{
		PathToExtendedFieldType extendedField = toExtendedFieldType(descriptor);

		ExtendedPropertyType extendedProperty = new ExtendedPropertyType();

		com.aspose.email.system.collections.generic.List<String> items = new com.aspose.email.system.collections.generic.List<String>();

		extendedProperty.setExtendedFieldURI(extendedField);

		NonEmptyArrayOfPropertyValuesType array = new NonEmptyArrayOfPropertyValuesType();

		if (value == null)
		{
			return extendedProperty;
		}

		switch (descriptor.getDataType())
		{
			case 0:
			case 1:
			case 13:
			case 251:
			case 253:
			case 254:
			{
				extendedProperty.setItem(value.toString());

				break;
			}
			case 2:
			case 3:
			case 10:
			case 20:
			{
				extendedProperty.setItem(value == null ? null : value.toString());
				
				break;
			}

			case 4:
			case 5:
			{
				double val = Base64Utils.toDouble(value);

				extendedProperty.setItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(val)}), ',', '.'));
				break;
			}
			case 6:
			{
				extendedProperty.setItem(LongHelper.format(ArrayHelper.castFromDecimal(Decimal.multiply(Base64Utils.toDecimal(value).copy(), ArrayHelper.castToDecimal(Integer.valueOf(10000), 9)), 15)));
				break;
			}
			case 7:
			{
				double val = 0;

				if (ArrayHelper.isInstance(value, String.class) || ArrayHelper.isInstance(value, Float.class) ||
						ArrayHelper.isInstance(value, Double.class) || ArrayHelper.isInstance(value, Decimal.class))
				{
					val = Base64Utils.toDouble(value);
				}
				else if (ArrayHelper.isInstance(value, DateTime.class))
				{
					val = DateTimeConverter2.toApplicationTime(ArrayHelper.unbox(value, DateTime.class).Clone());
				}
				else
				{
					throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectEquality.describe(value));
				}

				extendedProperty.setItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(val)}), ',', '.'));
				break;
			}

			case 11:
			{
				extendedProperty.setItem(Base64Utils.toBoolean(value) ? "1" : "0");
				break;
			}

			case 30:
			case 31:
			{
				extendedProperty.setItem(value == null ? null : encodeText(value.toString()));
				break;
			}

			case 64:
			{
				DateTime val = new DateTime();

				if (ArrayHelper.isInstance(value, String.class))
				{
					DateTime.parse(ArrayHelper.asType(value, String.class)).CloneTo(val);
				}
				else if (ArrayHelper.isInstance(value, DateTime.class))
				{
					ArrayHelper.unbox(value, DateTime.class).CloneTo(val);
				}
				else
				{
					throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectEquality.describe(value));
				}

				extendedProperty.setItem(convertToZone(val.Clone(), timeZoneId).toString(MessageDecoder.decode(new byte[]{})));
				break;
			}

			case 72:
			{
				Guid val = new Guid();

				String stringVal = ArrayHelper.asType(value, String.class);

				if (stringVal != null)
				{
					val = new Guid(stringVal);
				}
				else if (ArrayHelper.isInstance(value, Guid.class))
				{
					ArrayHelper.unbox(value, Guid.class).copyTo(val);
				}
				else
				{
					throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectEquality.describe(value));
				}

				extendedProperty.setItem(val.toString());
				break;
			}

			case 258:
			{
				if (ArrayHelper.isInstance(value, String.class))
				{
					extendedProperty.setItem((String) value);
				}
				else if (ArrayHelper.isInstance(value, byte[].class))
				{
					extendedProperty.setItem(Base64Utils.toBase64String(ArrayHelper.cast(value, byte[].class)));
				}
				else if (hasElementOfType(value, Byte.class))
				{
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					for(Byte item : (Iterable<Byte>) (Iterable) toIterable(value))
					{
						stream.write((byte) item);
					}

					extendedProperty.setItem(Base64Utils.toBase64String(stream.toByteArray()));
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				break;
			}

			case 4098:
			case 4099:
			case 4116:
			{
				if (ArrayHelper.isInstance(value, long[].class))
				{
					for(long item : (long[]) value)
					{
						items.addItem(item + "");
					}
				}
				else if (ArrayHelper.isInstance(value, int[].class))
				{
					for(int item : (int[]) value)
					{
						items.addItem(item + "");
					}
				}
				else if (ArrayHelper.isInstance(value, short[].class))
				{
					for(short item : (short[]) value)
					{
						items.addItem(item + "");
					}
				}
				else if (hasElementOfType(value, Long.class) || hasElementOfType(value, Integer.class) || hasElementOfType(value, Short.class))
				{
					for(Object item : toIterable(value))
					{
						items.addItem(item.toString());
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4100:
			{
				if (hasElementOfType(value, float.class))
				{
					for(Float item : (Iterable<Float>) (Iterable) toIterable(value))
					{
						float floatValue = item;
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(floatValue)}), ',', '.'));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}
			case 4101:
			{
				if (hasElementOfType(value, double.class))
				{
					for(Double item : (Iterable<Double>) (Iterable) toIterable(value))
					{
						double doubleValue = item;
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(doubleValue)}), ',', '.'));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}
			case 4102:
			{
				if (hasElementOfType(value, Decimal.class))
				{
					for(Decimal item : (Iterable<Decimal>) (Iterable) toIterable(value))
					{
						items.addItem(LongHelper.format(ArrayHelper.castFromDecimal(Decimal.multiply(item, ArrayHelper.castToDecimal(Integer.valueOf(10000), 9)), 15)));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}
			case 4103:
			{
				if (hasElementOfType(value, DateTime.class))
				{
					for(DateTime item : (Iterable<DateTime>) (Iterable) toIterable(value))
					{
						double ms = DateTimeConverter2.toApplicationTime(item.Clone());
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(ms)}), ',', '.'));
					}
				}
				else if (hasElementOfType(value, Double.class))
				{
					for(Double item : (Iterable<Double>) (Iterable) toIterable(value))
					{
						double doubleValue = item;
						items.addItem(StringHelper.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(doubleValue)}), ',', '.'));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4107:
			{
				if (hasElementOfType(value, Boolean.class))
				{
					for(Boolean item : (Iterable<Boolean>) (Iterable) toIterable(value))
					{
						items.addItem(item ? "1" : "0");
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4126:
			case 4127:
			{
				if (hasElementOfType(value, String.class))
				{
					for(String strValue : (Iterable<String>) (Iterable) toIterable(value))
					{
						items.add(encodeText(strValue));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4160:
			{
				if (hasElementOfType(value, DateTime.class))
				{
					for(DateTime item : (Iterable<DateTime>) (Iterable) toIterable(value))
					{
						items.addItem(convertToZone(item.Clone(), timeZoneId).toString(MessageDecoder.decode(new byte[]{})));
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4168:
			{
				if (hasElementOfType(value, Guid.class))
				{
					for(Guid item : (Iterable<Guid>) (Iterable) toIterable(value))
					{
						items.addItem(item.toString());
					}
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 4354:
			{
				if (hasElementOfType(value, byte[].class))
				{
					for(byte[] item : (Iterable<byte[]>) (Iterable) toIterable(value))
					{
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						for(byte b : item)
						{
							stream.write(b);
						}

						items.addItem(Base64Utils.toBase64String(stream.toByteArray()));
					}
				}
				else if (ArrayHelper.isInstance(value, byte[].class))
				{
					items.addItem(Base64Utils.toBase64String(ArrayHelper.asType(value, byte[].class)));
				}
				else if (ArrayHelper.isInstance(value, String.class))
				{
					items.addItem(ArrayHelper.asType(value, String.class));
				}
				else
				{
					throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectEquality.describe(value));
				}

				return setMultiValueItems(items, extendedProperty);
			}

			case 999999:
				return setMultiValueItems(items, extendedProperty);

			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ArrayHelper.box(descriptor.getDataType()));
		}

		return extendedProperty;
	}

	private static String encodeText(String value)
	{
		return new PathSplitter(MessageDecoder.decode(new byte[]{})).replace(value, "");
	}

	private static ExtendedPropertyType setMultiValueItems(com.aspose.email.system.collections.generic.List<String> items, ExtendedPropertyType extendedProperty)
	{
		NonEmptyArrayOfPropertyValuesType array = new NonEmptyArrayOfPropertyValuesType();
		array.setItems(items.toArray(new String[0]));

		extendedProperty.setItem(array);
		return extendedProperty;
	}

	static MapiPropertyTypeType toMapiPropertyType(int dataType)
	{

		switch ((int)dataType)
		{
			case 1:
				return MapiPropertyTypeType.NULL;
			case 2:
				return MapiPropertyTypeType.SHORT;
			case 3:
				return MapiPropertyTypeType.INTEGER;
			case 4:
				return MapiPropertyTypeType.FLOAT;
			case 5:
				return MapiPropertyTypeType.DOUBLE;
			case 6:
				return MapiPropertyTypeType.CURRENCY;
			case 7:
				return MapiPropertyTypeType.APPLICATION_TIME;
			case 11:
				return MapiPropertyTypeType.BOOLEAN;
			case 13:
				return MapiPropertyTypeType.OBJECT;
			case 20:
				return MapiPropertyTypeType.LONG;
			case 30:
			case 31:
				return MapiPropertyTypeType.STRING;
			case 64:
				return MapiPropertyTypeType.SYSTEM_TIME;
			case 72:
				return MapiPropertyTypeType.CLSID;
			case 258:
				return MapiPropertyTypeType.BINARY;
			case 4098:
				return MapiPropertyTypeType.SHORT_ARRAY;
			case 4099:
				return MapiPropertyTypeType.INTEGER_ARRAY;
			case 4100:
				return MapiPropertyTypeType.FLOAT_ARRAY;
			case 4101:
				return MapiPropertyTypeType.DOUBLE_ARRAY;
			case 4102:
				return MapiPropertyTypeType.CURRENCY_ARRAY;
			case 4103:
				return MapiPropertyTypeType.APPLICATION_TIME_ARRAY;
			case 4116:
				return MapiPropertyTypeType.LONG_ARRAY;
			case 4126:
			case 4127:
				return MapiPropertyTypeType.STRING_ARRAY;
			case 4160:
				return MapiPropertyTypeType.SYSTEM_TIME_ARRAY;
			case 4168:
				return MapiPropertyTypeType.CLSID_ARRAY;
			case 4354:
				return MapiPropertyTypeType.BINARY_ARRAY;
			case 10:
				return MapiPropertyTypeType.ERROR;
			case 0:
			case 251:
			case 253:
			case 254:
			case 4107:
				throw new AsposeArgumentException("Value '{0}' do not supported.", ArrayHelper.box(dataType));
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ArrayHelper.box(dataType));
		}
	}

	static int toMapiTypeCode(MapiPropertyTypeType dataType)
	{
		switch (dataType)
		{
			case NULL:
				return 1;
			case SHORT:
				return 2;
			case INTEGER:
				return 3;
			case FLOAT:
				return 4;
			case DOUBLE:
				return 5;
			case CURRENCY:
				return 6;
			case APPLICATION_TIME:
				return 7;
			case BOOLEAN:
				return 11;
			case OBJECT:
				return 13;
			case LONG:
				return 20;
			case STRING:
				return 31;
			case SYSTEM_TIME:
				return 64;
			case CLSID:
				return 72;
			case BINARY:
				return 258;
			case SHORT_ARRAY:
				return 4098;
			case INTEGER_ARRAY:
				return 4099;
			case FLOAT_ARRAY:
				return 4100;
			case DOUBLE_ARRAY:
				return 4101;
			case CURRENCY_ARRAY:
				return 4102;
			case APPLICATION_TIME_ARRAY:
				return 4103;
			case LONG_ARRAY:
				return 4116;
			case STRING_ARRAY:
				return 4127;
			case SYSTEM_TIME_ARRAY:
				return 4160;
			case CLSID_ARRAY:
				return 4168;
			case BINARY_ARRAY:
				return 4354;
			case ERROR:
				return 10;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", new Object[]{ArrayHelper.box(dataType)});
		}
	}

	static BasePathToElementType[] toPathsFromDescriptors(Iterable<PropertyDescriptor> descriptors)
	{
		return mergePathsWithDescriptors(descriptors, null, null);
	}

	static BasePathToElementType[] toPaths(Iterable<BasePathToElementType> propertyPath, Iterable<BasePathToElementType> additionalPaths, int dummy)
	{
		return mergePathsWithDescriptors(null, propertyPath, additionalPaths);
	}

	static BasePathToElementType[] combinePaths(Iterable<PropertyDescriptor> descriptors, Iterable<BasePathToElementType> propertyPath)
	{
		return mergePathsWithDescriptors(descriptors, propertyPath, null);
	}

	static BasePathToElementType[] mergePathsWithDescriptors(Iterable<PropertyDescriptor> descriptors, Iterable<BasePathToElementType> propertyPath, Iterable<BasePathToElementType> additionalPaths)
	{
		com.aspose.email.system.collections.generic.List<PropertyDescriptor> paths = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
		com.aspose.email.system.collections.generic.List<BasePathToElementType> pathsItems = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();

		if (propertyPath != null)
		{
			for(BasePathToElementType path : propertyPath)
			{
				PathToExtendedFieldType extendedField = ArrayHelper.asType(path, PathToExtendedFieldType.class);

				if (extendedField != null)
				{
					PropertyDescriptor descriptor = toPropertyDescriptor(extendedField);

					if (paths.indexOf(descriptor) == -1)
					{
						pathsItems.addItem(extendedField);
						paths.addItem(descriptor);
					}
				}
				else
				{
					pathsItems.addItem(path);
				}
			}
		}

		if (additionalPaths != null)
		{
			for(BasePathToElementType path : additionalPaths)
			{
				PathToExtendedFieldType extendedField = ArrayHelper.asType(path, PathToExtendedFieldType.class);

				if (extendedField != null)
				{
					PropertyDescriptor descriptor = toPropertyDescriptor(extendedField);

					if (paths.indexOf(descriptor) == -1)
					{
						pathsItems.addItem(extendedField);
						paths.addItem(descriptor);
					}
				}
				else
				{
					pathsItems.addItem(path);
				}
			}
		}

		if (descriptors != null)
		{
			for(PropertyDescriptor descriptor : descriptors)
			{
				if (paths.indexOf(descriptor) == -1)
				{
					pathsItems.addItem(toExtendedFieldType(descriptor));
					paths.addItem(descriptor);
				}
			}
		}

		if (pathsItems.size() > 0)
		{
			return (BasePathToElementType[]) pathsItems.toArray(new BasePathToElementType[0]);
		}
		else
		{
			return null;
		}
	}

	static boolean isNamedProperty(PidTagPropertyDescriptor wrapper)
	{
		if (wrapper.getId() >= 0x0001 && wrapper.getId() <= 0x0BFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x0C00 && wrapper.getId() <= 0x0DFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x0E00 && wrapper.getId() <= 0x0FFF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x1000 && wrapper.getId() <= 0x2FFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3000 && wrapper.getId() <= 0x33FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3400 && wrapper.getId() <= 0x35FF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x3600 && wrapper.getId() <= 0x36FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3700 && wrapper.getId() <= 0x38FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3900 && wrapper.getId() <= 0x39FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3A00 && wrapper.getId() <= 0x3BFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3C00 && wrapper.getId() <= 0x3CFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3D00 && wrapper.getId() <= 0x3DFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3E00 && wrapper.getId() <= 0x3EFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x4000 && wrapper.getId() <= 0x57FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x5800 && wrapper.getId() <= 0x5FFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x6000 && wrapper.getId() <= 0x65FF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x6600 && wrapper.getId() <= 0x67FF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x6800 && wrapper.getId() <= 0x7BFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x7C00 && wrapper.getId() <= 0x7FFF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x8000 && wrapper.getId() <= 0xFFFF)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
    public MailMessage fetchMessage(String messageUri)
    {
        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        else
        {
            MailMessageCollection col = this.fetchMessages(Array.toGenericList(new String[] {messageUri}), null);
            if (col.size() >= 1)
            {
                return col.get_Item(0);
            }
            else
            {
                return null;
            }
        }
    }

    public MailMessage fetchMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
    {
        MailMessageCollection col = this.fetchMessages(Array.toGenericList(new String[] {messageUri}), extendedProperties);
        if (col.size() >= 1)
        {
            return col.get_Item(0);
        }
        else
        {
            return null;
        }
    }

    public MailMessageCollection fetchMessages(ExchangeMessageInfoCollection messageInfos)
    {
        return this.fetchMessagesByInfo(messageInfos);
    }

    public MailMessageCollection fetchMessagesByInfo(Iterable<ExchangeMessageInfo> iterable)
    {
        if (iterable == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        com.aspose.email.system.collections.generic.List<String> list = new com.aspose.email.system.collections.generic.List<String>();
        for(ExchangeMessageInfo info : iterable)
        {
           list.addItem(info.getUniqueUri());
        }
        if(list.size() == 0)
        {
          return new MailMessageCollection();
        }
        return this.fetchMessages(list);
    }

    public MailMessageCollection fetchMessages(StringCollection messageUris)
    {
        if (messageUris == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageUris.size() == 0)
        {
            return new MailMessageCollection();
        }
        else
        {
            return this.fetchMessages(Array.toGenericList((String[]) ArrayHelper.cast(new ArrayList(messageUris).
            		toArray(ArrayHelper.typeOf(String.class)), String[].class)));
        }
    }

    public MailMessageCollection fetchMessages(Iterable<String> uris)
    {
        return this.fetchMessages(uris, Array.toGenericList(new PropertyDescriptor[0]));
    }

    protected Iterable<BasePathToElementType> convertPaths(java.util.List<BasePathToElementType> paths)
    {
        return paths == null ? new com.aspose.email.system.collections.generic.List<BasePathToElementType>() : paths;
    }

    protected Iterable<BasePathToElementType> convertPaths(NonEmptyArrayOfPathsToElementType type)
    {
        com.aspose.email.system.collections.generic.List<BasePathToElementType> paths = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
        if (type == null)
        {
            return paths;
        }

        for (JAXBElement<? extends BasePathToElementType> baseElement : type.getPath())
        {
            paths.add(baseElement.getValue());
        }

        return paths;
    }

    public MailMessageCollection fetchMessages(Iterable<String> uris, Iterable<PropertyDescriptor> extendedProperties)
    {
        if (uris == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<BaseItemIdType> ids = new com.aspose.email.system.collections.generic.List<BaseItemIdType>();

        for (String uri : uris)
        {
            ItemIdType itemId = new ItemIdType();
            itemId.setId(uri);
            ids.addItem(itemId);
        }

        if(ids.size() == 0)
            return new MailMessageCollection();

        BasePathToElementType[] paths = {
                toUnindexedFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
                toUnindexedFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT) };

        if (extendedProperties == null)
        {
            Array.toGenericList(new PropertyDescriptor[0]);
        }

        com.aspose.email.system.collections.generic.List<PropertyDescriptor> props = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();

        if (extendedProperties != null)
        {
            for (PropertyDescriptor prop : extendedProperties)
            {
                props.add(prop);
            }
        }
        props.addRange(Array.toGenericList(new PropertyDescriptor[] {
                KnownPropertyList.ORIGINAL_DISPLAY_TO,
                KnownPropertyList.VERB_STREAM,
                KnownPropertyList.TRANSPORT_MESSAGE_HEADERS}));

        GetItemType getItemRequest = new GetItemType();
        getItemRequest.setItemIds((BaseItemIdType[]) ids.toArray(new BaseItemIdType[0]));
        getItemRequest.setItemShape(new ItemResponseShapeType());
        getItemRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        getItemRequest.getItemShape().setIncludeMimeContent(true);
        getItemRequest.getItemShape().setAdditionalProperties(mergePathsWithDescriptors(props,
                convertPaths(getItemRequest.getItemShape().getAdditionalProperties()),
                Array.toGenericList(paths)));
        
        GetItemResponseType itemResponse;

        itemResponse = this.createServiceBinding().getItem(getItemRequest);

        MailMessageCollection result = new MailMessageCollection();

        for (ItemInfoResponseMessageType rm : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) itemResponse
                .getResponseMessages().getItems())
        {
            if (rm.getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new ExchangeException(StringHelper.format(
                		StringDecoder.decode(new byte[]{}),
                		new Object[]{ArrayHelper.box(rm.getResponseCode()),
                		rm.getMessageText()}));
            }

            if (rm.getItems().getItems() != null)
            {
                for (ItemType receivedItem : rm.getItems().getItems())
                {
                    MessageType message = ArrayHelper.tryCast(receivedItem, MessageType.class);
                    PostItemType postItem = ArrayHelper.tryCast(receivedItem, PostItemType.class);

                    MailAddressCollection to = new MailAddressCollection();
                    to.setEncoding(EncodingProvider.getDefaultEncoding());

                    com.aspose.email.system.collections.generic.List<PropertyDescriptor> propertyToRetrieve = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();

                    if (extendedProperties != null)
                    {
                        for (PropertyDescriptor propertyRequested : extendedProperties)
                        {
                            propertyToRetrieve.add(propertyRequested);
                        }
                    }
                    //properties from mapi message
                    Dictionary<PropertyDescriptor, Object> mapiProps = new Dictionary<PropertyDescriptor, Object>();
					String originalDisplayTo = null;
					String votingButtons = null;
					if(receivedItem.getExtendedProperty().size() > 0)
                    {
                        for (ExtendedPropertyType p : receivedItem.getExtendedProperty())
                        {
                        	PropertyDescriptor pd = toPropertyDescriptor(p.getExtendedFieldURI());
							Object valueObj = convertValue(pd, p.getItem(), charsetName);
                            if (propertyToRetrieve.indexOf(pd) != -1)
                            {
                                mapiProps.addItem(pd, valueObj);
                            }
                            if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS))
                            {
                                byte[] bytearray = EncodingProvider.getDefaultEncoding().getBytes(valueObj.toString());
                                MemoryStream memoryStream = new MemoryStream(bytearray);
                                MimeMessageReader reader = new MimeMessageReader(memoryStream);
                                MimeEntity entity = reader.parseMessage();
                                MessageHeaderAccessor accessor = new
                                        MessageHeaderAccessor(entity != null ? entity.getHeaders() : new HeaderCollection());
                                if (accessor.getCcAddresses() != null) {
                                    Iterator iterator = accessor.getCcAddresses().iterator();
                                    while (iterator.hasNext())
                                    {
                                        to.addMailAddress((MailAddress) iterator.next());
                                    }
                                }
                            }
                            else if (PropertyDescriptor.op_Equality(pd,  KnownPropertyList.ORIGINAL_DISPLAY_TO))
                            {
                                originalDisplayTo = StringHelper.normalize(p.getItem().toString());
                            }
                            else if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.VERB_STREAM))
                            {
                                byte [] verb = (byte[]) valueObj;
                                FollowUpOptions options = new FollowUpOptions();
                                options.parseVotingButtons(verb);
                                votingButtons = options.getVotingButtons();
                            }
                        }
                    }
                    MimeContentType base64mimeContent = null;
                    if (message != null)
                    {
                        base64mimeContent = message.getMimeContent();
                    }
                    else if (postItem != null)
                    {
                        base64mimeContent = postItem.getMimeContent();
                    }
                    if (base64mimeContent != null)
                    {
                        MailMessage reply = null;
                        final int bufferLength = 256;

                        try
                        {
                            byte[] data = Base64Utils.fromBase64String(base64mimeContent.getValue());
                            reply = MailMessage.loadFromStream(new MemoryStream(data));
                        }
                        catch (java.lang.OutOfMemoryError oome)
                        {
                            // the content does not fit in memory: decode it block by block into a temporary file
                            String fileName = PathUtils.getTempFileName();
                            try
                            {
                            	FileStream file = FileUtils.create(fileName);
                                try
                                {
                                	Base64DecodeTransform base64 = new Base64DecodeTransform(0);
                                    byte[] outputBuffer = new byte[bufferLength];
                                    byte[] inputBuffer = new byte[bufferLength];
                                    int k = 0;
                                    int index = 0;
                                    while (k + inputBuffer.length < base64mimeContent.getValue().length())
                                    {
                                        for (index = 0; index < inputBuffer.length; k++, index++)
                                        {
                                            inputBuffer[index] = Base64Utils.charToByte(base64mimeContent.getValue().charAt(k));
                                        }
                                        int processed = base64.transformBlock(inputBuffer, 0, index, outputBuffer, 0);
                                        file.write(outputBuffer,0, processed);
                                    }
                                    for (index = 0; k < base64mimeContent.getValue().length() && index < inputBuffer.length; k++, index++)
                                    {
                                        inputBuffer[index] = Base64Utils.charToByte(base64mimeContent.getValue().charAt(k));
                                    }
                                    outputBuffer = base64.transformFinalBlock(inputBuffer, 0, index);
                                    file.write(outputBuffer,0,outputBuffer.length);
                                    base64.clear();
                                }
                                finally
                                {
                                    if (file != null)
                                    {
                                        file.dispose();
                                    }
                                }
                                FileStream file1 = FileUtils.openRead(fileName);
                                try
                                {
                                    reply = MailMessage.loadFromStream(file1);
                                    reply.setEncoding(EncodingProvider.getDefaultEncoding());
                                }
                                finally
                                {
                                    if (file1 != null)
                                    {
                                        file1.dispose();
                                    }
                                }
                            }
                            finally
                            {
                                FileUtils.delete(fileName);
                            }
                        }
                        if (reply != null)
                        {
                          //set extended props from mapi-message
                            for (PropertyDescriptor pd : mapiProps.getKeys())
                            {
                                Object valueObj = mapiProps.get_Item(pd);
                                reply.getPropertyValues().addItem(pd, valueObj);
                            }
                            //set 'To' addresses taken from the transport headers
                            if(to != null && (reply.getTo()==null || reply.getTo().size()<=to.size()))
                                reply.setTo(to);

                            //set voting buttons
                            if(votingButtons != null)
                            {
                                reply.getHeaders().add(StringDecoder.decode(new byte[]{}), votingButtons);
                            }

                            //set internetheader props
                            if(receivedItem.getInternetMessageHeaders() != null && receivedItem.getInternetMessageHeaders().size()>0)
                            {
                                for(InternetHeaderType iheader : receivedItem.getInternetMessageHeaders().getInternetMessageHeader())
                                {
                                    if(iheader != null && !StringHelper.isNullOrEmpty(iheader.getHeaderName()))
                                    {
                                        if(!reply.getHeaders().contains(iheader.getHeaderName()))
                                            reply.getHeaders().set_Item(iheader.getHeaderName(), iheader.getValue());
                                    }
                                }
                            }

                            //set itemclass and original to
                            if(!StringHelper.isNullOrEmpty(receivedItem.getItemClass()))
                                reply.getHeaders().add(ErrorCodeTable.nameAt(39), receivedItem.getItemClass());
                            if(!StringHelper.isNullOrEmpty(originalDisplayTo))
                                reply.getHeaders().add(ErrorCodeTable.nameAt(40), originalDisplayTo);
                            if(message!=null){
                                reply.isDraft(message.isDraftSpecified() && message.isDraft());
                                //set categories
                                reply.setCachedHeaderNames(message.getCategoriesArray());
                            }
                            result.addItem(reply);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Deprecated
    public MapiMessage fetchMapiMessage(String uri)
    {
        return fetchMapiMessage(uri, null);
    }

    @Deprecated
    public MapiMessage fetchMapiMessage(String uri, Iterable<PropertyDescriptor> extendedProperties)
    {
        MapiMessage [] mapiMessages = fetchMapiMessages(Array.toGenericList(new String[]{uri}), extendedProperties);
        return mapiMessages != null && mapiMessages.length != 0 ? mapiMessages[0] : null;
    }

    public MapiMessage[] fetchMapiMessages(Iterable<String> uris)
    {
        return fetchMapiMessages(uris, null);
    }

    protected String serviceUrl;
    protected String domain;
    private boolean disposed;

    /** Item limit used when no maximum count is given. */
    private static final int DefaultPageSize = Integer.MAX_VALUE;

    static PathToUnindexedFieldType toFieldPath(UnindexedFieldURIType field) {
        PathToUnindexedFieldType value = new PathToUnindexedFieldType();
        value.setFieldURI(field);
        return value;
    }

    protected ItemType[] fetchItems(PageInfo pageInfo, String mailbox, String folderId, int messageCount, MailQuery filter) {
        SoapMessageProcessor binding = createServiceBinding();

        if (pageInfo != null) {
            IndexedPageViewType paging = new IndexedPageViewType();
            paging.setMaxEntriesReturned(pageInfo.getItemsPerPage());
            paging.setOffset(pageInfo.getPageOffset() * pageInfo.getItemsPerPage());
            paging.setBasePoint(IndexBasePointType.BEGINNING);

            FindItemType request = new FindItemType();
            request.setTraversal(ItemQueryTraversalType.SHALLOW);
            request.setItemShape(new ItemResponseShapeType());
            request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
            request.setParentFolderIds(new BaseFolderIdType[1]);
            request.getParentFolderIds().add(parseFolderId(mailbox, folderId));

            request.setItem(paging);

            if (filter != null) {
                request.setRestriction(buildRestriction(filter));
            }

            FindItemResponseType response = binding.findItem(request);
            if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1) {
                return new ItemType[0];
            }

            FindItemResponseMessageType messagesList = (FindItemResponseMessageType) response.getResponseMessages().getItems().get(0);
            if (messagesList.getRootFolder() == null || messagesList.getRootFolder().getItems() == null) {
                return new ItemType[0];
            } else {
                FindItemParentType rootFolder = messagesList.getRootFolder();
                ItemType[] pageItems = rootFolder.getItems().getItems();
                if (pageItems == null) {
                    pageItems = new ItemType[0];
                }

                if (rootFolder.getIncludesLastItemInRangeSpecified()) {
                    pageInfo.setLastPage(rootFolder.isIncludesLastItemInRange());
                }

                if (rootFolder.getTotalItemsInViewSpecified()) {
                    pageInfo.setTotalCount(rootFolder.getTotalItemsInView());

                    if (paging.getOffset() + pageItems.length >= pageInfo.getTotalCount()) {
                        pageInfo.setLastPage(true);
                    }
                }
                return pageItems;
            }
        }

        int limit = messageCount <= 0 ? DefaultPageSize : messageCount;
        int itemsPerPage = limit, offset = 0;
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();

        while (true) {
            IndexedPageViewType paging = new IndexedPageViewType();
            paging.setMaxEntriesReturned(itemsPerPage);
            paging.setOffset(offset);
            paging.setBasePoint(IndexBasePointType.BEGINNING);

            FindItemType request = new FindItemType();
            request.setTraversal(ItemQueryTraversalType.SHALLOW);
            request.setItemShape(new ItemResponseShapeType());
            request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
            request.setParentFolderIds(new BaseFolderIdType[] {parseFolderId(mailbox, folderId)});
            request.setItem(paging);

            if (filter != null) {
                request.setRestriction(buildRestriction(filter));
            }

            FindItemResponseType response = binding.findItem(request);
            if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1) {
                return new ItemType[0];
            }

            FindItemResponseMessageType messagesList = (FindItemResponseMessageType) response.getResponseMessages().getItems().get(0);
            if (messagesList.getRootFolder() == null || messagesList.getRootFolder().getItems() == null) {
                return new ItemType[0];
            }else {
                FindItemParentType rootFolder = messagesList.getRootFolder();
                ItemType[] pageItems = rootFolder.getItems().getItems();
                if (pageItems == null) {
                    pageItems = new ItemType[0];
                }

                for (ItemType pageItem : pageItems) {
                    if (items.size() < limit) {
                        items.addItem(pageItem);
                    }
                }

                if (items.size() == limit ||
                        rootFolder.getTotalItemsInViewSpecified() && items.size() == rootFolder.getTotalItemsInView().intValue() ||
                        rootFolder.getIncludesLastItemInRangeSpecified() && rootFolder.isIncludesLastItemInRange()) {
                    break;
                }

                offset = rootFolder.getIndexedPagingOffset();
                itemsPerPage = pageItems.length;
            }
        }

        return items.toArray(new ItemType[0]);
    }

    /**
     * Lists the messages in the specified folder.
     *
     * @param uri Folder resource URI.
     * @return Returns message collection.
     */
    @Deprecated
    public ExchangeMessageInfoCollection findMessages(String uri) {
        if (StringHelper.isNullOrEmpty(uri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[] {
            }));
        }
        return listFolderMessages(uri, 0, null, false, null);
    }


    /**
     * Lists all messages in the inbox folder.
     *
     * @return Returns message collection.
     */
    public ExchangeMessageInfoCollection listMessages() {
        return listFolderMessages(this.getMailboxInfo().getInboxUri(), 0, null, false, null);
    }

    public ExchangeMessageInfoCollection listMessagesByPropertyDescriptor(String folder, int options, Iterable<PropertyDescriptor> extendedProperties) {
        return listMessagesByOptions(folder, 0, null, options, extendedProperties);
    }


    public ExchangeMessageInfoCollection listMessages(Iterable<String> iDs)
    {
        if (iDs == null) throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[] {

        }));

        com.aspose.email.system.collections.generic.List<ItemType> list = new com.aspose.email.system.collections.generic.List<ItemType>();
        for (String uid : iDs)
        {
            ItemType item = new ItemType();
            item.setItemId(new ItemIdType());
            item.getItemId().setId(uid);
            list.addItem(item);
        }
        return buildMessageInfos(list, Array.toGenericList(new PropertyDescriptor[]{}));
    }

    /**
     * Lists all messages in the specified public folder.
     *
     * @param folderUri Public folder resource URI.
     * @return Returns message collection.
     */
    public ExchangeMessageInfoCollection listMessagesFromPublicFolder(String folderUri) {
        return listFolderMessages(folderUri, 0, null, false, null);
    }


    public ExchangeMessageInfoCollection listMessagesFromPublicFolder(ExchangeFolderInfo folder) {
        return listFolderMessages(folder.getUri(), 0, null, false, null);
    }

    public ExchangeMessageInfoCollection listMessagesByOption(String folder, int options) {
        return listMessagesByOptions(folder, 0, null, options, null);
    }

    public ExchangeMessageInfoCollection listMessagesByOption(String folder, int maxNumberOfMessages, int options) {
        return listMessagesByOptions(folder, maxNumberOfMessages, null, options, null);
    }

    /**
     * Lists all messages in the specified folder.
     *
     * @param folder Folder resource URI.
     * @param recursive {@code true} to include subfolders.
     * @return Returns message collection.
     */
    public ExchangeMessageInfoCollection listMessages(String folder, boolean recursive) {
        return listFolderMessages(folder, 0, null, recursive, null);
    }

    public ExchangeMessageInfoCollection listMessages(String mailbox, String folder, boolean recursive) {
        return listMailboxMessages(mailbox, folder, 0, null, recursive, null);
    }

    /**
     * Filters the messages in the specified folder according to the provided
     * criteria.
     *
     * @param folder Folder resource URI.
     * @param query Message filter query.
     * @return Returns message collection.
     */
    public ExchangeMessageInfoCollection listMessages(String folder, MailQuery query) {
        return listFolderMessages(folder, 0, query, false, null);
    }


    public ExchangeMessageInfoCollection listMessages(String mailbox, String folder, MailQuery query) {
        return listMailboxMessages(mailbox, folder, 0, query, false, null);
    }

    /**
     * Filters the messages in the specified folder according to the provided
     * criteria.
     *
     * @param folder Folder resource URI.
     * @param query Message filter query.
     * @param recursive {@code true} to include subfolders.
     * @return Returns message collection.
     */
    public ExchangeMessageInfoCollection listMessages(String folder, MailQuery query, boolean recursive) {
        return listFolderMessages(folder, 0, query, recursive, null);
    }

    /**
     * Filters the messages in the specified folder according to the provided
     * criteria.
     *
     * @param folder Folder resource URI.
     * @param maxNumberOfMessages Number of messages to return.
     * @param query Message filter query.
     * @return Returns message collection.
     */
    public ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages, MailQuery query) {
        return listFolderMessages(folder, maxNumberOfMessages, query, false, null);
    }

    public ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages, MailQuery query, boolean recursive) {
        return listMailboxMessages(null, folder, maxNumberOfMessages, query, recursive, null);
    }

    /**
     * Returns a page of messages according to the provided page info.
     *
     * @param folder Folder resource URI.
     * @param itemsPerPage Page size.
     * @return Returns message page info collection.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, int itemsPerPage) {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage);
        fillPage(pageInfo.getItems(), pageInfo, folder);
        return pageInfo;
    }

    /**
     * Returns a page of messages according to the provided page info.
     *
     * @param folder Folder resource URI.
     * @param query Message filter query.
     * @param itemsPerPage Page size.
     * @return Returns message page info collection.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, MailQuery query, int itemsPerPage) {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage);
        fillPageFiltered(pageInfo.getItems(), query, pageInfo, folder);
        return pageInfo;
    }

    /**
     * Returns a page of messages according to the provided page info.
     *
     * @param folder Folder resource URI.
     * @param itemsPerPage Page size.
     * @param offset Page offset.
     * @return Returns message page info collection.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, int itemsPerPage, int offset) {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, offset);
        fillPage(pageInfo.getItems(), pageInfo, folder);
        return pageInfo;
    }

    /**
     * Creates a list of messages according to the query and the page info.
     *
     * @param folder Folder resource URI.
     * @param query Message filter query.
     * @param itemsPerPage Page size.
     * @param offset Page offset.
     * @return Returns message page info collection.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, MailQuery query, int itemsPerPage, int offset) {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, offset);
        fillPageFiltered(pageInfo.getItems(), query, pageInfo, folder);
        return pageInfo;
    }

    public ExchangeMessagePageInfo listMessagesByPage(String folder, int itemsPerPage, int pageOffset, int options) {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
        fillPage(pageInfo.getItems(), pageInfo, folder);
        return pageInfo;
    }

    /**
     * Returns a page of messages according to the provided page info.
     *
     * @param folder Folder resource URI.
     * @param pageInfo Page info describing a page.
     * @return Returns message page info collection.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, PageInfo pageInfo) {
        return listMessagesByPage(folder, pageInfo, 0);
    }

    public ExchangeMessagePageInfo listMessagesByPage(String folder, PageInfo pageInfo, int options) {
        ExchangeMessagePageInfo pageInfoResult = ArrayHelper.as(pageInfo, ExchangeMessagePageInfo.class);
        fillPage(pageInfoResult.getItems(), pageInfoResult, folder);
        return pageInfoResult;
    }

    private ExchangeMessageInfoCollection listFolderMessages(String folderUri, int amount, MailQuery query, boolean recursive, Iterable<PropertyDescriptor> additionalProperties) {
        return listMailboxMessages(null, folderUri, amount, query, recursive, additionalProperties);
    }

    private ExchangeMessageInfoCollection listMailboxMessages(String userName, String folderUri, int amount, MailQuery query, boolean recursive, Iterable<PropertyDescriptor> additionalProperties) {
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[] {
            }));
        }

        return buildMessageInfos(queryItemsInMailbox(userName, folderUri, amount, query, recursive), additionalProperties);
    }

    private ExchangeMessageInfoCollection listMessagesByOptions(String folderUri, int amount, MailQuery query, int listOptions, Iterable<PropertyDescriptor> additionalProperties) {
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[] {
            }));
        }

        return buildMessageInfos(queryItems(folderUri, amount, query, (listOptions & 1) == 1), additionalProperties);
    }

    private void fillPage(ExchangeMessageInfoCollection result, PageInfo pageInfo, String folderUri) {
        fillPageFiltered(result, null, pageInfo, folderUri);
    }

    private void fillPageFiltered(ExchangeMessageInfoCollection result, MailQuery query, PageInfo pageInfo, String folderUri) {
        for (ExchangeMessageInfo item : buildMessageInfos(queryItemsPage(pageInfo, query, folderUri), Array.toGenericList(new PropertyDescriptor[] {
        }))) {
            result.addItem(item);
        }
    }

    private ExchangeMessageInfoCollection buildMessageInfos(Iterable<ItemType> items, Iterable<PropertyDescriptor> additionalProperties) {
        if (items == null) {
            return new ExchangeMessageInfoCollection();
        }

        com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> itemGroups = groupItemsByClass(items);
        if (itemGroups.size() == 0 || itemGroups.get_Item(0).size() == 0) {
            return new ExchangeMessageInfoCollection();
        }

        com.aspose.email.system.collections.generic.List<PropertyDescriptor> properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        if (additionalProperties != null) {
            for (PropertyDescriptor i : additionalProperties) {
                properties.add(i);
            }
        }

        com.aspose.email.system.collections.generic.List<ItemType> resolvedItems = new com.aspose.email.system.collections.generic.List<ItemType>();
        for (com.aspose.email.system.collections.generic.List<ItemType> group : itemGroups) {
            while (group.size() > 0) {
                GetItemType request = new GetItemType();
                request.setItemIds(new BaseItemIdType[group.size()]);
                for (ItemType item : group) {
                    ItemIdType id = new ItemIdType();
                    id.setId(item.getItemId().getId());
                    request.getItemIds().add(id);
                }

                request.setItemShape(new ItemResponseShapeType());
                request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
                request.getItemShape().setAdditionalProperties(combinePaths(properties,
                        additionalPropertiesFor(ObjectEquality.getType(group.get_Item(0)))));

                for (ItemInfoResponseMessageType response : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) createServiceBinding()
                        .getItem(request).getResponseMessages().getItems()) {
                    if (response.getResponseClass() == ResponseClassType.SUCCESS) {
                        ItemType item = (ItemType) response.getItems().getItemOrMessageOrCalendarItem().get(0);
                        resolvedItems.addItem(item);
                        removeItemById(group, item.getItemId().getId());
                    } else {
                        if (response.getResponseCode() != ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR) {
                            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[] {
                            }), new Object[] {
                                    response.getResponseCode(),
                                    response.getMessageText()}));
                        }
                    }
                }
            }
        }

        ExchangeMessageInfoCollection result = new ExchangeMessageInfoCollection();
        for (ItemType item : resolvedItems) {
            result.addItem(toMailItemInfo(item));
        }
        return result;
    }

    // Splits the items into runs of the same item type, at most 1000 items per run.
    private com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> groupItemsByClass(Iterable<ItemType> items) {
        com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> itemGroups = new com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>>();
        com.aspose.email.system.collections.generic.List<ItemType> currentItemGroup = new com.aspose.email.system.collections.generic.List<ItemType>();

        TypeDescriptor last = null;
        for (ItemType item : items) {
            last = ObjectEquality.getType(item);
            break;
        }

        int groupSize = 0;
        for (ItemType item : items) {
            if (groupSize >= 1000 || ObjectEquality.getType(item) != last) {
                groupSize = 0;
                itemGroups.addItem(currentItemGroup);
                currentItemGroup = new com.aspose.email.system.collections.generic.List<ItemType>();
            }
            groupSize++;
            currentItemGroup.addItem(item);
            last = ObjectEquality.getType(item);
        }

        itemGroups.addItem(currentItemGroup);
        return itemGroups;
    }

    private com.aspose.email.system.collections.generic.List<BasePathToElementType> additionalPropertiesFor(TypeDescriptor type) {
        com.aspose.email.system.collections.generic.List<BasePathToElementType> result = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
        result.addItem(attachmentsPath); // This property is always present

        if (ArrayHelper.typeOf(MessageType.class).isAssignableFrom(type)) {
            result.addRange(
                    Array.toGenericList(new BasePathToElementType[] {
                            dateTimeCreatedPath, dateTimeReceivedPath, dateTimeSentPath,
                            isDraftPath, isFromMePath, hasAttachmentsPath, isUnmodifiedPath, itemClassPath, isSubmittedPath,
                            isResendPath, displayCcPath, displayToPath, attachmentsPath, lastModifiedTimePath, sizePath,
                            subjectPath, internetMessageHeadersPath,
                            isReadPath, internetMessageIdPath, senderPath, ccRecipientsPath, toRecipientsPath,
                            bccRecipientsPath, fromPath}));
        } else if (ArrayHelper.typeOf(PostItemType.class).isAssignableFrom(type)) {
            result.addRange(
                    Array.toGenericList(new BasePathToElementType[] {
                            dateTimeCreatedPath, dateTimeReceivedPath, dateTimeSentPath,
                            isDraftPath, isFromMePath, hasAttachmentsPath, isUnmodifiedPath, itemClassPath, isSubmittedPath,
                            isResendPath, displayCcPath, displayToPath, attachmentsPath, lastModifiedTimePath, sizePath,
                            subjectPath, internetMessageHeadersPath,
                            isReadPath, internetMessageIdPath, fromPath}));
        }else {
            result.addRange(
                    Array.toGenericList(new BasePathToElementType[] {dateTimeCreatedPath, dateTimeReceivedPath, dateTimeSentPath,
                            isDraftPath, isFromMePath, hasAttachmentsPath, isUnmodifiedPath, itemClassPath, isSubmittedPath,
                            isResendPath, displayCcPath, displayToPath, attachmentsPath, lastModifiedTimePath, sizePath,
                            subjectPath, internetMessageHeadersPath}));
        }

        return result;
    }

    private void removeItemById(com.aspose.email.system.collections.generic.List<ItemType> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            ItemType item = list.get_Item(i);
            if (StringHelper.areEqual(item.getItemId().getId(), id)) {
                list.removeAt(i);
                return;
            }
        }
    }

    private static final PathToUnindexedFieldType isReadPath = toFieldPath(UnindexedFieldURIType.MESSAGE_IS_READ);
    private static final PathToUnindexedFieldType isDraftPath = toFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT);
    private static final PathToUnindexedFieldType isFromMePath = toFieldPath(UnindexedFieldURIType.ITEM_IS_FROM_ME);
    private static final PathToUnindexedFieldType dateTimeCreatedPath = toFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_CREATED);
    private static final PathToUnindexedFieldType dateTimeSentPath = toFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
    private static final PathToUnindexedFieldType hasAttachmentsPath = toFieldPath(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
    private static final PathToUnindexedFieldType isUnmodifiedPath = toFieldPath(UnindexedFieldURIType.ITEM_IS_UNMODIFIED);
    private static final PathToUnindexedFieldType itemClassPath = toFieldPath(UnindexedFieldURIType.ITEM_ITEM_CLASS);
    private static final PathToUnindexedFieldType isSubmittedPath = toFieldPath(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
    private static final PathToUnindexedFieldType isResendPath = toFieldPath(UnindexedFieldURIType.ITEM_IS_RESEND);
    private static final PathToUnindexedFieldType internetMessageIdPath = toFieldPath(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
    private static final PathToUnindexedFieldType ccRecipientsPath = toFieldPath(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
    private static final PathToUnindexedFieldType displayCcPath = toFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_CC);
    private static final PathToUnindexedFieldType toRecipientsPath = toFieldPath(UnindexedFieldURIType.MESSAGE_TO_RECIPIENTS);
    private static final PathToUnindexedFieldType displayToPath = toFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_TO);
    private static final PathToUnindexedFieldType bccRecipientsPath = toFieldPath(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
    private static final PathToUnindexedFieldType fromPath = toFieldPath(UnindexedFieldURIType.MESSAGE_FROM);
    private static final PathToUnindexedFieldType lastModifiedTimePath = toFieldPath(UnindexedFieldURIType.ITEM_LAST_MODIFIED_TIME);
    private static final PathToUnindexedFieldType sizePath = toFieldPath(UnindexedFieldURIType.ITEM_SIZE);
    private static final PathToUnindexedFieldType subjectPath = toFieldPath(UnindexedFieldURIType.ITEM_SUBJECT);
    private static final PathToUnindexedFieldType internetMessageHeadersPath = toFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS);
    private static final PathToUnindexedFieldType senderPath = toFieldPath(UnindexedFieldURIType.MESSAGE_SENDER);
    private static final PathToUnindexedFieldType attachmentsPath = toFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);

    private SoapMessageProcessor soapClient;
    protected CancellationSource connection;
    protected AsyncWorker notificationThread;
    protected String serverUri;
    protected String subscriptionId;
    protected String watermark;
    TimeZoneDefinitionType timeZoneDefinition;

    protected Dictionary<String, String> stringProperties = new Dictionary<String, String>();

    /** 
     Lists public folders.
     
     @return Full list of folders. 
    */
    public ExchangeFolderInfoCollection listPublicFolders()
    {
        // create request
        FindFolderType request = new FindFolderType();
        
        // get all properties
        request.setFolderShape(new FolderResponseShapeType());
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

        // set the folder to search
        DistinguishedFolderIdType rootFolderId = new DistinguishedFolderIdType();
        rootFolderId.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);
        request.setParentFolderIds(new BaseFolderIdType[]{ rootFolderId });

        com.aspose.email.system.collections.generic.List<PropertyDescriptor> l = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        l.addRange(Array.toGenericList(new PropertyDescriptor[]{ KnownPropertyList.ATTRIBUTE_HIDDEN }));
        request.getFolderShape().setAdditionalProperties(combinePaths(l, convertPaths(request.getFolderShape().getAdditionalProperties())));

        // set folder traversal to shallow
        request.setTraversal(FolderQueryTraversalType.SHALLOW);
        
        FindFolderResponseMessageType message = ArrayHelper.as(createServiceBinding().findFolder(request).getResponseMessages().getItems().get(0), FindFolderResponseMessageType.class);

        if (message != null && message.getResponseClass() == ResponseClassType.SUCCESS)
        {
            ExchangeFolderInfoCollection folders = new ExchangeFolderInfoCollection();
            for (BaseFolderType folder : message.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder())
            {
                folders.addItem(toExchangeFolderInfo(folder));
            }
            return folders;
        }
        return new ExchangeFolderInfoCollection();
    }

    /**
     Lists all subfolders of system folder.
     
     @param parentFolderUri Parent folder uri.
    */
    public ExchangeFolderInfoCollection listSubFolders( String parentFolderUri )
    {
        return listSubFolders((String) null, parentFolderUri);
    }

    /**
     Lists all subfolders of system folder.
     
     @param mailbox SMTP address of mailbox owner. Impersonation must be enabled for all impersonation to work.
     @param parentFolderUri Parent folder uri.	
    */
    public ExchangeFolderInfoCollection listSubFolders( String mailbox, String parentFolderUri )
    {
        return listSubFoldersInMailbox( mailbox, parentFolderUri, null);
    }

    private ExchangeFolderInfoCollection listSubFoldersByPath( String parentFolderId, String path )
    {
        return listSubFoldersInMailbox(null, parentFolderId, path);
    }

    private ExchangeFolderInfoCollection listSubFoldersInMailbox(  String mailboxAddress, String parentFolderId, String path )
    {
        if(StringHelper.isNullOrEmpty(parentFolderId))throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        return findSubFolders( parseFolderId( mailboxAddress, parentFolderId), path);
    }

    protected ExchangeFolderInfoCollection findSubFolders( BaseFolderIdType parentFolderId, String path)
    {
        if (parentFolderId == null)throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        // create request
        FindFolderType request= new FindFolderType();

        // set folder traversal
        request.setTraversal(FolderQueryTraversalType.SHALLOW);

        // set parent folder
        request.setParentFolderIds(new BaseFolderIdType[]{ parentFolderId });

        // set shape
        request.setFolderShape(new FolderResponseShapeType());
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

        com.aspose.email.system.collections.generic.List<PropertyDescriptor> l = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        l.addRange(Array.toGenericList(new PropertyDescriptor[]{ KnownPropertyList.ATTRIBUTE_HIDDEN, KnownPropertyList.MESSAGE_SIZE }));
        request.getFolderShape().setAdditionalProperties(combinePaths(l, convertPaths(request.getFolderShape().getAdditionalProperties())));
        
        // get first subfolder
        String subFolder = null;
        String nextNodes = null;
        if (path != null)
        {
            int slashIndex = StringHelper.indexOf(path, "/");
            subFolder = getUseSlashAsFolderSeparator() && slashIndex > -1 ? StringHelper.substring(path, 0, slashIndex) : path;
            nextNodes = getUseSlashAsFolderSeparator() && slashIndex > -1 ? StringHelper.substring(path, slashIndex + 1) : null;
        }

        if (!StringHelper.isNullOrEmpty(subFolder))
        {
            IsEqualToType last = new IsEqualToType();
            PathToUnindexedFieldType prop = new PathToUnindexedFieldType();
            prop.setFieldURI(UnindexedFieldURIType.FOLDER_DISPLAY_NAME);
            last.setItem(prop);
            last.setFieldURIOrConstant(new FieldURIOrConstantType());
            ConstantValueType val =new ConstantValueType();
            val.setValue(subFolder);
            last.getFieldURIOrConstant().setItem(val);
            request.setRestriction(new RestrictionType());
            request.getRestriction().setItem(last);
        }

        FindFolderResponseMessageType response = (FindFolderResponseMessageType)createServiceBinding().findFolder(request).getResponseMessages().getItems().get(0);

        ExchangeFolderInfoCollection folders = new ExchangeFolderInfoCollection();
        if (response.getResponseClass() == ResponseClassType.SUCCESS)
        {
            for (BaseFolderType folder : response.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder())
            {
                ExchangeFolderInfo f = toExchangeFolderInfo(folder);
                folders.addItem(f);
                if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(nextNodes) && !StringHelper.isNullOrEmpty(subFolder))
                {
                    // compare the display name with the first path node, case insensitive
                    if (StringHelper.equals(StringHelper.toLower(f.getDisplayName()), StringHelper.toLower(subFolder)))
                    {
                        // break at first find
                        return listSubFoldersByPath( f.getUri(), nextNodes);
                    }
                }
            }
            return folders;
        }
        else
        {
            return folders;
        }
    }

    /** 
     Returns part of the list of subfolders of system folder.
     
     @param parentFolderUri Parent folder uri.
     @param page Page information. Page offset.
     @return The requested page of sub folders. 
    */
    public ExchangeFolderPageInfo listSubFoldersByPage( String parentFolderUri, PageInfo page )
    {    
        if (StringHelper.isNullOrEmpty(parentFolderUri))throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        ExchangeFolderPageInfo exchPageInfo = (ExchangeFolderPageInfo)page;
        BaseFolderIdType rootFolderId = toBaseFolderId(parentFolderUri);
        IndexedPageViewType pageView = new IndexedPageViewType();        
        pageView.setMaxEntriesReturned(exchPageInfo.getItemsPerPage() <= 0 ? Integer.MAX_VALUE : exchPageInfo.getItemsPerPage());
        pageView.setOffset(exchPageInfo.getItemsPerPage() * exchPageInfo.getPageOffset());
        pageView.setBasePoint(IndexBasePointType.BEGINNING);
        // create request
        FindFolderType request= new FindFolderType();

        // set folder traversal
        request.setTraversal(FolderQueryTraversalType.SHALLOW);

        // set parent folder
        request.setParentFolderIds(new BaseFolderIdType[]{ rootFolderId });

        // set shape
        request.setFolderShape(new FolderResponseShapeType());
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        
        com.aspose.email.system.collections.generic.List<PropertyDescriptor> l = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        l.addRange(Array.toGenericList(new PropertyDescriptor[]{ KnownPropertyList.ATTRIBUTE_HIDDEN }));
        request.getFolderShape().setAdditionalProperties(combinePaths(l, convertPaths(request.getFolderShape().getAdditionalProperties())));
        
        if (exchPageInfo.getItemsPerPage() > 0)
        {
            request.setItem(pageView);
        }

        FindFolderResponseType response = createServiceBinding().findFolder(request);
        if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1)
		     return exchPageInfo;
        FindFolderResponseMessageType message = (FindFolderResponseMessageType)response.getResponseMessages().getItems().get(0);
        if (message.getResponseClass() != ResponseClassType.SUCCESS)
            throw new InvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ ArrayHelper.box(message.getResponseCode()), message.getMessageText() }));
        Iterable<? extends BaseFolderType> folders = message.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder();
        if (message.getRootFolder().getTotalItemsInViewSpecified())
            ((ExchangeFolderPageInfo)exchPageInfo).setTotalCount(message.getRootFolder().getTotalItemsInView());
        if (message.getRootFolder().getIncludesLastItemInRangeSpecified())
            ((ExchangeFolderPageInfo)exchPageInfo).setLastPage(message.getRootFolder().isIncludesLastItemInRange());
            
        for (BaseFolderType folder : folders)
        {
            exchPageInfo.getItems().addItem(toExchangeFolderInfo(folder));
        }
        return exchPageInfo; 
    }

    /** 
     Returns part of the list of subfolders of system folder.
     
     @param parentFolderUri Parent folder uri.
     @param itemsPerPage Page information. Page items per page
     @return The requested page of sub folders. */
    public ExchangeFolderPageInfo listSubFoldersByPage( String parentFolderUri, int itemsPerPage )
    {    
        return listSubFoldersByPage(parentFolderUri, new ExchangeFolderPageInfo(itemsPerPage, 0));
    }
    /** 
     Returns part of the list of subfolders of system folder.
     
     @param parentFolderUri Parent folder uri.
     @param itemsPerPage Page information. Page items per page
     @param pageOffset Page number. 
     @return The requested page of sub folders. */
    public ExchangeFolderPageInfo listSubFoldersByPage( String parentFolderUri, int itemsPerPage, int pageOffset)
    {    
        return listSubFoldersByPage(parentFolderUri, new ExchangeFolderPageInfo(itemsPerPage, pageOffset));
    }
    
    public void updateSubscription()
    {
        resetSubscription();
        soapClient = createServiceBinding();

        if(folderIndexes == null)
        {
            folderIndexes = new Dictionary<String, Integer>();
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getRootUri())).getId(), 1);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getCalendarUri())).getId(), 2);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getContactsUri())).getId(), 3);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getDeletedItemsUri())).getId(), 4);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getDraftsUri())).getId(), 5);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getInboxUri())).getId(), 6);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getJournalUri())).getId(), 7);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getNotesUri())).getId(), 8);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getOutboxUri())).getId(), 9);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getSentItemsUri())).getId(), 10);
            folderIndexes.addItem(((FolderIdType)toBaseFolderId(getMailboxInfo().getTasksUri())).getId(), 11);
        }
        
        SubscribeType st = buildSubscribeRequest();
        if(st == null)return;
        SubscribeResponseType response = soapClient.subscribe(st);
        
        SubscribeResponseMessageType message = ArrayHelper.as(response.getResponseMessages().getItems().get(0), SubscribeResponseMessageType.class);
        if(message != null)
        {
            if(message.getResponseClass() == ResponseClassType.ERROR)
            {
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ ArrayHelper.box(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText() }));
            }
            subscriptionId = message.getSubscriptionId();
            watermark = message.getWatermark();
        }
        
        synchronized (lock3)
        {
            connection = new CancellationSource();
            notificationThread = new AsyncWorker(new Callback<Object>()
            {
                @Override
                public void handle(Object data)
                { 
                    ExchangeClientBase2.this.runNotificationLoop((Object) ExchangeClientBase2.this.folderIndexes);
                }
            }, connection.getToken(), connection.getToken(), 2);
            notificationThread.start();        
        }        
    }
    
    // the folders (bit 1 << folder index) that have notification handlers
    private int registeredFolders;

    @Override
    protected void registerSubscription(int folder) {
        synchronized (lock3) {
            registeredFolders |= 1 << folder;
        }
    }

    // once no folder has a handler left, the subscription ends
    @Override
    protected void unregisterSubscription(int folder) {
        boolean none;
        synchronized (lock3) {
            registeredFolders &= ~(1 << folder);
            none = registeredFolders == 0;
        }
        if (none) {
            resetSubscription();
        }
    }

    private SubscribeType buildSubscribeRequest()
    {
        com.aspose.email.system.collections.generic.List<BaseFolderIdType> fd = new com.aspose.email.system.collections.generic.List<BaseFolderIdType>();
        int sum = 0;
        if(CalendarFolderServerNotificationsDelegate != null && getCalendarFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.CALENDAR);
            fd.addItem(f);
            sum |= getCalendarFolderEventFilter();
        }     
        if(ContactsFolderServerNotificationsDelegate != null && getContactsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.CONTACTS);
            fd.addItem(f);
            sum |= getContactsFolderEventFilter();
        }    
        if(DeletedItemsFolderServerNotificationsDelegate != null && getDeletedItemsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.DELETEDITEMS);
            fd.addItem(f);
            sum |= getDeletedItemsFolderEventFilter();
        }
        if(DraftsFolderServerNotificationsDelegate != null && getDraftsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.DRAFTS);
            fd.addItem(f);
            sum |= getDraftsFolderEventFilter();
        }
        if(InboxFolderServerNotificationsDelegate != null && getInboxFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.INBOX);
            fd.addItem(f);
            sum |= getInboxFolderEventFilter();
        }       
        if(JournalFolderServerNotificationsDelegate != null && getJournalFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.JOURNAL);
            fd.addItem(f);
            sum |= getJournalFolderEventFilter();
        }
        if(NotesFolderServerNotificationsDelegate != null && getNotesFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.NOTES);
            fd.addItem(f);
            sum |= getNotesFolderEventFilter();
        } 
        if(OutboxFolderServerNotificationsDelegate != null && getOutboxFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.OUTBOX);
            fd.addItem(f);
            sum |= getOutboxFolderEventFilter();
        } 
        if(RootFolderServerNotificationsDelegate != null && getRootFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
            fd.addItem(f);
            sum |= getRootFolderEventFilter();
        } 
        if(SentItemsFolderServerNotificationsDelegate != null && getSentItemsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.SENTITEMS);
            fd.addItem(f);
            sum |= getSentItemsFolderEventFilter();
        }
        if(TasksFolderServerNotificationsDelegate != null && getTasksFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType f = new DistinguishedFolderIdType();
            f.setId(DistinguishedFolderIdNameType.TASKS);
            fd.addItem(f);
            sum |= getTasksFolderEventFilter();
        }
        if(fd.size() == 0)return null;
        BaseFolderIdType[] folderIds = fd.toArray(new BaseFolderIdType[0]);
        
        com.aspose.email.system.collections.generic.List<NotificationEventTypeType> ev = new com.aspose.email.system.collections.generic.List<NotificationEventTypeType>();
        if((sum & 0x1) == 0x1)ev.addItem(NotificationEventTypeType.COPIED_EVENT);
        if((sum & 0x2) == 0x2)ev.addItem(NotificationEventTypeType.CREATED_EVENT);
        if((sum & 0x4) == 0x4)ev.addItem(NotificationEventTypeType.DELETED_EVENT);
        if((sum & 0x8) == 0x8)ev.addItem(NotificationEventTypeType.FREE_BUSY_CHANGED_EVENT);
        if((sum & 0x10) == 0x10)ev.addItem(NotificationEventTypeType.MODIFIED_EVENT);
        if((sum & 0x20) == 0x20)ev.addItem(NotificationEventTypeType.MOVED_EVENT);
        if((sum & 0x40) == 0x40)ev.addItem(NotificationEventTypeType.NEW_MAIL_EVENT);
        NotificationEventTypeType[] types = ev.toArray(new NotificationEventTypeType[0]);
        
        PullSubscriptionRequestType request = new PullSubscriptionRequestType();
        // notification timeout is in milliseconds, the subscription timeout in minutes
        request.setTimeout(getNotificationTimeout()/(1000 * 60));
        if(request.getTimeout() == 0)request.setTimeout(1);
        request.setFolderIds(folderIds);
        request.setEventTypes(types);
        
        SubscribeType type = new SubscribeType();
        type.setItem(request);
        
        return type;
    }

    public SyncFolderResult syncFolder(SyncState syncState) {
        BaseFolderIdType baseFolderId = this.toBaseFolderId(syncState.getFolderUri());

        SyncFolderResult result = new SyncFolderResult();
        result.setSyncObject(new SyncState());
        result.getSyncObject().setFolderUri(syncState.getFolderUri());
        result.getSyncObject().getIgnoredItems().addRange(syncState.getIgnoredItems());
        result.getSyncObject().setSyncType(syncState.getSyncType());

        ExchangeMessageInfoCollection createdItems = new ExchangeMessageInfoCollection();
        ExchangeMessageInfoCollection updatedItems = new ExchangeMessageInfoCollection();
        Dictionary<String, Boolean> readItems = new Dictionary<>();
        com.aspose.email.system.collections.generic.List<String> deletedItems = new com.aspose.email.system.collections.generic.List<>();

        ExchangeFolderInfoCollection createdSubFolders = new ExchangeFolderInfoCollection();
        ExchangeFolderInfoCollection updatedSubFolders = new ExchangeFolderInfoCollection();
        com.aspose.email.system.collections.generic.List<String> deletedSubFolders = new com.aspose.email.system.collections.generic.List<>();

        SoapMessageProcessor binding = this.createServiceBinding();

        if ((syncState.getSyncType() & 1) == 1) {
            // Mark items to ignore
            com.aspose.email.system.collections.generic.List<ItemIdType> ignoreItems = new com.aspose.email.system.collections.generic.List<>();
            for (String itemUri : syncState.getIgnoredItems()) {
                ItemIdType itemId = new ItemIdType();
                itemId.setId(itemUri);
                ignoreItems.addItem(itemId);
            }

            if (ignoreItems.size() > 0) {
                GetItemType i = new GetItemType();
                i.setItemShape(new ItemResponseShapeType());
                i.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
                i.setItemIds(ignoreItems.toArray(new ItemIdType[0]));

                GetItemResponseType itemsRsp = binding.getItem(i);

                ignoreItems.clear();
                for (ItemInfoResponseMessageType rsp : (List<ItemInfoResponseMessageType>) (List) itemsRsp
                        .getResponseMessages().getItems()) {
                    if (rsp.getResponseClass() == ResponseClassType.SUCCESS && rsp.getItems() != null) {
                        if (rsp.getItems().getItems() != null && rsp.getItems().getItems().length > 0) {
                            ignoreItems.addItem(rsp.getItems().getItems()[0].getItemId());
                        }
                    }
                }
            }

            SyncFolderItemsType request = new SyncFolderItemsType();
            request.setItemShape(new ItemResponseShapeType());
            request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            request.setSyncFolderId(new TargetFolderIdType());
            request.getSyncFolderId().setItem(baseFolderId);
            request.setMaxChangesReturned(512); // 512 = Maximum number of changes per call
            if (ignoreItems.size() > 0)
                request.setIgnore(ignoreItems.toArray(new ItemIdType[0]));
            if (!StringHelper.isNullOrEmpty(syncState.getItemsSyncState())) {
                request.setSyncState(syncState.getItemsSyncState());
            }

            int offset = 1;
            boolean lastItemInRangeReceived;
            do {
                SyncFolderItemsResponseType rsp = binding.syncFolderItems(request);

                // Check response for success or error
                SyncFolderItemsResponseMessageType rspMessage = null;

                if (rsp.getResponseMessages().getItems() != null
                        && rsp.getResponseMessages().getItems().size() > 0) {
                    rspMessage = (SyncFolderItemsResponseMessageType) rsp.getResponseMessages()
                            .getItems().get(0);
                }
                if (rspMessage == null) {
                    throw new AsposeException(MessageDecoder.decode(new byte[]{}));
                }

                if (rspMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw rspMessage.getResponseCodeSpecified()
                            ? new AsposeException(
                            StringHelper.format(MessageDecoder.decode(new byte[]{}),
                                    new Object[]{ArrayHelper.box(rspMessage.getResponseCode()),
                                    rspMessage.getMessageText()}))
                            : new AsposeException(
                            StringHelper.format(MessageDecoder.decode(new byte[]{}),
                                    new Object[]{rspMessage.getMessageText()}));
                }

                // All good
                // Check if this message includes last item in range
                lastItemInRangeReceived = rspMessage.getIncludesLastItemInRangeSpecified()
                        && rspMessage.isIncludesLastItemInRange();

                // Check if there are changes to process
                if (rspMessage.getChanges() != null && rspMessage.getChanges().getItems() != null) {
                    // Process each change
                    for (int index = 0; index < rspMessage.getChanges().getItems().size(); index++) {
                        // Find the type of change
                        String changeType = rspMessage.getChanges().getItemsElementName(index);

                        // Add item to deleted items list
                        if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                            deletedItems.addItem(((SyncFolderItemsDeleteType) rspMessage.getChanges()
                                    .getItems(index)).getItemId().getId());
                        }

                        // Add to readFlag list
                        if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                            SyncFolderItemsReadFlagType readFlag = (SyncFolderItemsReadFlagType) rspMessage
                                    .getChanges().getItems(index);
                            readItems.addItem(readFlag.getItemId().getId(), readFlag.isIsRead());
                        }

                        // Add to created items
                        if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                            createdItems.addItem(this
                                    .toMailItemInfo(((SyncFolderItemsCreateOrUpdateType) rspMessage
                                            .getChanges().getItems(index)).getItemEx()));
                        }

                        // Add to updated items
                        if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                            updatedItems.addItem(this
                                    .toMailItemInfo(((SyncFolderItemsCreateOrUpdateType) rspMessage
                                            .getChanges().getItems(index)).getItemEx()));
                        }
                    }
                }

                if (lastItemInRangeReceived) {
                    // No more items to process; keep the sync state for the next synchronization
                    result.getSyncObject().setItemsSyncState(rspMessage.getSyncState());
                } else {
                    // There are more items to process. Make next sync call
                    request.setSyncState(rspMessage.getSyncState());
                }
            }
            while (!lastItemInRangeReceived);
        }

        // Check if folder sync is requested
        if ((syncState.getSyncType() & 2) == 2) {
            SyncFolderHierarchyType request = new SyncFolderHierarchyType();
            request.setFolderShape(new FolderResponseShapeType());
            request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            request.setSyncFolderId(new TargetFolderIdType());
            request.getSyncFolderId().setItem(baseFolderId);
            if (!StringHelper.isNullOrEmpty(syncState.getFoldersSyncState())) {
                request.setSyncState(syncState.getFoldersSyncState());
            }

            SyncFolderHierarchyResponseType rsp = binding.syncFolderHierarchy(request);
            SyncFolderHierarchyResponseMessageType rspMessage = null;
            if (rsp.getResponseMessages().getItems() != null
                    && rsp.getResponseMessages().getItems().size() > 0) {
                rspMessage = (SyncFolderHierarchyResponseMessageType) rsp.getResponseMessages().getItems()
                        .get(0);
            }
            if (rspMessage == null) {
                throw new AsposeException(MessageDecoder.decode(new byte[]{}));
            }
            if (rspMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                throw rspMessage.getResponseCodeSpecified()
                        ? new AsposeException(
                        StringHelper.format(MessageDecoder.decode(new byte[]{}),
                                new Object[]{ArrayHelper.box(rspMessage.getResponseCode()), rspMessage.getMessageText()}))
                        : new AsposeException(
                        StringHelper.format(MessageDecoder.decode(new byte[]{}),
                                new Object[]{rspMessage.getMessageText()}));
            }

            if (rspMessage.getChanges() != null && rspMessage.getChanges().getItems() != null) {
                // Process each change
                for (int index = 0; index < rspMessage.getChanges().getItems().size(); index++) {
                    // Find the type of change
                    String changeType = rspMessage.getChanges().getItemsElementName(index);

                    // Add item to deleted Folders list
                    if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                        deletedSubFolders.addItem(this
                                .formatFolderId(((SyncFolderHierarchyDeleteType) rspMessage.getChanges()
                                        .getItems(index)).getFolderId()));
                    }

                    // Add to created Folders
                    if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                        createdSubFolders.addItem(this.toExchangeFolderInfo(((SyncFolderHierarchyCreateOrUpdateType) rspMessage
                                .getChanges().getItems(index)).getItem()));
                    }

                    // Add to updated Folders
                    if (changeType.equals(MessageDecoder.decode(new byte[]{}))) {
                        updatedSubFolders.addItem(this
                                .toExchangeFolderInfo(((SyncFolderHierarchyCreateOrUpdateType) rspMessage
                                        .getChanges().getItems(index)).getItem()));
                    }
                }
            }
            result.getSyncObject().setFoldersSyncState(rspMessage.getSyncState());
        }

        // Fill the result structure
        result.setNewFolders(createdSubFolders);
        result.setUpdatedFolders(updatedSubFolders);
        result.setDeletedFolders(deletedSubFolders);
        result.setNewItems(createdItems);
        result.setUpdatedItems(updatedItems);
        result.setReadFlagChanges(readItems);
        result.setDeletedItems(deletedItems);

        return result;
    }

    static String formatItemId(ItemIdType itemUri) {
        return itemUri == null || StringHelper.isNullOrEmpty(itemUri.getId()) ? null
                : StringHelper.format(MessageDecoder.decode(new byte[]{}),
                new Object[]{ArrayHelper.box(itemUri.getId().length()), itemUri.getId(),
                itemUri.getChangeKey()});
    }

    static boolean parseItemId(String combinedId, ItemIdType[] itemIdOut) {
        itemIdOut[0] = null;

        if (StringHelper.isNullOrEmpty(combinedId))
            return false;

        itemIdOut[0] = new ItemIdType();

        int keySeparatorSymbol = StringHelper.indexOf(combinedId, ':');
        if (keySeparatorSymbol < 0) {
            itemIdOut[0].setId(combinedId);
        } else {
            // The part before the separator holds the length of the id
            int[] idLength = new int[]{0};
            boolean success;

            success = IntegerHelper.tryParseInt32(StringHelper.substring(combinedId, 0,
                    keySeparatorSymbol), idLength) && idLength[0] >= 0
                    && idLength[0] < combinedId.length();

            if (success) {
                itemIdOut[0].setId(StringHelper.substring(combinedId, keySeparatorSymbol + 1, idLength[0]));
                itemIdOut[0]
                        .setChangeKey(StringHelper.substring(combinedId, keySeparatorSymbol + 1 + idLength[0]));
            } else {
                return false;
            }
        }

        return true;
    }

    // Convert the combined id string to an item id
    static ItemIdType toItemIdOrThrow(String combinedId) {
        // Check combined id
        if (StringHelper.isNullOrEmpty(combinedId)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        // Parse string to pair id-changekey
        ItemIdType[] itemId = new ItemIdType[]{null};
        boolean parsingFailed = !parseItemId(combinedId, itemId);
        ItemIdType parsedId = itemId[0];
        if (parsingFailed) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        return parsedId;
    }

    // Convert given date/time to Utc date/time.
    static DateTime convertFromZone(DateTime dateToConvert, String zoneName) {
        // Check for minimum value
        if (DateTime.op_Equality(dateToConvert, DateTime.MinValue)) {
            return DateTime.MinValue.Clone();
        }

        DateTime converted = dateToConvert.Clone();
        if (dateToConvert.getKind() == 2L) {
            if (StringHelper.isNullOrEmpty(zoneName)) {
                return dateToConvert;
            }
            DefaultTimeZone.getLocalZone().fromUtc(dateToConvert.Clone()).CloneTo(converted);
        }

        if (dateToConvert.getKind() == 2L || dateToConvert.getKind() == 1L) {
            if (StringHelper.isNullOrEmpty(zoneName)) {
                // Return the date time in local kind
                return dateToConvert.toLocalTime();
            }

            // Get the time zone converter
            DateTimeConverter converter = DefaultTimeZone.findZone(zoneName);
            if (converter == null) {
                converter = DefaultTimeZone.getZone(zoneName);
            }

            // Convert to local date time kind
            DateTime specifyKind = DateTime.specifyKind(converted, 1L);

            // Convert to Utc.
            return converter == null
                    ? dateToConvert
                    : DateTime.specifyKind(converter.toUtc(specifyKind).Clone(), 0L);
        }

        // Return original datetime.
        return dateToConvert;
    }

    // Convert given utc date/time to specified time zone.
    static DateTime convertToZone(DateTime dateToConvert, String zoneName) {
        // Check for minimum value
        if (DateTime.op_Equality(dateToConvert, DateTime.MinValue)) {
            return DateTime.MinValue.Clone();
        }

        // Time Zone is null?
        if (zoneName == null) {
            return dateToConvert.toUniversalTime();
        }

        // Get converter
        DateTimeConverter converter = DefaultTimeZone.findZone(zoneName);
        if (converter == null) {
            converter = DefaultTimeZone.getZone(zoneName);
        }

        // Set kind to be utc kind
        if (dateToConvert.getKind() == 0L) {
            DateTime.specifyKind(dateToConvert.Clone(), 2L).CloneTo(dateToConvert);
        }

        // Convert from Utc to the given time zone.
        if (converter != null) {
            return converter.fromUtc(dateToConvert.Clone());
        }
        return dateToConvert.toUniversalTime();
    }

    /**
     * Archive the specified item
     *
     * @param sourceFolderUri The folder that holds the item.
     * @param item            The item to archive.
     */
    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    /**
     * Archive the specified item
     *
     * @param sourceFolderUri The folder that holds the item.
     * @param uniqueId        of the item
     */
    public void archiveItem(String sourceFolderUri, String uniqueId) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    /**
     * Archive the specified item
     *
     * @param sourceFolderUri The folder that holds the item.
     * @param appointment     The Appointment to archive.
     */
    public void archiveItem(String sourceFolderUri, Appointment appointment) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    /**
     * Archive the specified item
     *
     * @param sourceFolderUri The folder that holds the item.
     * @param task            The ExchangeTask to archive.
     */
    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    /**
     * Find the specified contacts.
     *
     * @param queryString         The query.
     * @param maxNumberOfItems    The maximum number of items to fetch.
     * @return The collection of items
     */
    public Contact[] findPeople(String queryString, int maxNumberOfItems) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    /**
     * Find the specified contacts.
     *
     * @param folderUri           The folder
     * @param query               The query.
     * @param maxNumberOfItems    The maximum number of items to fetch.
     * @return The collection of items
     */
    public Contact[] findPeople(String folderUri, MailQuery query, int maxNumberOfItems) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    private final static NameTable SEARCH_OPERATORS = new NameTable(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), "", MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "",
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), "<", "<=", ">", ">=", "=", "!=",
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

    // subscriptions, notifications, sending and synchronization (joined from the piece ExchangeClientBase.2,
    // which held more of this client under the name ExchangeClientBase)
    public void resetSubscription() {
        shutdownNotifications();

        if (this.subscriptionId == null)
            return;

        UnsubscribeType unsubscribe = new UnsubscribeType();
        unsubscribe.setSubscriptionId(this.subscriptionId);
        if (this.soapClient != null) {
            UnsubscribeResponseType unsubscribeResponse = this.soapClient.sendSoapMessage(unsubscribe);
            if (unsubscribeResponse.getResponseMessages().getItems().get(0).getResponseClass() == ResponseClassType.ERROR) {
                throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                        new java.lang.Object[]{
                                ArrayHelper.enumToString(unsubscribeResponse.getResponseMessages().getItems().get(0).getResponseCode()),
                                unsubscribeResponse.getResponseMessages().getItems().get(0).getMessageText()}));
            }
        }

        this.soapClient = null;
        this.subscriptionId = null;
    }

    private void shutdownNotifications() {

        synchronized (this.lock3) {
            if (this.notificationThread != null) {
                connection.cancel();
                connectionResources.set();
                notificationThread.join();
                this.notificationThread = null;
            }
        }
    }

    private final AtomicBoolean stopRequested = new AtomicBoolean(false);

    private void runNotificationLoop(java.lang.Object state) {
        Dictionary<String, Integer> itemFolders = (Dictionary<String, Integer>) state;
        String currentWatermark = this.watermark;

        stopRequested.set(false);

        while (!stopRequested.get()) {
            connectionResources.waitOne(getNotificationsCheckInterval());
            if (connection.isCancellationRequested())
                return;

            Dictionary<Integer, ServerNotificationEventArgs> notifications = new Dictionary<Integer, ServerNotificationEventArgs>();

            GetEventsType notificationPull = new GetEventsType();
            notificationPull.setSubscriptionId(this.subscriptionId);
            notificationPull.setWatermark(currentWatermark);

            GetEventsResponseType notificationPullResponse = this.soapClient.sendSoapMessage(notificationPull);
            if (ResponseMessageHelper.getResponseMessage(notificationPullResponse, 0).getResponseClass() == ResponseClassType.ERROR) {
                throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                        new java.lang.Object[]{
                                ArrayHelper.enumToString(ResponseMessageHelper.getResponseMessage(notificationPullResponse, 0).getResponseCode()),
                                ResponseMessageHelper.getResponseMessage(notificationPullResponse, 0).getMessageText()
                        }));
            }

            GetEventsResponseMessageType pullResponse = (GetEventsResponseMessageType) ((JAXBElement) notificationPullResponse.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
            for (int n = 0; n < pullResponse.getNotification().getCopiedEventOrCreatedEventOrDeletedEvent().size(); n++) {
                if (connection.isCancellationRequested())
                    return;

                JAXBElement ev = (JAXBElement) pullResponse.getNotification().getCopiedEventOrCreatedEventOrDeletedEvent().get(n);
                String eventName = ev.getName().getLocalPart().replace(MessageDecoder.decode(new byte[]{}), "");
                BaseNotificationEventType evValue = (BaseNotificationEventType) ev.getValue();

                int notificationFolder = 0;

                currentWatermark = evValue.getWatermark();

                if (evValue instanceof BaseObjectChangedEventType) {
                    int type = (int) com.aspose.email.system.Enum.parse(EventTypes.class, eventName);
                    FolderIdType parentFolderId = ((BaseObjectChangedEventType) evValue).getParentFolderId();
                    notificationFolder = itemFolders.containsKey(parentFolderId.getId()) ? itemFolders.get_Item(parentFolderId.getId()) : 0;

                    if (notificationFolder != 0) {
                        if (notifications.containsKey(notificationFolder)) {
                            ServerNotificationEventArgs args = notifications.get_Item(notificationFolder);
                            int i = args.getEventTypes() | type;
                            args.setEventTypes(i);
                        } else {
                            notifications.addItem(notificationFolder,
                                    new ServerNotificationEventArgs(notificationFolder, type));
                        }
                    }
                }
            }

            // once we are done collecting notifications, fire events
            // that client code has subscribed to
            for (int folder : notifications.getKeys()) {
                if (connection.isCancellationRequested())
                    return;

                switch (folder) {
                    case 2:
                        if (this.CalendarFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.CalendarFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 3:
                        if (this.ContactsFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.ContactsFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 4:
                        if (this.DeletedItemsFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.DeletedItemsFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 5:
                        if (this.DraftsFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.DraftsFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 6:
                        if (this.InboxFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.InboxFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 7:
                        if (this.JournalFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.JournalFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 8:
                        if (this.NotesFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.NotesFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 9:
                        if (this.OutboxFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.OutboxFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 10:
                        if (this.SentItemsFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.SentItemsFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 11:
                        if (this.TasksFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.TasksFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                    case 1:
                        if (this.RootFolderServerNotificationsDelegate != null) {
                            ((EventHandler) this.RootFolderServerNotificationsDelegate).invoke(this, (EventArgs) notifications.get_Item(folder));
                        }
                        break;
                }
            }
        }
    }

    public void send(String from, String to, String subject, String body) {
        if (from == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        if (to == null) {
            throw new AsposeArgumentNullException("");
        }

        if (from.length() == 0) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        if (to.length() == 0) {
            throw new AsposeArgumentException("");
        }

        send(new MailMessage(from, to, subject, body));
    }

    public void send(MailMessage message) {
        sendMessageWithProperties(message, new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>());
    }

    public void send(MailMessage message, FollowUpOptions messageOptions) {
        if (messageOptions != null) {
            com.aspose.email.system.collections.generic.List<ExtendedPropertyType> properties = buildFollowUpProperties(messageOptions);
            sendMessageWithProperties(message, properties);
        } else send(message);
    }

    private void sendMessageWithProperties(MailMessage message, com.aspose.email.system.collections.generic.List<ExtendedPropertyType> properties) {
        this.sendMessageInternal(message, properties, (String) null);
    }

    private void sendMessageInternal(MailMessage message, com.aspose.email.system.collections.generic.List<ExtendedPropertyType> properties, String mailboxAddress) {
        if (message == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        if (message.getFrom() == null) {
            throw new AsposeArgumentNullException("A from address must be specified.");
        }
        int recipientCount = (message.getTo() == null ? 0 : message.getTo().size())
                + (message.getCC() == null ? 0 : message.getCC().size())
                + (message.getBcc() == null ? 0 : message.getBcc().size());
        if (recipientCount == 0) {
            throw new AsposeArgumentException("A recipient must be specified.");
        }
        SoapMessageProcessor soapclient = createServiceBinding();

        if (message.getAlternateViews().size() != 0) {
            for (AlternateView view : message.getAlternateViews()) {
                if (view.appointment == null) {
                    continue;
                }
                Appointment appo = ArrayHelper.<Appointment>tryCast(view.appointment, Appointment.class);
                if (appo != null) {
                    if (StringHelper.isNullOrEmpty(appo.getSummary()))
                        appo.setSummary(message.getSubject());
                    if (StringHelper.isNullOrEmpty(appo.getDescription())) {
                        if (!StringHelper.isNullOrEmpty(message.htmlBody)) {
                            if (!StringHelper.isNullOrEmpty(appo.getDescription()))
                                appo.setDescription(appo.getDescription() + MessageDecoder.decode(new byte[]{}));
                            appo.setDescription(appo.getDescription() + message.htmlBody);
                        } else if (!StringHelper.isNullOrEmpty(message.plainTextBody)) {
                            if (!StringHelper.isNullOrEmpty(appo.getDescription()))
                                appo.setDescription(appo.getDescription() + "\n");
                            appo.setDescription(appo.getDescription() + message.plainTextBody);
                        }
                    }
                    if (appo.getAttendees().size() == 0)
                        appo.setAttendees(message.getTo());
                    if (message.getAttachments() != null) {
                        appo.getAttachments().clear();
                        for (Attachment att : message.getAttachments()) {
                            appo.getAttachments().addItem(att);
                        }
                    }

                    appo.setSummary(message.getSubject());
                    appo.setDescription(message.isBodyHtml() ? message.getHtmlBody() : message.getBody());
                    appo.setDescriptionHtml(message.isBodyHtml());

                    int appoReturn = appo.getZoneIndex();
                    switch (appoReturn) {
                        case 0: {
                            createAppointment(appo, mailboxAddress);
                            return;
                        }
                        case 1: {
                            updateAppointment(appo, mailboxAddress);
                            return;
                        }
                        case 2: {
                            updateItemField(appo.getObjectIdentifier(), mailboxAddress, message.getBody());
                            return;
                        }
                    }
                }
            }
        }
        DistinguishedFolderIdType sentFolder = new DistinguishedFolderIdType();
        sentFolder.setId(DistinguishedFolderIdNameType.SENTITEMS);

        TargetFolderIdType sendFolder = new TargetFolderIdType();
        sendFolder.setItem(sentFolder);


        ItemType messageBody = convertMailMessage(message, true);
        com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedProperties = null;
        if (properties != null && properties.size() != 0) {
            if (messageBody.getExtendedProperty() != null) {
                for (ExtendedPropertyType property : messageBody.getExtendedProperty())
                    properties.addItem(property);
            }
            messageBody.setExtendedProperty(properties.toArray(new ExtendedPropertyType[0]));
        }

        CreateItemType createMessage = new CreateItemType();
        createMessage.setSavedItemFolderId(sendFolder);
        createMessage.setMessageDisposition(MessageDispositionType.SEND_AND_SAVE_COPY);
        createMessage.setSendMeetingInvitations(CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
        createMessage.setItems(new NonEmptyArrayOfAllItemsType());
        createMessage.getItems().setItems(new ItemType[]{messageBody});

        ResponseMessageType firstResponse = (ResponseMessageType) soapclient.createItem(createMessage).getResponseMessages().getItems().get(0);
        if (firstResponse.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new java.lang.Object[]{
                            ArrayHelper.enumToString(firstResponse.getResponseCode()), firstResponse.getMessageText()}));
        }

        message.isDraft(false);
    }

    public SyncFolderResult syncFolder(String folderUri) {
        SyncState state = new SyncState(folderUri);
        return syncFolder(state);
    }

    public SyncFolderResult syncFolder(String folderUri, int syncType) {
        SyncState state = new SyncState();
        state.setFolderUri(folderUri);
        state.setSyncType(syncType);
        return syncFolder(state);
    }

    public SyncFolderResult syncFolder(String folderUri, String syncState) {
        return syncFolder(folderUri, syncState, null);
    }

    public SyncFolderResult syncFolder(String folderUri, String syncState, Iterable<String> ignoreList) {
        SyncState state = new SyncState();
        state.setFolderUri(folderUri);
        state.setItemsSyncState(syncState);
        if (ignoreList != null) {
            for (String ignoredItem : ignoreList) {
                state.getIgnoreList().add(ignoredItem);
            }
        }
        state.setSyncType(1);
        return syncFolder(state);
    }
}
