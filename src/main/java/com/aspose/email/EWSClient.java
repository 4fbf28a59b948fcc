package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.ParsedUrl;
import com.aspose.email.internal.net.ActivatorHelper;
import com.aspose.email.internal.o.CredentialsHelper;
import com.aspose.email.internal.net.NtlmAuthHandler;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.internal.net.WebResponse;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.Stream;

import java.net.URL;

/** 
 <p>Managed Exchange Web Services client. EWSClient objects use 
 Exchange Web Services (EWS). EWSClient provides access to the most of EWS functionality.</p>
*/
public abstract class EWSClient extends ExchangeClientBase
{
/** 
 <p>Switches Exchange Web Services SOAP API between native and alternative implementations.
 Use false value for this parameter to use native implementation.
 Use trueto try alternative SOAP implementation based on javax.xml.saaj.</p>
 
 @param value - Switch value.
*/
	 public static void useSAAJAPI(boolean value) {
		 SoapMessageProcessor.useAlternateSender = value; 
		 ProtocolSelector.useLegacy = value; 
	 }

/** 
 Disables certificate checks for SAAJ related connections.
*/
	 public static void disableSAAJCertificateValidation(){ 
		 SoapTransport.disableCertificateChecks();
	 }
	protected static final ObjectFactory Factory = ObjectFactory.getInstance();
	protected static final com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory Factory2 = com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory.getInstance();
	
	
	/** 
 Shared cookie container.
	*/ 
	protected SettingsHolder cookieContainer;

	protected URL saajUrl;

		/** 
 Internal constructor. Do not use directly.
	*/ 
	EWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		super(mailboxUri,credentials,proxy);
	}

	/** 
 An object used to manage Exchange Web Services.
	
	@param mailboxUrl - The service URL.
	@return EWSClient.
	*/
	public static IEWSClient getEWSClient(URL mailboxUrl){
		ItemIdHelper client = (ItemIdHelper)createClient(mailboxUrl,new NetworkCredential("",""),null, 0);
		client.saajUrl = mailboxUrl;
		return client;
	}
	
    /** 
 An object used to manage Exchange Web Services.
    
    @param mailboxUrl - The service URL.
	@param serverVersion - mailbox server version.
    @return EWSClient.
    */
	public static IEWSClient getEWSClient(URL mailboxUrl, int serverVersion){		
		boolean formsAuthRequired = false;
		String formsAuthLocation = null;
		NetworkCredential credentials = new NetworkCredential("","");
		ItemIdHelper client = (ItemIdHelper)getEWSClient(serverVersion, formsAuthRequired, formsAuthLocation, mailboxUrl.toString(), credentials, null);
		client.saajUrl = mailboxUrl;
		return client;
	}
	
/** 
 An object used to manage Exchange Web Services.
	
	@param mailboxUri - The service URL.
	@param credentials - The credentials of the user account associated with the mailbox.
	@return IEWSClient.
*/
	public static IEWSClient getEWSClient(String mailboxUri, ICredentials credentials){
		return getEWSClient (mailboxUri, credentials, null);
    }

	/** 
 An object used to manage Exchange Web Services.
	
	@param mailboxUri - The service URL.
	@param username - The login name of the user account associated with the mailbox.
	@param password - The password of the user account associated with the mailbox.
	@return IEWSClient.
*/
	public static IEWSClient getEWSClient(String mailboxUri, String username, String password){
		return getEWSClient (mailboxUri, new NetworkCredential(username, password), null);
	}

	/** 
 An object used to manage Exchange Web Services.
	
	@param mailboxUri - The service URL.
	@param username - The login name of the user account associated with the mailbox.
	@param password - The password of the user account associated with the mailbox.
	@param proxy - The WebProxy used for Exchange.
	@return IEWSClient.
	*/
	public static IEWSClient getEWSClient(String mailboxUri, String username, String password, WebProxy proxy){
		return getEWSClient (mailboxUri, new NetworkCredential(username, password), proxy);
	}

	/**
	 * An object used to manage Exchange Web Services.
	 * 
	 * @param mailboxUri - The service URL.
	 * @param username - The login name of the user account associated with the mailbox.
	 * @param password - The password of the user account associated with the mailbox.
	 * @param domain - The domain.
	 * @return IEWSClient.
 	*/
	public static IEWSClient getEWSClient(String mailboxUri, String username, String password, String domain){
		return getEWSClient (mailboxUri,new NetworkCredential(username, password, domain),null);
	}

	/** 
 An object used to manage Exchange Web Services.
	
	@param mailboxUri - The service URL.
	@param username - The login name of the user account associated with the mailbox.
	@param password - The password of the user account associated with the mailbox.
	@param domain - The domain.
	@param proxy - The WebProxy used for Exchange.
	@return IEWSClient.
	*/
	public static IEWSClient getEWSClient(String mailboxUri, String username, String password, String domain,
		WebProxy proxy){
		return getEWSClient (mailboxUri,new NetworkCredential(username, password, domain), proxy);
	}

	/** 
 An object that can be used to get EWSClient.
	
	@param serverVersion - The Exchange server version.
	@param mailboxUri - The service URL.
	@param credentials - The credentials of the user account associated with the mailbox.
	@param proxy - The WebProxy used for Exchange.
	@return IEWSClient.
	 */
	public static IEWSClient getEWSClient(int serverVersion, String mailboxUri, ICredentials credentials, WebProxy proxy){
		return getEWSClient(serverVersion, false, null, mailboxUri, credentials, proxy);
	}

	/** 
 An object that can be used to get EWSClient.
	
	@param serverVersion - The Exchange server version.
	@param formbasedAuthenticationRequired  - Indicates whether the mailbox requires the custom (form-based) authentication scheme.
	@param formbasedAuthenticationLocation - The service access URL on behalf of the user associated with the mailbox.
	@param mailboxUri - The service URL.
	@param credentials - The credential of the user account associated with the mailbox.
	@param proxy - The proxy to be used.
	@return IEWSClient.
	*/	
	public static IEWSClient getEWSClient(int serverVersion, boolean formbasedAuthenticationRequired,
		String formbasedAuthenticationLocation, String mailboxUri, ICredentials credentials,
		WebProxy proxy)
	{
		if (credentials == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		if (mailboxUri == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		if (mailboxUri.length() == 0)
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		ServerVersionInfo version = new ServerVersionInfo();

		switch (serverVersion) {
			case 0:
			case 1:
				version.setMajorVersion(8);
				version.setMinorVersion(1);
				version.setMajorBuildNumber(240);
				version.setMinorBuildNumber(6);
				return new ItemIdHelper(mailboxUri, credentials, proxy, formbasedAuthenticationRequired,
					formbasedAuthenticationLocation, version, new SettingsHolder());

			case 2:
			case 3:
			case 4:
				version.setMajorVersion(14);
				version.setMinorVersion(2);
				version.setMajorBuildNumber(247);
				version.setMinorBuildNumber(5);
				return new AbstractEwsClient(mailboxUri, credentials, proxy, formbasedAuthenticationRequired,
					formbasedAuthenticationLocation, version, new SettingsHolder());
			case 5:
				version.setMajorVersion(15);
				version.setMinorVersion(0);
				version.setMajorBuildNumber(847);
				version.setMinorBuildNumber(32);
				return new EwsClient(mailboxUri, credentials, proxy, formbasedAuthenticationRequired,
			formbasedAuthenticationLocation, version, new SettingsHolder());

			case 7:
			{
				ServerVersionInfo newerVersion = new ServerVersionInfo();
				newerVersion.setMajorVersion(15);
				newerVersion.setMinorVersion(1);
				newerVersion.setMajorBuildNumber(225);
				newerVersion.setMinorBuildNumber(42);
				return new Exchange2010Sp2Client(mailboxUri, credentials,
					proxy, formbasedAuthenticationRequired,
					formbasedAuthenticationLocation, newerVersion, new SettingsHolder());
			}
			
			default:
			throw new AsposeException(MessageDecoder.decode(new byte[] {}));
		}
	}

	/**
 An object used to manage Exchange Web Services.
	
	@param mailboxUri - The service URL.
	@param credentials - Credentials of the user account associated with the mailbox.
	@param proxy - The WebProxy used for Exchange.
	@return IEWSClient.
	 */
	public static IEWSClient getEWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy){
		return getEWSClient(mailboxUri, credentials, proxy,180000);
	}

	/** 
 An object used to manage Exchange Web Services.
	
	@param mailboxUri - The service URL.
	@param credentials - Credentials of the user account associated with the mailbox.
	@param proxy - The WebProxy used for Exchange.
	@param timeout - Sets timeout in milliseconds.
	@return IEWSClient.
	*/
	public static IEWSClient getEWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy, int timeout){
		return createClient(mailboxUri, credentials, proxy, timeout);
	}
	
	// Probes the server with a GetFolder request to find out its version and creates the matching client.
	static IEWSClient createClient(Object mailbox, ICredentials credentials, WebProxy proxy, int timeout){
		if (credentials == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		if (mailbox == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		
		
		String mailboxUri = "";
		URL mailboxUrl = null;
		if(mailbox instanceof String) mailboxUri = (String)mailbox;
		if(mailbox instanceof URL){
			mailboxUrl = (URL) mailbox;
			mailboxUri = mailboxUrl.toString();			
		}
		if (mailboxUri.length() == 0)
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		
		SoapMessageProcessor serviceBinding = new SoapMessageProcessor();
		serviceBinding.setTimeout(timeout);
		SettingsHolder settings = new SettingsHolder();
		serviceBinding.setServiceSettings(settings);
		
		
		serviceBinding.setCredentials(credentials);

		serviceBinding.setServerAddress(mailboxUri);
		serviceBinding.setUrl(mailboxUrl);
		
		RequestServerVersion exchVer = new RequestServerVersion();
		exchVer.setVersion(ExchangeVersionType.EXCHANGE_2007_SP_1);
		serviceBinding.setRequestServerVersion(exchVer);
		
		
		if (proxy != null)
			serviceBinding.setProxy(proxy);
		
		
		NonEmptyArrayOfBaseFolderIdsType ids = new NonEmptyArrayOfBaseFolderIdsType();
		DistinguishedFolderIdType distinguishedFolderIdType = new DistinguishedFolderIdType();
		distinguishedFolderIdType.setId(DistinguishedFolderIdNameType.INBOX);
		ids.getFolderIdOrDistinguishedFolderId().add(distinguishedFolderIdType);
		
		GetFolderType request = new GetFolderType();
		request.setFolderIds(ids);
		request.setFolderShape(new FolderResponseShapeType());
		request.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
		PathToExtendedFieldType propertyPath = new PathToExtendedFieldType();
		propertyPath.setPropertyTag(MessageDecoder.decode(new byte[] {}));
		propertyPath.setPropertyType(MapiPropertyTypeType.INTEGER);
		NonEmptyArrayOfPathsToElementType paths = new NonEmptyArrayOfPathsToElementType();
		paths.getPath().add(Factory.createExtendedFieldURI(propertyPath));
		request.getFolderShape().setAdditionalProperties(paths);
		boolean formBasedRequired = false;
		String formbasedAuthenticationLocation = null;
		try{
			serviceBinding.getFolder(request);
		} catch (WebException ex){
			String location = null; String pre = null;
			if (ex.getResponse() != null){
				location = ex.getResponse().getHeaders().get(MessageDecoder.decode(new byte[] {}));
				pre = ex.getResponse().getHeaders().get(MessageDecoder.decode(new byte[] {}));
			}
			if (!"Empty response was received".equals(ex.getMessage()) || location == null || pre == null){
				throw ex;
			}
			CredentialsHelper cookies = logOn(location, credentials.getCredential(null,null));
			serviceBinding.getServiceSettings().setSettings(new NtlmAuthHandler());			
			serviceBinding.getServiceSettings().getSettings().setCredentials(cookies);
			serviceBinding.getFolder(request);
			formBasedRequired = true;
			formbasedAuthenticationLocation = location;
		}
		
		if (serviceBinding.getServerVersionInfo() == null)
			throw new AsposeException("Server version hasn't been retrieved.");
		ServerVersionInfo version = serviceBinding.getServerVersionInfo();
		IEWSClient client;
		switch (version.getMajorVersion())
		{
			case 15:
			{
				switch (version.getMinorVersion())
				{
					case 0:
					{
						client = new EwsClient(mailboxUri, credentials,
							proxy, formBasedRequired,
							formbasedAuthenticationLocation, version, settings);
						break;
					}
					default:
					{
						ServerVersionInfo ver = new ServerVersionInfo();
						ver.setMajorVersion(version.getMajorVersion());
						ver.setMinorVersion(version.getMinorVersion());
						ver.setMajorBuildNumber(version.getMajorBuildNumber());
						ver.setMinorBuildNumber(version.getMinorBuildNumber());
						client = new Exchange2010Sp2Client(mailboxUri, credentials,
							proxy, formBasedRequired,
							formbasedAuthenticationLocation, ver, settings);
						break;
					}
				}

				break;
			}
			case 14:
			{
				client = new AbstractEwsClient(mailboxUri, credentials, proxy, formBasedRequired,
					formbasedAuthenticationLocation, version, settings);
				break;
			}
			case 8:
			{
				client = new ItemIdHelper(mailboxUri, credentials, proxy, formBasedRequired,
					formbasedAuthenticationLocation, version, settings);
				break;
			}
			default:
			{
				throw new AsposeException(MessageDecoder.decode(new byte[] {}));
			}
		}

		client.setTimeout(timeout);
		((EWSClient)client).serviceBinding = serviceBinding;
		return client;
	}

	// Logs on through the form-based authentication page and returns what the server sent back.
	static CredentialsHelper logOn(String authenticationUri, NetworkCredential credentials)
	{
		try
		{
			ParsedUrl authenticationUri_ = new ParsedUrl(authenticationUri);
			String[] parts = com.aspose.email.internal.numerics.StringHelper.split(authenticationUri_.getQuery(),'?');
			String[] qWithValues = new String[0];
			if (parts.length > 0)
			{
				qWithValues = com.aspose.email.internal.numerics.StringHelper.split(parts[parts.length - 1],
					'&');
			}

			Dictionary query = new Dictionary();
			for (String pair : qWithValues)
			{
				String[] values = com.aspose.email.internal.numerics.StringHelper.split(pair,'=');
				if (values.length == 2)
				{
					query.addItem(values[0], values[1]);
				}
			}

			String destination = (query.containsKey(MessageDecoder.decode(new byte[] {}))
				? (String)query.get_Item(MessageDecoder.decode(new byte[] {}))
				: com.aspose.email.internal.numerics.StringHelper.Empty);
			String flags = (query.containsKey(MessageDecoder.decode(new byte[] {}))
				? (String)query.get_Item(MessageDecoder.decode(new byte[] {}))
				: com.aspose.email.internal.numerics.StringHelper.Empty);

			WebRequest wr = (WebRequest)ActivatorHelper.createInstance(com.aspose.email.internal.numerics.StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {}));
			wr.setMethod(MessageDecoder.decode(new byte[] {}));

			NtlmAuthHandler authHandler = new NtlmAuthHandler();
			wr.setAuthHandler(authHandler);
			wr.setContentType(MessageDecoder.decode(new byte[] {}));
			wr.setReferer(authenticationUri);
			String user = com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(credentials.getDomain())
				? credentials.getUserName()
				: com.aspose.email.internal.numerics.StringHelper.join(new String[] {credentials.getDomain(), "\\", credentials.getUserName()} );

			String messageBody = com.aspose.email.internal.numerics.StringHelper.format(
				com.aspose.email.internal.numerics.StringHelper.join(new String[] {}),
				new Object[] {destination, Integer.valueOf(0), Integer.valueOf(0),
				flags, Integer.valueOf(0), user, credentials.getPassword(), "Log On"});
			
			byte[] data =EncodingProvider.getDefaultEncoding().getBytes(messageBody);
			wr.setContentLength((long)data.length);
			wr.setAllowAutoRedirect(false);

			Stream requestStream = wr.getRequestStream();
			requestStream.write(data, 0, data.length);
			requestStream.close();

			WebResponse resp = (WebResponse)wr.getResponse();
			if (resp.getCookies().size() < 1)
				throw new AsposeException(MessageDecoder.decode(new byte[] {}));
			return resp.getCookies();
		}
		catch (AsposeException e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			String[] tmp1 = new String[0];
			String tmp = com.aspose.email.internal.numerics.StringHelper.join(tmp1);
			throw new AsposeException(tmp, ex);
		}
	}

	protected int notificationTimeout;

	/** 
 Gets or sets timeout for notifications.
	 */
	public int getNotificationTimeout()
	{
		return notificationTimeout;
	}

	public void setNotificationTimeout(int value)
	{
		notificationTimeout = value;
	}

	protected int notificationsCheckInterval;

	/** 
 Gets or sets the interval in which the provider checks for notifications.
	 */
	public int getNotificationsCheckInterval()
	{
		return notificationsCheckInterval;
	}

	public void setNotificationsCheckInterval(int value)
	{
		notificationsCheckInterval = value;
	}

	// Handlers subscribed to each folder's notifications, by the folder number the events pass.
	private final int[] subscriptionCounts = new int[12];

	// Ends the server subscription and its notification loop.
	public abstract void resetSubscription();

	// A handler joins a folder's notifications; the server subscription takes it in at the next updateSubscription.
	void registerSubscription(int folder)
	{
		synchronized (subscriptionCounts)
		{
			subscriptionCounts[folder]++;
		}
	}

	// A handler leaves a folder's notifications; when none is left on any folder, the server subscription ends.
	void unregisterSubscription(int folder)
	{
		synchronized (subscriptionCounts)
		{
			if (subscriptionCounts[folder] > 0)
				subscriptionCounts[folder]--;
			for (int count : subscriptionCounts)
			{
				if (count > 0)
					return;
			}
		}
		resetSubscription();
	}

	protected EventHandler<ServerNotificationEventArgs> RootFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the root folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> RootFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(1);
			RootFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				RootFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			RootFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				RootFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(1);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> CalendarFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the calendar folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> CalendarFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(4);
			CalendarFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				CalendarFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			CalendarFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				CalendarFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(4);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> ContactsFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the contacts folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> ContactsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(5);
			ContactsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				ContactsFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			ContactsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				ContactsFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(5);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> DeletedItemsFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the deleted items folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> DeletedItemsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(6);
			DeletedItemsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				DeletedItemsFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			DeletedItemsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				DeletedItemsFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(6);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> DraftsFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the drafts folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> DraftsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(7);
			DraftsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				DraftsFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			DraftsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				DraftsFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(7);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> InboxFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the inbox folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> InboxFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(8);
			InboxFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				InboxFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			InboxFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				InboxFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(8);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> JournalFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the journal folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> JournalFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(9);
			JournalFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				JournalFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			JournalFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				JournalFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(9);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> NotesFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the notes folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> NotesFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(10);
			NotesFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				NotesFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			NotesFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				NotesFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(10);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> OutboxFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the outbox folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> OutboxFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(11);
			OutboxFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				OutboxFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			OutboxFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				OutboxFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(11);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> SentItemsFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the sent items folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> SentItemsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		@Override
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(2);
			SentItemsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				SentItemsFolderServerNotificationsDelegate, delegate);
		}

	
		@Override
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			SentItemsFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				SentItemsFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(2);
		}
	};
	protected EventHandler<ServerNotificationEventArgs> TasksFolderServerNotificationsDelegate;

	/** 
 Indicates the notification from the tasks folder.
	 */
	public final Event<EventHandler<ServerNotificationEventArgs>> TasksFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>()
	{
	
		public void add(EventHandler<ServerNotificationEventArgs> delegate)
		{
			registerSubscription(3);
			TasksFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.combine(
				TasksFolderServerNotificationsDelegate, delegate);
		}

	
		public void remove(EventHandler<ServerNotificationEventArgs> delegate)
		{
			TasksFolderServerNotificationsDelegate = (EventHandler<ServerNotificationEventArgs>)EventHandler.remove(
				TasksFolderServerNotificationsDelegate, delegate);
			unregisterSubscription(3);
		}
	};

	protected int rootFolderEventFilter;

	/** 
 Gets and sets which events should be listened in RootFolder.
	 */
	public int getRootFolderEventFilter()
	{
		return rootFolderEventFilter;
	}

	public void setRootFolderEventFilter(int value)
	{
		rootFolderEventFilter = value;
	}

	protected int calendarFolderEventFilter;

	/** 
 Gets and sets which events should be listened in CalendarFolder.
	 */
	public int getCalendarFolderEventFilter()
	{
		return calendarFolderEventFilter;
	}

	public void setCalendarFolderEventFilter(int value)
	{
		calendarFolderEventFilter = value;
	}

	protected int contactsFolderEventFilter;

	/** 
 Gets and sets which events should be listened in ContactsFolder.
	 */
	public int getContactsFolderEventFilter()
	{
		return contactsFolderEventFilter;
	}

	public void setContactsFolderEventFilter(int value)
	{
		contactsFolderEventFilter = value;
	}

	protected int deletedItemsFolderEventFilter;

	/** 
 Gets and sets which events should be listened in DeletedItemsFolder.
	 */
	public int getDeletedItemsFolderEventFilter()
	{
		return deletedItemsFolderEventFilter;
	}

	public void setDeletedItemsFolderEventFilter(int value)
	{
		deletedItemsFolderEventFilter = value;
	}

	protected int draftsFolderEventFilter;

	/** 
 Gets and sets which events should be listened in DraftsFolder.
	 */
	public int getDraftsFolderEventFilter()
	{
		return draftsFolderEventFilter;
	}

	public void setDraftsFolderEventFilter(int value)
	{
		draftsFolderEventFilter = value;
	}

	protected int inboxFolderEventFilter;

	/** 
 Gets and sets which events should be listened in InboxFolder.
	 */
	public int getInboxFolderEventFilter()
	{
		return inboxFolderEventFilter;
	}

	public void setInboxFolderEventFilter(int value)
	{
		inboxFolderEventFilter = value;
	}

	protected int journalFolderEventFilter;

	/** 
 Gets and sets which events should be listened in JournalFolder.
	 */
	public int getJournalFolderEventFilter()
	{
		return journalFolderEventFilter;
	}

	public void setJournalFolderEventFilter(int value)
	{
		journalFolderEventFilter = value;
	}

	protected int notesFolderEventFilter;

	/** 
 Gets and sets which events should be listened in NotesFolder.
	 */
	public int getNotesFolderEventFilter()
	{
		return notesFolderEventFilter;
	}

	public void setNotesFolderEventFilter(int value)
	{
		notesFolderEventFilter = value;
	}

	protected int outboxFolderEventFilter;

	/** 
 Gets and sets which events should be listened in OutboxFolder.
	 */
	public int getOutboxFolderEventFilter()
	{
		return outboxFolderEventFilter;
	}

	public void setOutboxFolderEventFilter(int value)
	{
		outboxFolderEventFilter = value;
	}

	protected int sentItemsFolderEventFilter;

	/** 
 Gets and sets which events should be listened in SentItemsFolder.
	 */
	public int getSentItemsFolderEventFilter()
	{
		return sentItemsFolderEventFilter;
	}

	public void setSentItemsFolderEventFilter(int value)
	{
		sentItemsFolderEventFilter = value;
	}

	protected int tasksFolderEventFilter;

	/** 
 Gets and sets which events should be listened in TasksFolder.
	*/
	public int getTasksFolderEventFilter()
	{
		return tasksFolderEventFilter;
	}

	public void setTasksFolderEventFilter(int value)
	{
		tasksFolderEventFilter = value;
	}

	protected static int folderClassToFolderType(String s)
	{
		if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(s))
			return 0;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 1;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 2;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 3;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 4;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 5;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 6;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}),
			(short) 5))
			return 7;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 8;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}),
			(short) 5))
			return 9;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 10;

		if (com.aspose.email.internal.numerics.StringHelper.startsWith(s, MessageDecoder.decode(new byte[] {}), (short) 5))
			return 11;

		return 12;
	}

	protected static String folderTypeToFolderClass(int type)
	{
		return folderTypeToFolderClass(type, null);
	}

	protected static String folderTypeToFolderClass(int type, String containerClass)
	{
		switch (type)
		{
			case 0:
				return null;
			case 1:
				return MessageDecoder.decode(new byte[] {});
			case 2:
				return MessageDecoder.decode(new byte[] {});
			case 3:
				return MessageDecoder.decode(new byte[] {});
			case 4:
				return MessageDecoder.decode(new byte[] {});
			case 5:
				return MessageDecoder.decode(new byte[] {});
			case 6:
				return MessageDecoder.decode(new byte[] {});
			case 7:
				return MessageDecoder.decode(new byte[] {});
			case 8:
				return MessageDecoder.decode(new byte[] {});
			case 9:
				return MessageDecoder.decode(new byte[] {});
			case 10:
				return MessageDecoder.decode(new byte[] {});
			case 11:
				return MessageDecoder.decode(new byte[] {});
			case 12:
				return containerClass;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(ExchangeFolderType.class, type));
		}
	}

	protected SoapMessageProcessor serviceBinding;



	@Override
	public void dispose()
	{
		super.dispose();
		if (serviceBinding != null)
			serviceBinding.dispose();
	}
}
