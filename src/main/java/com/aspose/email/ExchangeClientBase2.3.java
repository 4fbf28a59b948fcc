package com.aspose.email;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.ActionRunner;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

abstract class ExchangeClientBase2 extends EWSClient
{
	protected String mailboxAddress;
	protected boolean useSsl;

	protected String userName;
	protected String password;

	private boolean initialized;

	private String formatVersion(ServerVersionInfo info)
	{
		String version = StringHelper.EMPTY;
		if (info.getMajorVersionSpecified())
		{
			if (!info.getMinorVersionSpecified())
			{
				version = (IntegerHelper.formatInt32(info.getMajorVersion().intValue(), CultureHelper.getCulture()));
			}
			else if (!info.getMajorBuildNumberSpecified())
			{
				version = (StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(info.getMajorVersion()), ArrayHelper.box(info.getMinorVersion())}));
			}
			else if (!info.getMinorBuildNumberSpecified())
			{
				version = (StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(info.getMajorVersion()), ArrayHelper.box(info.getMinorVersion()), ArrayHelper.box(info.getMajorBuildNumber())}));
			}
			else
			{
				version = (StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(info.getMajorVersion()), ArrayHelper.box(info.getMinorVersion()), ArrayHelper.box(info.getMajorBuildNumber()), ArrayHelper.box(info.getMinorBuildNumber())}));
			}
		}
		return version;
	}

	public void saveMessage(final String messageUri, OutputStream stream)
	{
		ActionRunner.run(new StreamAction(stream)
		{
			@Override
			public void execute(Stream wrappedStream)
			{
				ExchangeClientBase2.this.saveMessageInternal(messageUri, wrappedStream);
			}
		});
	}

	public void saveMessageInternal(String messageUri, Stream stream)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		if (stream == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		MailMessage message = fetchMessage(messageUri);
		if (message != null)
			message.saveTo(stream);
	}

	public void saveMessage(String messageUri, String path)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(path))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
		FileStream fileStream = new FileStream(path, 2, 2);
		try
		{
			saveMessageInternal(messageUri, fileStream);
			if (LicenseChecker.isLicensed())
				Metered.reportStreamLength(fileStream);
		}
		finally
		{
			if (fileStream != null) fileStream.dispose();
		}
	}

	private ItemType[] getItemsIdOnly(Iterable<ItemIdType> itemIds)
	{
		return fetchItems(itemIds,DefaultShapeNamesType.ID_ONLY);
	}

	private ItemType[] fetchItems(Iterable<ItemIdType> itemIds, DefaultShapeNamesType shape)
	{
		if (itemIds == null) return new ItemType[0];
		com.aspose.email.system.collections.generic.List<ItemIdType> ids = new com.aspose.email.system.collections.generic.List<ItemIdType>();
		for (ItemIdType itemId : itemIds)
		{
			itemId.setChangeKey(null);
			ids.addItem(itemId);
		}
		if (ids.size() == 0) return new ItemType[0];

		GetItemType request = new GetItemType();
		request.setItemIds((BaseItemIdType[])ids.toArray(new BaseItemIdType[0]));
		request.setItemShape(new ItemResponseShapeType());
		request.getItemShape().setBaseShape(shape);
		GetItemResponseType response = createServiceBinding().a(request);
		com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
		TextBuilder errors = new TextBuilder();
		for (ItemInfoResponseMessageType message : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
		{
			if (message.getResponseClass() == ResponseClassType.ERROR)
			{
				if (errors.getLength() > 0) errors.appendLine();
				errors.appendFormat("Object(s) retrieving failed. Response code: {0}, Message text: {1}", new Object[] {ArrayHelper.box(message.getResponseCode()), message.getMessageText()});
				continue;
			}
			items.addItem(message.getItems().getItems()[0]);
		}
		if (errors.getLength() > 0) throw new ExchangeException(errors.toString());

		return (ItemType[])items.toArray(new ItemType[0]);
	}

	/** Marks the message as read.
	 * @param messageUri The message URI.
	 * <exception cref="ArgumentException">Parameter is null or empty string.</exception>*/
	public void setReadFlag(String messageUri)
	{
		setReadFlag(messageUri,true);
	}

	/** Marks the message as read or undread.
	 * @param messageUri The message URI.
	 * @param isRead Is read
	 * <exception cref="ArgumentException">Parameter is null or empty string.</exception>*/
	public void setReadFlag(String messageUri, boolean isRead)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		ItemIdType itemId = getItemsIdOnly(Array.toGenericList(new ItemIdType[]{toItemIdOrThrow(messageUri)}))[0].getItemId();
		SetItemFieldType setField = new SetItemFieldType();
		PathToUnindexedFieldType fieldPath = new PathToUnindexedFieldType();
		MessageType message = new MessageType();
		message.setRead(isRead);
		setField.setItem1(message);
		fieldPath.setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
		setField.setItem(fieldPath);
		ItemChangeType[] changes = new ItemChangeType[1];
		changes[0] = new ItemChangeType();
		changes[0].setUpdates(new ItemChangeDescriptionType[1]);
		changes[0].getUpdates().add(setField);
		changes[0].setItem(new ItemIdType());
		changes[0].getItem().setId(itemId.getId());
		changes[0].getItem().setChangeKey(itemId.getChangeKey());
		UpdateItemType request = new UpdateItemType();
		request.setItemChanges(changes);
		request.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
		request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
		UpdateItemResponseType response = createServiceBinding().a(request);
		if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] {ArrayHelper.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
	}

	public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public MailTips[] getMailTips(GetMailTipsOptions options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void createUserConfiguration(UserConfiguration userConfiguration)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void updateUserConfiguration(UserConfiguration userConfiguration)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void createInboxRule(InboxRule rule)
	{
		createInboxRule(rule,null);
	}

	public void createInboxRule(InboxRule rule, String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void updateInboxRule(InboxRule rule)
	{
		updateInboxRule(rule,null);
	}

	public void updateInboxRule(InboxRule rule, String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	protected EmailAddressType toEmailAddressType(MailAddress address)
	{
		EmailAddressType emailAddress = new EmailAddressType();
		if (StringHelper.isNullOrEmpty(address.getId().getEWSId()))
		{
			emailAddress.setEmailAddress(address.getAddress());
			emailAddress.setName(address.getDisplayName());
		}
		else
		{
			emailAddress.setMailboxType(MailboxTypeType.PRIVATE_DL);
			ItemIdType itemId = new ItemIdType();
			itemId.setId(address.getId().getEWSId());
			emailAddress.setItemId(itemId);
		}
		return emailAddress;
	}

	public void deleteInboxRule(String ruleId)
	{
		deleteInboxRule(ruleId,null);
	}

	public void deleteInboxRule(String ruleId, String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public InboxRule[] getInboxRules()
	{
		return getInboxRules(null);
	}

	public InboxRule[] getInboxRules(String mailbox)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeStreamedItem[] exportItems(String... itemIds)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public ExchangeConversation[] findConversations(String folderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void deleteConversationItems(String conversationId)
	{
		deleteConversationItems(conversationId,null);
	}

	public void deleteConversationItems(String conversationId, String contextFolderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void moveConversationItems(String conversationId, String destinationFolderId)
	{
		moveConversationItems(conversationId,null,destinationFolderId);
	}

	public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void copyConversationItems(String conversationId, String destinationFolderId)
	{
		copyConversationItems(conversationId,null,destinationFolderId);
	}

	public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	public void setConversationReadState(String conversationId, boolean isRead)
	{
		setConversationReadState(conversationId,null,isRead);
	}

	public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	/**
	 * Copies the item to the destination folder and returns the identifier of the new item.
	 */
	public String copyItem(String itemUri, String destinationFolderUri)
	{
		if (StringHelper.isNullOrEmpty(itemUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(destinationFolderUri))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		ItemIdType[] itemIds = new ItemIdType[1];
		itemIds[0] = new ItemIdType();
		itemIds[0].setId(itemUri);
		CopyItemType request = new CopyItemType();
		request.setItemIds(itemIds);
		request.setToFolderId(new TargetFolderIdType());
		request.getToFolderId().setItem(toBaseFolderId(destinationFolderUri));
		List responseMessages = createServiceBinding().a(request).getResponseMessages().getItems();
		MessageType copiedMessage = null;
		for (ItemInfoResponseMessageType responseMessage : (List<ItemInfoResponseMessageType>) responseMessages)
		{
			if (responseMessage.getResponseClass() != ResponseClassType.ERROR && responseMessage.getItems() != null && responseMessage.getItems().getItems() != null && responseMessage.getItems().getItems().length >= 1)
			{
				copiedMessage = ArrayHelper.castAs(responseMessage.getItems().getItems()[0], MessageType.class);
			}
			else
				throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
		}
		if (copiedMessage == null)
			throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
		return copiedMessage.getItemId().getId();
	}

	public void emptyFolder(String folderUri)
	{
		emptyFolder(folderUri,0);
	}

	public void emptyFolder(String folderUri, int options)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {getVersionInfo()}));
	}

	/**
	 * Retrieves attachment data from the server.
	 * <param name="attachmentUri">Attachment ID</param>
	 * <returns>An attachment object, or null if none was returned.</returns>
	 */
	public Attachment fetchAttachment(String attachmentUri)
	{
		AttachmentCollection attachments = fetchAttachments(Array.toGenericList(new String[]{attachmentUri}),true);
		return attachments.size() > 0 ? attachments.get_Item(0) : null;
	}

	/**
	 * Retrieves multiple attachments from the server by their IDs.
	 * <exception cref="ArgumentNullException">attachment IDs are null</exception>
	 */
	public AttachmentCollection fetchAttachments(Iterable<String> attachmentIds, boolean includeContent)
	{
		if (attachmentIds == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}));
		com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> requestIds = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();
		for (String id : attachmentIds)
		{
			RequestAttachmentIdType requestId = new RequestAttachmentIdType();
			requestId.setId(id);
			requestIds.addItem(requestId);
		}
		RequestAttachmentIdType[] ids = (RequestAttachmentIdType[])requestIds.toArray(new RequestAttachmentIdType[0]);
		return ids.length < 1 ? new AttachmentCollection() : fetchAttachmentsById(ids, includeContent);
	}

	protected AttachmentCollection fetchAttachmentsById(RequestAttachmentIdType[] ids, boolean includeContent)
	{
		AttachmentCollection collection = new AttachmentCollection();
		Iterator<KeyValuePair<String, Attachment>> iterator = requestAttachments(ids, includeContent).iterator();
		while (iterator.hasNext())
			collection.addItem(iterator.next().getValue());
		return collection;
	}
}
