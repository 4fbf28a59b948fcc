package com.aspose.email;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * Provides the basic EWS functionality.
 *
 */
abstract class ExchangeClientBase2 extends EWSClient {
protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();
protected String mailboxAddress;
	protected boolean useSsl;
protected String userName;
	 String charsetName;
	private boolean initialized;
	
	private ItemType createItemType(MailMessage message, boolean encodeHeaders, int itemSubmit) {
	    ItemType item = null;
	    switch (itemSubmit) {
	        case 0:
	            item = new ReplyToItemType();
	            break;
	        case 1:
	            item = new ReplyAllToItemType();
	            break;
	        case 2:
	            item = new MessageType();
	            break;
	        case 3:
	            item = new ForwardItemType();
	            break;
	        default:
	            throw new AsposeArgumentOutOfRangeException(CharUtils.decode(new byte[]{}), EnumExtensions.toString(ExchangeItemSubmitType.class, itemSubmit));
	    }
	    MemoryStream TempVar0 = new MemoryStream();
	    try {
	        MemoryStream ms = TempVar0;
	        message.writeTo(ms);
	        item.setMimeContent(new MimeContentType());
	        item.getMimeContent().setValue(Base64Utils.encode(ms.toArray()));
	    } finally {
	        if (TempVar0 != null) {
	            TempVar0.dispose();
	        }
	    }
	    MapiMessage mapiMessage;
	    if (message.attachments.size() == 1 && CharUtils.decode(new byte[]{}).equals(message.attachments.get_Item(0).getContentType().getMediaType()) && CharUtils.decode(new byte[]{}).equals(message.attachments.get_Item(0).getName())) {
	        mapiMessage = new TnefDocument(message.attachments.get_Item(0).openStream()).toMapiMessage();
	    } else {
	        mapiMessage = MapiMessage.fromMailMessage(message);
	    }
	    item.setItemClass(mapiMessage.getMessageClass());
	    MessageType itemMessageType = ArrayHelper.tryCast(item, MessageType.class);
	    if (itemMessageType != null) {
	        if (message.getFrom() != null && encodeHeaders == true) {
	            itemMessageType.setFrom(new SingleRecipientType());
	            itemMessageType.getFrom().setItem(new EmailAddressType());
	            itemMessageType.getFrom().getItem().setEmailAddress(message.getFrom().getAddress());
	            if (itemMessageType.getSender() == null) {
	                itemMessageType.setSender(new SingleRecipientType());
	                itemMessageType.getSender().setItem(new EmailAddressType());
	                itemMessageType.getSender().getItem().setEmailAddress(message.getFrom().getAddress());
	            }
	        }
	        if (message.getTo() != null && message.getTo().size() > 0 && encodeHeaders == true) {
	            itemMessageType.setToRecipients(new EmailAddressType[message.getTo().size()]);
	            for (int i = 0; i < message.getTo().size(); i++) {
	                itemMessageType.getToRecipients().add(new EmailAddressType());
	                if (StringHelper.isNullOrEmpty(message.getTo().get_Item(i).getId().getEWSId())) {
	                    itemMessageType.getToRecipients(i).setEmailAddress(message.getTo().get_Item(i).getAddress());
	                    itemMessageType.getToRecipients(i).setRoutingType(CharUtils.decode(new byte[]{}));
	                } else {
	                    itemMessageType.getToRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
	                    ItemIdType itemIdType = new ItemIdType();
	                    itemIdType.setId(message.getTo().get_Item(i).getId().getEWSId());
	                    itemMessageType.getToRecipients(i).setItemId(itemIdType);
	                }
	            }
	        }
	        if (message.getCC() != null && message.getCC().size() > 0 && encodeHeaders == true) {
	            itemMessageType.setCcRecipients(new EmailAddressType[message.getCC().size()]);
	            for (int i = 0; i < message.getCC().size(); i++) {
	                itemMessageType.getCcRecipients().add(new EmailAddressType());
	                if (StringHelper.isNullOrEmpty(message.getCC().get_Item(i).getId().getEWSId())) {
	                    itemMessageType.getCcRecipients(i).setEmailAddress(message.getCC().get_Item(i).getAddress());
	                    itemMessageType.getCcRecipients(i).setRoutingType(CharUtils.decode(new byte[]{}));
	                } else {
	                    itemMessageType.getCcRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
	                    ItemIdType itemIdType = new ItemIdType();
	                    itemIdType.setId(message.getCC().get_Item(i).getId().getEWSId());
	                    itemMessageType.getCcRecipients(i).setItemId(itemIdType);
	                }
	            }
	        }
	        if (message.getBcc() != null && message.getBcc().size() > 0 && encodeHeaders == true) {
	            itemMessageType.setBccRecipients(new EmailAddressType[message.getBcc().size()]);
	            for (int i = 0; i < message.getBcc().size(); i++) {
	                itemMessageType.getBccRecipients().add(new EmailAddressType());
	                if (StringHelper.isNullOrEmpty(message.getBcc().get_Item(i).getId().getEWSId())) {
	                    itemMessageType.getBccRecipients(i).setEmailAddress(message.getBcc().get_Item(i).getAddress());
	                    itemMessageType.getBccRecipients(i).setRoutingType(CharUtils.decode(new byte[]{}));
	                } else {
	                    itemMessageType.getBccRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
	                    ItemIdType itemIdType = new ItemIdType();
	                    itemIdType.setId(message.getBcc().get_Item(i).getId().getEWSId());
	                    itemMessageType.getBccRecipients(i).setItemId(itemIdType);
	                }
	            }
	        }
	    }
	    com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedPropertyListType = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
	    for (String key : message.getHeaders().getAllKeys()) {
	        String headerValue = ArrayHelper.tryCast(message.getHeaders().getHeaderValue(key), String.class);
	        if (!StringHelper.isNullOrEmpty(headerValue)) {
	            PathToExtendedFieldType pathToExtIntelligentidentifier = new PathToExtendedFieldType();
	            pathToExtIntelligentidentifier.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
	            pathToExtIntelligentidentifier.setPropertyName(key);
	            pathToExtIntelligentidentifier.setPropertyType(MapiPropertyTypeType.STRING);
	            ExtendedPropertyType extendedTypeIntelligentidentifier = new ExtendedPropertyType();
	            extendedTypeIntelligentidentifier.setExtendedFieldURI(pathToExtIntelligentidentifier);
	            extendedTypeIntelligentidentifier.setItem(headerValue);
	            extendedPropertyListType.addItem(extendedTypeIntelligentidentifier);
	        }
	    }
	    for (Object intelligentidentifier : message.getPropertyValues().getKeys()) {
	        PropertyDescriptor messageClientExtIntelligentidentifier = ArrayHelper.tryCast(intelligentidentifier, PropertyDescriptor.class);
	        if (messageClientExtIntelligentidentifier != null) {
	            extendedPropertyListType.addItem(toExtendedPropertyType(messageClientExtIntelligentidentifier, message.getPropertyValues().get_Item(messageClientExtIntelligentidentifier)));
	        }
	    }
	    if (extendedPropertyListType.size() > 0) {
	        item.setExtendedProperty(extendedPropertyListType.toArray(new ExtendedPropertyType[0]));
	    }
	    return item;
	}
	
	/**
	 * Deletes the specified folder.
	 *
	 * @param folderUri
	 */
	public void deleteFolder(String folderUri) {
	    deleteFolder(folderUri, false);
	}

	/**
	 * Deletes the specified folder.
	 *
	 * @param folderUri
	 * @param deletePermanently
	 */
	public void deleteFolder(String folderUri, boolean deletePermanently) {
	    if (folderUri == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (StringHelper.areEqual(StringHelper.trim(folderUri), StringHelper.EMPTY)) {
	        throw new AsposeArgumentException(CharUtils.decode(new byte[]{}));
	    }
	    StringCollection folderUris = new StringCollection();
	    folderUris.addItem(folderUri);
	    deleteFolders(folderUris, deletePermanently);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folders
	 */
	public void deleteFolders(ExchangeFolderInfoCollection folders) {
	    if (folders == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (folders.size() == 0) {
	        return;
	    }
	    deleteFolders(folders, false);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folders
	 * @param deletePermanently
	 */
	public void deleteFolders(ExchangeFolderInfoCollection folders, boolean deletePermanently) {
	    if (folders == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (folders.size() == 0) {
	        return;
	    }
	    StringCollection folderUris = new StringCollection();
	    for (ExchangeFolderInfo folderInfo : folders) {
	        folderUris.addItem(folderInfo.getUri());
	    }
	    deleteFolders(folderUris, deletePermanently);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folderUris
	 */
	public void deleteFolders(StringCollection folderUris) {
	    if (folderUris == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}));
	    }
	    if (folderUris.size() == 0) {
	        return;
	    }
	    deleteFolders(folderUris, false);
	}

	/**
	 * Deletes the specified folders.
	 *
	 * @param folderUris
	 * @param deletePermanently
	 */
	public void deleteFolders(StringCollection folderUris, boolean deletePermanently) {
	    if (folderUris == null) {
	        throw new AsposeArgumentNullException(CharUtils.decode(new byte[]{}), CharUtils.decode(new byte[]{}));
	    }
	    if (folderUris.size() == 0) {
	        return;
	    }
	    DeleteFolderType deleteFolder = new DeleteFolderType();
	    deleteFolder.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
	    deleteFolder.setFolderIds(new BaseFolderIdType[folderUris.size()]);
	    for (int i = 0; i < folderUris.size(); i++) {
	        deleteFolder.getFolderIds().add(toBaseFolderId(folderUris.get_Item(i)));
	    }
	    for (ResponseMessageType response : createServiceBinding().deleteFolder(deleteFolder).getResponseMessages().getItems()) {
	        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
	            throw new ExchangeException(StringHelper.format(CharUtils.decode(new byte[]{}), new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
	        }
	    }
	}

	private static String describeFolderId(FolderIdType folderId) {
	    return StringHelper.format(CharUtils.decode(new byte[]{}), new Object[]{ArrayHelper.box(folderId.getId().length()), folderId.getId(), folderId.getChangeKey()});
	}

	/**
	 * Returns the mailbox size.
	 *
	 * @return Mailbox size.
	 */
	@Deprecated
	public long getMailboxSize(String mailbox) {
	    long mailboxSize = 0;
	    // single-element arrays act as out parameters
	    MailboxFolderUris[] tempOut_mailboxFolderUris = {null};
	    long[] tempOut_mailboxSize = {mailboxSize};
	    loadFolderUris(mailbox, tempOut_mailboxFolderUris, tempOut_mailboxSize);
	MailboxFolderUris mailboxFolderUris = tempOut_mailboxFolderUris[0];
	mailboxSize = tempOut_mailboxSize[0];
	    return mailboxSize;
	}

	public long getMailboxSizeEx(String folderUri) {
	    return getFolderSize(folderUri);
	}
	  
	/**
	 * Returns the mailbox size.
	 *
	 * @return Mailbox size.
	 */
	public long getMailboxSize() {
	    return getFolderSize(getMailboxInfo().getRootUri());
	}

	public long getFolderSize(String folderUri) {
	    String uri = folderUri;
	    if (uri == null) {
	        uri = getMailboxInfo().getRootUri();
	    }
	    ExchangeFolderInfo currentFolderInfo = getFolderInfo(uri);
	    long size = currentFolderInfo.getSize();
	    ExchangeFolderInfoCollection folders = listSubFolders(currentFolderInfo.getUri());
	    for (ExchangeFolderInfo folderInfo : folders) {
	        size += getFolderSize(folderInfo.getUri());
	    }
	    return size;
	}

	private static MailAddressCollection toMailAddresses(EmailAddressType email, String defaultValue) {
	    EmailAddressType[] emails = null;
	    if (email != null) {
	        emails = new EmailAddressType[] { email };
	    }
	    return toMailAddresses(emails, defaultValue);
	}

	private static MailAddressCollection toMailAddresses(EmailAddressType[] emails, String defaultValue) {
	    MailAddressCollection addresses = new MailAddressCollection();
	    if (emails == null || emails.length == 0) {
	        if (defaultValue != null) {
	            addresses.addMailAddress(new MailAddress("", defaultValue, true));
	        }
	    } else {
	        for (int i = 0; i < emails.length; i++) {
	            addresses.addMailAddress(new MailAddress(emails[i].getEmailAddress(), emails[i].getName(), true));
	        }
	    }
	    return addresses;
	}

	private ExchangeMessageSummary toMailItemInfo(ItemType itemType) {
	    ExchangeMessageSummary mailItemInfo = new ExchangeMessageSummary();
	    //Read the headers
	    if (itemType.getInternetMessageHeaders() != null) {
	        for (InternetHeaderType headerValue : itemType.getInternetMessageHeaders().getInternetMessageHeader()) {
	            mailItemInfo.getHeaders().add(headerValue.getHeaderName(), headerValue.getValue());
	        }
	    }
	    if (StringHelper.isNullOrEmpty(mailItemInfo.getSubject())) {
	        mailItemInfo.setSubject(itemType.getSubject());
	    }
	    MessageType messageType = ArrayHelper.tryCast(itemType, MessageType.class);
	    PostItemType postItemType = ArrayHelper.tryCast(itemType, PostItemType.class);
	    mailItemInfo.setId((ArrayHelper.isInstance(itemType, TaskType.class)) ? formatItemId(itemType.getItemId()) : itemType.getItemId().getId());
	    mailItemInfo.setChangeKey(itemType.getItemId().getChangeKey());
	    mailItemInfo.setHasAttachments((itemType.hasAttachmentsSpecified()) && itemType.hasAttachments());
	    mailItemInfo.setSize((itemType.getSizeSpecified()) ? itemType.getSize().intValue() : 0L);
	    mailItemInfo.setLastModifiedTime((itemType.getLastModifiedTimeSpecified()) ? DateConverter2.toDateTime(itemType.getLastModifiedTime()) : DateTime.MinValue.Clone());
	    if (ArrayHelper.isInstance(itemType, TaskType.class)) {
	        mailItemInfo.setItemKind(3);
	    } else if (ArrayHelper.isInstance(itemType, CalendarItemType.class)) {
	        mailItemInfo.setItemKind(2);
	    } else if (ArrayHelper.isInstance(itemType, MessageType.class)) {
	        mailItemInfo.setItemKind(1);
	    } else if (ArrayHelper.isInstance(itemType, PostItemType.class)) {
	        mailItemInfo.setItemKind(4);
	    } else if (ArrayHelper.isInstance(itemType, ContactItemType.class)) {
	        mailItemInfo.setItemKind(5);
	    } else {
	        mailItemInfo.setItemKind(0);
	    }
	    if (messageType != null) {
	        if (messageType.getFrom() != null) {
	            mailItemInfo.setFrom(new MailAddress(messageType.getFrom().getItem().getEmailAddress(), messageType.getFrom().getItem().getName(), true));
	        }
	        mailItemInfo.setCc(toMailAddresses(messageType.getCcRecipientsArray(), messageType.getDisplayCc()));
	        mailItemInfo.setBcc(toMailAddresses(messageType.getBccRecipientsArray(), (String) null));
	        mailItemInfo.setTo(toMailAddresses(messageType.getToRecipientsArray(), messageType.getDisplayTo()));
	        if (messageType.getSender() != null && messageType.getSender().getItem() != null) {
	            mailItemInfo.setSender(MailAddress.to_MailAddress(toMailAddresses(messageType.getSender().getItem(), (String) null)));
	        }
	        mailItemInfo.setDateSent((messageType.getDateTimeSentSpecified()) ? DateConverter2.toDateTime(messageType.getDateTimeSent()) : DateTime.MinValue.Clone());
	        mailItemInfo.setDateReceived((messageType.getDateTimeReceivedSpecified()) ? DateConverter2.toDateTime(messageType.getDateTimeReceived()) : DateTime.MinValue.Clone());
	        mailItemInfo.setInternetMessageId(messageType.getInternetMessageId());
	        mailItemInfo.setRead(messageType.isRead());
	        mailItemInfo.setSubmitted(messageType.isSubmitted());
	        mailItemInfo.setDraft(messageType.isDraft());
	        mailItemInfo.setFromMe(messageType.isFromMe());
	        mailItemInfo.setResend(messageType.isResend());
	        mailItemInfo.setUnmodified(messageType.isUnmodified());
	    } else if (postItemType != null) {
	        if (postItemType.getFrom() != null && postItemType.getFrom().getItem() != null) {
	            mailItemInfo.setFrom(new MailAddress(postItemType.getFrom().getItem().getEmailAddress(), postItemType.getFrom().getItem().getName(), true));
	        }
	        mailItemInfo.setCc(toMailAddresses(ArrayHelper.cast(null, EmailAddressType[].class), postItemType.getDisplayCc()));
	        mailItemInfo.setTo(toMailAddresses(ArrayHelper.cast(null, EmailAddressType[].class), postItemType.getDisplayTo()));
	        mailItemInfo.setDateSent(DateConverter2.toDateTime(postItemType.getDateTimeSent()));
	        mailItemInfo.setInternetMessageId(postItemType.getInternetMessageId());
	        mailItemInfo.setRead(postItemType.isRead());
	        mailItemInfo.setSubmitted(postItemType.isSubmitted());
	        mailItemInfo.setDraft(postItemType.isDraft());
	        mailItemInfo.setFromMe(postItemType.isFromMe());
	        mailItemInfo.setResend(postItemType.isResend());
	        mailItemInfo.setUnmodified(postItemType.isUnmodified());
	    }
	    if (itemType.getExtendedProperty() != null && itemType.getExtendedProperty().size() > 0) {
	        for (ExtendedPropertyType extendedPropertyTypeIntelligentidentifier : itemType.getExtendedProperty()) {
	            PropertyDescriptor propertyDescriptor = toPropertyDescriptor(extendedPropertyTypeIntelligentidentifier.getExtendedFieldURI());
	            Object value = convertValue(propertyDescriptor, extendedPropertyTypeIntelligentidentifier.getItem(), this.charsetName);
	            mailItemInfo.getProperties().addItem(propertyDescriptor, value);
	        }
	    }
	    if (itemType.getAttachments() != null && itemType.getAttachments().size() > 0) {
	        for (AttachmentType attachment : itemType.getAttachments().getItemAttachmentOrFileAttachment()) {
	            ExchangeAttachmentInfo[] tempOut_attachmentInfo = {null};
	            boolean add = fillAttachmentInfo(attachment, tempOut_attachmentInfo);
	        ExchangeAttachmentInfo attachmentInfo = tempOut_attachmentInfo[0];
	            if (add) {
	                mailItemInfo.getAttachments().addItem(attachmentInfo);
	            }
	        }
	    }
	    return mailItemInfo;
	}

	private static boolean fillAttachmentInfo(AttachmentType attachment, ExchangeAttachmentInfo[] attachmentInfo) {
	    if ((attachment == null)) {
	        attachmentInfo[0] = null;
	        return false;
	    }
	    attachmentInfo[0] = new ExchangeAttachmentInfo();
	    attachmentInfo[0].attachmentUri = attachment.getAttachmentId().getId();
	    attachmentInfo[0].name = attachment.getName();
	    if (attachment.getSizeSpecified()) {
	        attachmentInfo[0].size = attachment.getSize();
	    }
	    return true;
	}

	/**
	 * The type of the Exchange server
	 *
	 * @return The type of the Exchange server
	 */
	public int getExchangeType() {
	    switch (buildRequestServerVersion(getServerVersion2()).getVersion()) {
	        case EXCHANGE_2007:
	            return 0;
	        case EXCHANGE_2007_SP_1:
	            return 1;
	        case EXCHANGE_2010:
	            return 2;
	        case EXCHANGE_2010_SP_1:
	            return 3;
	        case EXCHANGE_2010_SP_2:
	            return 4;
	        case EXCHANGE_2013:
	            return 5;
	        default:
	            throw new AsposeException(CharUtils.decode(new byte[]{}));
	    }
	}

	/**
	 * Gets the server version.
	 *
	 * @return The server version.
	 */
	public int getServerVersion() {
	    return getExchangeType();
	}
	/**
	 * Gets the version info of the Exchange server.
	 *
	 * @return The version info.
	 */
	public String getVersionInfo() {
	    if (getServerVersion2() == null) {
	        getMailboxInfo();
	    }
	    return formatVersion(getServerVersion2());
	}
	private int nextRequestId = 1;

	/**
	 * Gets the number of reconnects.
	 *
	 * @return The number of reconnects.
	 */
	public int getReconnectCount() {
	    return nextRequestId;
	}
	/**
	 * Sets the number of reconnects.
	 *
	 * @param value The number of reconnects.
	 */
	public void setReconnectCount(int value) {
	    nextRequestId = IntMath.max(1, value);
	}

	protected Object lock3 = new Object();
	
	
}
