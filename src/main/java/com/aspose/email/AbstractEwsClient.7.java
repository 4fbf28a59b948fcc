package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlagStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfUploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OccurrenceItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecurringMasterItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UploadItemType;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

class AbstractEwsClient extends ItemIdHelper implements IEWSClient {

    /**
     * Converts the conversation type to an exchange conversation.
     *
     * @param query the query
     *
     * @return the exchange conversation
     */
    ExchangeConversation convertConversation(ConversationType query) {

        if (query == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeConversation conversation = new ExchangeConversation();

        if (query.getCategories() != null) {
            conversation.getCategories()
                    .addRange(query.getCategories().getString().toArray(new String[0]));
        }

        if (query.getGlobalCategories() != null) {
            conversation.getGlobalCategories()
                    .addRange(query.getGlobalCategories().getString()
                            .toArray(new String[0]));
        }

        if (query.getGlobalItemClasses() != null) {
            conversation.getGlobalItemClasses()
                    .addRange(query.getGlobalItemClasses().getItemClass().toArray(
                            new String[0]));
        }

        if (query.getGlobalUniqueRecipients() != null) {
            conversation.getGlobalUniqueRecipients()
                    .addRange(query.getGlobalUniqueRecipients().getString()
                            .toArray(new String[0]));
        }

        if (query.getGlobalUniqueSenders() != null) {
            conversation.getGlobalUniqueSenders().addRange(query.getGlobalUniqueSenders().getString().toArray(
                    new String[0]));
        }

        if (query.getGlobalUniqueUnreadSenders() != null) {
            conversation.getGlobalUniqueUnreadSenders().addRange(query.getGlobalUniqueUnreadSenders().getString().toArray(
                    new String[0]));
        }

        if (query.getItemClasses() != null) {
            conversation.getItemClasses()
                    .addRange(query.getItemClasses().getItemClass().toArray(new String[0]));
        }

        if (query.getUniqueRecipients() != null) {
            conversation.getUniqueRecipients()
                    .addRange(query.getUniqueRecipients().getString()
                            .toArray(new String[0]));
        }

        if (query.getUniqueSenders() != null) {
            conversation.getUniqueSenders().addRange(query.getUniqueSenders().getString()
                    .toArray(new String[0]));
        }

        if (query.getUniqueUnreadSenders() != null) {
            conversation.getUniqueUnreadSenders()
                    .addRange(query.getUniqueUnreadSenders().getString().toArray(new String[0]));
        }

        if (query.getGlobalItemIds() != null) {
            for (Object option : query.getGlobalItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {

                if (option == null) {
                    continue;
                }

                ItemIdType itemId = ArrayHelper
                        .cast(option, ItemIdType.class);

                if (itemId != null) {
                    conversation.getGlobalItemIds().addItem(itemId.getId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, OccurrenceItemIdType.class)) {
                    conversation.getGlobalItemIds().addItem(((OccurrenceItemIdType) option).getRecurringMasterId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, RecurringMasterItemIdType.class)) {
                    conversation.getGlobalItemIds().addItem(((RecurringMasterItemIdType) option).getOccurrenceId());
                    continue;
                }
            }
        }

        if (query.getItemIds() != null) {
            for (Object option : query.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {

                if (option == null) {
                    continue;
                }

                ItemIdType itemId = ArrayHelper
                        .cast(option, ItemIdType.class);

                if (itemId != null) {
                    conversation.getItemIds().addItem(itemId.getId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, OccurrenceItemIdType.class)) {
                    conversation.getItemIds().addItem(((OccurrenceItemIdType) option).getRecurringMasterId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, RecurringMasterItemIdType.class)) {
                    conversation.getItemIds().addItem(((RecurringMasterItemIdType) option).getOccurrenceId());
                    continue;
                }
            }
        }

        if (query.getConversationId() != null) {
            conversation.setConversationId(query.getConversationId().getId());
        }

        conversation.setConversationTopic(query.getConversationTopic());
        conversation.setFlagStatus(query.getFlagStatus() != null ? (int) toFlagStatusCode(query.getFlagStatus()) : -1);
        conversation.setGlobalFlagStatus(query.getGlobalFlagStatus() != null
                ? (int) toFlagStatusCode(query.getGlobalFlagStatus())
                : -1);
        conversation.setHasAttachments(query.isHasAttachments() != null && query.isHasAttachments());
        conversation.setGlobalHasAttachments(query.isGlobalHasAttachments() != null
                && query.isGlobalHasAttachments());

        conversation.setGlobalImportance(query.getGlobalImportance() != null
                ? toImportanceValue(query.getGlobalImportance())
                : -1);

        if (query.getLastDeliveryTime() != null) {
            conversation.setLastDeliveryTime(DateConverter2.toDate(query.getLastDeliveryTime()));
        }

        if (query.getGlobalLastDeliveryTime() != null) {
            conversation.setGlobalLastDeliveryTime(DateConverter2.toDate(query.getGlobalLastDeliveryTime()));
        }

        if (query.getGlobalMessageCount() != null) {
            conversation.setGlobalMessageCount(query.getGlobalMessageCount());
        }

        if (query.getGlobalSize() != null) {
            conversation.setGlobalSize(query.getGlobalSize());
        }

        if (query.getGlobalUnreadCount() != null) {
            conversation.setGlobalUnreadCount(query.getGlobalUnreadCount());
        }

        if (query.getMessageCount() != null) {
            conversation.setMessageCount(query.getMessageCount());
        }

        if (query.getSize() != null) {
            conversation.setSize(query.getSize());
        }

        if (query.getUnreadCount() != null) {
            conversation.setUnreadCount(query.getUnreadCount());
        }

        conversation.setImportance(
                query.getImportance() != null ? toImportanceValue(query.getImportance()) : -1);
        return conversation;
    }

    /**
     * Converts the flag status code to int value.
     *
     * @param flagStatus the flag status
     *
     * @return the int value
     */
    int toFlagStatusCode(FlagStatusType flagStatus) {
        switch (flagStatus) {
            case COMPLETE:
                return 2;
            case FLAGGED:
                return 1;
            case NOT_FLAGGED:
                return 0;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return uploadItems(items, parentFolderUri, CreateActionType.CREATE_NEW);
    }

    @Override
    public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return applyItemUpdates(items);
    }

    /**
     * Overwrites the given items on the server.
     */
    private ExchangeUploadItemResult[] applyItemUpdates(ExchangeStreamedItem[] contacts) {

        if (contacts == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (contacts.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        List<ItemChangeType> itemChanges = new List<>();
        for (ExchangeStreamedItem contact : contacts) {
            ItemChangeType itemChange = new ItemChangeType();
            itemChange.setItem(toItemIdType(contact.getItemId()));
            itemChange.setUpdates(ContactMapper.buildUpdates(contact));
            itemChanges.addItem(itemChange);
        }

        UpdateItemType request = new UpdateItemType();
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        for (ItemChangeType itemChange : itemChanges) {
            request.getItemChanges().add(itemChange);
        }

        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);


        UpdateItemResponseType response = getService().updateItem(request);
        ArrayList result = new ArrayList();
        if (response.getResponseMessages() != null && response.getResponseMessages().getItems() != null) {
            for (ResponseMessageType responseMessage : response.getResponseMessages().getItems()) {
                UpdateItemResponseMessageType updateItemResponseMessageType =
                        ArrayHelper.cast(responseMessage, UpdateItemResponseMessageType.class);
                if (updateItemResponseMessageType != null) {
                    ExchangeUploadItemResult uploadItemResult  = new ExchangeUploadItemResult();
                    uploadItemResult.setSuccess(responseMessage.getResponseClass() == ResponseClassType.SUCCESS);
                    if (!uploadItemResult.isSuccessful()) {
                        uploadItemResult.setErrorMessage(StringHelper.format(StringDecoder.decode(new byte[]{}),
                                new Object[]{responseMessage.getResponseCode(), responseMessage.getMessageText()}));
                    }

                    result.addItem(uploadItemResult);
                }
            }
        }

        return ArrayHelper.directCast(result.toArray(ArrayHelper.newArray(ExchangeUploadItemResult.class)),
                ExchangeUploadItemResult[].class);
    }

    /**
     * Uploads the items into the given folder.
     *
     * @param items  items to upload
     * @param folder target folder
     * @param action operation type
     *
     * @return operation result
     */
    ExchangeUploadItemResult[] uploadItems(ExchangeStreamedItem[] items, String folder, CreateActionType action) {
        if (items == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (items.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if ((getServerVersion() != null)
                && (getServerVersion().getMajorVersion() != null)
                && (getServerVersion().getMajorVersion().intValue() <= 14)
                && (getServerVersion().getMinorVersion() != null)
                && (getServerVersion().getMinorVersion() < 1)) {
            throw new ExchangeException(StringHelper.format(
                    "This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }


        UploadItemsType request = new UploadItemsType();

        request.setItems(new NonEmptyArrayOfUploadItemsType());
        // populate item list and its properties
        for (int itemNumber = 0; itemNumber < items.length; itemNumber++) {
            if (StringHelper.isNullOrEmpty(items[itemNumber].getItemId())) {
                if (action != CreateActionType.CREATE_NEW)
                    throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{ArrayHelper.box(itemNumber)}));
            } else {
                if (action == CreateActionType.CREATE_NEW)
                    throw new ExchangeException(
                            StringHelper.format(StringDecoder.decode(new byte[]{}),
                                    new Object[]{ArrayHelper.box(itemNumber)}));
            }

            request.getItems().getItem().add(toUploadItem(items[itemNumber], folder, action));
        }


        UploadItemsResponseType uploadItemsResponse = getService().uploadItems(request);
        ArrayList result = new ArrayList();
        if ((uploadItemsResponse.getResponseMessages() != null) && (uploadItemsResponse.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null)) {
            for (JAXBElement item : uploadItemsResponse.getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {

                UploadItemsResponseMessageType responseMessageType = ArrayHelper.cast((ResponseMessageType) item.getValue(),
                        UploadItemsResponseMessageType.class);

                if (responseMessageType != null) {
                    result.addItem(toUploadItemResult(responseMessageType));
                }
            }
        }

        return ArrayHelper.directCast(result.toArray(ArrayHelper.newArray(ExchangeUploadItemResult.class)),
                ExchangeUploadItemResult[].class);
    }

    ExchangeUploadItemResult toUploadItemResult(UploadItemsResponseMessageType responseMessage) {
        if (responseMessage == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeUploadItemResult result = new ExchangeUploadItemResult();
        result.setSuccess(responseMessage.getResponseClass() == ResponseClassType.SUCCESS);
        if (!result.isSuccessful()) {
            result.setErrorMessage(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxEnum(responseMessage.getResponseCode()),
                    responseMessage.getMessageText()}));
        }

        if (responseMessage.getItemId() != null) {
            result.setItemId(responseMessage.getItemId().getId());
        }

        return result;
    }

    /**
     * Creates upload item with all properties set.
     *
     * @param item   source item
     * @param folder target folder
     * @param action operation type
     *
     * @return upload item
     */
    UploadItemType toUploadItem(ExchangeStreamedItem item, String folder, CreateActionType action) {

        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

        }

        UploadItemType result = new UploadItemType();
        result.setData(item.getData());
        if (!StringHelper.isNullOrEmpty(item.getItemId())) {
            result.setItemId(new ItemIdType());
            result.getItemId().setId(item.getItemId());
        }

        result.setParentFolderId(ArrayHelper.cast(toFolderId(folder), FolderIdType.class));
        result.setCreateAction(action);
        return result;
    }

    @Override
    public ExchangeStreamedItem[] exportItems(String... itemIds) {
        if (itemIds == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (itemIds.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if ((getServerVersion() != null)
                && (getServerVersion().getMajorVersion() != null)
                && (getServerVersion().getMajorVersion().intValue() <= 14)
                && (getServerVersion().getMinorVersion() != null)
                && (getServerVersion().getMinorVersion() < 1)) {
            throw new ExchangeException(StringHelper.format(
                    "This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }


        ArrayList ids = new ArrayList();
        for (String uniqueId : itemIds) {
            if (!StringHelper.isNullOrEmpty(uniqueId)) {
                ItemIdType id = new ItemIdType();
                id.setId(uniqueId);
                ids.addItem(id);
            }
        }
        if (ids.size() <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ExportItemsType request = new ExportItemsType();
        request.setItemIds(new NonEmptyArrayOfItemIdsType());
        request.getItemIds().getItemId().addAll(ids);

        ExportItemsResponseType response;
        response = getService().exportItems(request);


        ArrayList result = new ArrayList();
        if ((response.getResponseMessages() != null) && (response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null)) {
            for (JAXBElement item : response
                    .getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {

                ResponseMessageType responseMessage = (ResponseMessageType) item.getValue();
                if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{ArrayHelper.boxEnum(responseMessage.getResponseCode()),
                            responseMessage.getMessageText()}));
                }

                ExportItemsResponseMessageType responseMessageType = ArrayHelper.cast(responseMessage, ExportItemsResponseMessageType.class);
                if (responseMessageType != null) {
                    result.addItem(toStreamedItem(responseMessageType));
                }
            }
        }

        return ArrayHelper.directCast(result.toArray(ArrayHelper.newArray(ExchangeStreamedItem.class)),
                ExchangeStreamedItem[].class);
    }

    ExchangeStreamedItem toStreamedItem(ExportItemsResponseMessageType contact) {
        if (contact == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (contact.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeStreamedItem result = new ExchangeStreamedItem();
        if (contact.getItemId() != null) {
            result.setItemId(contact.getItemId().getId());
        }

        result.setData(contact.getData());
        return result;
    }
}
