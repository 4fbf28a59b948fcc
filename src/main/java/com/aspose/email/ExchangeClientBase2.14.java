package com.aspose.email;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindItemParentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

abstract class ExchangeClientBase2 extends EWSClient {

    protected String serviceUrl;
    protected boolean initialized;
    protected String userName;
    protected String domain;
    private boolean disposed;

    protected Dictionary<String, String> customHeaders = new Dictionary<>();

    /** Item limit used when no maximum count is given. */
    private static final int DefaultPageSize = Integer.MAX_VALUE;

    private static PathToUnindexedFieldType toFieldPath(UnindexedFieldURIType field) {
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
        List<ItemType> items = new List<ItemType>();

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

        List<ItemType> list = new List<ItemType>();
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

        List<List<ItemType>> itemGroups = groupItemsByClass(items);
        if (itemGroups.size() == 0 || itemGroups.get_Item(0).size() == 0) {
            return new ExchangeMessageInfoCollection();
        }

        List<PropertyDescriptor> properties = new List<PropertyDescriptor>();
        if (additionalProperties != null) {
            for (PropertyDescriptor i : additionalProperties) {
                properties.add(i);
            }
        }

        List<ItemType> resolvedItems = new List<ItemType>();
        for (List<ItemType> group : itemGroups) {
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
    private List<List<ItemType>> groupItemsByClass(Iterable<ItemType> items) {
        List<List<ItemType>> itemGroups = new List<List<ItemType>>();
        List<ItemType> currentItemGroup = new List<ItemType>();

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
                currentItemGroup = new List<ItemType>();
            }
            groupSize++;
            currentItemGroup.addItem(item);
            last = ObjectEquality.getType(item);
        }

        itemGroups.addItem(currentItemGroup);
        return itemGroups;
    }

    private List<BasePathToElementType> additionalPropertiesFor(TypeDescriptor type) {
        List<BasePathToElementType> result = new List<BasePathToElementType>();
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

    private void removeItemById(List<ItemType> list, String id) {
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
    private static final PathToUnindexedFieldType dateTimeReceivedPath = toFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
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
}
