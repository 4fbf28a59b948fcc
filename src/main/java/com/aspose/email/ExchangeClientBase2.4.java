package com.aspose.email;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectingSIDType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetFolderFieldType;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;

/**
 * This abstract class provides base functionality for connecting to and using Exchange services.
 **/
abstract class ExchangeClientBase2 extends EWSClient {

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
        return this.toExchangeFolderInfo(((FolderType[]) folderResult.getFoldersArray())[0]);
    }

    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;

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

    // ------------------------ Delegate Access Methods End ----------------------------------------------------
    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

}
