package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;

class AbstractEwsClient extends ItemIdHelper implements IEWSClient {

    @Override
    public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead) {
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        // Conversation actions require Exchange 2010 SP1 or later
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.SET_READ_STATE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = createFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        action.setIsRead(isRead);
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.conversion.EnumConverter.getName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.COPY);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = createFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destinationFolder = createFolderId(destinationFolderId);
        if (destinationFolder instanceof FolderIdType) {
            action.getDestinationFolderId().setFolderId((FolderIdType) destinationFolder);
        }
        if (destinationFolder instanceof DistinguishedFolderIdType) {
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) destinationFolder);
        }
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.conversion.EnumConverter.getName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.MOVE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = createFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destinationFolder = createFolderId(destinationFolderId);
        if (destinationFolder instanceof FolderIdType) {
            action.getDestinationFolderId().setFolderId((FolderIdType) destinationFolder);
        }
        if (destinationFolder instanceof DistinguishedFolderIdType) {
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) destinationFolder);
        }
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.conversion.EnumConverter.getName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public void deleteConversationItems(String conversationId, String contextFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.DELETE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        action.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = createFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.conversion.EnumConverter.getName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public ExchangeConversation[] findConversations(String folderId) {
        if (StringHelper.isNullOrEmpty(folderId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        IndexedPageViewType view = new IndexedPageViewType();
        view.setBasePoint(IndexBasePointType.BEGINNING);
        view.setOffset(0);
        FindConversationType request = new FindConversationType();
        request.setIndexedPageItemView(view);
        request.setParentFolderId(new TargetFolderIdType());
        BaseFolderIdType parentFolder = createFolderId(folderId);
        if (parentFolder instanceof FolderIdType) {
            request.getParentFolderId().setFolderId((FolderIdType) parentFolder);
        }
        if (parentFolder instanceof DistinguishedFolderIdType) {
            request.getParentFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) parentFolder);
        }
        FindConversationResponseMessageType response = getService().findConversation(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{com.aspose.email.internal.conversion.EnumConverter.getName(response.getResponseCode()), response.getMessageText()}));
        }
        if (response.getConversations() == null) {
            return new ExchangeConversation[0];
        }
        ExchangeConversation[] conversations = new ExchangeConversation[response.getConversations().getConversation()
                .size()];
        for (int i = 0; i < conversations.length; i++) {
            conversations[i] = toExchangeConversation(response.getConversations().getConversation().get(i));
        }
        return conversations;
    }
}
