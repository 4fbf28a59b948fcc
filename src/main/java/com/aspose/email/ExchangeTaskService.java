/*
 * Creates, fetches, lists and updates task items on an Exchange server through Exchange Web
 * Services SOAP requests, using connection helpers inherited from ExchangeServiceBase2. Each
 * public call turns MapiTask or ExchangeTask objects into TaskType through TaskConverter, sends
 * requests through the processor from getSoapMessageProcessor, checks the response class of the
 * returned messages and converts the items back. Creation sends CreateItem and then, only when the
 * task has attachments, CreateAttachment, whose root item id and change key replace the first id
 * so the returned URI matches the item after the attachments were added. Updates first fetch the
 * stored task, convert both copies to TaskType and diff them into set and delete changes that go
 * out in one UpdateItem request.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskRecurrenceType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract, so only subclasses are instantiated; the task methods lean on inherited members such
 * as getMailboxInfo, toItemIdOrThrow, formatItemId, deleteItem, queryItems, combinePaths and the
 * timeZone field.
 */
abstract class ExchangeTaskService extends ExchangeServiceBase2 {
    /**
     * Initializes a new instance of the TaskService class with specified Exchange server address.
     *
     * @param serverAddress The Exchange server address.
     */

    ExchangeTaskService(String serverAddress, ICredentials credentials, WebProxy proxy) {
        // Keeps no state of its own; address, credentials and proxy all go to the base class.
        super(serverAddress, credentials, proxy);
    }

    /**
     * Creates new task object on the Exchange server and returns object identifier in format of URI.
     *
     * @param task New task object.
     * @return New task object identifier in format of URI.
     */
    public String createTask(MapiTask task) {
        // Targets the mailbox's tasks folder URI, so this behaves like createTask(folder, task)
        // with that URI; getMailboxInfo is called on every invocation.
        return createTask(getMailboxInfo().getTasksUri(), task);
    }

    /**
     * Creates new task object on the Exchange server inside specified folder and returns object identifier in format of URI.
     *
     * @param folder   Folder URI.
     * @param task New task object.
     * @return New task object identifier in format of URI.
     */
    public String createTask(String folder, MapiTask task) {
        // A null or empty folder is rejected before any request is built; a non-empty one is later
        // turned into a folder id by toBaseFolderId.
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // A null task is rejected here as well, so nothing is sent to the server.
        if (task == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // Build request to create the task item on server
        CreateItemType createItemRequest = new CreateItemType();
        // The request carries exactly one item, the TaskType built from the MAPI task.
        createItemRequest.setItems(new NonEmptyArrayOfAllItemsType());
        createItemRequest.getItems().setItems(new ItemType[1]);
        // This converter receives only the MapiTask; the ExchangeTask overload also passes
        // getTimezoneId.
        createItemRequest.getItems().getItems().add(new TaskConverter(task).toTaskType());
        // The new item is saved into the folder given by the caller.
        createItemRequest.setSavedItemFolderId(new TargetFolderIdType());
        createItemRequest.getSavedItemFolderId().setItem(toBaseFolderId(folder));

        // Create task
        SoapMessageProcessor soapRequest = getSoapMessageProcessor();
        // Only the first response message is examined, since exactly one item was sent.
        CreateItemResponseType createItemResponse = soapRequest.createItem(createItemRequest);
        // Any response class other than SUCCESS, warning as well as error, aborts with an
        // ExchangeException carrying the boxed response code and the server's message text.
        if (((ResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format("Creation failed. Response code: {0}, Message text: {1}", new Object[] { ArrayHelper.box(((ResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getMessageText() }));
        }
        // On success the first message is an ItemInfoResponseMessageType whose first item carries
        // the new ItemId, an id plus change key.
        ItemType item = ((ItemInfoResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
        String uri = formatItemId(item.getItemId());
        // Storing the formatted id as OBJECT_URI lets updateTask(MapiTask) find the item later
        // without an explicit URI.
        task.setProperty(KnownPropertyList.OBJECT_URI, uri);

        //Add attachments
        if (task.getAttachments().size() > 0) {
            // Attachments go in a second request whose parent is the item just created; a task
            // without attachments skips this block and keeps the CreateItem id.
            CreateAttachmentType createAttachmentRequest = new CreateAttachmentType();
            createAttachmentRequest.setParentItemId(item.getItemId());

            // The attachment array is sized to the task's attachment count.
            createAttachmentRequest.setAttachments(new AttachmentType[task.getAttachments().size()]);
            for (int i = 0; i < task.getAttachments().size(); i++) {
                FileAttachmentType attachment = new FileAttachmentType();
                // Each attachment's content is written into a memory stream, rewound to the start
                // and copied out as a byte array; the finally block disposes the stream even when
                // writeContent throws.
                MemoryStream s = new MemoryStream();
                try {
                    task.getAttachments().get_Item(i).writeContent(s);
                    s.seek(0L, 0);
                    attachment.setContent(s.toArray());
                } finally {
                    if (s != null) {
                        s.dispose();
                    }
                }
                // Only content and display name are sent, and every attachment is sent as a file
                // attachment whatever its kind on the MAPI side.
                attachment.setName(task.getAttachments().get_Item(i).getDisplayName());
                createAttachmentRequest.getAttachments().add(attachment);
            }
            // All attachments travel in one CreateAttachment call.
            CreateAttachmentResponseType createAttempResponse = soapRequest.createAttachment(createAttachmentRequest);
            for (ResponseMessageType rmt : createAttempResponse.getResponseMessages().getItems()) {
                // The task already exists on the server at this point, so a failure here leaves
                // the item created and throws without rolling it back.
                if (rmt.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(StringHelper.format("Object was created but created but attachments creation has been failed. Response code: {0}, Message text: {1}", new Object[]{ArrayHelper.box(rmt.getResponseCode()), rmt.getMessageText()}));
                }
            }
            // The first attachment's info supplies RootItemId and RootItemChangeKey, which
            // identify the parent item as it stands after the attachments were added.
            AttachmentInfoResponseMessageType attInfoResp = (AttachmentInfoResponseMessageType) createAttempResponse.getResponseMessages().getItems().get(0);
            
            ItemIdType itemIdType = new ItemIdType();
            itemIdType.setId(attInfoResp.getAttachments().get(0).getAttachmentId().getRootItemId());
            itemIdType.setChangeKey(attInfoResp.getAttachments().get(0).getAttachmentId().getRootItemChangeKey());
            // The URI rebuilt from that root id and change key overwrites the OBJECT_URI set after
            // CreateItem, so the caller receives the later change key.
            uri = formatItemId(itemIdType);
            
            task.setProperty(KnownPropertyList.OBJECT_URI, uri);
        }

        // Return unique identifier of newly created object
        return uri;
    }

    /**
     * Creates new task object on the Exchange server and returns object identifier in format of URI.
     *
     * @param task New task object.
     * @return New task object identifier in format of URI.
     */
    public String createTask(ExchangeTask task) {
        // Targets the mailbox's tasks folder URI, the same way the MapiTask overload does.
        return createTask(getMailboxInfo().getTasksUri(), task);
    }

    /**
     * Creates new task object on the Exchange server inside specified folder and returns object identifier in format of URI.
     *
     * @param folder   Folder URI.
     * @param task New task object.
     * @return New task object identifier in format of URI.
     */
    public String createTask(String folder, ExchangeTask task) {
        // A null or empty folder is rejected before any request is built.
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // A null task is rejected before any request is built.
        if (task == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // Build request to create the task item on server
        CreateItemType createItemRequest = new CreateItemType();
        createItemRequest.setItems(new NonEmptyArrayOfAllItemsType());
        createItemRequest.getItems().setItems(new ItemType[1]);
        // Unlike the MapiTask overload, the converter here also receives the service's time zone
        // id.
        createItemRequest.getItems().getItems().add(new TaskConverter(task, this.getTimezoneId()).toTaskType());
        createItemRequest.setSavedItemFolderId(new TargetFolderIdType());
        createItemRequest.getSavedItemFolderId().setItem(toBaseFolderId(folder));

        // Create task
        SoapMessageProcessor soapRequest = getSoapMessageProcessor();
        // Same single-message success check as the MapiTask overload; any non-success class throws
        // with response code and message text.
        CreateItemResponseType createItemResponse = soapRequest.createItem(createItemRequest);
        if (((ResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { ArrayHelper.box(((ResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getMessageText() }));
        }
        ItemType item = ((ItemInfoResponseMessageType) createItemResponse.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
        String uri = formatItemId(item.getItemId());
        // The id is stored through setUniqueUri rather than a MAPI property, and that value is
        // what this method finally returns.
        task.setUniqueUri(uri);

        // Add attachments
        if (task.getAttachments().size() > 0) {
            CreateAttachmentType createAttachmentRequest = new CreateAttachmentType();
            createAttachmentRequest.setParentItemId(item.getItemId());

            createAttachmentRequest.setAttachments(new AttachmentType[task.getAttachments().size()]);
            for (int i = 0; i < task.getAttachments().size(); i++) {
                FileAttachmentType attachment = new FileAttachmentType();
                MemoryStream s = new MemoryStream();
                try {
                    // Content comes from writeContentTo into a memory stream, which is rewound and
                    // copied out, then disposed in the finally block.
                    task.getAttachments().get_Item(i).writeContentTo(s);
                    s.seek(0L, 0);
                    attachment.setContent(s.toArray());
                } finally {
                    if (s != null) {
                        s.dispose();
                    }
                }
                // The attachment name comes from getName; each one is sent as a file attachment.
                attachment.setName(task.getAttachments().get_Item(i).getName());
                createAttachmentRequest.getAttachments().add(attachment);
            }
            // One CreateAttachment request holds every attachment; each returned message must
            // report SUCCESS or an ExchangeException is thrown while the task itself stays
            // created.
            CreateAttachmentResponseType createAttempResponse = soapRequest.createAttachment(createAttachmentRequest);
            for (ResponseMessageType rmt : createAttempResponse.getResponseMessages().getItems()) {
                if (rmt.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(StringHelper.format("Object was created but created but attachments creation has been failed. Response code: {0}, Message text: {1}", new Object[]{ArrayHelper.box(rmt.getResponseCode()), rmt.getMessageText()}));
                }
            }
            AttachmentInfoResponseMessageType attInfoResp = (AttachmentInfoResponseMessageType) createAttempResponse.getResponseMessages().getItems().get(0);
            
            ItemIdType itemIdType = new ItemIdType();
            // Root item id and change key from the first attachment rebuild the task's URI after
            // the attachments were added.
            itemIdType.setId(attInfoResp.getAttachments().get(0).getAttachmentId().getRootItemId());
            itemIdType.setChangeKey(attInfoResp.getAttachments().get(0).getAttachmentId().getRootItemChangeKey());
            uri = formatItemId(itemIdType);
            
            // Overwrites the unique URI set after CreateItem, so getUniqueUri below returns the
            // post-attachment id.
            task.setUniqueUri(uri);
        }

        // Return unique identifier of newly created object
        return task.getUniqueUri();
    }

    /**
     * Deletes task object using its identifier.
     *
     * @param taskUri The task URI.
     */
    @Deprecated
    public void deleteTask(String taskUri) {
        // Passes DeletionOptions.getMoveToDeletedItems to the inherited deleteItem.
        deleteItem(taskUri, DeletionOptions.getMoveToDeletedItems());
    }

    /**
     * Deletes task object using its identifier.
     *
     * @param taskUri     The task URI.
     * @param taskOptions The task options; 1 deletes the task permanently.
     */
    @Deprecated
    public void deleteTask(String taskUri, int taskOptions) {
        // Only the value 1 selects getDeletePermanently; every other int, including 0 and
        // negatives, falls back to getMoveToDeletedItems.
        deleteItem(taskUri, (taskOptions == 1) ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
    }

    /**
     * Fetches MAPI task data from Exchange server using the specified task URI.
     *
     * @param taskUri The task URI.
     * @return Returns the MapiTask object, if succeeded; otherwise, null.
     */
    @Deprecated
    public MapiTask fetchMapiTask(String taskUri) {
        // Passes null custom properties, which fetchMapiTasks replaces with an empty list.
        return fetchMapiTask(taskUri, null);
    }

    /**
     * Fetches MAPI task data from Exchange server using the specified task URI.
     *
     * @param taskUri          The task URI.
     * @param customProperties Array of custom properties to retrieve.
     * @return Returns the MapiTask object, if succeeded; otherwise, null.
     */
    @Deprecated
    public MapiTask fetchMapiTask(String taskUri, Iterable<PropertyDescriptor> customProperties) {
        // Wraps the single URI in a one-element list and reuses the batch fetch.
        IGenericList<MapiTask> results = fetchMapiTasks(Array.toGenericList(new String[]{taskUri}), customProperties);
        // Returns null when the batch is empty, which happens when the only response has code
        // ERROR_INTERNAL_SERVER_TRANSIENT_ERROR; other failures throw inside fetchMapiTasks.
        return (results.size() > 0) ? results.get_Item(0) : null;
    }

    /**
     * Fetches MAPI tasks from Exchange server using specified array of task URIs.
     *
     * @param taskUris The task URIs.
     * @return List of MapiTask objects.
     */
    public IGenericList<MapiTask> fetchMapiTasks(Iterable<String> taskUris) {
        // Delegates with null custom properties, so only the known task and common properties plus
        // the three field paths are requested.
        return fetchMapiTasks(taskUris, null);
    }

    /**
     * Fetches MAPI tasks from Exchange server using specified array of task URIs and additional custom properties.
     *
     * @param taskUris         The task URIs.
     * @param customProperties Array of custom properties to retrieve.
     * @return List of MapiTask objects.
     */
    public IGenericList<MapiTask> fetchMapiTasks(Iterable<String> taskUris, Iterable<PropertyDescriptor> customProperties) {
        // A null sequence throws; an empty one is not rejected here and leads to a GetItem with no
        // ids.
        if (taskUris == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        List<BaseItemIdType> itemIds = new List<BaseItemIdType>();
        List<MapiTask> tasks = new List<MapiTask>();
        for (String taskUri : taskUris) {
            // Every URI is converted before anything is sent, so an exception from toItemIdOrThrow
            // stops the whole batch before any request.
            ItemIdType itemIdType = toItemIdOrThrow(taskUri);
            itemIds.addItem(itemIdType);
        }

        // Recurrence, attachments and body are requested as explicit field paths on top of
        // AllProperties; the fixed size 3 must match the three assignments below.
        final byte length = 3;
        BasePathToElementType[] customPathToElements = new BasePathToElementType[length];
        customPathToElements[0] = toFieldPath(UnindexedFieldURIType.TASK_RECURRENCE);
        customPathToElements[1] = toFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);
        customPathToElements[2] = toFieldPath(UnindexedFieldURIType.ITEM_BODY);
        // Every known property descriptor in the COMMON and TASK property sets is also requested;
        // the Guids are passed as copies.
        PropertyDescriptor[] knownProperties = KnownPropertyList.getValues().find(new Guid[] { KnownPropertySets.COMMON.copy(), KnownPropertySets.TASK.copy() });
        // Null custom properties become an empty list so the loop below runs unchanged.
        if (customProperties == null) {
            customProperties = Array.toGenericList(new PropertyDescriptor[0]);
        }
        // Caller-supplied descriptors come first, then the known ones; duplicates between the two
        // are not filtered here.
        List<PropertyDescriptor> additionalProperties = new List<PropertyDescriptor>();
        for (PropertyDescriptor propertyDescriptor : customProperties) {
            additionalProperties.add(propertyDescriptor);
        }
        additionalProperties.addRange(Array.toGenericList(knownProperties));

        GetItemType emailRequest = new GetItemType();
        emailRequest.setItemIds(itemIds.toArray(new BaseItemIdType[0]));
        emailRequest.setItemShape(new ItemResponseShapeType());
        emailRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // combinePaths merges the property descriptors with the three field paths into one
        // additional-properties list for the response shape.
        emailRequest.getItemShape().setAdditionalProperties(combinePaths(additionalProperties, Array.toGenericList(customPathToElements)));

        // Get task
        SoapMessageProcessor soapMessageProcessor = getSoapMessageProcessor();
        // One GetItem request fetches all ids; the response holds one message per requested id,
        // handled in turn below.
        GetItemResponseType getItemResponse = soapMessageProcessor.getItem(emailRequest);

        // Iterate through responses
        for (ItemInfoResponseMessageType information : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) getItemResponse.getResponseMessages().getItems()) {
            // If succeeded, convert the item to a MapiTask and add it to the result list
            if (information.getResponseClass() == ResponseClassType.SUCCESS) {
                // A successful message must hold a TaskType; any other item class makes tryCast
                // return null and the whole batch fails with an ExchangeException.
                TaskType task = ArrayHelper.tryCast(information.getItems().getItems()[0], TaskType.class);
                if (task == null) {
                    throw new ExchangeException("Object(s) retrieving failed.");
                }
                // Conversion uses the service's time zone id, and the item's own id becomes the
                // task's OBJECT_URI so the result can go straight to updateTask(MapiTask).
                MapiTask mapiTask = new TaskConverter(task, this.getTimezoneId()).toMapiTask();
                mapiTask.setProperty(KnownPropertyList.OBJECT_URI, formatItemId(task.getItemId()));
                tasks.addItem(mapiTask);
            } else if (information.getResponseCode() != ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR) {
                // Failed responses throw unless their code is
                // ERROR_INTERNAL_SERVER_TRANSIENT_ERROR, which is skipped silently; three URIs
                // where the second gets that code yield a two-element list, so positions need not
                // match the input.
                throw new ExchangeException(StringHelper.format("Object(s) retrieving failed. Response code: {0}, Message text: {1}", new Object[]{ArrayHelper.box(information.getResponseCode()), information.getMessageText()}));
            }
        }

        // Return generic list with fetched tasks
        return tasks;
    }

    /**
     * Fetches task data from Exchange server using the specified task URI.
     *
     * @param uniqueUri The task URI.
     * @return Returns the ExchangeTask object.
     */
    public ExchangeTask fetchTask(String uniqueUri) {
        // A null or empty URI is rejected before any request is built.
        if (StringHelper.isNullOrEmpty(uniqueUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Same three explicit field paths as fetchMapiTasks; the known property sets are passed
        // here without copying.
        final byte length = 3;
        BasePathToElementType[] customPathToElements = new BasePathToElementType[length];
        customPathToElements[0] = toFieldPath(UnindexedFieldURIType.TASK_RECURRENCE);
        customPathToElements[1] = toFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);
        customPathToElements[2] = toFieldPath(UnindexedFieldURIType.ITEM_BODY);
        PropertyDescriptor[] knownProperties = KnownPropertyList.getValues().find(new Guid[] { KnownPropertySets.COMMON, KnownPropertySets.TASK });

        // Send request to fetch task on server
        GetItemType emailRequest = new GetItemType();
        // Only the id part of the parsed URI goes into a fresh ItemIdType; its change key is not
        // carried over into the request.
        ItemIdType id = new ItemIdType();
        ItemIdType itemIdType = toItemIdOrThrow(uniqueUri);
        id.setId(itemIdType.getId());
        emailRequest.setItemIds(new BaseItemIdType[1]);
        emailRequest.getItemIds().add(id);
        emailRequest.setItemShape(new ItemResponseShapeType());
        emailRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // Unlike fetchMapiTasks, no caller-supplied custom properties are added to the shape.
        emailRequest.getItemShape().setAdditionalProperties(combinePaths(Array.toGenericList(knownProperties), Array.toGenericList(customPathToElements)));

        // Get task
        SoapMessageProcessor soapMessageProcessor = getSoapMessageProcessor();
        // One GetItem for one id; only the first response message is read below.
        GetItemResponseType getItemResponse = soapMessageProcessor.getItem(emailRequest);

        // If succeeded, convert the item to an ExchangeTask
        if (((ResponseMessageType) getItemResponse.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.SUCCESS) {
            // On success the first item of the first message is the candidate task.
            ItemType responseItem = ((ItemInfoResponseMessageType) getItemResponse.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
            // A missing item in a successful response is treated as a failure.
            if (responseItem == null) {
                throw new ExchangeException(StringDecoder.decode(new byte[]{}));
            }

            // An item that is not a TaskType also throws, so a URI pointing at a non-task item
            // fails here.
            TaskType taskType = ArrayHelper.tryCast(responseItem, TaskType.class);
            if (taskType == null) {
                throw new ExchangeException(StringHelper.concat(new String[0]));
            }
            // Converted with the service's time zone id; attachments are added afterwards because
            // the converter output holds only the item data.
            ExchangeTask task = new TaskConverter(taskType, this.getTimezoneId()).toExchangeTask();

            // Check if attachments present
            if (responseItem.hasAttachments() && responseItem.hasAttachmentsSpecified() && responseItem.getAttachments() != null && responseItem.getAttachments().size() > 0) {
                // Prepare array to be used for attachments information retrieval
                List<RequestAttachmentIdType> attachmentRequests = new List<RequestAttachmentIdType>();
                // The item's attachment list describes attachments only when hasAttachments, its
                // Specified flag, a non-null list and a non-empty list all agree; their contents
                // come from a second request through fetchAttachmentsById with true, then get
                // appended to the task.
                for (AttachmentType attachmentInformation : responseItem.getAttachments().getItemAttachmentOrFileAttachment()) {
                    // Null entries in the attachment list are skipped, so the id list can be
                    // shorter than the attachment list.
                    if (attachmentInformation != null) {
                        RequestAttachmentIdType request = new RequestAttachmentIdType();
                        // Only the attachment id is copied into the request object.
                        request.setId(attachmentInformation.getAttachmentId().getId());
                        attachmentRequests.addItem(request);
                    }
                }
                // Fetch the attachments
                for (Attachment attachment : fetchAttachmentsById(attachmentRequests.toArray(new RequestAttachmentIdType[0]), true))
                    task.getAttachments().addItem(attachment);
            }

            // Return the fetched task
            return task;
        } else {
            // A non-success first response throws with its response code and message text.
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { ArrayHelper.box(((ResponseMessageType) getItemResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) getItemResponse.getResponseMessages().getItems().get(0)).getMessageText() }));
        }
    }

    /**
     * Lists the mailbox tasks folder, passing 0 for maxNumberOfItems, no query and no recursion;
     * what 0 means is decided by queryItems.
     */
    public TaskCollection listTasks() {
        return listTasks(getMailboxInfo().getTasksUri(), 0, null, false);
    }

    /**
     * Lists the given folder with 0 for maxNumberOfItems, no query and no recursion.
     */
    public TaskCollection listTasks(String folder) {
        return listTasks(folder, 0, null, false);
    }

   
    /**
     * Lists the given folder filtered by mailQuery, with 0 for maxNumberOfItems and no recursion.
     */
    public TaskCollection listTasks(String folder, MailQuery mailQuery) {
        return listTasks(folder, 0, mailQuery, false);
    }

    /**
     * Lists the given folder with a caller-chosen item limit, no query and no recursion.
     */
    public TaskCollection listTasks(String folder, int maxNumberOfItems) {
        return listTasks(folder, maxNumberOfItems, null, false);
    }

    /**
     * Lists the given folder with limit and query, without recursion.
     */
    public TaskCollection listTasks(String folder, int maxNumberOfItems, MailQuery mailQuery) {
        return listTasks(folder, maxNumberOfItems, mailQuery, false);
    }

    public TaskCollection listTasks(String folder, int maxNumberOfItems, MailQuery mailQuery, boolean recursive) {
        // The items from queryItems are used only for their ids; full task data comes from a
        // second GetItem in toTaskCollection.
        Iterable<ItemType> itemTypes = queryItems(folder, maxNumberOfItems, mailQuery, recursive);
        return toTaskCollection(itemTypes);
    }

    /**
     * Re-fetches each queried item by id and converts it into an ExchangeTask, returning an empty
     * collection when there is nothing to fetch.
     */
    private TaskCollection toTaskCollection(Iterable<ItemType> itemTypes) {
        TaskCollection tasks = new TaskCollection();
        // A null result from queryItems yields an empty collection without any request.
        if (itemTypes == null) {
            return tasks;
        }

        List<BaseItemIdType> itemIds = new List<BaseItemIdType>();
        for (ItemType item : itemTypes) {
            // Only the id is copied, without the change key.
            ItemIdType ite = new ItemIdType();
            ite.setId(item.getItemId().getId());
            itemIds.addItem(ite);
        }

        // An empty query result returns early so no GetItem with zero ids is sent.
        if (itemIds.size() == 0) {
            return tasks;
        }

        // The same three explicit field paths are requested, but unlike fetchMapiTasks no known
        // MAPI property descriptors are added.
        final byte length = 3;
        BasePathToElementType[] customPathToElements = new BasePathToElementType[length];
        customPathToElements[0] = toFieldPath(UnindexedFieldURIType.TASK_RECURRENCE);
        customPathToElements[1] = toFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);
        customPathToElements[2] = toFieldPath(UnindexedFieldURIType.ITEM_BODY);
        // Send request to fetch the tasks on server
        GetItemType emailRequest = new GetItemType();
        emailRequest.setItemIds(itemIds.toArray(new BaseItemIdType[0]));
        emailRequest.setItemShape(new ItemResponseShapeType());
        emailRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // toPaths receives the shape's current additional properties and the three field paths;
        // the final 1 is passed through unchanged.
        emailRequest.getItemShape().setAdditionalProperties(toPaths(emailRequest.getItemShape().getAdditionalProperties(), Array.toGenericList(customPathToElements), 1));

        SoapMessageProcessor soapMessageProcessor = getSoapMessageProcessor();
        // One GetItem covers all ids, and each response message is handled in order below.
        GetItemResponseType getItemResponse = soapMessageProcessor.getItem(emailRequest);

        // Iterate through responses
        for (ResponseMessageType response : getItemResponse.getResponseMessages().getItems()) {
            // If succeeded than convert to the ExchangeTask object and add to the list
            if (response.getResponseClass() == ResponseClassType.SUCCESS) {
                // A successful message is cast to ItemInfoResponseMessageType and its first item
                // taken.
                ItemType responseItem = ((ItemInfoResponseMessageType) response).getItems().getItems()[0];
                // A missing item in a successful message throws and stops the whole listing.
                if (responseItem == null) {
                    throw new ExchangeException(StringDecoder.decode(new byte[]{}));
                }

                // Any non-task item in the folder makes tryCast return null and throws, failing
                // the whole listing.
                TaskType taskType = ArrayHelper.tryCast(responseItem, TaskType.class);
                if (taskType == null) {
                    throw new ExchangeException(StringHelper.concat(new String[0]));
                }
                // Attachments are not fetched here, unlike fetchTask, so listed tasks carry only
                // what the item request itself returned.
                ExchangeTask exchangeTask = new TaskConverter(taskType, this.getTimezoneId()).toExchangeTask();
                tasks.addItem(exchangeTask);
            } else {
                // Every non-success response throws, transient errors included, so one bad item
                // fails the whole listing, unlike fetchMapiTasks which skips transient errors.
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
            }
                    
        }

        // Tasks are in the order of the response messages.
        return tasks;
    }

    /**
     * Updates existing task object on the Exchange server with specified content.
     *
     * @param task Task object to update.
     * @return New task object identifier in format of URI.
     */
    public String updateTask(MapiTask task) {
        // The target URI is read from the task's OBJECT_URI property, as set by createTask or
        // fetchMapiTasks.
        String taskUri = null;
        MapiProperty property = task.getProperty(KnownPropertyList.OBJECT_URI);
        if (property != null) {
            taskUri = property.getString();
        }
        // A missing property or a null string throws before anything is fetched or sent.
        if (taskUri == null) {
            throw new AsposeArgumentException("Identifier is not defined");
        }
        // Delegates without custom properties.
        return updateTask(taskUri, task, null);
    }

    /**
     * Updates existing task object on the Exchange server with specified content.
     *
     * @param taskUriToUpdate Task URI to update.
     * @param task            Task object to update.
     * @return New task object identifier in format of URI.
     */
    public String updateTask(String taskUriToUpdate, MapiTask task) {
        // Delegates without custom properties, using the caller's URI instead of the task's
        // OBJECT_URI.
        return updateTask(taskUriToUpdate, task, null);
    }

    /**
     * Updates existing task object on the Exchange server with specified content and returns new task object identifier in format of URI.
     *
     * @param taskUriToUpdate  Task URI to update.
     * @param task             Task object to update.
     * @param customProperties List of properties to additionally check when task updating.
     * @return New task object identifier in format of URI.
     */
    public String updateTask(String taskUriToUpdate, MapiTask task, Iterable<PropertyDescriptor> customProperties) {
        // A null task is rejected first, then a null or empty URI, before any request.
        if (task == null) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(taskUriToUpdate)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[]{}));
        }

        // The stored copy is fetched with the same custom properties, so the diff sees those
        // extended properties on both sides.
        MapiTask existingTask = fetchMapiTask(taskUriToUpdate, customProperties);
        // Both the desired and the stored task go through the same converter without a time zone
        // id, so their fields compare like for like.
        TaskType updateTaskType = new TaskConverter(task).toTaskType();
        TaskType existingTaskType = new TaskConverter(existingTask).toTaskType();

        ItemChangeType itemChange = new ItemChangeType();
        // The change targets the item id parsed from the caller's URI.
        itemChange.setItem(toItemIdOrThrow(taskUriToUpdate));
        // buildUpdates turns the differences between the two TaskTypes into set and delete field
        // changes.
        itemChange.setUpdates(buildUpdates(updateTaskType, existingTaskType));

        UpdateItemType updateRequest = new UpdateItemType();
        // AUTO_RESOLVE asks the server to settle a change-key conflict instead of rejecting the
        // update.
        updateRequest.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
        updateRequest.setItemChanges(new ItemChangeType[] { itemChange });

        // Send the request and get the response
        SoapMessageProcessor soapMessageProcessor = getSoapMessageProcessor();
        // One UpdateItem request carries the single item change.
        UpdateItemResponseType updateResponse = soapMessageProcessor.updateItem(updateRequest);

        UpdateItemResponseMessageType rm = null;
        // An absent or empty message list leaves rm null and throws a plain failure below.
        if (updateResponse.getResponseMessages().getItems() != null && updateResponse.getResponseMessages().getItems().size() > 0) {
            rm = (UpdateItemResponseMessageType) updateResponse.getResponseMessages().getItems().get(0);
        }
        if (rm == null) {
            throw new ExchangeException("Updating failed.");
        }

        // If the update was unsuccessful, the response will indicate why
        if (rm.getResponseClass() != ResponseClassType.SUCCESS) {
            // Any non-success class throws with the response code and message text.
            throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}", ArrayHelper.box(rm.getResponseCode()), rm.getMessageText());
        }

        // Return id of updated task
        String uri = formatItemId(rm.getItems().getItems()[0].getItemId());
        // The returned item id carries the item's new change key; writing it back to OBJECT_URI
        // lets the next update use it.
        task.setProperty(KnownPropertyList.OBJECT_URI, uri);
        return uri;
    }

    /**
     * Produces changes in a fixed order, sixteen built-in fields through addFieldChange and then
     * extended properties; reference-typed fields count as set when non-null, value-typed ones
     * through their Specified flags.
     */
    protected ItemChangeDescriptionType[] buildUpdates(TaskType updateTaskType, TaskType existingTaskType) {
        List<ItemChangeDescriptionType> updates = new List<ItemChangeDescriptionType>();

        // Subject counts as present on either side when it is non-null.
        addFieldChange(updates, UnindexedFieldURIType.ITEM_SUBJECT, updateTaskType.getSubject(), updateTaskType.getSubject() != null, existingTaskType.getSubject() != null);
        addFieldChange(updates, UnindexedFieldURIType.TASK_BILLING_INFORMATION, updateTaskType.getBillingInformation(), updateTaskType.getBillingInformation() != null, existingTaskType.getBillingInformation() != null);
        addFieldChange(updates, UnindexedFieldURIType.ITEM_BODY, updateTaskType.getBody(), updateTaskType.getBody() != null, existingTaskType.getBody() != null);
        addFieldChange(updates, UnindexedFieldURIType.TASK_RECURRENCE, updateTaskType.getRecurrence(), updateTaskType.getRecurrence() != null, existingTaskType.getRecurrence() != null);
        addFieldChange(updates, UnindexedFieldURIType.TASK_MILEAGE, updateTaskType.getMileage(), updateTaskType.getMileage() != null, existingTaskType.getMileage() != null);
        // Companies uses the Specified flags rather than a null check and passes the array itself.
        addFieldChange(updates, UnindexedFieldURIType.TASK_COMPANIES, updateTaskType.getCompaniesArray(), updateTaskType.getCompaniesSpecified(), existingTaskType.getCompaniesSpecified());
        // Value-type fields are boxed to fit the Object parameter; createTaskField unboxes them
        // again according to the uri.
        addFieldChange(updates, UnindexedFieldURIType.TASK_DUE_DATE, ArrayHelper.box(updateTaskType.getDueDate()), updateTaskType.getDueDateSpecified(), existingTaskType.getDueDateSpecified());
        addFieldChange(updates, UnindexedFieldURIType.TASK_START_DATE, ArrayHelper.box(updateTaskType.getStartDate()), updateTaskType.getStartDateSpecified(), existingTaskType.getStartDateSpecified());
        addFieldChange(updates, UnindexedFieldURIType.TASK_PERCENT_COMPLETE, ArrayHelper.box(updateTaskType.getPercentComplete()), updateTaskType.getPercentCompleteSpecified(), existingTaskType.getPercentCompleteSpecified());
        addFieldChange(updates, UnindexedFieldURIType.ITEM_IMPORTANCE, ArrayHelper.box(updateTaskType.getImportance()), updateTaskType.getImportanceSpecified(), existingTaskType.getImportanceSpecified());
        addFieldChange(updates, UnindexedFieldURIType.TASK_ACTUAL_WORK, ArrayHelper.box(updateTaskType.getActualWork()), updateTaskType.getActualWorkSpecified(), existingTaskType.getActualWorkSpecified());
        addFieldChange(updates, UnindexedFieldURIType.TASK_TOTAL_WORK, ArrayHelper.box(updateTaskType.getTotalWork()), updateTaskType.getTotalWorkSpecified(), existingTaskType.getTotalWorkSpecified());
        addFieldChange(updates, UnindexedFieldURIType.ITEM_REMINDER_DUE_BY, ArrayHelper.box(updateTaskType.getReminderDueBy()), updateTaskType.getReminderDueBySpecified(), existingTaskType.getReminderDueBySpecified());
        addFieldChange(updates, UnindexedFieldURIType.ITEM_REMINDER_IS_SET, ArrayHelper.box(updateTaskType.isReminderIsSet()), updateTaskType.getReminderIsSetSpecified(), existingTaskType.getReminderIsSetSpecified());
        addFieldChange(updates, UnindexedFieldURIType.TASK_STATUS, ArrayHelper.box(updateTaskType.getStatus()), updateTaskType.getStatusSpecified(), existingTaskType.getStatusSpecified());
        addFieldChange(updates, UnindexedFieldURIType.TASK_COMPLETE_DATE, ArrayHelper.box(updateTaskType.getCompleteDate()), updateTaskType.getCompleteDateSpecified(), existingTaskType.getCompleteDateSpecified());

        // Extended properties come after all built-in field changes.
        addExtendedPropertyChanges(updates, updateTaskType, existingTaskType);

        // An empty list yields an empty array; it is still sent in the item change.
        return updates.toArray(new ItemChangeDescriptionType[0]);
    }

    /**
     * Decides per field: present only on the server gives a delete, present in the update gives a
     * set, absent on both sides adds nothing; an update subject of null against a stored subject A
     * gives a DeleteItemField for ITEM_SUBJECT.
     */
    private void addFieldChange(List<ItemChangeDescriptionType> updates, UnindexedFieldURIType uri, Object value, boolean fieldUpdated, boolean fieldExists) {
        PathToUnindexedFieldType path = new PathToUnindexedFieldType();
        path.setFieldURI(uri);

        // createTaskField runs before the branch, even for deletes and no-ops, so an unsupported
        // uri throws in every case.
        TaskType updateMessage = createTaskField(uri, value);

        // if field is going to be removed
        if (!fieldUpdated && fieldExists) {
            // A delete needs only the field path, no value.
            DeleteItemFieldType deleteItem = new DeleteItemFieldType();
            deleteItem.setItem(path);
            updates.addItem(deleteItem);
        } else if (fieldUpdated) {
            SetItemFieldType setItem = new SetItemFieldType();
            setItem.setItem(path);
            // setItem1 carries a TaskType holding only this field's new value, matching the path
            // in setItem.
            setItem.setItem1(updateMessage);
            updates.addItem(setItem);
        }
    }

    /**
     * Builds a TaskType with only the field named by uri filled in; the switch covers the sixteen
     * uris buildUpdates sends and throws for any other.
     */
    protected TaskType createTaskField(UnindexedFieldURIType uri, Object value) {

        TaskType updateTask = new TaskType();
        switch (uri) {
            case ITEM_SUBJECT: {
                // A null subject becomes an empty string rather than leaving the field unset.
                String s = (String)value;
                if (s == null) {
                    s = "";
                }
                updateTask.setSubject(s);
                break;
            }

            case TASK_RECURRENCE: {
                // Recurrence is passed through as the TaskRecurrenceType object, null included.
                updateTask.setRecurrence((TaskRecurrenceType)value);
                break;
            }

            case ITEM_BODY: {
                // Body is passed through as the BodyType object, null included.
                updateTask.setBody((BodyType)value);
                break;
            }

            case TASK_BILLING_INFORMATION: {
                // Null billing information becomes an empty string.
                String s = (String)value;
                if (s == null) {
                    s = "";
                }
                updateTask.setBillingInformation(s);
                break;
            }

            case TASK_COMPANIES: {
                // A null companies value becomes an empty array; ArrayHelper.cast performs the
                // array conversion.
                String[] ss = ArrayHelper.cast(value, String[].class);
                if (ss == null) {
                    ss = new String[0];
                }
                updateTask.setCompanies(ss);
                break;
            }

            case TASK_MILEAGE: {
                // Null mileage becomes an empty string.
                String s = (String)value;
                if (s == null) {
                    s = "";
                }
                updateTask.setMileage(s);
                break;
            }

            case TASK_DUE_DATE: {
                // A null due date leaves the field unset; otherwise the value goes from XML
                // calendar to a date-time, through ItemIdHelper.convertTime with the timeZone
                // field, and back to an XML calendar.
                if (value != null) {
                    updateTask.setDueDate(DateConverter2.toXmlCalendar(ItemIdHelper.convertTime(DateConverter2.toDateTime((XMLGregorianCalendar)value), timeZone)));
                }
                break;
            }

            case TASK_START_DATE: {
                // Same null handling and conversion with timeZone as the due date.
                if (value != null) {
                    updateTask.setStartDate(DateConverter2.toXmlCalendar(ItemIdHelper.convertTime(DateConverter2.toDateTime((XMLGregorianCalendar)value), timeZone)));
                }
                break;
            }

            case TASK_PERCENT_COMPLETE: {
                // Unboxes the value boxed by buildUpdates back to a double.
                updateTask.setPercentComplete(ArrayHelper.unbox(value, double.class));
                break;
            }

            case ITEM_IMPORTANCE: {
                // Importance is cast straight to its enum type.
                updateTask.setImportance((ImportanceChoicesType)value);
                break;
            }

            case TASK_ACTUAL_WORK: {
                // Actual work is unboxed to an int.
                updateTask.setActualWork(ArrayHelper.unbox(value, int.class));
                break;
            }

            case TASK_TOTAL_WORK: {
                // Total work is unboxed to an int.
                updateTask.setTotalWork(ArrayHelper.unbox(value, int.class));
                break;
            }

            case ITEM_REMINDER_DUE_BY: {
                // Reminder time uses the same null handling and timeZone conversion as the task
                // dates.
                if (value != null) {
                    updateTask.setReminderDueBy(DateConverter2.toXmlCalendar(ItemIdHelper.convertTime(DateConverter2.toDateTime((XMLGregorianCalendar)value), timeZone)));
                }
                break;
            }

            case ITEM_REMINDER_IS_SET: {
                // The reminder flag is unboxed to a boolean.
                updateTask.setReminderIsSet(ArrayHelper.unbox(value, boolean.class));
                break;
            }

            case TASK_STATUS: {
                // Status is cast straight to its enum type.
                updateTask.setStatus((TaskStatusType)value);
                break;
            }

            case TASK_COMPLETE_DATE: {
                // Completion date uses the same null handling and timeZone conversion as the other
                // dates.
                if (value != null) {
                    updateTask.setCompleteDate(DateConverter2.toXmlCalendar(ItemIdHelper.convertTime(DateConverter2.toDateTime((XMLGregorianCalendar)value), timeZone)));
                }
                break;
            }

            default: {
                // Reached for any uri outside the sixteen handled above; the boxed uri goes into
                // the message.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", new Object[] { ArrayHelper.box(uri) });
            }
        }
        return updateTask;
    }

    /**
     * Diffs extended properties by PropertyDescriptor: each descriptor in the update becomes a
     * set, each one only on the stored copy becomes a delete, and descriptors for which
     * isExcludedProperty holds are left out of both.
     */
    protected void addExtendedPropertyChanges(List<ItemChangeDescriptionType> updates, TaskType updateTaskType, TaskType existingTaskType) {
        Dictionary<PropertyDescriptor, ExtendedPropertyType> existingProps = new Dictionary<PropertyDescriptor, ExtendedPropertyType>();
        Dictionary<PropertyDescriptor, ExtendedPropertyType> updateProps = new Dictionary<PropertyDescriptor, ExtendedPropertyType>();

        // process existing properties first
        if (existingTaskType.getExtendedProperty() != null) {
            for (ExtendedPropertyType existingProp : existingTaskType.getExtendedProperty()) {
                // Tag descriptors that isNamedProperty flags are skipped, and only the first
                // occurrence of a repeated descriptor is kept.
                PropertyDescriptor descriptor = toPropertyDescriptor(existingProp.getExtendedFieldURI());
                PidTagPropertyDescriptor tagDescriptor = ArrayHelper.tryCast(descriptor, PidTagPropertyDescriptor.class);
                if ((tagDescriptor != null && isNamedProperty(tagDescriptor)) || existingProps.containsKey(descriptor)) {
                    continue;
                }
                existingProps.addItem(descriptor, existingProp);
            }
        }

        // process new properties
        if (updateTaskType.getExtendedProperty() != null) {
            for (ExtendedPropertyType updateProp : updateTaskType.getExtendedProperty()) {
                // The update side uses the same skipping rules, so the two dictionaries are keyed
                // alike.
                PropertyDescriptor descriptor = toPropertyDescriptor(updateProp.getExtendedFieldURI());
                PidTagPropertyDescriptor tagDescriptor = ArrayHelper.tryCast(descriptor, PidTagPropertyDescriptor.class);
                if ((tagDescriptor != null && isNamedProperty(tagDescriptor)) || updateProps.containsKey(descriptor)) {
                    continue;
                }
                updateProps.addItem(descriptor, updateProp);
            }
        }

        // send properties to be updated
        for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> updateProp : (Iterable<KeyValuePair<PropertyDescriptor, ExtendedPropertyType>>)updateProps) {
            PropertyDescriptor descriptor = updateProp.getKey();
            ExtendedPropertyType propValue = updateProp.getValue();

            // Excluded descriptors mostly mirror fields buildUpdates already sends through
            // unindexed paths, plus MESSAGE_CLASS, so they are not sent again as extended
            // properties.
            if (!isExcludedProperty(descriptor)) {
                TaskType taskItem = new TaskType();
                // Each property gets its own change whose path is the extended field URI and whose
                // item is a TaskType holding just that one property.
                taskItem.setExtendedProperty(new ExtendedPropertyType[] { propValue });

                SetItemFieldType setItem = new SetItemFieldType();
                setItem.setItem(propValue.getExtendedFieldURI());
                setItem.setItem1(taskItem);

                // Every update-side property is sent as a set, even when its value equals the
                // stored one.
                updates.addItem(setItem);
            }
        }

        // send properties to be removed
        for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> existingProp : (Iterable<KeyValuePair<PropertyDescriptor, ExtendedPropertyType>>)existingProps) {
            PropertyDescriptor descriptor = existingProp.getKey();
            if (!isExcludedProperty(descriptor)) {
                ExtendedPropertyType propValue = existingProp.getValue();
                // Only properties the update omits are deleted; differing values are already
                // covered by the sets above.
                if (!updateProps.containsKey(descriptor)) {
                    DeleteItemFieldType deleteItem = new DeleteItemFieldType();
                    deleteItem.setItem(propValue.getExtendedFieldURI());
                    updates.addItem(deleteItem);
                }
            }
        }
    }

    /**
     * Compares the descriptor against sixteen known descriptors with op_Equality; true keeps the
     * property out of extended-property changes.
     */
    protected boolean isExcludedProperty(PropertyDescriptor descriptor) {
        return PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MESSAGE_CLASS) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TAG_SUBJECT) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.RECURRENCE_PATTERN) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BILLING) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.COMPANIES) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MILEAGE) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_DUE_DATE) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_START_DATE) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.PERCENT_COMPLETE) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.IMPORTANCE) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_ACTUAL_EFFORT) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_ESTIMATED_EFFORT) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.REMINDER_SET) || 
                   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_STATUS) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_DATE_COMPLETED);
    }

    /**
     * Updates existing task object on the Exchange server with specified content.
     *
     * @param task Task object.
     */
    public void updateTask(ExchangeTask task) {
        // Delegates with 0 as the update mode.
        updateTask(task, 0);
    }

    /**
     * Updates existing task object on the Exchange server with specified content.
     *
     * @param task    Task object.
     * @param updateMode Update options (not used by this method).
     */
    public void updateTask(ExchangeTask task, int updateMode) {
        // A null task is rejected first, then a task with no unique URI, before any request.
        if (task == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(task.getUniqueUri())) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // The stored copy is fetched as a MapiTask without custom properties; both sides are then
        // converted without the time zone id that createTask(String, ExchangeTask) passes.
        MapiTask existingTask = fetchMapiTask(task.getUniqueUri());
        TaskType updateTaskType = new TaskConverter(task).toTaskType();
        TaskType existingTaskType = new TaskConverter(existingTask).toTaskType();

        ItemChangeType itemChange = new ItemChangeType();
        // The change targets the item id parsed from the task's own unique URI.
        itemChange.setItem(toItemIdOrThrow(task.getUniqueUri()));
        // Field and extended-property differences form the change list, as in the MapiTask
        // overload.
        itemChange.setUpdates(buildUpdates(updateTaskType, existingTaskType));

        UpdateItemType updateRequest = new UpdateItemType();
        // AUTO_RESOLVE asks the server to settle a change-key conflict instead of rejecting the
        // update.
        updateRequest.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);

        updateRequest.setItemChanges(new ItemChangeType[] { itemChange });

        // Send the request and get the response
        SoapMessageProcessor soapMessageProcessor = getSoapMessageProcessor();
        // One UpdateItem request carries the single item change.
        UpdateItemResponseType updateResponse = soapMessageProcessor.updateItem(updateRequest);

        UpdateItemResponseMessageType rm = null;
        // An absent or empty message list leaves rm null and throws a plain failure below.
        if (updateResponse.getResponseMessages().getItems() != null && updateResponse.getResponseMessages().getItems().size() > 0) {
            rm = (UpdateItemResponseMessageType) updateResponse.getResponseMessages().getItems().get(0);
        }
        if (rm == null) {
            throw new ExchangeException("Updating failed.");
        }

        // If the update was unsuccessful, the response will indicate why
        if (rm.getResponseClass() != ResponseClassType.SUCCESS) {
            // Any non-success class throws; otherwise the returned id with its new change key
            // replaces the task's unique URI, this overload's only output.
            throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}", ArrayHelper.box(rm.getResponseCode()), rm.getMessageText());
        }

        // Store id of updated task
        task.setUniqueUri(formatItemId(rm.getItems().getItems()[0].getItemId()));
    }
}
