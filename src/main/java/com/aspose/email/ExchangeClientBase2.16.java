package com.aspose.email;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsReadFlagType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.List;

abstract class ExchangeClientBase2 extends EWSClient {
    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;
    protected String password;
    private boolean initialized;

    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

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
        result.setDeletedFolders(deletedSubFolders.toArray(new String[0]));
        result.setNewItems(createdItems);
        result.setUpdatedItems(updatedItems);
        result.setReadFlagChanges(readItems);
        result.setDeletedItems(deletedItems.toArray(new String[0]));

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

}
