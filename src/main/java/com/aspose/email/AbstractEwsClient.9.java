package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AppendToItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DictionaryURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangeDescriptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToIndexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;

import javax.xml.bind.JAXBElement;

class AbstractEwsClient extends EwsClientBase implements IEWSClient {

	@Override
	public void deleteDistributionList(ExchangeDistributionList distributionList, boolean deletePermanently) {
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		DeleteItemType request = new DeleteItemType();
		request.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE
				: DisposalType.MOVE_TO_DELETED_ITEMS);
		request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
		ItemIdType itemId = new ItemIdType();
		itemId.setId(distributionList.getId());
		itemId.setChangeKey(distributionList.getChangeKey());
		request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemId);
		for (JAXBElement jb : getService().deleteItem(request).getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
			ResponseMessageType message = (ResponseMessageType) jb.getValue();
			if (message.getResponseClass() != ResponseClassType.SUCCESS) {
				throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
						new Object[] { ArrayHelper.asString(message.getResponseCode()),
								message.getMessageText() }));
			}
		}
	}

	@Override
	public MailAddressCollection fetchDistributionList(ExchangeDistributionList distributionList) {
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		GetItemType request = new GetItemType();
		request.setItemShape(new ItemResponseShapeType());
		request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
		ItemIdType itemId = new ItemIdType();
		request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemId);
		itemId.setId(distributionList.getId());
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().getItem(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
					new Object[] {
							ArrayHelper.asString(responseMessage.getResponseCode()),
							responseMessage.getMessageText() }));
		}
		ItemInfoResponseMessageType iir = (ItemInfoResponseMessageType) responseMessage;
		ItemType item = (ItemType) iir.getItems()
				.getItemOrMessageOrCalendarItem()
				.get(0);
		if (item == null) {
			throw new ExchangeException(StringDecoder.decode(new byte[]{}));
		}
		if (!ArrayHelper.isInstance(item, DistributionListType.class)) {
			throw new ExchangeException(StringHelper.concat(new String[]{}));
		}
		MailAddressCollection distributionListItems = new MailAddressCollection();
		DistributionListType dl = (DistributionListType) item;
		distributionList.setChangeKey(dl.getItemId().getChangeKey());
		if (dl.getMembers() != null) {
			for (MemberType member : dl.getMembers().getMember()) {
				MailAddress mailAddress = new MailAddress(member.getMailbox().getEmailAddress());
				// The member key is needed later to remove this member from the list
				mailAddress.getId().setEWSId(member.getKey());
				distributionListItems.addItem(mailAddress);
			}
		}
		return distributionListItems;
	}

	@Override
	public void addToDistributionList(ExchangeDistributionList distributionList, MailAddressCollection mailAddresses) {
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (mailAddresses == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (mailAddresses.size() == 0) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		UpdateItemType request = new UpdateItemType();
		request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
		request.setItemChanges(new NonEmptyArrayOfItemChangesType());
		ItemChangeType item = new ItemChangeType();
		request.getItemChanges().getItemChange().add(item);
		ItemIdType di = new ItemIdType();
		di.setId(distributionList.getId());
		di.setChangeKey(distributionList.getChangeKey());
		item.setItemId(di);
		item.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
		AppendToItemFieldType appendToItemField = new AppendToItemFieldType();
		item.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(
				appendToItemField);
		PathToUnindexedFieldType unindexedField = new PathToUnindexedFieldType();
		unindexedField.setFieldURI(UnindexedFieldURIType.DISTRIBUTIONLIST_MEMBERS);
		appendToItemField.setPath(Factory.createFieldURI(unindexedField));
		DistributionListType dl = new DistributionListType();
		dl.setMembers(new MembersListType());
		appendToItemField.setDistributionList(dl);
		for (MailAddress mailAddress : mailAddresses) {
			MemberType member = new MemberType();
			dl.getMembers().getMember().add(member);
			EmailAddressType address = new EmailAddressType();
			member.setMailbox(address);
			address.setEmailAddress(mailAddress.getAddress());
		}
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().updateItem(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
					ArrayHelper.asString(responseMessage.getResponseCode()),
					responseMessage.getMessageText() }));
		}
		ItemInfoResponseMessageType itemInfoMessage = (ItemInfoResponseMessageType) responseMessage;
		ItemType resultItem = (ItemType) itemInfoMessage.getItems()
				.getItemOrMessageOrCalendarItem().get(0);
		distributionList.setChangeKey(resultItem.getItemId().getChangeKey());
	}

	@Override
	public void deleteFromDistributionList(ExchangeDistributionList distributionList, MailAddressCollection mailAddresses) {
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (mailAddresses.size() == 0) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		UpdateItemType request = new UpdateItemType();
		request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
		request.setItemChanges(new NonEmptyArrayOfItemChangesType());
		ItemChangeType item = new ItemChangeType();
		request.getItemChanges().getItemChange().add(item);
		ItemIdType di = new ItemIdType();
		di.setId(distributionList.getId());
		di.setChangeKey(distributionList.getChangeKey());
		item.setItemId(di);
		item.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
		for (MailAddress mailAddress : mailAddresses) {
			DeleteItemFieldType deleteItemField = new DeleteItemFieldType();
			item.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(
					deleteItemField);
			PathToIndexedFieldType indexedField = new PathToIndexedFieldType();
			if (StringHelper.isNullOrEmpty(mailAddress.getId().getEWSId())) {
				throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
			}
			indexedField.setFieldIndex(mailAddress.getId().getEWSId());
			indexedField.setFieldURI(DictionaryURIType.DISTRIBUTIONLIST_MEMBERS_MEMBER);
			deleteItemField.setPath(Factory.createIndexedFieldURI(indexedField));
		}
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().updateItem(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
					ArrayHelper.asString(responseMessage.getResponseCode()),
					responseMessage.getMessageText() }));
		}
		ItemInfoResponseMessageType itemInfoMessage = (ItemInfoResponseMessageType) responseMessage;
		ItemType resultItem = (ItemType) itemInfoMessage.getItems()
				.getItemOrMessageOrCalendarItem().get(0);
		distributionList.setChangeKey(resultItem.getItemId().getChangeKey());
	}

	@Override
	public MailAddressCollection expandDistributionList(MailAddress mailAddress) {
		if (mailAddress == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(mailAddress.getAddress())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		ExpandDLType request = new ExpandDLType();
		EmailAddressType address = new EmailAddressType();
		address.setEmailAddress(mailAddress.getAddress());
		request.setMailbox(address);
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().expandDL(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
					ArrayHelper.asString(responseMessage.getResponseCode()),
					responseMessage.getMessageText() }));
		}
		ExpandDLResponseMessageType itemInfoMessage = (ExpandDLResponseMessageType) responseMessage;
		java.util.List list = itemInfoMessage.getDLExpansion()
				.getMailbox();
		if (list == null) {
			throw new ExchangeException(StringDecoder.decode(new byte[]{}));
		}
		MailAddressCollection mailResultAddresses = new MailAddressCollection();
		for (EmailAddressType emailAddressType : (java.util.List<EmailAddressType>) list) {
			mailResultAddresses.addItem(new MailAddress(emailAddressType.getEmailAddress()));
		}
		return mailResultAddresses;
	}
}
