package com.aspose.email;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotificationEventTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PullSubscriptionRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;

// Folder listing and server notification subscription handling of the EWS client.
abstract class ExchangeClientBase2 extends EWSClient
{
    protected String serverUri;
    protected boolean initialized;
    protected String subscriptionId;
    protected String watermark;
    TimeZoneDefinitionType timeZoneDefinition;

    protected Dictionary<String, String> stringProperties = new Dictionary<String, String>();
    protected Dictionary<String, Integer> folderIndexes;
    private SoapMessageProcessor soapClient;
    protected CancellationSource connection;
    protected AsyncWorker notificationThread;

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

        List<PropertyDescriptor> l = new List<PropertyDescriptor>();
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

    private ExchangeFolderInfoCollection findSubFolders( BaseFolderIdType parentFolderId, String path)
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

        List<PropertyDescriptor> l = new List<PropertyDescriptor>();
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
        
        List<PropertyDescriptor> l = new List<PropertyDescriptor>();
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
    
    protected java.lang.Object lock3 = new java.lang.Object();
    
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
    
    private SubscribeType buildSubscribeRequest()
    {
        List<BaseFolderIdType> fd = new List<BaseFolderIdType>();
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
        
        List<NotificationEventTypeType> ev = new List<NotificationEventTypeType>();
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

}
