package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseNotificationEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseObjectChangedEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.xml.bind.JAXBElement;

/** 
 Represents base class for Exchange clients.
*/
public abstract class ExchangeClientBase implements IExchangeClientBase
{
	Object lock = new Object();
	
	private ICredentials credentials;
	private WebProxy proxy;
	
	private final String mailboxUri;	
	private int timeout = 100000;

	private String logFileName;
	private boolean useDateInLogFileName = true;
	
	//logging options
	private final Object logLock = new Object();

	private final static Object staticLogLock = new Object();
	
	// single logger instance
	private Logger logger;
	// single instance for default logger
	private static Logger defaultLogger;
	// applying default logger
	private boolean useDefaultLogger = true;	
	
	ExchangeClientBase(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		this.credentials = credentials;
		this.proxy = proxy;		
		this.mailboxUri = mailboxUri;
	}
	
	/**
	 Gets or sets a network proxy. 
	*/
	@Override
	public WebProxy getProxy() 
	{
		synchronized(lock)
		{ 
			return proxy; 
		}
	}
	/**
	 Gets or sets a network proxy. 
	*/
	@Override
	public void setProxy(WebProxy value)
	{
		synchronized(lock)
		{ 
			proxy = value; 
		}
	}
	
	/**
	 Gets or sets the credentials that this class uses to access the exchange server.
	*/
	@Override
	public ICredentials getCredentials() 
	{
		synchronized(lock) 
		{ 
			return credentials; 
		}
	}
	/**
	 Gets or sets the credentials that this class uses to access the exchange server.
	*/
	@Override
	public void setCredentials(ICredentials value)
	{
		synchronized(lock) 
		{ 
			credentials = value; 
		}
	}
	
	/**
	 Gets the full path and file name of the exchange web service. 
	*/
	public String getMailboxUri() 
	{ 
		synchronized(lock) 
		{ 
			return mailboxUri; 
		}
	}
	/**
	 Has no effect; the mailbox URI is fixed when the client is created.
	*/
	public void setMailboxUri(String value)
	{ 
	}
	
	/**
	 Gets or sets the timeout.
	*/
	@Override
	public int getTimeout() 
	{
		synchronized(lock) 
		{ 
			return timeout; 
		}
	}
	/**
	 Gets or sets the timeout.
	*/
	@Override
	public void setTimeout(int value)
	{
		synchronized(lock) 
		{ 
			timeout = value; 
		}
	}
	
	/**
	 Reset log settings.
	*/
	public final void resetLogSettings()
	{
		reconfigureLogging();
	}
		
	/**
	 Reconfigures the logging (logging dispose and re configuring )
	*/
	final void reconfigureLogging()
	{
		String version;
		if (this instanceof EWSClient)
			version = MessageDecoder.decode(new byte[]{});
		else if (this instanceof ExchangeClient)
			version = MessageDecoder.decode(new byte[]{});
		else
			throw new AsposeException("Unexpected value is discovered: {0}", TypeHelper.getTypeName(this));
		
		version = StringHelper.concat(version, useDefaultLogger ? MessageDecoder.decode(new byte[]{}) : "");
		
		synchronized(staticLogLock)
		{
		synchronized(logLock)
		{
			if (logger != null)
			{
				logger.dispose();
				logger = null;
			}
			
			if (defaultLogger != null && useDefaultLogger)
				return;		
		}			
		
		String id = StringHelper.concat(new String[]{});
		if(LoggerManager.containsLogger(id))
			LoggerManager.removeLogger(id);
			
		if (!StringHelper.isNullOrEmpty(logFileName)) 
		{
			ContextualLogFormatter formatter = new ContextualLogFormatter(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] { Markers.productName, "20.2", version }));
			FileAppender appender = new FileAppender(this.getLogFileName(), this.getUseDateInLogFileName(), formatter);
			
			setLogger(LoggerManager.createLogger(id, appender));
			
			
		}
		else
		{
			setLogger(LoggerManager.createLogger(id, new NullAppender()));
		}
		}		
	}	
	
	/**
	 Gets or sets the path to log file.
	*/
	public final String getLogFileName()
	{
		return logFileName;
	}
	
	public final void setLogFileName(String value)
	{	
		if (StringHelper.equals(logFileName, value))
			return;
		
		logFileName = value;
		useDefaultLogger = false;
		
		reconfigureLogging();
	}
	
	/**
	 Gets or sets a logical value indicating whether log file name should contain a date.
	*/
	public final boolean getUseDateInLogFileName()
	{
		return useDateInLogFileName;
	}
	
	public final void setUseDateInLogFileName(boolean value)
	{
		if (useDateInLogFileName == value)
			return;
		
		useDateInLogFileName = value;
		useDefaultLogger = false;
		
		reconfigureLogging();
	}	
	
	/**
	 Gets the current logger instance
	 
	 @return Returns the current logger instance.
	*/
	final Logger currentLogger()
	{
		synchronized(logLock)
		{
			return useDefaultLogger ? defaultLogger : logger;
		}
	}
	
	/**
	 Sets the logger instance into the corresponding field.
	 Disposes the previous logger instance.
	 
	 @param value
	*/
	
	private void setLogger (Logger value)
	{
		synchronized(logLock)
		{
			Logger previous = useDefaultLogger ? defaultLogger : logger;
			if (previous != null)
			{
				previous.dispose();
			}
			
			if (useDefaultLogger)
				defaultLogger = value;
			else
				logger = value;
		}
	}
	
	/**
	 Releases all resources used by this instance.
	*/
	@Override
	public void dispose()
	{
		dispose(true);
	}
	
	/**
	 Releases the resources used by this instance.
	*/
	protected void dispose(boolean disposing)
	{
	}
    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;
    protected String password;
    private boolean initialized;

    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();
    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();
    protected ManualResetEvent connectionResources = new ManualResetEvent(false);
    private SoapMessageProcessor soapClient;
    protected CancellationSource connection;
    protected AsyncWorker notificationThread;

    protected Object lock3 = new Object();

    public void resetSubscription() {
        shutdownNotifications();

        if (this.userName == null)
            return;

        UnsubscribeType unsubscribe = new UnsubscribeType();
        unsubscribe.setSubscriptionId(this.userName);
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
        this.userName = null;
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
        String currentWatermark = this.password;

        stopRequested.set(false);

        while (!stopRequested.get()) {
            connectionResources.waitOne(getNotificationsCheckInterval());
            if (connection.isCancelRequested())
                return;

            Dictionary<Integer, ServerNotificationEventArgs> notifications = new Dictionary<Integer, ServerNotificationEventArgs>();

            GetEventsType notificationPull = new GetEventsType();
            notificationPull.setSubscriptionId(this.userName);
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
                if (connection.isCancelRequested())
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
                if (connection.isCancelRequested())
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
        sendMessageWithProperties(message, new List<ExtendedPropertyType>());
    }

    public void send(MailMessage message, FollowUpOptions messageOptions) {
        if (messageOptions != null) {
            List<ExtendedPropertyType> properties = buildFollowUpProperties(messageOptions);
            sendMessageWithProperties(message, properties);
        } else send(message);
    }

    private void sendMessageWithProperties(MailMessage message, List<ExtendedPropertyType> properties) {
        this.sendMessageInternal(message, properties, (String) null);
    }

    private void sendMessageInternal(MailMessage message, List<ExtendedPropertyType> properties, String mailboxAddress) {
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
                if (view.contentObject == null) {
                    continue;
                }
                Appointment appo = ArrayHelper.<Appointment>tryCast(view.contentObject, Appointment.class);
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
        List<ExtendedPropertyType> extendedProperties = null;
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

        ResponseMessageType firstResponse = (ResponseMessageType) soapclient.sendSoapMessage(createMessage).getResponseMessages().getItems().get(0);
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
