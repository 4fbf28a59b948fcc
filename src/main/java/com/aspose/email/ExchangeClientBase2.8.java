package com.aspose.email;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SmartResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import java.util.List;

abstract class ExchangeClientBase2 extends EWSClient {

    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;
    protected Object lock3 = new Object();
    TimeZoneDefinitionType timeZone;
    String currentCalendarFolderUri;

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
        SoapMessageProcessor soapBuilder = createSoapMessageProcessor();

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
            Object t = message.getHeaders().getValueObject(key);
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
        ResolveNamesResponseMessageType namesMessage = (ResolveNamesResponseMessageType) createSoapMessageProcessor()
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
        FolderInfoResponseMessageType message = (FolderInfoResponseMessageType) createSoapMessageProcessor()
                .getFolder(folders).getResponseMessages().getItems().get(0);
        if (message.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(message.getResponseCode()),
                            message.getMessageText()}));
        }
        return StringHelper.replace(BitConverter.toString(
                Base64Utils.decode(((ExtendedPropertyType) message.getFolders().get(0).getExtendedProperty().get
                        (0)).getItem().toString())), "-", "");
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
        ConvertIdResponseMessageType message = (ConvertIdResponseMessageType) createSoapMessageProcessor().convertId(convertId).getResponseMessages().getItems().get(0);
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
}
